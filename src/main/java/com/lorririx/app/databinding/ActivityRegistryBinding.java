/*
 * Declares the abstract binding for the registry layout: it holds the layout's check row, the
 * included toolbar binding and the tvYzm text, plus a bindable RegistryViewModel whose setter is
 * left to the implementing class. Every inflate and bind factory ends in ViewDataBinding with
 * R.layout.activity_registry, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.ui.registry.RegistryViewModel;

public abstract class ActivityRegistryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layCheck;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvYzm;


    /**
     * Protected so the implementing class's setViewModel can store the model here for getViewModel
     * to return.
     */
    @Bindable
    protected RegistryViewModel mViewModel;

    protected ActivityRegistryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layCheck
        , LayoutToolbarBinding toolbar
        , TextView tvYzm
    ) {
        // _localFieldCount sets how many observable slots the implementation watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.layCheck = layCheck;
        this.toolbar = toolbar;
        this.tvYzm = tvYzm;
    }

    public abstract void setViewModel(@Nullable RegistryViewModel viewModel);

    @Nullable
    public RegistryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_registry under the given parent and attaches it only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityRegistryBinding>inflateInternal(inflater, com.lorririx.app.R.layout.activity_registry, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the result is a detached view tree.
        return ViewDataBinding.<ActivityRegistryBinding>inflateInternal(inflater, com.lorririx.app.R.layout.activity_registry, null, false, component);
    }
    @NonNull
    public static ActivityRegistryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityRegistryBinding)bind(component, view, com.lorririx.app.R.layout.activity_registry);
    }
}
