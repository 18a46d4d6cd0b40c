/*
 * Holds the views of the a_dtxy_list layout, a RecyclerView and the included base_head binding
 * named title, and offers static factories that inflate the layout or bind an existing view of it.
 * Each factory reaches ViewDataBinding with R.layout.a_dtxy_list, and the overloads without a
 * component pass DataBindingUtil's default one.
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

public abstract class ADtxyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BaseHeadBinding title;

  protected ADtxyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, BaseHeadBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
    // Makes this binding title's container, so rebinds that title requests go through this
    // binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ADtxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ADtxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ADtxyListBinding>inflateInternal(inflater, R.layout.a_dtxy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ADtxyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ADtxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root comes back detached and without parent-derived layout params.
    return ViewDataBinding.<ADtxyListBinding>inflateInternal(inflater, R.layout.a_dtxy_list, null, false, component);
  }

  public static ADtxyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ADtxyListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an a_dtxy_list layout, since the layout id chooses which binding is
    // built.
    return (ADtxyListBinding)bind(component, view, R.layout.a_dtxy_list);
  }
}
