/*
 * Holds typed references to the a_kf layout's three ImageViews and its included header binding. It
 * offers static inflate and bind overloads, all keyed by R.layout.a_kf, that return the concrete
 * subclass filling these final fields.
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

public abstract class AKfBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final ImageView ewm;

  @NonNull
  public final ImageView kf1;

  @NonNull
  public final ImageView kf2;

  /**
   * The three ImageView arguments are positional and share a type. Swapping any two still compiles
   * but binds the wrong view.
   */
  protected AKfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, ImageView ewm, ImageView kf1, ImageView kf2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Marks the header binding as a child of this one.
    setContainedBinding(this.baseHead);
    this.ewm = ewm;
    this.kf1 = kf1;
    this.kf2 = kf2;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AKfBinding>inflateInternal(inflater, R.layout.a_kf, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root itself.
   */
  @NonNull
  public static AKfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AKfBinding>inflateInternal(inflater, R.layout.a_kf, null, false, component);
  }

  /**
   * The view must be the root of an inflated a_kf layout.
   */
  public static AKfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AKfBinding bind(@NonNull View view, @Nullable Object component) {
    return (AKfBinding)bind(component, view, R.layout.a_kf);
  }
}
