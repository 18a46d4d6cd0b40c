/*
 * Maps the six a_dtxy slots into ADtxyBinding, where the included base_head binding appears as
 * title, and tracks a dirty-flag word for it. No expressions are bound here. invalidateAll and
 * title change notices set bits, and executeBindings clears them and then runs title's bindings.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.BR;
import com.y.mh.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class ADtxyBindingImpl extends ADtxyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root LinearLayout, 1 is the base_head include inside slot
        // 0, and 2 to 5 hold banner, indicator, nav_rv and rv.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.nav_rv, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ADtxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array in a single tree walk; every cast below must match
        // a slot set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ADtxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, so the include at slot 1 comes last as
        // title, after the views from slots 2 to 5.
        super(bindingComponent, root, 1
            , (Banner) bindings[2]
            , (CircleIndicator) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (BaseHeadBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag; setRootTag then attaches this binding to the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2L is kept, which also replaces the all-ones start
                // value, so a new instance holds 0x2.
                mDirtyFlags = 0x2L;
        }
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
        // Work pending in title also keeps this binding pending.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // title follows the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.y.mh.databinding.BaseHeadBinding Title, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True asks the base class for a rebind; title changes with any other field id set no
            // flag.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a title change during executeBindingsOn marks the word dirty
            // again instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
