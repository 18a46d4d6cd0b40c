/*
 * Generated binding for a layout with a LinearLayout root and five views carrying ids, with no
 * variables or includes. The static id table tells mapBindings which slot each view lands in. The
 * public constructor fills a six-slot array from the inflated tree, and the private one passes
 * slots 1 to 5 to the parent in field order. Invalidation sets the only dirty bit and requests a
 * rebind; executeBindings later just clears it.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.R;

/**
 * Binding that only holds view references. It has no include, observed field or expression.
 */
public class AOralistBindingImpl extends AOralistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include, so there is no IncludedLayouts table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match a cast in the private constructor; a new view needs a new
        // slot here and a larger count in mapBindings.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.back_tx, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.linkage, 4);
        sViewsWithIds.put(R.id.rv_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AOralistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AOralistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing ever routes through onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.kunminx.linkage.LinkageRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation, so that setRootTag can store this binding
        // there for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind due, so hasPendingBindings is true until the first pass clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 means a full rebind. There is nothing else to track.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
