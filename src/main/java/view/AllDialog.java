/*
 * Builds and shows a Dialog whose layout, texts, images, lists, click handling and window
 * placement are set through a chained Builder, and whose show() puts the dialog window into
 * immersive mode. newInstance creates the Builder, which creates the AllDialog it wraps at once.
 * setContentView must come before any setter that finds a view by id, because those setters search
 * the dialog's inflated layout. Animation, gravity, width and height are only stored until build()
 * writes them into the window attributes. Builder.show() then displays the dialog and applies the
 * outside-touch flag, and clicks on every registered view pass through the Builder to one
 * ViewClickListener.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Dialog封装类
 */

public class AllDialog extends Dialog {

    private AllDialog(@NonNull Context context) {
        super(context);
    }

    public AllDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * theme is the dialog's theme resource id; the layout is set later through setContentView.
     */
    public static Builder newInstance(Context context, int theme) {
        return new Builder(context, theme);
    }

    /**
     * 设置沉浸式
     *
     * @param view
     */
    private void fullScreenImmersive(View view) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19 (KitKat), so on older versions the
        // view is left unchanged; the flags hide the navigation bar, let a swipe bring it back
        // only for a while, and lay content out as if it were hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //给最外层的rootView设置沉浸式
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            view.setSystemUiVisibility(uiOptions);
        }
    }


    /**
     * The window is non-focusable while it is added and while the immersive flags are set on its
     * decor view, then focus is allowed again so views such as an EditText in the layout can take
     * input.
     */
    @Override
    public void show() {
        // 设置为不可获取焦点
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        super.show();
        // 沉浸式
        fullScreenImmersive(getWindow().getDecorView());
        // 设置可获得焦点
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * 点击事件
     */
    public interface ViewClickListener {
        /**
         * One callback receives the clicks of every view registered through the Builder, so the
         * view passed in is the only way to tell which one was clicked, for example by its id.
         */
        void onClick(View v);
    }


    /**
     * 内部类(Builder）
     */
    public static class Builder implements View.OnClickListener {

        //dialog
        private AllDialog dialog;
        //位置
        private int gravity = Gravity.BOTTOM;
        //宽高
        private int width = WindowManager.LayoutParams.MATCH_PARENT;
        /**
         * Zero means no height was set, and build() then leaves the window's height as it was.
         */
        private int height;
        //动画
        private int anim;
        //回调
        private ViewClickListener listener;
        //点击外侧是否可取消
        private boolean canceledOnTouchOutside = true;


        /**
         * The dialog exists from the start, so every setter below works on the same instance that
         * show() displays.
         */
        private Builder(Context context, int theme) {
            dialog = new AllDialog(context, theme);
        }

        /**
         * 设置布局
         *
         * @param layoutId
         * @return
         */
        public Builder setContentView(int layoutId) {
            // Inflates the layout into the dialog; call it before any setter that looks up a view
            // by id, since they all search this layout.
            dialog.setContentView(layoutId);
            return this;
        }

        /**
         * 设置动画
         *
         * @param anim
         * @return
         */
        public Builder setAnimations(int anim) {
            // Only stored here; build() passes it to setWindowAnimations.
            this.anim = anim;
            return this;
        }

        /**
         * 设置位置
         *
         * @param gravity
         * @return
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置宽
         *
         * @param width
         * @return
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置高
         *
         * @param height
         * @return
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置点击外侧是否可以取消dialog
         *
         * @return
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        /**
         * 设置回调
         *
         * @param listener
         * @return
         */
        public Builder setOnViewClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置点击事件
         *
         * @param viewId
         * @return
         */
        public Builder addOnClickListener(int viewId) {
            // Routes the view's clicks to this Builder's onClick, which hands them to the
            // ViewClickListener.
            dialog.findViewById(viewId).setOnClickListener(this);
            return this;
        }

        /**
         * 设置文本内容
         *
         * @param text
         * @return
         */
        public Builder setText(String text, int viewId) {
            // The assignment casts the found view, so viewId must name a TextView or a subclass of
            // it in the content layout.
            TextView textView = dialog.findViewById(viewId);
            textView.setText(text);
            return this;
        }

        /**
         * 设置提示文本内容
         *
         * @param text
         * @param viewId
         * @return
         */
        public Builder setHint(String text, int viewId) {
            // Here viewId must name an EditText or a subclass of it.
            EditText textView = dialog.findViewById(viewId);
            textView.setHint(text);
            return this;
        }

        /**
         * 设置文本颜色
         *
         * @param textColor
         * @return
         */
        public Builder setTextColor(int textColor, int viewId) {
            TextView textView = dialog.findViewById(viewId);
            textView.setTextColor(textColor);
            return this;
        }

        /**
         * 设置文本大小
         *
         * @param textSize
         * @return
         */
        public Builder setTextSize(float textSize, int viewId) {
            TextView textView = dialog.findViewById(viewId);
            textView.setTextSize(textSize);
            return this;
        }

        /**
         * 设置图片
         *
         * @param imgId
         * @param viewId
         * @return
         */
        public Builder setImage(int imgId, int viewId) {
            ImageView imageView = dialog.findViewById(viewId);
            imageView.setImageResource(imgId);
            return this;
        }

        /**
         * 设置多个控件监听
         *
         * @param ids
         * @return
         */
        public Builder addMoreViewClickListener(int[] ids) {
            // Same as calling addOnClickListener once for each id, in array order.
            for (int id : ids) {
                dialog.findViewById(id).setOnClickListener(this);
            }
            return this;
        }

        /**
         * 获取控件
         * @param viewId
         * @return
         */
        public View getview(int viewId) {
            // Gives direct access to a view in the layout for anything the Builder has no setter
            // for.
            return dialog.findViewById(viewId);
        }

        /**
         * 设置列表管理器
         *
         * @param layoutManager
         * @param ViewId
         * @return
         */
        public Builder setRecyclerLayoutManager(RecyclerView.LayoutManager layoutManager, int ViewId) {
            RecyclerView recyclerView = dialog.findViewById(ViewId);
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }

        /**
         * 设置适配器
         *
         * @param adapter
         * @return
         */
        public Builder setAdapter(BaseQuickAdapter adapter, int viewId) {
            RecyclerView recyclerView = dialog.findViewById(viewId);
            recyclerView.setAdapter(adapter);
            return this;
        }

        /**
         * build
         *
         * @return
         */
        public Builder build() {
            // Writes the stored animation, gravity and size into the window; changing those
            // setters after build() has no effect unless build() runs again.
            final Window window = dialog.getWindow();
            //设置dialog属性
            WindowManager.LayoutParams params = window.getAttributes();
            //动画
            window.setWindowAnimations(anim);
            //位置
            window.setGravity(gravity);
            //宽
            params.width = width;
            //高
            if (height != 0) {
                // Example: setHeight(600) makes the window 600 px tall, while never calling
                // setHeight keeps height at 0 and the window keeps its current height.
                params.height = height;
            }
            //设置属性
            window.setAttributes(params);
            // Returns the Builder so show() can be chained right after build().
            return this;
        }


        /**
         * 显示dialog
         */
        public AllDialog show() {
            if (dialog != null) {
                dialog.show();
                // Reads this Builder's flag at show time.
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                return dialog;
            }
            return null;
        }

        public AllDialog dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                return dialog;
            }
            return null;
        }


        public boolean isShowing() {
            return dialog.isShowing();
        }

        /**
         * 点击事件
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            // Forwards every click on a view registered by addOnClickListener or
            // addMoreViewClickListener to the listener given to setOnViewClickListener.
            listener.onClick(v);
        }
    }
}
