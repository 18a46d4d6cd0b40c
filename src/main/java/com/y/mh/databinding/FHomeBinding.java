/*
 * Declares the f_home binding type, with nine final view fields. They are the banner, three
 * RecyclerViews (navRv, midRv and newRv), the info row with the infoTx3 and infoTx4 labels, the
 * newMore label, and the included header's BaseHeadBinding, stored as title. The subclass
 * constructor sets all of them in one call. The static inflate and bind methods select
 * R.layout.f_home and let ViewDataBinding create the concrete binding.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;
import com.youth.banner.Banner;

/**
 * Binding for the f_home layout: the included base_head stored as title, the banner, three
 * lists and the info and news entries.
 */
public abstract class FHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoTx3;

  @NonNull
  public final TextView infoTx4;

  @NonNull
  public final RecyclerView midRv;

  @NonNull
  public final RecyclerView navRv;

  @NonNull
  public final TextView newMore;

  @NonNull
  public final RecyclerView newRv;

  @NonNull
  public final BaseHeadBinding title;

  /**
   * The parameters are in alphabetical field order, not layout order. Several share a type, so two
   * RecyclerViews passed in swapped order would still compile but wire up the wrong list.
   */
  protected FHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout info, TextView infoTx3, TextView infoTx4, RecyclerView midRv,
      RecyclerView navRv, TextView newMore, RecyclerView newRv, BaseHeadBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.info = info;
    this.infoTx3 = infoTx3;
    this.infoTx4 = infoTx4;
    this.midRv = midRv;
    this.navRv = navRv;
    this.newMore = newMore;
    this.newRv = newRv;
    this.title = title;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FHomeBinding>inflateInternal(inflater, R.layout.f_home, root, attachToRoot, component);
  }

  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no layout params from one and stays detached.
    return ViewDataBinding.<FHomeBinding>inflateInternal(inflater, R.layout.f_home, null, false, component);
  }

  public static FHomeBinding bind(@NonNull View view) {
    // Uses the default component, so this behaves like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from f_home, because the cast assumes that layout.
    return (FHomeBinding)bind(component, view, R.layout.f_home);
  }
}
