/*
 * Exposes the views of the a_login layout as final typed fields and offers inflate and bind
 * factories for it. Every inflate overload ends in inflateInternal with R.layout.a_login, and the
 * overloads without a component argument fill in DataBindingUtil's default. bind attaches a
 * binding to a view already inflated from that layout. The protected constructor is fed by a
 * concrete subclass that has already found each view.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

public abstract class ALoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backTx;
    @NonNull
    public final TextView login;
    @NonNull
    public final RelativeLayout rela;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView syxy;
    @NonNull
    public final TextView yszc;

    /**
     * Stores the seven views in parameter order and checks none of them, so the subclass's
     * slot-to-argument mapping decides which view each field names.
     */
    protected ALoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView backTx, TextView login, RelativeLayout rela, ImageView select,
        TextView syxy, TextView yszc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backTx = backTx;
        this.login = login;
        this.rela = rela;
        this.select = select;
        this.syxy = syxy;
        this.yszc = yszc;
    }

    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root.
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, null, false, component);
    }

    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, root, attachToRoot, component);
    }

    @NonNull
    public static ALoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ALoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library bind for R.layout.a_login; a binding of any other type
        // would throw ClassCastException here.
        return (ALoginBinding)bind(component, view, R.layout.a_login);
    }
}
