/*
 * Binds a SettingViewModel to the settings screen: the root's bottom padding follows the
 * navigation bar height, the switch's checked state and command follow the view model, and the
 * toolbar view model is passed into an included toolbar binding. The toolbar is a child binding,
 * so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach it.
 * Local fields 0 to 2 map to dirty bits 0x1 to 0x4, the view model is 0x8 and a full refresh 0x10;
 * executeBindings takes and clears those bits, re-reads what they call for and writes only the
 * affected views.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.app.R;
import com.lorririx.app.ui.setting.SettingViewModel;
import com.lorririx.app.view.ToolbarViewModel;
import com.lorririx.lib.binding.iosswitchbutton.ViewAdapter;
import com.lorririx.lib.command.BindingCommand;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots; the root at slot 0 includes layout_toolbar, whose binding lands in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: navigation bar height (0), isBg (1) and the toolbar binding itself
        // (2); bindings[1] is the switch and bindings[2] the toolbar binding.
        super(bindingComponent, root, 3
            , (com.lorririx.lib.view.IOSSwitchButton) bindings[1]
            , (com.lorririx.app.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.iosSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 stays set, and each mask in executeBindings includes it, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately to refresh as
        // well.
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
        // A pending child pass counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationBarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbar((com.lorririx.app.databinding.LayoutToolbarBinding) object, fieldId);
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
    private boolean onChangeViewModelIsBg(androidx.databinding.ObservableBoolean ViewModelIsBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorririx.app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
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
        ObservableInt viewModelNavigationBarHeight = null;
        BindingCommand<Boolean> viewModelBgClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelNavigationBarHeightGet = 0;
        ObservableBoolean viewModelIsBg = null;
        boolean viewModelIsBgGet = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        // 0x1b covers the navigation bar height, isBg, view model and full-refresh bits; each
        // inner mask adds 0x18 to its own bit.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationBarHeight
                    viewModelNavigationBarHeight = viewModel.navigationBarHeight;
                }
                updateRegistration(0, viewModelNavigationBarHeight);
                if (viewModelNavigationBarHeight != null) {
                    viewModelNavigationBarHeightGet = viewModelNavigationBarHeight.get();
                }
            }
            // The command and toolbarViewModel are plain reads, so they are re-read only when the
            // view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBgClick()
                    viewModelBgClick = viewModel.getBgClick();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBg()
                    viewModelIsBg = viewModel.isBg();
                }
                // Slot 1 follows isBg, so toggling it sets bit 0x2 and reruns only the
                // checked-state update.
                updateRegistration(1, viewModelIsBg);

                if (viewModelIsBg != null) {
                    // read viewModel.isBg().get()
                    viewModelIsBgGet = viewModelIsBg.get();
                }
            }
        }
        // A null view model or isBg leaves the switch unchecked.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdapter.setCheck(this.iosSwitch, viewModelIsBgGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.setCheckCommand(this.iosSwitch, viewModelBgClick);
            // With no view model this hands null to the toolbar binding.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNavigationBarHeightGet);
        }
        // Runs the toolbar's own pass after its view model was set above, so the toolbar shows the
        // new value in the same pass.
        executeBindingsOn(toolbar);
    }
}
