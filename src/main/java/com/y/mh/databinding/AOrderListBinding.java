/*
 * Abstract binding for a_order_list holding the included header binding and the RecyclerView as
 * public final fields. The generated subclass supplies both through the protected constructor. The
 * static inflate and bind overloads create or attach the binding with the default component or an
 * explicit one.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

/**
 * Binding for the a_order_list layout: the header and the order list.
 */
public abstract class AOrderListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  /**
   * Positional: the subclass passes the header then the list, and neither is checked.
   */
  protected AOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.rv = rv;
  }

  @NonNull
  public static AOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AOrderListBinding>inflateInternal(inflater, R.layout.a_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, without a parent, so no parent layout params are applied.
    return ViewDataBinding.<AOrderListBinding>inflateInternal(inflater, R.layout.a_order_list, null, false, component);
  }

  public static AOrderListBinding bind(@NonNull View view) {
    // view must be the root inflated from a_order_list for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_order_list, because the cast assumes that layout.
    return (AOrderListBinding)bind(component, view, R.layout.a_order_list);
  }
}
