/*
 * Abstract binding for the a_my_collect layout, holding its included base_head binding and static
 * factories that inflate that layout or attach to an existing view. Subclasses supply the mapped
 * views through the protected constructor, and the factories go through ViewDataBinding so the
 * matching subclass instance is returned.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

public abstract class AMyCollectBinding extends ViewDataBinding {
    @NonNull
    public final BaseHeadBinding baseHead;

    protected AMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseHeadBinding baseHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseHead = baseHead;
        // Registers this as the containing binding of baseHead, so a rebind requested by the
        // include is scheduled through this outer binding.
        setContainedBinding(this.baseHead);
    }
    @NonNull
    public static AMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AMyCollectBinding>inflateInternal(inflater, R.layout.a_my_collect, root, attachToRoot, component);
    }
    @NonNull
    public static AMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AMyCollectBinding>inflateInternal(inflater, R.layout.a_my_collect, null, false, component);
    }
    public static AMyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from a_my_collect; the cast relies on
        // that layout id.
        return (AMyCollectBinding)bind(component, view, R.layout.a_my_collect);
    }
}
