/*
 * Declares the toolbar layout binding: three views open to callers, plus two bindable model
 * variables whose setters an implementing subclass must supply. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialogue_layout_toolbar. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.dialogue.DialogueViewModel;
import com.lorririx.app.view.ToolbarViewModel;

public abstract class DialogueLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final AppCompatTextView choiceFromLanguage;

  @NonNull
  public final AppCompatTextView choiceToLanguage;

  /**
   * Holds whatever setDialogueViewModel last stored; the getter returns null until one is set.
   */
  @Bindable
  protected DialogueViewModel mDialogueViewModel;

  /**
   * Holds the toolbar model that the subclass reads when it updates the toolbar views; null until
   * setToolbarViewModel is called.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register listeners for. The three
   * view arguments arrive already resolved from the layout.
   */
  protected DialogueLayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, AppCompatTextView choiceFromLanguage, AppCompatTextView choiceToLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.choiceFromLanguage = choiceFromLanguage;
    this.choiceToLanguage = choiceToLanguage;
  }

  public abstract void setDialogueViewModel(@Nullable DialogueViewModel dialogueViewModel);

  @Nullable
  public DialogueViewModel getDialogueViewModel() {
    return mDialogueViewModel;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static DialogueLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so inflateInternal decides whether the new root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueLayoutToolbarBinding>inflateInternal(inflater, R.layout.dialogue_layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned binding's root stands alone until the caller
    // places it in a container.
    return ViewDataBinding.<DialogueLayoutToolbarBinding>inflateInternal(inflater, R.layout.dialogue_layout_toolbar, null, false, component);
  }

  @NonNull
  public static DialogueLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogueLayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the toolbar layout, since bind resolves
    // the binding by that layout ID.
    return (DialogueLayoutToolbarBinding)bind(component, view, R.layout.dialogue_layout_toolbar);
  }
}
