/*
 * Declares the view handles, the nested toolbar binding and the view-model slot for the dialogue
 * screen layout, plus static factories that inflate or bind it. The short overloads pass
 * DataBindingUtil's default component on to the component-taking overloads, which call
 * inflateInternal or bind with R.layout.activity_dialogue. A concrete subclass maps the views in
 * constructor order and binds the view model.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.dialogue.DialogueViewModel;

public abstract class ActivityDialogueBinding extends ViewDataBinding {
    @NonNull
    public final TextView bigEn;
    @NonNull
    public final TextView bigZh;
    /**
     * The btnContainerCn and btnContainerEn containers are the views that receive the click
     * commands. The text and image views next to them are only exposed as handles.
     */
    @NonNull
    public final RelativeLayout btnContainerCn;
    @NonNull
    public final RelativeLayout btnContainerEn;
    @NonNull
    public final RecyclerView dialogueList;
    @NonNull
    public final ImageView imgEn;
    @NonNull
    public final ImageView imgZh;
    @NonNull
    public final TextView smallEn;
    @NonNull
    public final TextView smallZh;
    /**
     * Binding for the included toolbar layout; the subclass forwards the view model and the
     * lifecycle owner to it.
     */
    @NonNull
    public final DialogueLayoutToolbarBinding toolbar;
    /**
     * Set only through the subclass's setViewModel, and null until then.
     */
    @Bindable
    protected DialogueViewModel mViewModel;

    /**
     * The subclass must pass the views in exactly this parameter order. Swapping two arguments of
     * the same type, such as bigEn and bigZh, would compile but bind the wrong views.
     */
    protected ActivityDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bigEn, TextView bigZh, RelativeLayout btnContainerCn, RelativeLayout btnContainerEn
        , RecyclerView dialogueList, ImageView imgEn, ImageView imgZh, TextView smallEn
        , TextView smallZh, DialogueLayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigEn = bigEn;
        this.bigZh = bigZh;
        this.btnContainerCn = btnContainerCn;
        this.btnContainerEn = btnContainerEn;
        this.dialogueList = dialogueList;
        this.imgEn = imgEn;
        this.imgZh = imgZh;
        this.smallEn = smallEn;
        this.smallZh = smallZh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DialogueViewModel viewModel);

    @Nullable
    public DialogueViewModel getViewModel() {
        // Returns the last view model passed to setViewModel, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Uses the default component so that adapters registered through DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_dialogue and returns its binding, typed by the generic
        // argument.
        return ViewDataBinding.<ActivityDialogueBinding>inflateInternal(inflater, R.layout.activity_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, for callers that add the root view
        // themselves.
        return ViewDataBinding.<ActivityDialogueBinding>inflateInternal(inflater, R.layout.activity_dialogue, null, false, component);
    }

    public static ActivityDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing root view of activity_dialogue, then casts the result to this type.
        return (ActivityDialogueBinding)bind(component, view, R.layout.activity_dialogue);
    }
}
