/*
 * Binds the file-move dialog layout to a DialogFileMoveViewModel. Its RecyclerView shows the view
 * model's datas with its res, and the cancel and submit TextViews run the view model's click
 * commands. Changes to the view model or to its observable list set bits in mDirtyFlags.
 * executeBindings reads and clears those bits under the lock and refreshes only the list or only
 * the click handlers as needed.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDialogFileMoveBindingImpl extends ActivityDialogFileMoveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookups, all four views are found through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDialogFileMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: the RelativeLayout root at 0, the recycler at 1, tvCancel at 2 and
        // tvSubmit at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDialogFileMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the datas list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view has its tag cleared once it is mapped, leaving the view tags free.
        this.recycler.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is part of both the 0x7 and 0x6 masks, so the next pass binds the
                // list and both click handlers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.dialog_file_move.DialogFileMoveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.dialog_file_move.DialogFileMoveViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model rebinds the list and both commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only slot is 0 for datas; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDatas((androidx.databinding.ObservableArrayList<com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableArrayList<com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel> ViewModelDatas, int fieldId) {
        // Only field id 0 sets the datas bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them inside the lock means changes made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int[] viewModelRes = null;
        androidx.databinding.ObservableArrayList<com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel> viewModelDatas = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelSubmitClick = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelCancelClick = null;
        com.lorririx.app.ui.dialog_file_move.DialogFileMoveViewModel viewModel = mViewModel;

        // 0x7 combines datas, viewModel and full invalidate; res is read alongside datas because
        // the adapter takes both.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.res
                        viewModelRes = viewModel.getRes();
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                    }
                    // Registering the list in slot 0 makes edits to its contents reach
                    // onChangeViewModelDatas.
                    updateRegistration(0, viewModelDatas);
        }
        // For example, a list edit sets only 0x1. Since 0x1 & 0x6 = 0, the click commands are not
        // re-read, while 0x1 & 0x7 is nonzero, so the adapter is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {



                // read viewModel.submitClick
                viewModelSubmitClick = ((viewModel != null) ? viewModel.getSubmitClick() : null);
                // read viewModel.cancelClick
                viewModelCancelClick = ((viewModel != null) ? viewModel.getCancelClick() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both the list and res become null when the view model is null.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.recycler, viewModelDatas, viewModelRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each TextView gets its own command, and a null view model passes null commands.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.tvCancel, viewModelCancelClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.datas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
