/*
 * Builds the concrete f_me binding, which only hands views to its base class and binds no data.
 * mapBindings walks the inflated tree into thirteen slots, with the root in slot 0 and the twelve
 * views with ids in slots 1 to 12. The constructor then passes those slots on in the base class's
 * alphabetical parameter order. The dirty flag has a single bit, 0x1, which invalidateAll sets and
 * executeBindings clears. That makes hasPendingBindings true only between those two calls.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.y.mh.R;

/**
 * Concrete binding for f_me, with no includes, variables or observed fields.
 */
public class FMeBindingImpl extends FMeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 the root and 1 to 12 the views with ids, in layout order.
        sIncludes = null;
        // The slot numbers follow the layout, while the constructor reorders them, for example
        // about_me in slot 12 is passed first, as aboutMe.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.set, 4);
        sViewsWithIds.put(R.id.icon_dd, 5);
        sViewsWithIds.put(R.id.icon_kc, 6);
        sViewsWithIds.put(R.id.icon_sc, 7);
        sViewsWithIds.put(R.id.icon_zs, 8);
        sViewsWithIds.put(R.id.yhq, 9);
        sViewsWithIds.put(R.id.dhm, 10);
        sViewsWithIds.put(R.id.yjfk, 11);
        sViewsWithIds.put(R.id.about_me, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus slots 1 to 12; it must grow if a view with an id is added
        // to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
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
                // Only flag 0x1, the full refresh, exists here.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the flag; nothing in the layout changes when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id is ignored and the call always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because nothing in this layout is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
