/*
 * A RelativeLayout that draws a rounded button rectangle with a filled halo around it and animates
 * the halo's size by posting messages to a WeakMessageHandler. Message 0 moves the halo one frame
 * and posts itself again every DEFAULT_FRAME_DELAY ms; message 1 removes pending frames and resets
 * the halo to its resting offset. onSizeChanged derives the geometry from attributes, where -1
 * means "derive from view size". The status picks colors and offset through updatePaintByStatus.
 * initAttributes, run from the two-argument constructor, creates the paints and the handler that
 * the other methods use.
 */
package com.hjq.demo.widget;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.WeakMessageHandler;

import com.evrinix.ccser.R;

/**
 * Implementing MessageCallback lets the weak handler deliver the frame and reset messages to
 * handleMessage.
 */
public class HaloButton extends RelativeLayout implements WeakMessageHandler.MessageCallback {

	private static final String TAG = "HaloButton";

	public final static int STATUS_NORMAL = 0;
	public final static int STATUS_FOCUSED = 1;
	public final static int STATUS_DISABLED = 2;

	/**
	 * This is the interval between frames, and it is also the numerator of frameStep.
	 */
	private static final int DEFAULT_FRAME_DELAY = 32; // milliseconds, about 30 fps

	// border color when Normal
	private static final int DEFAULT_NORMAL_COLOR = 0xffff9c00; // orange
	// unfocused halo color when Normal
	private static final int DEFAULT_HALO_COLOR = 0x4fff9c00; // translucent orange
	// border color when Pressed
	private static final int DEFAULT_PRESSED_TEXT_COLOR = 0xffffffff; // white
	// fill color when Pressed
	private static final int DEFAULT_PRESSED_FILL_COLOR = 0xff00d9d3; // cyan

	// border color when Disabled
	private static final int DEFAULT_DISABLED_STROKE_COLOR = 0xffbac6d5;
	// fill color when Disabled
	private static final int DEFAULT_DISABLED_FILL_COLOR = 0x33bac6d5;

	// touch mode
	private static final int TOUCH_MODE_NORMAL = 0;
	/**
	 * In custom mode, a press that lands outside the halo rectangle is not handled.
	 */
	private static final int TOUCH_MODE_CUSTOM = 1;

	private int width;
	private int height;
	private int touchSlop;
	private int touchMode;

	private int normalStrokeColor;
	private int normalFillColor;
	private int pressedStrokeColor;
	private int pressedFillColor;
	private int disabledStrokeColor;
	private int disabledFillColor;
	private int currentStrokeColor;

	private float density; // display density scale
	private float haloMinRadius; // px
	private float baseRadius; // px
	private float currentOffset; // px
	private float currentRadius; // px
	private float haloEndRadius; // px
	private float circleRadius; // px
	/**
	 * buttonWidth, buttonHeight, the paddings and circleRadius use -1 to mean "derive in
	 * onSizeChanged".
	 */
	private float buttonWidth;
	private float buttonHeight;
	private float verticalPadding;
	private float horizontalPadding;
	private float maxRadius;

	private float downX, downY;
	private boolean touchHandled;

	private int gravity; // Gravity constants
	private int status;

	private Paint fillPaint; // Paint for drawing the fill
	private Paint strokePaint; // Paint for drawing the border

	private RectF buttonRect; // bounds rectangle
	private RectF haloRect; // bounds rectangle
	private FloatEvaluator evaluator; // implements an animation
	private float radiusStep; // movement if there is no custom Evaluator
	private float progress; // used if there is a custom Evaluator

	private int alpha;
	private long animDuration; // start to end duration in ms
	private float frameStep; // DEFAULT_FRAME_DELAY / animDuration

	private boolean animateOnTouch;

	// the halo reverses direction at its bounds instead of restarting;
	// ignored when a custom Evaluator is set
	private boolean repeatable;

	private int haloStyle;
	private int repeatCount;
	/**
	 * -1 means no bounce limit; startHalo sets a real count.
	 */
	private int targetCount = -1;
	private WeakMessageHandler animHandler;
	private int lastFrame;

	public HaloButton(Context context) {
		super(context);
	}

	public HaloButton(Context context, AttributeSet as) {
		super(context, as);
		initAttributes(context, as);
	}

	public static int getDefaultHaloColor() {
		return DEFAULT_HALO_COLOR;
	}

	public static int getDefaultNormalColor() {
		return DEFAULT_NORMAL_COLOR;
	}

	/**
	 * Returns the first TextView child, or null if there is none; a Button child also counts,
	 * since Button extends TextView.
	 */
	public TextView getTextView() {
		TextView textView = null;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child instanceof TextView) {
				textView = (TextView) child;
				break;
			}
		}
		return textView;
	}

	public int getHaloStyle() {
		return haloStyle;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 0: // next animation frame
				if (evaluator != null) {
					// FloatEvaluator returns start + fraction × (end − start), so the offset moves
					// from haloEndRadius toward haloMinRadius as progress grows by frameStep per
					// frame. When progress reaches 1, it resets and a stop message is queued.
					currentOffset = evaluator.evaluate(progress += frameStep, haloEndRadius, haloMinRadius);
					currentRadius = baseRadius + currentOffset;
					if (progress >= 1) {
						progress = 0;
						animHandler.sendEmptyMessageDelayed(1, 0);
					}
				} else {
					// The default path grows the offset by radiusStep each frame. Without repeat,
					// it wraps back to haloMinRadius on reaching maxRadius, so the halo keeps
					// expanding and snapping back until message 1 arrives.
					currentOffset += radiusStep;
					currentRadius = baseRadius + currentOffset;
					if (!repeatable) {
						if (currentOffset >= maxRadius) {
							currentOffset = haloMinRadius;
							currentRadius = haloEndRadius;
						}
					} else {
						// In repeat mode, the step flips sign at either bound and each flip counts
						// as one. When the count equals the target from startHalo, the counters
						// reset and a stop is queued.
						if (currentOffset >= maxRadius || currentOffset <= haloMinRadius) {
							radiusStep = -radiusStep;
							++repeatCount;
							if (targetCount == repeatCount && targetCount != -1) {
								repeatCount = 0;
								targetCount = -1;
								animHandler.sendEmptyMessageDelayed(1, 0);
							}
							Log.i(TAG, "count = " + targetCount);
						}
					}
				}
				Log.i(TAG, "mDrawHaloRadius = " + currentRadius);
				// Alpha falls as the ring area grows: alpha × (end² − base²) / (r² − base²). With
				// base 40, haloMinRadius 8 (end 48), r = 56 and alpha 80: 80 × 704 / 1536 ≈ 36.
				fillPaint.setAlpha((int) ((haloEndRadius * haloEndRadius - baseRadius * baseRadius) * alpha / (currentRadius * currentRadius - baseRadius * baseRadius)));
				updateHaloRect();
				invalidate();
				// A stop queued with no delay runs before this delayed frame and removes it, which
				// ends the loop.
				animHandler.sendEmptyMessageDelayed(0, DEFAULT_FRAME_DELAY);
				break;
			case 1: // stop and reset the halo
				animHandler.removeMessages(0);
				currentOffset = haloMinRadius;
				currentRadius = haloEndRadius;
				fillPaint.setAlpha(alpha);
				updateHaloRect();
				invalidate();
				break;
		}
	}

	@Override
	public CharSequence getAccessibilityClassName() {
		return Button.class.getName();
	}

	/**
	 * Start animation.
	 *
	 * @param __duration duration in ms
	 * @param __delay    delay to start in ms
	 */
	public void startAnimation(long __duration, int __delay) {
		// frameStep is only set by setAnimationDuration, so the evaluator path needs this (or that
		// setter) to advance.
		setAnimationDuration(__duration);
		animHandler.sendEmptyMessageDelayed(0, __delay);
	}

	public void startHalo(int __count, int __delay) {
		// Only the repeat path reads targetCount.
		targetCount = __count;
		repeatCount = 0;
		animHandler.sendEmptyMessageDelayed(0, __delay);
	}

	/**
	 * Set border color.
	 *
	 * @param __color color value
	 */
	public void setStrokeColor(int __color) {
		strokePaint.setColor(currentStrokeColor = __color);

		// draw me
		invalidate();
	}

	/**
	 * Set animation duration, this would be used for new animations.
	 *
	 * @param __duration duration in ms
	 */
	public void setAnimationDuration(long __duration) {
		animDuration = __duration;
		// This is the fraction of the animation per frame: 640 ms gives 32/640 = 0.05, or 20
		// frames.
		frameStep = DEFAULT_FRAME_DELAY / (float) __duration;
	}

	/**
	 * Set an Animator that implements the animation; assign null to restore
	 * default.
	 *
	 * @param e {@link FloatEvaluator} implements animation
	 */
	public void setEvaluator(FloatEvaluator e) {
		evaluator = e;
	}

	/**
	 * Set fill color.
	 *
	 * @param __color color value
	 */
	public void setFillColor(int __color) {
		normalFillColor = __color;
		fillPaint.setColor(__color);

		invalidate();
	}

	public void setStatus(int __status) {
		if (__status < STATUS_NORMAL || __status > STATUS_DISABLED)
			throw new IllegalArgumentException("status must be one of the status");

		status = __status;
		// Calling super.setEnabled directly avoids going back through the overridden setEnabled,
		// which calls setStatus.
		super.setEnabled(__status != STATUS_DISABLED);

		updatePaintByStatus();
	}

	@Override
	public void onDraw(Canvas __canvas) {
		super.onDraw(__canvas);

		// Nothing is drawn until the first size is known; the rectangles do not exist before then.
		if (width * height == 0) return;

		// draw fill
		__canvas.drawRoundRect(haloRect, currentRadius, currentRadius, fillPaint);

		// draw stroke
		__canvas.drawRoundRect(buttonRect, baseRadius, baseRadius, strokePaint);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent __ev) {
		// While enabled and in the normal status, every touch is taken from the children, so this
		// view receives it instead of a child TextView.
		return isEnabled() && status == STATUS_NORMAL;
	}

	@Override
	public void onSizeChanged(int __newWidth, int __newHeight, int __oldWidth, int __oldHeight) {
		super.onSizeChanged(__newWidth, __newHeight, __oldWidth, __oldHeight);

		// The first layout arrives with an old size of 0×0, so it always goes on to compute the
		// geometry.
		if (__newWidth == __oldWidth && __newHeight == __oldHeight) return;

		width = __newWidth;
		height = __newHeight;

		// Example: a 200×80 view, haloMinRadius 8 and no paddings gives buttonWidth 184,
		// buttonHeight 64, baseRadius 32, haloEndRadius 40 and maxRadius min(16,16)/2 = 8. Once
		// derived, the sizes are no longer -1, so later size changes keep them.
		if (buttonWidth == -1) {
			buttonWidth = width - 2 * (horizontalPadding == -1 ? haloMinRadius : horizontalPadding);
		}
		if (buttonHeight == -1) {
			if (verticalPadding == -1)
				buttonHeight = height - 2 * haloMinRadius;
			else
				buttonHeight = height - 2 * verticalPadding;
		}

		if (circleRadius == -1) {
			baseRadius = Math.min(buttonWidth, buttonHeight) / 2;
		}
		else
			baseRadius = circleRadius;

		haloEndRadius = baseRadius + haloMinRadius; // px
		// A focused button rests with an offset of one dp, which is density in pixels.
		currentOffset = status == STATUS_FOCUSED ? density : haloMinRadius;
		currentRadius = baseRadius + currentOffset;
		maxRadius = Math.min(width - buttonWidth, height - buttonHeight) / 2;

		float x1, y1, x2, y2;
		// Left, top, right and bottom gravity place the button haloMinRadius from that edge and
		// centered on the other axis; every other value centers it.
		switch (gravity) {
			case Gravity.LEFT:
			case Gravity.CENTER_VERTICAL | Gravity.LEFT:
				x1 = haloMinRadius;
				y1 = (height - buttonHeight) / 2;
				x2 = x1 + buttonWidth;
				y2 = (height + buttonHeight) / 2;
				break;
			case Gravity.TOP:
			case Gravity.CENTER_HORIZONTAL | Gravity.TOP:
				x1 = (width - buttonWidth) / 2;
				y1 = haloMinRadius;
				x2 = (width + buttonWidth) / 2;
				y2 = y1 + buttonHeight;
				break;
			case Gravity.RIGHT:
			case Gravity.CENTER_VERTICAL | Gravity.RIGHT:
				x1 = width - buttonWidth - haloMinRadius;
				y1 = (height - buttonHeight) / 2;
				x2 = width - haloMinRadius;
				y2 = (height + buttonHeight) / 2;
				break;
			case Gravity.BOTTOM:
			case Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM:
				x1 = (width - buttonWidth) / 2;
				y1 = height - buttonHeight - haloMinRadius;
				x2 = (width + buttonWidth) / 2;
				y2 = height - haloMinRadius;
				break;
			default:
				x1 = (width - buttonWidth) / 2;
				y1 = (height - buttonHeight) / 2;
				x2 = (width + buttonWidth) / 2;
				y2 = (height + buttonHeight) / 2;
				break;
		}

		// The halo rectangle starts empty and is filled from the new button rectangle by
		// updateHaloRect.
		buttonRect = new RectF(x1, y1, x2, y2);
		haloRect = new RectF();
		updateHaloRect();
	}

	@Override
	public boolean onTouchEvent(MotionEvent __ev) {
		// Whether the event is handled is left to RelativeLayout (for example, clickability); if
		// it is not handled, no halo logic runs.
		touchHandled = super.onTouchEvent(__ev);
		if (!touchHandled) return touchHandled;
		int action = __ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = __ev.getX();
				downY = __ev.getY();
				if (touchMode == TOUCH_MODE_CUSTOM && !haloRect.contains(downX, downY)) {
					touchHandled = false;
					break;
				}
				// Pending frames and resets are cleared so the press starts a single frame loop
				// from the current state.
				if (touchHandled && animateOnTouch) {
					animHandler.removeMessages(0);
					animHandler.removeMessages(1);
					animHandler.sendEmptyMessageDelayed(0, DEFAULT_FRAME_DELAY);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (touchHandled && animateOnTouch) {
					// The reset waits ten frame delays (320 ms), so the halo keeps moving briefly
					// after release.
					animHandler.sendEmptyMessageDelayed(1, 10 * DEFAULT_FRAME_DELAY);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float x = __ev.getX();
				float y = __ev.getY();
				// Moving farther than the touch slop stops the frames; the reset still comes from
				// the release.
				if (Math.sqrt((y - downY) * (y - downY) + (x - downX) * (x - downX)) > touchSlop) {
					animHandler.removeMessages(0);
				}
				break;
		}
		return touchHandled;
	}

	@Override
	public boolean performLongClick() {
		// A long click is only performed when the current touch was handled.
		return touchHandled ? super.performLongClick() : touchHandled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The boolean is mapped to a status and goes through setStatus, which updates the paints.
		status = enabled ? STATUS_NORMAL : STATUS_DISABLED;
		setStatus(status);
	}

	private void updatePaintByStatus() {
		switch (status) {
			case STATUS_NORMAL:
				fillPaint.setColor(normalFillColor);
				strokePaint.setColor(normalStrokeColor);
				currentOffset = haloMinRadius;
				break;
			case STATUS_FOCUSED:
				fillPaint.setColor(pressedFillColor);
				strokePaint.setColor(pressedStrokeColor);
				currentOffset = density;
				break;
			case STATUS_DISABLED:
				fillPaint.setColor(disabledFillColor);
				strokePaint.setColor(disabledStrokeColor);
				currentOffset = haloMinRadius;
				break;
		}
		currentRadius = baseRadius + currentOffset;
		updateHaloRect();
		invalidate();
	}

	/**
	 * The halo is the button rectangle grown by currentOffset on each side. Until onSizeChanged
	 * creates the rectangles, it does nothing.
	 */
	private void updateHaloRect() {
		if (buttonRect != null && haloRect != null) {
			haloRect.left = buttonRect.left - currentOffset;
			haloRect.top = buttonRect.top - currentOffset;
			haloRect.right = buttonRect.right + currentOffset;
			haloRect.bottom = buttonRect.bottom + currentOffset;
		}
	}

	private void initAttributes(Context __context, AttributeSet __attrs) {
		// A ViewGroup skips onDraw by default; this turns drawing on.
		setWillNotDraw(false);

		animHandler = new WeakMessageHandler(this);

		TypedArray a;
		a = __context.obtainStyledAttributes(__attrs, app.R.styleable.HaloButton);

		normalStrokeColor = a.getColor(app.R.styleable.HaloButton_haloNormalStrokeColor, DEFAULT_NORMAL_COLOR);
		normalFillColor = a.getColor(app.R.styleable.HaloButton_haloNormalFillColor, DEFAULT_HALO_COLOR);
		pressedStrokeColor = a.getColor(app.R.styleable.HaloButton_haloPressedStrokeColor, DEFAULT_PRESSED_TEXT_COLOR);
		pressedFillColor = a.getColor(app.R.styleable.HaloButton_haloPressedFillColor, DEFAULT_PRESSED_FILL_COLOR);

		disabledFillColor = a.getColor(app.R.styleable.HaloButton_haloDisabledFillColor, DEFAULT_DISABLED_FILL_COLOR);
		disabledStrokeColor = a.getColor(app.R.styleable.HaloButton_haloDisabledStrokeColor, DEFAULT_DISABLED_STROKE_COLOR);

		// The halo thickness defaults to the dp_8 dimension and also serves as the default padding
		// around the button.
		haloMinRadius = a.getDimension(app.R.styleable.HaloButton_haloMinRadius, getResources().getDimension(R.dimen.dp_8));

		circleRadius = a.getDimension(app.R.styleable.HaloButton_haloCircleRadius, -1);
		buttonWidth = a.getDimension(app.R.styleable.HaloButton_haloButtonWidth, -1);
		buttonHeight = a.getDimension(app.R.styleable.HaloButton_haloButtonHeight, -1);
		verticalPadding = a.getDimension(app.R.styleable.HaloButton_haloVerticalPadding, -1);
		horizontalPadding = a.getDimension(app.R.styleable.HaloButton_haloHorizontalPadding, -1);
		gravity = a.getInt(app.R.styleable.HaloButton_android_gravity, Gravity.CENTER);

		touchMode = a.getInt(app.R.styleable.HaloButton_haloTouchMode, TOUCH_MODE_NORMAL);

		// With no status attribute, the status follows the view's enabled state.
		status = a.getInt(app.R.styleable.HaloButton_haloStatus, isEnabled() ? STATUS_NORMAL : STATUS_DISABLED);

		animateOnTouch = a.getBoolean(app.R.styleable.HaloButton_haloAnimateOnTouch, false);
		repeatable = a.getBoolean(app.R.styleable.HaloButton_haloRepeatable, false);
		a.recycle();

		touchSlop = ViewConfiguration.get(__context). getScaledTouchSlop();

		// initialize variables
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.density;
		// This base alpha comes from the normal fill color; the frame alpha formula scales it, and
		// a reset restores it.
		alpha = Color.alpha(normalFillColor);
		// The default animation moves one pixel per frame.
		radiusStep = 1;

		fillPaint = new Paint();
		fillPaint.setDither(true);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint();
		strokePaint.setDither(true);
		strokePaint.setAntiAlias(true);
		// The stroke paint also fills. Because onDraw paints it after the halo, the button
		// rectangle covers the halo's inner part, leaving only the ring visible.
		strokePaint.setStyle(Paint.Style.FILL);

		// Colors and offset are applied for the initial status; the rectangles are not ready yet,
		// so only the paints take effect now.
		updatePaintByStatus();
	}
}
