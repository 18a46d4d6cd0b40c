/*
 * Measures an image view so it takes the width it is offered and a height that keeps the
 * drawable's aspect ratio; without a drawable it measures the usual way.
 */
package view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽度撑满，高度自适应
 */
class FitImageView extends AppCompatImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取图片对象
        Drawable d = getDrawable();
        if (d  != null) {
            // 获取控件的宽
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // 图片的原宽高
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // 根据图片原宽高，计算出宽度对应的高
            int h = (int) Math.ceil((float)w * dh/dw);
            setMeasuredDimension(w,h);
        }else{
            // 交由系统去测量
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }



}
