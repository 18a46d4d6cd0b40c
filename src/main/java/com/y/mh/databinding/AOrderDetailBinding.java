/*
 * Abstract binding for a_order_detail that holds each view with an id as a final public field, and
 * the included header as a nested binding. A generated subclass passes the mapped views to the
 * protected constructor. The static inflate and bind overloads either inflate the layout or wrap a
 * view already inflated from it, using the default component unless one is given.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding for the a_order_detail layout: address, goods and the order facts. title is the
 * goods title, not the header title (that is baseHead.title).
 */
public abstract class AOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView adress;

  /**
   * Owned by this binding once the constructor links it; callers reach the header's views through
   * it.
   */
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout norAdress;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Positional parameters: the subclass must supply views in this exact order, and each is stored
   * without checks.
   */
  protected AOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adress, BaseHeadBinding baseHead, TextView city, TextView createTime,
      TextView goodsPrice, ImageView img, TextView name, LinearLayout norAdress, TextView orderNum,
      TextView payPrice, TextView payTime, TextView price, TextView title) {
    // The local field count sizes the parent's observer table, and one entry goes to the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.adress = adress;
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.city = city;
    this.createTime = createTime;
    this.goodsPrice = goodsPrice;
    this.img = img;
    this.name = name;
    this.norAdress = norAdress;
    this.orderNum = orderNum;
    this.payPrice = payPrice;
    this.payTime = payTime;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static AOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only provides layout params and the new views are not
    // added to it.
    return ViewDataBinding.<AOrderDetailBinding>inflateInternal(inflater, R.layout.a_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<AOrderDetailBinding>inflateInternal(inflater, R.layout.a_order_detail, null, false, component);
  }

  public static AOrderDetailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component, null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_order_detail, because the cast assumes that layout.
    return (AOrderDetailBinding)bind(component, view, R.layout.a_order_detail);
  }
}
