/*
 * Builds the a_info binding from a view tree and keeps a dirty-flag word for rebinds. The public
 * constructor maps the tree into a twelve-slot array, and the private one casts each slot into the
 * parent's fields. It finishes by invalidating, which schedules a first bind. Rebinding updates
 * none of this layout's own views. It clears the flags and runs the included header's pending
 * bindings. Every access to the flag word holds the lock on this binding.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.BR;
import com.y.mh.R;

public class AInfoBindingImpl extends AInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 the included header, and 2 to 11 the views
        // that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Records that the root (slot 0) includes base_head, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot. For example, R.id.change_icon goes to slot 2, which is
        // cast to RelativeLayout and passed as changeIcon. R.id.adress goes to slot 11 and becomes
        // the TextView adress.
        sViewsWithIds.put(R.id.change_icon, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.change_name, 5);
        sViewsWithIds.put(R.id.card_id, 6);
        sViewsWithIds.put(R.id.change_id, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.change_phone, 9);
        sViewsWithIds.put(R.id.change_adress, 10);
        sViewsWithIds.put(R.id.adress, 11);
    }

    public AInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the root's mapping tag. setRootTag then links the root view back to this binding.
        this.bg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty and replaces the all-ones initial value once
                // construction reaches this call.
                mDirtyFlags = 0x2L;
        }
        baseHead.invalidateAll();
        // Schedules a later executeBindings instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags are set or the header still has
        // bindings to run.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so it observes the same lifecycle as this
        // binding.
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The header binding is the one local field, slot 0; every other id returns false.
            case 0 :
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // Only a change to all of the header's fields sets bit 0x1 and requests a rebind. A
        // single-field change returns false.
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
            // Clears the flags under the lock before running, so an invalidation that arrives
            // mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The header's pending bindings run inside this pass.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
