/*
 * Draws a filled rounded rectangle with a diamond-shaped arrow on one side, optionally surrounded
 * by a blurred outer shadow. A Builder collects colors, pixel sizes and the arrow's side and
 * alignment, validating each, and build hands the builder itself to the drawable, which keeps
 * reading its fields. All geometry is computed in onBoundsChange into one cached Path; draw only
 * paints that path, so nothing appears until bounds have been set. applyTo installs the drawable
 * on a view and adds padding when the view has none.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.ccser.R;

/**
 * 泡泡背景，带箭头，建议使用padding来包裹居中内容
 */
@SuppressLint("RtlHardcoded")
public final class BubbleDrawable extends Drawable {

    /**
     * One paint is reused for the shadow and fill passes, so alpha and color filter set through it
     * apply to both.
     */
    private final Paint paint;
    /**
     * The builder is kept by reference; setters called after build change the next layout and
     * draw.
     */
    private final Builder config;
    /**
     * Null until the first bounds change; draw does nothing while it is null.
     */
    private Path path;

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (path == null) {
            return;
        }
        // The outer blur paints only outside the shape's edge, into the margin that onBoundsChange
        // reserves by insetting.
        if (config.shadowRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(config.shadowRadius, BlurMaskFilter.Blur.OUTER));
            paint.setColor(config.shadowColor);
            canvas.drawPath(path, paint);
        }
        // The mask filter must be cleared here, otherwise the fill pass would be blurred too.
        paint.setMaskFilter(null);
        paint.setColor(config.color);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The path is created once and reset on later bounds changes, so it is rebuilt from
        // scratch each time.
        if (path == null) {
            path = new Path();//只创建一次
        } else {
            path.reset();
        }
        // The shape is inset by shadowRadius on every side so the blur fits inside the bounds; for
        // 100x60 bounds and shadowRadius 4 the rect is 4..96 by 4..56.
        RectF realMeasureRect = new RectF(bounds);
        realMeasureRect.inset(config.shadowRadius, config.shadowRadius);//自动处理阴影

        PointF arrowPoint = new PointF();
        // Shrinks the rect by arrowSize on the arrow's side and puts the arrow centre on the new
        // edge, so half the diamond sticks into the freed strip; TOP with arrowSize 12 and top 4
        // moves top to 16, and the diamond spans y 4..28.
        switch (config.arrowDirection) { //预处理方向，主要扣留背景小三角位置
            case Gravity.RIGHT:
                float right = realMeasureRect.right - config.arrowSize;
                realMeasureRect.right = right;
                arrowPoint.x = right;
                break;

            case Gravity.TOP:
                float top = realMeasureRect.top + config.arrowSize;
                realMeasureRect.top = top;
                arrowPoint.y = top;
                break;

            case Gravity.BOTTOM:
                float bottom = realMeasureRect.bottom - config.arrowSize;
                realMeasureRect.bottom = bottom;
                arrowPoint.y = bottom;
                break;
            case Gravity.LEFT:
                float left = realMeasureRect.left + config.arrowSize;
                realMeasureRect.left = left;
                arrowPoint.x = left;
                break;
        }

        // Sets the coordinate along the edge; the centre cases use half of the full bounds, not
        // the inset rect, so with bounds width 100 the arrow's x is 50.
        switch (config.arrowAlign) { //计算小三角的位置
            case Gravity.RIGHT:
                float right = realMeasureRect.right - config.arrowSize;  //靠右取边界减箭头大小
                arrowPoint.x = right;
                break;
            case Gravity.TOP:
                float top = realMeasureRect.top + config.arrowSize;  //靠上取边界加箭头大小
                arrowPoint.y = top;
                break;

            case Gravity.BOTTOM:
                float bottom = realMeasureRect.bottom - config.arrowSize;  //靠下取边界减箭头大小
                arrowPoint.y = bottom;
                break;
            case Gravity.LEFT:
                float left = realMeasureRect.left + config.arrowSize;//靠左取边界加箭头大小
                arrowPoint.x = left;
                break;
            case Gravity.CENTER_VERTICAL:
                float centerY = bounds.height() / 2f;
                arrowPoint.y = centerY;
                break;
            case Gravity.CENTER_HORIZONTAL:
                float centerX = bounds.width() / 2f;
                arrowPoint.x = centerX;
                break;
        }

        // Offsets are added after alignment and before clamping, so an offset that is too large
        // ends at the clamp limits.
        arrowPoint.x += config.offsetX;
        arrowPoint.y += config.offsetY;


        // Keeps the arrow clear of the rounded corners: with rect left 4, right 96, corner 8 and
        // arrow 12, x is clamped to 24..76; when the rect is too small the min, applied last,
        // wins.
        switch (config.arrowAlign) { //做个最后处理，剔除异常情况：箭头出边界、或者箭头切圆角
            case Gravity.RIGHT:
            case Gravity.LEFT:
            case Gravity.CENTER_HORIZONTAL:
                arrowPoint.x = Math.max(arrowPoint.x, realMeasureRect.left + config.cornerRadius + config.arrowSize);
                arrowPoint.x = Math.min(arrowPoint.x, realMeasureRect.right - config.cornerRadius - config.arrowSize);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.CENTER_VERTICAL:
                arrowPoint.y = Math.max(arrowPoint.y, realMeasureRect.top + config.cornerRadius + config.arrowSize);
                arrowPoint.y = Math.min(arrowPoint.y, realMeasureRect.bottom - config.cornerRadius - config.arrowSize);
                break;
        }

        // Clamps the coordinate across the edge to the rect, so an offset cannot push the arrow
        // centre beyond the shrunk edge.
        switch (config.arrowDirection) { //再处理一下超出范围外的情况
            case Gravity.LEFT:
            case Gravity.RIGHT:
                arrowPoint.x = Math.max(arrowPoint.x, realMeasureRect.left);
                arrowPoint.x = Math.min(arrowPoint.x, realMeasureRect.right);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                arrowPoint.y = Math.max(arrowPoint.y, realMeasureRect.top);
                arrowPoint.y = Math.min(arrowPoint.y, realMeasureRect.bottom);
                break;
        }

        // A diamond with half-diagonal arrowSize around arrowPoint; one half overlaps the rect and
        // the other half forms the visible point.
        Path rhombusPath = new Path();//箭头用菱形表示
        rhombusPath.moveTo(arrowPoint.x - config.arrowSize, arrowPoint.y);
        rhombusPath.lineTo(arrowPoint.x, arrowPoint.y - config.arrowSize);
        rhombusPath.lineTo(arrowPoint.x + config.arrowSize, arrowPoint.y);
        rhombusPath.lineTo(arrowPoint.x, arrowPoint.y + config.arrowSize);
        rhombusPath.close();
        // Rect and diamond are added to one path as separate contours, so a single drawPath paints
        // bubble and arrow together.
        path.addRoundRect(realMeasureRect, config.cornerRadius, config.cornerRadius, Path.Direction.CW);
        path.addPath(rhombusPath);//合并2个图形

        // Requests a redraw so the new path is painted.
        invalidateSelf();//重绘
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Private: instances are made only through Builder.build, which has validated direction and
     * alignment.
     */
    private BubbleDrawable(Builder config) {
        this.config = config;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * Mutable settings for the drawable; it must set a direction before an alignment, because
     * setArrowAlign checks against the current direction.
     */
    public static final class Builder {

        private final Context context;
        private int cornerRadius;
        private int arrowSize;
        private int arrowDirection;  //箭头方向
        private int arrowAlign; //对齐方式
        private int color;
        private int shadowColor;
        private int offsetY;
        private int offsetX;
        private int shadowRadius;

        /**
         * Defaults: opaque black fill, black shadow at 0x33 alpha (51 of 255), arrow and corner
         * sizes from dimension resources, and direction and alignment 0, so build throws until
         * both are set.
         */
        public Builder(Context context) {
            this.context = context;
            color = 0xff000000;//背景颜色
            shadowColor = 0x33000000;//阴影颜色
            arrowSize = (int) context.getResources().getDimension(R.dimen.dp_6); //箭头大小
            cornerRadius = (int) context.getResources().getDimension(R.dimen.dp_4); //圆角弧度
            shadowRadius = 0;//阴影半径
            offsetX = 0;
            offsetY = 0;
            arrowDirection = 0;
            arrowAlign = 0;
        }

        public void applyTo(View view) {
            view.setBackground(this.build());
            /*箭头默认显示在边框外，我们尽量处理的好用一些，泡泡就在边框里面，边框肯定会留蛮大的边距，这里如果没人设置maring、padding，我们帮忙补一些*/
            if ((shadowRadius > 0 || arrowSize > 0) && view.getPaddingTop() == 0 && view.getPaddingBottom() == 0 && view.getPaddingLeft() == 0 && view.getPaddingRight() == 0) {
                // Used only when the view has no padding at all and there is a shadow or arrow:
                // shadowRadius on every side plus arrowSize on top only, whatever the arrow's
                // side; shadow 4 and arrow 12 give (4, 16, 4, 4).
                view.setPadding(shadowRadius, shadowRadius + arrowSize, shadowRadius, shadowRadius);
            }
        }

        public Drawable build() {
            // Both values start at 0, which equals Gravity.NO_GRAVITY, so this rejects a builder
            // on which either setter was never called.
            if (arrowDirection == Gravity.NO_GRAVITY || arrowAlign == Gravity.NO_GRAVITY) {
                throw new IllegalArgumentException("are you ok?");
            }
            return new BubbleDrawable(this);
        }


        /**
         * 箭头在容器左右.时候 CENTER->居中； TOP->居上；BOTTOM->居下
         * 箭头在容器上下.时候 CENTER->居中；LEFT->居左；RIGHT->居右；
         *
         * @param gravity 对齐方式
         */
        public Builder setArrowAlign(int gravity) {
            // Resolves START and END to LEFT or RIGHT for the current layout direction; CENTER
            // becomes the centre along the arrow's side, and stays CENTER (and is rejected below)
            // when no direction is set yet.
            gravity = Gravity.getAbsoluteGravity(gravity, context.getResources().getConfiguration().getLayoutDirection());
            if (gravity == Gravity.CENTER) {
                if (arrowDirection == Gravity.LEFT || arrowDirection == Gravity.RIGHT) {
                    gravity = Gravity.CENTER_VERTICAL;
                } else if (arrowDirection == Gravity.TOP || arrowDirection == Gravity.BOTTOM) {
                    gravity = Gravity.CENTER_HORIZONTAL;
                }
            }

            // The alignment must run along the arrow's side: LEFT or RIGHT is rejected for side
            // arrows, TOP or BOTTOM for top or bottom arrows; the centre values pass without
            // checking direction.
            switch (gravity) {
                case Gravity.CENTER_HORIZONTAL:
                case Gravity.CENTER_VERTICAL:
                    break;
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    if (arrowDirection == Gravity.LEFT || arrowDirection == Gravity.RIGHT) {
                        throw new IllegalArgumentException("are you ok?");
                    }
                    break;
                case Gravity.TOP:
                case Gravity.BOTTOM:
                    if (arrowDirection == Gravity.TOP || arrowDirection == Gravity.BOTTOM) {
                        throw new IllegalArgumentException("are you ok?");
                    }
                    break;
                default:
                    throw new IllegalArgumentException("are you ok?");
            }
            arrowAlign = gravity;

            return this;
        }

        /**
         * Sizes and offsets are in pixels and are read again at each bounds change.
         */
        public Builder setArrowSize(int arrowSize) {
            this.arrowSize = arrowSize;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setArrowDirection(int gravity) {
            // Only the four plain edges are accepted after START and END are resolved; anything
            // else throws.
            gravity = Gravity.getAbsoluteGravity(gravity, context.getResources().getConfiguration().getLayoutDirection());
            switch (gravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                case Gravity.TOP:
                case Gravity.BOTTOM:
                    break;
                default:
                    throw new IllegalArgumentException("are you ok?");
            }
            arrowDirection = gravity;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setShadowColor(@ColorInt int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

    }

}
