/*
 * Declares typed handles for the a_apply layout: an included head binding and a list. It also
 * declares the static inflate and bind overloads, which all resolve to R.layout.a_apply through
 * inflateInternal or the base bind call. The overloads without a component argument pass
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
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

public abstract class AApplyBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  protected AApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes the included head binding a child of this one; it has to come after the field is set,
    // or null would be registered.
    setContainedBinding(this.baseHead);
    this.rv = rv;
  }

  @NonNull
  public static AApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AApplyBinding>inflateInternal(inflater, R.layout.a_apply, root, attachToRoot, component);
  }

  @NonNull
  public static AApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<AApplyBinding>inflateInternal(inflater, R.layout.a_apply, null, false, component);
  }

  public static AApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AApplyBinding)bind(component, view, R.layout.a_apply);
  }
}
