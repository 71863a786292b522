/*
 * Declares the binding for the view_notification_layout layout, holding its root LinearLayout, the
 * pause and play LinearLayouts and the playName TextView, and offering static inflate and bind
 * entry points. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which inflate or bind against R.layout.view_notification_layout and
 * return the concrete binding.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public abstract class ViewNotificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layPause;

  @NonNull
  public final LinearLayout layPlay;

  @NonNull
  public final LinearLayout navigationListItemLayout;

  @NonNull
  public final TextView playName;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass uses; the four view
   * references are assigned once here and are final.
   */
  protected ViewNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layPause, LinearLayout layPlay, LinearLayout navigationListItemLayout,
      TextView playName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPause = layPause;
    this.layPlay = layPlay;
    this.navigationListItemLayout = navigationListItemLayout;
    this.playName = playName;
  }

  @NonNull
  public static ViewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNotificationLayoutBinding>inflateInternal(inflater, R.layout.view_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by passing null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNotificationLayoutBinding>inflateInternal(inflater, R.layout.view_notification_layout, null, false, component);
  }

  public static ViewNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a view_notification_layout
    // inflation.
    return (ViewNotificationLayoutBinding)bind(component, view, R.layout.view_notification_layout);
  }
}
