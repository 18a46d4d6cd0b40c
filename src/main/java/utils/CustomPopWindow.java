/*
 * Builder-made wrapper around a PopupWindow. The builder collects the content view, clipping,
 * animation and a size mode, and create() builds the PopupWindow with fixed focus and touch rules.
 * The wrapper only shows and dismisses it, and nothing appears until showAtLocation is called on
 * the result.
 */
package utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Centred popup built from a content view. A touch outside the content does not close it; only
 * dissmiss() (or the back key) does.
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        mPopupWindow = popupWindow;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View mContentView;
        private boolean mClippingEnable = true;
        /**
         * -1 keeps the PopupWindow's default animation.
         */
        private int mAnimationStyle = -1;
        /**
         * Bit mask read by create(): bit 1 for width, bit 2 for height.
         */
        private int mMatchParent;

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mClippingEnable = enable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * 1 宽铺满, 2 高铺满, 3 宽高都铺满; otherwise both wrap the content.
         */
        public PopupWindowBuilder is_match_parent(int type) {
            mMatchParent = type;
            return this;
        }

        public CustomPopWindow create() {
            // The size mode is tested bit by bit. 1 gives a full-width popup with wrapped height,
            // 2 the reverse, and 3 makes both full. 0 wraps both. Other values also count by their
            // bits; for example, 5 has bit 1 set and acts like 1.
            int width = (mMatchParent & 1) != 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = (mMatchParent & 2) != 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            PopupWindow popupWindow = new PopupWindow(mContentView, width, height);
            popupWindow.setClippingEnabled(mClippingEnable);
            if (mAnimationStyle != -1) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            // Focusable so the prompts' EditTexts take input; outside touches are swallowed
            // instead of closing the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_OUTSIDE is delivered for touches outside the window; returning true
                    // consumes it so the window stays open.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // A press inside the window but outside the content view's bounds is consumed
                    // too. Touches inside the content return false and reach its views normally.
                    return event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight());
                }
            });
            return new CustomPopWindow(popupWindow);
        }
    }
}
