/*
 * Keeps the toolbar views in step with a ToolbarViewModel through a bit mask of stale values held
 * in mDirtyFlags. setToolbarViewModel, invalidateAll and each of the eleven observable handlers
 * behind onFieldChange set their own bits and lead to a rebind. executeBindings later takes and
 * clears the mask under the lock, re-reads only the model values whose bits are set, and re-points
 * each observable's listener at the current model. It then pushes those values onto the status bar
 * view, toolbar, back icon, right icon and right text. The dialogue model is only stored, and no
 * view reads it.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class DialogueLayoutToolbarBindingImpl extends DialogueLayoutToolbarBinding {

    /**
     * The toolbar layout includes no other layouts, so there is nothing to map for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID are put in the bindings array at the slot given here:
        // choiceFromLanguage at 6 and choiceToLanguage at 7. The private constructor hands those
        // two slots to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choiceFromLanguage, 6);
        sViewsWithIds.put(R.id.choiceToLanguage, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    /**
     * Slot 1; executeBindings sets its background from statusColor and its height from
     * statusHeight.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Slot 2, the toolbar; it takes navColor as background, toolbarVisibleObservable as visibility
     * and navHeight as height.
     */
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView2;
    /**
     * Slot 3, the left icon; it shows leftIcon, follows leftIconVisibleObservable and runs
     * backOnClick when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 5, the right text; it shows rightText, follows rightTextVisibleObservable and runs the
     * right-text command when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogueLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 covers slots 0 to 7. mapBindings walks root and fills every slot
        // before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogueLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 matches the observable slots 0 to 10 handled in onFieldChange. Slot 4 becomes btn1,
        // and slots 6 and 7 become the two language views.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tag of each view once it has been taken from the bindings array into its
        // field.
        this.btn1.setTag(null);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the field's all-ones start value with
        // the single bit 0x2000, and every block mask in executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending single-field bits are dropped, because
                // 0x2000 alone already selects every block in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do. The mask is read under the same
            // lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 4 goes to the toolbar model and ID 2 to the dialogue model; an object of the
        // wrong type for its ID throws ClassCastException. Any other ID returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (4 == variableId) {
            setToolbarViewModel((com.lorririx.app.view.ToolbarViewModel) variable);
        }
        else if (2 == variableId) {
            setDialogueViewModel((com.lorririx.app.ui.dialogue.DialogueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarViewModel(@Nullable com.lorririx.app.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every block mask in executeBindings. Replacing the model
            // therefore re-reads all values and re-registers every observable, including when the
            // new model is null.
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that property 4 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDialogueViewModel(@Nullable com.lorririx.app.ui.dialogue.DialogueViewModel DialogueViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // never reads this field, so no view changes.
        this.mDialogueViewModel = DialogueViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n
        // handles the observable registered as n. The handler for slot n ORs in bit 1 << n, from
        // 0x1 for navColor up to 0x400 for toolbarVisibleObservable. A slot outside 0 to 10
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelNavColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelNavHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelStatusColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelStatusHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelNavColor(androidx.databinding.ObservableInt ToolbarViewModelNavColor, int fieldId) {
        // ObservableInt and ObservableField report a set value with field ID 0, so only that ID
        // marks the bit. Returning true tells the base class a rebind is needed, while other IDs
        // return false and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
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
    private boolean onChangeToolbarViewModelNavHeight(androidx.databinding.ObservableInt ToolbarViewModelNavHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelStatusColor(androidx.databinding.ObservableInt ToolbarViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelStatusHeight(androidx.databinding.ObservableInt ToolbarViewModelStatusHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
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
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // and leads to another pass, and none is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelLeftIconGetValue = 0;
        com.lorririx.lib.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        int toolbarViewModelRightIconGetValue = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelRightIconVisibleObservableInt0x0 = 0;
        int toolbarViewModelStatusColorGetValue = 0;
        int toolbarViewModelNavColorGetValue = 0;
        androidx.databinding.ObservableInt toolbarViewModelNavHeight = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        int toolbarViewModelStatusHeightGetValue = 0;
        androidx.databinding.ObservableInt toolbarViewModelStatusHeight = null;
        androidx.databinding.ObservableInt toolbarViewModelStatusColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        com.lorririx.lib.command.BindingCommand toolbarViewModelBackOnClick = null;
        int toolbarViewModelLeftIconVisibleObservableInt0x0 = 0;
        int toolbarViewModelNavHeightGetValue = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        com.lorririx.lib.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelNavColor = null;
        int toolbarViewModelToolbarVisibleObservableInt0 = 0;
        int toolbarViewModelRightTextVisibleObservableInt0 = 0;
        // Read once into a local, so every block in this pass works from the same model reference.
        com.lorririx.app.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;

        // 0x2fff contains every mask used below, so when none of its bits is set, nothing is read
        // and no view is touched.
        if ((dirtyFlags & 0x2fffL) != 0) {


            // Worked example: navColor.set(c) reaches onFieldChange slot 0 and sets 0x1. On the
            // next pass 0x1 & 0x2801 is non-zero, so only this read and the toolbar background
            // update run, and every block whose mask lacks 0x1 is skipped.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.navColor
                        toolbarViewModelNavColor = toolbarViewModel.navColor;
                    }
                    // Points slot 0's listener at the current navColor observable, or drops it
                    // when the model or the field is null. After that, changes on a replaced model
                    // no longer reach this binding.
                    updateRegistration(0, toolbarViewModelNavColor);


                    // With a null model or field the value stays 0, and that 0 is what the toolbar
                    // background receives.
                    if (toolbarViewModelNavColor != null) {
                        // read ToolbarViewModel.navColor.get()
                        toolbarViewModelNavColorGetValue = toolbarViewModelNavColor.get();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(1, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableInt0x0 = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(2, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableInt0 = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    updateRegistration(3, toolbarViewModelLeftIcon);


                    if (toolbarViewModelLeftIcon != null) {
                        // read ToolbarViewModel.leftIcon.get()
                        toolbarViewModelLeftIconGetValue = ViewDataBinding.safeUnbox(toolbarViewModelLeftIcon.get());
                    }
            }
            // The three click commands are plain reads with no listener registered. They refresh
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x2800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.getRightTextOnClick();
                        // read ToolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read ToolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.getRightIconOnClick();
                    }
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.navHeight
                        toolbarViewModelNavHeight = toolbarViewModel.navHeight;
                    }
                    updateRegistration(4, toolbarViewModelNavHeight);


                    if (toolbarViewModelNavHeight != null) {
                        // read ToolbarViewModel.navHeight.get()
                        toolbarViewModelNavHeightGetValue = toolbarViewModelNavHeight.get();
                    }
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(5, toolbarViewModelLeftIconVisibleObservable);


                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable.get()
                        toolbarViewModelLeftIconVisibleObservableInt0x0 = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(6, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read ToolbarViewModel.rightIcon.get()
                        toolbarViewModelRightIconGetValue = ViewDataBinding.safeUnbox(toolbarViewModelRightIcon.get());
                    }
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.statusColor
                        toolbarViewModelStatusColor = toolbarViewModel.statusColor;
                    }
                    updateRegistration(7, toolbarViewModelStatusColor);


                    if (toolbarViewModelStatusColor != null) {
                        // read ToolbarViewModel.statusColor.get()
                        toolbarViewModelStatusColorGetValue = toolbarViewModelStatusColor.get();
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(8, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read ToolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.statusHeight
                        toolbarViewModelStatusHeight = toolbarViewModel.statusHeight;
                    }
                    updateRegistration(9, toolbarViewModelStatusHeight);


                    if (toolbarViewModelStatusHeight != null) {
                        // read ToolbarViewModel.statusHeight.get()
                        toolbarViewModelStatusHeightGetValue = toolbarViewModelStatusHeight.get();
                    }
            }
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(10, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableInt0 = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // A null model leaves the visibility at 0, which is View.VISIBLE, so the right icon stays
        // shown; the other visibility blocks below behave the same way.
        if ((dirtyFlags & 0x2802L) != 0) {

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableInt0x0);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            // btn1 gets the right-icon command, the left icon the back command and the right text
            // the right-text command. With a null model each of them is passed null.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, toolbarViewModelBackOnClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView5, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            // The right icon's resource comes from rightIcon; a null or unset value arrives as 0
            // through safeUnbox.
            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGetValue, 0);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            // The status bar view's background follows statusColor, and the next block sets its
            // height from statusHeight.
            com.lorririx.lib.binding.view.ViewAdapter.setBackgound(this.mboundView1, toolbarViewModelStatusColorGetValue);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            // Only the height comes from the model; the width argument is fixed at 0.
            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView1, 0, toolbarViewModelStatusHeightGetValue);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // The toolbar's background follows navColor; the next two blocks set its visibility
            // and its height from the same model.
            com.lorririx.lib.binding.view.ViewAdapter.setBackgound(this.mboundView2, toolbarViewModelNavColorGetValue);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            this.mboundView2.setVisibility(toolbarViewModelToolbarVisibleObservableInt0);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.setWH(this.mboundView2, 0, toolbarViewModelNavHeightGetValue);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            this.mboundView3.setVisibility(toolbarViewModelLeftIconVisibleObservableInt0x0);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.mboundView3, toolbarViewModelLeftIconGetValue, 0);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            // With a null model or rightText field, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            this.mboundView5.setVisibility(toolbarViewModelRightTextVisibleObservableInt0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2000 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
