/*
 * Declares the typed fields of the a_yjxzk layout: the included header, the SampleCoverVideo, two
 * info texts, a RecyclerView and the bm button text, along with the static factories. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.a_yjxzk, and bind overloads end
 * in the library bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

import view.SampleCoverVideo;

/**
 * Binding for the a_yjxzk layout: the video, its type and watch count, the lesson list and the
 * sign-up button.
 */
public abstract class AYjxzkBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final TextView bm;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView watchNum;

  @NonNull
  public final TextView yjxzkType;

  @NonNull
  public final SampleCoverVideo yjxzkVideo;

  /**
   * Parameters come in field order, baseHead then bm, rv, watchNum, yjxzkType and yjxzkVideo, so
   * the subclass must pass its slots in this order. The header is stored before
   * setContainedBinding, which reads the field.
   */
  protected AYjxzkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, TextView bm, RecyclerView rv, TextView watchNum, TextView yjxzkType,
      SampleCoverVideo yjxzkVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Linked as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.baseHead);
    this.bm = bm;
    this.rv = rv;
    this.watchNum = watchNum;
    this.yjxzkType = yjxzkType;
    this.yjxzkVideo = yjxzkVideo;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AYjxzkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AYjxzkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AYjxzkBinding>inflateInternal(inflater, R.layout.a_yjxzk, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere.
   */
  @NonNull
  public static AYjxzkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AYjxzkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AYjxzkBinding>inflateInternal(inflater, R.layout.a_yjxzk, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from a_yjxzk.
   */
  public static AYjxzkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AYjxzkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_yjxzk, because the cast assumes that layout.
    return (AYjxzkBinding)bind(component, view, R.layout.a_yjxzk);
  }
}
