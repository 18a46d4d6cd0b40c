/*
 * Exposes the a_main layout's LinearLayout main, the FrameLayout container and three TabView views
 * as final fields, built through inflate and bind factories. Each inflate overload resolves to
 * inflateInternal with R.layout.a_main, and DataBindingUtil's default component is filled in where
 * none is given. bind wraps a view already inflated from that layout.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

import view.TabView;

public abstract class AMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final TabView tab0;
    @NonNull
    public final TabView tab1;
    @NonNull
    public final TabView tab2;

    /**
     * Assigns each field once from the views a subclass resolved. In AMainBindingImpl, main
     * receives the root view itself, so no separate root field is kept.
     */
    protected AMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout main, FrameLayout mainContainer, TabView tab0, TabView tab1, TabView tab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.mainContainer = mainContainer;
        this.tab0 = tab0;
        this.tab1 = tab1;
        this.tab2 = tab2;
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AMainBinding>inflateInternal(inflater, R.layout.a_main, null, false, component);
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout params.
        return ViewDataBinding.<AMainBinding>inflateInternal(inflater, R.layout.a_main, root, attachToRoot, component);
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's binding was created for R.layout.a_main.
        return (AMainBinding)bind(component, view, R.layout.a_main);
    }
}
