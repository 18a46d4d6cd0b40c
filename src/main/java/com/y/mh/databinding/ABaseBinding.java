/*
 * Declares typed handles for the a_base layout: a RelativeLayout container and a NetStateView. It
 * also declares static inflate and bind overloads that all resolve to R.layout.a_base. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those call inflateInternal or the base bind call to get the concrete subclass.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

import view.NetStateView;

public abstract class ABaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NetStateView netstate;

  protected ABaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, NetStateView netstate) {
    // No included binding exists in this layout, so only the two views are stored after the base
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.netstate = netstate;
  }

  @NonNull
  public static ABaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ABaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ABaseBinding>inflateInternal(inflater, R.layout.a_base, root, attachToRoot, component);
  }

  @NonNull
  public static ABaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ABaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root where needed.
    return ViewDataBinding.<ABaseBinding>inflateInternal(inflater, R.layout.a_base, null, false, component);
  }

  public static ABaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ABaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_base, since the result is cast to this type.
    return (ABaseBinding)bind(component, view, R.layout.a_base);
  }
}
