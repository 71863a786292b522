/*
 * Binds the login screen's views to a LoginViewModel and its observable fields. Values reach the
 * views in two steps. First, setViewModel or an observable's callback through onFieldChange sets a
 * bit in mDirtyFlags under a lock and asks for a rebind. Later, executeBindings takes and clears
 * those bits, recomputes only the values whose bits are set, re-registers the observables it read
 * and pushes the results into the views. Text typed into the code EditText flows back into
 * viewModel.code through an inverse listener installed on a full refresh. The included toolbar
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lorririx.app.BR;
import com.lorririx.app.R;

/**
 * Works over 14 view slots. The lay_check container, the EditText in slot 1, the TextView in slot
 * 3 and the included toolbar are held by ActivityLoginBinding. The other views are held in the
 * mboundView fields below, each named after its slot number.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Describes the single include in the root layout (slot 0): the toolbar layout, whose binding
     * lands in slot 12 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot so mapBindings can still
     * place them; lay_check, in slot 13, is the only entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 here must equal the array size passed to mapBindings, which is the highest slot
        // used (13) plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_check, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView11 each receive a click command in executeBindings; mboundView10
     * also shows one of two labels, chosen by loginType.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * mboundView4 gets its drawable from passwordVisible, runs passwordVisibleClick on click and
     * is visible only while loginType is 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Each change to the checkbox's checked state goes to the supportClick command through the
     * checkbox adapter.
     */
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on mboundView2 whenever its
        // text changes. It copies the current text into viewModel.code, and does nothing while
        // viewModel or code is null, so text typed before a view model is set is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.lorririx.app.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            com.lorririx.lib.bean.ObservableString viewModelCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // If code notifies its listeners on set, onChangeViewModelCode marks bit 0x2
                    // and the next rebind writes the same text back into mboundView2; setText
                    // leaves the view alone when the text is equal, so the exchange stops there.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and fills a 14-slot array using the include
     * and id tables above; the private constructor then takes its views out of that array.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, 0 to 6, that onFieldChange dispatches.
        // Slots 13, 1, 12 and 3 go to the views and the toolbar binding kept by the base class.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, leaving the tag free
        // for other code; each view below is handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.phoneNumber.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are scheduled through this binding.
        setContainedBinding(this.toolbar);
        this.tvYzm.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts the first full bind. This replaces the all-ones start value of mDirtyFlags with
        // 0x100, which every mask tested in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here: 0x100 alone makes executeBindings
                // recompute and reapply every value and install the inverse text watcher.
                mDirtyFlags = 0x100L;
        }
        // Invalidating the toolbar as well makes executeBindingsOn(toolbar), at the end of
        // executeBindings, rebind all of the included layout too.
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several changes close
        // together are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The pending bits are read under the same lock their writers use; the toolbar is asked
        // only when this binding has none.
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
        // Only variable id 6, the same id that setViewModel passes to notifyPropertyChanged, is
        // accepted. For any other id nothing is stored and false tells the caller the layout has
        // no such variable. An object of the wrong type for id 6 fails at the cast with
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.login.LoginViewModel ViewModel) {
        // Written outside the lock. Setting the same view model again still marks 0x80 and causes
        // a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes executeBindings re-read every command and observable of the new view
            // model. It also re-registers the observables, so change callbacks from the old view
            // model's fields stop arriving.
            mDirtyFlags |= 0x80L;
        }
        // This binding is itself observable; listeners on it are told that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included toolbar, so any lifecycle-aware values
        // bound inside it observe with the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that observable, so each case
        // must keep the same slot order as executeBindings. A true return tells the caller to
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCode((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLoginType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit, here 0x1. A notification for
        // any other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler and the three after it repeat the pattern with bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20 for slots 1 to 5, the same slots used by the matching updateRegistration calls.
     */
    private boolean onChangeViewModelCode(com.lorririx.lib.bean.ObservableString ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.lorririx.lib.bean.ObservableString ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType(androidx.databinding.ObservableInt ViewModelPasswordInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginType(androidx.databinding.ObservableInt ViewModelLoginType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // No mask tested in executeBindings contains 0x40. The toolbar's own values are rebound by
        // executeBindingsOn at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it computes every value whose group of dirty bits is set, then applies
     * each group to its views. A view is therefore touched only when a value it shows, or the view
     * model itself, changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed as one step under the lock, so a change that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginTypeIntValueString = null;
        // Every local below starts at its type's default and stays there when viewModel is null. A
        // full rebind with no view model still sets the views: loginType reads as 0, so tvYzm is
        // shown and mboundView4 and mboundView8 are hidden.
        com.lorririx.app.ui.login.LoginViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelPasswordVisibleBooleanViewModelDrawableIconPasswordLookViewModelDrawableIconPasswordUnlook = null;
        int viewModelLoginTypeIntValueViewVISIBLEViewGONE = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelForgetClick = null;
        boolean viewModelLoginTypeIntValue1 = false;
        java.lang.String viewModelLoginTypeIntValueHintString = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelLoginClick = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        boolean viewModelLoginTypeIntValue0 = false;
        java.lang.String viewModelCodeGet = null;
        boolean viewModelPasswordVisibleBoolean = false;
        com.lorririx.lib.command.BindingCommand<java.lang.String> viewModelCodeClick = null;
        androidx.databinding.ObservableInt viewModelLoginType = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        boolean viewModelPhoneMatchMobileExact = false;
        int viewModelLoginTypeIntValue0ViewVISIBLEViewGONE = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelRegistryClick = null;
        androidx.databinding.ObservableInt viewModelPasswordInputType = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelPasswordVisibleClick = null;
        int navigationBarHeightIntValue = 0;
        int viewModelPasswordInputTypeIntValue = 0;
        java.lang.String viewModelPhoneGet = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelLoginTypeClick = null;
        com.lorririx.lib.bean.ObservableString viewModelPhone = null;
        com.lorririx.lib.command.BindingCommand<java.lang.String> viewModelPhoneClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelUserClick = null;
        int viewModelLoginTypeIntValue = 0;
        com.lorririx.lib.command.BindingCommand<java.lang.Boolean> viewModelSupportClick = null;
        com.lorririx.lib.bean.ObservableString viewModelCode = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelPrivateClick = null;
        android.graphics.drawable.Drawable viewModelPhoneTvYzmAndroidDrawableShapeLoginYzmTvYzmAndroidDrawableShapeLoginYzmUn = null;


        // 0x1bf covers the view-model bits 0x1 to 0x20, the viewModel bit 0x80 and the
        // full-refresh bit 0x100, but not the toolbar bit 0x40. When none of these is set, the
        // whole compute phase is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Commands and toolbarViewModel are read as plain values, not observables, so they are
            // read again only when the view model is replaced (0x80) or on a full refresh (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userClick
                        viewModelUserClick = viewModel.getUserClick();
                        // read viewModel.codeClick
                        viewModelCodeClick = viewModel.getCodeClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.loginClick
                        viewModelLoginClick = viewModel.getLoginClick();
                        // read viewModel.supportClick
                        viewModelSupportClick = viewModel.getSupportClick();
                        // read viewModel.privateClick
                        viewModelPrivateClick = viewModel.getPrivateClick();
                        // read viewModel.forgetClick
                        viewModelForgetClick = viewModel.getForgetClick();
                        // read viewModel.loginTypeClick
                        viewModelLoginTypeClick = viewModel.getLoginTypeClick();
                        // read viewModel.phoneClick
                        viewModelPhoneClick = viewModel.getPhoneClick();
                        // read viewModel.passwordVisibleClick
                        viewModelPasswordVisibleClick = viewModel.getPasswordVisibleClick();
                        // read viewModel.registryClick
                        viewModelRegistryClick = viewModel.getRegistryClick();
                    }
            }


                // Each block below pairs one observable's bit with 0x180. For example, a
                // passwordVisible change sets 0x1; 0x1 & 0x181 is non-zero, while 0x1 & 0x182 is
                // zero, so only this block and its apply step run.
                if ((dirtyFlags & 0x181L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.passwordVisible
                            viewModelPasswordVisible = viewModel.getPasswordVisible();
                        }
                        // Runs even when the value is null: it moves slot 0's listener to the
                        // current object, or drops it, so later passwordVisible changes come back
                        // through onFieldChange case 0.
                        updateRegistration(0, viewModelPasswordVisible);


                        if (viewModelPasswordVisible != null) {
                            // read viewModel.passwordVisible.get()
                            viewModelPasswordVisibleBoolean = viewModelPasswordVisible.get();
                        }
                    // The outcome of the test is also recorded in extra bits of the local snapshot
                    // only; those bits never reach mDirtyFlags.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelPasswordVisibleBoolean) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.passwordVisible.get() ? @drawable/icon_password_look : @drawable/icon_password_unlook
                        viewModelPasswordVisibleBooleanViewModelDrawableIconPasswordLookViewModelDrawableIconPasswordUnlook = ((viewModelPasswordVisibleBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_password_look)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_password_unlook)));
                }


                // The code text read here is what mboundView2 displays, and the inverse listener
                // writes edits back into the same observable, which is registered in slot 1.
                if ((dirtyFlags & 0x182L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        updateRegistration(1, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }


                // The phone check chooses tvYzm's background: when isMobileExact returns true for
                // the current phone text, shape_login_yzm is used, otherwise shape_login_yzm_un.
                // The phone observable is registered in slot 2.
                if ((dirtyFlags & 0x184L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        updateRegistration(2, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }


                        // read com.lorririx.lib.utils.ValidateMatch.isMobileExact(viewModel.phone.get())
                        viewModelPhoneMatchMobileExact = com.lorririx.lib.utils.ValidateMatch.isMobileExact(viewModelPhoneGet);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelPhoneMatchMobileExact) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read com.lorririx.lib.utils.ValidateMatch.isMobileExact(viewModel.phone.get()) ? @drawable/shape_login_yzm : @drawable/shape_login_yzm_un
                        viewModelPhoneTvYzmAndroidDrawableShapeLoginYzmTvYzmAndroidDrawableShapeLoginYzmUn = ((viewModelPhoneMatchMobileExact) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvYzm.getContext(), R.drawable.shape_login_yzm)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvYzm.getContext(), R.drawable.shape_login_yzm_un)));
                }


                // The integer from passwordInputType goes unchanged to setInputType on
                // mboundView2, the same EditText that holds the code text; when the observable or
                // the view model is null, 0 is applied.
                if ((dirtyFlags & 0x188L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.passwordInputType
                            viewModelPasswordInputType = viewModel.getPasswordInputType();
                        }
                        updateRegistration(3, viewModelPasswordInputType);


                        if (viewModelPasswordInputType != null) {
                            // read viewModel.passwordInputType.get()
                            viewModelPasswordInputTypeIntValue = viewModelPasswordInputType.get();
                        }
                }


                // navigationBarHeight is read as a field, not through a getter, and becomes the
                // root view's bottom padding; when it is null the padding is 0.
                if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.navigationBarHeight
                            viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                        }
                        updateRegistration(4, viewModelNavigationBarHeight);


                        if (viewModelNavigationBarHeight != null) {
                            // read viewModel.navigationBarHeight.get()
                            navigationBarHeightIntValue = viewModelNavigationBarHeight.get();
                        }
                }


                // One int gives two booleans. With value 1, mboundView4 and mboundView8 become
                // VISIBLE, tvYzm becomes GONE, and mboundView10 and mboundView2 get the second
                // label and hint. Value 0 gives the reverse, with the first label and hint. Any
                // other value, for example 2, hides all three views and uses the second strings.
                if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loginType
                            viewModelLoginType = viewModel.getLoginType();
                        }
                        updateRegistration(5, viewModelLoginType);


                        if (viewModelLoginType != null) {
                            // read viewModel.loginType.get()
                            viewModelLoginTypeIntValue = viewModelLoginType.get();
                        }


                        // read viewModel.loginType.get() == 1
                        viewModelLoginTypeIntValue1 = (viewModelLoginTypeIntValue) == (1);
                        // read viewModel.loginType.get() == 0
                        viewModelLoginTypeIntValue0 = (viewModelLoginTypeIntValue) == (0);
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelLoginTypeIntValue1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelLoginTypeIntValue0) {
                                dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x800L | 0x8000L;
                        }
                    }

                    // read viewModel.loginType.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelLoginTypeIntValueViewVISIBLEViewGONE = ((viewModelLoginTypeIntValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loginType.get() == 0 ? password login label : verification code login label
                    viewModelLoginTypeIntValueString = ((viewModelLoginTypeIntValue0) ? ("\u5bc6\u7801\u767b\u5f55") : ("\u9a8c\u8bc1\u7801\u767b\u5f55"));
                    // read viewModel.loginType.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelLoginTypeIntValue0ViewVISIBLEViewGONE = ((viewModelLoginTypeIntValue0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loginType.get() == 0 ? verification code hint : password hint
                    viewModelLoginTypeIntValueHintString = ((viewModelLoginTypeIntValue0) ? ("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801") : ("\u8bf7\u8f93\u5165\u5bc6\u7801"));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelPasswordVisibleBooleanViewModelDrawableIconPasswordLookViewModelDrawableIconPasswordUnlook);
        }
        // Each apply step tests the same mask as its compute block, so the locals it uses were
        // filled in this pass and are not left-over defaults.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLoginTypeIntValueString);
            // Only the hint follows the login mode. The text and input type of mboundView2 come
            // from code and passwordInputType.
            this.mboundView2.setHint(viewModelLoginTypeIntValueHintString);
            // mboundView4 and mboundView8 share one visibility value and are always shown or
            // hidden together.
            this.mboundView4.setVisibility(viewModelLoginTypeIntValueViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelLoginTypeIntValueViewVISIBLEViewGONE);
            this.tvYzm.setVisibility(viewModelLoginTypeIntValue0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, navigationBarHeightIntValue);
        }
        // Commands are rebound only when the view model changes or on a full refresh. With a null
        // view model, every command argument passed below is null.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelLoginTypeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelRegistryClick);
            // Both EditTexts get a command through addTextChangedListener. For mboundView2 this
            // comes on top of the inverse-binding watcher installed under 0x100.
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView2, viewModelCodeClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelPasswordVisibleClick);
            com.lorririx.lib.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView5, viewModelSupportClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelPrivateClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelUserClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelForgetClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelLoginClick);
            com.lorririx.lib.binding.edittext.ViewAdapter.addTextChangedListener(this.phoneNumber, viewModelPhoneClick);
            // Hands the toolbar view model to the included binding, which applies it in its own
            // pass started by executeBindingsOn below.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The library setText leaves the view unchanged when the new text equals the current text,
        // so the cursor is kept while typed text round-trips through viewModel.code.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            com.lorririx.lib.binding.edittext.ViewAdapter.setInputType(this.mboundView2, viewModelPasswordInputTypeIntValue);
        }
        // The inverse watcher is installed only on a full refresh, not on each view-model change.
        // setTextWatcher removes the watcher it added before, so repeated invalidateAll calls do
        // not stack watchers.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter
            .setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvYzm, viewModelPhoneTvYzmAndroidDrawableShapeLoginYzmTvYzmAndroidDrawableShapeLoginYzmUn);
        }
        // Runs the toolbar's pending bindings after this binding's views are set, so the toolbar
        // view model passed in above is applied in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.passwordInputType
        flag 4 (0x10L): viewModel.navigationBarHeight
        flag 5 (0x20L): viewModel.loginType
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.loginType.get() == 0
        flag 10 (0x400L): viewModel.loginType.get() == 0
        flag 11 (0x800L): viewModel.loginType.get() == 0
        flag 12 (0x1000L): viewModel.loginType.get() == 0
        flag 13 (0x2000L): viewModel.loginType.get() == 1
        flag 14 (0x4000L): viewModel.loginType.get() == 1
        flag 15 (0x8000L): viewModel.loginType.get() == 0
        flag 16 (0x10000L): viewModel.loginType.get() == 0
        flag 17 (0x20000L): com.lorririx.lib.utils.ValidateMatch.isMobileExact(viewModel.phone.get())
        flag 18 (0x40000L): com.lorririx.lib.utils.ValidateMatch.isMobileExact(viewModel.phone.get())
        flag 19 (0x80000L): viewModel.passwordVisible
        flag 20 (0x100000L): viewModel.passwordVisible
    flag mapping end*/
}
