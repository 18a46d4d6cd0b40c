/*
 * Holds the views of the a_store layout, an included base_head binding, a RecyclerView rv and a
 * CommonTabLayout tab, and offers static inflate and bind entry points. The inflate overloads all
 * end in inflateInternal with R.layout.a_store, and the bind overloads cast the base bind result
 * for that layout. Overloads without a component use DataBindingUtil's default.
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

import com.flyco.tablayout.CommonTabLayout;
import com.y.mh.R;

public abstract class AStoreBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTabLayout tab;

  protected AStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView rv, CommonTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes this binding the container of base_head, so the included layout's rebind requests go
    // through this one.
    setContainedBinding(this.baseHead);
    this.rv = rv;
    this.tab = tab;
  }

  @NonNull
  public static AStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AStoreBinding>inflateInternal(inflater, R.layout.a_store, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller still has to add the returned root.
    return ViewDataBinding.<AStoreBinding>inflateInternal(inflater, R.layout.a_store, null, false, component);
  }

  @NonNull
  public static AStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an a_store layout.
    return (AStoreBinding)bind(component, view, R.layout.a_store);
  }
}
