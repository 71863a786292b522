/*
 * Binds the user info screen's views to a UserInfoViewModel and an included toolbar binding. The
 * constructor takes ten mapped views, with the toolbar binding in slot 9, then marks everything
 * dirty. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view model
 * parts whose bits are set, and pushes them to the views: bottom padding, click commands, avatar,
 * name and phone text. The toolbar's own bindings run at the end of each pass.
 */
package com.lorririx.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one included layout is the toolbar: it is placed inside the view in slot 0, and its
        // binding lands in slot 9 of the ten-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar});
        // No views are looked up by id, so every bound view comes from slots 0 to 8.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView8;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a ten-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable ids, matching the cases in onFieldChange: 0 is
        // the navigation bar height, 1 the toolbar and 2 the user.
        super(bindingComponent, root, 3
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        // Registering the toolbar as a contained binding lets its changes reach this binding under
        // local id 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits. 0x10 lies in every mask
                // executeBindings tests, so one pass redoes all views.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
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
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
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
            setViewModel((com.lorririx.app.ui.user_info.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.user_info.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x18 and 0x1c, so a new view model refreshes padding,
            // click commands and user text together.
            mDirtyFlags |= 0x8L;
        }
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
        // Ids come from updateRegistration and setContainedBinding. Each handler marks its bit and
        // reports a change only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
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
                    // Bit 0x2 falls in none of the masks in executeBindings. Toolbar changes are
                    // applied through executeBindingsOn at its end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult> ViewModelUser, int fieldId) {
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
        // Flags are copied and cleared together under the lock, so a change that arrives while
        // views are being set raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.app.ui.user_info.UserInfoViewModel viewModel = mViewModel;
        int viewModelNavigationBarHeight = 0;
        androidx.databinding.ObservableField<com.altemex.server.bean.response.UserResult> viewModelUser = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserPhoneNumber = null;
        com.lorririx.app.view.ToolbarViewModel toolbarViewModel = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeightGet = null;
        com.altemex.server.bean.response.UserResult viewModelUserGet = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> passwordClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> logOutClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> nameClick = null;
        com.lorririx.lib.command.BindingCommand backOnClick = null;
        java.lang.String viewModelUserAvatarUrl = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> avatarClick = null;
        java.lang.String viewModelHidePhoneNoVmHidePhoneTmpVarViewModelUserPhoneNumber = null;
        boolean viewModelUserNamePhoneNumber = false;

        // 0x1d is the union of the three read masks below, so the view model is read only when at
        // least one of them needs it.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationBarHeight
                    viewModelNavigationBarHeightGet = viewModel.navigationBarHeight;
                }
                // This is called even when the value is null, so the listener under id 0 follows
                // the current field or is dropped when there is none.
                updateRegistration(0, viewModelNavigationBarHeightGet);


                if (viewModelNavigationBarHeightGet != null) {
                    // read viewModel.navigationBarHeight.get()
                    viewModelNavigationBarHeight = viewModelNavigationBarHeightGet.get();
                }
            }
            // Click commands and the toolbar view model are plain fields with no observer, so only
            // a new view model or a full refresh (0x18) rereads them.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    toolbarViewModel = viewModel.toolbarViewModel;
                    nameClick = viewModel.getNameClick();
                    passwordClick = viewModel.getPasswordClick();
                    // read viewModel.backOnClick
                    backOnClick = viewModel.backOnClick;
                    avatarClick = viewModel.getAvatarClick();
                    logOutClick = viewModel.getLogOutClick();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Keeps the listener under id 2 on the current user field, so storing a new
                // UserResult in it leads to onChangeViewModelUser and a rebind.
                updateRegistration(2, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }


                if (viewModelUserGet != null) {
                    // read viewModel.user.get().getPhoneNumber()
                    viewModelHidePhoneNoVmHidePhoneTmpVarViewModelUserPhoneNumber = viewModelUserGet.getPhoneNumber();
                    // read viewModel.user.get().getAvatarUrl()
                    viewModelUserAvatarUrl = viewModelUserGet.getAvatarUrl();
                    // read viewModel.user.get().getNickName()
                    viewModelUserName = viewModelUserGet.getNickName();
                }

                if (viewModel != null) {
                    // read viewModel.hidePhoneNo(viewModel.user.get().getPhoneNumber())
                    viewModelUserPhoneNumber = viewModel.hidePhoneNo(viewModelHidePhoneNoVmHidePhoneTmpVarViewModelUserPhoneNumber);
                }
                // read TextUtils.isEmpty(viewModel.user.get().getNickName())
                viewModelUserNamePhoneNumber = TextUtils.isEmpty(viewModelUserName);
                if(viewModelUserNamePhoneNumber) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Same mask as the user block, so the name is only rewritten when the user values were
        // just read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
                    // read TextUtils.isEmpty(viewModel.user.get().getNickName()) ? viewModel.user.get().getPhoneNumber() : viewModel.user.get().getNickName()
                    viewModelUserName = viewModelUserNamePhoneNumber ? viewModelHidePhoneNoVmHidePhoneTmpVarViewModelUserPhoneNumber : viewModelUserName;
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // Applies the navigation bar height as bottom padding on the root layout. With no view
            // model or height field, the value stays 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeight);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model every command is null, and those nulls are still handed to the
            // adapters.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView1, avatarClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, nameClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView6, passwordClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, logOutClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView8, backOnClick);
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no user, the avatar URL and both texts stay null and are still pushed to the
            // avatar adapter and the text views.
            com.lorririx.lib.binding.image.ViewAdapter.setImg(this.mboundView2, viewModelUserAvatarUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserPhoneNumber);
        }
        // Runs the toolbar's pending bindings after this pass, including any toolbar view model
        // set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.user
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.user.get().getNickName()) ? viewModel.user.get().getPhoneNumber() : viewModel.user.get().getNickName()
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.user.get().getNickName()) ? viewModel.user.get().getPhoneNumber() : viewModel.user.get().getNickName()
    flag mapping end*/
}
