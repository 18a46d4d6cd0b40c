/*
 * Abstract binding for a_reporter exposing the header binding, the root layout and a button as
 * public final fields. The generated subclass passes them through the protected constructor. The
 * static inflate and bind overloads inflate a_reporter or wrap a view already inflated from it,
 * using the default component unless one is given.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding for the a_reporter layout: the included header, the root itself as bg (the popup
 * anchor) and the start button.
 */
public abstract class AReporterBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final Button btn;

  /**
   * Parameters are positional and stored unchecked, so the subclass must pass them in this order.
   */
  protected AReporterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, ConstraintLayout bg, Button btn) {
    // The count sizes the parent's observer table; the header needs one entry.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.bg = bg;
    this.btn = btn;
  }

  @NonNull
  public static AReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the new views only when attachToRoot is true.
    return ViewDataBinding.<AReporterBinding>inflateInternal(inflater, R.layout.a_reporter, root, attachToRoot, component);
  }

  @NonNull
  public static AReporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AReporterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<AReporterBinding>inflateInternal(inflater, R.layout.a_reporter, null, false, component);
  }

  public static AReporterBinding bind(@NonNull View view) {
    // Uses the default component, null unless set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AReporterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_reporter, because the cast assumes that layout.
    return (AReporterBinding)bind(component, view, R.layout.a_reporter);
  }
}
