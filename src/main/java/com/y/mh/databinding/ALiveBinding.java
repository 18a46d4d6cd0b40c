/*
 * Holds typed references to every view of the a_live layout, one final field each. They include
 * ImageViews, layout containers, text fields, two RecyclerViews, two NiceSpinners, a
 * TXCloudVideoView and a LiveView. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.a_live and return the concrete subclass that fills these fields. Unlike the screens
 * with a shared header, this binding has no included binding, and its constructor registers none.
 * The class only stores references and sets no content, adapter or listener on any view.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.y.mh.R;

import live.LiveView;

import org.angmarch.views.NiceSpinner;

public abstract class ALiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout bg;

  /**
   * A FrameLayout container; this class adds no children to it.
   */
  @NonNull
  public final FrameLayout boardViewContainer;

  @NonNull
  public final RelativeLayout hint;

  @NonNull
  public final TextView hintTx;

  @NonNull
  public final RelativeLayout liveChatBg;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View liveChatLine;

  @NonNull
  public final TextView liveChatNum;

  @NonNull
  public final LinearLayout liveColor;

  /**
   * liveColor1 through liveColor12 are plain Views, so callers get only View methods such as
   * setting a background or a click listener. They are declared in string order, so liveColor10 to
   * liveColor12 sit between liveColor1 and liveColor2.
   */
  @NonNull
  public final View liveColor1;

  @NonNull
  public final View liveColor10;

  @NonNull
  public final View liveColor11;

  @NonNull
  public final View liveColor12;

  @NonNull
  public final View liveColor2;

  @NonNull
  public final View liveColor3;

  @NonNull
  public final View liveColor4;

  @NonNull
  public final View liveColor5;

  @NonNull
  public final View liveColor6;

  @NonNull
  public final View liveColor7;

  @NonNull
  public final View liveColor8;

  @NonNull
  public final View liveColor9;

  @NonNull
  public final ImageView liveDz;

  @NonNull
  public final ImageView liveExit;

  @NonNull
  public final ImageView liveImgSend;

  @NonNull
  public final ImageView liveJgb;

  @NonNull
  public final TextView liveMesSend;

  /**
   * The only EditText here; its text is whatever the user typed, and this class never reads it.
   */
  @NonNull
  public final EditText liveMesTx;

  @NonNull
  public final ImageView liveQb;

  @NonNull
  public final RelativeLayout liveTeacherBg;

  @NonNull
  public final ImageView liveTeacherImg;

  @NonNull
  public final TextView liveTeacherNickname;

  /**
   * Held as a reference only; this class neither starts nor stops anything on it.
   */
  @NonNull
  public final TXCloudVideoView liveTeacherVideo;

  @NonNull
  public final LinearLayout liveTool;

  @NonNull
  public final LinearLayout liveVideo;

  /**
   * Typed as LiveView from the live package, so callers can use its own methods without a cast.
   */
  @NonNull
  public final LiveView liveView;

  @NonNull
  public final ImageView liveWb;

  @NonNull
  public final ImageView liveXp;

  /**
   * A RecyclerView shows nothing until it has an adapter and a layout manager, and this class sets
   * neither; the same holds for phbRv.
   */
  @NonNull
  public final RecyclerView mesRv;

  @NonNull
  public final LinearLayout openLts;

  @NonNull
  public final ImageView openLtsJt;

  @NonNull
  public final RelativeLayout penSize1;

  @NonNull
  public final RelativeLayout penSize2;

  @NonNull
  public final RelativeLayout penSize3;

  @NonNull
  public final RelativeLayout penSize4;

  @NonNull
  public final LinearLayout penSizeBg;

  @NonNull
  public final ImageView phb;

  @NonNull
  public final LinearLayout phbBg;

  @NonNull
  public final RecyclerView phbRv;

  @NonNull
  public final ImageView spgj;

  @NonNull
  public final LinearLayout spgjBg;

  @NonNull
  public final RelativeLayout textSizeBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBg;

  /**
   * Neither NiceSpinner gets items here; callers must supply them.
   */
  @NonNull
  public final NiceSpinner toolTextSize;

  @NonNull
  public final NiceSpinner toolTextStyle;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView xh;

  @NonNull
  public final ImageView xk;

  /**
   * Arguments are positional, in string order of their names, and many share a type (View,
   * ImageView, RelativeLayout, LinearLayout). A swap still compiles but binds the wrong view. For
   * example, liveColor10 is the eleventh view argument, directly after liveColor1 and well before
   * liveColor2.
   */
  protected ALiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audio, RelativeLayout bg, FrameLayout boardViewContainer, RelativeLayout hint,
      TextView hintTx, RelativeLayout liveChatBg, View liveChatLine, TextView liveChatNum,
      LinearLayout liveColor, View liveColor1, View liveColor10, View liveColor11, View liveColor12,
      View liveColor2, View liveColor3, View liveColor4, View liveColor5, View liveColor6,
      View liveColor7, View liveColor8, View liveColor9, ImageView liveDz, ImageView liveExit,
      ImageView liveImgSend, ImageView liveJgb, TextView liveMesSend, EditText liveMesTx,
      ImageView liveQb, RelativeLayout liveTeacherBg, ImageView liveTeacherImg,
      TextView liveTeacherNickname, TXCloudVideoView liveTeacherVideo, LinearLayout liveTool,
      LinearLayout liveVideo, LiveView liveView, ImageView liveWb, ImageView liveXp,
      RecyclerView mesRv, LinearLayout openLts, ImageView openLtsJt, RelativeLayout penSize1,
      RelativeLayout penSize2, RelativeLayout penSize3, RelativeLayout penSize4,
      LinearLayout penSizeBg, ImageView phb, LinearLayout phbBg, RecyclerView phbRv,
      ImageView spgj, LinearLayout spgjBg, RelativeLayout textSizeBg, TextView title,
      RelativeLayout titleBg, NiceSpinner toolTextSize, NiceSpinner toolTextStyle, ImageView video,
      ImageView xh, ImageView xk) {
    // The constructor only stores references. With no included layout, there is no
    // setContainedBinding call as in the header-based bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.bg = bg;
    this.boardViewContainer = boardViewContainer;
    this.hint = hint;
    this.hintTx = hintTx;
    this.liveChatBg = liveChatBg;
    this.liveChatLine = liveChatLine;
    this.liveChatNum = liveChatNum;
    this.liveColor = liveColor;
    this.liveColor1 = liveColor1;
    this.liveColor10 = liveColor10;
    this.liveColor11 = liveColor11;
    this.liveColor12 = liveColor12;
    this.liveColor2 = liveColor2;
    this.liveColor3 = liveColor3;
    this.liveColor4 = liveColor4;
    this.liveColor5 = liveColor5;
    this.liveColor6 = liveColor6;
    this.liveColor7 = liveColor7;
    this.liveColor8 = liveColor8;
    this.liveColor9 = liveColor9;
    this.liveDz = liveDz;
    this.liveExit = liveExit;
    this.liveImgSend = liveImgSend;
    this.liveJgb = liveJgb;
    this.liveMesSend = liveMesSend;
    this.liveMesTx = liveMesTx;
    this.liveQb = liveQb;
    this.liveTeacherBg = liveTeacherBg;
    this.liveTeacherImg = liveTeacherImg;
    this.liveTeacherNickname = liveTeacherNickname;
    this.liveTeacherVideo = liveTeacherVideo;
    this.liveTool = liveTool;
    this.liveVideo = liveVideo;
    this.liveView = liveView;
    this.liveWb = liveWb;
    this.liveXp = liveXp;
    this.mesRv = mesRv;
    this.openLts = openLts;
    this.openLtsJt = openLtsJt;
    this.penSize1 = penSize1;
    this.penSize2 = penSize2;
    this.penSize3 = penSize3;
    this.penSize4 = penSize4;
    this.penSizeBg = penSizeBg;
    this.phb = phb;
    this.phbBg = phbBg;
    this.phbRv = phbRv;
    this.spgj = spgj;
    this.spgjBg = spgjBg;
    this.textSizeBg = textSizeBg;
    this.title = title;
    this.titleBg = titleBg;
    this.toolTextSize = toolTextSize;
    this.toolTextStyle = toolTextStyle;
    this.video = video;
    this.xh = xh;
    this.xk = xk;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ALiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ALiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ALiveBinding>inflateInternal(inflater, R.layout.a_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ALiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ALiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ALiveBinding>inflateInternal(inflater, R.layout.a_live, null, false, component);
  }

  /**
   * Expects the root view of an inflated a_live layout, because the lookup is keyed by that layout
   * id.
   */
  public static ALiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ALiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ALiveBinding)bind(component, view, R.layout.a_live);
  }
}
