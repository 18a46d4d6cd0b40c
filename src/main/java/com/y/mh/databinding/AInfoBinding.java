/*
 * Holds typed references to the views of the a_info layout, plus the binding of its included
 * header. Several entries are RelativeLayout containers, with TextViews and an ImageView beside
 * them. Every inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.a_info.
 * That call returns the concrete subclass that fills the final fields. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

public abstract class AInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView adress;

  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final LinearLayout bg;

  /**
   * A RelativeLayout container, not a text view, so text setters are not available on it; the same
   * holds for name and phone.
   */
  @NonNull
  public final RelativeLayout cardId;

  @NonNull
  public final RelativeLayout changeAdress;

  @NonNull
  public final RelativeLayout changeIcon;

  @NonNull
  public final TextView changeId;

  @NonNull
  public final TextView changeName;

  @NonNull
  public final TextView changePhone;

  /**
   * The only ImageView in this layout; nothing here loads an image into it.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout name;

  @NonNull
  public final RelativeLayout phone;

  /**
   * The twelve view arguments are positional, in the order of their names. Five are RelativeLayout
   * and four are TextView, so swapping two of the same type still compiles but binds the wrong
   * view.
   */
  protected AInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adress, BaseHeadBinding baseHead, LinearLayout bg, RelativeLayout cardId,
      RelativeLayout changeAdress, RelativeLayout changeIcon, TextView changeId, TextView changeName,
      TextView changePhone, ImageView icon, RelativeLayout name, RelativeLayout phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adress = adress;
    this.baseHead = baseHead;
    // Marks the header binding as a child of this one, so the base class treats it as part of this
    // binding.
    setContainedBinding(this.baseHead);
    this.bg = bg;
    this.cardId = cardId;
    this.changeAdress = changeAdress;
    this.changeIcon = changeIcon;
    this.changeId = changeId;
    this.changeName = changeName;
    this.changePhone = changePhone;
    this.icon = icon;
    this.name = name;
    this.phone = phone;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AInfoBinding>inflateInternal(inflater, R.layout.a_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static AInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AInfoBinding>inflateInternal(inflater, R.layout.a_info, null, false, component);
  }

  /**
   * Expects the root view of an inflated a_info layout; the lookup is keyed by that layout id.
   */
  public static AInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AInfoBinding)bind(component, view, R.layout.a_info);
  }
}
