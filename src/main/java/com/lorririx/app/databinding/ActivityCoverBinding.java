/*
 * Declares the binding type for the activity_cover layout. It holds the bindable CoverViewModel
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated overloads, which call ViewDataBinding and cast the result to this type.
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

import com.lorririx.app.ui.cover.CoverViewModel;

public abstract class ActivityCoverBinding extends ViewDataBinding {
    @Bindable
    protected CoverViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected ActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CoverViewModel viewModel);

    @Nullable
    public CoverViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityCoverBinding)ViewDataBinding.inflateInternal(inflater, com.lorririx.app.R.layout.activity_cover, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityCoverBinding)ViewDataBinding.inflateInternal(inflater, com.lorririx.app.R.layout.activity_cover, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCoverBinding)bind(bindingComponent, view, com.lorririx.app.R.layout.activity_cover);
    }
}
