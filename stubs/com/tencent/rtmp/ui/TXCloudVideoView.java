// Stand-in for the Tencent LiteAV SDK view com.tencent.rtmp.ui.TXCloudVideoView. The TRTCCloud stand-in has no
// camera frames: a stream shows as a solid colour picked from its user id, with the user id written on it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mStream;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the stream of userId, or no stream for null. */
    public void setStream(String userId) {
        mStream = userId;
        invalidate();
    }

    public String getStream() {
        return mStream;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStream == null) {
            return;
        }
        float hue = Math.floorMod(mStream.hashCode() * 0x9E3779B1, 360);
        canvas.drawColor(Color.HSVToColor(new float[]{hue, 0.5f, 0.45f}));
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(Math.max(10, getHeight() / 6f));
        canvas.drawText(mStream, getWidth() / 2f, (getHeight() + mPaint.getTextSize()) / 2f, mPaint);
    }
}
