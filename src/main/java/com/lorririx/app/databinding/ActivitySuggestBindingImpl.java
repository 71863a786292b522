/*
 * Binds a SuggestViewModel to a layout made of a root LinearLayout, an EditText, a counter
 * TextView, two CardViews and an included toolbar binding. Setting the view model, or a change in
 * one of its observed fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears that mask and writes only the views whose bits are set. Observed fields
 * are registered under local ids 0, 2 and 3 through updateRegistration, and onFieldChange maps
 * those ids back to flag bits. The toolbar binding shares the lifecycle owner and is invalidated
 * and executed together with this binding.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.R;
import com.lorririx.app.ui.suggest.SuggestViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.command.BindingCommand;

public class ActivitySuggestBindingImpl extends ActivitySuggestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots are used. At the root (index 0), the layout_toolbar include goes into
        // slot 5, which the constructor casts to LayoutToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        // No id lookup table is needed, because every view this class uses is reached through a
        // slot that mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;

    public ActivitySuggestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 entries: slots 0 to 4 are
        // the bound views and slot 5 is the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching ids 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared so the tag no longer carries a binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        // The toolbar is registered as a contained binding so that it is tied to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not OR-ed, to 0x20 (flag 5). Every mask tested in
                // executeBindings (0x3d, 0x31, 0x30, 0x34, 0x38) contains 0x20, so this single bit
                // forces every binding to be recomputed.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or if the contained toolbar has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, routed to setViewModel. Any other id returns false so
        // the caller knows the value was not consumed. A value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.suggest.SuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.suggest.SuggestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is also in every executeBindings mask, so a new view model causes all
            // of its fields to be reread and its observables to be re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are told that property 6 changed before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 is navigationBarHeight, 1 the
        // toolbar, 2 txt and 3 enable. The result is true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTxt((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the binding dirty. Any other property id
        // returns false and causes no rebind.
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
                    // Bit 0x2 appears in none of the masks tested in executeBindings, so a toolbar
                    // change only leads to the executeBindingsOn(toolbar) call at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxt(com.lorririx.lib.bean.ObservableString ViewModelTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableBoolean ViewModelEnable, int fieldId) {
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
        synchronized(this) {
            // The mask is copied and cleared under the lock. Changes that arrive while this pass
            // runs set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuggestViewModel viewModel = mViewModel;
        ObservableString viewModelTxt = null;
        String viewModelTxtValue = null;
        String viewModelTxtLengthText = null;
        ObservableInt viewModelNavigationBarHeight = null;
        ObservableBoolean viewModelEnable = null;
        int viewModelNavigationBarHeightValue = 0;
        boolean viewModelEnableValue = false;
        boolean viewModelNotEnabled = false;
        int viewModelEnableVisibility = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelNotEnabledVisibility = 0;
        BindingCommand<Void> viewModelSubmitClick = null;
        BindingCommand<String> viewModelTextChanged = null;

        // 0x3d covers flags 0, 2, 3, 4 and 5, which are all the flags that need a value read from
        // the view model. The toolbar bit 0x2 is excluded.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.navigationBarHeight : null
                    viewModelNavigationBarHeight = (viewModel != null) ? viewModel.navigationBarHeight : null;
                    // Registers the current ObservableInt under local id 0, so its later changes
                    // come back through onFieldChange case 0.
                    updateRegistration(0, viewModelNavigationBarHeight);
                    // read (viewModel != null ? viewModel.navigationBarHeight : null).get()
                    viewModelNavigationBarHeightValue = (viewModelNavigationBarHeight != null) ? viewModelNavigationBarHeight.get() : 0;
            }
            // These commands and the toolbar view model are plain fields, not observables. They
            // are picked up only when the view model is replaced or everything is invalidated
            // (0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    viewModelSubmitClick = viewModel.getSubmitClick();
                    viewModelTextChanged = viewModel.getTextChanged();
                }
            }
            // Example: txt holding "hello" yields "5/200". A null view model, null txt or null
            // string yields "0/200".
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.getTxt() : null
                    viewModelTxt = (viewModel != null) ? viewModel.getTxt() : null;
                    updateRegistration(2, viewModelTxt);
                    // read (viewModel != null ? viewModel.getTxt() : null).get()
                    viewModelTxtValue = (viewModelTxt != null) ? viewModelTxt.get() : null;
                    // read (viewModel != null ? viewModel.getTxt() : null).get().length() + "/200"
                    viewModelTxtLengthText = ((viewModelTxtValue != null) ? viewModelTxtValue.length() : 0) + "/200";
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null ? viewModel.enable : null
                    viewModelEnable = (viewModel != null) ? viewModel.getEnable() : null;
                    updateRegistration(3, viewModelEnable);
                    viewModelEnableValue = (viewModelEnable != null) ? viewModelEnable.get() : false;
                // Bits 0x40/0x80 and 0x100/0x200 record which branch was taken. They are set only
                // on the local copy, and no later mask in this method reads them.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelEnableValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !(viewModel.enable != null? viewModel.enable.get() : false)
                    viewModelNotEnabled = !viewModelEnableValue;
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelNotEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read (viewModel.enable != null? viewModel.enable.get() : false) ? View.VISIBLE : View.GONE
                    viewModelEnableVisibility = (viewModelEnableValue) ? View.VISIBLE : View.GONE;
                    // read !(viewModel.enable != null? viewModel.enable.get() : false) ? View.VISIBLE : View.GONE
                    viewModelNotEnabledVisibility = (viewModelNotEnabled) ? View.VISIBLE : View.GONE;
            }
        }
        // Bottom padding follows the navigation bar height and becomes 0 when the view model or
        // the field is null.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both cards share submitClick; only their visibility differs.
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView1, viewModelTextChanged);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSubmitClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSubmitClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTxtLengthText);
        }
        // The two cards are mutually exclusive. When enable is true, mboundView3 is shown and
        // mboundView4 is hidden. When enable is false, or when the view model or enable is null,
        // the opposite holds.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView3.setVisibility(viewModelEnableVisibility);
            this.mboundView4.setVisibility(viewModelNotEnabledVisibility);
        }
        // The toolbar binding runs after this one, so the toolbar view model set above takes
        // effect in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.txt
        flag 3 (0x8L): viewModel.enable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): (viewModel.enable != null? viewModel.enable.get(): false) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (viewModel.enable != null? viewModel.enable.get(): false) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !(viewModel.enable != null? viewModel.enable.get(): false) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !(viewModel.enable != null? viewModel.enable.get(): false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
