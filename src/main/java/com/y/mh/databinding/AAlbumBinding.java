/*
 * Declares typed handles for the a_album layout: a title bar, its cancel and title text views, a
 * list and a lower container. It also declares the static inflate and bind overloads, all tied to
 * R.layout.a_album. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those forms call
 * inflateInternal or the base bind call, which return the concrete subclass. This layout has no
 * included binding, so the constructor only stores the five views.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

public abstract class AAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final LinearLayout nextContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  protected AAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerTitle, LinearLayout nextContainer, RecyclerView rv, TextView tvCancel,
      TextView tvTitle) {
    // The local field count goes straight to the base class; with no included binding there is no
    // setContainedBinding call here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.nextContainer = nextContainer;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AAlbumBinding>inflateInternal(inflater, R.layout.a_album, root, attachToRoot, component);
  }

  @NonNull
  public static AAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // params.
    return ViewDataBinding.<AAlbumBinding>inflateInternal(inflater, R.layout.a_album, null, false, component);
  }

  public static AAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from a_album; the id passed here must match
    // that layout.
    return (AAlbumBinding)bind(component, view, R.layout.a_album);
  }
}
