/*
 * Binds the live-class layout to typed view fields without data expressions: a static table gives
 * each view id an array index, the public constructor has mapBindings walk the inflated tree into
 * 58 slots, and the private constructor casts the slots into the fields held by ALiveBinding.
 * After that, the only state is a dirty-flag word guarded by this object's monitor. invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.y.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.y.mh.R;

public class ALiveBindingImpl extends ALiveBinding  {

    /**
     * Stays null because there are no included layouts, so views are resolved only through
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so ids take indices 1 to 57 and the size passed to
        // mapBindings is 58. For example, R.id.live_exit maps to 3, so the live_exit view is read
        // from bindings[3] and cast to ImageView. A new view needs an unused index, and the size
        // must grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bg, 1);
        sViewsWithIds.put(R.id.xh, 2);
        sViewsWithIds.put(R.id.live_exit, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.live_video, 5);
        sViewsWithIds.put(R.id.live_teacher_bg, 6);
        sViewsWithIds.put(R.id.live_teacher_video, 7);
        sViewsWithIds.put(R.id.live_teacher_img, 8);
        sViewsWithIds.put(R.id.live_teacher_nickname, 9);
        sViewsWithIds.put(R.id.live_view, 10);
        sViewsWithIds.put(R.id.board_view_container, 11);
        sViewsWithIds.put(R.id.live_chat_bg, 12);
        sViewsWithIds.put(R.id.live_chat_num, 13);
        sViewsWithIds.put(R.id.live_chat_line, 14);
        sViewsWithIds.put(R.id.mes_rv, 15);
        sViewsWithIds.put(R.id.live_mes_tx, 16);
        sViewsWithIds.put(R.id.live_mes_send, 17);
        sViewsWithIds.put(R.id.live_img_send, 18);
        sViewsWithIds.put(R.id.open_lts, 19);
        sViewsWithIds.put(R.id.open_lts_jt, 20);
        sViewsWithIds.put(R.id.live_tool, 21);
        sViewsWithIds.put(R.id.live_jgb, 22);
        sViewsWithIds.put(R.id.live_qb, 23);
        sViewsWithIds.put(R.id.live_xp, 24);
        sViewsWithIds.put(R.id.live_wb, 25);
        sViewsWithIds.put(R.id.hint, 26);
        sViewsWithIds.put(R.id.hint_tx, 27);
        sViewsWithIds.put(R.id.live_color, 28);
        sViewsWithIds.put(R.id.pen_size_bg, 29);
        sViewsWithIds.put(R.id.pen_size1, 30);
        sViewsWithIds.put(R.id.pen_size2, 31);
        sViewsWithIds.put(R.id.pen_size3, 32);
        sViewsWithIds.put(R.id.pen_size4, 33);
        sViewsWithIds.put(R.id.text_size_bg, 34);
        sViewsWithIds.put(R.id.tool_text_size, 35);
        sViewsWithIds.put(R.id.tool_text_style, 36);
        sViewsWithIds.put(R.id.live_color1, 37);
        sViewsWithIds.put(R.id.live_color2, 38);
        sViewsWithIds.put(R.id.live_color3, 39);
        sViewsWithIds.put(R.id.live_color4, 40);
        sViewsWithIds.put(R.id.live_color5, 41);
        sViewsWithIds.put(R.id.live_color6, 42);
        sViewsWithIds.put(R.id.live_color7, 43);
        sViewsWithIds.put(R.id.live_color8, 44);
        sViewsWithIds.put(R.id.live_color9, 45);
        sViewsWithIds.put(R.id.live_color10, 46);
        sViewsWithIds.put(R.id.live_color11, 47);
        sViewsWithIds.put(R.id.live_color12, 48);
        sViewsWithIds.put(R.id.spgj, 49);
        sViewsWithIds.put(R.id.spgj_bg, 50);
        sViewsWithIds.put(R.id.video, 51);
        sViewsWithIds.put(R.id.audio, 52);
        sViewsWithIds.put(R.id.phb, 53);
        sViewsWithIds.put(R.id.phb_bg, 54);
        sViewsWithIds.put(R.id.phb_rv, 55);
        sViewsWithIds.put(R.id.xk, 56);
        sViewsWithIds.put(R.id.live_dz, 57);
    }

    public ALiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root once and fills the whole array before the private
        // constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ALiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ALiveBinding's parameter order, not slot order: bindings[52], the audio
        // view, comes first, and the root at bindings[0] comes second. Each cast must match the
        // view's real class, or a ClassCastException stops construction. The 0 is the number of
        // observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (live.LiveView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (org.angmarch.views.NiceSpinner) bindings[35]
            , (org.angmarch.views.NiceSpinner) bindings[36]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[56]
            );
        // The layout marker tag on bg is cleared once mapping is done, then setRootTag stores this
        // binding on root so it can be found from the view. invalidateAll runs last so the first
        // pass sees every field set.
        this.bg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag because there are no variables. It is written under the monitor
        // shared with hasPendingBindings and executeBindings, and requestRebind is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and true again after each
        // invalidateAll.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, a pass only clears the flags, so hasPendingBindings turns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
