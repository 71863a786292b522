/*
 * Keeps the help screen's views in step with a HelpViewModel and with the included toolbar
 * binding. Each change sets bits in mDirtyFlags: setViewModel sets 0x8, the observed
 * navigationBarHeight sets 0x1, the observed datas list sets 0x4, and invalidateAll sets 0x10 and
 * also invalidates the toolbar. executeBindings takes and clears those bits under the lock. It
 * then reapplies only the bindings whose masks they touch, and ends by running the toolbar's own
 * pass. Setters end in requestRebind, so several changes are applied together in the next pass.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the help layout: bottom padding from the view model's navigation bar height, the
 * recycler's items and item layouts, and the included toolbar's view model.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the recycler and 2 the toolbar include placed
        // inside the root; mapBindings is sized to match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots that onFieldChange dispatches on: 0 the
        // bar height, 1 the toolbar, 2 the list.
        super(bindingComponent, root, 3
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one as its container, so a rebind the toolbar requests
        // is routed through this binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so a full invalidation
                // reapplies all three bindings; the toolbar keeps its own flags and is invalidated
                // separately.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work counts as pending here because executeBindings ends by running the
        // toolbar's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is taken; any other id returns false, telling the caller that this layout has
        // no such variable.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.help.HelpViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model reapplies padding, list and toolbar model,
            // and the registrations move to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDatas((androidx.databinding.ObservableArrayList<com.lorririx.app.ui.help.HelpItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the flag; returning true makes the caller
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2; it only marks this binding pending,
                    // and the toolbar's own pass applies its changes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableArrayList<com.lorririx.app.ui.help.HelpItemViewModel> ViewModelDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a view model or an observable, the bottom padding falls back to 0.
        int androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        int[] viewModelRes = null;
        androidx.databinding.ObservableArrayList<com.lorririx.app.ui.help.HelpItemViewModel> viewModelDatas = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.app.ui.help.HelpViewModel viewModel = mViewModel;

        // 0x1d is the union of the three masks below (0x19, 0x18, 0x1c); a pass with only 0x2 set
        // reads nothing from the view model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a bar height change sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x18 and
            // 0x1 & 0x1c are 0, so only the padding is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // Moves the slot 0 listener to the current observable, or drops it when null,
                    // so later set() calls reach onChangeViewModelNavigationBarHeight.
                    updateRegistration(0, viewModelNavigationBarHeight);


                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.res
                        viewModelRes = viewModel.getRes();
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                    }
                    // Same for slot 2: later list changes set 0x4 and rerun the adapter setter,
                    // which reads res again from the view model.
                    updateRegistration(2, viewModelDatas);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.mboundView1, viewModelDatas, viewModelRes);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after the toolbar's view model is set above, so the toolbar applies the new model
        // in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.datas
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
