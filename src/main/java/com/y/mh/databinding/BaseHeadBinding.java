/*
 * Declares the three typed views of the base_head layout and the static factories that create its
 * binding. Other bindings include it as a nested binding and pass their slot 1 to it. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.base_head, bind overloads end in
 * the library bind with the same id, and component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding for the base_head layout, the header every screen includes: back arrow, back text and
 * title.
 */
public abstract class BaseHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTx;

  @NonNull
  public final TextView title;

  /**
   * Unlike the screen bindings, nothing is nested here, so no setContainedBinding call is needed;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected BaseHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView backTx, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backTx = backTx;
    this.title = title;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseHeadBinding>inflateInternal(inflater, R.layout.base_head, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere.
   */
  @NonNull
  public static BaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseHeadBinding>inflateInternal(inflater, R.layout.base_head, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from base_head.
   */
  public static BaseHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from base_head, because the cast assumes that layout.
    return (BaseHeadBinding)bind(component, view, R.layout.base_head);
  }
}
