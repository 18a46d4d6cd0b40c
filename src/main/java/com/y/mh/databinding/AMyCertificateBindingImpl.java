/*
 * Binds a layout whose RelativeLayout root includes base_head and exposes its views through the
 * fields of AMyCertificateBinding. The constructor maps the view tree into seven slots, passes
 * them to the superclass and marks everything dirty. No expression is bound here: mDirtyFlags only
 * records that a rebind is due, and invalidation, pending checks, lifecycle owner and execution
 * are all handed on to the included baseHead binding.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.y.mh.BR;
import com.y.mh.R;

public class AMyCertificateBindingImpl extends AMyCertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the parent holding the include and base_head lands in slot 1; ids fill slots 2
        // to 6, so every index must stay below the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.base_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.list_empty_img, 5);
        sViewsWithIds.put(R.id.list_empty_title, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AMyCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AMyCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the baseHead include, reported to
        // onFieldChange as id 0. Each cast follows the slot map, e.g. bindings[2] is the view with
        // R.id.banner.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.youth.banner.indicator.CircleIndicator) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so setRootTag can then store this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // Only a whole-binding change sets 0x1; other field ids return false. Example: after
        // construction the flags are 0x2, this makes them 0x3, and executeBindings resets them to
        // 0.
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
