/*
 * Builds the a_kf binding from a view tree and tracks a dirty-flag word for rebinds. The public
 * constructor maps the tree into a five-slot array, and the private one hands slots 1 to 4 to the
 * parent's fields. It keeps the root in a private field because the parent exposes no field for
 * it. A rebind updates no view of this layout. It clears the flags and runs the header's pending
 * bindings, and every access to the flags holds the lock on this binding.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.BR;
import com.y.mh.R;

public class AKfBindingImpl extends AKfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included header, and 2 to 4 the ImageViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        // R.id.ewm maps to slot 2, which becomes ewm; kf1 and kf2 follow in slots 3 and 4.
        sViewsWithIds.put(R.id.ewm, 2);
        sViewsWithIds.put(R.id.kf1, 3);
        sViewsWithIds.put(R.id.kf2, 4);
    }
    // views
    private final LinearLayout mboundView0;

    public AKfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AKfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding dirty, replacing the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        baseHead.invalidateAll();
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding report pending as well.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the header.
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0, the header binding, is observed; other ids return false.
            case 0 :
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // Only a change to all of the header's fields sets bit 0x1 and asks for a rebind.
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
            // Flags are cleared before the work runs, so a concurrent invalidation is not lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this pass.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
