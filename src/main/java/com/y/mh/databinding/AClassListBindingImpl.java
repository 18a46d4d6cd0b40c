/*
 * Maps the a_class_list views into AClassListBinding: the root LinearLayout, the base_head include
 * and the rv RecyclerView. It keeps a dirty-flag word with no expressions of its own. Invalidation
 * and header change notices set bits in it, and executeBindings clears the word and then runs the
 * header's bindings.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.BR;
import com.y.mh.R;

public class AClassListBindingImpl extends AClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the base_head include found inside slot 0,
        // and 2 is the rv view listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a three-element array by those slots; the
        // private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the header, reported to onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (BaseHeadBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending the constructor here schedules the first binding pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2L and overwrites the all-ones initial value,
                // so a new instance holds 0x2.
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
        // The header's pending work also counts, so this returns true while either binding still
        // needs a pass.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header observing with the same lifecycle owner as this binding.
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(BaseHeadBinding BaseHead, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; any other field id leaves
            // flags untouched and returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing comes first, so a header change arriving while executeBindingsOn runs marks
            // the word dirty again.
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
