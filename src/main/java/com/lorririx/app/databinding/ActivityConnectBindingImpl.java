/*
 * Binds a ConnectViewModel to the connect screen's views and to an included toolbar binding.
 * Setters, invalidateAll and the observable-change handlers only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads only the view-model
 * values whose bits are set, re-registers listeners on the observables it reads, and pushes the
 * results into the views. Each observable owns one bit, from 0x1 to 0x100 in local field order.
 * 0x200 marks a new view model and 0x400 a full invalidation, and both sit in every mask, so
 * either one refreshes everything. The toolbar is kept in step by forwarding invalidation, pending
 * checks, the lifecycle owner and execution to it.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.app.R;

public class ActivityConnectBindingImpl extends ActivityConnectBinding {

    /**
     * Describes the one include: the toolbar layout inside root slot 0 is bound into slot 15 as
     * its own LayoutToolbarBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total number of binding slots in this layout, and it must match the size
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // Views found only by ID take slots 16 to 19, after the tagged views in 0 to 14 and the
        // include in 15, so every slot index read in the constructor is distinct.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bind_fail, 16);
        sViewsWithIds.put(R.id.scan_fail, 17);
        sViewsWithIds.put(R.id.scanning, 18);
        sViewsWithIds.put(R.id.bind_success, 19);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x400.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array; that index is the only link between the
     * field and its place in the layout.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;

    /**
     * mapBindings walks the inflated view tree once and fills a 20-slot array by layout tag, ID
     * and include, and the private constructor then unpacks that array.
     */
    public ActivityConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, matching ids 0 to 8 in onFieldChange. Slots
        // 16, 19, 1, 17, 18 and 15 go to the base class, which keeps those views and the toolbar
        // binding as fields.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[15]
            );
        // Each tagged view's tag is cleared once the view is captured, which leaves that tag free
        // for other use.
        this.connectStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Must run last, because it schedules the first executeBindings, which reads every field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x400 is in every mask that executeBindings checks,
                // so all values are recomputed whatever other bits were set.
                mDirtyFlags = 0x400L;
        }
        // The included toolbar keeps its own dirty flags, so it is invalidated separately before
        // the rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the toolbar bit 0x40, which executeBindings
            // does not recompute.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work is tracked separately, so it is checked only after this
        // binding's own flags are found clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong type for id 6 fails at
        // the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.connect.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.connect.ConnectViewModel ViewModel) {
        // The 0x200 bit set next makes executeBindings re-read every value. With null, each value
        // falls back to its default: null texts and commands, count 0, page 0 and scanning false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding's own property 6 are told before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so its observations follow this
        // screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which the observable was registered, with 6 for the
        // toolbar. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowScanFailDesc((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.connect.ConnectItemViewModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelScanning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelScanningAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
            case 5 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelSelectItem((androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below owns one bit in id order: id 0 sets 0x1, id 1 sets 0x2, and so on up to
     * id 8, which sets 0x100.
     */
    private boolean onChangeViewModelShowScanFailDesc(com.lorririx.lib.bean.ObservableString ViewModelShowScanFailDesc, int fieldId) {
        // Only fieldId 0, which the observable fields report when their whole value changes, marks
        // the bit. Returning true makes the base class schedule a rebind, and any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.connect.ConnectItemViewModel>> ViewModelDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanning(androidx.databinding.ObservableBoolean ViewModelScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanningAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelScanningAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is outside every mask in executeBindings, so a toolbar change alone recomputes
     * nothing here, and the toolbar is refreshed only by executeBindingsOn at the end.
     */
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectItem(androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel> ViewModelSelectItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so a null view model or a null observable leaves 0,
        // false or null, and that default is what gets pushed to the view.
        int viewModelCountGet = 0;
        android.view.animation.Animation viewModelScanningAnimationGet = null;
        int viewModelSelectItemGetJavaLangObjectNullInt0Int8 = 0;
        int viewModelSelectItemGetJavaLangObjectNull1Int0Int8 = 0;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.connect.ConnectItemViewModel>> viewModelDatas = null;
        com.lorririx.lib.bean.ObservableString viewModelShowScanFailDesc = null;
        java.lang.String viewModelShowScanFailDescGet = null;
        androidx.databinding.ObservableBoolean viewModelScanning = null;
        boolean viewModelScanningGet = false;
        java.lang.String viewModelScanningGetString = null;
        androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel> viewModelSelectItem = null;
        java.util.ArrayList<com.lorririx.app.ui.connect.ConnectItemViewModel> viewModelDatasGet = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelNoScanClick = null;
        java.lang.String stringBuilderToStringViewModelCountGetAndBuilder = null;
        androidx.databinding.ObservableField<android.view.animation.Animation> viewModelScanningAnimation = null;
        androidx.databinding.ObservableInt viewModelPage = null;
        int viewModelPageGet = 0;
        // The view model is read once into a local, so the whole pass works against one instance
        // even if setViewModel runs meanwhile.
        com.lorririx.app.ui.connect.ConnectViewModel viewModel = mViewModel;
        boolean viewModelSelectItemGetJavaLangObjectNull = false;
        boolean viewModelSelectItemGetJavaLangObjectNull1 = false;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        boolean viewModelPageGetInt0 = false;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelStartScanClick = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelStartMainClick = null;
        int viewModelNavigationBarHeightGet = 0;
        int viewModelPageGetInt0Int0Int4 = 0;
        com.lorririx.app.ui.connect.ConnectItemViewModel viewModelSelectItemGet = null;
        int[] viewModelRes = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelBindClick = null;

        // 0x7bf is every bit except the toolbar's 0x40. For example, if only count changed,
        // dirtyFlags is 0x2: only the 0x602 block runs, and only mboundView13's text is set.
        if ((dirtyFlags & 0x7bfL) != 0) {


            // Each block's mask is its own bit plus 0x600, so a new view model (0x200) or
            // invalidateAll (0x400) re-reads that block as well.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScanFailDesc
                        viewModelShowScanFailDesc = viewModel.getShowScanFailDesc();
                    }
                    // Registration runs even when the observable is null, which drops any listener
                    // left on an observable from a previous view model and leaves slot 0 following
                    // the current one.
                    updateRegistration(0, viewModelShowScanFailDesc);


                    if (viewModelShowScanFailDesc != null) {
                        // read viewModel.showScanFailDesc.get()
                        viewModelShowScanFailDescGet = viewModelShowScanFailDesc.get();
                    }
            }
            // A null count reads as 0, so the text is always built. For example, a count of 3
            // gives the fixed prefix, then 3, then the fixed suffix.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }


                    // read ("返回首页（") + (viewModel.count.get())
                    stringBuilderToStringViewModelCountGetAndBuilder = ("返回首页（") + (viewModelCountGet);


                    // read (("返回首页（") + (viewModel.count.get())) + ("）")
                    stringBuilderToStringViewModelCountGetAndBuilder = stringBuilderToStringViewModelCountGetAndBuilder + ("）");
            }
            // getRes() is read together with datas but is not observed, so a new value from it is
            // picked up only when datas changes or the view model is replaced or invalidated.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                        // read viewModel.getRes()
                        viewModelRes = viewModel.getRes();
                    }
                    updateRegistration(2, viewModelDatas);


                    if (viewModelDatas != null) {
                        // read viewModel.datas.get()
                        viewModelDatasGet = viewModelDatas.get();
                    }
            }
            // Picks one of two fixed labels from the scanning flag. A null observable reads as
            // false and selects the second label.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanning
                        viewModelScanning = viewModel.getScanning();
                    }
                    updateRegistration(3, viewModelScanning);


                    if (viewModelScanning != null) {
                        // read viewModel.scanning.get()
                        viewModelScanningGet = viewModelScanning.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelScanningGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    if(viewModelScanningGet) {
                        viewModelScanningGetString = "正在扫描中";
                    } else {
                        viewModelScanningGetString = "扫描完成";
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanningAnimation
                        viewModelScanningAnimation = viewModel.getScanningAnimation();
                    }
                    updateRegistration(4, viewModelScanningAnimation);


                    if (viewModelScanningAnimation != null) {
                        // read viewModel.scanningAnimation.get()
                        viewModelScanningAnimationGet = viewModelScanningAnimation.get();
                    }
            }
            // navigationBarHeight is read as a public field, not through a getter, and a null
            // value leaves the bottom padding at 0.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    updateRegistration(5, viewModelNavigationBarHeight);


                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            // The commands and toolbarViewModel come from plain getters with no registration, so
            // they are refreshed only by a new view model or invalidateAll, never by an observable
            // change.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startMainClick
                        viewModelStartMainClick = viewModel.getStartMainClick();
                        // read viewModel.getBindClick()
                        viewModelBindClick = viewModel.getBindClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.startScanClick
                        viewModelStartScanClick = viewModel.getStartScanClick();
                        // read viewModel.noScanClick
                        viewModelNoScanClick = viewModel.getNoScanClick();
                    }
            }
            // Page 0 maps to 0 (View.VISIBLE) and any other page maps to 4 (View.INVISIBLE). For
            // example, page 2 gives 4, so connectStart disappears but keeps its space in the
            // layout.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.getPage();
                    }
                    updateRegistration(7, viewModelPage);


                    if (viewModelPage != null) {
                        // read viewModel.page.get()
                        viewModelPageGet = viewModelPage.get();
                    }


                    // read viewModel.page.get() == 0
                    viewModelPageGetInt0 = ((viewModelPageGet) == (0));


                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelPageGetInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.page.get() == 0 ? 0 : 4
                    viewModelPageGetInt0Int0Int4 = viewModelPageGetInt0 ? 0 : 4;
            }
            // The two visibility values are complements. A selected item gives 0 to mboundView9
            // and 8 (View.GONE) to mboundView10, and no selection gives the reverse, so exactly
            // one of the two cards is shown.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectItem
                        viewModelSelectItem = viewModel.getSelectItem();
                    }
                    updateRegistration(8, viewModelSelectItem);


                    if (viewModelSelectItem != null) {
                        // read viewModel.selectItem.get()
                        viewModelSelectItemGet = viewModelSelectItem.get();
                    }


                    // read viewModel.selectItem.get() != null
                    viewModelSelectItemGetJavaLangObjectNull = (viewModelSelectItemGet) != (null);
                    // read viewModel.selectItem.get() == null
                    viewModelSelectItemGetJavaLangObjectNull1 = (viewModelSelectItemGet) == (null);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelSelectItemGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelSelectItemGetJavaLangObjectNull1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.selectItem.get() != null ? 0 : 8
                    viewModelSelectItemGetJavaLangObjectNullInt0Int8 = ((viewModelSelectItemGetJavaLangObjectNull) ? (0) : (8));
                    // read viewModel.selectItem.get() == null ? 0 : 8
                    viewModelSelectItemGetJavaLangObjectNull1Int0Int8 = ((viewModelSelectItemGetJavaLangObjectNull1) ? (0) : (8));
            }
        }
        // All writes come after all reads, and each write is guarded by the same mask as its read
        // block, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x680L) != 0) {

            this.connectStart.setVisibility(viewModelPageGetInt0Int0Int4);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The root layout's bottom padding is set to the navigation bar height, or to 0 when
            // that value is missing.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView10.setVisibility(viewModelSelectItemGetJavaLangObjectNull1Int0Int8);
            this.mboundView9.setVisibility(viewModelSelectItemGetJavaLangObjectNullInt0Int8);
        }
        // The three cards 2, 3 and 4 share startScanClick, and views 11 and 14 share noScanClick.
        // With no view model, all of them receive null commands.
        if ((dirtyFlags & 0x600L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelNoScanClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelStartMainClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelNoScanClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelStartScanClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelStartScanClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelStartScanClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelBindClick);
            // The toolbar view model is assigned before executeBindingsOn runs, so the toolbar
            // picks it up in this same pass.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringBuilderToStringViewModelCountGetAndBuilder);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // mboundView5 receives the current scanning animation, or null when the observable or
            // the view model is missing.
            com.lorririx.lib.binding.view.ViewAdapter.setAnimal(this.mboundView5, viewModelScanningAnimationGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelScanningGetString);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The list and the res array are passed together to the recycler helper, and both are
            // null when there is no view model.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.mboundView7, viewModelDatasGet, viewModelRes);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelShowScanFailDescGet);
        }
        // Runs the toolbar's own pending bindings inside this pass, because as a contained binding
        // it sends its rebind requests through this binding.
        executeBindingsOn(toolbar);
    }
}
