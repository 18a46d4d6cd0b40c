/*
 * Binds the a_yjxzk screen: the header plus five views, with no variables. The constructor maps
 * seven slots, hands them in field order to AYjxzkBinding and calls invalidateAll. mDirtyFlags,
 * guarded by the object lock, takes 0x2 from invalidateAll and 0x1 from a header change.
 * executeBindings clears the bits and runs only the header's bindings, since no view of its own is
 * bound to data.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.y.mh.BR;
import com.y.mh.R;

/**
 * Concrete binding for a_yjxzk with one included header and no declared variables.
 */
public class AYjxzkBindingImpl extends AYjxzkBinding {

    /**
     * Slot 1 is the base_head include, which mapBindings turns into a nested binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the header, then yjxzk_video, yjxzk_type, watch_num, rv and bm.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        // Slots run in layout order, from 2 for yjxzk_video to 6 for bm, and the constructor casts
        // by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yjxzk_video, 2);
        sViewsWithIds.put(R.id.yjxzk_type, 3);
        sViewsWithIds.put(R.id.watch_num, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.bm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills the seven-slot array the private constructor unpacks.
     */
    public AYjxzkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AYjxzkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. The field count of 1 is for the header.
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (view.SampleCoverVideo) bindings[2]
            );
        // The root's tag is cleared, and setRootTag then stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh; 0x1 is set only when the header reports a change.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full refresh reaches its views.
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
        // Asked outside the lock, so the header is never called while this binding holds its own
        // lock.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is ignored and the call always returns true.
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
                // Local field 0 is the header; other ids are not tracked and return false.
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True lets the library request a rebind; a change of one named property returns false
            // and is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change raised meanwhile sets a bit again.
            mDirtyFlags = 0;
        }
        // Running the header's pending bindings is the whole pass for this layout.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
