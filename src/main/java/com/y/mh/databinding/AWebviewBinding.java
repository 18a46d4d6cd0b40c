/*
 * Declares the typed fields of the a_webview layout, the included header and a WebView, and the
 * static factories that create them. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.a_webview, and all bind overloads go through the
 * library bind with the same id. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding for the a_webview layout: the header and the WebView.
 */
public abstract class AWebviewBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final WebView web;

  /**
   * The header is stored before setContainedBinding, which reads the field; _localFieldCount is
   * the number of observed fields the subclass tracks.
   */
  protected AWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.web = web;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AWebviewBinding>inflateInternal(inflater, R.layout.a_webview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere.
   */
  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AWebviewBinding>inflateInternal(inflater, R.layout.a_webview, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from a_webview.
   */
  public static AWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_webview, because the cast assumes that layout.
    return (AWebviewBinding)bind(component, view, R.layout.a_webview);
  }
}
