/*
 * Binds an audio-input screen's views to an InputAudioViewModel: a device storage line, a
 * select-all icon, a selection count, two action views whose look depends on that count, and an
 * included toolbar. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later copies and clears those bits, reads only the view-model parts
 * whose bits are set, and writes the matching views. Bit 7 (view model replaced) and bit 8
 * (invalidateAll) reach every block, so a new view model or a full invalidation refreshes
 * everything. The included toolbar binding shares the lifecycle owner, invalidation, pending state
 * and execution pass.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Subclass that holds the concrete view references and the dirty-bit bookkeeping; the audio list
 * and toolbar fields come from the parent class.
 */
public class ActivityInputAudioBindingImpl extends ActivityInputAudioBinding  {

    /**
     * Describes the included layout: the root at slot 0 contains one layout_toolbar include, whose
     * binding is stored at slot 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: 0 to 5 are tagged views, 6 the toolbar include and 7 the audio
        // list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // Maps a view id to a bindings-array slot for views that are not bound to expressions but
        // still need a field.
        sViewsWithIds = new android.util.SparseIntArray();
        // The audio list gets slot 7, which the private constructor casts to RecyclerView.
        sViewsWithIds.put(com.lorririx.app.R.id.audioList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views at slots 1 to 5 are the targets that executeBindings writes: text at 1 and 3, the
     * select icon at 2, and the two action views at 4 and 5.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * One bit per observed source, as listed in the flag mapping at the end; starting at -1 sets
     * all bits until the first pass clears them, though the constructor's invalidateAll overwrites
     * the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: collects the eight slot objects from the inflated root and hands them to
     * the private constructor.
     */
    public ActivityInputAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInputAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of local observable ids, matching cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[6]
            );
        // Each bound view's tag is cleared after lookup, so the tags used to find views are not
        // left on them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the toolbar as a child binding of this one, so it is driven from this
        // binding's passes.
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass computes every value, even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 8 only; since every block mask includes 0x100, this alone forces all values to
        // be recomputed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has unapplied bits or the toolbar has; the lock is released
     * before asking the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter by variable id; 6 is the only id this layout accepts, and any other id
     * returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.input_audio.InputAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new view model sets bit 7, which every compute block tests, so all expressions are
     * reread from the new object, including when it is null.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.input_audio.InputAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of property id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on so the toolbar's bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; the local id picks the handler and bit, and the
     * return value tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((com.lorririx.app.bean.DeviceBean) object, fieldId);
            case 1 :
                return onChangeViewModelAllCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSelectInputCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAllSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelType((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id outside 0 to 6 is not registered by this class, so it reports no change.
        return false;
    }
    /**
     * Each onChange handler acts only when fieldId is 0; any other property id of the object is
     * ignored and returns false, so no bit is set.
     */
    private boolean onChangeViewModelDevice(com.lorririx.app.bean.DeviceBean ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllCount(androidx.databinding.ObservableInt ViewModelAllCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 for the toolbar, but no compute or apply block tests 0x8; the toolbar's own
     * changes are applied by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectInputCount(androidx.databinding.ObservableInt ViewModelSelectInputCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelected(androidx.databinding.ObservableBoolean ViewModelAllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableInt ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock before reading the view model, so a change
        // that arrives during the pass sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default: null for objects and strings, 0 for numbers, false
        // for booleans. A null view model therefore yields a count of 0, the gainsboro colour, the
        // unselected icon and a hidden delete view.
        com.lorririx.app.ui.input_audio.InputAudioViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceUsedAllStorage = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelDelClick = null;
        com.lorririx.app.bean.DeviceBean viewModelDevice = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableBoolean viewModelAllSelected = null;
        boolean viewModelAllSelectedBoolean = false;
        int viewModelSelectInputCountGet = 0;
        boolean viewModelSelectInputCountInt0 = false;
        java.lang.String viewModelSelectInputCountText = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelInputClick = null;
        androidx.databinding.ObservableInt viewModelAllCount = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAllCountGet = 0;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableInt viewModelSelectInputCount = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelAllClick = null;
        int viewModelTypeInt1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelType = null;
        int viewModelTypeGet = 0;
        boolean viewModelTypeInt1 = false;
        long viewModelDeviceStorage = 0;
        long viewModelDeviceAllStorage = 0;
        java.lang.String dataCleanManagerGetFormatSizeViewModelDeviceStorage = null;
        java.lang.String dataCleanManagerGetFormatSizeViewModelDeviceAllStorage = null;
        int viewModelSelectInputCountInt0ViewColorGainsboroViewMainColor = 0;
        int viewModelSelectInputCountInt0MboundView5ColorGainsboroViewMainColor = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView5ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput = null;
        android.graphics.drawable.Drawable viewModelAllSelectedBooleanViewDrawableIconDeviceSelectViewDrawableShapeInputUnselect = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView4ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput = null;


        // 0x1f7 is the union of every compute mask except bit 3, so this outer block is skipped
        // only when nothing besides the toolbar changed.
        if ((dirtyFlags & 0x1f7L) != 0) {


            // Mask 0x183 covers device, allCount, the view model and invalidation, which are the
            // inputs of the storage text.
            if ((dirtyFlags & 0x183L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                        // read viewModel.allCount
                        viewModelAllCount = viewModel.getAllCount();
                    }
                    // Re-registers slots 0 and 1 on the current objects, so a device or count
                    // replaced inside the view model is the one observed from now on.
                    updateRegistration(0, viewModelDevice);
                    updateRegistration(1, viewModelAllCount);


                    // A null device leaves both sizes at 0, which are still formatted and put into
                    // the text.
                    if (viewModelDevice != null) {
                        // read viewModel.device.storage
                        viewModelDeviceStorage = viewModelDevice.getStorage();
                        // read viewModel.device.allStorage
                        viewModelDeviceAllStorage = viewModelDevice.getAllStorage();
                    }

                // Example: allCount 12 with storage 3000 and allStorage 8000 gives the literal
                // prefix, 12, the middle literal, then getFormatSize(3000) + "/" +
                // getFormatSize(8000).
                if(viewModelAllCount != null) {
                    // read viewModel.allCount.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAllCountGet = viewModelAllCount.get();
                }


                    // read DataCleanManager.getFormatSize(viewModel.device.storage)
                    dataCleanManagerGetFormatSizeViewModelDeviceStorage = com.lorririx.app.utils.DataCleanManager.getFormatSize(viewModelDeviceStorage);
                    // read DataCleanManager.getFormatSize(viewModel.device.allStorage)
                    dataCleanManagerGetFormatSizeViewModelDeviceAllStorage = com.lorririx.app.utils.DataCleanManager.getFormatSize(viewModelDeviceAllStorage);

                    // read "设备共 " + viewModel.allCount.get() + " 条音频，已占用容量 " + storage + "/" + allStorage
                    viewModelDeviceUsedAllStorage = "设备共 " + androidxDatabindingViewDataBindingSafeUnboxViewModelAllCountGet + " 条音频，已占用容量 " + dataCleanManagerGetFormatSizeViewModelDeviceStorage + "/" + dataCleanManagerGetFormatSizeViewModelDeviceAllStorage;
            }
        // Mask 0x184 covers the navigation bar height; a missing view model or observable leaves
        // the bottom padding at 0.
        if ((dirtyFlags & 0x184L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // The navigation bar height is read as a public field rather than through a
                    // getter, and registered under slot 2.
                    updateRegistration(2, viewModelNavigationBarHeight);


                if(viewModelNavigationBarHeight != null) {
                    // read viewModel.navigationBarHeight.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
        }
        // Mask 0x190 drives the count text and the look of both action views from one value,
        // selectInputCount.
        if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectInputCount
                        viewModelSelectInputCount = viewModel.getSelectInputCount();
                    }
                    updateRegistration(4, viewModelSelectInputCount);


                // Example: a count of 3 makes the zero test false, so both views get main_color
                // and shape_audio_input and the text is the prefix, 3, then the suffix; a count of
                // 0 gives gainsboro and shape_audio_del.
                if(viewModelSelectInputCount != null) {
                    // read viewModel.selectInputCount.get()
                    viewModelSelectInputCountGet = viewModelSelectInputCount.get();
                }


                    // read (viewModel.selectInputCount.get()) == (0)
                    viewModelSelectInputCountInt0 = (viewModelSelectInputCountGet) == (0);
                // Records the chosen branch in the local copy only; mDirtyFlags is not touched
                // here.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelSelectInputCountInt0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read getColorFromResource(mboundView4, (viewModel.selectInputCount.get() == 0) ? gainsboro : main_color)
                    viewModelSelectInputCountInt0ViewColorGainsboroViewMainColor = getColorFromResource(mboundView4, viewModelSelectInputCountInt0 ? com.lorririx.lib.R.color.gainsboro : com.lorririx.app.R.color.main_color);
                    // read getColorFromResource(mboundView5, (viewModel.selectInputCount.get() == 0) ? gainsboro : main_color)
                    viewModelSelectInputCountInt0MboundView5ColorGainsboroViewMainColor = getColorFromResource(mboundView5, viewModelSelectInputCountInt0 ? com.lorririx.lib.R.color.gainsboro : com.lorririx.app.R.color.main_color);
                    // read AppCompatResources.getDrawable(mboundView5.getContext(), (viewModel.selectInputCount.get() == 0) ? shape_audio_del : shape_audio_input)
                    androidxAppcompatResourcesGetDrawableMboundView5ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), viewModelSelectInputCountInt0 ? com.lorririx.app.R.drawable.shape_audio_del : com.lorririx.app.R.drawable.shape_audio_input);
                    // read AppCompatResources.getDrawable(mboundView4.getContext(), (viewModel.selectInputCount.get() == 0) ? shape_audio_del : shape_audio_input)
                    androidxAppcompatResourcesGetDrawableMboundView4ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), viewModelSelectInputCountInt0 ? com.lorririx.app.R.drawable.shape_audio_del : com.lorririx.app.R.drawable.shape_audio_input);
                    // read ("共 ") + (viewModel.selectInputCount.get()) + (" 个")
                    viewModelSelectInputCountText = (((("共 ") + (viewModelSelectInputCountGet))) + (" 个"));
            }
        // Mask 0x1a0 picks the select icon: icon_device_select when allSelected is true, otherwise
        // shape_input_unselect, including when the observable is null.
        if ((dirtyFlags & 0x1a0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.allSelected
                        viewModelAllSelected = viewModel.getAllSelected();
                    }
                    updateRegistration(5, viewModelAllSelected);


                if(viewModelAllSelected != null) {
                    // read viewModel.allSelected.get()
                    viewModelAllSelectedBoolean = viewModelAllSelected.get();
                }
                // Records the chosen branch in the local copy only, as for the count above.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelAllSelectedBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read AppCompatResources.getDrawable(mboundView2.getContext(), (viewModel.allSelected.get()) ? icon_device_select : shape_input_unselect)
                    viewModelAllSelectedBooleanViewDrawableIconDeviceSelectViewDrawableShapeInputUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), viewModelAllSelectedBoolean ? com.lorririx.app.R.drawable.icon_device_select : com.lorririx.app.R.drawable.shape_input_unselect);
            }
        // Mask 0x1c0 makes the view at slot 4 visible only when type is exactly 1; for example, a
        // type of 0 or 2 gives GONE.
        if ((dirtyFlags & 0x1c0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(6, viewModelType);


                // A null type observable leaves the value at 0, so the view is hidden.
                if(viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }
                    // read (viewModel.type.get()) == (1)
                    viewModelTypeInt1 = (viewModelTypeGet) == (1);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelTypeInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (viewModel.type.get()) == (1) ? View.VISIBLE : View.GONE
                    viewModelTypeInt1ViewVISIBLEViewGONE = ((viewModelTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Click commands and the toolbar view model are plain reads with no observable
        // registration, so they are picked up again only when the view model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.delClick
                        viewModelDelClick = viewModel.getDelClick();
                        // read viewModel.inputClick
                        viewModelInputClick = viewModel.getInputClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.allClick
                        viewModelAllClick = viewModel.getAllClick();
                    }
        }
        }

        // The apply blocks below use the same masks as the compute blocks, so each view is written
        // only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView4.setVisibility(viewModelTypeInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The root layout's bottom padding follows the navigation bar height, for example 0
            // when no view model is set.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelAllSelectedBooleanViewDrawableIconDeviceSelectViewDrawableShapeInputUnselect);
        }
        // The text, text colours and backgrounds are applied together because they all come from
        // the same zero test on the count.
        if ((dirtyFlags & 0x190L) != 0) {

            // Both colour reads resolve through each view's own context, so the same resource can
            // still give each view its own value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectInputCountText);
            this.mboundView4.setTextColor(viewModelSelectInputCountInt0ViewColorGainsboroViewMainColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidxAppcompatResourcesGetDrawableMboundView4ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput);
            this.mboundView5.setTextColor(viewModelSelectInputCountInt0MboundView5ColorGainsboroViewMainColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidxAppcompatResourcesGetDrawableMboundView5ContextViewDrawableShapeAudioDelViewDrawableShapeAudioInput);
        }
        // Rebinds the click handlers for the select icon, the delete view and the input view, and
        // passes the toolbar its view model; null commands are passed through unchanged when there
        // is no view model.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelAllClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelDelClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelInputClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The storage text is written last of the view updates; a null view model clears the text
        // because the string stays null.
        if ((dirtyFlags & 0x183L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceUsedAllStorage);
        }
        // Runs the toolbar's pending bindings after it has received its view model in this pass,
        // so it uses the new value.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel.allCount
        flag 2 (0x4L): viewModel.navigationBarHeight
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel.selectInputCount
        flag 5 (0x20L): viewModel.allSelected
        flag 6 (0x40L): viewModel.type
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
