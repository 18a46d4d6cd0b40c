/*
 * Declares the f_me binding type, with twelve final view fields that the subclass constructor sets
 * in one call. They are the login row with its icon and name, the set label, four shortcut labels
 * (iconDd, iconKc, iconSc and iconZs), and four RelativeLayout rows (yhq, dhm, yjfk and aboutMe).
 * There is no include, so nothing is linked as a contained binding. The static inflate and bind
 * methods select R.layout.f_me and leave it to ViewDataBinding to create the concrete binding.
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

/**
 * Binding for the f_me layout: the sign-in row with icon and name, the four shortcuts and the
 * menu rows.
 */
public abstract class FMeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutMe;

  @NonNull
  public final RelativeLayout dhm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconDd;

  @NonNull
  public final TextView iconKc;

  @NonNull
  public final TextView iconSc;

  @NonNull
  public final TextView iconZs;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView set;

  @NonNull
  public final RelativeLayout yhq;

  @NonNull
  public final RelativeLayout yjfk;

  /**
   * The parameters are in alphabetical field order, not layout order. Five TextViews and four
   * RelativeLayouts share types, so passing two of them in swapped order would compile but attach
   * the wrong view.
   */
  protected FMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutMe, RelativeLayout dhm, ImageView icon, TextView iconDd, TextView iconKc,
      TextView iconSc, TextView iconZs, LinearLayout login, TextView name, TextView set,
      RelativeLayout yhq, RelativeLayout yjfk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMe = aboutMe;
    this.dhm = dhm;
    this.icon = icon;
    this.iconDd = iconDd;
    this.iconKc = iconKc;
    this.iconSc = iconSc;
    this.iconZs = iconZs;
    this.login = login;
    this.name = name;
    this.set = set;
    this.yhq = yhq;
    this.yjfk = yjfk;
  }

  @NonNull
  public static FMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FMeBinding>inflateInternal(inflater, R.layout.f_me, root, attachToRoot, component);
  }

  @NonNull
  public static FMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no layout params from one and stays detached.
    return ViewDataBinding.<FMeBinding>inflateInternal(inflater, R.layout.f_me, null, false, component);
  }

  public static FMeBinding bind(@NonNull View view) {
    // Uses the default component, so this behaves like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from f_me, because the cast assumes that layout.
    return (FMeBinding)bind(component, view, R.layout.f_me);
  }
}
