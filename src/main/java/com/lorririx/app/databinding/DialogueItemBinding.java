/*
 * Binds the views of the dialogue item layout, whose root is a DialogueContainer, into typed final
 * fields. Both inflate methods build the tree from R.layout.dialogue_item and hand the root to
 * bind. bind looks up each child by ID and stops with the resource name of the first one it cannot
 * find.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorririx.app.R;
import com.lorririx.app.ui.dialogue.DialogueContainer;

public final class DialogueItemBinding implements ViewBinding {
  /**
   * bind stores the same root view here and in dialogContainer, so getRoot and dialogContainer
   * return one object.
   */
  @NonNull
  private final DialogueContainer rootView;

  @NonNull
  public final TextView asrText;

  @NonNull
  public final DialogueContainer dialogContainer;

  @NonNull
  public final TextView fail;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final TextView translateText;

  private DialogueItemBinding(@NonNull DialogueContainer rootView, @NonNull TextView asrText,
      @NonNull DialogueContainer dialogContainer, @NonNull TextView fail,
      @NonNull ConstraintLayout item, @NonNull ImageView playVoice,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.asrText = asrText;
    this.dialogContainer = dialogContainer;
    this.fail = fail;
    this.item = item;
    this.playVoice = playVoice;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public DialogueContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand below, while parent still supplies
    // layout params. attachToParent true needs a non-null parent, because parent is used without a
    // check.
    View root = inflater.inflate(R.layout.dialogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding that
    // view's ID, for the error below. Reaching the return means every required child was found.
    missingId: {
      id = R.id.asrText;
      TextView asrText = ViewBindings.findChildViewById(rootView, id);
      if (asrText == null) {
        break missingId;
      }

      // The root itself is the dialogue container, so this is a cast of rootView rather than a
      // lookup; a root of another type throws ClassCastException.
      DialogueContainer dialogContainer = (DialogueContainer) rootView;

      id = R.id.fail;
      TextView fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.playVoice;
      ImageView playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      return new DialogueItemBinding((DialogueContainer) rootView, asrText, dialogContainer, fail,
          item, playVoice, translateText);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
