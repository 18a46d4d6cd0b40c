/*
 * Binds the store-detail screen. The constructor maps seven views from the inflated tree, casts
 * them into the fields of AStoreDetailBinding and schedules a first full pass. setData stores a
 * ClassDetailBean.DataBean and raises bit 0x2, a change reported by the included header raises
 * 0x1, and invalidateAll sets 0x4. executeBindings later reads and clears these bits under the
 * object lock. Only bits 0x2 or 0x4 rewrite the title and price texts, while every pass also
 * rebinds the header, so a header change never touches the data texts.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bean.ClassDetailBean;

import com.y.mh.BR;
import com.y.mh.R;

/**
 * Concrete binding for a_store_detail with one included header and the variable data: title shows
 * data.name and price shows "¥" + data.price.
 */
public class AStoreDetailBindingImpl extends AStoreDetailBinding {

    /**
     * Marks which slot of the root holds an include: slot 1 gets a base_head binding instead of a
     * plain view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the header, then vp, title, price, web and btn.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.base_head});
        // Maps view ids to slots, so mapBindings puts each view at the index the constructor later
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.web, 5);
        sViewsWithIds.put(R.id.btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root and returns the seven-slot array that the private constructor
     * unpacks.
     */
    public AStoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AStoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. The field count of 1 is for the header.
        super(bindingComponent, root, 1
            , (com.y.mh.databinding.BaseHeadBinding) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared here, and setRootTag then stores
        // this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass writes
        // both texts even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full refresh; 0x1 is the header and 0x2 a new data.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so one full refresh redraws both layouts.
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
        // The header is asked only after the lock is released, so this binding's lock is never
        // held while calling into it.
        if (baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but BR.data is left alone and false is returned, so the caller can tell the
        // variable was not taken.
        if (BR.data == variableId) {
            setData((ClassDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ClassDetailBean.DataBean Data) {
        // Null is accepted, and the next pass then sets both texts to null; setting a bean and
        // then null before a pass still leaves only 0x2 set and both views empty.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about BR.data before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
                // Local field 0 is the header, the only field counted by the constructor.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setData during the pass
            // raises a bit and requests a rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so both texts come from the same bean even if setData runs
        // meanwhile.
        ClassDetailBean.DataBean data = mData;
        String dataName = null;
        String dataPriceText = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // Until the detail arrives, data is null and both texts stay empty.
                if (data != null) {
                    dataName = data.name;
                    // For a price whose string form is 25 this gives "¥25".
                    dataPriceText = "¥" + data.price;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A header change alone leaves the flags at 0x1, and 0x1 & 0x6 is 0, so both setText
            // calls are skipped; after setData the flags are 0x2 and both run. These are the
            // layout's own title view, not baseHead.title.
            this.title.setText(dataName);
            this.price.setText(dataPriceText);
        }
        // Runs the header's pending bindings in the same pass, after the data texts.
        executeBindingsOn(baseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHead
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
