/*
 * Binds the OTG screen layout to an OTGViewModel. Each observable the view model exposes is
 * registered under a local field id; a change to it marks one bit in mDirtyFlags and requests a
 * rebind, and executeBindings later reads the marked values and writes them to the views. The bits
 * are 0x1 empty, 0x2 datas, 0x4 totalSize, 0x8 navigationBarHeight, 0x10 toolbar, 0x20
 * selectInputCount, 0x40 totalRecordCount, 0x80 usedSize, 0x100 allSelected, 0x200 the view model
 * itself and 0x400 a full invalidation. The included toolbar layout keeps its own binding, which
 * this one invalidates, queries and executes along with itself.
 */
package com.lorririx.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.BR;
import com.lorririx.app.R;
import com.lorririx.app.ui.otg.OTGItemViewModel;
import com.lorririx.app.ui.otg.OTGViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.binding.recycler.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

public class ActivityOtgBindingImpl extends ActivityOtgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 bound slots; the toolbar layout is included inside the root view (slot
        // 0), and its binding lands in slot 10 of the bindings array, which the constructor casts
        // to LayoutToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // No view is bound by id alone, so every view this class touches comes from the numbered
        // slots.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x400 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityOtgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOtgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable fields, ids 0 to 8, matching the cases in
        // onFieldChange; slots 4 and 1 and the toolbar binding in slot 10 are handed to the base
        // class fields.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[10]
            );
        // Each view's tag was only needed by mapBindings to find it, so it is cleared once the
        // view is held in a field.
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.storageInfo.setTag(null);
        // Links the toolbar binding as a child so changes in it can be reported here;
        // onFieldChange handles it as local field 4.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full pass, so the views show the view model's values as soon as one
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so the next pass
                // recomputes and rewrites every view; overwriting instead of OR-ing loses nothing,
                // because 0x400 already covers every other bit's work.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; otherwise the answer falls to the toolbar's own
            // pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id returns false and leaves the view model as it was, while a value of the wrong
        // type for id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.otg.OTGViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.ui.otg.OTGViewModel ViewModel) {
        // A null view model is accepted; executeBindings then leaves every computed value at its
        // default (null, false or 0).
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 belongs to every mask in executeBindings, so a new view model rewrites all
            // views and moves the listeners onto its observables.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that the bindable view model property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included toolbar on the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, or the
        // contained toolbar. Each handler marks one dirty bit and returns true, which makes the
        // base class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDatas((androidx.databinding.ObservableArrayList<com.lorririx.app.ui.otg.OTGItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalSize((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSelectInputCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTotalRecordCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelUsedSize((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelAllSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Only a whole-object change (BR._all) dirties the bit; a notification for any other field
        // id is ignored and returns false. Every handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableArrayList<com.lorririx.app.ui.otg.OTGItemViewModel> ViewModelDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalSize(com.lorririx.lib.bean.ObservableString ViewModelTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x10 is left out of every mask in executeBindings; the toolbar's own values are
        // applied by executeBindingsOn at the end of that method.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectInputCount(androidx.databinding.ObservableInt ViewModelSelectInputCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRecordCount(androidx.databinding.ObservableInt ViewModelTotalRecordCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsedSize(com.lorririx.lib.bean.ObservableString ViewModelUsedSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelected(androidx.databinding.ObservableBoolean ViewModelAllSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        OTGViewModel viewModel = mViewModel;
        ObservableBoolean viewModelEmpty = null;
        boolean viewModelEmptyGet = false;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        BindingCommand<Void> viewModelAllClick = null;
        BindingCommand<Void> viewModelInputClick = null;
        SpannableString viewModelAlertStep = null;
        ToolbarViewModel toolbarViewModel = null;
        ObservableArrayList<OTGItemViewModel> viewModelDatas = null;
        int[] viewModelRes = null;
        ObservableString viewModelTotalSize = null;
        ObservableInt viewModelTotalRecordCount = null;
        ObservableString viewModelUsedSize = null;
        String viewModelTotalSizeGet = null;
        int viewModelTotalRecordCountGet = 0;
        String viewModelUsedSizeGet = null;
        String storageInfoText = null;
        ObservableInt viewModelNavigationBarHeight = null;
        int viewModelNavigationBarHeightGet = 0;
        ObservableInt viewModelSelectInputCount = null;
        int viewModelSelectInputCountGet = 0;
        boolean viewModelSelectInputCountEquals0 = false;
        String selectCountText = null;
        Drawable viewModelSelectInputCountBackground = null;
        int viewModelSelectInputCountTextColor = 0;
        ObservableBoolean viewModelAllSelected = null;
        boolean viewModelAllSelectedGet = false;
        Drawable viewModelAllSelectedDrawable = null;

        // 0x7ef is every bit from 0x1 to 0x400 except the toolbar's 0x10, so a change to the
        // toolbar alone skips all the reads here.
        if ((dirtyFlags & 0x7efL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                // Registering under id 0 moves the listener from the previous observable to this
                // one, or drops it when this is null, so onChangeViewModelEmpty fires only for the
                // current object.
                updateRegistration(0, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.empty.get() ? View.GONE : View.VISIBLE
                viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x600 holds only the view-model and full-invalidation bits. These values are plain
            // getters, not observables, so they are re-read only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allClick
                    viewModelAllClick = viewModel.getAllClick();
                    // read viewModel.inputClick
                    viewModelInputClick = viewModel.getInputClick();
                    // read viewModel.alertStep
                    viewModelAlertStep = viewModel.getAlertStep();
                    // read viewModel.toolbarViewModel
                    toolbarViewModel = viewModel.toolbarViewModel;
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.datas
                    viewModelDatas = viewModel.getDatas();
                    // read viewModel.res
                    viewModelRes = viewModel.getRes();
                }
                // Only the datas list is observed; res is read with it but has no listener, so a
                // new res shows up only when datas changes or the view model is replaced.
                updateRegistration(1, viewModelDatas);
            }
            // The storage text uses all three values, so this mask covers totalSize 0x4,
            // totalRecordCount 0x40 and usedSize 0x80, plus 0x200 and 0x400. For example, a
            // usedSize change gives 0x80 & 0x6c4 = 0x80 and rebuilds the text, while 0x80 & 0x601
            // = 0 leaves visibility alone.
            if ((dirtyFlags & 0x6c4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalSize
                    viewModelTotalSize = viewModel.getTotalSize();
                    // read viewModel.totalRecordCount
                    viewModelTotalRecordCount = viewModel.getTotalRecordCount();
                    // read viewModel.usedSize
                    viewModelUsedSize = viewModel.getUsedSize();
                }
                updateRegistration(2, viewModelTotalSize);
                updateRegistration(6, viewModelTotalRecordCount);
                updateRegistration(7, viewModelUsedSize);

                if (viewModelTotalSize != null) {
                    // read viewModel.totalSize.get()
                    viewModelTotalSizeGet = viewModelTotalSize.get();
                }
                if (viewModelTotalRecordCount != null) {
                    // read viewModel.totalRecordCount.get()
                    viewModelTotalRecordCountGet = viewModelTotalRecordCount.get();
                }
                if (viewModelUsedSize != null) {
                    // read viewModel.usedSize.get()
                    viewModelUsedSizeGet = viewModelUsedSize.get();
                }

                // read "设备共" + viewModel.totalRecordCount.get() + "条音频,已占用容量" + viewModel.usedSize.get() + "/" + viewModel.totalSize.get()
                storageInfoText = ("设备共" + viewModelTotalRecordCountGet);
                // Example: count 12, used "1.2G" and total "8G" give the prefix, 12, the middle
                // text, 1.2G, "/", 8G; a null size string is appended as the text "null".
                storageInfoText = (storageInfoText + "条音频,已占用容量");
                storageInfoText = (storageInfoText + viewModelUsedSizeGet);
                storageInfoText = (storageInfoText + "/");
                storageInfoText = (storageInfoText + viewModelTotalSizeGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationBarHeight
                    viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                }
                updateRegistration(3, viewModelNavigationBarHeight);

                if (viewModelNavigationBarHeight != null) {
                    // read viewModel.navigationBarHeight.get()
                    viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
            }
            // 0x620 ties this block to selectInputCount (0x20). The label wraps the count, so 3
            // gives "共 3 个", and a count of 0 also switches mboundView9 to the styles picked
            // below.
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectInputCount
                    viewModelSelectInputCount = viewModel.getSelectInputCount();
                }
                updateRegistration(5, viewModelSelectInputCount);

                if (viewModelSelectInputCount != null) {
                    // read viewModel.selectInputCount.get()
                    viewModelSelectInputCountGet = viewModelSelectInputCount.get();
                }

                // read viewModel.selectInputCount.get() == 0
                viewModelSelectInputCountEquals0 = (viewModelSelectInputCountGet == 0);
                // read "共 " + viewModel.selectInputCount.get()
                selectCountText = "共 " + viewModelSelectInputCountGet;
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelSelectInputCountEquals0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // nothing selected: greyed-out delete style, otherwise the input style
                viewModelSelectInputCountBackground = AppCompatResources.getDrawable(mboundView9.getContext(), (viewModelSelectInputCountEquals0 ? R.drawable.shape_audio_del : R.drawable.shape_audio_input));
                // The text color follows the same zero test as the background: gainsboro for 0 and
                // main_color otherwise, resolved through mboundView9.
                viewModelSelectInputCountTextColor = getColorFromResource(mboundView9, (viewModelSelectInputCountEquals0 ? com.lorririx.lib.R.color.gainsboro : R.color.main_color));
                // read ("共 " + viewModel.selectInputCount.get()) + " 个"
                selectCountText = selectCountText + " 个";
            }
            // 0x700 adds allSelected (0x100); true shows icon_device_select on mboundView7, while
            // false, also the value with no view model, shows shape_input_unselect.
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allSelected
                    viewModelAllSelected = viewModel.getAllSelected();
                }
                updateRegistration(8, viewModelAllSelected);

                if (viewModelAllSelected != null) {
                    // read viewModel.allSelected.get()
                    viewModelAllSelectedGet = viewModelAllSelected.get();
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelAllSelectedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.allSelected.get() ? R.drawable.icon_device_select : R.drawable.shape_input_unselect
                viewModelAllSelectedDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), (viewModelAllSelectedGet ? R.drawable.icon_device_select : R.drawable.shape_input_unselect));
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x601L) != 0) {
            // With empty true, the empty view shows and the list, mboundView6 and storageInfo
            // hide; false, the default when nothing is bound, does the reverse.
            this.empty.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
            this.storageInfo.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The root gets bottom padding equal to navigationBarHeight, or 0 when no view model
            // is bound.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x6c4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, storageInfoText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Receives the item list and the res array; with a null view model both are null.
            ViewAdapter.setRecycleAdapter(this.mboundView3, viewModelDatas, viewModelRes);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAlertStep);
            // mboundView7 runs allClick and mboundView9 runs inputClick; like the alert text,
            // these are reset only on 0x600.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelAllClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelInputClick);
            // The toolbar binding receives its view model here and applies it when
            // executeBindingsOn runs below.
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelAllSelectedDrawable);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, selectCountText);
            this.mboundView9.setTextColor(viewModelSelectInputCountTextColor);
            ViewBindingAdapter.setBackground(this.mboundView9, viewModelSelectInputCountBackground);
        }
        // Runs the toolbar's pending bindings after this layout's own, so it picks up the toolbar
        // view model that was just set.
        executeBindingsOn(toolbar);
    }
}
