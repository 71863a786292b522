/*
 * Binds the VIP screen's eight views to a VipViewModel held in mViewModel. Setting the view model,
 * or a change in any of six observables it exposes, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock. It then reads only the
 * values whose bits are set, re-registers listeners on the observables it reads, and pushes the
 * results into the views. The bits are 0x1 navigation bar height, 0x2 user, 0x4 left icon, 0x8 nav
 * height, 0x10 left icon visibility, 0x20 status height, 0x40 view model and 0x80 full
 * invalidation.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.ui.vip.VipViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.command.BindingCommand;
import com.altemex.server.bean.response.UserResult;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final CardView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final CardView mboundView7;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are collected from the root's views; with no includes and no id map, slots 0
        // to 7 become mboundView0 to mboundView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching the registration ids 0 to 5 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6);
        mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared after mapping so the markers read by mapBindings do not stay
        // on the views.
        mboundView0.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (CardView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (CardView) bindings[7];
        mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because every test in executeBindings includes bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since 0x80 alone already selects every view for
            // refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits added by onFieldChange or setViewModel
            // before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller learns this
        // layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((VipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new view model rereads all
            // values and re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 navigationBarHeight, 1 user, 2
        // leftIcon, 3 navHeight, 4 leftIconVisibleObservable and 5 statusHeight. An unknown slot
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNavigationBarHeight(((ObservableInt) object), fieldId);
            case 1:
                return onChangeViewModelUser(((ObservableField<UserResult>) object), fieldId);
            case 2:
                return onChangeViewModelToolbarViewModelLeftIcon(((ObservableField<Integer>) object), fieldId);
            case 3:
                return onChangeViewModelToolbarViewModelNavHeight(((ObservableInt) object), fieldId);
            case 4:
                return onChangeViewModelToolbarViewModelLeftIconVisibleObservable(((ObservableInt) object), fieldId);
            case 5:
                return onChangeViewModelToolbarViewModelStatusHeight(((ObservableInt) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNavigationBarHeight(ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only a change reported with field id 0 sets the bit, and returning true lets the base
        // class request a rebind. The five handlers below follow the same pattern with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(ObservableField<UserResult> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarViewModelLeftIcon(ObservableField<Integer> ViewModelToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarViewModelNavHeight(ObservableInt ViewModelToolbarViewModelNavHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarViewModelLeftIconVisibleObservable(ObservableInt ViewModelToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarViewModelStatusHeight(ObservableInt ViewModelToolbarViewModelStatusHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while
            // bindings run sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelNavigationBarHeightInt0 = 0;
        ObservableField<UserResult> ViewModelUser = null;
        int ViewModelVipStatusInt = 0;
        // Read once into a local so every read in this pass uses the same view model, even if
        // setViewModel runs in between.
        VipViewModel ViewModel = mViewModel;
        ObservableInt ViewModelNavigationBarHeight = null;
        ToolbarViewModel ViewModelToolbarViewModel = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelToolbarViewModelLeftIcon0 = 0;
        BindingCommand viewModelBackOnClick = null;
        BindingCommand ViewModelToolbarViewModelBackOnClick = null;
        int ViewModelToolbarViewModelNavHeightInt0 = 0;
        int ViewModelStatusVisibleViewVISIBLEViewGONE = 0;
        int ViewModelStatusVisibleViewVISIBLEViewGONE1 = 0;
        int ViewModelToolbarViewModelLeftIconVisibleObservableInt0 = 0;
        int ViewModelToolbarViewModelStatusHeightInt0 = 0;
        BindingCommand viewModelInitClick = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 covers a navigation bar height change, a new view model or full invalidation;
            // only then is the height reread and the bottom padding of mboundView0 reset.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.navigationBarHeight
                    ViewModelNavigationBarHeight = ViewModel.navigationBarHeight;
                }
                // Registering even a null observable replaces the listener on slot 0, so a
                // previous view model's field stops triggering rebinds.
                updateRegistration(0, ViewModelNavigationBarHeight);


                if (ViewModelNavigationBarHeight != null) {
                    // read ViewModel.navigationBarHeight.get()
                    ViewModelNavigationBarHeightInt0 = ViewModelNavigationBarHeight.get();
                }
            }
            // 0xc2 covers a user change, a new view model or full invalidation. A null view model,
            // a null user field or a null user value leaves vipStatus at 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.user
                    ViewModelUser = ViewModel.getUser();
                }
                updateRegistration(1, ViewModelUser);



                // read ViewModel.user.get()
                UserResult userCast = ViewModelUser == null ? null : ViewModelUser.get();

                if (userCast != null) {
                    // read ViewModel.user.get().vipStatus
                    ViewModelVipStatusInt = userCast.getVipStatus();
                }

                // Example: vipStatus 1 makes mboundView4 GONE and mboundView6 VISIBLE, and
                // vipStatus 0 does the reverse. Any other value, such as 2, hides both.
                boolean viewModelVipStatusInt0 = ViewModelVipStatusInt == 0;
                boolean viewModelVipStatusInt1 = ViewModelVipStatusInt == 1;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelVipStatusInt0){
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelVipStatusInt1){
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                ViewModelStatusVisibleViewVISIBLEViewGONE = viewModelVipStatusInt0 ? View.VISIBLE : View.GONE;
                ViewModelStatusVisibleViewVISIBLEViewGONE1 = viewModelVipStatusInt1 ? View.VISIBLE : View.GONE;
            }
            // 0xfc covers any of the four toolbar observables, a new view model or full
            // invalidation; each nested test then rereads only its own observable.
            if ((dirtyFlags & 0xfcL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.toolbarViewModel
                    ViewModelToolbarViewModel = ViewModel.toolbarViewModel;
                }
                // A null toolbar view model or a null leftIcon value leaves the boxed value null,
                // and safeUnbox turns that into 0 for setRes.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read ViewModel.toolbarViewModel.leftIcon
                        ObservableField<Integer> ViewModelToolbarViewModelLeftIcon = null;
                        // read ViewModel.toolbarViewModel.leftIcon.get()
                        Integer ViewModelToolbarViewModelLeftIcon0 = null;
                    if (ViewModelToolbarViewModel != null) {
                        // read ViewModel.toolbarViewModel.leftIcon
                        ViewModelToolbarViewModelLeftIcon = ViewModelToolbarViewModel.leftIcon;
                    }
                    updateRegistration(2, ViewModelToolbarViewModelLeftIcon);


                    if (ViewModelToolbarViewModelLeftIcon != null) {
                        // read ViewModel.toolbarViewModel.leftIcon.get()
                        ViewModelToolbarViewModelLeftIcon0 = ViewModelToolbarViewModelLeftIcon.get();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.toolbarViewModel.leftIcon.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelToolbarViewModelLeftIcon0 = ViewDataBinding.safeUnbox(ViewModelToolbarViewModelLeftIcon0);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read ViewModel.toolbarViewModel.navHeight
                        ObservableInt ViewModelToolbarViewModelNavHeight = null;
                    if (ViewModelToolbarViewModel != null) {
                        // read ViewModel.toolbarViewModel.navHeight
                        ViewModelToolbarViewModelNavHeight = ViewModelToolbarViewModel.navHeight;
                    }
                    updateRegistration(3, ViewModelToolbarViewModelNavHeight);


                    if (ViewModelToolbarViewModelNavHeight != null) {
                        // read ViewModel.toolbarViewModel.navHeight.get()
                        ViewModelToolbarViewModelNavHeightInt0 = ViewModelToolbarViewModelNavHeight.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        // read ViewModel.toolbarViewModel.leftIconVisibleObservable
                        ObservableInt ViewModelToolbarViewModelLeftIconVisibleObservable = null;
                    if (ViewModelToolbarViewModel != null) {
                        // read ViewModel.toolbarViewModel.leftIconVisibleObservable
                        ViewModelToolbarViewModelLeftIconVisibleObservable = ViewModelToolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(4, ViewModelToolbarViewModelLeftIconVisibleObservable);


                    if (ViewModelToolbarViewModelLeftIconVisibleObservable != null) {
                        // read ViewModel.toolbarViewModel.leftIconVisibleObservable.get()
                        ViewModelToolbarViewModelLeftIconVisibleObservableInt0 = ViewModelToolbarViewModelLeftIconVisibleObservable.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        // read ViewModel.toolbarViewModel.statusHeight
                        ObservableInt ViewModelToolbarViewModelStatusHeight = null;
                    if (ViewModelToolbarViewModel != null) {
                        // read ViewModel.toolbarViewModel.statusHeight
                        ViewModelToolbarViewModelStatusHeight = ViewModelToolbarViewModel.statusHeight;
                    }
                    updateRegistration(5, ViewModelToolbarViewModelStatusHeight);


                    if (ViewModelToolbarViewModelStatusHeight != null) {
                        // read ViewModel.toolbarViewModel.statusHeight.get()
                        ViewModelToolbarViewModelStatusHeightInt0 = ViewModelToolbarViewModelStatusHeight.get();
                    }
                }

                // backOnClick is a plain field, not an observable, so it is reread only when the
                // view model is replaced or all bindings are invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {

                    if (ViewModelToolbarViewModel != null) {
                        // read ViewModel.toolbarViewModel.backOnClick
                        ViewModelToolbarViewModelBackOnClick = ViewModelToolbarViewModel.backOnClick;
                    }
                }
            }
            // Both view-model commands follow the same 0xc0 rule, so replacing them on an existing
            // view model does not update the click handlers.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.backOnClick
                    viewModelBackOnClick = ViewModel.backOnClick;
                    // read ViewModel.getInitClick()
                    viewModelInitClick = ViewModel.getInitClick();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // If the view model or its height field is null, the padding falls back to 0.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, ViewModelNavigationBarHeightInt0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // mboundView1 receives the toolbar status height as the third argument of setWH, with
            // 0 as the second; this runs when bit 0x20, 0x40 or 0x80 is set.
            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView1, 0, ViewModelToolbarViewModelStatusHeightInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Same call for mboundView2 with the toolbar nav height, run under bit 0x8, 0x40 or
            // 0x80.
            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView2, 0, ViewModelToolbarViewModelNavHeightInt0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The int is passed straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE; a null observable gives 0, which is View.VISIBLE.
            this.mboundView3.setVisibility(ViewModelToolbarViewModelLeftIconVisibleObservableInt0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // mboundView3 gets the toolbar back command, while the cards mboundView5 and
            // mboundView7 get initClick and the view model's backOnClick. A null view model passes
            // null commands to all three.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, ViewModelToolbarViewModelBackOnClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelInitClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelBackOnClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The resource id is 0 when no icon is set; the last argument is always 0 here.
            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelToolbarViewModelLeftIcon0, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both values come from the single vipStatus comparison above, so at most one of the
            // two views is visible.
            this.mboundView4.setVisibility(ViewModelStatusVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(ViewModelStatusVisibleViewVISIBLEViewGONE1);
        }
    }
}
