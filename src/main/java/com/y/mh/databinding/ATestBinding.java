/*
 * Declares the typed fields of the a_test layout, the included header and a LinkageRecyclerView,
 * and the static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.a_test, and every bind overload ends in the
 * library bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kunminx.linkage.LinkageRecyclerView;
import com.y.mh.R;

/**
 * Binding for the a_test layout: the header and the linked group list.
 */
public abstract class ATestBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final LinkageRecyclerView linkage;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the header is assigned
   * before setContainedBinding, which reads the field.
   */
  protected ATestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, LinkageRecyclerView linkage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.linkage = linkage;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ATestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ATestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ATestBinding>inflateInternal(inflater, R.layout.a_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ATestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ATestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ATestBinding>inflateInternal(inflater, R.layout.a_test, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from a_test.
   */
  public static ATestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ATestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_test, because the cast assumes that layout.
    return (ATestBinding)bind(component, view, R.layout.a_test);
  }
}
