/*
 * Declares the binding for the activity_devices layout. It holds the included toolbar binding and
 * a bindable DevicesViewModel, leaves setViewModel abstract, and offers static inflate and bind
 * factories that use the default binding component unless one is given.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.devices.DevicesViewModel;

public abstract class ActivityDevicesBinding extends ViewDataBinding {

    @Bindable
    protected DevicesViewModel mViewModel;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected ActivityDevicesBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, LayoutToolbarBinding toolbar) {
        // _localFieldCount goes to the base class, which sizes its observable-listener slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

    @Nullable
    public DevicesViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until it is assigned.
        return mViewModel;
    }

    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload takes the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDevicesBinding>inflateInternal(inflater,
                        R.layout.activity_devices, root, attachToRoot, component);
    }
    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return ViewDataBinding.<ActivityDevicesBinding>inflateInternal(inflater,
                R.layout.activity_devices, null, false, component);
    }
    public static ActivityDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the activity_devices layout id tells the base class
        // which binding to build for it.
        return (ActivityDevicesBinding)bind(component, view, R.layout.activity_devices);
    }
}
