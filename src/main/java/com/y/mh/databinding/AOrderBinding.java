/*
 * Abstract binding for a_order that exposes each view with an id as a final public field, plus the
 * included header as its own binding. A generated subclass maps the inflated views and passes them
 * to the protected constructor. The static inflate overloads inflate the layout with either the
 * default component or an explicit one, and bind wraps a view already inflated from it. The
 * overloads without a component only delegate to the deprecated ones.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding for the a_order layout: address choice, goods, quantity, remark and the buy bar.
 */
public abstract class AOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView adress;

  /**
   * Included header binding; its views are reached through it rather than as fields here.
   */
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout classNum;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final EditText mark;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout norAdress;

  @NonNull
  public final TextView selectAdress;

  @NonNull
  public final LinearLayout stockNum;

  @NonNull
  public final TextView stockNumAdd;

  @NonNull
  public final TextView stockNumJian;

  @NonNull
  public final TextView stockNumTx;

  /**
   * Parameters are positional, so the subclass must pass views in exactly this order; each is
   * assigned without any check.
   */
  protected AOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adress, BaseHeadBinding baseHead, TextView buyBtn, TextView buyPrice, TextView city,
      LinearLayout classNum, ImageView goodsImg, TextView goodsPrice, TextView goodsTitle,
      TextView goodsType, EditText mark, TextView name, LinearLayout norAdress,
      TextView selectAdress, LinearLayout stockNum, TextView stockNumAdd, TextView stockNumJian,
      TextView stockNumTx) {
    // The count sizes the parent's table of observed local fields; the subclass passes 1 so the
    // header can report changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adress = adress;
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.buyBtn = buyBtn;
    this.buyPrice = buyPrice;
    this.city = city;
    this.classNum = classNum;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
    this.goodsType = goodsType;
    this.mark = mark;
    this.name = name;
    this.norAdress = norAdress;
    this.selectAdress = selectAdress;
    this.stockNum = stockNum;
    this.stockNumAdd = stockNumAdd;
    this.stockNumJian = stockNumJian;
    this.stockNumTx = stockNumTx;
  }

  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the app-wide one set through DataBindingUtil, and is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new views
    // are added to it.
    return ViewDataBinding.<AOrderBinding>inflateInternal(inflater, R.layout.a_order, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated without parent layout params and is not attached.
    return ViewDataBinding.<AOrderBinding>inflateInternal(inflater, R.layout.a_order, null, false, component);
  }

  public static AOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_order, because the cast assumes that layout.
    return (AOrderBinding)bind(component, view, R.layout.a_order);
  }
}
