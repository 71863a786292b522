/*
 * Keeps a folder row of the move dialog in step with its DialogFileMoveItemViewModel.
 * setViewModel, and changes reported by the observed select field, mark bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * values into the three views. Any pass with a set bit re-reads select and the bean id and
 * re-registers select as local field 0, so a new model's select takes over the listener. The click
 * command and the name are reapplied only when the model was replaced or everything was
 * invalidated.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one folder row of the move dialog: a tap runs selectClick, the text shows the folder's
 * name and the tick shows while the shared select holds this folder's id. Bits: 0x1
 * viewModel.select, 0x2 the viewModel variable, 0x4 full invalidation.
 */
public class ItemDialogfilemoveBindingImpl extends ItemDialogfilemoveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id, so mapBindings finds every bound
        // view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemDialogfilemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and collects 3 views (the root plus two), which the private
        // constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogfilemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.select.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag ties this binding to the root, so a later bind(view) returns this instance
        // instead of building a second one.
        setRootTag(root);
        // Queues the first pass; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone already passes both the 0x6 and the 0x7
                // masks, so every view gets rewritten.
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
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel ViewModel) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // executeBindings reads mViewModel after it has taken the bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the same id 6 that setVariable checks, for listeners on this binding's bindable
        // properties.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 holds whatever updateRegistration last registered, which here is
                // the model's select ObservableLong.
                return onChangeViewModelSelect((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableLong ViewModelSelect, int fieldId) {
        // select.set and select.notifyChange both report field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library to schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSelectClick = null;
        java.lang.String viewModelBeanName = null;
        long viewModelBeanId = 0;
        com.lorririx.app.bean.FolderBean viewModelBean = null;
        androidx.databinding.ObservableLong viewModelSelect = null;
        long viewModelSelectGet = 0;
        boolean viewModelSelectGetViewModelBeanId = false;
        int viewModelSelectGetViewModelBeanIdViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.app.ui.dialog_file_move.DialogFileMoveItemViewModel viewModel = mViewModel;

        // Every dirty bit lands here, because the tick's visibility depends on both select and the
        // bean id.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bean
                    viewModelBean = viewModel.getBean();
                }
                // The bean id stays 0 when there is no model or no bean. If select is also absent,
                // 0 == 0 makes the tick VISIBLE.
                if (viewModelBean != null) {
                    // read viewModel.bean._id
                    viewModelBeanId = viewModelBean.get_id();
                }
            // The click command and the name depend only on the model itself. A select-only change
            // gives dirtyFlags 0x1, and 0x1 & 0x6 == 0, so they are skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectClick
                        viewModelSelectClick = viewModel.getSelectClick();
                    }
                    if (viewModelBean != null) {
                        // read viewModel.bean.name
                        viewModelBeanName = viewModelBean.getName();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Registers select as local field 0 and drops the listener on any previous select;
                // a null select only removes it.
                updateRegistration(0, viewModelSelect);

                // An absent select reads as 0, which then matches a bean id of 0.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
                // read viewModel.select.get() == viewModel.bean._id
                viewModelSelectGetViewModelBeanId = (viewModelSelectGet) == (viewModelBeanId);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGetViewModelBeanId) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The tick keeps its space when hidden, so the name does not shift.
                viewModelSelectGetViewModelBeanIdViewVISIBLEViewINVISIBLE = ((viewModelSelectGetViewModelBeanId) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the reads above, so a select-only pass never applies the
            // null values those skipped reads leave.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBeanName);
        }
        // Runs on any dirty bit. For example, if select moves from 3 to 5, the row for folder 3
        // hides its tick and the row for folder 5 shows its tick when each row rebinds.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectGetViewModelBeanIdViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.select.get() == viewModel.bean._id ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.select.get() == viewModel.bean._id ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
