/*
 * Declares the binding type for the dialog_audio_speed layout. It holds the RelativeLayout root,
 * three TextViews (tvCancel, tvName, tvSubmit) and a bindable DetailViewModel slot. Static
 * factories inflate the layout or attach to an existing view, each passing
 * R.layout.dialog_audio_speed to ViewDataBinding so the matching binding class is built. The
 * concrete subclass decides how setViewModel affects the views.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.ui.detail.DetailViewModel;

public abstract class DialogAudioSpeedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Read by getViewModel; stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The subclass passes the views taken from its mapped bindings array, plus the number of
   * observable slots it tracks.
   */
  protected DialogAudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, TextView tvCancel, TextView tvName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component; with attachToRoot false the root parameter only provides
   * layout params.
   */
  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioSpeedBinding>inflateInternal(inflater, R.layout.dialog_audio_speed, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving placement of the root view to the
   * caller.
   */
  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioSpeedBinding>inflateInternal(inflater, R.layout.dialog_audio_speed, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_audio_speed, using the default component.
   */
  public static DialogAudioSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component and the layout id to ViewDataBinding, then casts the result to
   * this type.
   */
  @Deprecated
  public static DialogAudioSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioSpeedBinding)bind(component, view, R.layout.dialog_audio_speed);
  }
}
