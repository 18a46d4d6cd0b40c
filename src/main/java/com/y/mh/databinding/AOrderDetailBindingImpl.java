/*
 * Concrete a_order_detail binding that fills fourteen slots from the inflated tree, passes them to
 * the abstract parent and keeps the included header in step with itself. invalidateAll sets the
 * full-refresh bit, cascades to the header and requests a rebind. A header change arrives through
 * onFieldChange as local field 0 and sets its own bit. executeBindings clears both bits and then
 * lets the header run. hasPendingBindings and setLifecycleOwner consult or update the header too,
 * so the pair acts as one binding.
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
 * Concrete binding for a_order_detail with one included header and no declared variables.
 */
public class AOrderDetailBindingImpl extends AOrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 the root, 1 the header and 2 to 13 the views with ids, in layout order.
        sIncludes = new IncludedLayouts(14);
        // Index 0 is the root, which directly contains the include; the header's binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nor_adress, 2);
        sViewsWithIds.put(R.id.city, 3);
        sViewsWithIds.put(R.id.adress, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.goods_price, 9);
        sViewsWithIds.put(R.id.pay_price, 10);
        sViewsWithIds.put(R.id.order_num, 11);
        sViewsWithIds.put(R.id.create_time, 12);
        sViewsWithIds.put(R.id.pay_time, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 here must cover every slot above, because the private constructor reads up to
        // index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. The field count of 1 is for the header.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The id-less root is taken from slot 0 only so its inflation tag can be cleared before
        // setRootTag.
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
        // Without this cascade the header would keep its old state while this binding rebinds.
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
        // Lets a pending header keep this binding reported as pending, even with its own flags
        // clear.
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
        // Keeps the header on the same lifecycle owner as this binding.
        baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 of the local fields belongs to the header, so the cast matches what
                // setContainedBinding registered.
                return onChangeBaseHead((com.y.mh.databinding.BaseHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.y.mh.databinding.BaseHeadBinding BaseHead, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: 0 becomes 0x1; the true result makes the base class request a
                    // rebind.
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
        // Runs the header's pending bindings inside this pass, after this binding's flags are
        // reset.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
