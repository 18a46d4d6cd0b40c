/*
 * Abstract binding for the a_oralist layout, holding final references to a back image, a back
 * text, a LinkageRecyclerView, a RecyclerView named rvSearch and a search EditText. It has no
 * include, so the constructor only stores the views it is given. The static inflate and bind
 * methods go through ViewDataBinding with R.layout.a_oralist, so the instance returned is the
 * subclass mapped to that layout.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.LinkageRecyclerView;
import com.y.mh.R;

public abstract class AOralistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backTx;
    @NonNull
    public final LinkageRecyclerView linkage;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final EditText search;

    protected AOralistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView backTx
        , LinkageRecyclerView linkage
        , RecyclerView rvSearch
        , EditText search
    ) {
        // The caller decides the local field count; nothing in this class is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backTx = backTx;
        this.linkage = linkage;
        this.rvSearch = rvSearch;
        this.search = search;
    }
    @NonNull
    public static AOralistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null, and defers to the overload that takes it
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AOralistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AOralistBinding>inflateInternal(inflater, R.layout.a_oralist, root, attachToRoot, component);
    }
    @NonNull
    public static AOralistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AOralistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, layout parameters declared on the root are
        // not applied until the view is added to a parent.
        return ViewDataBinding.<AOralistBinding>inflateInternal(inflater, R.layout.a_oralist, null, false, component);
    }
    public static AOralistBinding bind(@NonNull View view) {
        // Wraps a view already inflated from a_oralist.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AOralistBinding bind(@NonNull View view, @Nullable Object component) {
        return (AOralistBinding)bind(component, view, R.layout.a_oralist);
    }
}
