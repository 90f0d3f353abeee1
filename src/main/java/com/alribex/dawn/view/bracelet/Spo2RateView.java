/*
 * Draws a chart of average respiration rates over 42 ten-minute slots, placing each item by the
 * hour and minute of its time. The chart sits on two colour bands split at 26 per minute and shows
 * a smoothed curve with a gradient shade under it. onMeasure sizes the slots and the offscreen
 * bitmap that onDraw reads, and onDraw walks the items, breaking the curve wherever the next item
 * is an hour or more away. Holding a press on one slot for 500 ms, checked by a posted runnable,
 * turns on a tooltip for the item in that slot, which then follows horizontal moves. Moving to
 * another slot earlier, or lifting, hands the gesture back to the parent and hides the tooltip.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.Spo2StatisticsBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class Spo2RateView extends View {
	private final Context context;
	private Paint linePaint, valuePaint, shadowPaint, bgPaint, emptyPaint, thumbPaint, thumbBgPaint, pointPaint, titlePaint, textPaint;
	private int lineColor, emptyColor, thumbColor, thumbBgColor, titleColor, textColor, bgColor, bgColor1, bgColor2, shadowColor1, shadowColor2, pointBg1, pointBg2;
	/**
	 * Draws into mBitmap; both are rebuilt on every onMeasure, and onDraw relies on them existing.
	 */
	private Canvas mCanvas;
	private Bitmap mBitmap;

	private float width, height;
	private float topHeight, bottomTextHeight, leftTextWidth, touchPadding;
	private float thumbWidth, thumbHeight;
	private List<Spo2StatisticsBean> spo2s;
	private float itemWidth, itemHeight;
	/**
	 * Touched slot, 0 to 41, or -1 when no tooltip is wanted; touchIndex is the item found in that
	 * slot by the last draw.
	 */
	private int touchPos = -1;
	private int touchIndex = -1;
	/**
	 * flag turns true once a press has stayed on one slot for 500 ms; touchFlag is true from
	 * ACTION_DOWN until the gesture ends or leaves the slot early.
	 */
	private boolean flag, touchFlag;
	private MyRunnable runnable;
	private TouchListener listener;

	public Spo2RateView(Context context) {
		this(context, null);
	}

	public Spo2RateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Spo2RateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init(context, attrs);
	}

	/**
	 * Run by the delayed runnable: the tooltip is only armed if touchFlag survived the 500 ms,
	 * that is, the finger is still down on the slot it pressed.
	 */
	private void checkMove() {
		if (touchFlag) {
			flag = true;
			invalidate();
		}
	}

	/**
	 * Hides the tooltip only when no press is active, then always clears touchFlag; the callers
	 * here clear touchFlag first, so any shown tooltip is hidden.
	 */
	private void dismissBuoys() {
		if (!touchFlag && touchPos != -1) {
			touchPos = -1;
			invalidate();
		}
		touchFlag = false;
	}

	private void init(Context context, AttributeSet attrs) {
		// Attributes are read by position in the styleable array, so each index must match that
		// array's declared order; any attribute left unset falls back to white.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Spo2RateView);
		titleColor = typedArray.getColor(13, getResources().getColor(R.color.white));
		textColor = typedArray.getColor(8, getResources().getColor(R.color.white));
		emptyColor = typedArray.getColor(4, getResources().getColor(R.color.white));
		lineColor = typedArray.getColor(5, getResources().getColor(R.color.white));
		bgColor = typedArray.getColor(0, getResources().getColor(R.color.white));
		bgColor1 = typedArray.getColor(1, getResources().getColor(R.color.white));
		bgColor2 = typedArray.getColor(2, getResources().getColor(R.color.white));
		shadowColor1 = typedArray.getColor(6, getResources().getColor(R.color.white));
		shadowColor2 = typedArray.getColor(7, getResources().getColor(R.color.white));
		thumbColor = typedArray.getColor(9, getResources().getColor(R.color.white));
		thumbBgColor = typedArray.getColor(10, getResources().getColor(R.color.white));
		pointBg2 = typedArray.getColor(11, getResources().getColor(R.color.white));
		pointBg1 = typedArray.getColor(12, getResources().getColor(R.color.white));
		typedArray.recycle();

		touchPadding = DensityUtil.dip2px(context, 1.5f);
		leftTextWidth = DensityUtil.dip2px(context, 30);
		topHeight = DensityUtil.dip2px(context, 5);
		bottomTextHeight = DensityUtil.dip2px(context, 20);

		TypedValue typedValue = new TypedValue();
		// The tooltip box is 110 by 34 dp and occupies the strip above the plot, so the plot
		// starts at thumbHeight + topHeight.
		thumbWidth = DensityUtil.dip2px(context, 110);
		thumbHeight = DensityUtil.dip2px(context, 34);

		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(titleColor);
		titlePaint.setTextSize(DensityUtil.dip2px(context, 14.3f));

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setStyle(Paint.Style.FILL);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));

		valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));

		emptyPaint = new Paint();
		emptyPaint.setAntiAlias(true);
		emptyPaint.setColor(emptyColor);
		emptyPaint.setTextSize(DensityUtil.sp2px(context, 13f));

		thumbPaint = new Paint();
		thumbPaint.setAntiAlias(true);
		thumbPaint.setColor(thumbColor);
		thumbPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
		thumbPaint.setStyle(Paint.Style.FILL);

		thumbBgPaint = new Paint();
		thumbBgPaint.setAntiAlias(true);
		thumbBgPaint.setColor(thumbBgColor);
		thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
		thumbBgPaint.setStyle(Paint.Style.FILL);

		shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setStyle(Paint.Style.FILL);

		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);
		pointPaint.setStyle(Paint.Style.FILL);

		runnable = new MyRunnable(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Axis labels are right-aligned so they end 5.7 dp left of the plot, and the +4 dp roughly
		// centres each one on its grid line.
		float text50W = textPaint.measureText("50");
		float text26W = textPaint.measureText("26");
		float text0W = textPaint.measureText("0");

//纵轴代表次/
		canvas.drawText("50", leftTextWidth + touchPadding -text50W - DensityUtil.dip2px(context, 5.7f), thumbHeight + topHeight + DensityUtil.dip2px(context, 4), textPaint);
		// Value 26 sits 24 rows below the top because rows count down from 50, matching where
		// getPoint places 26.
		canvas.drawText("26", leftTextWidth + touchPadding - text26W - DensityUtil.dip2px(context, 5.7f), thumbHeight + topHeight + (24 * itemHeight) + DensityUtil.dip2px(context, 4), textPaint);
		canvas.drawText("0", leftTextWidth + touchPadding - text0W - DensityUtil.dip2px(context, 5.7f), (height - bottomTextHeight) + DensityUtil.dip2px(context, 4), textPaint);

//横轴的圆圈、文字/
		for (int i = 0; i < 8; i++) {
			if (i == 0) {
				canvas.drawCircle(leftTextWidth + touchPadding + DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
			} else if (i == 7) {
				canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
			} else {
				// Each hour is 6 slots, so for i = 3 the text is "03:00" centred at x =
				// leftTextWidth + touchPadding + 18 * itemWidth; i = 0 and i = 7 draw end dots
				// instead.
				String text = i + ":00";
				if(i < 10){
					text = "0" + text;
				}
				float textLength = textPaint.measureText(text);
				canvas.drawText(text, leftTextWidth + touchPadding + itemWidth * 6 * i - textLength / 2, height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8f), textPaint);
			}
		}
//底色-档/
		bgPaint.setStrokeWidth(width - leftTextWidth);
		bgPaint.setColor(bgColor1);
		canvas.drawLine(leftTextWidth + (width - leftTextWidth) / 2, thumbHeight, leftTextWidth + (width- leftTextWidth) / 2, topHeight + thumbHeight + (24 * itemHeight), bgPaint);
		bgPaint.setColor(bgColor2);
		canvas.drawLine(leftTextWidth + (width- leftTextWidth) / 2, thumbHeight + topHeight + (24 * itemHeight), leftTextWidth + (width- leftTextWidth) / 2, (height - bottomTextHeight) + DensityUtil.dip2px(context, 5), bgPaint);

//除曲线外底色区域/
		valuePaint.reset();
		valuePaint.setAntiAlias(true);
		valuePaint.setStrokeWidth(width- leftTextWidth);
		valuePaint.setStyle(Paint.Style.FILL);
		valuePaint.setColor(bgColor);
		mCanvas.drawLine(leftTextWidth + (width - leftTextWidth) / 2, thumbHeight, leftTextWidth + (width- leftTextWidth) / 2, height - bottomTextHeight + DensityUtil.dip2px(context, 5), valuePaint);

//图表轮廓线/
		valuePaint.reset();
		valuePaint.setAntiAlias(true);
		valuePaint.setPathEffect(new CornerPathEffect(20));
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
		// DST_OUT makes this stroke erase the layer's pixels under it instead of painting, so it
		// leaves a transparent curve-shaped cut through which the bands show.
		valuePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		valuePaint.setStrokeJoin(Paint.Join.ROUND);
		valuePaint.setStrokeCap(Paint.Cap.ROUND);
		// The bitmap goes into a layer over the bands, and the curve is cut into that layer, which
		// is put on screen at the end of this draw.
		int layer = canvas.saveLayer(null, null);
		canvas.drawBitmap(mBitmap, 0, 0, null);

//表示边界实线/
		canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight, width - touchPadding, topHeight + thumbHeight, linePaint);
		canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight + (24 * itemHeight), width - touchPadding, thumbHeight + topHeight + (24 * itemHeight), linePaint);
		canvas.drawLine(leftTextWidth + touchPadding, height - bottomTextHeight, width - touchPadding, height - bottomTextHeight, linePaint);
//阴影/
		shadowPaint.setShader(new LinearGradient(0, thumbHeight + topHeight, 0, height - bottomTextHeight, shadowColor1, shadowColor2, Shader.TileMode.CLAMP));
		// The title shares the top strip with the tooltip, so it is drawn only when no slot is
		// touched.
		if (touchPos == -1) {
			canvas.drawText(getContext().getString(R.string.app_spo2_respiratory_rate), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 17), titlePaint);
		}

		if (spo2s != null && spo2s.size() > 0) {
			int len = spo2s.size();
			// At most 42 items are drawn, one per slot.
			if (len > 42) {
				len = 42;
			}
			touchIndex = -1;
			int startPos = -1;
			int startIndex = -1;
			int endPos = -1;
			boolean firstGet = true;
			int index;

			Path path = new Path();
			Path shadowPath = new Path();
			Spo2StatisticsBean item;
			Date date = new Date();
			float x0 = Float.NaN, y0 = Float.NaN, xt0, yt0 = Float.NaN, x1 = Float.NaN, x2;
			float y1 = Float.NaN, y2;
			float v, vt, v1, v2, v3, v4;
			Point p;
			Point pt;
			for (int i = 0; i < len; i++) {
				item = spo2s.get(i);
				date.setTime(item.getTime());
				// Slot from midnight in ten-minute steps, for example 01:25 gives 1 * 6 + 25 / 10
				// = 8.
				endPos = date.getHours() * 6 + (date.getMinutes() / 10);
				if (endPos == touchPos) {
					// touchIndex is cleared before the loop, so it stays -1 when no item lies in
					// the touched slot.
					touchIndex = i;
				}

				p = getPoint(item.getAvgRespirationRate(), endPos);
				x2 = p.x;
				y2 = p.y;

				if (startPos == -1) {
					startPos = endPos;
					startIndex = i;
				}

				// After a segment reset these refill from items i - 1 and i - 2 when they exist,
				// so the next curve's first tangent uses the points before the gap.
				if (Float.isNaN(x1)) {
					x1 = x2;
					y1 = y2;
					if (i > 0) {
						item = spo2s.get(i - 1);
						date.setTime(item.getTime());
						pt = getPoint(item.getAvgRespirationRate(), date.getHours() * 6 + (date.getMinutes() / 10));
						x1 = pt.x;
						y1 = pt.y;
					}
				}

				if (Float.isNaN(x0)) {
					x0 = x1;
					y0 = y1;
					if (i > 1) {
						item = spo2s.get(i - 2);
						date.setTime(item.getTime());
						pt = getPoint(item.getAvgRespirationRate(), date.getHours() * 6 + (date.getMinutes() / 10));
						x0 = pt.x;
						y0 = pt.y;
					}
				}

				// Looks ahead to the next item for the end tangent; the last item uses itself, so
				// index equals endPos and the gap test below cannot fire on it.
				if (i < len - 1) {
					item = spo2s.get(i + 1);
					date.setTime(item.getTime());
					index = date.getHours() * 6 + (date.getMinutes() / 10);
					pt = getPoint(item.getAvgRespirationRate(), index);
					xt0 = pt.x;
					yt0 = pt.y;
				} else {
					xt0 = x2;
					yt0 = y2;
					index = endPos;
				}

				// A segment's first point starts a new subpath; the shade path runs 1 dp lower so
				// it stays just under the curve stroke.
				if (firstGet) {
					firstGet = false;
					path.moveTo(x2, y2);
					shadowPath.moveTo(x2, y2 + DensityUtil.dip2px(context, 1));
				} else {
					// Control points follow Catmull-Rom with a 0.2 factor: c1 = P1 + 0.2(P2 - P0),
					// c2 = P2 - 0.2(Pnext - P1). Differences are capped from above only, at 2
					// slots across and 5 rows down; with itemWidth 10 and x0, x1, x2 = 0, 10, 20,
					// v1 = 20 stays at the cap and c1.x = 14.
					v1 = x2 - x0;
					v2 = y2 - y0;
					v3 = xt0 - x1;
					v4 = yt0 - y1;
					v = itemWidth * 2;
					if (v1 > v) {
						v1 = v;
					}
					if (v3 > v) {
						v3 = v;
					}
					v = itemHeight * 5;
					if (v2 > v) {
						v2 = v;
					}
					if (v4 > v) {
						v4 = v;
					}
					vt = x1 + v1 * 0.2f;
					v = y1 + v2 * 0.2f;
					v1 = x2 - v3 * 0.2f;
					v2 = y2 - v4 * 0.2f;
					path.cubicTo(vt, v, v1, v2, x2, y2);
					shadowPath.cubicTo(vt, v + DensityUtil.dip2px(context, 1), v1, v2 + DensityUtil.dip2px(context, 1), x2, y2 + DensityUtil.dip2px(context, 1));
				}

				// 相邻两点间隔超过1小时则结束当前曲线段
				if (index - endPos >= 6) {
					if (!(startPos == -1 || endPos == -1 || startIndex == -1)) {
						// A segment holding one slot has no area to shade, so a 1 dp dot marks it.
						if (startPos == endPos) {
							Point point = getPoint(spo2s.get(startIndex).getAvgRespirationRate(), startPos);
							canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1), bgPaint);
						} else {
							// shadowPath follows the curve 1dp lower. It is then closed down to the
							// baseline and back to the segment start to form the shaded area.
							shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * endPos, height - bottomTextHeight);
							shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startPos, height - bottomTextHeight);
							v = spo2s.get(startIndex).getAvgRespirationRate();
							if (v > 50) {
								v = 50;
							} else if (v < 0) {
								v = 0;
							}
							shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startPos, topHeight + thumbHeight + (50 - v) * itemHeight + DensityUtil.dip2px(context, 1));
							shadowPath.close();
							canvas.drawPath(shadowPath, shadowPaint);
						}
					}
					// Only the shade path is cleared; path keeps every segment as separate
					// subpaths and is stroked once after the loop.
					shadowPath.reset();
					startPos = -1; //设置从新计算
					startIndex = -1;
					endPos = -1;
					firstGet = true;
					x0 = y0 = x1 = y1 = Float.NaN;
				} else {
					x0 = x1;
					y0 = y1;
					x1 = x2;
					y1 = y2;
				}
			}

			// Because the last item never breaks a segment, this is reached whenever there is
			// data, closing the final shade and stroking the whole curve.
			if (!firstGet) {
				if (!(startPos == -1 || endPos == -1 || startIndex == -1)) {
					if (startPos == endPos) {
						Point point = getPoint(spo2s.get(startIndex).getAvgRespirationRate(), startPos);
						canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1), bgPaint);
					} else {
						shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * endPos, height - bottomTextHeight);
						shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startPos, height - bottomTextHeight);
						v = spo2s.get(startIndex).getAvgRespirationRate();
						if (v > 50) {
							v = 50;
						} else if (v < 0) {
							v = 0;
						}
						shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startPos, topHeight + thumbHeight + (50 - v) * itemHeight + DensityUtil.dip2px(context, 1));
						shadowPath.close();
						canvas.drawPath(shadowPath, shadowPaint);
					}
				}
				canvas.drawPath(path, valuePaint);//数值曲线
			}

			if (touchPos >= 0 && touchPos < 42) {
				// touchIndex is only set for an item whose slot equals touchPos, so pos recomputed
				// below equals touchPos.
				if (touchIndex >= 0 && touchIndex < spo2s.size()) {
					Spo2StatisticsBean bloodOxygenData = spo2s.get(touchIndex);
					date.setTime(bloodOxygenData.getTime());
					int pos = date.getHours() * 6 + (date.getMinutes() / 10);
					thumbBgPaint.setStyle(Paint.Style.FILL);
					canvas.drawLine(leftTextWidth + touchPadding + itemWidth * pos, thumbHeight, leftTextWidth + touchPadding + itemWidth * pos, height - bottomTextHeight, thumbBgPaint);
					p = getPoint(bloodOxygenData.getAvgRespirationRate(), pos);
					pointPaint.setColor(pointBg1);
					canvas.drawCircle(p.x, p.y, DensityUtil.dip2px(context, 3), pointPaint);
					pointPaint.setColor(pointBg2);
					canvas.drawCircle(p.x, p.y, DensityUtil.dip2px(context, 1.5f), pointPaint);
					// Keeps the 110 dp box inside the plot; at slot 0 the centre moves right to
					// leftTextWidth + touchPadding + 55 dp.
					float cx = leftTextWidth + touchPadding + pos * itemWidth;
					if (cx < leftTextWidth + touchPadding + thumbWidth / 2) {
						cx = leftTextWidth + touchPadding + thumbWidth / 2;
					} else if (cx > width - touchPadding - thumbWidth / 2) {
						cx = width - touchPadding - thumbWidth / 2;
					}
					RectF rect = new RectF(cx - thumbWidth / 2, 0, cx + thumbWidth / 2, thumbHeight);
					thumbBgPaint.setStyle(Paint.Style.FILL);
					canvas.drawRoundRect(rect, DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), thumbBgPaint);
					canvas.drawLine(cx - thumbWidth / 2 + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 10), cx - thumbWidth / 2 + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 24), thumbPaint);
					canvas.drawLine(cx - thumbWidth / 2 + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 13), cx - thumbWidth / 2 + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 21), thumbPaint);
					thumbPaint.setTextSize(DensityUtil.sp2px(context, 9.6f));
					long time = spo2s.get(touchIndex).getTime();
					String startTimeStr = DateUtil.formatHm(time);
					// The box shows the ten-minute span the item covers, from its own time to
					// 600000 ms later.
					time += 600000; // 加10min
					String endTimeStr = DateUtil.formatHm(time);
					canvas.drawText(startTimeStr, cx - thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), thumbPaint);
					canvas.drawText(endTimeStr, cx - thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 28), thumbPaint);
					thumbPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
					String string = "" + bloodOxygenData.getAvgRespirationRate();
					// This local hides the view's width field for the rest of the block; it places
					// the unit text just after the value.
					float width = thumbPaint.measureText(string);
					canvas.drawText(string, cx - thumbWidth / 2 + DensityUtil.dip2px(context, 55.3f), DensityUtil.dip2px(context, 23), thumbPaint);
					thumbPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
					string = "次/分";
					canvas.drawText(string, cx - thumbWidth / 2 + width + DensityUtil.dip2px(context, 57.3f), DensityUtil.dip2px(context, 22), thumbPaint);
				}
			}
			// Reports on every draw that has data, passing -1 when nothing is touched or the
			// touched slot has no item.
			if (listener != null) {
				listener.onTouch(touchIndex);
			}
		} else {
			float length;
			String text = this.context.getResources().getString(R.string.empty_no_data);
			length = emptyPaint.measureText(text);
			// Centres the message across the view and vertically within the plot, 7 dp low to
			// account for the text baseline.
			canvas.drawText(text, width / 2 - length / 2, topHeight + thumbHeight + (height - topHeight - thumbHeight - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);
		}
		// Composites the layer onto the bands, which then show through the cut-out curve; skipping
		// this would leave the save unbalanced.
		canvas.restoreToCount(layer);
	}

	/**
	 * Maps a value to its slot column and its row from the top, where 50 sits on the top line and
	 * 0 on the baseline, with values outside that range held at the edges. For example, with
	 * itemHeight 4 a value of 26 lands 96 px below the top; coordinates are cut to whole pixels.
	 */
	private Point getPoint(int value, int pos) {
		Point point = new Point();
		point.x = (int) (leftTextWidth + touchPadding + pos * itemWidth);
		if (value < 0) {
			point.y = (int) (height - bottomTextHeight);
		} else if (value > 50) {
			point.y = (int) (topHeight + thumbHeight);
		} else {
			point.y = (int) (topHeight + thumbHeight + (50 - value) * itemHeight);//50次/分最大的范围
		}
		return point;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the spec sizes as given, whatever the measure mode.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension((int) width, (int) height);
		//1个点代10分钟/
		itemWidth = (width - leftTextWidth - touchPadding * 2) / 41;
		itemHeight = (height - topHeight - thumbHeight - bottomTextHeight) / 50;//50次/分最大的范围
		// A fresh full-size bitmap is made on each measure pass, so the layer always matches the
		// view size.
		mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchFlag = true;
			// For example, a touch 25 slots' width past the plot's left edge gives 25, and touches
			// outside the plot clamp to 0 or 41.
			index = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
			if (index < 0) {
				index = 0;
			} else if (index > 41) {
				index = 41;
			}
			if (touchPos != index) {
				touchPos = index;
				// The delayed check turns the press into a tooltip only if it is still held after
				// 500 ms.
				this.postDelayed(runnable, 500);
			}
			super.onTouchEvent(event);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			index = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
			if (index < 0) {
				index = 0;
			} else if (index > 41) {
				index = 41;
			}
			// Once armed, the tooltip follows the finger and the parent is kept from stealing the
			// gesture; before that, leaving the slot gives the gesture back and cancels the
			// pending press.
			if (index != touchPos) {
				if (flag) {
					getParent().requestDisallowInterceptTouchEvent(true);
					touchPos = index;
					invalidate();
					return true;
				}
				getParent().requestDisallowInterceptTouchEvent(false);
				flag = false;
				touchFlag = false;
				dismissBuoys();
				return super.onTouchEvent(event);
			} else {
				if (flag) {
					getParent().requestDisallowInterceptTouchEvent(true);
					return true;
				}
				return super.onTouchEvent(event);
			}
		} else {
			// Up, cancel and other actions drop the pending check, return control to the parent
			// and hide the tooltip.
			removeCallbacks(runnable);
			getParent().requestDisallowInterceptTouchEvent(false);
			flag = false;
			touchFlag = false;
			dismissBuoys();
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Holds the view through a weak reference and is a static class, so a posted instance does not
	 * keep the view reachable.
	 */
	private static class MyRunnable implements Runnable {
		private final WeakReference<Spo2RateView> reference;

		MyRunnable(Spo2RateView v) {
			this.reference = new WeakReference<>(v);
		}

		@Override
		public void run() {
			final Spo2RateView spo2RateView = reference.get();
			if (spo2RateView != null) {
				spo2RateView.checkMove();
			}
		}
	}

	/**
	 * The list is stored as passed, not copied, and read again on every draw, so later changes to
	 * it show on the next redraw.
	 */
	public void setData(List<Spo2StatisticsBean> spo2s) {
		this.spo2s = spo2s;
		invalidate();
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
		titlePaint.setColor(titleColor);
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		textPaint.setColor(textColor);
		invalidate();
	}

	public void setEmptyColor(int emptyColor) {
		this.emptyColor = emptyColor;
		emptyPaint.setColor(emptyColor);
		invalidate();
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
		linePaint.setColor(lineColor);
		invalidate();
	}

	/**
	 * Colours without a dedicated paint are only stored here; onDraw reads them each time it
	 * draws.
	 */
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		invalidate();
	}

	public void setBgColor1(int bgColor1) {
		this.bgColor1 = bgColor1;
		invalidate();
	}

	public void setBgColor2(int bgColor2) {
		this.bgColor2 = bgColor2;
		invalidate();
	}

	public void setShadowColor1(int shadowColor1) {
		this.shadowColor1 = shadowColor1;
		invalidate();
	}

	public void setShadowColor2(int shadowColor2) {
		this.shadowColor2 = shadowColor2;
		invalidate();
	}

	public void setThumbColor(int thumbColor) {
		this.thumbColor = thumbColor;
		thumbPaint.setColor(thumbColor);
		invalidate();
	}

	public void setThumbBgColor(int thumbBgColor) {
		this.thumbBgColor = thumbBgColor;
		thumbBgPaint.setColor(thumbBgColor);
		invalidate();
	}

	public void setPointBg2(int pointBg2) {
		this.pointBg2 = pointBg2;
		invalidate();
	}

	public void setPointBg1(int pointBg1) {
		this.pointBg1 = pointBg1;
		invalidate();
	}

	/**
	 * Cancels any pending hold check and drops the listener, for when the view is no longer used.
	 */
	public void release() {
		if (runnable != null) {
			this.removeCallbacks(runnable);
		}
		listener = null;
	}

	/**
	 * Receives the index of the touched item, or -1, after each draw that has data.
	 */
	public interface TouchListener {
		void onTouch(int index);
	}
}
