/*
 * Keeps the folder screen's views in step with a FolderViewModel through dirty bits. Setting the
 * view model, or a change in its observed navigation bar height or folder list, sets a bit and
 * requests a rebind. executeBindings then copies and clears the bits and reruns only the bindings
 * whose mask includes a set bit. Each pass re-registers the observables it read, hands the toolbar
 * view model to the included binding and finally runs that binding's own pass. The lock on this
 * guards the bits between the setter, the change callbacks and the pass.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the folder layout: bottom padding from the view model's navigation bar height, the
 * recycler's folder rows and row layout, and the included toolbar's view model.
 */
public class ActivityFolderBindingImpl extends ActivityFolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the recycler and 2 is the included toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits under root slot 0 and its binding fills slot 2; no view is
        // mapped by id.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the onFieldChange cases: 0 is navigationBarHeight, 1 is
        // toolbar and 2 is datas.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[2]
            );
        // The tags used to find these views during mapping are cleared once they are held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies in every mask of executeBindings
                // (0x1d, 0x19, 0x18, 0x1c). A full invalidation therefore redoes every binding
                // without the earlier bits.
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
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setViewModel reports to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.folder.FolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.folder.FolderViewModel ViewModel) {
        // Observables of an earlier model stay registered until the next pass replaces slots 0 and
        // 2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x18 and 0x1c masks, so the next pass redoes the padding, the
            // toolbar and the recycler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a dirty bit was set, and it then requests a
        // rebind. Returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.folder.FolderItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // ObservableInt.set reports field id 0. Any other id is ignored.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.folder.FolderItemViewModel>> ViewModelDatas, int fieldId) {
        // datas.set and datas.notifyChange both report field id 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a change that arrives
            // mid-pass sets bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        int[] viewModelRes = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.folder.FolderItemViewModel>> viewModelDatas = null;
        java.util.ArrayList<com.lorririx.app.ui.folder.FolderItemViewModel> viewModelDatasGet = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.app.ui.folder.FolderViewModel viewModel = mViewModel;

        // 0x1d is the union of the three masks below, so skipping it skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: after a height change the bits are 0x1. 0x1 & 0x19 is 0x1, so the padding
            // is redone, while 0x1 & 0x18 and 0x1 & 0x1c are 0, so the toolbar and the list keep
            // their values.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // Slot 0 routes later height changes to onFieldChange case 0. With a null
                    // model, this clears the slot.
                    updateRegistration(0, viewModelNavigationBarHeight);


                    // With no model or no height object, the bottom padding is set to 0.
                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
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
                    // Re-registering follows a datas field that a new model replaced.
                    updateRegistration(2, viewModelDatas);


                    // The list handed to the recycler is null when the model, its datas field or
                    // the field's value is null.
                    if (viewModelDatas != null) {
                        // read viewModel.datas.get()
                        viewModelDatasGet = viewModelDatas.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each reload sets a new list; the adapter made on the first pass takes it over, which
            // is the list FolderActivity's drag reordering works on.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.recycler, viewModelDatasGet, viewModelRes);
        }
        // The toolbar view model is handed over only on a full invalidation or a new model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, after the hand-over above, so the toolbar applies its own pending
        // bindings.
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
