/*
 * Holds the views of the a_store_detail layout (an included base_head binding, a Button, two
 * TextViews, a ViewPager2 and a WebView) plus one bindable variable of type
 * ClassDetailBean.DataBean. The variable is read through getData and written through an abstract
 * setData that a concrete binding supplies. The static inflate and bind overloads reach
 * inflateInternal or the base bind with R.layout.a_store_detail, and use DataBindingUtil's default
 * component when none is given.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bean.ClassDetailBean;

import com.y.mh.R;

public abstract class AStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final WebView web;

  @Bindable
  protected ClassDetailBean.DataBean mData;

  protected AStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, Button btn, TextView price, TextView title, ViewPager2 vp,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes this binding the container of base_head, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.baseHead);
    this.btn = btn;
    this.price = price;
    this.title = title;
    this.vp = vp;
    this.web = web;
  }

  public abstract void setData(@Nullable ClassDetailBean.DataBean data);

  @Nullable
  public ClassDetailBean.DataBean getData() {
    return mData;
  }

  @NonNull
  public static AStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AStoreDetailBinding>inflateInternal(inflater, R.layout.a_store_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<AStoreDetailBinding>inflateInternal(inflater, R.layout.a_store_detail, null, false, component);
  }

  @NonNull
  public static AStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an a_store_detail layout.
    return (AStoreDetailBinding)bind(component, view, R.layout.a_store_detail);
  }
}
