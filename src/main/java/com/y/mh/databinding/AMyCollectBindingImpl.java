/*
 * Concrete binding for a layout whose LinearLayout root includes base_head and has no other
 * id-mapped views. Construction maps two slots, passes the include to AMyCollectBinding and marks
 * the binding dirty. Its own dirty flags only signal a pending rebind; invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to baseHead.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.BR;
import com.y.mh.R;

public class AMyCollectBindingImpl extends AMyCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots only: 0 is the root holding the include and 1 is base_head; sViewsWithIds is
        // null because no other view is mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.base_head});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AMyCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's mapping tag before setRootTag leaves the root tagged with this
        // binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so any forced rebind also refreshes baseHead.
        baseHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when either this binding's flags are set or the include still
            // has unbound changes.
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
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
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
            // Flags are cleared under the lock before the include is bound, so a change arriving
            // meanwhile sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
