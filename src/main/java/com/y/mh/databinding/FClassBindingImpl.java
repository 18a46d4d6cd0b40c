/*
 * Builds the concrete f_class binding, whose only live part is the included base_head binding.
 * mapBindings fills a three-slot array and inflates the include into slot 1, and the constructor
 * casts the slots into rv and title. invalidateAll then flags a full refresh here and in the
 * header. A change in the header arrives through onFieldChange as local id 0 and sets bit 0x1, and
 * executeBindings clears all flags before running the header's own pass. hasPendingBindings,
 * invalidateAll and setLifecycleOwner all forward to title, so callers deal only with this
 * binding.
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
 * Concrete binding for f_class with one included header, stored as title, and no variables.
 */
public class FClassBindingImpl extends FClassBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the header and 2 rv.
        sIncludes = new IncludedLayouts(3);
        // Index 0 is the view that holds the include, here the root; the base_head binding built
        // from R.layout.base_head is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 matches both IncludedLayouts(3) and the highest slot, 2 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 reserves local field id 0 for the header.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            );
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
        // The header is invalidated too, so a full refresh of this binding also redraws the
        // included views.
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
        // Pending if either this binding's flags or the header's own are set; for example, flags 0
        // with a dirty header still returns true.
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change report for one specific property is ignored and returns false, so it schedules
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change raised meanwhile sets a bit again.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending pass inside this one, so a single rebind
        // updates both.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
