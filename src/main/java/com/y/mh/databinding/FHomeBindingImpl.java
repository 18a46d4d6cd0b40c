/*
 * Builds the concrete f_home binding. Its only dynamic part is the included base_head binding, and
 * the other eight views are handed to the base class as they are. mapBindings fills a ten-slot
 * array, with the header in slot 1 and the views with ids in slots 2 to 9. A header change reaches
 * onFieldChange as local id 0 and sets bit 0x1. executeBindings clears all bits, then runs the
 * header's pass. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to title, so
 * the pair acts as one binding.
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
 * Concrete binding for f_home with one included header, stored as title, and no variables.
 */
public class FHomeBindingImpl extends FHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 the header, then banner, nav_rv, info, info_tx3, info_tx4,
        // mid_rv, new_more and new_rv in layout order.
        sIncludes = new IncludedLayouts(10);
        // Index 0, the root, holds the include; the base_head binding goes into slot 1, so the
        // first view with an id starts at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        // Each id is mapped to a fixed slot; the constructor's casts depend on these numbers, for
        // example slot 3 is nav_rv and is passed on as navRv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.nav_rv, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.info_tx3, 5);
        sViewsWithIds.put(R.id.info_tx4, 6);
        sViewsWithIds.put(R.id.mid_rv, 7);
        sViewsWithIds.put(R.id.new_more, 8);
        sViewsWithIds.put(R.id.new_rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches IncludedLayouts(10) and covers the highest slot, 9, for new_rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order; title comes from slot 1.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            );
        // The root LinearLayout has no id, so it is kept here instead of in a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh; 0x1 is set only when the header reports a change.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full refresh also redraws the included views.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at 0, a dirty header still makes the pair count as
        // pending.
        if (title.hasPendingBindings()) {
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
        // The header gets the same owner, so both bindings follow one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes that local slot 0 only ever holds the header binding.
                return onChangeTitle((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.y.mh.databinding.BaseHeadBinding Title, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, flags of 0x2 after invalidateAll become 0x3 here;
                    // executeBindings treats both values the same and clears them.
                    mDirtyFlags |= 0x1L;
            }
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
        // The header's own pass runs nested here, so one rebind of this binding updates both.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
