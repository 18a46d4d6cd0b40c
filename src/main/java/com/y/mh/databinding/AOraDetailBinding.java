/*
 * Abstract binding for the a_ora_detail layout, exposing its included base_head binding, a
 * RecyclerView, an ImageView and a WebView as final fields. A subclass supplies the mapped views
 * to the protected constructor, and the static inflate and bind methods create or recover an
 * instance keyed to that layout through ViewDataBinding.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

public abstract class AOraDetailBinding extends ViewDataBinding {
    @NonNull
    public final BaseHeadBinding baseHead;
    @NonNull
    public final RecyclerView navRv;
    @NonNull
    public final ImageView oraDetailImg;
    @NonNull
    public final WebView web;

    protected AOraDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseHeadBinding baseHead
        , RecyclerView navRv
        , ImageView oraDetailImg
        , WebView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseHead = baseHead;
        // Registering the include makes its rebind requests go through this outer binding, so both
        // bind in one pass.
        setContainedBinding(this.baseHead);
        this.navRv = navRv;
        this.oraDetailImg = oraDetailImg;
        this.web = web;
    }
    @NonNull
    public static AOraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AOraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AOraDetailBinding>inflateInternal(inflater, R.layout.a_ora_detail, root, attachToRoot, component);
    }
    @NonNull
    public static AOraDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AOraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AOraDetailBinding>inflateInternal(inflater, R.layout.a_ora_detail, null, false, component);
    }
    public static AOraDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AOraDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Recovers or creates the binding for a view inflated from a_ora_detail; the cast depends
        // on that layout id.
        return (AOraDetailBinding)bind(component, view, R.layout.a_ora_detail);
    }
}
