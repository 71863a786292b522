/*
 * Binds the detail screen layout to a DetailViewModel. The constructor takes the 28 views found by
 * mapBindings, keeps the ones that have no id in private fields, and passes the rest, including an
 * included toolbar binding, to the superclass. Pending work is tracked in the bit set mDirtyFlags:
 * setViewModel and invalidateAll set the high bits 0x1000 and 0x2000, and each of ten observables
 * of the view model, plus the toolbar, sets one low bit when it fires through onFieldChange.
 * executeBindings takes and clears that set, reads only the observables whose bits are set, turns
 * their values into visibilities, colors, text and click commands, and writes these to the views.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.app.R;

/**
 * Two variables can be set on this binding, Constants and the view model, but only the view model
 * drives any view update in executeBindings; the Constants value is stored and never read here.
 */
@SuppressWarnings("all")
public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    /**
     * Describes the included toolbar layout: it is included at the root view (binding index 0),
     * and its binding is placed at index 24 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped from resource id to their slot in the
     * bindings array (25 to 27), so that mapBindings still finds them and the superclass gets its
     * references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 28 passed here must match the size given to mapBindings in the public constructor,
        // because both describe the same bindings array of indices 0 to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {24},
            new int[] {R.layout.layout_toolbar});
        // Only the scroll view, the drawing view and the bottom layout are listed; every other
        // view is found through the tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 25);
        sViewsWithIds.put(R.id.draw, 26);
        sViewsWithIds.put(R.id.lay_bottom, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Card whose click runs the view model's translateClick command; it gets no other binding.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    /**
     * Text whose click runs clickGenerateSummarize.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Plain view whose visibility follows the edit button's (mboundView15), so both appear only
     * for showType 1 or 7.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Edit button: its text flips between two fixed labels on isEdit, its click runs editClick,
     * and it is shown only for showType 1 or 7.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Pause control: visible only while status equals 18; its click runs pauseClick.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Play control: visible whenever status is not 18, so at any time exactly one of play and
     * pause is visible.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Clickable speed area whose click runs speedClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Shows the speed as a number followed by "X".
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Outer loading container: gone only when loadingMode is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Image shown only when loadingMode is 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Shows the text of the view model's upHint observable.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Scroll container for the text content: visible only when showType is 1.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    // dirty flag, all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated root, using sIncludes and sViewsWithIds,
     * and returns the 28-slot array that the private constructor unpacks.
     */
    public ActivityDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array by fixed index; each cast must match the view type at that index
     * in the layout, or a ClassCastException is thrown here.
     */
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable ids (0 to 10) that onFieldChange and
        // updateRegistration use; it must grow if another observable is bound.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[9]
            , (com.lorririx.app.view.DrawView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (com.lorririx.lib.view.progress.AVLoadingIndicatorView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.webkit.WebView) bindings[6]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        // Clearing each bound view's tag removes the layout marker that mapBindings used to find
        // it, leaving the tag free for other code.
        this.asrEmpty.setTag(null);
        this.labelMind.setTag(null);
        this.labelSummarize.setTag(null);
        this.labelTranslate.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mindEmpty.setTag(null);
        this.mindWeb.setTag(null);
        this.speakerList.setTag(null);
        this.summarizeEmpty.setTag(null);
        this.summarizeWeb.setTag(null);
        // Registers the toolbar as a child binding so its changes can be reported back through
        // onFieldChange with local id 6.
        setContainedBinding(this.toolbar);
        this.transTextPcm.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // returns this object.
        setRootTag(root);
        // Schedules the first full bind; until then the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the dirty set with 0x2000. Every block in executeBindings tests
     * a mask that includes 0x2000, so the next pass recomputes every value; the toolbar is
     * invalidated too, so its own bindings run in the same pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against observable callbacks that may arrive on other
        // threads while a rebind is being prepared.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding still has any dirty bit, or if the included toolbar has
     * work of its own; for example right after setViewModel the 0x1000 bit makes this return true
     * until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the toolbar's own locking applies to its state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 1 and 6 are the binding-variable ids for constants and viewModel; any other id leaves
     * both fields alone and returns false, so the caller can tell that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setConstants((com.lorririx.app.config.Constants) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only when one of the two known ids matched, even if the value was null.
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, so calling this alone
     * changes nothing on screen.
     */
    @Override
    public void setConstants(@Nullable com.lorririx.app.config.Constants Constants) {
        this.mConstants = Constants;
    }
    /**
     * A new view model sets 0x1000, which is part of every block mask in executeBindings, so every
     * observable is read again from the new model and re-registered, and every click command is
     * rebound. Passing null makes the next pass register nothing and fall back to default values,
     * such as status 0 and showType 0.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of this binding that the variable with id 6 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The included toolbar gets the same lifecycle owner, so bindings inside it follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires; localFieldId is the id given to
     * updateRegistration in executeBindings, so the cases here must stay in step with those calls.
     * Returning true marks the change as relevant and leads to a rebind; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpHint((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelSpeed((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSelectTabIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>>) object, fieldId);
            case 6 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelShowType((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelContent((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelLoadingMode((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the notification that observable fields and
     * bindings send when their whole value changes; any other property id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelUpHint(com.lorririx.lib.bean.ObservableString ViewModelUpHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 pairs with the 0x3001 mask that reads upHint and writes its text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(androidx.databinding.ObservableFloat ViewModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0x3002 mask, which rebuilds the speed label.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives the bottom padding of the root (mask 0x3004).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the play and pause visibility (mask 0x3008).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectTabIndex(androidx.databinding.ObservableInt ViewModelSelectTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 drives the three tab label colors (mask 0x3010).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>> ViewModelDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 reloads the list data and res together (mask 0x3020).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is set for toolbar changes; no block in executeBindings tests it,
                    // since the toolbar's own values are applied by executeBindingsOn(toolbar) at
                    // the end.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowType(androidx.databinding.ObservableInt ViewModelShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 drives the visibility of the content panels and of the edit
                    // controls (mask 0x3080).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(androidx.databinding.ObservableBoolean ViewModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 drives the edit label and whether the text field is enabled (mask
                    // 0x3100).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.lorririx.lib.bean.ObservableString ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 reloads the text content (mask 0x3200).
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMode(androidx.databinding.ObservableInt ViewModelLoadingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x400 drives the three loading visibilities (mask 0x3400).
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. Locals start at defaults (null, 0, false), and each block only fills the
     * ones whose bits are set, so a view is written only in a block with the same mask. For
     * example, if only status changed the set is 0x8: only the status block runs and only
     * mboundView16 and mboundView17 are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the set under the lock means a change that fires while this pass
        // runs sets a fresh bit in mDirtyFlags and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.app.ui.detail.DetailViewModel viewModel = mViewModel;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> clickGenerateSummarize = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelEditClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelPlayClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelClickLabelMind = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSpeedClick = null;
        com.lorririx.app.view.ToolbarViewModel toolbarToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelPauseClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelClickLabelSummarize = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelTranslateClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelClickLabelTranslate = null;
        com.lorririx.lib.bean.ObservableString viewModelUpHint = null;
        java.lang.String viewModelUpHintGet = null;
        androidx.databinding.ObservableFloat viewModelSpeed = null;
        java.lang.String viewModelSpeedX = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        int navigationBarHeight = 0;
        int[] viewModelRes = null;
        androidx.databinding.ObservableField<java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel>> viewModelDatas = null;
        java.util.List<com.lorririx.app.ui.detail.DetailItemViewModel> viewModelDatasGet = null;
        androidx.databinding.ObservableInt viewModelStatus = null;
        int viewModelStatusGet = 0;
        int playVisibility = 0;
        int pauseVisibility = 0;
        androidx.databinding.ObservableInt viewModelSelectTabIndex = null;
        int viewModelSelectTabIndexGet = 0;
        int labelSummarizeColor = 0;
        int labelTranslateColor = 0;
        int labelMindColor = 0;
        androidx.databinding.ObservableInt viewModelShowType = null;
        int viewModelShowTypeGet = 0;
        boolean showTypeIsText = false;
        boolean showTypeIsSpeaker = false;
        int mindEmptyVisibility = 0;
        int summarizeWebVisibility = 0;
        int speakerListVisibility = 0;
        int asrEmptyVisibility = 0;
        int mindWebVisibility = 0;
        int textVisibility = 0;
        int summarizeEmptyVisibility = 0;
        int editVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelIsEdit = null;
        boolean viewModelIsEditGet = false;
        java.lang.String viewModelIsEditText = null;
        com.lorririx.lib.bean.ObservableString viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableInt viewModelLoadingMode = null;
        int viewModelLoadingModeGet = 0;
        int loadingLayoutVisibility = 0;
        int loadingViewVisibility = 0;
        int loadedImageVisibility = 0;

        // 0x37bf covers every observable bit plus 0x1000 and 0x2000, but not the toolbar bit 0x40,
        // so a change only in the toolbar skips all of the reading below.
        if ((dirtyFlags & 0x37bfL) != 0) {

            // Click commands and the toolbar model are plain getters, not observables, so they are
            // read again only when the view model is replaced or everything is invalidated; with a
            // null view model they stay null and are passed that way to the views.
            if ((dirtyFlags & 0x3000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickGenerateSummarize
                    clickGenerateSummarize = viewModel.getClickGenerateSummarize();
                    // read viewModel.editClick
                    viewModelEditClick = viewModel.getEditClick();
                    // read viewModel.playClick
                    viewModelPlayClick = viewModel.getPlayClick();
                    // read viewModel.clickLabelMind
                    viewModelClickLabelMind = viewModel.getClickLabelMind();
                    // read viewModel.speedClick
                    viewModelSpeedClick = viewModel.getSpeedClick();
                    // read viewModel.toolbarViewModel
                    toolbarToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.pauseClick
                    viewModelPauseClick = viewModel.getPauseClick();
                    // read viewModel.clickLabelSummarize
                    viewModelClickLabelSummarize = viewModel.getClickLabelSummarize();
                    // read viewModel.translateClick
                    viewModelTranslateClick = viewModel.getTranslateClick();
                    // read viewModel.clickLabelTranslate
                    viewModelClickLabelTranslate = viewModel.getClickLabelTranslate();
                }
            }
            // The same pattern follows for each observable: fetch it from the view model,
            // re-register it under its local id so its next change comes back through
            // onFieldChange, then read its current value if it is not null.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upHint
                        viewModelUpHint = viewModel.getUpHint();
                    }
                    // Runs even when viewModel is null, passing a null observable for that id; the
                    // text then defaults to null.
                    updateRegistration(0, viewModelUpHint);

                if (viewModelUpHint != null) {
                    // read viewModel.upHint.get()
                    viewModelUpHintGet = viewModelUpHint.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speed
                        viewModelSpeed = viewModel.getSpeed();
                    }
                    // Registration happens before the value is read, so a new view model's speed
                    // field is the one being watched from now on.
                    updateRegistration(1, viewModelSpeed);

                // read (viewModel.speed.get()) + ("X")
                viewModelSpeedX = ((viewModelSpeed != null) ? viewModelSpeed.get() : 0.0F) + "X";
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                    }
                    // The height defaults to 0 when there is no observable, which gives the root a
                    // bottom padding of 0.
                    updateRegistration(2, viewModelNavigationBarHeight);

                if (viewModelNavigationBarHeight != null) {
                    // read viewModel.navigationBarHeight.get()
                    navigationBarHeight = viewModelNavigationBarHeight.get();
                }
            }
            // res is read only here, together with datas, so a change that replaces only res is
            // not applied until datas fires or the view model is replaced.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.res
                        viewModelRes = viewModel.getRes();
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                    }
                    // Only datas is registered; res is a plain value with no change tracking.
                    updateRegistration(5, viewModelDatas);

                if (viewModelDatas != null) {
                    // read viewModel.datas.get()
                    viewModelDatasGet = viewModelDatas.get();
                }
            }
            // Status chooses between the play and pause controls by comparing with 18.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(3, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }

                // read viewModel.status.get() != 18
                boolean viewModelStatusNot18 = viewModelStatusGet != 18;
                // read viewModel.status.get() == 18
                boolean viewModelStatusIs18 = viewModelStatusGet == 18;
                // These ORs touch only the local copy and record which branch each comparison
                // took; the writes below test only the low masks, so these extra bits do not
                // change which views are updated.
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelStatusNot18) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelStatusIs18) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read viewModel.status.get() != 18 ? View.VISIBLE : View.GONE
                playVisibility = (viewModelStatusNot18) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.status.get() == 18 ? View.VISIBLE : View.GONE
                pauseVisibility = (viewModelStatusIs18) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The selected tab index picks which of the three labels is colored red.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectTabIndex
                        viewModelSelectTabIndex = viewModel.getSelectTabIndex();
                    }
                    updateRegistration(4, viewModelSelectTabIndex);

                if (viewModelSelectTabIndex != null) {
                    // read viewModel.selectTabIndex.get()
                    viewModelSelectTabIndexGet = viewModelSelectTabIndex.get();
                }

                // read viewModel.selectTabIndex.get() == 1
                boolean viewModelSelectTabIndexIs1 = viewModelSelectTabIndexGet == 1;
                // read viewModel.selectTabIndex.get() == 0
                boolean viewModelSelectTabIndexIs0 = viewModelSelectTabIndexGet == 0;
                // read viewModel.selectTabIndex.get() == 2
                boolean viewModelSelectTabIndexIs2 = viewModelSelectTabIndexGet == 2;
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelSelectTabIndexIs1) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelSelectTabIndexIs0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelSelectTabIndexIs2) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read viewModel.selectTabIndex.get() == 1 ? @color/red : @color/black
                labelSummarizeColor = getColorFromResource(this.labelSummarize, (viewModelSelectTabIndexIs1) ? (com.lorririx.lib.R.color.red) : (R.color.black));
                // read viewModel.selectTabIndex.get() == 0 ? @color/red : @color/black
                labelTranslateColor = getColorFromResource(this.labelTranslate, (viewModelSelectTabIndexIs0) ? (com.lorririx.lib.R.color.red) : (R.color.black));
                // read viewModel.selectTabIndex.get() == 2 ? @color/red : @color/black
                labelMindColor = getColorFromResource(this.labelMind, (viewModelSelectTabIndexIs2) ? (com.lorririx.lib.R.color.red) : (R.color.black));
            }
            // showType picks which content panel is shown; each value from 1 to 7 matches exactly
            // one panel, and any other value, 0 included, hides every panel.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showType
                        viewModelShowType = viewModel.getShowType();
                    }
                    updateRegistration(7, viewModelShowType);

                if (viewModelShowType != null) {
                    // read viewModel.showType.get()
                    viewModelShowTypeGet = viewModelShowType.get();
                }

                // Two of the comparisons are kept in wider-scope locals because the
                // edit-visibility step after this block needs them too.
                boolean viewModelShowTypeIs6 = viewModelShowTypeGet == 6;
                boolean viewModelShowTypeIs2 = viewModelShowTypeGet == 2;
                showTypeIsSpeaker = viewModelShowTypeGet == 7;
                boolean viewModelShowTypeIs4 = viewModelShowTypeGet == 4;
                boolean viewModelShowTypeIs3 = viewModelShowTypeGet == 3;
                showTypeIsText = viewModelShowTypeGet == 1;
                boolean viewModelShowTypeIs5 = viewModelShowTypeGet == 5;
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelShowTypeIs6) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelShowTypeIs2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(showTypeIsSpeaker) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelShowTypeIs4) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelShowTypeIs3) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // showType 1 sets two branch bits at once, one for the text panel and one for the
                // later edit check.
                if((dirtyFlags & 0x3080L) != 0) {
                    if(showTypeIsText) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelShowTypeIs5) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read viewModel.showType.get() == 6 ? View.VISIBLE : View.GONE
                mindEmptyVisibility = (viewModelShowTypeIs6) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.showType.get() == 2 ? View.VISIBLE : View.INVISIBLE
                summarizeWebVisibility = (viewModelShowTypeIs2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read viewModel.showType.get() == 7 ? View.VISIBLE : View.GONE
                speakerListVisibility = (showTypeIsSpeaker) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.showType.get() == 4 ? View.VISIBLE : View.GONE
                asrEmptyVisibility = (viewModelShowTypeIs4) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.showType.get() == 3 ? View.VISIBLE : View.INVISIBLE
                mindWebVisibility = (viewModelShowTypeIs3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read viewModel.showType.get() == 1 ? View.VISIBLE : View.GONE
                textVisibility = (showTypeIsText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.showType.get() == 5 ? View.VISIBLE : View.GONE
                summarizeEmptyVisibility = (viewModelShowTypeIs5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // isEdit sets both the edit button's label and whether the text field can be edited.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEdit
                        viewModelIsEdit = viewModel.isEdit();
                    }
                    updateRegistration(8, viewModelIsEdit);

                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelIsEditGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // read viewModel.isEdit.get() ? "保存" : "编辑"
                viewModelIsEditText = ((viewModelIsEditGet)) ? ("\u4fdd\u5b58") : ("\u7f16\u8f91");
            }
            // The content text is read as a plain string; a missing observable leaves it null for
            // setText.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(9, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // loadingMode drives three visibilities from two comparisons.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingMode
                        viewModelLoadingMode = viewModel.getLoadingMode();
                    }
                    updateRegistration(10, viewModelLoadingMode);

                if (viewModelLoadingMode != null) {
                    // read viewModel.loadingMode.get()
                    viewModelLoadingModeGet = viewModelLoadingMode.get();
                }

                // read viewModel.loadingMode.get() == 0
                boolean viewModelLoadingModeIs0 = viewModelLoadingModeGet == 0;
                // read viewModel.loadingMode.get() == 1
                boolean viewModelLoadingModeIs1 = viewModelLoadingModeGet == 1;
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelLoadingModeIs0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelLoadingModeIs1) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read viewModel.loadingMode.get() == 0 ? View.GONE : View.VISIBLE
                loadingLayoutVisibility = (viewModelLoadingModeIs0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read viewModel.loadingMode.get() == 1 ? View.GONE : View.VISIBLE
                loadingViewVisibility = (viewModelLoadingModeIs1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read viewModel.loadingMode.get() == 1 ? View.VISIBLE : View.GONE
                loadedImageVisibility = (viewModelLoadingModeIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Done outside the 0x37bf block, but it uses the same mask as the showType block, so
        // showTypeIsText and showTypeIsSpeaker already hold this pass's values when it runs.
        if ((dirtyFlags & 0x3080L) != 0) {

            // read viewModel.showType.get() == 1 || viewModel.showType.get() == 7
            boolean editShown = showTypeIsText || showTypeIsSpeaker;
            if((dirtyFlags & 0x3080L) != 0) {
                if(editShown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The edit controls are shown for the text panel (1) and the speaker list (7) only;
            // for example showType 3 hides them.
            editVisibility = (editShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // From here on each block writes only the views that belong to its mask, using the values
        // computed above; a block whose bits are clear leaves its views as they were.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.asrEmpty.setVisibility(asrEmptyVisibility);
            this.mboundView14.setVisibility(editVisibility);
            this.mboundView15.setVisibility(editVisibility);
            this.mboundView4.setVisibility(textVisibility);
            this.mindEmpty.setVisibility(mindEmptyVisibility);
            this.mindWeb.setVisibility(mindWebVisibility);
            this.speakerList.setVisibility(speakerListVisibility);
            this.summarizeEmpty.setVisibility(summarizeEmptyVisibility);
            this.summarizeWeb.setVisibility(summarizeWebVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.labelMind.setTextColor(labelMindColor);
            this.labelSummarize.setTextColor(labelSummarizeColor);
            this.labelTranslate.setTextColor(labelTranslateColor);
        }
        // Rebinding the click commands each time the view model changes makes the views run the
        // new model's commands; a null command is passed on as it is.
        if ((dirtyFlags & 0x3000L) != 0) {
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.labelMind, viewModelClickLabelMind);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.labelSummarize, viewModelClickLabelSummarize);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.labelTranslate, viewModelClickLabelTranslate);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelTranslateClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView12, clickGenerateSummarize);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelEditClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelPauseClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelPlayClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelSpeedClick);
            // Handing the toolbar its model here and running executeBindingsOn(toolbar) at the end
            // lets the toolbar apply that model in this same pass.
            this.toolbar.setToolbarViewModel(toolbarToolbarViewModel);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
            this.mboundView20.setVisibility(loadingLayoutVisibility);
            this.mboundView22.setVisibility(loadedImageVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The root gets the navigation bar height as bottom padding; the value is passed as
            // given.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, navigationBarHeight);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelIsEditText);
            // The text field is enabled exactly when isEdit is true, and the button label changes
            // in the same pass.
            this.transTextPcm.setEnabled(viewModelIsEditGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Both controls are written together from the same status value, so they cannot both
            // be visible after a pass.
            this.mboundView16.setVisibility(pauseVisibility);
            this.mboundView17.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelSpeedX);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelUpHintGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // The list gets the current item list and res together, both read in the 0x3020 block;
            // with no view model both are null.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.speakerList, viewModelDatasGet, viewModelRes);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Writes the content into the same field whose enabled state follows isEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transTextPcm, viewModelContentGet);
        }
        // Runs the toolbar's pending bindings last, after setToolbarViewModel has given it its
        // model; it is called on every pass, including when only toolbar bits changed.
        executeBindingsOn(toolbar);
    }
}
