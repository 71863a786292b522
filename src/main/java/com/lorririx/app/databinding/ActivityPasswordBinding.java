/*
 * Declares the binding for the password activity layout. It holds the included toolbar binding,
 * the tvYzm text view and the bindable PasswordViewModel, and leaves setViewModel to a subclass.
 * Every static inflate and bind method ends in a ViewDataBinding helper with
 * R.layout.activity_password, using the default binding component when none is given.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.password.PasswordViewModel;

public abstract class ActivityPasswordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can store into it; getViewModel returns it, and it
     * stays null until set.
     */
    @Bindable
    protected PasswordViewModel mViewModel;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvYzm;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the view fields are
     * final and assigned only here.
     */
    protected ActivityPasswordBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LayoutToolbarBinding toolbar, final TextView tvYzm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvYzm = tvYzm;
    }
    public abstract void setViewModel(@Nullable final PasswordViewModel ViewModel);
    @Nullable
    public PasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot set to true adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ((ActivityPasswordBinding)ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from its layout attributes.
        return ((ActivityPasswordBinding)ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component));
    }
    public static ActivityPasswordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPasswordBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Wraps a view that is already inflated; the view is expected to be the root of
        // activity_password.
        return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
    }
}
