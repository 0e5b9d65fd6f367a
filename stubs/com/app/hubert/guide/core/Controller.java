// Stand-in for NewbieGuide's Controller: shows the first guide page as a dimmed overlay on the activity's content
// view (holes over the highlighted views, their relative guide layouts beside them) and removes it again.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (overlay != null || builder.activity == null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        // Stores a plain shown flag under the label, so later calls skip unless alwaysShow is set;
        // the library instead counts shows against a configurable show count.
        sp.edit().putBoolean(builder.label, true).apply();
        // Only the first page is ever shown in this stub; the library steps through every added
        // page.
        final GuidePage page = builder.pages.get(0);
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        final Path holes = new Path();
        holes.setFillType(Path.FillType.EVEN_ODD);
        overlay = new FrameLayout(builder.activity) {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                paint.setColor(page.backgroundColor);
                Path p = new Path(holes);
                p.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                canvas.drawPath(p, paint);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setClickable(true);
        if (page.everywhereCancelable) {
            overlay.setOnClickListener(v -> remove());
        }
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        for (HighLight h : page.highLights) {
            int[] loc = new int[2];
            h.view.getLocationInWindow(loc);
            Rect r = new Rect(loc[0] - origin[0] - h.padding, loc[1] - origin[1] - h.padding,
                    loc[0] - origin[0] + h.view.getWidth() + h.padding, loc[1] - origin[1] + h.view.getHeight() + h.padding);
            // CIRCLE and OVAL fall through to a plain rectangle hole here, while the library cuts
            // a circle or an oval.
            if (h.shape == HighLight.Shape.ROUND_RECTANGLE) {
                holes.addRoundRect(new RectF(r), h.round, h.round, Path.Direction.CW);
            } else {
                holes.addRect(new RectF(r), Path.Direction.CW);
            }
            if (h.options != null && h.options.onClickListener != null) {
                View hit = new View(builder.activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(r.width(), r.height());
                lp.leftMargin = r.left;
                lp.topMargin = r.top;
                hit.setOnClickListener(h.options.onClickListener);
                overlay.addView(hit, lp);
            }
            if (h.options != null && h.options.relativeGuide != null) {
                View guide = h.options.relativeGuide.inflate(inflater, overlay);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (h.options.relativeGuide.gravity == Gravity.TOP) {
                    lp.gravity = Gravity.BOTTOM;
                    lp.bottomMargin = content.getHeight() - r.top + h.options.relativeGuide.padding;
                } else {
                    lp.topMargin = r.bottom + h.options.relativeGuide.padding;
                }
                overlay.addView(guide, lp);
            }
        }
        if (page.layoutRes != 0) {
            View layout = inflater.inflate(page.layoutRes, overlay, false);
            overlay.addView(layout, 0);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(layout, this);
            }
        }
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.enterAnimation != null) {
            overlay.startAnimation(page.enterAnimation);
        }
    }

    /**
     * Removes the overlay at once without playing the page's exitAnimation, which the library
     * plays before removing.
     */
    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
