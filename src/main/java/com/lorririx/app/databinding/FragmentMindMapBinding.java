/*
 * Exposes the views of the fragment_mind_map layout, a RecyclerView and six LinearLayouts, as
 * final fields that a concrete subclass fills once at construction. New trees come from the
 * inflate overloads, and views that already exist are wrapped through the bind overloads. Where no
 * component is given, DataBindingUtil.getDefaultComponent() stands in. Every route ends by handing
 * R.layout.fragment_mind_map to inflateInternal or bind, so only the caller's choice of parent and
 * attach flag differs.
 */
package com.lorririx.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.R;

public abstract class FragmentMindMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAiCreate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass passes views it has already looked up. The base constructor keeps the root and
   * sizes its listener slots from _localFieldCount.
   */
  protected FragmentMindMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAiCreate, LinearLayout llContent, LinearLayout llEdit, LinearLayout llEmpty,
      LinearLayout llPause, LinearLayout llPlay, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAiCreate = llAiCreate;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.llPause = llPause;
    this.llPlay = llPlay;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentMindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers who don't override binding adapters can
    // stay on this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMindMapBinding>inflateInternal(inflater, R.layout.fragment_mind_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMindMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The resulting root is not attached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMindMapBinding>inflateInternal(inflater, R.layout.fragment_mind_map, null, false, component);
  }

  public static FragmentMindMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMindMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from fragment_mind_map; the layout id picks the
    // binding the base method returns.
    return (FragmentMindMapBinding)bind(component, view, R.layout.fragment_mind_map);
  }
}
