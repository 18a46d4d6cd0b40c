/*
 * Declares the tab_view binding type, with an image and a text view and one bindable variable,
 * mPresenter, of type PresenterClick. Callers set the presenter through setPresenter or the
 * generic setVariable, and the concrete binding reads the field when the tab is tapped. The static
 * inflate and bind methods select R.layout.tab_view and let ViewDataBinding create the concrete
 * binding.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

import presenter.PresenterClick;

/**
 * Holds the views of tab_view (icon and label) and one bindable variable, presenter, whose click
 * runs when the tab is tapped.
 */
public abstract class TabViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Protected so that the concrete binding's click listener reads it directly at tap time; it
   * stays null until setPresenter is called.
   */
  @Bindable
  protected PresenterClick mPresenter;

  /**
   * The concrete binding passes 0 for _localFieldCount, because the presenter is a plain variable
   * and not an observed field.
   */
  protected TabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Abstract, so the concrete binding can mark the click binding dirty. Null is allowed.
   */
  public abstract void setPresenter(@Nullable PresenterClick presenter);

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<TabViewBinding>inflateInternal(inflater, R.layout.tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no layout params from one and stays detached.
    return ViewDataBinding.<TabViewBinding>inflateInternal(inflater, R.layout.tab_view, null, false, component);
  }

  public static TabViewBinding bind(@NonNull View view) {
    // Uses the default component, so this behaves like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tab_view, because the cast assumes that layout.
    return (TabViewBinding)bind(component, view, R.layout.tab_view);
  }
}
