/*
 * Builds the concrete tab_view binding. Its one dynamic piece is a click listener on the root that
 * forwards taps to the current presenter. The constructor creates the listener once and flags a
 * full refresh, and the first executeBindings attaches the listener. setPresenter only stores the
 * new value and flags bit 0x1, because the listener looks up mPresenter on every tap. Both generic
 * setVariable with BR.presenter and a direct setPresenter call end up in the same path.
 */
package com.y.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.y.mh.BR;
import com.y.mh.R;

import presenter.PresenterClick;

/**
 * Concrete binding for tab_view. A tap on the root calls presenter.click() when a presenter is set.
 */
public class TabViewBindingImpl extends TabViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the image and 2 the text, which gives three slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public TabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus slots 1 and 2 for image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener reads mPresenter at tap time, so a later setPresenter needs no new listener.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied to a local, so the null check and the call use the same presenter even if
                // setPresenter runs between them.
                PresenterClick presenter = mPresenter;
                if (presenter != null) {
                    presenter.click();
                }
            }
        };
        // Sets 0x2, so the first pass attaches mCallback1 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh; 0x1 marks a new presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not handled here.
        if (BR.presenter == variableId) {
            setPresenter((PresenterClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable PresenterClick Presenter) {
        // Stored before the flag is raised, so the pass and any tap after it see the new value;
        // null is accepted and makes taps do nothing.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the presenter property changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
