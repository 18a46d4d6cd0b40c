/*
 * Fills ALiveClassBinding from an inflated a_live_class tree. A static table gives each of eight
 * view ids an index, mapBindings places the views in a nine-slot array with the root at 0, and the
 * constructor casts the slots into the base fields while keeping the root FrameLayout privately.
 * The rest only tracks a dirty-flag word under this object's lock: invalidateAll sets it and
 * executeBindings clears it, since the layout has no expressions.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.y.mh.R;

public class ALiveClassBindingImpl extends ALiveClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 8 pair with the array size 9. For example, R.id.btn_send maps to 5, so
        // bindings[5] is cast to Button and passed as btnSend.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trtc_root_view, 1);
        sViewsWithIds.put(R.id.board_view_container, 2);
        sViewsWithIds.put(R.id.ll_message_input, 3);
        sViewsWithIds.put(R.id.et_message_input, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
        sViewsWithIds.put(R.id.tv_log, 6);
        sViewsWithIds.put(R.id.tv_double_room_back_button, 7);
        sViewsWithIds.put(R.id.tv_room_id, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ALiveClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ALiveClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[2]
        // becomes boardViewContainer and bindings[1] becomes trtcRootView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (live.TICVideoRootView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root sits in slot 0 and has no id entry. Its marker tag is cleared before setRootTag
        // links this binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
