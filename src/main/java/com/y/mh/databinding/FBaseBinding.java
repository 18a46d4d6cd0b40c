/*
 * Declares the typed views of the f_base layout, a FrameLayout content slot and a NetStateView,
 * and the static factories that create the binding. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.f_base, bind overloads end in the library bind
 * with the same id, and component-free overloads pass DataBindingUtil.getDefaultComponent().
 * Unlike the screen bindings, it includes no header.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

import view.NetStateView;

/**
 * Binding for the f_base layout: the fragment's content slot and the NetStateView over it.
 */
public abstract class FBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childContent;

  @NonNull
  public final NetStateView netstate;

  /**
   * Holds no nested binding, so the views are stored with no setContainedBinding call;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected FBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout childContent, NetStateView netstate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContent = childContent;
    this.netstate = netstate;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FBaseBinding>inflateInternal(inflater, R.layout.f_base, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere.
   */
  @NonNull
  public static FBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FBaseBinding>inflateInternal(inflater, R.layout.f_base, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from f_base.
   */
  public static FBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from f_base, because the cast assumes that layout.
    return (FBaseBinding)bind(component, view, R.layout.f_base);
  }
}
