/*
 * Concrete binding for dialog_add with no variables and no observables, so rebinding never changes
 * any view. mapBindings collects seven slots: slot 0 is the root RelativeLayout and slots 1 to 6
 * come from the id map below.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class DialogAddBindingImpl extends DialogAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.lay_record, 2);
        sViewsWithIds.put(R.id.lay_input, 3);
        sViewsWithIds.put(R.id.lay_translate, 4);
        sViewsWithIds.put(R.id.lay_dialogue, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    private long mDirtyFlags = -1L;

    public DialogAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares its views: cancel from 6,
        // lay from 0, layDialogue from 5, layInput from 3, layRecord from 2, layTranslate from 4
        // and tvName from 1, with 0 local fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the root's tag before setRootTag records this binding on it.
        lay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks that one pass is pending; there are no other bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable exists to store, and every id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, which makes hasPendingBindings return false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }

}
