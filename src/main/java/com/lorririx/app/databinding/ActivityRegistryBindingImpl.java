/*
 * Binds the registry screen's views to a RegistryViewModel and keeps them current as the view
 * model's observable fields change. The view model arrives through setVariable or setViewModel,
 * and its observable fields are watched through listener slots 0 to 6. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads only the view model members whose bits are set, and writes the results into
 * the views: bottom padding, text-change, click and checked-change commands, input types, eye-icon
 * drawables and a background drawable. The included toolbar binding is kept in step, because
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.lib.utils.ValidateMatch;

public class ActivityRegistryBindingImpl extends ActivityRegistryBinding  {

    /**
     * sIncludes describes the include layout: slot 0, the root, hosts one layout_toolbar include,
     * and that include's binding goes in slot 13 of the 15-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // sViewsWithIds maps views that have an id but no binding expression to array slots;
        // lay_check lands in slot 14 and is handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorririx.app.R.id.lay_check, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four EditTexts (slots 1, 2, 4 and 6) each get a text-change command from the view model;
     * slots 4 and 6 also take their input type from an ObservableInt.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * mboundView5 and mboundView7 are ImageViews that each show a look or unlook drawable, chosen
     * from their own password-visible ObservableBoolean, and each runs a click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * The checked-change event of mboundView8 runs the command from getPrivateClick.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Resolves the 15 view and include slots with mapBindings, using the two static tables, then
     * hands the array to the private constructor.
     */
    public ActivityRegistryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegistryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of listener slots for observed fields and matches localFieldId 0 to 6 in
        // onFieldChange; slots 14, 13 and 3 fill the superclass members lay_check, toolbar and
        // tvYzm.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[14]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been resolved into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.tvYzm.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by 0x100, the invalidate-all
        // bit, which every block mask in executeBindings includes, so the first pass writes every
        // view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone already passes every mask (0x181, 0x182,
                // 0x180, 0x188, 0x190, 0x1a0, 0x1c0), so the more specific bits add nothing.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags in this class uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings runs the
        // toolbar through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model's variable id, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id is ignored and reported with false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.registry.RegistryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.registry.RegistryViewModel ViewModel) {
        // The field is written before the flag so that the rebind sees the new view model. 0x80 is
        // in every block mask, so every member is read again and each observable registration
        // moves to the new object's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the toolbar's lifecycle owner the same as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed object in slot localFieldId reports a change. Slots 0, 1, 3, 4, 5
        // and 6 match the first argument to updateRegistration in executeBindings, and slot 2 is
        // the toolbar; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordVisible2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordInputType2((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only BR._all marks the height dirty; a change reported with any other field id returns
        // false and leaves the flags alone. Each handler below follows the same rule with its own
        // bit.
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    // 0x4 is outside the 0x1fb guard and every view block mask, so a toolbar
                    // change only reaches the toolbar's own executeBindingsOn call at the end of
                    // executeBindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible2(androidx.databinding.ObservableBoolean ViewModelPasswordVisible2, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.lorririx.lib.bean.ObservableString ViewModelPhone, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    // Example: the phone text changes, so 0x10 is set, and on the next pass only
                    // the 0x190 block runs again, recomputing the background of tvYzm.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType(androidx.databinding.ObservableInt ViewModelPasswordInputType, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType2(androidx.databinding.ObservableInt ViewModelPasswordInputType2, int fieldId) {
        if (fieldId == com.lorririx.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and zero under the lock: a change that arrives while views are being written
        // sets fresh bits in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0, so when viewModel is null the views receive
        // those defaults: zero padding, null commands, input type 0 and the unlook drawables.
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible2 = null;
        com.lorririx.app.ui.registry.RegistryViewModel viewModel = mViewModel;
        boolean viewModelPasswordVisibleAndroidDatabindingObservableFieldBooleanGet = false;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        androidx.databinding.ObservableInt viewModelPasswordInputType = null;
        int viewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableInt viewModelPasswordInputType2 = null;
        android.graphics.drawable.Drawable viewModelPhoneGetIsMobileExactShapeLoginYzmShapeLoginYzmUn = null;
        android.graphics.drawable.Drawable viewModelPasswordVisibleGetIconPasswordLookIconPasswordUnlook = null;
        com.lorririx.lib.bean.ObservableString viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelPhoneGetIsMobileExact = false;
        boolean viewModelPasswordVisible2AndroidDatabindingObservableFieldBooleanGet = false;
        int viewModelPasswordInputTypeGet = 0;
        int viewModelPasswordInputType2Get = 0;
        com.lorririx.lib.command.BindingCommand viewModelPhoneClickCommand = null;
        com.lorririx.lib.command.BindingCommand viewModelCodeClickCommand = null;
        com.lorririx.lib.command.BindingCommand viewModelPasswordClick = null;
        com.lorririx.lib.command.BindingCommand viewModelPassword2Click = null;
        com.lorririx.lib.command.BindingCommand viewModelPasswordVisibleClick = null;
        com.lorririx.lib.command.BindingCommand viewModelPasswordVisible2Click = null;
        com.lorririx.lib.command.BindingCommand viewModelReadPolicyClick = null;
        com.lorririx.lib.command.BindingCommand viewModelReadPrivateClick = null;
        com.lorririx.lib.command.BindingCommand viewModelRegistryClick = null;
        com.lorririx.lib.command.BindingCommand viewModelBackOnClick = null;
        com.lorririx.lib.command.BindingCommand viewModelPrivateClick = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        android.graphics.drawable.Drawable viewModelPasswordVisible2GetIconPasswordLookIconPasswordUnlook = null;

        // 0x1fb covers bits 0 to 8 except the toolbar's 0x4, so when only the toolbar changed no
        // view model member is read.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // 0x181 means the height slot, a replaced view model, or invalidate all. A dirty value
            // of 0x1 passes this test but fails 0x180, so a height change re-applies padding
            // without rebinding the commands.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // Points listener slot 0 at the current ObservableInt, which is null when
                    // there is no view model, so after a view model swap the old object's changes
                    // stop driving this binding.
                    updateRegistration(0, viewModelNavigationBarHeight);


                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordVisible()
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    updateRegistration(1, viewModelPasswordVisible);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.getPasswordVisible().get()
                        viewModelPasswordVisibleAndroidDatabindingObservableFieldBooleanGet = viewModelPasswordVisible.get();
                    }
                // The outer test already guarantees this one. The bits set here, 0x1000 for true
                // and 0x800 for false, go into the local dirtyFlags copy only and record which
                // drawable branch was taken.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPasswordVisibleAndroidDatabindingObservableFieldBooleanGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.getPasswordVisible().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
                    viewModelPasswordVisibleGetIconPasswordLookIconPasswordUnlook = viewModelPasswordVisibleAndroidDatabindingObservableFieldBooleanGet ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_password_look) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_password_unlook);
            }
            // 0x180 has no observable bit because the commands and toolbarViewModel are plain
            // members, so they are read again only when the view model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordVisible2Click()
                        viewModelPasswordVisible2Click = viewModel.getPasswordVisible2Click();
                        // read viewModel.getReadPolicyClick()
                        viewModelReadPolicyClick = viewModel.getReadPolicyClick();
                        // read viewModel.getPasswordClick()
                        viewModelPasswordClick = viewModel.getPasswordClick();
                        // read viewModel.getCodeClick()
                        viewModelCodeClickCommand = viewModel.getCodeClick();
                        // read viewModel.getPhoneClick()
                        viewModelPhoneClickCommand = viewModel.getPhoneClick();
                        // read viewModel.getPassword2Click()
                        viewModelPassword2Click = viewModel.getPassword2Click();
                        // read viewModel.getPasswordVisibleClick()
                        viewModelPasswordVisibleClick = viewModel.getPasswordVisibleClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.getRegistryClick()
                        viewModelRegistryClick = viewModel.getRegistryClick();
                        // read viewModel.backOnClick
                        viewModelBackOnClick = viewModel.backOnClick;
                        // read viewModel.getReadPrivateClick()
                        viewModelReadPrivateClick = viewModel.getReadPrivateClick();
                        // read viewModel.getPrivateClick()
                        viewModelPrivateClick = viewModel.getPrivateClick();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordVisible2()
                        viewModelPasswordVisible2 = viewModel.getPasswordVisible2();
                    }
                    // Slot 3 watches the second visibility flag apart from slot 1, so each eye
                    // icon updates on its own.
                    updateRegistration(3, viewModelPasswordVisible2);


                    if (viewModelPasswordVisible2 != null) {
                        // read viewModel.getPasswordVisible2().get()
                        viewModelPasswordVisible2AndroidDatabindingObservableFieldBooleanGet = viewModelPasswordVisible2.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelPasswordVisible2AndroidDatabindingObservableFieldBooleanGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.getPasswordVisible2().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
                    viewModelPasswordVisible2GetIconPasswordLookIconPasswordUnlook = viewModelPasswordVisible2AndroidDatabindingObservableFieldBooleanGet ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.icon_password_look) : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.icon_password_unlook);
            }
            // The ObservableString phone and the boolean from ValidateMatch.isMobileExact are
            // recomputed together; the boolean then picks shape_login_yzm when true and
            // shape_login_yzm_un when false for the background of tvYzm.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.getPhone().get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                    // read ValidateMatch.isMobileExact(viewModel.getPhone().get())
                    viewModelPhoneGetIsMobileExact = ValidateMatch.isMobileExact(viewModelPhoneGet);
                // Bits 0x4000 for true and 0x2000 for false mark the chosen branch in the local
                // copy only.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelPhoneGetIsMobileExact) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ValidateMatch.isMobileExact(viewModel.getPhone().get()) ? @drawable/shape_login_yzm : @drawable/shape_login_yzm_un
                    viewModelPhoneGetIsMobileExactShapeLoginYzmShapeLoginYzmUn = viewModelPhoneGetIsMobileExact ? AppCompatResources.getDrawable(tvYzm.getContext(), R.drawable.shape_login_yzm) : AppCompatResources.getDrawable(tvYzm.getContext(), R.drawable.shape_login_yzm_un);
            }
            // 0x1a0 is slot 5 plus the view-model and invalidate bits; the value read here sets
            // the input type of mboundView4.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordInputType()
                        viewModelPasswordInputType = viewModel.getPasswordInputType();
                    }
                    updateRegistration(5, viewModelPasswordInputType);


                    if (viewModelPasswordInputType != null) {
                        // read viewModel.getPasswordInputType().get()
                        viewModelPasswordInputTypeGet = viewModelPasswordInputType.get();
                    }
            }
            // 0x1c0 is slot 6 plus those same two bits, and the value read here sets the input
            // type of mboundView6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordInputType2()
                        viewModelPasswordInputType2 = viewModel.getPasswordInputType2();
                    }
                    updateRegistration(6, viewModelPasswordInputType2);


                    if (viewModelPasswordInputType2 != null) {
                        // read viewModel.getPasswordInputType2().get()
                        viewModelPasswordInputType2Get = viewModelPasswordInputType2.get();
                    }
            }
        }
        // The view-writing half repeats the masks of the reading half, so each view is touched
        // only when the value it shows was recomputed in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All twelve commands come from the view model in one group: text-change commands go
            // to the EditTexts, click commands to the TextViews and ImageViews, and the
            // checked-change command to the CheckBox.
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView1, viewModelPhoneClickCommand);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelReadPolicyClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelRegistryClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelBackOnClick);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView2, viewModelCodeClickCommand);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView4, viewModelPasswordClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelPasswordVisibleClick);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView6, viewModelPassword2Click);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelPasswordVisible2Click);
            com.lorririx.lib.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView8, viewModelPrivateClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelReadPrivateClick);
            // The toolbar binding gets the view model's toolbarViewModel, which is null when no
            // view model is set.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Takes the int read from getPasswordInputType, which is 0 when there is no view
            // model.
            com.lorririx.lib.binding.edittext.ViewAdapter.setInputType(this.mboundView4, viewModelPasswordInputTypeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The drawable was resolved earlier, in the reading half, with the context of
            // mboundView5 through AppCompatResources.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelPasswordVisibleGetIconPasswordLookIconPasswordUnlook);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.lorririx.lib.binding.edittext.ViewAdapter.setInputType(this.mboundView6, viewModelPasswordInputType2Get);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelPasswordVisible2GetIconPasswordLookIconPasswordUnlook);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // tvYzm is the superclass member filled from slot 3.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvYzm, viewModelPhoneGetIsMobileExactShapeLoginYzmShapeLoginYzmUn);
        }
        // Runs on every pass, whatever bits this binding had, so the included toolbar processes
        // its own pending flags.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): viewModel.getPasswordVisible()
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.getPasswordVisible2()
        flag 4 (0x10L): viewModel.getPhone()
        flag 5 (0x20L): viewModel.getPasswordInputType()
        flag 6 (0x40L): viewModel.getPasswordInputType2()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.getPasswordVisible2().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
        flag 10 (0x400L): viewModel.getPasswordVisible2().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
        flag 11 (0x800L): viewModel.getPasswordVisible().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
        flag 12 (0x1000L): viewModel.getPasswordVisible().get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
        flag 13 (0x2000L): ValidateMatch.isMobileExact(viewModel.getPhone().get()) ? @drawable/shape_login_yzm : @drawable/shape_login_yzm_un
        flag 14 (0x4000L): ValidateMatch.isMobileExact(viewModel.getPhone().get()) ? @drawable/shape_login_yzm : @drawable/shape_login_yzm_un
    flag mapping end*/
}
