/*
 * Builds the address-edit binding from a view tree and keeps a dirty-flag word that drives
 * rebinds. The public constructor maps the tree into an eight-slot array, and the private one
 * casts each slot into the parent's typed fields. It then invalidates, so a first bind is
 * scheduled. A rebind touches none of this layout's own views; it only clears the flags and runs
 * the included header's pending bindings. The flag word is read and written only while holding the
 * lock on this binding.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.BR;
import com.y.mh.R;

public class AEditAdressBindingImpl extends AEditAdressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the included header, and 2 to 7 the views
        // that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Records that the root (slot 0) includes the base_head layout, whose binding must go into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. For example, R.id.del lands in slot
        // 7, which the private constructor casts to Button and passes as del.
        sViewsWithIds.put(R.id.adress_detail, 2);
        sViewsWithIds.put(R.id.adress, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.save, 6);
        sViewsWithIds.put(R.id.del, 7);
    }

    public AEditAdressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AEditAdressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tag that the mapping step read on the root. setRootTag then ties the root
        // view to this binding, so a later bind on that view can find it.
        this.bg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding dirty. It overwrites the all-ones starting value
                // during construction.
                mDirtyFlags = 0x2L;
        }
        baseHead.invalidateAll();
        // Only schedules executeBindings; it does not run it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so waiting on this binding also waits
        // for the header.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id, so callers always see the variable as
        // accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle as this binding.
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0, the header binding, is the only local field; any other id returns false.
            case 0 :
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // Only a change reported for all of the header's fields sets bit 0x1 and asks for a
        // rebind. A change to a single field id returns false.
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
            // Flags are cleared under the lock before the work starts. An invalidation that
            // arrives during this pass therefore survives for the next one.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
