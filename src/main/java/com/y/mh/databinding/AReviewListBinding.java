/*
 * Holds the views of the a_review_list layout: an included base_head binding, an ImageView img, a
 * RelativeLayout select, two ImageViews selectPhoto and selectVideo, a ListView spRv and a
 * RecyclerView zpRv. The static inflate overloads all reach inflateInternal with
 * R.layout.a_review_list, and the bind overloads cast the base bind result for that layout.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

public abstract class AReviewListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout select;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final ImageView selectVideo;

  @NonNull
  public final ListView spRv;

  @NonNull
  public final RecyclerView zpRv;

  /**
   * Parameters follow field-name order, not the order of views in the layout, so a subclass must
   * pass each view under its matching name.
   */
  protected AReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeadBinding baseHead, ImageView img, RelativeLayout select, ImageView selectPhoto,
      ImageView selectVideo, ListView spRv, RecyclerView zpRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHead = baseHead;
    // Makes this binding the container of base_head, so rebind requests from the included layout
    // are routed through this one.
    setContainedBinding(this.baseHead);
    this.img = img;
    this.select = select;
    this.selectPhoto = selectPhoto;
    this.selectVideo = selectVideo;
    this.spRv = spRv;
    this.zpRv = zpRv;
  }

  @NonNull
  public static AReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AReviewListBinding>inflateInternal(inflater, R.layout.a_review_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return ViewDataBinding.<AReviewListBinding>inflateInternal(inflater, R.layout.a_review_list, null, false, component);
  }

  @NonNull
  public static AReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an a_review_list layout.
    return (AReviewListBinding)bind(component, view, R.layout.a_review_list);
  }
}
