/*
 * Gives typed access to the recording-list screen's views. Every static factory hands
 * R.layout.activity_input_audio to ViewDataBinding: inflateInternal for new views, bind for
 * existing ones. The framework then returns the concrete subclass for that layout. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it is handed, and the view model lives in mViewModel for getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;
import com.lorririx.app.ui.input_audio.InputAudioViewModel;

/**
 * Binding for R.layout.activity_input_audio: the list of the device's recordings and the included
 * toolbar, with the InputAudioViewModel.
 */
public abstract class ActivityInputAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * getViewModel returns this unchanged. Nothing in this class assigns it, so it holds whatever
   * the subclass's setViewModel last stored, or null before that.
   */
  @Bindable
  protected InputAudioViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields by it.
   */
  protected ActivityInputAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioList, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioList = audioList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InputAudioViewModel viewModel);

  @Nullable
  public InputAudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInputAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInputAudioBinding>inflateInternal(inflater, R.layout.activity_input_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputAudioBinding>inflateInternal(inflater, R.layout.activity_input_audio, null, false, component);
  }

  @NonNull
  public static ActivityInputAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_input_audio layout.
    return (ActivityInputAudioBinding)bind(component, view, R.layout.activity_input_audio);
  }
}
