/*
 * Binds a MyDeviceViewModel to a fixed tree of nineteen view slots: text labels, an image, three
 * IOSSwitchButton switches, clickable rows and cards, and an included toolbar binding. Setting the
 * view model, or a change in any of eleven observed objects, sets a bit in mDirtyFlags, and the
 * base class then schedules executeBindings. That method copies and clears the bits, reads only
 * the view-model values those bits cover, and derives texts, visibilities and switch states from
 * the device's connection status, battery, storage and version. It then writes these to the views.
 * The toolbar is invalidated, given the lifecycle owner and executed together with this binding,
 * and it receives the page's toolbar view model.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.R;
import com.lorririx.app.bean.DeviceBean;
import com.lorririx.app.ui.my_device.MyDeviceViewModel;
import com.lorririx.app.utils.DataCleanManager;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.binding.iosswitchbutton.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding {

    /**
     * Describes the nineteen binding slots: slot 0, the root, includes layout_toolbar, and its
     * binding is stored in slot 18, so mapBindings creates a nested LayoutToolbarBinding there
     * instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Being null means no extra views are looked up by id, so every view field below comes from a
     * numbered slot of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the value of viewModel.deviceName.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the version text, which is empty while the connection status is below 2.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows upgradeHint and is visible only while isNewVersion is true.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * An image whose visibility follows isNewVersion, together with mboundView11.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * A switch whose checked state follows isHidden and whose checks go to hiddenClick. It is
     * disabled while there is no device or the status is 0.
     */
    @NonNull
    private final com.lorririx.lib.view.IOSSwitchButton mboundView13;
    /**
     * A switch that follows isPrivacy, sends its checks to privateClick, and uses the same disable
     * rule as mboundView13.
     */
    @NonNull
    private final com.lorririx.lib.view.IOSSwitchButton mboundView14;
    /**
     * Clicking this row runs helpClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Clicking this row runs unbindClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Clicking this card runs the view model's backOnClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView17;
    /**
     * Shows the battery display text, which is "0%" unless the connection status is above 2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Clicking this card runs connectClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * Shows one of two fixed labels, chosen by whether the connection status is below 2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clicking this row runs audioClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * This storage row is visible only when free storage is positive.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows the free storage formatted by DataCleanManager.getFormatSize.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * A switch that follows isClear, sends its checks to clearClick, and is disabled under the
     * same rule as the other two switches.
     */
    @NonNull
    private final com.lorririx.lib.view.IOSSwitchButton mboundView8;
    /**
     * A version row whose visibility follows versionCheckHidden and whose clicks run versionClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root view and fills a nineteen-entry array using sIncludes, and the
     * private constructor then takes each view from that array.
     */
    public ActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of locally observed objects, matching localFieldIds 0 to 10 in
        // onFieldChange. bindings[18] is the toolbar binding created for the include.
        super(bindingComponent, root, 11
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field, so the tag that
        // mapBindings used to find it is no longer needed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.lorririx.lib.view.IOSSwitchButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.lorririx.lib.view.IOSSwitchButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.cardview.widget.CardView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.lorririx.lib.view.IOSSwitchButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value. invalidateAll replaces
        // it with 0x1000 and requests the first bind, and every block in executeBindings runs on
        // that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.my_device.MyDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 6 changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIsHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceGet((com.lorririx.app.bean.DeviceBean) object, fieldId);
            case 7 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelVersionCheckHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelUpgradeHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
        }
        // An unknown id marks nothing and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean> ViewModelDevice, int fieldId) {
        // Only fieldId 0 counts. That is the id an observable sends when it reports a change of
        // itself as a whole, as ObservableField.set does. A notice naming one specific property
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClear(androidx.databinding.ObservableBoolean ViewModelIsClear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivacy(androidx.databinding.ObservableBoolean ViewModelIsPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHidden(androidx.databinding.ObservableBoolean ViewModelIsHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(com.lorririx.app.bean.DeviceBean ViewModelDeviceGet, int fieldId) {
        // For the DeviceBean, only whole-object notices set 0x40. A notice naming a single
        // property of the bean does not trigger a rebind from here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x80 lies outside every block mask in executeBindings, so a toolbar change only
        // schedules a pass. The toolbar's own views are refreshed by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewVersion(androidx.databinding.ObservableBoolean ViewModelIsNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionCheckHidden(androidx.databinding.ObservableBoolean ViewModelVersionCheckHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeHint(com.lorririx.lib.bean.ObservableString ViewModelUpgradeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and every later read uses this local.
        MyDeviceViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelVersionClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Void> viewModelConnectClick = null;
        BindingCommand<Boolean> viewModelClearClick = null;
        BindingCommand<Void> viewModelHelpClick = null;
        BindingCommand<Boolean> viewModelPrivateClick = null;
        BindingCommand<Boolean> viewModelHiddenClick = null;
        BindingCommand<Void> viewModelUnbindClick = null;
        BindingCommand viewModelBackOnClick = null;
        BindingCommand<Void> viewModelAudioClick = null;
        ObservableField<DeviceBean> viewModelDevice = null;
        DeviceBean viewModelDeviceGet = null;
        int viewModelDeviceConnectStatus = 0;
        boolean viewModelDeviceConnectStatusAbove2 = false;
        boolean viewModelDeviceConnectStatusBelow2 = false;
        String viewModelDeviceConnectText = null;
        boolean viewModelDeviceGetIsNull = false;
        String viewModelDeviceFreeStorageText = null;
        int viewModelDeviceFreeStorageVisibility = 0;
        boolean viewModelIsClearGet = false;
        String viewModelDeviceNameGet = null;
        boolean viewModelIsPrivacyGet = false;
        int viewModelNavigationBarHeightGet = 0;
        boolean viewModelIsHiddenGet = false;
        ObservableBoolean viewModelIsNewVersion = null;
        boolean viewModelIsNewVersionGet = false;
        int viewModelIsNewVersionVisibility = 0;
        int viewModelVersionCheckVisibility = 0;
        String viewModelUpgradeHintGet = null;

        // 0x1f7f covers every stored bit except the toolbar bit 0x80. Without one of them, all
        // locals keep their defaults, and the write blocks, which test the same bits, write
        // nothing.
        if ((dirtyFlags & 0x1f7fL) != 0) {

            // The commands and the toolbar view model are plain members rather than observables,
            // so they are re-read only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionClick
                        viewModelVersionClick = viewModel.getVersionClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.connectClick
                        viewModelConnectClick = viewModel.getConnectClick();
                        // read viewModel.clearClick
                        viewModelClearClick = viewModel.getClearClick();
                        // read viewModel.helpClick
                        viewModelHelpClick = viewModel.getHelpClick();
                        // read viewModel.privateClick
                        viewModelPrivateClick = viewModel.getPrivateClick();
                        // read viewModel.hiddenClick
                        viewModelHiddenClick = viewModel.getHiddenClick();
                        // read viewModel.unbindClick
                        viewModelUnbindClick = viewModel.getUnbindClick();
                        // read viewModel.backOnClick
                        viewModelBackOnClick = viewModel.backOnClick;
                        // read viewModel.audioClick
                        viewModelAudioClick = viewModel.getAudioClick();
                    }
            }
            // This mask combines the device field, the DeviceBean, isNewVersion, the view model
            // and full invalidation. isNewVersion belongs here because the version text, which
            // depends on it, is decided under this mask.
            if ((dirtyFlags & 0x1941L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // Moves listener id 0 onto the current ObservableField, or drops it when null,
                    // so a later set() on the field arrives as localFieldId 0.
                    updateRegistration(0, viewModelDevice);

                    if (viewModelDevice != null) {
                        // read viewModel.device.get()
                        viewModelDeviceGet = viewModelDevice.get();
                    }
                    // Registers the DeviceBean value itself under id 6, so a whole-object change
                    // of the current device sets 0x40.
                    updateRegistration(6, viewModelDeviceGet);
                // A null device leaves connectStatus at 0, which counts as below 2 in every test
                // that follows.
                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().connectStatus
                    viewModelDeviceConnectStatus = viewModelDeviceGet.getConnectStatus();
                }

                // Records 0x40000000 when the status is above 2, which means battery text is
                // needed, and 0x20000000 otherwise. For example, status 3 gives 0x40000000 and
                // status 2 gives 0x20000000.
                if ((dirtyFlags & 0x1841L) != 0) {
                    // read viewModel.device.get().connectStatus > 2
                    viewModelDeviceConnectStatusAbove2 = viewModelDeviceConnectStatus > 2;
                    if(viewModelDeviceConnectStatusAbove2) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read viewModel.device.get().connectStatus < 2
                viewModelDeviceConnectStatusBelow2 = viewModelDeviceConnectStatus < 2;
                // Status below 2 records 0x400000, and status 2 or more records 0x200000. The
                // 0x200000 bit triggers the version text block further down. For example, status 2
                // builds a version text, while status 1 ends with an empty one.
                if((dirtyFlags & 0x1941L) != 0) {
                    if(viewModelDeviceConnectStatusBelow2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1841L) != 0) {
                    if(viewModelDeviceConnectStatusBelow2) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // The connection label is needed only by mboundView4, which is written under this
                // same mask.
                if ((dirtyFlags & 0x1841L) != 0) {
                    // read viewModel.device.get().connectStatus < 2 ? "去连接" : "已连接"
                    viewModelDeviceConnectText = viewModelDeviceConnectStatusBelow2 ? "\u53bb\u8fde\u63a5" : "\u5df2\u8fde\u63a5";

                    // read viewModel.device.get() == null
                    viewModelDeviceGetIsNull = viewModelDeviceGet == null;
                    // 0x800000 marks a non-null device. The later status-0 test requires this bit,
                    // so a status of 0 disables the switches only for a device that exists, and a
                    // null device is covered by the null check.
                    if(viewModelDeviceGetIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }

                    // Both values default to 0, so a null device gives a free storage of 0 and the
                    // row is hidden.
                    long viewModelDeviceStorage = 0;
                    long viewModelDeviceAllStorage = 0;
                    if (viewModelDeviceGet != null) {
                        // read viewModel.device.get().storage
                        viewModelDeviceStorage = viewModelDeviceGet.getStorage();
                        // read viewModel.device.get().allStorage
                        viewModelDeviceAllStorage = viewModelDeviceGet.getAllStorage();
                    }

                    // read (viewModel.device.get().allStorage - viewModel.device.get().storage)
                    long viewModelDeviceFreeStorage = viewModelDeviceAllStorage - viewModelDeviceStorage;
                    // read DataCleanManager.getFormatSize(viewModel.device.get().allStorage - viewModel.device.get().storage)
                    viewModelDeviceFreeStorageText = DataCleanManager.getFormatSize(viewModelDeviceFreeStorage);

                    // read (viewModel.device.get().allStorage - viewModel.device.get().storage) > 0
                    boolean viewModelDeviceHasFreeStorage = viewModelDeviceFreeStorage > 0;
                    // For example, allStorage 64000 and storage 16000 give free 48000, which is
                    // positive, so the row shows the formatted 48000. If storage equals or exceeds
                    // allStorage, the result is 0 or negative and the row is GONE.
                    if(viewModelDeviceHasFreeStorage) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }

                    // read ((viewModel.device.get().allStorage - viewModel.device.get().storage) > 0) ? View.VISIBLE : View.GONE
                    viewModelDeviceFreeStorageVisibility = viewModelDeviceHasFreeStorage ? View.VISIBLE : View.GONE;
                }
            }
            // isClear is re-read when its own bit, the view model or full invalidation is set. The
            // blocks below follow the same pattern, each with its own bit.
            if ((dirtyFlags & 0x1802L) != 0) {
                    ObservableBoolean viewModelIsClear = null;
                    if (viewModel != null) {
                        // read viewModel.isClear
                        viewModelIsClear = viewModel.isClear();
                    }
                    // Listener id 1 follows the current isClear, so set() on it marks 0x2.
                    updateRegistration(1, viewModelIsClear);

                    if (viewModelIsClear != null) {
                        // read viewModel.isClear.get()
                        viewModelIsClearGet = viewModelIsClear.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    ObservableField<String> viewModelDeviceName = null;
                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Listener id 2 follows deviceName. A null field leaves the text null.
                    updateRegistration(2, viewModelDeviceName);

                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    ObservableBoolean viewModelIsPrivacy = null;
                    if (viewModel != null) {
                        // read viewModel.isPrivacy
                        viewModelIsPrivacy = viewModel.isPrivacy();
                    }
                    // Listener id 3 follows isPrivacy. A null observable leaves the switch
                    // unchecked.
                    updateRegistration(3, viewModelIsPrivacy);

                    if (viewModelIsPrivacy != null) {
                        // read viewModel.isPrivacy.get()
                        viewModelIsPrivacyGet = viewModelIsPrivacy.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    ObservableInt viewModelNavigationBarHeight = null;
                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // Listener id 4 follows navigationBarHeight, which becomes the root's bottom
                    // padding. A null observable gives padding 0.
                    updateRegistration(4, viewModelNavigationBarHeight);

                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    ObservableBoolean viewModelIsHidden = null;
                    if (viewModel != null) {
                        // read viewModel.isHidden
                        viewModelIsHidden = viewModel.isHidden();
                    }
                    // Listener id 5 follows isHidden for the switch mboundView13.
                    updateRegistration(5, viewModelIsHidden);

                    if (viewModelIsHidden != null) {
                        // read viewModel.isHidden.get()
                        viewModelIsHiddenGet = viewModelIsHidden.get();
                    }
            }
            // Records 0x4000 or 0x2000 from isNewVersion. When the status-2-or-more branch
            // (0x200000) was already taken, it also records 0x40000 or 0x20000.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNewVersion
                        viewModelIsNewVersion = viewModel.isNewVersion();
                    }
                    updateRegistration(8, viewModelIsNewVersion);

                    if (viewModelIsNewVersion != null) {
                        // read viewModel.isNewVersion.get()
                        viewModelIsNewVersionGet = viewModelIsNewVersion.get();
                    }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelIsNewVersionGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if(viewModelIsNewVersionGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.isNewVersion.get() ? View.VISIBLE : View.GONE
                viewModelIsNewVersionVisibility = viewModelIsNewVersionGet ? View.VISIBLE : View.GONE;
            }
            // A null versionCheckHidden is treated as false, so the version row stays VISIBLE. A
            // value of true hides the row with GONE.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    ObservableBoolean viewModelVersionCheckHidden = null;
                    if (viewModel != null) {
                        // read viewModel.versionCheckHidden
                        viewModelVersionCheckHidden = viewModel.getVersionCheckHidden();
                    }
                    updateRegistration(9, viewModelVersionCheckHidden);

                    // read !viewModel.versionCheckHidden.get()
                    boolean viewModelVersionCheckShown = !(viewModelVersionCheckHidden != null ? viewModelVersionCheckHidden.get() : false);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelVersionCheckShown) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read (!viewModel.versionCheckHidden.get()) ? View.VISIBLE : View.GONE
                viewModelVersionCheckVisibility = viewModelVersionCheckShown ? View.VISIBLE : View.GONE;
            }
            // Listener id 10 follows upgradeHint, and its current string goes to mboundView11.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    ObservableString viewModelUpgradeHint = null;
                    if (viewModel != null) {
                        // read viewModel.upgradeHint
                        viewModelUpgradeHint = viewModel.getUpgradeHint();
                    }
                    updateRegistration(10, viewModelUpgradeHint);

                    if (viewModelUpgradeHint != null) {
                        // read viewModel.upgradeHint.get()
                        viewModelUpgradeHintGet = viewModelUpgradeHint.get();
                    }
            }
        }

        // read viewModel.device.get().connectStatus == 0, only needed when the device is not null
        boolean viewModelDeviceDisconnected = (dirtyFlags & 0x800000L) != 0 && viewModelDeviceConnectStatus == 0;
        // The battery and version values start empty and are filled only by the branch bits
        // recorded above.
        int viewModelDeviceBattery = 0;
        boolean viewModelDeviceCharging = false;
        String viewModelDeviceVersionText = null;
        // Runs only when this pass recorded status above 2 (battery) or status 2 or more
        // (version). The device is read again so the block has its own DeviceBean reference.
        if ((dirtyFlags & 0x40200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Re-registering the same objects under ids 0 and 6 leaves their listeners in
                // place.
                updateRegistration(0, viewModelDevice);

                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
                updateRegistration(6, viewModelDeviceGet);

            // Battery 110 records 0x100000 and the text becomes a fixed label. Any other value
            // records 0x80000 and becomes a percentage, for example 85 gives "85%".
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().battery
                    viewModelDeviceBattery = viewModelDeviceGet.getBattery();
                }

                // read viewModel.device.get().battery == 110
                viewModelDeviceCharging = viewModelDeviceBattery == 110;
                if(viewModelDeviceCharging) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // isNewVersion is read again because this block can run without the isNewVersion
            // block. For example, a change only to the DeviceBean (0x40) skips that block, and
            // isNewVersionGet would otherwise stay false. The text is ver prefixed by a fixed
            // label when isNewVersion is true and by "V" otherwise: ver "1.0.3" with isNewVersion
            // false gives "V1.0.3".
            if ((dirtyFlags & 0x200000L) != 0) {
                String viewModelDeviceVer = null;
                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().ver
                    viewModelDeviceVer = viewModelDeviceGet.getVer();
                }

                if (viewModel != null) {
                    // read viewModel.isNewVersion
                    viewModelIsNewVersion = viewModel.isNewVersion();
                }
                updateRegistration(8, viewModelIsNewVersion);

                if (viewModelIsNewVersion != null) {
                    // read viewModel.isNewVersion.get()
                    viewModelIsNewVersionGet = viewModelIsNewVersion.get();
                }
                // These branch bits repeat what the isNewVersion block records, so later tests see
                // the same choice.
                if ((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelIsNewVersionGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if(viewModelIsNewVersionGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read (viewModel.isNewVersion.get() ? "当前版本:V" : "V") + viewModel.device.get().ver
                viewModelDeviceVersionText = (viewModelIsNewVersionGet ? "\u5f53\u524d\u7248\u672c:V" : "V") + viewModelDeviceVer;
            }
        }
        // Status below 2 replaces the version text with an empty string, while status 2 or more
        // keeps the built text. Outside the mask the text is null, but mboundView10 is not written
        // then.
        if ((dirtyFlags & 0x1941L) != 0) {
            // no version text while the device is not connected
            if (viewModelDeviceConnectStatusBelow2) {
                viewModelDeviceVersionText = "";
            }
        }
        else {
            viewModelDeviceVersionText = null;
        }

        // read viewModel.device.get() == null || viewModel.device.get().connectStatus == 0
        boolean viewModelDeviceSwitchDisabled = (dirtyFlags & 0x1841L) != 0 && (viewModelDeviceGetIsNull || viewModelDeviceDisconnected);

        String viewModelDeviceBatteryText = null;
        // Only the non-110 branch builds the percentage text.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read viewModel.device.get().battery + "%"
            viewModelDeviceBatteryText = viewModelDeviceBattery + "%";
        }
        // Without the above-2 branch no battery value was read, so the text is reset to null.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModelDeviceCharging) {
                viewModelDeviceBatteryText = "\u5145\u7535\u4e2d";
            }
        }
        else {
            viewModelDeviceBatteryText = null;
        }

        String viewModelDeviceBatteryDisplay = null;
        // Status above 2 shows the battery text. Anything else shows "0%": status 2 with battery
        // 70 gives "0%", and status 3 with battery 70 gives "70%".
        if ((dirtyFlags & 0x1841L) != 0) {
            // read viewModel.device.get().connectStatus > 2 ? battery text : "0%"
            viewModelDeviceBatteryDisplay = viewModelDeviceConnectStatusAbove2 ? viewModelDeviceBatteryText : "0%";
        }
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        // The root's bottom padding has just been set from navigationBarHeight. The device name
        // text is written only when deviceName or the view model changes.
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceNameGet);
        }
        // The version text is written whenever connection status, device or isNewVersion may have
        // changed.
        if ((dirtyFlags & 0x1941L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, viewModelDeviceVersionText);
        }
        // Writes the upgrade hint text. The write below toggles its visibility independently.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, viewModelUpgradeHintGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(viewModelIsNewVersionVisibility);
            this.mboundView12.setVisibility(viewModelIsNewVersionVisibility);
        }
        // Click and check commands are attached only when the view model is replaced. With a null
        // view model they receive null. The toolbar receives the page's toolbar view model here.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            ViewAdapter.setCheckCommand(this.mboundView13, viewModelHiddenClick);
            ViewAdapter.setCheckCommand(this.mboundView14, viewModelPrivateClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelHelpClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelUnbindClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelBackOnClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelConnectClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelAudioClick);
            ViewAdapter.setCheckCommand(this.mboundView8, viewModelClearClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelVersionClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The checked state of mboundView13 follows isHidden.
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            ViewAdapter.setCheck(this.mboundView13, viewModelIsHiddenGet);
        }
        // The three switches are disabled when the device is null or its status is exactly 0.
        // Status 1 leaves them enabled even though the connection label already shows its below-2
        // text. In the same pass the battery display, connection label and storage row are
        // written.
        if ((dirtyFlags & 0x1841L) != 0) {
            // api target 1

            ViewAdapter.setDisable(this.mboundView13, viewModelDeviceSwitchDisabled);
            ViewAdapter.setDisable(this.mboundView14, viewModelDeviceSwitchDisabled);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceBatteryDisplay);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDeviceConnectText);
            this.mboundView6.setVisibility(viewModelDeviceFreeStorageVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelDeviceFreeStorageText);
            ViewAdapter.setDisable(this.mboundView8, viewModelDeviceSwitchDisabled);
        }
        // The checked state of mboundView14 follows isPrivacy.
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            ViewAdapter.setCheck(this.mboundView14, viewModelIsPrivacyGet);
        }
        // The checked state of mboundView8 follows isClear.
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            ViewAdapter.setCheck(this.mboundView8, viewModelIsClearGet);
        }
        // The version row's visibility follows versionCheckHidden.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(viewModelVersionCheckVisibility);
        }
        // Runs the toolbar's pending bindings in the same pass, after it has received its view
        // model above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
