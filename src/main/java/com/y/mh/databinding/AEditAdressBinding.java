/*
 * Holds typed references to the views of the a_edit_adress layout, plus the binding of its
 * included header. The static inflate and bind overloads are the only ways to get an instance.
 * Each one ends in a ViewDataBinding call keyed by R.layout.a_edit_adress, which returns the
 * concrete subclass that fills these final fields. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

public abstract class AEditAdressBinding extends ViewDataBinding {
  @NonNull
  public final EditText adress;

  @NonNull
  public final TextView adressDetail;

  @NonNull
  public final BaseHeadBinding baseHead;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button del;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button save;

  /**
   * Arguments are positional, and several share a type (three EditTexts, two Buttons). A subclass
   * that swaps two of them still compiles but binds the wrong view. _localFieldCount tells the
   * base class how many observable slots this binding tracks.
   */
  protected AEditAdressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText adress, TextView adressDetail, BaseHeadBinding baseHead, LinearLayout bg, Button del,
      EditText name, EditText phone, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adress = adress;
    this.adressDetail = adressDetail;
    this.baseHead = baseHead;
    // Marks the header binding as a child of this one, so the base class handles it as part of
    // this binding rather than as a separate root.
    setContainedBinding(this.baseHead);
    this.bg = bg;
    this.del = del;
    this.name = name;
    this.phone = phone;
    this.save = save;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static AEditAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEditAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AEditAdressBinding>inflateInternal(inflater, R.layout.a_edit_adress, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout attributes have nothing to resolve against
   * until the caller attaches the view.
   */
  @NonNull
  public static AEditAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEditAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AEditAdressBinding>inflateInternal(inflater, R.layout.a_edit_adress, null, false, component);
  }

  /**
   * The view must be the root of an already inflated a_edit_adress layout, since the lookup is
   * keyed by that layout id.
   */
  public static AEditAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AEditAdressBinding bind(@NonNull View view, @Nullable Object component) {
    return (AEditAdressBinding)bind(component, view, R.layout.a_edit_adress);
  }
}
