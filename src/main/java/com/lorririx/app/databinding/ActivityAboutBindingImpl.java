/*
 * Keeps the activity_about views in step with an AboutViewModel. Setting the model, or a change in
 * its observed navigationBarHeight or version values, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed: root bottom padding, version text, three click commands and the toolbar model.
 * The included toolbar binding is invalidated, checked for pending work and given the lifecycle
 * owner along with this binding, and it is executed at the end of every pass.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root and four views at 0 to 4, and at slot 5 the toolbar binding
        // included under the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array from the inflated view tree, and the private
        // constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 navigationBarHeight, 1 toolbar, 2 version, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the toolbar binding as a child so that it is tracked together with this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so all views are rebound on the next pass.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's own dirty bits or pending work in the toolbar counts as
            // pending.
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
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.about.AboutViewModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell that the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.ui.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside every view mask, so a new model rebinds everything: with flags 0x8,
            // the tests against 0x19, 0x1c and 0x18 are all nonzero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's bindings observe with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) observable, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) observable, fieldId);
            case 2 :
                return onChangeViewModelVersion((com.lorririx.lib.bean.ObservableString) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only a change notice with field id 0 marks the padding dirty; any other id returns false
        // and leaves the flags alone.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(com.lorririx.lib.bean.ObservableString ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are read and cleared under the lock, so bits that another thread sets
            // after this point are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: padding 0, and null for the text part, the
        // click commands and the toolbar model.
        int viewModelNavigationBarHeightGet = 0;
        java.lang.String versionText = null;
        com.lorririx.app.ui.about.AboutViewModel viewModel = mViewModel;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelUserClick = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelVersionClick = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelPrivateClick = null;

        // 0x1d covers every bit except the toolbar bit 0x2, whose changes are handled by
        // executeBindingsOn below. Example: if only navigationBarHeight changed, the flags are
        // 0x1, so of the view updates only the 0x19 branch runs and just the padding is reset.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelUserClick = viewModel.getUserClick();
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    viewModelVersionClick = viewModel.getVersionClick();
                    viewModelPrivateClick = viewModel.getPrivateClick();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
                if (viewModel != null) {
                    viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                }
                // Registering slot 0 again on each pass moves observation to the current model's
                // ObservableInt, or drops it when that is null.
                updateRegistration(0, viewModelNavigationBarHeight);

                if (viewModelNavigationBarHeight != null) {
                    viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                com.lorririx.lib.bean.ObservableString viewModelVersion = null;
                if (viewModel != null) {
                    viewModelVersion = viewModel.getVersion();
                }
                // Slot 2 is re-registered the same way, for the current model's version object.
                updateRegistration(2, viewModelVersion);

                // Prepends a fixed label and V to the version value.
                versionText = ("当前版本 V") + (viewModelVersion != null ? (java.lang.String) viewModelVersion.get() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each command is rebound on every such pass, to null as well when the model is null.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelVersionClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelPrivateClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelUserClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever this binding's flags
        // were.
        executeBindingsOn(toolbar);
    }
    /**
     * The all-ones starting value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.version
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
