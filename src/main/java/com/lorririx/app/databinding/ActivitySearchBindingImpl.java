/*
 * Binds a SearchViewModel to the search screen: the container's bottom padding, a spacer sized
 * from the toolbar's status height, a text-change command on the input field, a click command on
 * the back view, the result list with its empty state, and a message chosen by whether the key is
 * empty. Setting the view model, or a change in any of four observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values the bits call for, re-registers the observables it read, and pushes
 * the results to the views. Observed fields use local ids 0 to 3, matching dirty bits 0x1 to 0x8;
 * the view model is bit 0x10, and a full refresh is 0x20.
 */
package com.lorririx.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.ui.search.SearchItemViewModel;
import com.lorririx.app.ui.search.SearchViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.binding.view.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

import java.util.ArrayList;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Both null: this layout includes no other binding layouts and keeps no extra id-only views,
     * so the bindings array holds just the eight bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The views 1 to 7 come from fixed slots of the bindings array: 1 is the spacer passed to
     * setWH, 2 the text field, 3 the back view, 4 the result list, 5 and 6 the views toggled by
     * the list size, and 7 the message text.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 navigation bar
     * height, 0x2 status height, 0x4 datas, 0x8 key, 0x10 view model, 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    
    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound view slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the ids 0 to 3 handled in onFieldChange;
        // bindings[0] is the root LinearLayout, kept by the parent as container.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the bindings array has located it; from here on the
        // views are reached through these fields.
        this.container.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh, so the first pass fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only 0x20 is left set, and every mask in
                // executeBindings includes 0x20, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change or setViewModel call until executeBindings takes the flags and
            // resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.search.SearchViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind it requests reads the new
        // model; notifyPropertyChanged(6) also tells anyone observing this binding's viewModel
        // property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarViewModelStatusHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.search.SearchItemViewModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelKey((com.lorririx.lib.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks bit 0x1; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarViewModelStatusHeight(androidx.databinding.ObservableInt ViewModelToolbarViewModelStatusHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.app.ui.search.SearchItemViewModel>> ViewModelDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(com.lorririx.lib.bean.ObservableString ViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableInt viewModelNavigationBarHeight = null;
        int viewModelNavigationBarHeightGet = 0;
        BindingCommand<String> viewModelKeyClick = null;
        BindingCommand viewModelBackOnClick = null;
        ObservableField<ArrayList<SearchItemViewModel>> viewModelDatas = null;
        int[] viewModelRes = null;
        ArrayList<SearchItemViewModel> viewModelDatasGet = null;
        int viewModelDatasGetsize = 0;
        boolean viewModelDatasGetsizeInt0 = false;
        boolean viewModelDatasGetsizeInt = false;
        int viewModelDatasGetsizemboundView5VISIBLE = 0;
        int viewModelDatasGetsizemboundView6VISIBLE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableInt viewModelToolbarViewModelStatusHeight = null;
        int viewModelToolbarViewModelStatusHeightGet = 0;
        ObservableString viewModelKey = null;
        boolean androidTextTextUtilsIsEmptyViewModelKeyGet = false;
        String mboundView7Text = null;

        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        // 0x3f covers all six bits; each inner mask is that value's own bit plus 0x30, so it is
        // also re-read when the view model is replaced or on a full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationBarHeight
                    viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                }
                // Points slot 0 at the current navigation bar height so its later changes reach
                // onFieldChange case 0; with no view model the slot is given null.
                updateRegistration(0, viewModelNavigationBarHeight);
                // A null view model or field leaves the height at 0, so the container's bottom
                // padding is reset to 0.
                if (viewModelNavigationBarHeight != null) {
                    viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getKeyClick()
                    viewModelKeyClick = viewModel.getKeyClick();
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRes()
                    viewModelRes = viewModel.getRes();
                    // read viewModel.getDatas()
                    viewModelDatas = viewModel.getDatas();
                }
                // Slot 2 now follows the current datas field, so replacing the list later sets bit
                // 0x4.
                updateRegistration(2, viewModelDatas);

                if (viewModelDatas != null) {
                    // read viewModel.datas.get()
                    viewModelDatasGet = viewModelDatas.get();
                }

                // A missing list counts as size 0 and shows the same empty state as an empty list.
                // With three results, view 5 gets 0 (VISIBLE) and view 6 gets 8 (GONE); with none,
                // the reverse.
                if (viewModelDatasGet != null) {
                    // read viewModel.datas.get().size()
                    viewModelDatasGetsize = viewModelDatasGet.size();
                }

                // read viewModel.datas.get().size() == 0
                viewModelDatasGetsizeInt0 = (viewModelDatasGetsize) == (0);
                // read viewModel.datas.get().size() != 0
                viewModelDatasGetsizeInt = (viewModelDatasGetsize) != (0);
                if(viewModelDatasGetsizeInt0) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
                if(viewModelDatasGetsizeInt) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }

                // read viewModel.datas.get().size() == 0 ? 8 : 0
                viewModelDatasGetsizemboundView5VISIBLE = ((viewModelDatasGetsizeInt0) ? (8) : (0));
                // read viewModel.datas.get().size() == 0 ? 0 : 8
                viewModelDatasGetsizemboundView6VISIBLE = ((viewModelDatasGetsizeInt0) ? (0) : (8));
            }
            // The status height is reached through toolbarViewModel; a null model, toolbar view
            // model or field leaves it at 0.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
                if (viewModelToolbarViewModel != null) {
                    // read viewModel.toolbarViewModel.statusHeight
                    viewModelToolbarViewModelStatusHeight = viewModelToolbarViewModel.statusHeight;
                }
                // Slot 1 follows the toolbar's status height, so a change there sets bit 0x2 and
                // reruns only this part and the spacer update.
                updateRegistration(1, viewModelToolbarViewModelStatusHeight);
                if (viewModelToolbarViewModelStatusHeight != null) {
                    viewModelToolbarViewModelStatusHeightGet = viewModelToolbarViewModelStatusHeight.get();
                }
            }
            // A null or empty key picks the first message and any other text picks the second; a
            // key of "abc" with no results therefore shows the second one.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.key
                    viewModelKey = viewModel.getKey();
                }
                // Slot 3 follows the key, so each edit to it sets bit 0x8 and reselects the
                // message.
                updateRegistration(3, viewModelKey);

                // read android.text.TextUtils.isEmpty(viewModel.key.get())
                androidTextTextUtilsIsEmptyViewModelKeyGet = TextUtils.isEmpty(viewModelKey != null ? (String) viewModelKey.get() : null);
                if(androidTextTextUtilsIsEmptyViewModelKeyGet) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }

                // empty key: nothing added yet; otherwise: nothing found for the key
                mboundView7Text = androidTextTextUtilsIsEmptyViewModelKeyGet ? "这里空空如也，添加些东西吧" : "未搜索到您想要的内容，换个词试试看！";
            }
        }

        // From here the views are written, each group only when one of its input bits is set, so
        // an unrelated change does not touch them.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.container, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes 0 and the status height to setWH for view 1, rerun on a status height change,
            // a new view model or a full refresh.
            ViewAdapter.setWH(this.mboundView1, 0, viewModelToolbarViewModelStatusHeightGet);
        }

        // Both commands come from plain reads, not observables, so they are reapplied only when
        // the view model is replaced or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView2, viewModelKeyClick);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelBackOnClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The list and the layout ids from getRes are handed over together, and either may be
            // null when no view model is set.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.mboundView4, viewModelDatasGet, viewModelRes);
            this.mboundView5.setVisibility(viewModelDatasGetsizemboundView5VISIBLE);
            this.mboundView6.setVisibility(viewModelDatasGetsizemboundView6VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
        }
    }
}
