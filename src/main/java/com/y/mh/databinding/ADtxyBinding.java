/*
 * Holds the views of the a_dtxy layout, a Banner with its CircleIndicator, two RecyclerViews
 * (navRv and rv), and the included base_head binding exposed as title. It offers static factories
 * that inflate the layout or bind an existing view of it. All of them reach ViewDataBinding with
 * R.layout.a_dtxy, and the overloads without a component use DataBindingUtil's default one.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ADtxyBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView navRv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BaseHeadBinding title;

  protected ADtxyBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      CircleIndicator indicator, RecyclerView navRv, RecyclerView rv, BaseHeadBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.navRv = navRv;
    this.rv = rv;
    this.title = title;
    // Registers title as the contained child, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ADtxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ADtxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ADtxyBinding>inflateInternal(inflater, R.layout.a_dtxy, root, attachToRoot, component);
  }

  @NonNull
  public static ADtxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ADtxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root is detached and carries no parent-derived layout
    // params.
    return ViewDataBinding.<ADtxyBinding>inflateInternal(inflater, R.layout.a_dtxy, null, false, component);
  }

  public static ADtxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ADtxyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an a_dtxy layout; the layout id selects the binding the base class
    // creates.
    return (ADtxyBinding)bind(component, view, R.layout.a_dtxy);
  }
}
