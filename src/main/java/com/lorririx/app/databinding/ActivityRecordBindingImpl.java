/*
 * Keeps the record screen's views in step with a RecordViewModel: the model's observable fields
 * set bits in a shared dirty mask, and each rebind pass copies and clears that mask, reads only
 * the model values whose bits are set, and pushes them into the views. The constructor maps the
 * inflated layout into a ten-slot view array, hands the views to the superclass and invalidates
 * everything so the first pass binds all of them. The included toolbar binding is driven
 * alongside: it is invalidated, checked for pending work, given the same lifecycle owner and run
 * at the end of each pass.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordBindingImpl extends ActivityRecordBinding  {

    /**
     * Slot 0 (the root) holds one included toolbar layout, which goes into slot 6 of the ten-slot
     * array the constructor maps.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.lorririx.app.R.layout.layout_toolbar});
        // Views that have ids but no bound expressions, mapped to slots 7, 8 and 9 so the
        // superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorririx.app.R.id.scroll, 7);
        sViewsWithIds.put(com.lorririx.app.R.id.draw, 8);
        sViewsWithIds.put(com.lorririx.app.R.id.scroll_transText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root (slot 0) and the text in slot 1 are bound but have no ids, so they are kept here
     * rather than in the superclass; the root gets the navigation-bar padding and this text gets
     * the file's record state.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Dirty bits: 0x1 navigationBarHeight, 0x2 toolbar, 0x4 content, 0x8 file, 0x10 the FileBean
     * inside file, 0x20 recordStatus, 0x40 viewModel, 0x80 invalidate all; the constructor's
     * invalidateAll replaces this starting value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a ten-element array by slot, using sIncludes
        // for the toolbar and sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots (0 to 5) that onFieldChange and
        // updateRegistration use; the views go to the superclass by array slot.
        super(bindingComponent, root, 6
            , (com.lorririx.app.view.DrawView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds bound views through their layout tags, and those tags are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pauseBtn.setTag(null);
        this.record.setTag(null);
        this.startBtn.setTag(null);
        // Links the toolbar binding to this one, so its rebinds go through this binding's pass,
        // where executeBindingsOn runs it.
        setContainedBinding(this.toolbar);
        this.transTextPcm.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The first pass has to bind everything, because no model value has reached the views yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this bit alone
     * makes every view rebind. The toolbar keeps its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any bit of this binding is set or the toolbar has its own pending work; the lock
     * covers only the read of the shared mask.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 6 is accepted, and it goes to setViewModel; any other id returns false so
     * the caller knows the variable is not for this layout. A non-RecordViewModel value for id 6
     * fails the cast with ClassCastException, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.record.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask in executeBindings, so replacing the model re-reads all its fields
     * and moves each listener registration onto the new model's observables;
     * notifyPropertyChanged(6) tells listeners on this binding before the pass is scheduled.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.record.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The toolbar binding gets the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration, or 1 for the toolbar; each handler
     * acts only on fieldId 0, a change to the observed object as a whole, by setting that slot's
     * dirty bit and returning true so a rebind follows. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelContent((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelFile((androidx.databinding.ObservableField<com.lorririx.app.bean.FileBean>) object, fieldId);
            case 4 :
                return onChangeViewModelFileGet((com.lorririx.app.bean.FileBean) object, fieldId);
            case 5 :
                return onChangeViewModelRecordStatus((androidx.databinding.ObservableInt) object, fieldId);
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.lorririx.lib.bean.ObservableString ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFile(androidx.databinding.ObservableField<com.lorririx.app.bean.FileBean> ViewModelFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the FileBean held by file at the last pass, so a change inside that bean sets
     * 0x10 even when file still holds the same bean.
     */
    private boolean onChangeViewModelFileGet(com.lorririx.app.bean.FileBean ViewModelFileGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordStatus(androidx.databinding.ObservableInt ViewModelRecordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileGetRecordState = null;
        int viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewGONEViewVISIBLE = 0;
        int viewModelNavigationBarHeight = 0;
        boolean viewModelRecordStatusPause = false;
        int viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewVISIBLEViewGONE = 0;
        boolean viewModelRecordStatusIdle = false;
        int viewModelRecordStatusGet = 0;

        com.lorririx.app.ui.record.RecordViewModel viewModel = mViewModel;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelStopClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelPauseClick = null;
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelStartClick = null;
        com.lorririx.lib.bean.ObservableString viewModelContent = null;
        androidx.databinding.ObservableInt viewModelNavigationBarHeightGet = null;
        androidx.databinding.ObservableField<com.lorririx.app.bean.FileBean> viewModelFile = null;
        com.lorririx.app.bean.FileBean viewModelFileGet = null;
        androidx.databinding.ObservableInt viewModelRecordStatus = null;
        java.lang.String viewModelContentGet = null;

        // 0xfd is every bit except 0x2, so a change that touches only the toolbar reads nothing
        // from the model and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 is the navigationBarHeight bit plus the viewModel and invalidate-all bits; each
            // later block pairs its own field bits with those two.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationBarHeight
                        viewModelNavigationBarHeightGet = viewModel.navigationBarHeight;
                    }
                    // Re-registers slot 0 on the current observable so later changes set 0x1; with
                    // no model this stays null and the padding falls back to 0.
                    updateRegistration(0, viewModelNavigationBarHeightGet);


                    if (viewModelNavigationBarHeightGet != null) {
                        // read viewModel.navigationBarHeight.get()
                        viewModelNavigationBarHeight = viewModelNavigationBarHeightGet.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stopClick
                        viewModelStopClick = viewModel.getStopClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.pauseClick
                        viewModelPauseClick = viewModel.getPauseClick();
                        // read viewModel.startClick
                        viewModelStartClick = viewModel.getStartClick();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(2, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // 0xd8 covers both file (0x8) and the bean inside it (0x10), so a new bean gets slot 4
            // registered on it before its record state is read.
            if ((dirtyFlags & 0xd8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.file
                        viewModelFile = viewModel.getFile();
                    }
                    updateRegistration(3, viewModelFile);


                    if (viewModelFile != null) {
                        // read viewModel.file.get()
                        viewModelFileGet = viewModelFile.get();
                    }
                    updateRegistration(4, viewModelFileGet);


                    if (viewModelFileGet != null) {
                        // read viewModel.file.get().RecordState
                        viewModelFileGetRecordState = viewModelFileGet.getRecordState();
                    }
            }
            // Status 0 shows only startBtn, 1 shows only pauseBtn, and any other value hides both:
            // status 2 gives GONE for each. A null model reads as status 0, so startBtn shows.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recordStatus
                        viewModelRecordStatus = viewModel.getRecordStatus();
                    }
                    updateRegistration(5, viewModelRecordStatus);


                    if (viewModelRecordStatus != null) {
                        // read viewModel.recordStatus.get()
                        viewModelRecordStatusGet = viewModelRecordStatus.get();
                    }


                                        // read (viewModel.recordStatus.get()) == (0)
                                        viewModelRecordStatusIdle =(viewModelRecordStatusGet) == (0);
                                        // read (viewModel.recordStatus.get()) == (1)
                                        viewModelRecordStatusPause =(viewModelRecordStatusGet) == (1);
                                    if((dirtyFlags & 0xe0L) != 0) {
                                        if(viewModelRecordStatusIdle) {
                                                dirtyFlags |= 0x200L;
                                        }
                                        else {
                                                dirtyFlags |= 0x100L;
                                        }
                                    }
                                    if((dirtyFlags & 0xe0L) != 0) {
                                        if(viewModelRecordStatusPause) {
                                                dirtyFlags |= 0x800L;
                                        }
                                        else {
                                                dirtyFlags |= 0x400L;
                                        }
                                    }
                    // read (viewModel.recordStatus.get()) == (0) ? View.VISIBLE : View.GONE
                    viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewGONEViewVISIBLE = (viewModelRecordStatusIdle) ? (View.VISIBLE) : (View.GONE);
                    // read (viewModel.recordStatus.get()) == (1) ? View.VISIBLE : View.GONE
                    viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewVISIBLEViewGONE = (viewModelRecordStatusPause) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Views are written only for groups whose bits were set; a change to content alone (0x4)
        // reaches just the transTextPcm text.
        if ((dirtyFlags & 0xc1L) != 0) {

            // Bottom padding equals the navigation bar height: 48 gives 48 pixels, and it is 0
            // when there is no model.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeight);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFileGetRecordState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.pauseBtn.setVisibility(viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewVISIBLEViewGONE);
            this.startBtn.setVisibility(viewModelRecordStatusPauseBtnAndroidxDatabindingViewsViewGONEViewVISIBLE);
        }
        // Click commands and the toolbar model have no observable slot, so they are set again only
        // when the model is replaced or everything is invalidated; a null model passes null to
        // each.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.pauseBtn, viewModelPauseClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.record, viewModelStopClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.startBtn, viewModelStartClick);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transTextPcm, viewModelContentGet);
        }
        // Runs the toolbar's pending bindings after its model was set above, so it shows the same
        // pass.
        executeBindingsOn(toolbar);
    }
}
