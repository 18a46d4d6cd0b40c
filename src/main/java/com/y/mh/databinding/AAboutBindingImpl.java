/*
 * Concrete binding for a_about. The static tables tell mapBindings where each view sits, and the
 * constructor casts the resulting array into the parent's fields. One dirty-flag word drives
 * rebinding. invalidateAll marks everything dirty, cascades to the included head binding and
 * requests a rebind. That later reaches executeBindings, which clears the flags and flushes the
 * head binding. The layout has no variables or expressions, so a rebind does only the head
 * binding's work.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.y.mh.BR;
import com.y.mh.R;

public class AAboutBindingImpl extends AAboutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included base_head at 1, and the two id-tagged layouts at
        // 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 2 becomes zxkf
        // and slot 3 becomes yszc.
        sViewsWithIds.put(R.id.zxkf, 2);
        sViewsWithIds.put(R.id.yszc, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is baseHead, routed in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root layout; setRootTag then stores this binding on the root
        // view so bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x2 and schedules the first pass.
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
            // Pending if any own flag is set, for example 0x2 right after invalidateAll; otherwise
            // the answer comes from the head binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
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
                // Local field 0 is the only one, so any other id falls through to false and causes
                // no rebind.
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets flag 0 (0x1) for baseHead; the true result tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the flush, so a change that arrives
            // meanwhile sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the head binding's pending work within this same pass.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
