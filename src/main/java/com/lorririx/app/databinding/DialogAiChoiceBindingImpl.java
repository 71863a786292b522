/*
 * Binds dialog_ai_choice to a DetailViewModel, keeping two RecyclerViews filled from its lists.
 * Setting the view model, replacing the selected AI type, or changing either observed list sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits under the
 * lock and re-reads only the values they cover. It then moves its observers to the current objects
 * and hands each affected list, with its item-resource ids, to ViewAdapter.setRecycleAdapter. The
 * flag mapping at the end of the class names each bit.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.AiModelItemViewModel;
import com.lorririx.app.ui.detail.AiTypeItemViewModel;
import com.lorririx.app.ui.detail.DetailViewModel;
import com.lorririx.lib.binding.recycler.ViewAdapter;

public class DialogAiChoiceBindingImpl extends DialogAiChoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no expressions to their slots (3 to 6) in the bindings array;
   * slots 0 to 2 are the views found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_submit, 5);
    sViewsWithIds.put(R.id.generate, 6);
  }

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public DialogAiChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the bindings array size, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAiChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields are the observer slots 0 to 2 used by updateRegistration and onFieldChange;
    // each cast picks the slot mapped for that view.
    super(bindingComponent, root, 3
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[1]
        );
    // The tags served only to locate these views during mapping, so they are cleared afterwards.
    this.lay.setTag(null);
    this.modelList.setTag(null);
    this.typeList.setTag(null);
    setRootTag(root);
    // Queues the first full bind so the lists are filled as soon as a view model is present.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside both masks used by executeBindings (0x1b and 0x1c), so both lists are
        // refreshed.
        mDirtyFlags = 0x10L;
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
    // 6 is the same id setViewModel passes to notifyPropertyChanged; any other id returns false to
    // say the layout has no such variable.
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
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in both masks, so a new view model refreshes both RecyclerViews.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is selectAiType, 1 is that type's
    // modelDatas, and 2 is aiTypeDatas.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectAiType((ObservableField<AiTypeItemViewModel>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectAiTypeModelDatas((ObservableArrayList<AiModelItemViewModel>) object, fieldId);
      case 2 :
        return onChangeViewModelAiTypeDatas((ObservableArrayList<AiTypeItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectAiType(ObservableField<AiTypeItemViewModel> ViewModelSelectAiType, int fieldId) {
    // Only a whole-object change (BR._all) marks the field dirty; returning true tells the base
    // class to rebind.
    if (fieldId == com.lorririx.app.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectAiTypeModelDatas(ObservableArrayList<AiModelItemViewModel> ViewModelSelectAiTypeModelDatas, int fieldId) {
    if (fieldId == com.lorririx.app.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAiTypeDatas(ObservableArrayList<AiTypeItemViewModel> ViewModelAiTypeDatas, int fieldId) {
    if (fieldId == com.lorririx.app.BR._all) {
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
      // Taking and clearing under the lock means a change that arrives while binding sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableArrayList<AiTypeItemViewModel> viewModelAiTypeDatas = null;
    int[] viewModelSelectAiTypeModelDatasItemIds = null;
    int[] viewModelAiTypeDatasItemIds = null;
    ObservableArrayList<AiModelItemViewModel> viewModelSelectAiTypeModelDatas = null;
    ObservableField<AiTypeItemViewModel> viewModelSelectAiType = null;
    AiTypeItemViewModel viewModelSelectAiTypeGetValue = null;
    DetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x1b is 0x1, 0x2, 0x8 and 0x10, so a change to aiTypeDatas alone (0x4) leaves modelList
        // untouched.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAiType
                    viewModelSelectAiType = viewModel.getSelectAiType();
                    // read viewModel.aiModelRes
                    viewModelSelectAiTypeModelDatasItemIds = viewModel.getAiModelRes();
                }
            // Moves observer slot 0 to the current selectAiType, or clears it when the view model
            // is null.
            updateRegistration(0, viewModelSelectAiType);


                if (viewModelSelectAiType != null) {
                    // read viewModel.selectAiType.get()
                    viewModelSelectAiTypeGetValue = viewModelSelectAiType.get();
                }


                // With no selected type, or an empty ObservableField, modelDatas stays null, slot
                // 1 is unregistered and modelList is given a null list.
                if (viewModelSelectAiTypeGetValue != null) {
                    // read viewModel.selectAiType.get().modelDatas
                    viewModelSelectAiTypeModelDatas = viewModelSelectAiTypeGetValue.getModelDatas();
                }
            updateRegistration(1, viewModelSelectAiTypeModelDatas);
        }
        // 0x1c is 0x4, 0x8 and 0x10: the type list, a new view model, or invalidateAll.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.aiTypeRes
                    viewModelAiTypeDatasItemIds = viewModel.getAiTypeRes();
                    // read viewModel.aiTypeDatas
                    viewModelAiTypeDatas = viewModel.getAiTypeDatas();
                }
            updateRegistration(2, viewModelAiTypeDatas);
        }
    }
    // Example: after selectAiType.set(x), dirtyFlags is 0x1; 0x1 & 0x1b is nonzero, so modelList
    // rebinds, while 0x1 & 0x1c is 0, so typeList keeps its adapter.
    if ((dirtyFlags & 0x1bL) != 0) {
        ViewAdapter.setRecycleAdapter(this.modelList, viewModelSelectAiTypeModelDatas, viewModelSelectAiTypeModelDatasItemIds);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        ViewAdapter.setRecycleAdapter(this.typeList, viewModelAiTypeDatas, viewModelAiTypeDatasItemIds);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.selectAiType
      flag 1 (0x2L): viewModel.selectAiType.get().modelDatas
      flag 2 (0x4L): viewModel.aiTypeDatas
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
