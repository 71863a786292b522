/*
 * Concrete binding for dialog_folder_add. It looks up its views once from a static table of view
 * ids and array slots, then hands them to the abstract parent. It keeps one dirty flag so callers
 * can ask whether a rebind is pending. No variables or observed fields exist, so executeBindings
 * only resets the flag.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class DialogFolderAddBindingImpl extends DialogFolderAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child ids take slots 1, 2 and 3. Slot 0 holds the root RelativeLayout, so mapBindings is
        // asked for four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }

    public DialogFolderAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFolderAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order edit, lay, tvCancel, tvSubmit means slots are read as 1, 0, 2, 3.
        // Changing the order would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Drops the tag that identified the root during mapping, then tags the root with this
        // binding.
        this.lay.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is kept, and any id or value still yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 turns hasPendingBindings false. It stays false until invalidateAll
            // sets the flag back to 1, which happens once during construction.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
