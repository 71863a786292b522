/*
 * Turns changes in MainViewModel into view updates through a dirty-flag pass. setViewModel and the
 * observable callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears the flags, re-reads each dirty group from the view model,
 * and moves that group's listener onto the current observable. Only then does it write to the
 * views. Every group's mask is its own bit plus 0x300, so a new view model or a full rebind
 * refreshes all groups, while one field change refreshes just its own views.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

/**
 * Binds the home screen to MainViewModel: the status bar spacer and bottom padding, the connected
 * device's name and battery, the folder tabs, the sort menu, the multi-select bar with its count,
 * the drawer's user, VIP state and menu, and every click command. Bits 0x1 to 0x80 match local
 * fields 0 to 7 (navigationBarHeight, statusHeight, ble, tabs, chooseVisible, multipartSelect,
 * selectInputCount, user), 0x100 marks a new view model and 0x200 a full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null: mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings while it walks the view tree. A view whose id is listed lands in the
     * slot given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 are found by their binding tags; the views the activity reads by id alone
        // follow them.
        sViewsWithIds.put(R.id.alertUsePermission, 29);
        sViewsWithIds.put(R.id.inputFileList, 30);
        sViewsWithIds.put(R.id.empty, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Status-bar spacer whose height setWH sets from statusHeight.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the device name when connected, otherwise the text_no_connect string.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Battery text such as "80%", made visible only when connected.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Row shown while chooseVisible is true. It is also the chooseBgClick target.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Multi-select bar, VISIBLE only when multipartSelect is exactly 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Selected-count text, rebuilt on each selectInputCount change.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Avatar image loaded from the user's URL. It also runs avatarClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * User name: the nickname, or the phone number when the nickname is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * VIP status text. It also runs vipClick.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;

    /**
     * mapBindings walks root and returns 32 slots. Slots 0 to 28 are found by binding tag, and 29
     * to 31 by the ids in sViewsWithIds.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root DrawerLayout and slot 9 the TabLayout; both go to the superclass as
     * public fields, which is why there is no mboundView0 or mboundView9. Slots 29 to 31 likewise
     * become public fields.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed fields, 0 to 7, as listed in the class comment.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[29]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            );
        // The binding tags only served mapBindings, so each found view's tag is cleared for other
        // use. setRootTag below then links this binding to the root view.
        this.drawerLayout.setTag(null);
        this.layTab.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        setRootTag(root);
        // Queues a first pass with every group dirty, so it reads all values and registers the
        // view model's observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x200 is in every group mask, so it alone makes
                // the next pass redo everything, and older bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, e.g. a field change whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same one setViewModel announces through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so the caller learns the variable is not
        // part of this layout.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.main.MainViewModel ViewModel) {
        // Stored outside the lock. executeBindings copies mViewModel into a local once, so each
        // pass works with a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 sits in every group mask. The next pass therefore re-reads all fields and
            // click commands of the new model and re-registers its listeners, which drops those on
            // the old model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that its bindable viewModel property changed, before the
        // rebind request that follows.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each slot is
        // only ever registered with one observable type, so each cast matches. A true result tells
        // ViewDataBinding to rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStatusHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBle((androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean>) object, fieldId);
            case 3 :
                return onChangeViewModelTabs((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewModelChooseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMultipartSelect((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSelectInputCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // fieldId 0 is what an observable field reports when its whole value is set. That sets
        // this field's bit, here 0x1, and any other id is ignored. The seven helpers below follow
        // the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusHeight(androidx.databinding.ObservableInt ViewModelStatusHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the ObservableField holding the DeviceBean is registered, so a new set on that field is
     * what reaches this helper.
     */
    private boolean onChangeViewModelBle(androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean> ViewModelBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabs(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChooseVisible(androidx.databinding.ObservableBoolean ViewModelChooseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultipartSelect(androidx.databinding.ObservableInt ViewModelMultipartSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectInputCount(androidx.databinding.ObservableInt ViewModelSelectInputCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with ble, the UserResult inside is read, not observed. Bit 0x80 makes the avatar, name
     * and VIP text be re-read together.
     */
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and another rebind request, instead of being wiped when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or an observable is null. With
        // no view model, the device text falls back to text_no_connect and the battery reads "0%".
        // Both conditional rows are GONE, the user name is null and every click command is null.
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelInfoClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelConnectClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelAddClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSearchClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelFolderClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSearchMenuClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelChooseBgClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelMultipartClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelDescClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelAllClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelMovesClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelDelsClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelAvatarClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelVipClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelMyDevicesClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelOtgClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSettingClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSuggestClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelAboutClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelExitClick = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        int viewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableInt viewModelStatusHeight = null;
        int viewModelStatusHeightGet = 0;
        androidx.databinding.ObservableField<com.lorririx.app.bean.DeviceBean> viewModelBle = null;
        com.lorririx.app.bean.DeviceBean viewModelBleGet = null;
        boolean viewModelBleConnected = false;
        java.lang.String viewModelBleGetDeviceName = null;
        int viewModelBleGetBattery = 0;
        java.lang.String viewModelBleText = null;
        java.lang.String viewModelBleBatteryText = null;
        int viewModelBleConnectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelTabs = null;
        java.util.List<java.lang.String> viewModelTabsGet = null;
        androidx.databinding.ObservableBoolean viewModelChooseVisible = null;
        boolean viewModelChooseVisibleGet = false;
        int viewModelChooseVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelMultipartSelect = null;
        int viewModelMultipartSelectGet = 0;
        int viewModelMultipartSelectInt1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelSelectInputCount = null;
        int viewModelSelectInputCountGet = 0;
        java.lang.String viewModelSelectInputCountText = null;
        androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult> viewModelUser = null;
        com.altemex.server.bean.response.UserResult viewModelUserGet = null;
        java.lang.String viewModelUserGetAvatarUrl = null;
        java.lang.String viewModelUserGetNickName = null;
        java.lang.String viewModelUserGetPhoneNumber = null;
        java.lang.String viewModelUserName = null;
        int viewModelUserGetVipStatus = 0;
        java.lang.String viewModelUserVipText = null;
        // mViewModel is read once, so a concurrent setViewModel cannot mix two models within this
        // pass.
        com.lorririx.app.ui.main.MainViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9, the only bits the callbacks and setters set. With none of them
        // set, no group is read and no view is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group runs when its own bit, 0x100 or 0x200 is set. E.g. a statusHeight change
            // sets 0x2, which matches 0x302 but no other mask, so only the spacer is redone.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // updateRegistration attaches listener slot 0 to the current observable and
                    // detaches it from any earlier one. With a null view model it receives null
                    // and only detaches.
                    updateRegistration(0, viewModelNavigationBarHeight);


                    // A null observable keeps the height at 0.
                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusHeight
                        viewModelStatusHeight = viewModel.statusHeight;
                    }
                    updateRegistration(1, viewModelStatusHeight);


                    if (viewModelStatusHeight != null) {
                        // read viewModel.statusHeight.get()
                        viewModelStatusHeightGet = viewModelStatusHeight.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ble
                        viewModelBle = viewModel.getBle();
                    }
                    // Registration comes before the null checks, so a ble field holding no bean is
                    // still observed and a later set triggers a rebind.
                    updateRegistration(2, viewModelBle);


                    if (viewModelBle != null) {
                        // read viewModel.ble.get()
                        viewModelBleGet = viewModelBle.get();
                    }


                    // Only connectStatus 3 counts as connected. E.g. status 3, name "Rec-1",
                    // battery 80 gives "Rec-1" and a VISIBLE "80%". Status 2 with the same bean
                    // gives the text_no_connect string and a GONE battery view whose text is still
                    // "80%". A null bean gives that string and "0%".
                    if (viewModelBleGet != null) {
                        // read viewModel.ble.get().connectStatus == 3
                        viewModelBleConnected = (viewModelBleGet.getConnectStatus()) == (3);
                        // read viewModel.ble.get().deviceName
                        viewModelBleGetDeviceName = viewModelBleGet.getDeviceName();
                        // read viewModel.ble.get().battery
                        viewModelBleGetBattery = viewModelBleGet.getBattery();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelBleConnected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read connected ? viewModel.ble.get().deviceName : @string/text_no_connect
                    viewModelBleText = ((viewModelBleConnected) ? (viewModelBleGetDeviceName) : (mboundView5.getResources().getString(R.string.text_no_connect)));
                    // read (viewModel.ble.get().battery) + ("%")
                    viewModelBleBatteryText = (viewModelBleGetBattery) + ("%");
                    // read connected ? View.VISIBLE : View.GONE
                    viewModelBleConnectedViewVISIBLEViewGONE = ((viewModelBleConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list is passed as read, null included, to the library tab adapter on layTab.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabs
                        viewModelTabs = viewModel.getTabs();
                    }
                    updateRegistration(3, viewModelTabs);


                    if (viewModelTabs != null) {
                        // read viewModel.tabs.get()
                        viewModelTabsGet = viewModelTabs.get();
                    }
            }
            // True maps to VISIBLE; false or a null observable maps to GONE for mboundView12.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chooseVisible
                        viewModelChooseVisible = viewModel.getChooseVisible();
                    }
                    updateRegistration(4, viewModelChooseVisible);


                    if (viewModelChooseVisible != null) {
                        // read viewModel.chooseVisible.get()
                        viewModelChooseVisibleGet = viewModelChooseVisible.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelChooseVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.chooseVisible.get() ? View.VISIBLE : View.GONE
                    viewModelChooseVisibleViewVISIBLEViewGONE = ((viewModelChooseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a value of exactly 1 shows the multi-select bar. 0, 2 or a null observable give
            // GONE.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multipartSelect
                        viewModelMultipartSelect = viewModel.getMultipartSelect();
                    }
                    updateRegistration(5, viewModelMultipartSelect);


                    if (viewModelMultipartSelect != null) {
                        // read viewModel.multipartSelect.get()
                        viewModelMultipartSelectGet = viewModelMultipartSelect.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if((viewModelMultipartSelectGet) == (1)) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.multipartSelect.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelMultipartSelectInt1ViewVISIBLEViewGONE = (((viewModelMultipartSelectGet) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The count sits between two fixed string pieces. E.g. a count of 3 gives the first
            // piece, "3", then the second; a null observable puts 0 in the middle.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectInputCount
                        viewModelSelectInputCount = viewModel.getSelectInputCount();
                    }
                    updateRegistration(6, viewModelSelectInputCount);


                    if (viewModelSelectInputCount != null) {
                        // read viewModel.selectInputCount.get()
                        viewModelSelectInputCountGet = viewModelSelectInputCount.get();
                    }


                    // read ("已选") + (viewModel.selectInputCount.get()) + ("项")
                    viewModelSelectInputCountText = (("已选") + (viewModelSelectInputCountGet)) + ("项");
            }
            // All four user values are read in one group, so any new user object refreshes the
            // avatar, name and VIP text together.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateRegistration(7, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    // Without a user every value keeps its default: null URL, nickname and phone,
                    // and VIP status 0. The name falls back to the phone number when the nickname
                    // is null or empty. The VIP text takes its first string only for status
                    // exactly 1, so status 0 or 2 gets the second.
                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().getAvatarUrl()
                        viewModelUserGetAvatarUrl = viewModelUserGet.getAvatarUrl();
                        // read viewModel.user.get().getNickName()
                        viewModelUserGetNickName = viewModelUserGet.getNickName();
                        // read viewModel.user.get().getPhoneNumber()
                        viewModelUserGetPhoneNumber = viewModelUserGet.getPhoneNumber();
                        // read viewModel.user.get().getVipStatus()
                        viewModelUserGetVipStatus = viewModelUserGet.getVipStatus();
                    }


                    // read TextUtils.isEmpty(nickName) ? phoneNumber : nickName
                    viewModelUserName = ((android.text.TextUtils.isEmpty(viewModelUserGetNickName)) ? (viewModelUserGetPhoneNumber) : (viewModelUserGetNickName));
                    // read viewModel.user.get().getVipStatus() == 1 ? "VIP已激活" : "激活VIP"
                    viewModelUserVipText = (((viewModelUserGetVipStatus) == (1)) ? ("VIP已激活") : ("激活VIP"));
            }
            // Click commands hang off the view model itself, not an observable. Only a new model
            // (0x100) or a full rebind (0x200) re-reads them, so field changes never rebind
            // clicks.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoClick
                        viewModelInfoClick = viewModel.getInfoClick();
                        // read viewModel.connectClick
                        viewModelConnectClick = viewModel.getConnectClick();
                        // read viewModel.addClick
                        viewModelAddClick = viewModel.getAddClick();
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.getSearchClick();
                        // read viewModel.folderClick
                        viewModelFolderClick = viewModel.getFolderClick();
                        // read viewModel.searchMenuClick
                        viewModelSearchMenuClick = viewModel.getSearchMenuClick();
                        // read viewModel.chooseBgClick
                        viewModelChooseBgClick = viewModel.getChooseBgClick();
                        // read viewModel.multipartClick
                        viewModelMultipartClick = viewModel.getMultipartClick();
                        // read viewModel.descClick
                        viewModelDescClick = viewModel.getDescClick();
                        // read viewModel.allClick
                        viewModelAllClick = viewModel.getAllClick();
                        // read viewModel.movesClick
                        viewModelMovesClick = viewModel.getMovesClick();
                        // read viewModel.delsClick
                        viewModelDelsClick = viewModel.getDelsClick();
                        // read viewModel.avatarClick
                        viewModelAvatarClick = viewModel.getAvatarClick();
                        // read viewModel.vipClick
                        viewModelVipClick = viewModel.getVipClick();
                        // read viewModel.myDevicesClick
                        viewModelMyDevicesClick = viewModel.getMyDevicesClick();
                        // read viewModel.otgClick
                        viewModelOtgClick = viewModel.getOtgClick();
                        // read viewModel.settingClick
                        viewModelSettingClick = viewModel.getSettingClick();
                        // read viewModel.suggestClick
                        viewModelSuggestClick = viewModel.getSuggestClick();
                        // read viewModel.aboutClick
                        viewModelAboutClick = viewModel.getAboutClick();
                        // read viewModel.exitClick
                        viewModelExitClick = viewModel.getExitClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // Writes follow all reads and reuse the read masks, so each view is written only in
            // passes where its inputs were re-read.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // A height of 0 leaves the spacer at its layout height.
            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView2, 0, viewModelStatusHeightGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // mboundView5 also supplied its Resources to look up the text_no_connect string above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBleBatteryText);
            // Text and visibility are set separately, so the battery text is updated even while
            // the view is hidden.
            this.mboundView6.setVisibility(viewModelBleConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The tab texts come from the list; how existing tabs are treated is up to the library
            // adapter.
            com.lorririx.lib.binding.tab.ViewAdapter.setText(this.layTab, viewModelTabsGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // mboundView12 changes visibility here and also gets chooseBgClick below.
            this.mboundView12.setVisibility(viewModelChooseVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Shows or hides the multi-select bar from the == 1 test.
            this.mboundView15.setVisibility(viewModelMultipartSelectInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelSelectInputCountText);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // icon_logo is passed to the library image adapter along with the URL, including a
            // null URL when no user is set.
            com.lorririx.lib.binding.image.ViewAdapter.setImg(this.mboundView20, viewModelUserGetAvatarUrl, R.drawable.icon_logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelUserName);
            // mboundView22 is also the vipClick target, so the VIP text and its click share one
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelUserVipText);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Each view gets its command as read. When the view model is null, every command is
            // null, and how onClickCommand handles null is up to the library adapter.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelInfoClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelConnectClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelAddClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSearchClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelFolderClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelSearchMenuClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelChooseBgClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelMultipartClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelDescClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelAllClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelMovesClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelDelsClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelAvatarClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelVipClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelMyDevicesClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelOtgClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelSettingClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView26, viewModelSuggestClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView27, viewModelAboutClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView28, viewModelExitClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): viewModel.statusHeight
        flag 2 (0x4L): viewModel.ble
        flag 3 (0x8L): viewModel.tabs
        flag 4 (0x10L): viewModel.chooseVisible
        flag 5 (0x20L): viewModel.multipartSelect
        flag 6 (0x40L): viewModel.selectInputCount
        flag 7 (0x80L): viewModel.user
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): connected ? viewModel.ble.get().deviceName : @string/text_no_connect
        flag 11 (0x800L): connected ? viewModel.ble.get().deviceName : @string/text_no_connect
        flag 12 (0x1000L): viewModel.chooseVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.chooseVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.multipartSelect.get() == 1 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.multipartSelect.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
