/*
 * Binds a TranslateViewModel to the activity_translate layout: bottom padding on the root, the
 * visibility and click commands of the start and pause buttons, the record image's click, and the
 * included toolbar. Setting the view model, or a change in navigationBarHeight or recordStatus,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the mask and
 * writes only the affected views. Observed fields are registered under local ids 0 and 2, and
 * onFieldChange turns them back into bits. The toolbar binding receives the lifecycle owner, both
 * view models and an invalidate, and it is executed at the end of each pass.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.R;
import com.lorririx.app.ui.translate.TranslateViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.command.BindingCommand;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are used, and the translate_layout_toolbar include goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"translate_layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.translate_layout_toolbar});
        // Views that carry no expression are located by id into slots 5 to 10; the superclass only
        // stores them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.draw, 6);
        sViewsWithIds.put(R.id.scroll_AsrText, 7);
        sViewsWithIds.put(R.id.transAsrText, 8);
        sViewsWithIds.put(R.id.scroll_translate, 9);
        sViewsWithIds.put(R.id.translateText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, for ids 0 to 2. Slots are handed to the superclass in
        // its parameter order, not slot order.
        super(bindingComponent, root, 3
            , (com.lorririx.app.view.DrawView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lorririx.app.databinding.TranslateLayoutToolbarBinding) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that carry bindings have their tags cleared: the root, both buttons and the
        // record image.
        this.pauseTranslateBtn.setTag(null);
        this.record.setTag(null);
        this.startTranslateBtn.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is in every mask tested in executeBindings (0x1d, 0x19, 0x1c,
                // 0x18), so assigning it alone forces a full recompute.
                mDirtyFlags = 0x10L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.translate.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.translate.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is also in every executeBindings mask, so a new view model is fully
            // reread and its observables are re-registered.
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
        // Ids match the updateRegistration calls: 0 is navigationBarHeight, 1 the toolbar and 2
        // recordStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.TranslateLayoutToolbarBinding) object, fieldId);
            case 2 :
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
    private boolean onChangeToolbar(com.lorririx.app.databinding.TranslateLayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested in executeBindings, so a toolbar
                    // change only reaches executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordStatus(androidx.databinding.ObservableInt ViewModelRecordStatus, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks recordStatus dirty.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslateViewModel viewModel = mViewModel;
        ObservableInt viewModelRecordStatus = null;
        int viewModelRecordStatusValue = 0;
        ObservableInt viewModelNavigationBarHeight = null;
        int viewModelNavigationBarHeightValue = 0;
        boolean viewModelRecordStatusIsZero = false;
        boolean viewModelRecordStatusIsOne = false;
        int startTranslateBtnVisibility = 0;
        int pauseTranslateBtnVisibility = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Void> viewModelPauseClick = null;
        BindingCommand<Void> viewModelStopClick = null;
        BindingCommand<Void> viewModelStartClick = null;

        // 0x1d covers flags 0, 2, 3 and 4, which are all the flags that need view-model reads; the
        // toolbar bit is left out.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.navigationBarHeight : null
                    viewModelNavigationBarHeight = (viewModel != null) ? viewModel.navigationBarHeight : null;
                    updateRegistration(0, viewModelNavigationBarHeight);
                    // read (viewModel != null ? viewModel.navigationBarHeight : null).get()
                    viewModelNavigationBarHeightValue = (viewModelNavigationBarHeight != null) ? viewModelNavigationBarHeight.get() : 0;
            }
            // Example: recordStatus 0 shows start and hides pause; 1 shows pause and hides start.
            // Any other value, such as 2, hides both. A null view model reads as 0, so start is
            // shown.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.recordStatus : null
                    viewModelRecordStatus = (viewModel != null) ? viewModel.getRecordStatus() : null;
                    updateRegistration(2, viewModelRecordStatus);
                    // read (viewModel != null ? viewModel.recordStatus : null).get()
                    viewModelRecordStatusValue = (viewModelRecordStatus != null) ? viewModelRecordStatus.get() : 0;
                    // read (viewModel != null ? viewModel.recordStatus : null).get() == 0
                    viewModelRecordStatusIsZero = viewModelRecordStatusValue == 0;
                    // read (viewModel != null ? viewModel.recordStatus : null).get() == 1
                    viewModelRecordStatusIsOne = viewModelRecordStatusValue == 1;
                // Bits 0x20 to 0x100 record the chosen branch only in the local copy, and no later
                // mask reads them.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRecordStatusIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRecordStatusIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (viewModel.recordStatus.get() == 0) ? View.VISIBLE : View.GONE
                    startTranslateBtnVisibility = viewModelRecordStatusIsZero ? View.VISIBLE : View.GONE;
                    // read (viewModel.recordStatus.get() == 1) ? View.VISIBLE : View.GONE
                    pauseTranslateBtnVisibility = viewModelRecordStatusIsOne ? View.VISIBLE : View.GONE;
            }
            // The commands and the toolbar view model are plain fields. They are refreshed only on
            // view model replacement or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelStopClick = viewModel.getStopClick();
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    viewModelPauseClick = viewModel.getPauseClick();
                    viewModelStartClick = viewModel.getStartClick();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.pauseTranslateBtn.setVisibility(pauseTranslateBtnVisibility);
            this.startTranslateBtn.setVisibility(startTranslateBtnVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The value is 0 when the view model or navigationBarHeight is null.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.pauseTranslateBtn, viewModelPauseClick);
            // A tap on the record image runs stopClick, not a record command.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.record, viewModelStopClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.startTranslateBtn, viewModelStartClick);
            // The toolbar receives the whole view model, even when it is null, as well as its
            // toolbarViewModel.
            this.toolbar.setTranslateViewModel(viewModel);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after this binding's writes, so the values set above apply in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.recordStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): (viewModel.recordStatus.get() == 0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (viewModel.recordStatus.get() == 0) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (viewModel.recordStatus.get() == 1) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (viewModel.recordStatus.get() == 1) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
