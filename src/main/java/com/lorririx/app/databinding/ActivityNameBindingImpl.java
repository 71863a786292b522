/*
 * Keeps the activity_name views in step with a NameViewModel. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind: 0x1 navigation bar height, 0x2 toolbar, 0x4
 * enable, 0x8 view model replaced, 0x10 full invalidation. executeBindings later copies and clears
 * those bits under the lock, reads only the view-model values the bits call for, and pushes them
 * into the views and the included toolbar binding. Text typed into the EditText flows back through
 * an inverse listener into the view model's account.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.app.BR;
import com.lorririx.app.R;
import com.lorririx.app.ui.name.NameViewModel;

public class ActivityNameBindingImpl extends ActivityNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Binding slot 0, the root, includes layout_toolbar, and its binding is placed at index 4
        // of the five-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        // No views are looked up by id; mapBindings finds the four bound views and the include
        // without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            //         is viewModel.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NameViewModel viewModel = mViewModel;



            // With no view model bound, the typed text is discarded rather than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: indexes 0 to 3 are the bound views and index 4 is
        // the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 navigationBarHeight, 1 toolbar and 2 enable,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full pass, which is also the pass that installs the EditText text
        // watcher through bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 is in every mask executeBindings
                // tests, so every view update runs anyway.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any bit set here, or pending work inside the toolbar binding.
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
        // 6 is the same id setViewModel notifies; any other id is left unhandled and reported as
        // false.
        if (6 == variableId) {
            setViewModel((NameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x19, 0x18 and 0x1c, so a new view model refreshes padding,
            // text, click commands, toolbar and card visibility. It does not reinstall the text
            // watcher, which only bit 0x10 triggers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 match the updateRegistration calls in executeBindings, and slot 1 is the
        // toolbar; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other property id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks executeBindings tests, so it only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what get applied when the view model or an
        // observable is absent. For example, no view model gives zero bottom padding and null
        // text.
        int viewModelNavigationBarHeightGet = 0;
        java.lang.String viewModelAccount = null;
        androidx.databinding.ObservableBoolean viewModelEnable = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSubmitClick = null;
        boolean viewModelEnableGetJavaLangObjectNull = false;
        boolean viewModelEnableGet = false;
        int viewModelEnableGetViewVISIBLEViewGONE = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.String> viewModelNameClick = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelEnableGetViewGONEViewVISIBLE = 0;
        com.lorririx.app.ui.name.NameViewModel viewModel = mViewModel;

        // Mask 0x1d is 0x1, 0x4, 0x8 and 0x10 combined, so only a lone toolbar bit (0x2) skips all
        // the value reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // Re-registering on each pass moves observation to the current ObservableInt;
                    // passing null stops observing the old one.
                    updateRegistration(0, viewModelNavigationBarHeight);


                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            // Only bits 0x8 or 0x10 reach this block. Plain getters are not observed, so changes
            // to account or to the commands appear only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.nameClick
                        viewModelNameClick = viewModel.getNameClick();
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.getSubmitClick();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.getEnable();
                    }
                    updateRegistration(2, viewModelEnable);


                    // A missing view model or enable object leaves viewModelEnableGet false, so
                    // the first card is hidden and the second one is shown.
                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelEnableGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read viewModel.enable.get() ? View.VISIBLE : View.GONE
                    viewModelEnableGetViewVISIBLEViewGONE = ((viewModelEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !viewModel.enable.get()
                    viewModelEnableGetJavaLangObjectNull = !viewModelEnableGet;
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelEnableGetJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read !viewModel.enable.get() ? View.VISIBLE : View.GONE
                    viewModelEnableGetViewGONEViewVISIBLE = ((viewModelEnableGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Worked example: a navigation bar height change sets only 0x1. Here 0x1 & 0x19 is
        // nonzero, but 0x1 & 0x18 and 0x1 & 0x1c are both zero, so only this padding update runs.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both cards receive the same submit command, and the listener and the text come from
            // the same view-model snapshot.
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView1, viewModelNameClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAccount);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSubmitClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSubmitClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full invalidation. Reinstalling is not needed when the view
            // model changes because onChange reads mViewModel at the moment it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The two cards exclude each other: enable true shows mboundView2 and hides
                // mboundView3, and false does the reverse.
                this.mboundView2.setVisibility(viewModelEnableGetViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(viewModelEnableGetViewGONEViewVISIBLE);
        }
        // Runs the toolbar binding's pending work, including the view model just passed to it,
        // within this same pass.
        executeBindingsOn(toolbar);
    }
}
