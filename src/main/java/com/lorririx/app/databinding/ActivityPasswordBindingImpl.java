/*
 * Binds the password form to a PasswordViewModel: an account field, a code field, two password
 * fields each with an eye icon, a submit card and a mask card, the tvYzm view and an included
 * toolbar binding. Each observable of the view model gets a local slot from 0 to 7 and a matching
 * dirty bit; onFieldChange sets that bit, and executeBindings takes a snapshot of mDirtyFlags,
 * clears it and re-reads only the sections whose mask matches. Bit 0x100 marks a newly set view
 * model and 0x200 a full invalidation, and every section mask contains both. Text the user types
 * flows back through four InverseBindingListeners into the view model's setters. These listeners
 * are attached only on a full-invalidation pass.
 */
package com.lorririx.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.lorririx.app.R;
import com.lorririx.app.ui.password.PasswordViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.command.BindingCommand;
import com.lorririx.lib.utils.ValidateMatch;

/**
 * Views reached only through the bindings array are kept as private fields here, while tvYzm and
 * toolbar are handed to ActivityPasswordBinding through the super constructor and used as
 * inherited fields.
 */
public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

    /**
     * 11 is the size of the bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view at index 0, the root LinearLayout, includes layout_toolbar, and its binding is
        // stored at array index 10, which the private constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // Null means no view is captured by id alone, so every slot comes from layout tags or the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Account field: setText pushes the model's account into it, accountAttrChanged reads it back,
     * and it is enabled only while that account is empty.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * First password field, whose input type follows the passwordInputType observable in slot 2
     * and whose edits go to setPassword1.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Eye icon for the first password: its drawable follows passwordVisible in slot 0, and clicks
     * run passwordVisibleClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Second password field, with input type from passwordInputType2 in slot 3 and edits going to
     * setPassword2.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Eye icon for the second password, driven by passwordVisible2 in slot 6, with clicks running
     * passwordVisible2Click.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * submitCard and maskCard always get opposite visibility from enable, so exactly one of them
     * is VISIBLE after a pass that touches them.
     */
    @NonNull
    private final androidx.cardview.widget.CardView submitCard;
    @NonNull
    private final androidx.cardview.widget.CardView maskCard;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the account EditText's current text as a String. The write into the model sets
            // no dirty bit, so the view is not re-set from the model by this path.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.lorririx.app.ui.password.PasswordViewModel viewModel = mViewModel;
            // mViewModel is copied to a local before the null check, so a concurrent setViewModel
            // cannot swap it between the check and the call. With no view model, the typed text is
            // simply dropped.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAccount(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as accountAttrChanged, for the code field into setCode.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.lorririx.app.ui.password.PasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener password1AttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, for the first password field into setPassword1.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.lorririx.app.ui.password.PasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword1(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener password2AttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, for the second password field into setPassword2.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            com.lorririx.app.ui.password.PasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword2(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starting at -1 marks every bit dirty, but the constructor's invalidateAll replaces it with
     * 0x200 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array from layout tags, with
        // the included toolbar binding placed at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange;
        // bindings[3] is the view passed on as tvYzm.
        super(bindingComponent, root, 8
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker the layout used to locate the view, so the view's
        // tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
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
        this.submitCard = (androidx.cardview.widget.CardView) bindings[8];
        this.submitCard.setTag(null);
        this.maskCard = (androidx.cardview.widget.CardView) bindings[9];
        this.maskCard.setTag(null);
        // Marks the toolbar binding as contained by this one; its own bindings are then run
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbar);
        this.tvYzm.setTag(null);
        setRootTag(root);
        // Sets 0x200 so the first pass runs every section, including the one-time text watcher
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every section mask contains 0x200. For
                // example, 0x200 & 0x304 is non-zero, so the input type section runs as well.
                mDirtyFlags = 0x200L;
        }
        // Cascades the full refresh into the included toolbar binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock, then the toolbar is asked; either one pending
            // makes the result true.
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
        // Only variable id 6 is accepted, and it is routed to setViewModel. Any other id changes
        // nothing and returns false so the caller knows it was not handled.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.password.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.password.PasswordViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x100 then makes every view-model
        // section re-read from the new model, which also re-registers each observable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Announces property 6, the same id setVariable accepts, and then schedules a pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar binding shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to dirty bit 1<<n; for example, slot 4, navigationBarHeight, maps to 0x10. Unknown slots
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordInputType2((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordVisible2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which requests a rebind; any other field
        // id is ignored. The same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.lorririx.lib.bean.ObservableString ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType(androidx.databinding.ObservableInt ViewModelPasswordInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType2(androidx.databinding.ObservableInt ViewModelPasswordInputType2, int fieldId) {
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
    /**
     * Bit 0x20 appears in none of the section masks in executeBindings, so a toolbar change skips
     * every view-model read, and only executeBindingsOn(toolbar) does work in that pass.
     */
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible2(androidx.databinding.ObservableBoolean ViewModelPasswordVisible2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableBoolean ViewModelEnable, int fieldId) {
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
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. When it is null, every local keeps its default (null, false
        // or 0), so the fields get null text, both icons show icon_password_unlook, submitCard is
        // GONE, maskCard is VISIBLE, padding is 0 and the account field is enabled, because
        // TextUtils.isEmpty(null) is true.
        PasswordViewModel viewModel = mViewModel;
        ObservableBoolean viewModelPasswordVisible = null;
        boolean viewModelPasswordVisibleGet = false;
        Drawable viewModelPasswordVisibleDrawable = null;
        ObservableString viewModelPhone = null;
        boolean viewModelPhoneIsMobileExact = false;
        Drawable viewModelPhoneDrawable = null;
        ObservableInt viewModelPasswordInputType = null;
        int viewModelPasswordInputTypeGet = 0;
        ObservableInt viewModelPasswordInputType2 = null;
        int viewModelPasswordInputType2Get = 0;
        ObservableInt viewModelNavigationBarHeight = null;
        int viewModelNavigationBarHeightGet = 0;
        ObservableBoolean viewModelPasswordVisible2 = null;
        boolean viewModelPasswordVisible2Get = false;
        Drawable viewModelPasswordVisible2Drawable = null;
        ObservableBoolean viewModelEnable = null;
        boolean viewModelEnableGet = false;
        boolean viewModelEnableNot = false;
        int submitCardVisibility = 0;
        int maskCardVisibility = 0;
        ToolbarViewModel toolbarViewModel = null;
        String viewModelAccount = null;
        boolean viewModelAccountIsEmpty = false;
        String viewModelCode = null;
        String viewModelPassword1 = null;
        String viewModelPassword2 = null;
        BindingCommand<String> phoneClick = null;
        BindingCommand<String> codeChangeClickClick = null;
        BindingCommand<String> passwordClickClick = null;
        BindingCommand<String> password2Click = null;
        BindingCommand<Void> passwordVisibleClickClick1 = null;
        BindingCommand<Void> passwordVisible2Click = null;
        BindingCommand<Void> submitClickClick = null;

        // 0x3df covers every bit except the toolbar's 0x20.
        if ((dirtyFlags & 0x3dfL) != 0) {
            // Runs when passwordVisible changed (0x1), a model was set (0x100) or everything was
            // invalidated (0x200); true selects icon_password_look, false icon_password_unlook.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    // Re-registers slot 0 on the current observable or on null, so a replaced
                    // observable stops triggering rebinds and the new one starts.
                    updateRegistration(0, viewModelPasswordVisible);

                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                    }

                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelPasswordVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.passwordVisible.get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
                viewModelPasswordVisibleDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), viewModelPasswordVisibleGet ? R.drawable.icon_password_look : R.drawable.icon_password_unlook);
            }
            // These plain getters and commands are not observed by this binding. They are re-read
            // only when a model is set or all is invalidated, so changing the model's account
            // alone does not refresh the field.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible2Click
                        passwordVisible2Click = viewModel.getPasswordVisible2Click();
                        // read viewModel.passwordClick
                        passwordClickClick = viewModel.getPasswordClick();
                        // read viewModel.password2Click
                        password2Click = viewModel.getPassword2Click();
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                        // read viewModel.toolbarViewModel
                        toolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.getPassword2();
                        // read viewModel.submitClick
                        submitClickClick = viewModel.getSubmitClick();
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                        // read viewModel.codeChangeClick
                        codeChangeClickClick = viewModel.getCodeChangeClick();
                        // read viewModel.phoneClick
                        phoneClick = viewModel.getPhoneClick();
                        // read viewModel.passwordVisibleClick
                        passwordVisibleClickClick1 = viewModel.getPasswordVisibleClick();
                        // read viewModel.password1
                        viewModelPassword1 = viewModel.getPassword1();
                    }

                // read viewModel.account.isEmpty()
                viewModelAccountIsEmpty = TextUtils.isEmpty(viewModelAccount);
            }
            // The phone value, or null when there is no observable, goes to
            // ValidateMatch.isMobileExact. True gives tvYzm the shape_login_yzm background, and
            // false gives shape_login_yzm_un.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Registering slot 1 means later phone updates set 0x2 and re-run only this
                    // section and the tvYzm background write.
                    updateRegistration(1, viewModelPhone);

                // read viewModel.phone.get().isMobileExact()
                viewModelPhoneIsMobileExact = ValidateMatch.isMobileExact(viewModelPhone != null ? viewModelPhone.get() : null);

                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPhoneIsMobileExact) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.phone.get().isMobileExact() ? @drawable/shape_login_yzm : @drawable/shape_login_yzm_un
                viewModelPhoneDrawable = AppCompatResources.getDrawable(tvYzm.getContext(), viewModelPhoneIsMobileExact ? R.drawable.shape_login_yzm : R.drawable.shape_login_yzm_un);
            }
            // The input type int stays 0 when the model or its observable is null, and that 0 is
            // still passed to setInputType.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordInputType
                        viewModelPasswordInputType = viewModel.getPasswordInputType();
                    }
                    updateRegistration(2, viewModelPasswordInputType);

                    if (viewModelPasswordInputType != null) {
                        // read viewModel.passwordInputType.get()
                        viewModelPasswordInputTypeGet = viewModelPasswordInputType.get();
                    }
            }
            // Same as the first password field, for slot 3 and the second password field.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordInputType2
                        viewModelPasswordInputType2 = viewModel.getPasswordInputType2();
                    }
                    updateRegistration(3, viewModelPasswordInputType2);

                    if (viewModelPasswordInputType2 != null) {
                        // read viewModel.passwordInputType2.get()
                        viewModelPasswordInputType2Get = viewModelPasswordInputType2.get();
                    }
            }
            // navigationBarHeight is read as a public field and applied as the root's bottom
            // padding.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    updateRegistration(4, viewModelNavigationBarHeight);

                    if (viewModelNavigationBarHeight != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                    }
            }
            // Same logic as passwordVisible, for slot 6 and the second eye icon.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible2
                        viewModelPasswordVisible2 = viewModel.getPasswordVisible2();
                    }
                    updateRegistration(6, viewModelPasswordVisible2);

                    if (viewModelPasswordVisible2 != null) {
                        // read viewModel.passwordVisible2.get()
                        viewModelPasswordVisible2Get = viewModelPasswordVisible2.get();
                    }

                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelPasswordVisible2Get) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.passwordVisible2.get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
                viewModelPasswordVisible2Drawable = AppCompatResources.getDrawable(mboundView7.getContext(), viewModelPasswordVisible2Get ? R.drawable.icon_password_look : R.drawable.icon_password_unlook);
            }
            // enable true gives submitCard VISIBLE and maskCard GONE; false gives the reverse.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.getEnable();
                    }
                    updateRegistration(7, viewModelEnable);

                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }

                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelEnableGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.enable.get() ? View.VISIBLE : View.GONE
                submitCardVisibility = viewModelEnableGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !viewModel.enable.get()
                viewModelEnableNot = !viewModelEnableGet;

                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelEnableNot) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read !viewModel.enable.get() ? View.VISIBLE : View.GONE
                maskCardVisibility = viewModelEnableNot ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // View writes use the same masks as the reads, so each view is touched only when one of
        // its sources could have changed.
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // For example, an account of "" or null enables the field, and "abc" disables it.
            this.mboundView1.setEnabled(viewModelAccountIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAccount);
            // Each edit field is also handed its view-model command through the library
            // ViewAdapter; this runs again on every pass that includes 0x100 or 0x200.
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(mboundView1, phoneClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCode);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(mboundView2, codeChangeClickClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword1);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(mboundView4, passwordClickClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, passwordVisibleClickClick1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPassword2);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(mboundView6, password2Click);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, passwordVisible2Click);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.submitCard, submitClickClick);
            // The toolbar receives its model here, and the new value is applied when
            // executeBindingsOn runs at the end of this pass.
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // Runs only on a full invalidation, including the constructor's, so a new model alone does
        // not re-attach the watchers. The listeners read mViewModel when they fire, so they follow
        // whichever model is current.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password1AttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password2AttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            com.lorririx.lib.binding.edittext.ViewAdapter.setInputType(this.mboundView4, viewModelPasswordInputTypeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelPasswordVisibleDrawable);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.lorririx.lib.binding.edittext.ViewAdapter.setInputType(this.mboundView6, viewModelPasswordInputType2Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelPasswordVisible2Drawable);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.submitCard.setVisibility(submitCardVisibility);
            this.maskCard.setVisibility(maskCardVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvYzm, viewModelPhoneDrawable);
        }
        // Runs the toolbar's pending bindings last, after setToolbarViewModel, so the toolbar
        // reflects the new model in the same pass.
        executeBindingsOn(toolbar);
    }
}
