/*
 * Binds a version screen layout to a VersionViewModel. Thirteen views at binding indices 0 to 12,
 * plus an included toolbar binding at index 13, get their text, visibility and click commands from
 * the view model. Observables the view model exposes are registered under local ids 1 to 4, and
 * the toolbar under id 0. Each change reaches onFieldChange, which sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the object lock,
 * recomputes only the value groups whose bits are set, writes them to the views, and finally runs
 * the toolbar's own bindings.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.app.R;

/**
 * Bit map of mDirtyFlags: 0x1 toolbar, 0x2 isNewVersion, 0x4 upgradeHint, 0x8 version, 0x10
 * status, 0x20 view model replaced, 0x40 full invalidation. The field starts as all ones, but the
 * constructor's invalidateAll overwrites it with 0x40.
 */
public class ActivityVersionBindingImpl extends ActivityVersionBinding {

    /**
     * Describes the one include: the root at index 0 contains layout_toolbar, whose binding goes
     * into slot 13 of the 14-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{13},
                new int[]{R.layout.layout_toolbar});
        // No views are looked up by id, so all 14 slots come from tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView10 is shown only while isNewVersion is true, and its click runs upgradeClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView12 receives version.config as is, without the prefix that latestVersionText adds
     * for mboundView7.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 is visible only when status is -1, and its click runs backOnClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 is visible only while isNewVersion is false, and its click also runs
     * backOnClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;

    public ActivityVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-element array by binding index, putting the
        // inflated toolbar include into slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids (0 to 4) that onFieldChange dispatches on. Slot
        // 13 becomes the base class's toolbar field.
        super(bindingComponent, root, 5
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view; every bound
        // view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the toolbar binding to this one, so a rebind it requests is routed through this
        // parent.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view-model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any per-field bits, and 0x40 alone matches
                // every group mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the toolbar-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending state also counts, because executeBindings ends by binding it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.version.VersionViewModel) variable);
        }
        else {
            // Any id other than 6 returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.version.VersionViewModel ViewModel) {
        // The reference is stored outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new view model recomputes all values and moves the
            // listeners to its observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration (0 for the toolbar), so each cast
        // matches what was registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUpgradeHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<com.altemex.server.bean.response.DeviceVersion>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole object changed. Other ids return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in no value group mask, so this leads only to
                    // executeBindingsOn(toolbar) at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewVersion(androidx.databinding.ObservableBoolean ViewModelIsNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeHint(com.lorririx.lib.bean.ObservableString ViewModelUpgradeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<com.altemex.server.bean.response.DeviceVersion> ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the version group (mask 0x68), which updates mboundView12 and the text
                    // of mboundView7.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a concurrent setViewModel cannot swap it partway through
        // this pass.
        com.lorririx.app.ui.version.VersionViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeHintGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetConfig = null;
        java.lang.String latestVersionText = null;
        java.lang.String statusText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewVISIBLEViewGONE = 0;
        int statusNotZeroVisibility = 0;
        int statusZeroVisibility = 0;
        int statusNotErrorVisibility = 0;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelUpgradeClick = null;
        java.lang.String versionText = null;
        com.lorririx.lib.command.BindingCommand viewModelBackOnClick = null;

        // 0x7e covers bits 0x2 through 0x40, so a toolbar-only change skips all value work.
        if ((dirtyFlags & 0x7eL) != 0) {

            // These non-observable values are re-read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                java.lang.String viewModelVersionName = null;
                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.getVersionName();
                    // read viewModel.upgradeClick
                    viewModelUpgradeClick = viewModel.getUpgradeClick();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                }
                // With a null view model or a null name, Java concatenation appends the text null
                // after the prefix.
                versionText = "\u5f53\u524d\u7248\u672c\uff1aV" + viewModelVersionName;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsNewVersion = null;
                if (viewModel != null) {
                    // read viewModel.isNewVersion
                    viewModelIsNewVersion = viewModel.isNewVersion();
                }
                // Listens on the current observable under id 1, or drops the old listener when it
                // is null, so later flips reach onChangeViewModelIsNewVersion.
                updateRegistration(1, viewModelIsNewVersion);

                // A missing observable reads as false, which shows mboundView8 and mboundView9 and
                // hides the upgrade views.
                boolean viewModelIsNewVersionGet = false;
                if (viewModelIsNewVersion != null) {
                    // read viewModel.isNewVersion.get()
                    viewModelIsNewVersionGet = viewModelIsNewVersion.get();
                }
                if(viewModelIsNewVersionGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(!viewModelIsNewVersionGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read viewModel.isNewVersion.get() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewGONEViewVISIBLE = ((viewModelIsNewVersionGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isNewVersion.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewVISIBLEViewGONE = ((viewModelIsNewVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                com.lorririx.lib.bean.ObservableString viewModelUpgradeHint = null;
                if (viewModel != null) {
                    // read viewModel.upgradeHint
                    viewModelUpgradeHint = viewModel.getUpgradeHint();
                }
                // Same registration pattern under id 2. A null hint leaves the text null.
                updateRegistration(2, viewModelUpgradeHint);

                if (viewModelUpgradeHint != null) {
                    // read viewModel.upgradeHint.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeHintGet = viewModelUpgradeHint.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<com.altemex.server.bean.response.DeviceVersion> viewModelVersion = null;
                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                updateRegistration(3, viewModelVersion);

                com.altemex.server.bean.response.DeviceVersion viewModelVersionGet = null;
                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
                // If the observable or its DeviceVersion is null, config stays null. mboundView12
                // then gets null, and latestVersionText ends with the text null.
                if (viewModelVersionGet != null) {
                    // read viewModel.version.get().config
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetConfig = viewModelVersionGet.getConfig();
                }
                latestVersionText = "\u6700\u65b0\u7248\u672c:V" + androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetConfig;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableInt viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateRegistration(4, viewModelStatus);

                // A null status observable reads as 0, the same as a real status of 0.
                int viewModelStatusGet = 0;
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }

                // read viewModel.status.get() != -1
                boolean statusNotError = viewModelStatusGet != -1;
                // read viewModel.status.get() != 0
                boolean statusNotZero = viewModelStatusGet != 0;
                // read viewModel.status.get() == 0
                boolean statusZero = viewModelStatusGet == 0;
                if(statusNotError) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                if(statusNotZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(statusZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // Example: status 5 makes statusNotError and statusNotZero true, so mboundView1
                // shows the first text while mboundView4 and mboundView5 are hidden. Status -1
                // shows mboundView1 with the second text and also shows mboundView4. Status 0
                // shows only mboundView5.
                statusText = statusNotError ? "\u5347\u7ea7\u4e2d" : "\u5347\u7ea7\u5931\u8d25";
                // read viewModel.status.get() != 0 ? View.VISIBLE : View.GONE
                statusNotZeroVisibility = ((statusNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.status.get() == 0 ? View.VISIBLE : View.GONE
                statusZeroVisibility = ((statusZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.status.get() != -1 ? View.GONE : View.VISIBLE
                statusNotErrorVisibility = ((statusNotError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Click commands and the toolbar model are re-applied under the same mask they were read
        // under, so they change only on view-model replacement or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            // Both upgrade views share one command; the back command goes to mboundView4 and
            // mboundView9.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelUpgradeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelUpgradeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelBackOnClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelBackOnClick);

            // Hands the toolbar model to the included binding before its own bindings run at the
            // end of this method.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, versionText);
        }
        // mboundView7's visibility follows isNewVersion here, while its text follows the version
        // group, so the latest-version text is visible only when isNewVersion is true.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeHintGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, latestVersionText);
        }
        // All three status-driven visibilities and the status text are written together so they
        // never disagree for one status value.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setVisibility(statusNotZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusText);
            this.mboundView4.setVisibility(statusNotErrorVisibility);
            this.mboundView5.setVisibility(statusZeroVisibility);
        }
        // Runs on every pass, even with no value bits set, so toolbar-only changes (bit 0x1) still
        // reach the included layout.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
