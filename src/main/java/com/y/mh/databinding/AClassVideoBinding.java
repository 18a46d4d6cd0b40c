/*
 * Holds the views of the a_class_video layout, an included base_head binding, a RecyclerView, two
 * TextViews for type and title, and a SampleCoverVideo view. It offers static factories that
 * inflate the layout or bind an existing view of it. Every path reaches ViewDataBinding with
 * R.layout.a_class_video, and the overloads without a component use DataBindingUtil's default one.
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

public abstract class AClassVideoBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final RecyclerView classVideoRv;

  @NonNull
  public final TextView classVideoTitle;

  @NonNull
  public final TextView classVideoType;

  @NonNull
  public final SampleCoverVideo classVideoVideo;

  protected AClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, RecyclerView classVideoRv, TextView classVideoTitle,
      TextView classVideoType, SampleCoverVideo classVideoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes this binding the header's container, so a rebind the header requests goes through this
    // binding.
    setContainedBinding(this.baseHead);
    this.classVideoRv = classVideoRv;
    this.classVideoTitle = classVideoTitle;
    this.classVideoType = classVideoType;
    this.classVideoVideo = classVideoVideo;
  }

  @NonNull
  public static AClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AClassVideoBinding>inflateInternal(inflater, R.layout.a_class_video, root, attachToRoot, component);
  }

  @NonNull
  public static AClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned root is detached and has no parent-derived layout params.
    return ViewDataBinding.<AClassVideoBinding>inflateInternal(inflater, R.layout.a_class_video, null, false, component);
  }

  public static AClassVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AClassVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an a_class_video layout; the layout id decides which binding the
    // base class builds.
    return (AClassVideoBinding)bind(component, view, R.layout.a_class_video);
  }
}
