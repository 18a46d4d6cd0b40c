/*
 * Holds the views of the a_review layout, an included base_head binding and a RecyclerView, and
 * offers static ways to build it. Each inflate overload ends in inflateInternal with
 * R.layout.a_review, and each bind overload casts the base bind result for the same layout.
 * Overloads without a component pass DataBindingUtil's default one.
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

public abstract class AReviewBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  protected AReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes this binding the container of base_head, so rebind requests from the included layout
    // are routed through this one.
    setContainedBinding(this.baseHead);
    this.rv = rv;
  }

  @NonNull
  public static AReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AReviewBinding>inflateInternal(inflater, R.layout.a_review, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AReviewBinding>inflateInternal(inflater, R.layout.a_review, null, false, component);
  }

  @NonNull
  public static AReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an a_review layout.
    return (AReviewBinding)bind(component, view, R.layout.a_review);
  }
}
