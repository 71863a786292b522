/*
 * Pushes values from a toolbar view model and a translate view model onto an app bar: a plain View
 * sized and coloured from the status fields, the Toolbar, a back icon, a right icon, a right text
 * label and two language pickers. Each observed property owns one bit of mDirtyFlags, set by its
 * listener in onFieldChange. Replacing a view model sets a variable bit, and invalidateAll sets
 * the top bit. executeBindings takes and clears the bits under the lock, re-reads just the
 * properties whose masks match, and moves listeners onto whatever observables it reads. It then
 * writes only the views fed by those values, and each setter or listener that sets a bit is
 * followed by a rebind request that schedules the next pass.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.lorririx.app.ui.translate.TranslateViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.binding.view.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

/**
 * Views by binding index: 0 is the AppBarLayout root, 1 a View fed by statusColor and
 * statusHeight, 2 the Toolbar, 3 the back ImageView, 4 and 5 the language text views, 6 the right
 * icon btn1 and 7 the right text label.
 */
public class TranslateLayoutToolbarBindingImpl extends TranslateLayoutToolbarBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates every bound view by
        // its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final AppBarLayout mboundView0;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final Toolbar mboundView2;
    // fields
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and collects the 8 tagged views into an array indexed as listed on
     * the class, which the private constructor then distributes.
     */
    public TranslateLayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TranslateLayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching localFieldId 0 to 12 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 13
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // The tags used to locate each view are cleared, and setRootTag then ties this binding to
        // root.
        this.btn1.setTag(null);
        this.choiceFromLanguage.setTag(null);
        this.choiceToLanguage.setTag(null);
        this.mboundView0 = (AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces a first full pass even with no view model set; with both models null every int
        // reads as 0, so btn1, the Toolbar, the back icon and the right text all get visibility 0,
        // which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 is part of every mask executeBindings tests, so
                // it alone forces a full pass and any earlier bits add nothing.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because -1L sets every bit, until executeBindings zeroes the
            // flags; any setter or listener that sets a bit makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 select which view model to store, and the cast throws ClassCastException for
        // an object of another type; any other id returns false, so the caller knows nothing was
        // stored.
        if (4 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else if (5 == variableId) {
            setTranslateViewModel((TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new one;
        // 0x2000 is in every toolbar mask, so all toolbar properties and click commands are
        // re-read and their listeners move to the new model's observables.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // in a row share one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTranslateViewModel(@Nullable TranslateViewModel TranslateViewModel) {
        this.mTranslateViewModel = TranslateViewModel;
        synchronized(this) {
            // 0x4000 appears only in the translate masks (0xc0c0, 0xc000, 0xc040, 0xc080), so a
            // new translate model leaves the toolbar views untouched.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // sets bit 1 << slot; for example slot 9 (statusColor) sets 0x200. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelNavColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIcon((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelNavHeight((ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((ObservableInt) object, fieldId);
            case 6 :
                return onChangeTranslateViewModelDisplayToLanguage((ObservableString) object, fieldId);
            case 7 :
                return onChangeTranslateViewModelDisplayFromLanguage((ObservableString) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightIcon((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelStatusColor((ObservableInt) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelRightText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelStatusHeight((ObservableInt) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelToolbarVisibleObservable((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelNavColor(ObservableInt ToolbarViewModelNavColor, int fieldId) {
        // fieldId 0 is what ObservableInt and ObservableField report from set(), meaning the whole
        // value changed; returning true makes the base class request a rebind, while any other id
        // is ignored.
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
    private boolean onChangeToolbarViewModelLeftIcon(ObservableField<Integer> ToolbarViewModelLeftIcon, int fieldId) {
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
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 6 and 7 are the only ones fed by the translate model, and their bits 0x40 and 0x80 lie
     * outside the toolbar mask 0xbf3f.
     */
    private boolean onChangeTranslateViewModelDisplayToLanguage(ObservableString TranslateViewModelDisplayToLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTranslateViewModelDisplayFromLanguage(ObservableString TranslateViewModelDisplayFromLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(ObservableField<Integer> ToolbarViewModelRightIcon, int fieldId) {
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
    private boolean onChangeToolbarViewModelRightText(ObservableField<String> ToolbarViewModelRightText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a property that changes while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works from one pair even if a
        // setter replaces a model midway.
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        TranslateViewModel translateViewModel = mTranslateViewModel;
        // These defaults stand whenever a model or observable is null: 0 for ints and null for
        // strings and commands. Each is written to a view only under its own read mask, so an
        // unread default never overwrites a view.
        int toolbarViewModelNavColorGet = 0;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        int toolbarViewModelLeftIconSafeUnbox = 0;
        BindingCommand toolbarViewModelRightTextOnClick = null;
        BindingCommand toolbarViewModelBackOnClick = null;
        BindingCommand toolbarViewModelRightIconOnClick = null;
        int toolbarViewModelNavHeightGet = 0;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        int toolbarViewModelRightIconSafeUnbox = 0;
        int toolbarViewModelStatusColorGet = 0;
        String toolbarViewModelRightTextGet = null;
        int toolbarViewModelStatusHeightGet = 0;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        BindingCommand<Void> translateViewModelChoiceAsrLanguage = null;
        BindingCommand<Void> translateViewModelChoiceTranslateLanguage = null;
        String translateViewModelDisplayToLanguageGet = null;
        String translateViewModelDisplayFromLanguageGet = null;

        // 0xbf3f is the union of every toolbar bit (0x1 to 0x20 and 0x100 to 0x1000), the toolbar
        // model bit 0x2000 and 0x8000, so the whole block is skipped when only translate bits are
        // set.
        if (((dirtyFlags & 0xbf3fL) != 0)) {


                // Each read mask is its own bit plus 0x2000 and 0x8000 (0xa001 for navColor), so
                // it runs when that observable fired, when the model was replaced, or after
                // invalidateAll.
                if (((dirtyFlags & 0xa001L) != 0)) {
                        // read toolbarViewModel.navColor
                        ObservableInt toolbarViewModelNavColor = ((toolbarViewModel != null) ? toolbarViewModel.navColor : null);
                        // Moves slot 0's listener to the current observable, or drops it when that
                        // is null, so later changes on a replaced model's navColor no longer reach
                        // this binding.
                        updateRegistration(0, toolbarViewModelNavColor);
                        if (toolbarViewModelNavColor != null) {
                                toolbarViewModelNavColorGet = toolbarViewModelNavColor.get();
                        }
                }
                if (((dirtyFlags & 0xa002L) != 0)) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        ObservableInt toolbarViewModelRightIconVisibleObservable = ((toolbarViewModel != null) ? toolbarViewModel.rightIconVisibleObservable : null);
                        updateRegistration(1, toolbarViewModelRightIconVisibleObservable);
                        if (toolbarViewModelRightIconVisibleObservable != null) {
                                toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                        }
                }
                if (((dirtyFlags & 0xa004L) != 0)) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        ObservableInt toolbarViewModelRightTextVisibleObservable = ((toolbarViewModel != null) ? toolbarViewModel.rightTextVisibleObservable : null);
                        updateRegistration(2, toolbarViewModelRightTextVisibleObservable);
                        if (toolbarViewModelRightTextVisibleObservable != null) {
                                toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                        }
                }
                if (((dirtyFlags & 0xa008L) != 0)) {
                        // read toolbarViewModel.leftIcon
                        ObservableField<Integer> toolbarViewModelLeftIcon = ((toolbarViewModel != null) ? toolbarViewModel.leftIcon : null);
                        updateRegistration(3, toolbarViewModelLeftIcon);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon)
                        toolbarViewModelLeftIconSafeUnbox = ViewDataBinding.safeUnbox(toolbarViewModelLeftIcon != null ? toolbarViewModelLeftIcon.get() : null);
                }
                // Click commands are plain members, not observables, so they have no slot or bit
                // of their own and are re-read only when the model is replaced or everything is
                // invalidated (0xa000).
                if (((dirtyFlags & 0xa000L) != 0)) {


                        if (toolbarViewModel != null) {
                                // read toolbarViewModel.getRightTextOnClick()
                                toolbarViewModelRightTextOnClick = toolbarViewModel.getRightTextOnClick();
                                // read toolbarViewModel.backOnClick
                                toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                                // read toolbarViewModel.getRightIconOnClick()
                                toolbarViewModelRightIconOnClick = toolbarViewModel.getRightIconOnClick();
                        }
                }
                if (((dirtyFlags & 0xa010L) != 0)) {
                        // read toolbarViewModel.navHeight
                        ObservableInt toolbarViewModelNavHeight = ((toolbarViewModel != null) ? toolbarViewModel.navHeight : null);
                        updateRegistration(4, toolbarViewModelNavHeight);
                        if (toolbarViewModelNavHeight != null) {
                                toolbarViewModelNavHeightGet = toolbarViewModelNavHeight.get();
                        }
                }
                if (((dirtyFlags & 0xa020L) != 0)) {
                        // read toolbarViewModel.leftIconVisibleObservable
                        ObservableInt toolbarViewModelLeftIconVisibleObservable = ((toolbarViewModel != null) ? toolbarViewModel.leftIconVisibleObservable : null);
                        updateRegistration(5, toolbarViewModelLeftIconVisibleObservable);
                        if (toolbarViewModelLeftIconVisibleObservable != null) {
                                toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                        }
                }
                if (((dirtyFlags & 0xa100L) != 0)) {
                        // read toolbarViewModel.rightIcon
                        ObservableField<Integer> toolbarViewModelRightIcon = ((toolbarViewModel != null) ? toolbarViewModel.rightIcon : null);
                        updateRegistration(8, toolbarViewModelRightIcon);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon)
                        toolbarViewModelRightIconSafeUnbox = ViewDataBinding.safeUnbox(toolbarViewModelRightIcon != null ? toolbarViewModelRightIcon.get() : null);
                }
                if (((dirtyFlags & 0xa200L) != 0)) {
                        // read toolbarViewModel.statusColor
                        ObservableInt toolbarViewModelStatusColor = ((toolbarViewModel != null) ? toolbarViewModel.statusColor : null);
                        updateRegistration(9, toolbarViewModelStatusColor);
                        if (toolbarViewModelStatusColor != null) {
                                toolbarViewModelStatusColorGet = toolbarViewModelStatusColor.get();
                        }
                }
                if (((dirtyFlags & 0xa400L) != 0)) {
                        // read toolbarViewModel.rightText
                        ObservableField<String> toolbarViewModelRightText = ((toolbarViewModel != null) ? toolbarViewModel.rightText : null);
                        updateRegistration(10, toolbarViewModelRightText);
                        if (toolbarViewModelRightText != null) {
                                toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                        }
                }
                if (((dirtyFlags & 0xa800L) != 0)) {
                        // read toolbarViewModel.statusHeight
                        ObservableInt toolbarViewModelStatusHeight = ((toolbarViewModel != null) ? toolbarViewModel.statusHeight : null);
                        updateRegistration(11, toolbarViewModelStatusHeight);
                        if (toolbarViewModelStatusHeight != null) {
                                toolbarViewModelStatusHeightGet = toolbarViewModelStatusHeight.get();
                        }
                }
                // Same pattern with bit 12: 0x1000 plus the model and invalidate bits gives
                // 0xb000.
                if (((dirtyFlags & 0xb000L) != 0)) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        ObservableInt toolbarViewModelToolbarVisibleObservable = ((toolbarViewModel != null) ? toolbarViewModel.toolbarVisibleObservable : null);
                        updateRegistration(12, toolbarViewModelToolbarVisibleObservable);
                        if (toolbarViewModelToolbarVisibleObservable != null) {
                                toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                        }
                }
        }
        // 0xc0c0 covers the two translate observable bits, the translate model bit 0x4000 and
        // 0x8000, mirroring the toolbar block above.
        if (((dirtyFlags & 0xc0c0L) != 0)) {


                // Both language commands come from getters rather than observables, so only a new
                // translate model or full invalidation (0xc000) re-reads them.
                if (((dirtyFlags & 0xc000L) != 0)) {


                        if (translateViewModel != null) {
                                // read translateViewModel.getChoiceAsrLanguage()
                                translateViewModelChoiceAsrLanguage = translateViewModel.getChoiceAsrLanguage();
                                // read translateViewModel.getChoiceTranslateLanguage()
                                translateViewModelChoiceTranslateLanguage = translateViewModel.getChoiceTranslateLanguage();
                        }
                }
                if (((dirtyFlags & 0xc040L) != 0)) {
                        // read translateViewModel.getDisplayToLanguage()
                        ObservableString translateViewModelDisplayToLanguage = ((translateViewModel != null) ? translateViewModel.getDisplayToLanguage() : null);
                        // Slot 6 follows the observable the getter returns, or is released when
                        // the model or the getter gives null, in which case the text stays null.
                        updateRegistration(6, translateViewModelDisplayToLanguage);
                        if (translateViewModelDisplayToLanguage != null) {
                                translateViewModelDisplayToLanguageGet = translateViewModelDisplayToLanguage.get();
                        }
                }
                if (((dirtyFlags & 0xc080L) != 0)) {
                        // read translateViewModel.getDisplayFromLanguage()
                        ObservableString translateViewModelDisplayFromLanguage = ((translateViewModel != null) ? translateViewModel.getDisplayFromLanguage() : null);
                        updateRegistration(7, translateViewModelDisplayFromLanguage);
                        if (translateViewModelDisplayFromLanguage != null) {
                                translateViewModelDisplayFromLanguageGet = translateViewModelDisplayFromLanguage.get();
                        }
                }
        }
        // Each write uses the same mask as the read that fed it, so a view is touched only when
        // its source was recomputed; for example a rightIconVisibleObservable change (0x2) updates
        // btn1's visibility and nothing else.
        if ((dirtyFlags & 0xa002L) != 0) {
            // The int goes straight to setVisibility, so the observable must hold View.VISIBLE,
            // INVISIBLE or GONE; a missing model gives 0, which is VISIBLE.
            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // Right icon taps go to btn1, back taps to the left ImageView and right text taps to
            // the label; with no model, each command passed in is null.
            ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            ViewAdapter.onClickCommand(this.mboundView3, toolbarViewModelBackOnClick);
            ViewAdapter.onClickCommand(this.mboundView7, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // Right icon resource comes from rightIcon, or 0 when absent; the trailing 0 is passed
            // as it stands.
            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconSafeUnbox, 0);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Tapping the from-language view runs the ASR language chooser, and tapping the
            // to-language view runs the translate language chooser.
            ViewAdapter.onClickCommand(this.choiceFromLanguage, translateViewModelChoiceAsrLanguage);
            ViewAdapter.onClickCommand(this.choiceToLanguage, translateViewModelChoiceTranslateLanguage);
        }
        // Text comes from the values read under 0xc080 and 0xc040; a null model or observable sets
        // the text to null.
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.choiceFromLanguage, translateViewModelDisplayFromLanguageGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.choiceToLanguage, translateViewModelDisplayToLanguageGet);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            // mboundView1 takes statusColor and statusHeight, and the Toolbar takes navColor,
            // toolbarVisibleObservable and navHeight, each under its own bit.
            ViewAdapter.setBackgound(this.mboundView1, toolbarViewModelStatusColorGet);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            // setWH receives 0 as its first size argument and the observed height as its second.
            ViewAdapter.setWH(this.mboundView1, 0, toolbarViewModelStatusHeightGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewAdapter.setBackgound(this.mboundView2, toolbarViewModelNavColorGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            this.mboundView2.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            ViewAdapter.setWH(this.mboundView2, 0, toolbarViewModelNavHeightGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            // Back icon visibility and image are driven separately, by leftIconVisibleObservable
            // (0x20) and leftIcon (0x8), with the image falling back to 0.
            this.mboundView3.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            com.lorririx.lib.binding.image.ViewAdapter.setRes(this.mboundView3, toolbarViewModelLeftIconSafeUnbox, 0);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            // The label's text (0x400) and visibility (0x4) update independently, so changing the
            // text never resets the visibility.
            TextViewBindingAdapter.setText(this.mboundView7, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            this.mboundView7.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
    }
}
