/*
 * Declares typed handles for the a_cert_detail layout: an included head binding and an ImageView.
 * It also declares static inflate and bind overloads, all tied to R.layout.a_cert_detail. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal or the base bind call, which return the concrete subclass.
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

public abstract class ACertDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final ImageView img;

  protected ACertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Registers the included head binding as a child of this one; it must follow the assignment,
    // since it receives the field's value.
    setContainedBinding(this.baseHead);
    this.img = img;
  }

  @NonNull
  public static ACertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ACertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ACertDetailBinding>inflateInternal(inflater, R.layout.a_cert_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ACertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ACertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return ViewDataBinding.<ACertDetailBinding>inflateInternal(inflater, R.layout.a_cert_detail, null, false, component);
  }

  public static ACertDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ACertDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from a_cert_detail, because the result is cast to this
    // type.
    return (ACertDetailBinding)bind(component, view, R.layout.a_cert_detail);
  }
}
