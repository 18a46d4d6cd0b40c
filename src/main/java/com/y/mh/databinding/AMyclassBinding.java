/*
 * Abstract binding for the a_myclass layout, exposing its included base_head binding, a
 * SmartRefreshLayout, a RecyclerView and a CommonTabLayout as final public fields. The protected
 * constructor receives these already-found views from a subclass, and the static inflate and bind
 * methods create or recover an instance for that layout through ViewDataBinding.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.y.mh.R;

public abstract class AMyclassBinding extends ViewDataBinding {
    @NonNull
    public final BaseHeadBinding baseHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final CommonTabLayout tab;

    protected AMyclassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseHeadBinding baseHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , RecyclerView rv
        , CommonTabLayout tab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseHead = baseHead;
        // Only baseHead is a binding; registering it as contained routes its rebind requests
        // through this outer binding, while the plain views need no such link.
        setContainedBinding(this.baseHead);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tab = tab;
    }
    @NonNull
    public static AMyclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AMyclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AMyclassBinding>inflateInternal(inflater, R.layout.a_myclass, root, attachToRoot, component);
    }
    @NonNull
    public static AMyclassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AMyclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached.
        return ViewDataBinding.<AMyclassBinding>inflateInternal(inflater, R.layout.a_myclass, null, false, component);
    }
    public static AMyclassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AMyclassBinding bind(@NonNull View view, @Nullable Object component) {
        return (AMyclassBinding)bind(component, view, R.layout.a_myclass);
    }
}
