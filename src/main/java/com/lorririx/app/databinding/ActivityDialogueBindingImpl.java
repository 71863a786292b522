/*
 * Binds the dialogue screen layout to a DialogueViewModel. The root LinearLayout's bottom padding
 * follows navigationBarHeight. Two button containers run the view model's startZhClick and
 * startEnClick commands. The included toolbar receives both the view model and its
 * toolbarViewModel. Changes are recorded in mDirtyFlags, and executeBindings applies only the
 * affected groups, then runs the toolbar's own bindings. The remaining views are only mapped as
 * handles.
 */
package com.lorririx.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDialogueBindingImpl extends ActivityDialogueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the two containers at 1 and 2, the toolbar include at 3,
        // and the id-only views at 4 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root contains one include of dialogue_layout_toolbar, whose binding goes into slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"dialogue_layout_toolbar"},
            new int[] {3},
            new int[] {com.lorririx.app.R.layout.dialogue_layout_toolbar});
        // Views with no binding tag are found by id and placed in slots 4 to 10. For example,
        // big_en is placed in slot 9, which feeds the bigEn constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorririx.app.R.id.dialogue_list, 4);
        sViewsWithIds.put(com.lorririx.app.R.id.img_zh, 5);
        sViewsWithIds.put(com.lorririx.app.R.id.big_zh, 6);
        sViewsWithIds.put(com.lorririx.app.R.id.small_zh, 7);
        sViewsWithIds.put(com.lorririx.app.R.id.img_en, 8);
        sViewsWithIds.put(com.lorririx.app.R.id.big_en, 9);
        sViewsWithIds.put(com.lorririx.app.R.id.small_en, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDialogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eleven-element array from the tags, the include and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDialogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: navigationBarHeight and the toolbar. The array elements are
        // listed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.lorririx.app.databinding.DialogueLayoutToolbarBinding) bindings[3]
            );
        // Only the tagged containers have tags to clear; the id-only views never carried one.
        this.btnContainerCn.setTag(null);
        this.btnContainerEn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar so that its changes come back as local field 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is included in both masks, 0xd and 0xc, so the next pass binds
                // everything.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so it is also fully rebound.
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
        // Only variable id 6 is accepted. Any other id returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.dialogue.DialogueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.dialogue.DialogueViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to both masks, so a new view model refreshes the padding, the
            // commands and the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar's observers follow the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings and slot 1 by setContainedBinding; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorririx.app.databinding.DialogueLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationBarHeight(androidx.databinding.ObservableInt ViewModelNavigationBarHeight, int fieldId) {
        // Only field id 0 sets the height bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.DialogueLayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x2 is in neither mask, so a toolbar change only marks work as pending. It is
        // applied by the executeBindingsOn call at the end of the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.app.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.lib.command.BindingCommand<Void> viewModelStartZhClick = null;
        int androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet = 0;
        androidx.databinding.ObservableInt viewModelNavigationBarHeight = null;
        com.lorririx.app.ui.dialogue.DialogueViewModel viewModel = mViewModel;
        com.lorririx.lib.command.BindingCommand<Void> viewModelStartEnClick = null;

        // 0xd combines the height value, the view model and full invalidate. For example, a height
        // change sets 0x1, and 0x1 & 0xd is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.navigationBarHeight
                    viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                }
                // Re-points slot 0 at the current observable so that later set() calls reach
                // onChangeViewModelNavigationBarHeight.
                updateRegistration(0, viewModelNavigationBarHeight);


                if (viewModelNavigationBarHeight != null) {
                    // read viewModel.navigationBarHeight.get()
                    androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
        }
        // The toolbar model and both commands are plain reads, refreshed only when the view model
        // is replaced or everything is invalidated (0xc).
        if ((dirtyFlags & 0xcL) != 0) {



                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = ((viewModel != null) ? viewModel.toolbarViewModel : null);
                // read viewModel.startZhClick
                viewModelStartZhClick = ((viewModel != null) ? viewModel.getStartZhClick() : null);
                // read viewModel.startEnClick
                viewModelStartEnClick = ((viewModel != null) ? viewModel.getStartEnClick() : null);
        }
        // A height-only change (0x1 & 0xc = 0) skips this block, so the commands and the toolbar
        // keep their current values.
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.btnContainerCn, viewModelStartZhClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.btnContainerEn, viewModelStartEnClick);
            // The toolbar receives the whole view model, or null, together with the
            // toolbarViewModel read above.
            this.toolbar.setDialogueViewModel(viewModel);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Padding is 0 when there is no view model or no height observable.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, androidxDatabindingAdaptersViewBindingAdapterSetPaddingBottomViewModelNavigationBarHeightGet);
        }
        // Runs the toolbar's pending bindings on every pass, after this binding's own views have
        // been updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationBarHeight
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
