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
import com.lorririx.app.ui.my_device.MyDeviceViewModel;

/**
 * Base binding for the activity_my_device layout. It holds the included toolbar binding and the
 * MyDeviceViewModel variable, and leaves setViewModel to the concrete subclass.
 */
public abstract class ActivityMyDeviceBinding extends ViewDataBinding {
    /**
     * Bindable, so a change to this variable can be announced through notifyPropertyChanged.
     */
    @Bindable
    protected MyDeviceViewModel mViewModel;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * _localFieldCount is how many observable slots the concrete subclass tracks.
     */
    protected ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MyDeviceViewModel viewModel);

    public MyDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to
     * DataBindingComponent if compiler is not being run or is deprecated.
     *
     * Just pass DataBindingUtil.getDefaultComponent() in the call to this method.
     *
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMyDeviceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return (ActivityMyDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyDeviceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to
     * DataBindingComponent if compiler is not being run or is deprecated.
     *
     * Just pass DataBindingUtil.getDefaultComponent() in the call to this method.
     *
     * Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root gets no layout params from a parent view.
        return (ActivityMyDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
    }

    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to
     * DataBindingComponent if compiler is not being run or is deprecated.
     *
     * Just pass DataBindingUtil.getDefaultComponent() in the call to this method.
     *
     * Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_my_device layout, or the result cannot
        // be cast to this type.
        return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
    }

    public static ActivityMyDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
