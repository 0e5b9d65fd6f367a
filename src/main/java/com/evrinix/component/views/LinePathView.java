/*
 * A signature pad that records finger strokes into one Path and draws it over a background color.
 * Touch events extend the path with quadratic curves and set a flag once the finger moves. clear
 * empties both the path and the flag. save renders the view into a bitmap, can crop it to the path
 * bounds plus a margin, and writes it as PNG.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板
 */
public class LinePathView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mBackColor = Color.TRANSPARENT;
    /**
     * Set only by movement, so a tap without dragging leaves getTouched false.
     */
    private boolean mTouched;
    private float mLastX, mLastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setBackColor(int color) {
        mBackColor = color;
        invalidate();
    }

    public boolean getTouched() {
        return mTouched;
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves through the previous point as the control point and ends at the
                // midpoint between it and the current point, which smooths the stroke. For
                // example, a last point of (0,0) and a current point of (10,20) end the segment at
                // (5,10).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mTouched = true;
                break;
            default:
                break;
        }
        // Stored on every action, including DOWN, so the first move curves from the touch-down
        // point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBackColor);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 保存为 PNG
     *
     * @param clearBlank 是否裁掉四周空白
     * @param blank      裁剪后保留的边距
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Using at least one pixel per side keeps createBitmap from throwing when the view has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw runs onDraw, so the saved image includes the background color as well as the
        // strokes.
        draw(new Canvas(bitmap));
        if (clearBlank) {
            android.graphics.RectF bounds = new android.graphics.RectF();
            mPath.computeBounds(bounds, true);
            int l = Math.max(0, (int) bounds.left - blank);
            int t = Math.max(0, (int) bounds.top - blank);
            int r = Math.min(bitmap.getWidth(), (int) bounds.right + blank);
            int b = Math.min(bitmap.getHeight(), (int) bounds.bottom + blank);
            // Crops only when the area is non-empty. An empty path has bounds at 0, so a blank of
            // 0 gives zero width and the full bitmap is kept.
            if (r > l && b > t) {
                bitmap = Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
            }
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
