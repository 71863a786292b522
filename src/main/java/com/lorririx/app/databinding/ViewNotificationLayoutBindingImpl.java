/*
 * Binds view_notification_layout without any variables or observables, so it only locates its four
 * views. The static id table finds playName, lay_pause and lay_play by resource id at indexes 1 to
 * 3, while the root sits at index 0 and is found by its tag. executeBindings only clears the dirty
 * flags, so each pass writes nothing to the views.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class ViewNotificationLayoutBindingImpl extends ViewNotificationLayoutBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id and placed at the given
        // index; mapBindings gets 4 slots to hold them plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playName, 1);
        sViewsWithIds.put(R.id.lay_pause, 2);
        sViewsWithIds.put(R.id.lay_play, 3);
    }
    // fields
    private long mDirtyFlags = -1L;
    public ViewNotificationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNotificationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is ever registered, so onFieldChange has no slot
        // to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Only the root's tag is cleared, since it is the only view looked up by tag.
        this.navigationListItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it just keeps hasPendingBindings true until the next
                // executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass just zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
