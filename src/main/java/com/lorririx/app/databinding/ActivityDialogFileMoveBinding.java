/*
 * Declares the view handles and view-model slot for the file-move dialog layout, plus static
 * factories that inflate or bind that layout. The short inflate and bind overloads pass
 * DataBindingUtil's default component on to the component-taking overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_dialog_file_move. A concrete
 * subclass supplies setViewModel and the actual value binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.dialog_file_move.DialogFileMoveViewModel;

public abstract class ActivityDialogFileMoveBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Written only by the subclass's setViewModel, and null until a view model is set.
     */
    @Bindable
    protected DialogFileMoveViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views are
     * passed in already mapped from the layout.
     */
    protected ActivityDialogFileMoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, TextView tvCancel, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setViewModel(@Nullable DialogFileMoveViewModel viewModel);

    @Nullable
    public DialogFileMoveViewModel getViewModel() {
        // Returns the last view model passed to setViewModel, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any custom binding adapters supplied through
        // DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_dialog_file_move and returns the binding created for
        // it, typed by the generic argument.
        return ViewDataBinding.<ActivityDialogFileMoveBinding>inflateInternal(inflater, R.layout.activity_dialog_file_move, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the root view
        // themselves.
        return ViewDataBinding.<ActivityDialogFileMoveBinding>inflateInternal(inflater, R.layout.activity_dialog_file_move, null, false, component);
    }

    public static ActivityDialogFileMoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDialogFileMoveBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that is the root of activity_dialog_file_move, then casts the
        // result to this type.
        return (ActivityDialogFileMoveBinding)bind(component, view, R.layout.activity_dialog_file_move);
    }
}
