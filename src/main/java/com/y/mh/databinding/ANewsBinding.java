/*
 * Abstract binding for the a_news layout, holding final references to a back image, a back text, a
 * RecyclerView, a search EditText and a CommonTabLayout. It has no include and no variables; a
 * subclass passes the found views to the protected constructor, and the static inflate and bind
 * methods return the matching instance for that layout through ViewDataBinding.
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

import com.flyco.tablayout.CommonTabLayout;
import com.y.mh.R;

public abstract class ANewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backTx;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final EditText search;
    @NonNull
    public final CommonTabLayout tab;

    protected ANewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView backTx
        , RecyclerView rv
        , EditText search
        , CommonTabLayout tab
    ) {
        // ANewsBindingImpl passes 0 here, as no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backTx = backTx;
        this.rv = rv;
        this.search = search;
        this.tab = tab;
    }
    @NonNull
    public static ANewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ANewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or at the detached variant below, both keyed to
        // R.layout.a_news so layout and binding class stay paired.
        return ViewDataBinding.<ANewsBinding>inflateInternal(inflater, R.layout.a_news, root, attachToRoot, component);
    }
    @NonNull
    public static ANewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ANewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ANewsBinding>inflateInternal(inflater, R.layout.a_news, null, false, component);
    }
    public static ANewsBinding bind(@NonNull View view) {
        // Wraps an already-inflated a_news view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ANewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ANewsBinding)bind(component, view, R.layout.a_news);
    }
}
