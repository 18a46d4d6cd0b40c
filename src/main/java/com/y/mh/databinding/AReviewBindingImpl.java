/*
 * Binds the review screen: at construction it finds the root LinearLayout, the RecyclerView and
 * the included base_head layout, then passes lifecycle, invalidation and rebinds on to that
 * included binding. No variables are stored. mDirtyFlags, guarded by the lock on this, holds bit
 * 0x1 for a change reported by base_head and bit 0x2 for a full invalidation.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.y.mh.BR;
import com.y.mh.R;

public class AReviewBindingImpl extends AReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the included base_head, 2 the RecyclerView rv; the include lives
        // inside slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the inflated root carried, which mapBindings used to locate it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, marks base_head invalid too and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; any id and value is answered with true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change from base_head sets bit 0x1 and returns true, which makes the base class
     * schedule a rebind. Other field ids return false and leave the flags alone.
     */
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first; the only binding work here is running base_head's pending
        // bindings.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
