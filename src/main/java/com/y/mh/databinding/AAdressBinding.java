/*
 * Declares typed handles for the a_adress layout: a button, an included head binding and a list.
 * It also declares the static inflate and bind overloads, which all resolve to R.layout.a_adress.
 * The two-argument and three-argument forms fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass is created through inflateInternal or the base bind call, not here.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

public abstract class AAdressBinding extends ViewDataBinding {
  @NonNull
  public final Button addAdress;

  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView rv;

  protected AAdressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAdress, BaseHeadBinding baseHead, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdress = addAdress;
    this.baseHead = baseHead;
    // Links the included head binding as a child of this one. The argument is the field just
    // assigned, so this call must stay after that assignment.
    setContainedBinding(this.baseHead);
    this.rv = rv;
  }

  @NonNull
  public static AAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AAdressBinding>inflateInternal(inflater, R.layout.a_adress, root, attachToRoot, component);
  }

  @NonNull
  public static AAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAdressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching here, so layout params from a parent are not applied and the
    // caller must add the returned root itself.
    return ViewDataBinding.<AAdressBinding>inflateInternal(inflater, R.layout.a_adress, null, false, component);
  }

  public static AAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAdressBinding bind(@NonNull View view, @Nullable Object component) {
    return (AAdressBinding)bind(component, view, R.layout.a_adress);
  }
}
