// Stand-in for the Tencent Interactive Whiteboard SDK class com.tencent.teduboard.TEduBoardController: a local
// board that keeps its strokes and texts and draws them in its render view (no sync with other clients). Sizes
// are in the SDK's units, 1/10000 of the board height.
package com.tencent.teduboard;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the callbacks, only onTEBInit, onTEBHistroyDataSyncCompleted and onTEBError are ever raised
 * here; the SDK also reports board, file, undo, refresh and sync events through the rest.
 */
public class TEduBoardController {
    public static final int TOOL_TYPE_PEN = 1;
    public static final int TOOL_TYPE_ERASER = 2;
    public static final int TOOL_TYPE_LASER = 3;
    public static final int TOOL_TYPE_TEXT = 11;

    private final Context mContext;
    private final List<TEduBoardCallback> mCallbacks = new ArrayList<>();
    private final List<Item> mItems = new ArrayList<>();
    private final SparseArray<TEduBoardCursorIcon> mCursorIcons = new SparseArray<>();
    private BoardView mView;
    private float mRatio = 16f / 9;
    private float mSmoothLevel;
    private int mBackground = Color.WHITE;
    private int mBrushColor = Color.RED;
    private int mBrushThin = 100;
    private int mTextColor = Color.BLACK;
    private int mTextSize = 320;
    private int mTextStyle;
    private int mToolType = TOOL_TYPE_PEN;
    private boolean mDrawEnable = true;

    /** A stroke (points) or a text (text at its first point); points are fractions of the board size. */
    private static class Item {
        final List<PointF> points = new ArrayList<>();
        int color;
        int size;
        int style;
        String text;
    }

    public TEduBoardController(Context context) {
        mContext = context;
    }

    public void addCallback(TEduBoardCallback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * roomId, sdkAppId and userSig are ignored and nothing is sent to a server; init fails only
     * for an empty userId, while the SDK authenticates with the service and joins the room.
     */
    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        if (initParam.brushColor != null) {
            mBrushColor = initParam.brushColor.toArgb();
        }
        // Drawing here only checks whether smoothLevel is above zero, while the SDK scales its
        // smoothing with the value.
        mSmoothLevel = initParam.smoothLevel;
        if (initParam.ratio != null) {
            String[] wh = initParam.ratio.split(":");
            mRatio = Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TEduBoardCallback cb : new ArrayList<>(mCallbacks)) {
                if (TextUtils.isEmpty(authParam.userId)) {
                    cb.onTEBError(1, "no user");
                } else {
                    cb.onTEBInit();
                    cb.onTEBHistroyDataSyncCompleted();
                }
            }
        });
    }

    public void uninit() {
        mCallbacks.clear();
        reset();
    }

    /** Clears every stroke and text. */
    public void reset() {
        mItems.clear();
        invalidate();
    }

    public View getBoardRenderView() {
        if (mView == null) {
            mView = new BoardView(mContext);
        }
        return mView;
    }

    private void invalidate() {
        if (mView != null) {
            mView.invalidate();
        }
    }

    public void setGlobalBackgroundColor(TEduBoardColor color) {
        mBackground = color.toArgb();
        invalidate();
    }

    public void setBrushColor(TEduBoardColor color) {
        mBrushColor = color.toArgb();
    }

    public void setBrushThin(int thin) {
        mBrushThin = thin;
    }

    public void setTextColor(TEduBoardColor color) {
        mTextColor = color.toArgb();
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }

    /** 0 regular, 1 bold, 2 italic. */
    public void setTextStyle(int style) {
        mTextStyle = style;
    }

    public void setToolType(int type) {
        mToolType = type;
    }

    /** Kept for the tool; the render view draws no cursor. */
    public void setCursorIcon(int toolType, TEduBoardCursorIcon icon) {
        mCursorIcons.put(toolType, icon);
    }

    public void setDrawEnable(boolean enable) {
        mDrawEnable = enable;
    }

    private class BoardView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBoard = new RectF();
        private Item mStroke;
        private PointF mLaser;

        BoardView(Context context) {
            super(context);
        }

        /** The largest rectangle of the board's ratio, centred in the view. */
        private void layoutBoard() {
            float w = Math.min(getWidth(), getHeight() * mRatio);
            float h = w / mRatio;
            mBoard.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }

        private float px(int units) {
            return units * mBoard.height() / 10000;
        }

        private float x(PointF p) {
            return mBoard.left + p.x * mBoard.width();
        }

        private float y(PointF p) {
            return mBoard.top + p.y * mBoard.height();
        }

        private Typeface typeface(int style) {
            return Typeface.create(Typeface.DEFAULT, style == 1 ? Typeface.BOLD : style == 2 ? Typeface.ITALIC : Typeface.NORMAL);
        }

        private void textPaint(Item item) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(item.color);
            mPaint.setTextSize(px(item.size));
            mPaint.setTypeface(typeface(item.style));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            layoutBoard();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mBackground);
            canvas.drawRect(mBoard, mPaint);
            canvas.clipRect(mBoard);
            for (Item item : mItems) {
                if (item.text != null) {
                    textPaint(item);
                    canvas.drawText(item.text, x(item.points.get(0)), y(item.points.get(0)), mPaint);
                    continue;
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                mPaint.setStrokeJoin(Paint.Join.ROUND);
                mPaint.setColor(item.color);
                mPaint.setStrokeWidth(Math.max(1, px(item.size)));
                Path path = new Path();
                PointF prev = item.points.get(0);
                path.moveTo(x(prev), y(prev));
                path.lineTo(x(prev) + 0.01f, y(prev));
                for (PointF p : item.points) {
                    if (mSmoothLevel > 0) {
                        path.quadTo(x(prev), y(prev), (x(prev) + x(p)) / 2, (y(prev) + y(p)) / 2);
                    } else {
                        path.lineTo(x(p), y(p));
                    }
                    prev = p;
                }
                canvas.drawPath(path, mPaint);
            }
            if (mLaser != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mBrushColor);
                canvas.drawCircle(x(mLaser), y(mLaser), Math.max(4, mBoard.height() / 100), mPaint);
            }
        }

        /** Removes the strokes and texts under the touch. */
        private void erase(float tx, float ty) {
            float reach = mBoard.height() / 50;
            Rect bounds = new Rect();
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Item item = mItems.get(i);
                boolean hit = false;
                if (item.text != null) {
                    textPaint(item);
                    mPaint.getTextBounds(item.text, 0, item.text.length(), bounds);
                    bounds.offset((int) x(item.points.get(0)), (int) y(item.points.get(0)));
                    hit = bounds.contains((int) tx, (int) ty);
                } else {
                    for (PointF p : item.points) {
                        hit |= Math.hypot(x(p) - tx, y(p) - ty) <= reach + px(item.size) / 2;
                    }
                }
                if (hit) {
                    mItems.remove(i);
                }
            }
        }

        private void placeText(PointF at) {
            EditText input = new EditText(getContext());
            new AlertDialog.Builder(getContext())
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        if (input.length() > 0) {
                            Item item = new Item();
                            item.points.add(at);
                            item.text = input.getText().toString();
                            item.color = mTextColor;
                            item.size = mTextSize;
                            item.style = mTextStyle;
                            mItems.add(item);
                            invalidate();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!mDrawEnable) {
                return false;
            }
            layoutBoard();
            PointF p = new PointF((e.getX() - mBoard.left) / mBoard.width(), (e.getY() - mBoard.top) / mBoard.height());
            int action = e.getActionMasked();
            boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            switch (mToolType) {
                case TOOL_TYPE_PEN:
                    if (action == MotionEvent.ACTION_DOWN) {
                        mStroke = new Item();
                        mStroke.color = mBrushColor;
                        mStroke.size = mBrushThin;
                        mItems.add(mStroke);
                    }
                    if (mStroke != null) {
                        mStroke.points.add(p);
                    }
                    if (end) {
                        mStroke = null;
                    }
                    break;
                case TOOL_TYPE_ERASER:
                    erase(e.getX(), e.getY());
                    break;
                case TOOL_TYPE_LASER:
                    mLaser = end ? null : p;
                    break;
                case TOOL_TYPE_TEXT:
                    if (action == MotionEvent.ACTION_UP) {
                        placeText(p);
                    }
                    break;
            }
            invalidate();
            return true;
        }
    }

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        /** "#RRGGBB" or "#AARRGGBB". */
        public TEduBoardColor(String color) {
            int c = Color.parseColor(color);
            red = Color.red(c);
            green = Color.green(c);
            blue = Color.blue(c);
            alpha = Color.alpha(c);
        }

        int toArgb() {
            return Color.argb(alpha, red, green, blue);
        }
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public float smoothLevel;
        /** Width to height, "W:H". */
        public String ratio;
    }

    public static class TEduBoardCursorIcon {
        public String cursor;
        public String url;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBAddBoard(List<String> boardList, String fileId);

        void onTEBDeleteBoard(List<String> boardList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBRefresh();

        void onTEBSwitchFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int status, String fileId, String message);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBSyncData(String data);
    }
}
