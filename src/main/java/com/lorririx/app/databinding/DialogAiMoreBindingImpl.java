/*
 * Concrete binding for dialog_ai_more with no expressions to evaluate. It records the view model
 * but observes no fields, so the base class never calls it back with changes. executeBindings only
 * clears the dirty bits, so after the first pass hasPendingBindings reports false.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailViewModel;

public class DialogAiMoreBindingImpl extends DialogAiMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps share, asr, summarize and delete to slots 1 to 4; slot 0 is the root lay, found through
   * its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.share, 1);
    sViewsWithIds.put(R.id.asr, 2);
    sViewsWithIds.put(R.id.summarize, 3);
    sViewsWithIds.put(R.id.delete, 4);
  }

  private long mDirtyFlags = -1L;

  public DialogAiMoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogAiMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.lay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit this binding uses.
        mDirtyFlags = 0x2L;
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
    // 6 is the viewModel variable id, the same one used by the dialog_ai_choice binding; other ids
    // return false.
    if (6 == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    // Only stores the reference: no dirty bit, notification or rebind follows, because no view
    // depends on it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind, because no view reads the model.
      mDirtyFlags = 0;
    }
  }
}
