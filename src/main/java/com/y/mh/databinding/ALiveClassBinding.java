/*
 * Holds typed references to the views of the a_live_class layout and offers factory methods that
 * produce them. The inflate overloads all end in inflateInternal with R.layout.a_live_class and
 * differ only in parent, attach flag and binding component; the overloads without a component use
 * DataBindingUtil's default. bind wraps a view already inflated from that layout. A concrete
 * subclass supplies the views through the protected constructor, which stores each one in a final
 * field.
 */
package com.y.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

import live.TICVideoRootView;

public abstract class ALiveClassBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout boardViewContainer;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etMessageInput;
    @NonNull
    public final LinearLayout llMessageInput;
    @NonNull
    public final TICVideoRootView trtcRootView;
    @NonNull
    public final TextView tvDoubleRoomBackButton;
    @NonNull
    public final TextView tvLog;
    @NonNull
    public final TextView tvRoomId;

    protected ALiveClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout boardViewContainer, Button btnSend, EditText etMessageInput,
        LinearLayout llMessageInput, TICVideoRootView trtcRootView,
        TextView tvDoubleRoomBackButton, TextView tvLog, TextView tvRoomId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardViewContainer = boardViewContainer;
        this.btnSend = btnSend;
        this.etMessageInput = etMessageInput;
        this.llMessageInput = llMessageInput;
        this.trtcRootView = trtcRootView;
        this.tvDoubleRoomBackButton = tvDoubleRoomBackButton;
        this.tvLog = tvLog;
        this.tvRoomId = tvRoomId;
    }

    @NonNull
    public static ALiveClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ALiveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the root comes back detached.
        return ViewDataBinding.<ALiveClassBinding>inflateInternal(inflater, R.layout.a_live_class, null, false, component);
    }

    @NonNull
    public static ALiveClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ALiveClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the tree is added to root; with false, root
        // only supplies layout params.
        return ViewDataBinding.<ALiveClassBinding>inflateInternal(inflater, R.layout.a_live_class, root, attachToRoot, component);
    }

    @NonNull
    public static ALiveClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ALiveClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library bind returns the binding made for
        // R.layout.a_live_class.
        return (ALiveClassBinding)bind(component, view, R.layout.a_live_class);
    }
}
