/*
 * Binds the web screen. The root LinearLayout gets bottom padding from
 * WebViewModel.navigationBarHeight, and the included toolbar binding receives the view model's
 * toolbarViewModel. The toolbar is a child binding, so invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to it. Bits in mDirtyFlags are 0x1 navigation bar height,
 * 0x2 toolbar, 0x4 view model and 0x8 full invalidation.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.app.R;
import com.lorririx.app.ui.web.WebViewModel;
import com.lorririx.app.view.ToolbarViewModel;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes layout_toolbar, whose binding lands in slot 1, and the
        // web_view id maps to slot 2, giving three slots in all.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 is the navigation bar height and 1 is the toolbar binding.
        super(bindingComponent, root, 2
                , (LayoutToolbarBinding) bindings[1]
                , (WebView) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers the toolbar as a child so that it is bound together with this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when its own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted and cast to WebViewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNavigationBarHeight(((ObservableInt) object), fieldId);
            case 1:
                return onChangeToolbar(((LayoutToolbarBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNavigationBarHeight(ObservableInt navigationBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        WebViewModel mViewModel = this.mViewModel;
        int navigationBarHeightGetDefaultValue = 0;
        ToolbarViewModel toolbarViewModel = null;

        // 0xd covers a navigation bar height change, a new view model or full invalidation. The
        // toolbar view model is read only under 0xc, because it is a plain field and not an
        // observable.
        if ((dirtyFlags & 0xdL) != 0) {

            ObservableInt navigationBarHeight = null;
            if (mViewModel != null) {
                navigationBarHeight = mViewModel.navigationBarHeight;
            }
            // Re-registering slot 0 drops the listener on a previous view model's height field,
            // and a null field leaves the padding at 0.
            updateRegistration(0, navigationBarHeight);


            if (navigationBarHeight != null) {
                navigationBarHeightGetDefaultValue = navigationBarHeight.get();
            }

            if ((dirtyFlags & 0xcL) != 0) {

                if (mViewModel != null) {
                    toolbarViewModel = mViewModel.toolbarViewModel;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, navigationBarHeightGetDefaultValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the toolbar view model to the child; a null view model passes null.
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // Runs the child's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
}
