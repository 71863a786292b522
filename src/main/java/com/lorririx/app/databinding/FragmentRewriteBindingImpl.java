/*
 * Binds fragment_rewrite: finds the root ConstraintLayout, the RecyclerView and six LinearLayouts,
 * then keeps the RecyclerView's adapter in step with the view model's datas list and res array.
 * Changes arrive through setViewModel or through a listener on the observable datas field. Each
 * one ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later takes and clears
 * the bits and pushes the current list to the recycler. The constructor ends with invalidateAll,
 * so the first binding pass always runs.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class FragmentRewriteBindingImpl extends FragmentRewriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views reached by id, mapped to their slots 2 to 7. The root (slot 0) and
        // recycler (slot 1) are not listed because they are located through their binding tags,
        // which is why the constructor clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_ai_create, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_edit, 5);
        sViewsWithIds.put(R.id.ll_pause, 6);
        sViewsWithIds.put(R.id.ll_play, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRewriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, cover the root, the recycler and the six mapped
        // LinearLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRewriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one listener slot, later used for viewModel.datas. The
        // slots are passed in the superclass parameter order (3, 4, 5, 2, 6, 7, then 1), not in
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and drops any other bits. Mask 0xb contains 0x8, so
                // the next pass reads every value again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from setViewModel, a datas change or invalidateAll means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is routed to setViewModel and id 1 to setConstants. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.detail.DetailViewModel) variable);
        }
        else if (1 == variableId) {
            setConstants((com.lorririx.app.config.Constants) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the view model was replaced. It is inside mask 0xb, so datas and
            // res are read again from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setConstants(@Nullable com.lorririx.app.config.Constants Constants) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, so nothing in
        // executeBindings reads mConstants.
        this.mConstants = Constants;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered for viewModel.datas in executeBindings. Other slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>> ViewModelDatas, int fieldId) {
        // Only fieldId 0 marks the binding dirty, with bit 0x1. Returning true lets the base class
        // schedule a rebind, while any other fieldId returns false and triggers nothing.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel> viewModelDatasGet = null;
        com.lorririx.app.ui.detail.DetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>> viewModelDatas = null;
        int[] viewModelRes = null;

        // Mask 0xb is 0x1, 0x2 and 0x8 together: datas changed, view model replaced, or full
        // refresh. For example, a new list set on datas gives flags 0x1, and 0x1 & 0xb is nonzero,
        // so the list is read and rebound.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.datas
                    viewModelDatas = viewModel.getDatas();
                    // read viewModel.res
                    viewModelRes = viewModel.getRes();
                }
                // Registering slot 0 even when viewModelDatas is null removes the listener from a
                // previous field, so a discarded view model's list stops marking this binding
                // dirty.
                updateRegistration(0, viewModelDatas);


                if (viewModelDatas != null) {
                    // read viewModel.datas.get()
                    viewModelDatasGet = viewModelDatas.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null view model, both the list and res reach the adapter as null.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.recycler, viewModelDatasGet, viewModelRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
