/*
 * Holds the single ImageView aaa of the a_splash layout and offers static inflate and bind entry
 * points. Every inflate overload ends in inflateInternal with R.layout.a_splash, and every bind
 * overload casts the base bind result for that layout. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

public abstract class ASplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaa;

  /**
   * There is no included layout here, so unlike the other screen bindings nothing is registered
   * with setContainedBinding.
   */
  protected ASplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aaa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
  }

  @NonNull
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ASplashBinding>inflateInternal(inflater, R.layout.a_splash, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ASplashBinding>inflateInternal(inflater, R.layout.a_splash, null, false, component);
  }

  @NonNull
  public static ASplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an a_splash layout.
    return (ASplashBinding)bind(component, view, R.layout.a_splash);
  }
}
