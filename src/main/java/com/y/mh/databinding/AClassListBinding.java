/*
 * Holds the view handles of the a_class_list layout, an included base_head binding and a
 * RecyclerView, and offers static factories that either inflate that layout or bind an existing
 * view of it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.a_class_list, and overloads without a component pass DataBindingUtil's default one.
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

public abstract class AClassListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  protected AClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Registers the header as a child, so a rebind the header requests is routed through this
    // binding.
    setContainedBinding(this.baseHead);
    this.rv = rv;
  }

  @NonNull
  public static AClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AClassListBinding>inflateInternal(inflater, R.layout.a_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static AClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached and its layout params are not taken from
    // any parent.
    return ViewDataBinding.<AClassListBinding>inflateInternal(inflater, R.layout.a_class_list, null, false, component);
  }

  public static AClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AClassListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an a_class_list layout, because the layout id selects which binding
    // the base class builds for it.
    return (AClassListBinding)bind(component, view, R.layout.a_class_list);
  }
}
