/*
 * Exposes the a_my_certificate layout's views through inflate and bind factories: a Banner with
 * its CircleIndicator, a ConstraintLayout empty with an image and a title, and the binding of an
 * included header layout. The inflate overloads all reach inflateInternal with
 * R.layout.a_my_certificate, using DataBindingUtil's default component when none is passed. Unlike
 * the plain view fields, baseHead is itself a binding, and the constructor links it to this one.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class AMyCertificateBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final BaseHeadBinding baseHead;
    @NonNull
    public final ConstraintLayout empty;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView listEmptyImg;
    @NonNull
    public final TextView listEmptyTitle;

    protected AMyCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, BaseHeadBinding baseHead, ConstraintLayout empty, CircleIndicator indicator,
        ImageView listEmptyImg, TextView listEmptyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.baseHead = baseHead;
        // Links the included header binding to this one so its rebind requests are handled through
        // this binding. It must come after the field assignment because it reads this.baseHead.
        setContainedBinding(this.baseHead);
        this.empty = empty;
        this.indicator = indicator;
        this.listEmptyImg = listEmptyImg;
        this.listEmptyTitle = listEmptyTitle;
    }

    @NonNull
    public static AMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root with no parent layout params.
        return ViewDataBinding.<AMyCertificateBinding>inflateInternal(inflater, R.layout.a_my_certificate, null, false, component);
    }

    @NonNull
    public static AMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AMyCertificateBinding>inflateInternal(inflater, R.layout.a_my_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static AMyCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AMyCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.a_my_certificate.
        return (AMyCertificateBinding)bind(component, view, R.layout.a_my_certificate);
    }
}
