/*
 * Declares typed handles for the views of the a_about layout, plus static entry points that either
 * inflate that layout or attach to a view already inflated from it. Every inflate overload ends in
 * inflateInternal with R.layout.a_about. Every bind overload ends in the base bind call with the
 * same id. The binding library therefore picks the concrete subclass that fills these fields. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class AAboutBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RelativeLayout yszc;

  @NonNull
  public final RelativeLayout zxkf;

  protected AAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RelativeLayout yszc, RelativeLayout zxkf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Registers the included head binding as a child of this one. It is passed this.baseHead, so
    // it has to follow the assignment above; moved earlier, it would register null.
    setContainedBinding(this.baseHead);
    this.yszc = yszc;
    this.zxkf = zxkf;
  }

  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AAboutBinding>inflateInternal(inflater, R.layout.a_about, root, attachToRoot, component);
  }

  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false here, so the returned root view hangs nowhere
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<AAboutBinding>inflateInternal(inflater, R.layout.a_about, null, false, component);
  }

  public static AAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AAboutBinding)bind(component, view, R.layout.a_about);
  }
}
