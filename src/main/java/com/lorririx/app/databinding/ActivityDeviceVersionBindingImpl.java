/*
 * Binds a device-version screen's views to a DeviceVersionViewModel, keeping texts, visibilities,
 * bottom padding and click handlers in step with the model's observable fields. The constructor
 * takes fifteen views and an included toolbar binding from the inflated layout, then marks
 * everything dirty. After that, setViewModel and the listener callbacks routed through
 * onFieldChange set bits in the shared mDirtyFlags word and request a rebind. executeBindings, run
 * later by the base class, snapshots and clears those bits, re-reads only the model fields whose
 * bits are set, re-registers listeners on them and writes the results to the views before running
 * the toolbar's bindings. After construction, every change to mDirtyFlags is made while holding
 * the binding's own monitor.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class ActivityDeviceVersionBindingImpl extends ActivityDeviceVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the view count passed to mapBindings. Slot 0, the root, contains the
        // toolbar include, whose binding lands at index 15 and is inflated from layout_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] { R.layout.layout_toolbar});
        // With no id table, mapBindings locates bound views only through their tags and the
        // include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the device firmware text built from viewModel.device.get().ver.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Card that receives startUpgradeClick; it is visible only while isNewVersion reads true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Card that receives restartUpgradeClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Card that receives restartDownloadClick; it is VISIBLE only when downloadStatus equals 1.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityDeviceVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 16-element array indexed by each
        // view's binding index. The private constructor then casts each element to its known view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, matching registration ids 0 through 9 used
        // by updateRegistration and onFieldChange. The toolbar binding is taken from slot 15,
        // which the include table filled.
        super(bindingComponent, root, 10
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after capture removes the marker mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the toolbar as a contained binding of this one, so it is rebound together with
        // this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last so every view field and the toolbar are assigned before the first rebind is
        // requested. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 11 (0x800) is enough for a full refresh because every mask tested
                // in executeBindings includes 0x800. This one bit therefore forces every value to
                // be re-read and every view to be rewritten.
                mDirtyFlags = 0x800L;
        }
        // The toolbar keeps its own dirty word, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a set bit in this word or pending work in the included
            // toolbar. Either one answers true.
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
        // Only variable id 6 is accepted. Any other id, including one whose object is null, leaves
        // the binding untouched and returns false so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.device_version.DeviceVersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.device_version.DeviceVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 (0x400) is in every mask tested by executeBindings, so a new model, null
            // included, triggers a full re-read. With null, every model read is skipped and
            // defaults win: both version texts end in the literal "null", page reads 0 so only
            // view 9 shows, isNewVersion reads false so view 11 shows and views 12 to 14 hide,
            // view 8 hides, padding is 0, and all click commands are null.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding that its @Bindable viewModel property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each slot sets
        // the bit 1 << slot in mDirtyFlags; for example, slot 6 (upgradeHint) sets 0x40. A true
        // result tells the base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceGet((com.lorririx.app.bean.DeviceBean) object, fieldId);
            case 4 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelUpgradeHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelVersionHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelUpgradingHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean> ViewModelDevice, int fieldId) {
        // Only field id 0, the whole-object change, marks the device field dirty. A notification
        // carrying any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadStatus(androidx.databinding.ObservableInt ViewModelDownloadStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(com.lorririx.app.bean.DeviceBean ViewModelDeviceGet, int fieldId) {
        // For the DeviceBean itself, only a whole-object notification counts. A notification for a
        // single property id is ignored, so the firmware text refreshes only when the bean reports
        // id 0 or the device field is replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewVersion(androidx.databinding.ObservableBoolean ViewModelIsNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeHint(com.lorririx.lib.bean.ObservableString ViewModelUpgradeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionHint(com.lorririx.lib.bean.ObservableString ViewModelVersionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradingHint(com.lorririx.lib.bean.ObservableString ViewModelUpgradingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while this pass runs sets a
        // fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGet = 0;
        java.lang.String stringFormatViewModelDeviceGetVerAndroidComStormAppBR0 = null;
        // Read once so the whole pass works from one model reference, even if mViewModel is
        // replaced meanwhile.
        com.lorririx.app.ui.device_version.DeviceVersionViewModel viewModel = mViewModel;
        int viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetViewViewVISIBLEViewViewGONE = 0;
        androidx.databinding.ObservableInt viewModelDownloadStatus = null;
        java.lang.String viewModelVersionHintGet = null;
        boolean viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion = false;
        com.lorririx.lib.bean.ObservableString viewModelUpgradingHint = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPage3ViewViewVISIBLE = 0;
        boolean viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero1 = false;
        com.lorririx.app.bean.DeviceBean viewModelDeviceGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPage0ViewViewVISIBLEViewViewGONE = 0;
        java.lang.String stringFormatViewModelVersionHintVerAndroidComStormAppBR5 = null;
        java.lang.String viewModelUpgradingHintGet = null;
        boolean viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt2 = false;
        int navigationBarHeightGetAndroidxDatabindingViewDataBindingSafeUnbox = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelStartUpgradeClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionViewViewGONEViewViewVISIBLE = 0;
        androidx.databinding.ObservableInt navigationBarHeight = null;
        com.lorririx.lib.bean.ObservableString viewModelVersionHint = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1ViewViewVISIBLEViewViewGONE = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelRestartDownloadClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPage2ViewViewVISIBLE = 0;
        androidx.databinding.ObservableInt viewModelPage = null;
        androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean> viewModelDevice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetJavaLangIntegerVInt1 = false;
        com.lorririx.lib.bean.ObservableString viewModelUpgradeHint = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1 = false;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelRestartUpgradeClick = null;
        boolean viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt1 = false;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelUpgradeHintGet = null;
        androidx.databinding.ObservableBoolean viewModelIsNewVersion = null;
        java.lang.String stringFormatViewModelVersionHintVerAndroidComStormAppBR3 = null;
        java.lang.String viewModelDeviceVer = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPage1ViewViewVISIBLE = 0;

        // 0xfef covers flags 0 to 11 except flag 4 (toolbar), so any model-related bit enters the
        // read phase. Each inner block then tests its own field bit plus flags 10 and 11.
        if ((dirtyFlags & 0xfefL) != 0) {


                // 0xc09 = flag 0 (device field replaced) | flag 3 (DeviceBean notified) | flags 10
                // and 11. For example, if device.get() returns null, viewModelDeviceVer stays null
                // and the text becomes the fixed prefix followed by "null".
                if ((dirtyFlags & 0xc09L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.device
                            viewModelDevice = viewModel.getDevice();
                        }
                        // Registering on every pass moves slot 0's listener to the current
                        // ObservableField; registering null drops the previous listener.
                        updateRegistration(0, viewModelDevice);


                        if (viewModelDevice != null) {
                            // read viewModel.device.get()
                            viewModelDeviceGet = viewModelDevice.get();
                        }
                        // Slot 3 watches the bean held inside the field, so when the field's value
                        // is replaced, this listener is re-targeted on the next pass.
                        updateRegistration(3, viewModelDeviceGet);


                        if (viewModelDeviceGet != null) {
                            // read viewModel.device.get().ver
                            viewModelDeviceVer = viewModelDeviceGet.getVer();
                        }


                        // read ("固件版本 ：V") + (viewModel.device.get().ver)
                        stringFormatViewModelDeviceGetVerAndroidComStormAppBR0 = ("固件版本 ：V") + (viewModelDeviceVer);
                }
                // 0xc00 is only flags 10 and 11. The click commands and toolbar model are read
                // without any listener, so they refresh only on a new model or a full
                // invalidation.
                if ((dirtyFlags & 0xc00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.restartUpgradeClick
                            viewModelRestartUpgradeClick = viewModel.getRestartUpgradeClick();
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                            // read viewModel.restartDownloadClick
                            viewModelRestartDownloadClick = viewModel.getRestartDownloadClick();
                            // read viewModel.startUpgradeClick
                            viewModelStartUpgradeClick = viewModel.getStartUpgradeClick();
                        }
                }
                // safeUnbox turns a missing ObservableInt into 0. A null model or field therefore
                // leaves view 8 GONE, and only status 1 shows it; for example, status 2 also hides
                // it.
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.downloadStatus
                            viewModelDownloadStatus = viewModel.getDownloadStatus();
                        }
                        updateRegistration(1, viewModelDownloadStatus);


                        // read viewModel.downloadStatus.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadStatus != null ? viewModelDownloadStatus.get() : null);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadStatus.get()) == 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetJavaLangIntegerVInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGet) == (1);
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetJavaLangIntegerVInt1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadStatus.get()) == 1 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetViewViewVISIBLEViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetJavaLangIntegerVInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        // A null model or field leaves the height at its default 0.
                        if (viewModel != null) {
                            // read viewModel.navigationBarHeight
                            navigationBarHeight = viewModel.navigationBarHeight;
                        }
                        updateRegistration(2, navigationBarHeight);


                        if (navigationBarHeight != null) {
                            // read viewModel.navigationBarHeight.get()
                            navigationBarHeightGetAndroidxDatabindingViewDataBindingSafeUnbox = navigationBarHeight.get();
                        }
                }
                // One boolean drives two opposite visibilities: true shows views 12, 13 and 14 and
                // hides view 11, and false does the reverse. A null model or field reads as false.
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNewVersion
                            viewModelIsNewVersion = viewModel.isNewVersion();
                        }
                        updateRegistration(5, viewModelIsNewVersion);


                        if (viewModelIsNewVersion != null) {
                            // read viewModel.isNewVersion.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1 = viewModelIsNewVersion.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNewVersion.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion = androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1;
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNewVersion.get()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionViewViewGONEViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNewVersion.get()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1ViewViewVISIBLEViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.upgradeHint
                            viewModelUpgradeHint = viewModel.getUpgradeHint();
                        }
                        updateRegistration(6, viewModelUpgradeHint);


                        if (viewModelUpgradeHint != null) {
                            // read viewModel.upgradeHint.get()
                            viewModelUpgradeHintGet = viewModelUpgradeHint.get();
                        }
                }
                // Each page number from 0 to 3 shows one of four containers: 0 shows view 9, 1
                // shows view 5, 2 shows view 1 and 3 shows view 3. For example, page 2 makes only
                // the == 2 test true, so view 1 is VISIBLE and views 3, 5 and 9 are GONE. Any
                // other value, such as 4, hides all four.
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.page
                            viewModelPage = viewModel.getPage();
                        }
                        updateRegistration(7, viewModelPage);


                        if (viewModelPage != null) {
                            // read viewModel.page.get()
                            viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox = viewModelPage.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 0
                        viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero = (viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox) == (0);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 3
                        viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero1 = (viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox) == (3);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 2
                        viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt2 = (viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox) == (2);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 1
                        viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt1 = (viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnbox) == (1);
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt2) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 0 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPage0ViewViewVISIBLEViewViewGONE = ((viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 3 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPage3ViewViewVISIBLE = ((viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVIntZero1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 1 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPage1ViewViewVISIBLE = ((viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.page.get()) == 2 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPage2ViewViewVISIBLE = ((viewModelPageGetAndroidxDatabindingViewDataBindingSafeUnboxJavaLangStringVInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd00 = flag 8 plus flags 10 and 11. The same hint string feeds two texts with
                // different fixed prefixes, and a null hint yields each prefix followed by "null".
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionHint
                            viewModelVersionHint = viewModel.getVersionHint();
                        }
                        updateRegistration(8, viewModelVersionHint);


                        if (viewModelVersionHint != null) {
                            // read viewModel.versionHint.get()
                            viewModelVersionHintGet = viewModelVersionHint.get();
                        }


                        // read ("最新版本:V") + (viewModel.versionHint.get())
                        stringFormatViewModelVersionHintVerAndroidComStormAppBR3 = ("最新版本:V") + (viewModelVersionHintGet);

                        // read ("固件版本 ：V") + (viewModel.versionHint.get())
                        stringFormatViewModelVersionHintVerAndroidComStormAppBR5 = ("固件版本 ：V") + (viewModelVersionHintGet);
                }
                // 0xe00 = flag 9 plus flags 10 and 11. This text has no prefix, so a null field
                // passes null straight to the TextView.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.upgradingHint
                            viewModelUpgradingHint = viewModel.getUpgradingHint();
                        }
                        updateRegistration(9, viewModelUpgradingHint);


                        if (viewModelUpgradingHint != null) {
                            // read viewModel.upgradingHint.get()
                            viewModelUpgradingHintGet = viewModelUpgradingHint.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {

            // The write phase repeats each read block's mask, so a view is touched only when one
            // of its inputs changed. Locals from skipped blocks keep their defaults and are never
            // written.
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersionViewViewGONEViewViewVISIBLE);
            this.mboundView12.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1ViewViewVISIBLEViewViewGONE);
            this.mboundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1ViewViewVISIBLEViewViewGONE);
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNewVersion1ViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xc09L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatViewModelDeviceGetVerAndroidComStormAppBR0);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Click commands are attached through the shared ViewAdapter helper. View 8 is the
            // same card whose visibility follows downloadStatus.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelStartUpgradeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelRestartUpgradeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelRestartDownloadClick);
            // The toolbar model is set here, before executeBindingsOn, so the toolbar binds it in
            // this same pass.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringFormatViewModelVersionHintVerAndroidComStormAppBR3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatViewModelVersionHintVerAndroidComStormAppBR5);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadStatusGetViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPage2ViewViewVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPage3ViewViewVISIBLE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPage1ViewViewVISIBLE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPage0ViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUpgradingHintGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUpgradeHintGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Keeps the root's content clear of the navigation bar by the model's reported height
            // in pixels as given.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, navigationBarHeightGetAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        // The toolbar's bindings run last, after its model has been handed over above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel.downloadStatus
        flag 2 (0x4L): viewModel.navigationBarHeight
        flag 3 (0x8L): viewModel.device.get()
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel.isNewVersion
        flag 6 (0x40L): viewModel.upgradeHint
        flag 7 (0x80L): viewModel.page
        flag 8 (0x100L): viewModel.versionHint
        flag 9 (0x200L): viewModel.upgradingHint
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.page.get() == 1 is false
        flag 13 (0x2000L): viewModel.page.get() == 1 is true
        flag 14 (0x4000L): !viewModel.isNewVersion.get() is false
        flag 15 (0x8000L): !viewModel.isNewVersion.get() is true
        flag 16 (0x10000L): viewModel.page.get() == 0 is false
        flag 17 (0x20000L): viewModel.page.get() == 0 is true
        flag 18 (0x40000L): viewModel.isNewVersion.get() is false
        flag 19 (0x80000L): viewModel.isNewVersion.get() is true
        flag 20 (0x100000L): viewModel.downloadStatus.get() == 1 is false
        flag 21 (0x200000L): viewModel.downloadStatus.get() == 1 is true
        flag 22 (0x400000L): viewModel.page.get() == 2 is false
        flag 23 (0x800000L): viewModel.page.get() == 2 is true
        flag 24 (0x1000000L): viewModel.page.get() == 3 is false
        flag 25 (0x2000000L): viewModel.page.get() == 3 is true
    flag mapping end*/
}
