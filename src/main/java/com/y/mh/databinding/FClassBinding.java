/*
 * Declares the f_class binding type, with the RecyclerView rv and the included header's own
 * BaseHeadBinding, stored as title. The subclass constructor fills both once. The static inflate
 * and bind methods pick R.layout.f_class and hand off to ViewDataBinding, which builds the
 * concrete binding for that layout. The overloads without a component pass DataBindingUtil's
 * default one.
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
 * Binding for the f_class layout: the included base_head stored as title, and a list.
 */
public abstract class FClassBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BaseHeadBinding title;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the concrete binding passes 1, for the header.
   */
  protected FClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, BaseHeadBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FClassBinding>inflateInternal(inflater, R.layout.f_class, root, attachToRoot, component);
  }

  @NonNull
  public static FClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no layout params from one and stays detached.
    return ViewDataBinding.<FClassBinding>inflateInternal(inflater, R.layout.f_class, null, false, component);
  }

  public static FClassBinding bind(@NonNull View view) {
    // Uses the default component, so this behaves like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from f_class, because the cast assumes that layout.
    return (FClassBinding)bind(component, view, R.layout.f_class);
  }
}
