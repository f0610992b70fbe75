/*
 * Draws a countdown ring as a translucent grey arc that shrinks while a timer runs. A
 * java.util.Timer fires every mTimerInterval ms on its own thread and posts a message to a
 * Handler. The Handler steps the progress on its looper thread and redraws through setMainProgress
 * and onDraw. startCartoom swaps mMaxProgress for a tick count and shows the view; stopCartoom
 * restores the saved maximum, hides the view and cancels the Timer. When the count passes its
 * maximum, the engine stops itself and calls the OnCircleTimerOver listener if one is set.
 */
package com.garleren.cameralibs.view.circleProgress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garleren.cameralibs.R;

import java.util.Timer;
import java.util.TimerTask;

public class CircleTimer extends View {

	// -----"圆"的参数-----
	private static final int DEFAULT_MAX_VALUE = 100;
	private static final int DEFAULT_INSIDE_VALUE = 0;
	private static final int DEFAULT_PAINT_COLOR = 0xffffcc00;
	private static final boolean DEFAULT_FILL_MODE = true;
	private static final int DEFAULT_PAINT_WIDTH = 10;

	/**
	 * 滚动引擎
	 */
	private CartoomEngine mCartoomEngine;

	/**
	 * Must run first in both constructors, because the XML constructor, onDraw, onSizeChanged and
	 * the start and stop calls all dereference mCircleAttribute and mCartoomEngine.
	 */
	private void defaultParam() {
		mCircleAttribute = new CircleAttribute();
		mCartoomEngine = new CartoomEngine();
		mSubCurProgress = mMainCurProgress = 0;
		mMaxProgress = DEFAULT_MAX_VALUE;
	}

	public interface OnCircleTimerOver {
		public void onProgressOver();
	}

	OnCircleTimerOver progressOver;

	/**
	 * 滚动引擎<br>
	 * 输出：控制setMainProgress<br>
	 */
	class CartoomEngine {
		private static final int TIMER_ID = 0x10;
		/**
		 * Built with no Looper argument, so it is bound to the looper of the thread that creates
		 * the view. Ticks from the Timer thread are handled there, and that is where
		 * setMainProgress and the listener run.
		 */
		public Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == TIMER_ID) {
					if (mBCartoom) {
						mCurFloatProcess++;
						setMainProgress((int) mCurFloatProcess);
						// check over
						if (mCurFloatProcess > mMaxProgress) {
							// With 3 s at 50 ms the maximum is 60, so the stop and the callback
							// come on tick 61, after progress has already been clamped to 60.
							stopCartoom();
							if (progressOver != null) {
								progressOver.onProgressOver();
							}
						}
					}
				}
			}
		};

		public boolean mBCartoom = false;
		public Timer mTimer;

		public float mSaveMax = 0;
		public float mTimerInterval = 50;// default 50ms interval;
		private long timeMil;

		public float mCurFloatProcess = 0;

		public CartoomEngine() {
		}

		class MyTimerTask extends TimerTask {

			@Override
			public void run() {
				Message msg = mHandler.obtainMessage(TIMER_ID);
				msg.sendToTarget();
			}
		};

		public MyTimerTask mTimerTask;

		public synchronized void startCartoom(float seconds) {
			// A duration of zero or less, or a call while a run is active, is ignored, so a second
			// start cannot stack a second Timer.
			if (seconds <= 0 || mBCartoom) {
				return;
			}
			mBCartoom = true;
			setCircleVisible(View.VISIBLE);
			setMainProgress(0);

			// The XML or default maximum is saved here and put back by stopCartoom. The new
			// maximum is the tick count: 1000 / 50 * 3 seconds gives 60.
			mSaveMax = mMaxProgress;
			mMaxProgress = 1000f / mTimerInterval * seconds;

			mCurFloatProcess = 0f;

			mTimerTask = new MyTimerTask();
			// A fresh Timer is made each start because a cancelled Timer cannot schedule again.
			// The first tick comes after one interval, then one per interval.
			mTimer = new Timer();
			mTimer.schedule(mTimerTask, (long) mTimerInterval,
					(long) mTimerInterval);
		}

		public synchronized void stopCartoom() {
			if (!mBCartoom) {
				return;
			}
			mBCartoom = false;

			// Restores the maximum saved by startCartoom, so values set outside a run are clamped
			// against it again.
			mMaxProgress = mSaveMax;

			setMainProgress(0);
			setCircleVisible(View.INVISIBLE);

			// The task and its Timer are cancelled, so no thread is left waiting; the next start
			// makes a new Timer.
			if (mTimerTask != null) {
				mTimerTask.cancel();
				mTimerTask = null;
				mTimer.cancel();
			}
		}
	}

	/**
	 * "圆"相关参数
	 *
	 */
	class CircleAttribute {
		public RectF mRoundOval = new RectF();
		/**
		 * 涂是否要全充满
		 */
		public boolean mBRoundPaintsFill = true;
		/**
		 * 内部画的偏移量
		 */
		public int mSidePaintInterval = 0;
		/**
		 * 圆圈宽度
		 */
		public int mPaintWidth = 0;
		/**
		 * param value of paint color
		 */
		public int mPaintColor = DEFAULT_PAINT_COLOR;
		/**
		 * initial degree of draw
		 */
		public int mDrawPos = -90;
		/*
		 * 画笔
		 */
		public Paint mMainPaints = new Paint();

		public CircleAttribute() {
			mMainPaints.setAntiAlias(true);
			mMainPaints.setStyle(Paint.Style.FILL);
			mMainPaints.setStrokeWidth(mPaintWidth);
			mMainPaints.setColor(mPaintColor);
		}

		/**
		 * Fits the drawing oval in the view, inset by half the stroke width; a nonzero
		 * mSidePaintInterval replaces the padding as the inset. Example: w = h = 200, width 10,
		 * interval 0 and no padding give 5, 5, 195, 195.
		 */
		public void autoFix(int w, int h) {
			if (mSidePaintInterval != 0) {
				mRoundOval.set(mSidePaintInterval + mPaintWidth / 2,
						mSidePaintInterval + mPaintWidth / 2, w - mPaintWidth
								/ 2 - mSidePaintInterval, h - mPaintWidth / 2
								- mSidePaintInterval);
			} else {
				int leftPad = getPaddingLeft();
				int rightPad = getPaddingRight();
				int topPad = getPaddingTop();
				int bottomPad = getPaddingBottom();
				mRoundOval.set(leftPad + mPaintWidth / 2, topPad + mPaintWidth
						/ 2, w - rightPad - mPaintWidth / 2, h - bottomPad
						- mPaintWidth / 2);
			}
		}

		/**
		 * 设置是否为填充模式。<br>
		 * 填充模式：不空心的圆模式。<br>
		 * 非填充模式：空心的圆圈模式。
		 */
		public void setFill(boolean param) {
			mBRoundPaintsFill = param;
			if (param) {
				mMainPaints.setStyle(Paint.Style.FILL);
			} else {
				mMainPaints.setStyle(Paint.Style.STROKE);
			}
		}

		/**
		 * setPaintColor
		 */
		public void setPaintColor(int param) {
			mMainPaints.setColor(param);
		}

		public void setPaintWidth(int param) {
			mMainPaints.setStrokeWidth(param);
		}
	}

	/**
	 * 圆参数
	 */
	private CircleAttribute mCircleAttribute;

	public CircleTimer(Context context) {
		super(context);
		defaultParam();
	}

	public CircleTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultParam();

		// get attribute set from xml
		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.CircleProgressBar);

		// get the max value
		mMaxProgress = typeArray.getInteger(
				R.styleable.CircleProgressBar_max, DEFAULT_MAX_VALUE);
		// get is fill mode
		boolean fillMode = typeArray.getBoolean(
				R.styleable.CircleProgressBar_fill, DEFAULT_FILL_MODE);
		int paintWidth = typeArray.getInt(
				R.styleable.CircleProgressBar_Paint_Width, DEFAULT_PAINT_WIDTH);
		mCircleAttribute.setFill(fillMode);
		// The stroke width matters only for the hollow ring, so it is set only when fill mode is
		// off; in fill mode the paint keeps width 0.
		if (fillMode == false) {
			mCircleAttribute.setPaintWidth(paintWidth);
		}
		// paint color,in #argb
		int paintColor = typeArray.getColor(
				R.styleable.CircleProgressBar_Paint_Color, DEFAULT_PAINT_COLOR);
		Log.i("", "paintColor = " + Integer.toHexString(paintColor));
		mCircleAttribute.setPaintColor(paintColor);

		mCircleAttribute.mSidePaintInterval = typeArray.getInt(
				R.styleable.CircleProgressBar_Inside_Interval,
				DEFAULT_INSIDE_VALUE);

		typeArray.recycle();
	}

	private float mMaxProgress;
	private float mMainCurProgress;
	private float mSubCurProgress;

	/**
	 * @return the mMainCurProgress
	 */
	public synchronized float getMainProgress() {
		return mMainCurProgress;
	}

	/**
	 * @return the mSubCurProgress
	 */
	public synchronized float getSubProgress() {
		return mSubCurProgress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

        Paint pnt = new Paint();
        pnt.setColor(Color.argb(128,128,128,128));

		// draw arc
		float arc = mMainCurProgress / mMaxProgress * 360f;

        RectF rect = new RectF();
        int pWidth = 8;
        // Takes the oval's right edge as a square's side and uses its diagonal plus 4. Example:
        // right 100 gives about 145.4 and v about 45.4, so the rect runs from about -30.7 to 122.7
        // and goes past the view's edges.
        float sqrt = (float) (Math.sqrt(mCircleAttribute.mRoundOval.right*mCircleAttribute.mRoundOval.right+mCircleAttribute.mRoundOval.right*mCircleAttribute.mRoundOval.right+0) + 4);//正方形对角线长度
        float v = sqrt - mCircleAttribute.mRoundOval.right;
        rect.set(-v/2-pWidth,-v/2-pWidth,sqrt-v/2,sqrt-v/2);
        // The elapsed part arc is skipped and the rest is drawn, so the ring shrinks. At 50 of
        // 100, arc is 180, so drawing starts at 90 degrees, where -90 is the top, and sweeps 180.
        canvas.drawArc(rect, arc + mCircleAttribute.mDrawPos, 360 - arc,
                mCircleAttribute.mBRoundPaintsFill, pnt);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Forces a square by using the larger of the two specs' sizes for both sides.
		widthMeasureSpec = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		heightMeasureSpec = widthMeasureSpec;

		// The plain sizes are passed and the modes are ignored, so an AT_MOST or UNSPECIFIED limit
		// does not shrink the view.
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Recomputed on each size change because onDraw reads mRoundOval.right.
		mCircleAttribute.autoFix(w, h);
	}

	/**
	 * 设置进度完成的回调
	 */
	public void setCircleTimerOver(OnCircleTimerOver f) {
		this.progressOver = f;
	}

	public void setCircleVisible(int visible) {
		setVisibility(visible);
	}

	/**
	 * Clamps into 0 to mMaxProgress. During a run the maximum is the tick count, so the value is
	 * in ticks.
	 */
	public synchronized void setMainProgress(int value) {
		mMainCurProgress = value;

		if (mMainCurProgress < 0) {
			mMainCurProgress = 0;
		}

		if (mMainCurProgress > mMaxProgress) {
			mMainCurProgress = mMaxProgress;
		}

		invalidate();
	}

	/**
	 * Stored and clamped the same way as the main progress, and read back through getSubProgress.
	 */
	public synchronized void setSubProgress(int mSubProgress) {
		this.mSubCurProgress = mSubProgress;

		if (mSubCurProgress < 0) {
			mSubCurProgress = 0;
		}

		if (mSubCurProgress > mMaxProgress) {
			mSubCurProgress = mMaxProgress;
		}

		invalidate();
	}

	/**
	 * 开启滚动
	 */
	public void startCartoom(float second) {
		mCartoomEngine.startCartoom(second);
	}

	/**
	 * 结束滚动
	 */
	public void stopCartoom() {
		mCartoomEngine.stopCartoom();
	}
}
