/*
 * Binds a toolbar layout of eight views to a ToolbarViewModel. Thirteen observable properties of
 * the model drive colours, sizes, icons, texts and visibility, and three click commands are
 * attached to the icon and text views. Each change source sets one bit in mDirtyFlags under the
 * object lock and then requests a rebind: setToolbarViewModel, invalidateAll, or an observable
 * change routed through onFieldChange. executeBindings later takes and clears those bits, rereads
 * only the properties whose bit is set (or whose model or invalidate bit is set), re-registers
 * listeners on the current observables and pushes the values into the views. The flag mapping at
 * the end lists which bit belongs to which source.
 */
package com.lorririx.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.lorririx.lib.binding.view.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    /**
     * No included layouts and no id-only views are declared, so mapBindings fills the view array
     * only from the views that carry binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    /**
     * Slot 1 view; receives the status colour as its background and the status height through
     * setWH.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Slot 2 toolbar; receives the nav colour, the nav height and the toolbar visibility value.
     */
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView2;
    /**
     * Slot 3 icon; shows leftIcon, follows leftIconVisibleObservable and runs backOnClick when
     * clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 4 text; shows titleText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5 text; shows titleSecondText and is set to View.GONE when that text is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 7 text; shows rightText, follows rightTextVisibleObservable and runs the right-text
     * click command.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Looks up the eight bound views of root (array indexes 0 to 7) and hands them to the private
     * constructor.
     */
    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen local observable slots are reserved, one per ToolbarViewModel observable,
        // matching localFieldId 0 to 12 in onFieldChange. bindings[6] is the right-hand icon,
        // passed to the superclass as btn1.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[6]
            );
        // Each view's tag is cleared once the view has been found, so the lookup tag does not stay
        // on the view.
        this.btn1.setTag(null);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Forces a first full bind; this also replaces the all-ones starting value of mDirtyFlags
        // with just the invalidate bit 0x4000.
        invalidateAll();
    }

    /**
     * Sets only bit 14 (0x4000), which every mask in executeBindings includes, so the next pass
     * rereads every property and re-applies every view value. Earlier pending bits are overwritten
     * rather than merged, and 0x4000 already covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings rather than running the view updates here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, whether from a model swap, invalidateAll or an
     * observable change not yet applied; executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the toolbar view model, is accepted. The value is cast to
     * ToolbarViewModel, so an object of another type under id 4 throws ClassCastException. Any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setToolbarViewModel((com.lorririx.app.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without the lock, then marks bit 13 (0x2000). Every property mask in
     * executeBindings includes that bit, so swapping or clearing the model rereads all thirteen
     * observables and the three click commands. A null model is accepted: each observable then
     * reads as null, registrations are dropped and the views get 0 or null values.
     */
    @Override
    public void setToolbarViewModel(@Nullable com.lorririx.app.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners of this binding that variable 4 changed, before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings gave to updateRegistration, from 0 for
     * navColor to 12 for toolbarVisibleObservable. Each handler casts the object to the type
     * registered for that slot; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelNavColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelNavHeight((ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((ObservableInt) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelStatusColor((ObservableInt) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelStatusHeight((ObservableInt) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelToolbarVisibleObservable((ObservableInt) object, fieldId);
        }
        // Reached only for a slot outside 0 to 12, which no registration in this class uses.
        return false;
    }
    /**
     * Only a whole-value change marks bit 0 (0x1) and returns true so that a rebind follows; that
     * is fieldId 0, which ObservableInt and ObservableField send when their value is set. Any
     * other fieldId is ignored. The twelve handlers below follow the same pattern, each with its
     * own bit from 0x2 to 0x1000.
     */
    private boolean onChangeToolbarViewModelNavColor(ObservableInt ToolbarViewModelNavColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelNavHeight(ObservableInt ToolbarViewModelNavHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelStatusColor(ObservableInt ToolbarViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelStatusHeight(ObservableInt ToolbarViewModelStatusHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the dirty bits, then handles each property in two phases. First, for each
     * set bit, it rereads the observable from the current model, re-registers its listener and
     * takes its value. Then, for the same bits, it pushes the values into the views. Bits 13
     * (model set) and 14 (invalidateAll) are part of every mask, so either one refreshes
     * everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that arrives while the views are
        // being updated therefore sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: 0 for ints and unboxed
        // icons, null for texts and commands. Visibility 0 equals View.VISIBLE, so views stay
        // visible without a model.
        ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        BindingCommand toolbarViewModelRightIconOnClick = null;
        ObservableInt toolbarViewModelNavColor = null;
        int toolbarViewModelNavColorGet = 0;
        ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        com.lorririx.app.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.Integer toolbarViewModelLeftIconGet = null;
        int safeUnboxToolbarViewModelLeftIconGet = 0;
        ObservableInt toolbarViewModelNavHeight = null;
        int toolbarViewModelNavHeightGet = 0;
        boolean textUtilsIsEmptyToolbarViewModelTitleSecondTextGet = false;
        int textUtilsIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE = 0;
        BindingCommand toolbarViewModelRightTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleSecondText = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        ObservableInt toolbarViewModelStatusColor = null;
        int toolbarViewModelStatusColorGet = 0;
        java.lang.Integer toolbarViewModelRightIconGet = null;
        int safeUnboxToolbarViewModelRightIconGet = 0;
        ObservableInt toolbarViewModelStatusHeight = null;
        int toolbarViewModelStatusHeightGet = 0;
        java.lang.String toolbarViewModelTitleSecondTextGet = null;
        ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        BindingCommand toolbarViewModelBackOnClick = null;


        // 0x7fff covers bits 0 to 14. If none is set, no property is read, and every view update
        // below is skipped too because each of their masks lies within these bits.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: navColor.set(c) sets 0x1, and 0x1 & 0x6001 is nonzero, so only navColor is
            // reread here and only mboundView2's background is updated below. A model swap
            // (0x2000) also passes this test.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.navColor
                        toolbarViewModelNavColor = toolbarViewModel.navColor;
                    }
                    // Moves the slot 0 listener to the observable the model now holds, so after a
                    // model swap changes to the old model's navColor no longer mark this binding
                    // dirty. Passing null unregisters the slot.
                    updateRegistration(0, toolbarViewModelNavColor);


                    // A null observable leaves the value at 0.
                    if (toolbarViewModelNavColor != null) {
                        // read ToolbarViewModel.navColor.get()
                        toolbarViewModelNavColorGet = toolbarViewModelNavColor.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(1, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(2, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // safeUnbox turns a null Integer from leftIcon into 0, so setRes then receives 0 for
            // the left icon.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    updateRegistration(3, toolbarViewModelLeftIcon);


                    if (toolbarViewModelLeftIcon != null) {
                        // read ToolbarViewModel.leftIcon.get()
                        toolbarViewModelLeftIconGet = toolbarViewModelLeftIcon.get();
                    }


                    // read safeUnbox(ToolbarViewModel.leftIcon.get())
                    safeUnboxToolbarViewModelLeftIconGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelLeftIconGet);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.navHeight
                        toolbarViewModelNavHeight = toolbarViewModel.navHeight;
                    }
                    updateRegistration(4, toolbarViewModelNavHeight);


                    if (toolbarViewModelNavHeight != null) {
                        // read ToolbarViewModel.navHeight.get()
                        toolbarViewModelNavHeightGet = toolbarViewModelNavHeight.get();
                    }
            }
            // TextUtils.isEmpty is true for both null and "", so a missing or empty second title
            // gives View.GONE and any other text gives View.VISIBLE. For example, "" hides
            // mboundView5 and "Sub" shows it.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleSecondText
                        toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(5, toolbarViewModelTitleSecondText);


                    if (toolbarViewModelTitleSecondText != null) {
                        // read ToolbarViewModel.titleSecondText.get()
                        toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                    }


                    // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get())
                    textUtilsIsEmptyToolbarViewModelTitleSecondTextGet = TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(textUtilsIsEmptyToolbarViewModelTitleSecondTextGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE)
                    textUtilsIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE = ((textUtilsIsEmptyToolbarViewModelTitleSecondTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(6, toolbarViewModelLeftIconVisibleObservable);


                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable.get()
                        toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {


                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(7, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read ToolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            // Same unboxing as the left icon: a null rightIcon value becomes 0 before it reaches
            // btn1.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(8, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read ToolbarViewModel.rightIcon.get()
                        toolbarViewModelRightIconGet = toolbarViewModelRightIcon.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightIcon.get())
                    safeUnboxToolbarViewModelRightIconGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIconGet);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.statusColor
                        toolbarViewModelStatusColor = toolbarViewModel.statusColor;
                    }
                    updateRegistration(9, toolbarViewModelStatusColor);


                    if (toolbarViewModelStatusColor != null) {
                        // read ToolbarViewModel.statusColor.get()
                        toolbarViewModelStatusColorGet = toolbarViewModelStatusColor.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(10, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read ToolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.statusHeight
                        toolbarViewModelStatusHeight = toolbarViewModel.statusHeight;
                    }
                    updateRegistration(11, toolbarViewModelStatusHeight);


                    if (toolbarViewModelStatusHeight != null) {
                        // read ToolbarViewModel.statusHeight.get()
                        toolbarViewModelStatusHeightGet = toolbarViewModelStatusHeight.get();
                    }
            }
            // Toolbar visibility uses mask 0x7000, which is bit 12 plus the model and invalidate
            // bits, the same rule as every other property.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(12, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
            // The three click commands are plain reads, not observables, so they are picked up
            // only when the model is set or invalidateAll runs. Replacing them later on the same
            // model does not reach the views until one of those happens.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIconOnClick
                    toolbarViewModelRightIconOnClick = toolbarViewModel.getRightIconOnClick();
                    // read ToolbarViewModel.backOnClick
                    toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                    // read ToolbarViewModel.rightTextOnClick
                    toolbarViewModelRightTextOnClick = toolbarViewModel.getRightTextOnClick();
                }
            }
        }
        // The right icon's visibility is applied as the raw int from the model, so the model has
        // to hold a View visibility value.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        // btn1 gets the right-icon command, mboundView3 the back command and mboundView7 the
        // right-text command; with a null model all three are passed null.
        if ((dirtyFlags & 0x6000L) != 0) {

            ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            ViewAdapter.onClickCommand(this.mboundView3, toolbarViewModelBackOnClick);
            ViewAdapter.onClickCommand(this.mboundView7, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // setRes gets the unboxed right icon value and a fixed 0 as its third argument.
            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.btn1, safeUnboxToolbarViewModelRightIconGet, 0);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.setBackgound(this.mboundView1, toolbarViewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // setWH receives width 0 and the status height; the nav height below uses the same
            // call on the toolbar.
            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView1, 0, toolbarViewModelStatusHeightGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.setBackgound(this.mboundView2, toolbarViewModelNavColorGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView2.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView2, 0, toolbarViewModelNavHeightGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView3.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.mboundView3, safeUnboxToolbarViewModelLeftIconGet, 0);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toolbarViewModelTitleTextGet);
        }
        // The second title's text and visibility are set together from the same read, so they
        // always match after a pass.
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toolbarViewModelTitleSecondTextGet);
            this.mboundView5.setVisibility(textUtilsIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toolbarViewModelRightTextGet);
        }
        // The right text's visibility is applied apart from its text; changing only
        // rightTextVisibleObservable (0x4) runs this call without resetting the text.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mboundView7.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarViewModel.navColor
        flag 1 (0x2L): ToolbarViewModel.rightIconVisibleObservable
        flag 2 (0x4L): ToolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): ToolbarViewModel.leftIcon
        flag 4 (0x10L): ToolbarViewModel.navHeight
        flag 5 (0x20L): ToolbarViewModel.titleSecondText
        flag 6 (0x40L): ToolbarViewModel.leftIconVisibleObservable
        flag 7 (0x80L): ToolbarViewModel.titleText
        flag 8 (0x100L): ToolbarViewModel.rightIcon
        flag 9 (0x200L): ToolbarViewModel.statusColor
        flag 10 (0x400L): ToolbarViewModel.rightText
        flag 11 (0x800L): ToolbarViewModel.statusHeight
        flag 12 (0x1000L): ToolbarViewModel.toolbarVisibleObservable
        flag 13 (0x2000L): ToolbarViewModel
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE (not empty)
        flag 16 (0x10000L): TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE (empty)
    flag mapping end*/
}
