/*
 * Binds the f_base layout's root RelativeLayout, its FrameLayout content area and a NetStateView,
 * with no data bound to any of them. The public constructor has mapBindings walk the inflated tree
 * into a three-slot array, and the private constructor casts those slots into the base class
 * fields. Because there are no variables or observed fields, the dirty flags only record that a
 * pass is pending. invalidateAll sets them, hasPendingBindings reads them, and executeBindings
 * clears them, all under the lock on this binding.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.y.mh.R;

/**
 * Concrete binding for f_base, with no includes, variables or observed fields.
 */
public class FBaseBindingImpl extends FBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is child_content and 2 is netstate, which gives three slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_content, 1);
        sViewsWithIds.put(R.id.netstate, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the root plus the highest slot in sViewsWithIds plus one; with a
        // smaller count, index 2 would fall outside the array and the cast below would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (view.NetStateView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here so that setRootTag can then store this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Run last, after every field is set, so that the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1, the full refresh, exists here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // flag set on another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id is ignored and the call always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because nothing in this layout is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
