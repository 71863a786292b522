/*
 * Declares the binding for the toolbar layout, holding the btn1 view and the bindable
 * ToolbarViewModel and offering static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants, and those
 * variants inflate or bind R.layout.layout_toolbar. Setting the view model is left to a subclass.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.view.ToolbarViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public final ImageView btn1;
    @Bindable
    protected ToolbarViewModel mToolbarViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers; btn1 is supplied once
     * the subclass has mapped the layout's views.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView btn1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater's rules; the fixed layout id decides what is
        // inflated.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
    }

    public static LayoutToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding bind(View view, Object bindingComponent) {
        // The cast holds only if the view was inflated from layout_toolbar.
        return (LayoutToolbarBinding) bind(bindingComponent, view, R.layout.layout_toolbar);
    }

    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);
}
