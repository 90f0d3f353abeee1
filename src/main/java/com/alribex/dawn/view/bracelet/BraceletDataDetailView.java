/*
 * Draws a smoothed line chart of per-index values from a list of StepCountBean, choosing distance,
 * calorie or step sums according to the unit text, and overlays a tappable marker box for one
 * index. setData stores the list, unit and the value mapped to the plot top; onMeasure fixes the
 * size and margins; onDraw then derives per-index pixel spacing and builds both the stroked curve
 * and a gradient-filled area from the same Bezier segments. Touch handling picks the index under
 * the finger, and a delayed MyRunnable turns a held press into a drag mode that moves the marker
 * until release.
 */
package com.alribex.dawn.view.bracelet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class BraceletDataDetailView extends View {
  /**
   * thumb is the value drawn at the top of the plot area; a value of 0 lands on the bottom edge,
   * and values above thumb go above the top margin.
   */
  private float width, height, thumb = 20000f;
  private float leftPadding, rightPadding;
  /**
   * itemWidth is pixels between consecutive indices and itemHeight is pixels per unit of value, so
   * itemHeight * thumb always equals the plot height.
   */
  private float itemWidth, itemHeight;

  private String unit;

  private int textColor;
  private int labelColor;
  private int lineColor;
  private int pathColor;
  private int beginColor;
  private int endColor;
  private int emptyColor;
  private int outColor;
  private int inColor;
  private int thumbColor;
  private int thumbBgColor;

  private Paint bgPaint;
  private Paint pointPaint;
  private Paint pointPaint2;
  private Paint linePaint;
  private Paint pathPaint;
  private Paint thumbPaint;
  private Paint textPaint;
  private Paint emptyPaint;
  private Paint buoysBgPaint;
  private Paint buoysTextPaint;

  /**
   * Reserved margins above and below the plot area, set in onMeasure; the marker box is drawn
   * inside the top one.
   */
  private float topThumbHeight;
  private float bottomThumbHeight;

  private List<StepCountBean> scbs;

  private MyRunnable runnable;
  private TouchListener listener;
  /**
   * flag is drag mode, set only when a press is still down after the 500 ms delay; touchFlag is
   * true from ACTION_DOWN until the finger lifts or a move cancels the press.
   */
  private boolean flag;
  private boolean touchFlag;

  /**
   * Index of the point whose marker is shown; -1 means no marker and also brings back the unit
   * label.
   */
  private int buoysIndex = -1;
  private float buoysHeight;
  private float buoysWidth;

  public BraceletDataDetailView(Context context) {
    super(context);
    this.context = context;
    init(context, null);
  }

  public BraceletDataDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init(context, attrs);
  }

  public BraceletDataDetailView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init(context, attrs);
  }

  /**
   * Runs from MyRunnable after the delay: if the finger is still down, drag mode starts and the
   * redraw first shows the marker that ACTION_DOWN selected, since ACTION_DOWN does not
   * invalidate.
   */
  private void checkMove() {
    if (touchFlag) {
      flag = true;
      invalidate();
    }
  }

  /**
   * Clears the marker only when no press is active, then always resets touchFlag; each caller in
   * onTouchEvent clears touchFlag first, so in practice these calls always hide the marker.
   */
  private void dismissBuoys() {
    if (!touchFlag && buoysIndex != -1) {
      buoysIndex = -1;
      invalidate();
    }
    touchFlag = false;
  }

  /**
   * Maps a value and index to pixels, truncating to int. Example: height 300, margins 40 and 30,
   * thumb 20000 gives itemHeight 0.0115, so value 10000 lands at y = 40 + 10000 * 0.0115 = 155.
   */
  private Point getPoint(float value, int index) {
    Point point = new Point();
    point.y = (int) (topThumbHeight + (thumb - value) * itemHeight);
    point.x = (int) (leftPadding + index * itemWidth);
    return point;
  }

  private void init(Context context, AttributeSet attrs) {
    // Colours are read by position from the StepWeekView styleable, and each one falls back to
    // R.color.white when unset; the array is recycled once all reads are done.
    TypedArray array = context.obtainStyledAttributes(attrs,
            R.styleable.StepWeekView);
    textColor = array.getColor(8, getResources().getColor(R.color.white));
    labelColor = array.getColor(3, getResources().getColor(R.color.white));
    emptyColor = array.getColor(1, getResources().getColor(R.color.white));
    lineColor = array.getColor(4, getResources().getColor(R.color.white));
    thumbColor = array.getColor(9, getResources().getColor(R.color.white));
    thumbBgColor = array.getColor(10, getResources().getColor(R.color.white));
    pathColor = array.getColor(5, getResources().getColor(R.color.white));
    beginColor = array.getColor(0, getResources().getColor(R.color.white));
    endColor = array.getColor(2, getResources().getColor(R.color.white));
    outColor = array.getColor(7, getResources().getColor(R.color.white));
    inColor = array.getColor(6, getResources().getColor(R.color.white));
    array.recycle();

    thumbPaint = new Paint();
    thumbPaint.setAntiAlias(true);
    thumbPaint.setTextSize(DensityUtil.sp2px(context, 11.5f));
    thumbPaint.setColor(labelColor);

    linePaint = new Paint();
    linePaint.setAntiAlias(true);
    linePaint.setColor(lineColor);
    linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

    pathPaint = new Paint();
    pathPaint.setAntiAlias(true);
    pathPaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setColor(pathColor);

    bgPaint = new Paint();
    bgPaint.setAntiAlias(true);
    bgPaint.setStyle(Paint.Style.FILL);

    pointPaint = new Paint();
    pointPaint.setAntiAlias(true);
    pointPaint.setStyle(Paint.Style.FILL);
    pointPaint.setColor(outColor);

    pointPaint2 = new Paint();
    pointPaint2.setAntiAlias(true);
    pointPaint2.setStyle(Paint.Style.FILL);
    pointPaint2.setColor(inColor);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
    textPaint.setColor(textColor);

    emptyPaint = new Paint();
    emptyPaint.setAntiAlias(true);
    emptyPaint.setColor(emptyColor);
    emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

    buoysBgPaint = new Paint();
    buoysBgPaint.setAntiAlias(true);
    buoysBgPaint.setStyle(Paint.Style.FILL);
    buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
    buoysBgPaint.setColor(thumbBgColor);

    // Marker box size in pixels; the box is centred over the chosen point and clamped inside the
    // paddings in onDraw.
    buoysWidth = DensityUtil.dip2px(context, 150f);
    buoysHeight = DensityUtil.dip2px(context, 34f);
    buoysTextPaint = new Paint();
    buoysTextPaint.setAntiAlias(true);
    buoysTextPaint.setColor(thumbColor);
    // Created once and reused for every press, so removeCallbacks can always find the pending
    // instance.
    runnable = new MyRunnable(this);
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Recomputed on each draw from the current height and thumb.
    itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;

    // Recomputed on each draw whenever there are at least two points. With a single point every x
    // equals leftPadding.
    if (scbs != null && scbs.size() > 1) {
      itemWidth = (width - leftPadding - rightPadding) / (scbs.size() - 1);
    }
    // The unit text sits in the top-right corner only while no marker is shown, because the marker
    // box occupies the same strip.
    if (buoysIndex == -1) {
      canvas.drawText("" + unit, width - thumbPaint.measureText("" + unit) - 18,
              DensityUtil.dip2px(context, 18), thumbPaint);
    }

    if (scbs != null && scbs.size() > 0) {
      int size = scbs.size();
      float x = Float.NaN;
      float y = Float.NaN;
      float preX = Float.NaN;
      float preY = Float.NaN;
      float prePreX = Float.NaN;
      float prePreY = Float.NaN;
      Path path = new Path();
      Path bgPath = new Path();
      Point start;
      // One pass builds the curve: each point after the first is joined to the previous one by a
      // cubic segment, and the same segment goes into both the stroke path and the fill path.
      for (int i = 0; i < size; i++) {
        float value;
        // 公里 plots getDistanceSum, 千卡 plots getCalcSum, and any other unit plots getStepSum; the
        // same three-way choice recurs for every neighbour lookup below.
        if (unit.equals("公里")) {
          value = scbs.get(i).getDistanceSum();
        } else if (unit.equals("千卡")) {
          value = scbs.get(i).getCalcSum();
        } else {
          value = scbs.get(i).getStepSum();
        }
        start = getPoint(value, i);
        x = start.x;
        y = start.y;

        // The NaN checks only matter on the first pass; after that the shift at the end of the
        // loop keeps preX and prePreX filled. At i = 0 both fall back to the current point, since
        // there is no earlier one.
        if (Float.isNaN(preX))
          if (i > 0) {
            if (unit.equals("公里")) {
              preX = getPoint(scbs.get(i - 1).getDistanceSum(), i - 1).x;
              preY = getPoint(scbs.get(i - 1).getDistanceSum(), i - 1).y;
            } else if (unit.equals("千卡")) {
              preX = getPoint(scbs.get(i - 1).getCalcSum(), i - 1).x;
              preY = getPoint(scbs.get(i - 1).getCalcSum(), i - 1).y;
            } else {
              preX = getPoint(scbs.get(i - 1).getStepSum(), i - 1).x;
              preY = getPoint(scbs.get(i - 1).getStepSum(), i - 1).y;
            }

          } else {
            preX = x;
            preY = y;
          }
        if (Float.isNaN(prePreX))
          if (i > 1) {
            if (unit.equals("公里")) {
              prePreX = getPoint(scbs.get(i - 2).getDistanceSum(), i - 2).x;
              prePreY = getPoint(scbs.get(i - 2).getDistanceSum(), i - 2).y;
            } else if (unit.equals("千卡")) {
              prePreX = getPoint(scbs.get(i - 2).getCalcSum(), i - 2).x;
              prePreY = getPoint(scbs.get(i - 2).getCalcSum(), i - 2).y;
            } else {
              prePreX = getPoint(scbs.get(i - 2).getStepSum(), i - 2).x;
              prePreY = getPoint(scbs.get(i - 2).getStepSum(), i - 2).y;
            }
          } else {
            prePreX = preX;
            prePreY = preY;
          }

        // The next point is looked up only for a non-zero value that is not last; otherwise next
        // equals the current point, so the second control point is taken only from the previous
        // point.
        float nextX = x;
        float nextY = y;
        if (value != 0 && i < scbs.size() - 1) {
          if (unit.equals("公里")) {
            nextX = getPoint(scbs.get(i + 1).getDistanceSum(), i + 1).x;
            nextY = getPoint(scbs.get(i + 1).getDistanceSum(), i + 1).y;
          } else if (unit.equals("千卡")) {
            nextX = getPoint(scbs.get(i + 1).getCalcSum(), i + 1).x;
            nextY = getPoint(scbs.get(i + 1).getCalcSum(), i + 1).y;
          } else {
            nextX = getPoint(scbs.get(i + 1).getStepSum(), i + 1).x;
            nextY = getPoint(scbs.get(i + 1).getStepSum(), i + 1).y;
          }
        }
        // Only the first point starts the subpath; every later point is reached by cubicTo from
        // the previous endpoint.
        if (i == 0) {
          path.moveTo(x, y);
          bgPath.moveTo(x, y);
        } else {
          // Bezier control points derived from the neighbouring points, with clamped slopes
          float preDx = x - prePreX;
          float preDy = y - prePreY;
          float nextDx = nextX - preX;
          float nextDy = nextY - preY;
          // Only positive deltas are capped, at two steps horizontally and at 5% of plot height
          // vertically (thumb * itemHeight is the plot height, e.g. 230 px gives 11.5 px).
          if (preDx > itemWidth * 2)
            preDx = itemWidth * 2;
          if (nextDx > itemWidth * 2)
            nextDx = itemWidth * 2;
          if (preDy > thumb * 0.05f * itemHeight)
            preDy = thumb * 0.05f * itemHeight;
          if (nextDy > thumb * 0.05f * itemHeight)
            nextDy = thumb * 0.05f * itemHeight;
          // Example with itemWidth 50 and x at 0, 50, 100: at i = 1 prePreX = preX = 0, so
          // controlX1 = 0 + 50 * 0.2 = 10 and controlX2 = 50 - 100 * 0.2 = 30.
          float controlX1 = preX + preDx * 0.2f;
          float controlY1 = preY + preDy * 0.2f;
          float controlX2 = x - nextDx * 0.2f;
          float controlY2 = y - nextDy * 0.2f;
          path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y);
          bgPath.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y);
        }
        // Shift the history window before the next point so that prePre and pre refer to the two
        // points before it.
        prePreX = preX;
        prePreY = preY;
        preX = x;
        preY = y;
      }

      // The fill path runs from the last point down to the bottom edge, across to the left edge,
      // and back up, so the gradient fills the area under the curve.
      bgPath.lineTo(leftPadding + (size - 1) * itemWidth, height);
      bgPath.lineTo(leftPadding, height);

      if (unit.equals("公里")) {
        bgPath.lineTo(leftPadding, scbs.get(0).getDistanceSum()
                * itemHeight + DensityUtil.dip2px(context, 1));
      } else if (unit.equals("千卡")) {
        bgPath.lineTo(leftPadding, scbs.get(0).getCalcSum()
                * itemHeight + DensityUtil.dip2px(context, 1));
      } else {
        bgPath.lineTo(leftPadding, scbs.get(0).getStepSum()
                * itemHeight + DensityUtil.dip2px(context, 1));
      }

      // The gradient is rebuilt on every draw from beginColor and endColor, which is why
      // setEndColor needs no paint update; beyond the plot area it clamps to the end colours.
      bgPaint.setShader(new LinearGradient(0, topThumbHeight, 0, height
              - bottomThumbHeight, beginColor, endColor, Shader.TileMode.CLAMP));
      canvas.drawPath(bgPath, bgPaint);
      canvas.drawPath(path, pathPaint);

      // Second pass over the points draws the marker for buoysIndex.
      for (int i = 0; i < size; i++) {
        StepCountBean item = scbs.get(i);
        // Only points whose getSecond is at or below endTime, as converted by
        // DateUtils.secondToMinutes, can show a marker; endTime comes from the MoveMentEntity
        // overload of setData.
        if (item.getSecond() <= DateUtils.secondToMinutes(endTime)) {
          if (i == buoysIndex) {
            float plotted;
            if (unit.equals("公里")) {
              plotted = item.getDistanceSum();
            } else if (unit.equals("千卡")) {
              plotted = item.getCalcSum();
            } else {
              plotted = item.getStepSum();
            }
            // Upper guide runs from the bottom of the marker box to 4 dp above the point, leaving
            // a gap around it.
            canvas.drawLine(leftPadding + i * itemWidth, buoysHeight, leftPadding
                            + i * itemWidth,
                    topThumbHeight + (thumb - plotted) * itemHeight - DensityUtil.dip2px(context, 4), buoysBgPaint);

            // The lower guide is skipped for a zero plotted value, and when the point lies within 4dp
            // of the plot bottom.
            if (plotted != 0 &&
                    topThumbHeight + (thumb - plotted)
                            * itemHeight + DensityUtil.dip2px(context, 4) < height - bottomThumbHeight) {
              canvas.drawLine(leftPadding + i * itemWidth,
                      topThumbHeight + (thumb - plotted)
                              * itemHeight + DensityUtil.dip2px(context, 4), leftPadding + i * itemWidth,
                      height - bottomThumbHeight, buoysBgPaint);
            }

            // Centres the box over the point but keeps it inside the paddings. Example:
            // leftPadding 4 and buoysWidth 150 give a minimum centre of 79, so a point at x 20
            // still has its box centred at 79.
            float startX = leftPadding + i * itemWidth;
            if (startX < leftPadding + buoysWidth / 2) {
              startX = leftPadding + buoysWidth / 2;
            } else if (startX > width - rightPadding - buoysWidth / 2) {
              startX = width - rightPadding - buoysWidth / 2;
            }

            canvas.drawRoundRect(new RectF(startX - buoysWidth / 2, DensityUtil.dip2px(context, 1),
                    startX + buoysWidth / 2, buoysHeight),
                    DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), buoysBgPaint);

            // The box reads the 1-based index, then 分钟, then a separator placed 68.3 dp from the
            // box's left edge.
            String time = i + 1 + "";
            String timeTemp = "第" + time;
            buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 12));
            float timeWidth = buoysTextPaint.measureText(timeTemp);
            canvas.drawText(timeTemp, startX - buoysWidth / 2
                            + DensityUtil.dip2px(context, 9.7f),
                    DensityUtil.dip2px(context, 25), buoysTextPaint);

            buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 12));
            canvas.drawText("分钟", startX - buoysWidth / 2 + timeWidth
                            + DensityUtil.dip2px(context, 11.7f),
                    DensityUtil.dip2px(context, 25), buoysTextPaint);

            canvas.drawText("|", startX - buoysWidth / 2
                            + DensityUtil.dip2px(context, 68.3f),
                    DensityUtil.dip2px(context, 25), buoysTextPaint);
            String stepTemp;
            String distanceTemp;
            // Units 步/分 and 厘米/步 show getStepSum with suffix 厘米 or 步; 公里 shows getDistanceSum; any
            // other unit shows getCalcSum. Each suffix sits just after the measured width of its
            // value.
            if (unit.equals("步/分") || unit.equals("厘米/步")) {
              stepTemp = item.getStepSum() + "";
              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
              float stepWidth = buoysTextPaint.measureText(stepTemp);
              canvas.drawText(stepTemp, startX - buoysWidth / 2
                              + DensityUtil.dip2px(context, 80.3f),
                      DensityUtil.dip2px(context, 25), buoysTextPaint);

              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 12));
              if (unit.equals("厘米/步")) {
                canvas.drawText("厘米", startX - buoysWidth / 2 + stepWidth
                                + DensityUtil.dip2px(context, 90.3f),
                        DensityUtil.dip2px(context, 25), buoysTextPaint);
              } else {
                canvas.drawText("步", startX - buoysWidth / 2 + stepWidth
                                + DensityUtil.dip2px(context, 90.3f),
                        DensityUtil.dip2px(context, 25), buoysTextPaint);
              }
            } else if (unit.equals("公里")) {
              distanceTemp = item.getDistanceSum() + "";
              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
              float distanceWidth = buoysTextPaint.measureText(distanceTemp);
              canvas.drawText(distanceTemp, startX - buoysWidth / 2
                              + DensityUtil.dip2px(context, 80.3f),
                      DensityUtil.dip2px(context, 25), buoysTextPaint);

              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 12));
              canvas.drawText("公里", startX - buoysWidth / 2
                              + distanceWidth + DensityUtil.dip2px(context, 90.3f),
                      DensityUtil.dip2px(context, 25), buoysTextPaint);
            } else {
              distanceTemp = item.getCalcSum() + "";
              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
              float distanceWidth = buoysTextPaint.measureText(distanceTemp);
              canvas.drawText(distanceTemp, startX - buoysWidth / 2
                              + DensityUtil.dip2px(context, 80.3f),
                      DensityUtil.dip2px(context, 25), buoysTextPaint);

              buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 12));
              canvas.drawText("千卡", startX - buoysWidth / 2
                              + distanceWidth + DensityUtil.dip2px(context, 90.3f),
                      DensityUtil.dip2px(context, 25), buoysTextPaint);
            }
          }
        }

      }

      // Reports the current marker index, -1 when there is none, after each draw that has data.
      if (listener != null) {
        listener.onTouch(buoysIndex);
      }
    } else {
      // With a null or empty list, the empty-data string is centred horizontally and placed about
      // mid-height in the plot area.
      String temp = context.getResources().getString(R.string.empty_no_data);
      canvas.drawText(temp, width / 2
                      - emptyPaint.measureText(temp) / 2,
              topThumbHeight + (height - topThumbHeight - bottomThumbHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);
      KLog.i("StepWeekView", "no data");
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float curX;
    int oldIndex, curTime;
    //返回处理事件操作
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // A press marks the finger as down; the marker only shows if the press is held long enough
      // for the runnable to fire.
      touchFlag = true;
      float x = event.getX();
      // Clamps x to the view width so the index cannot run past the right edge.
      curX = x >= 0 ? (x > width ? width : x) : 0;
      oldIndex = buoysIndex;
      // Index is x divided by the step, rounded. With itemWidth 50, x = 74 gives 1 and x = 76
      // gives 2. If itemWidth is still 0, any x > 0 rounds to Integer.MAX_VALUE and fails the size
      // check.
      curTime = Math.round(curX / itemWidth);
      // An index is accepted only when it differs from the current one, is inside the list, and
      // its bean's date is not later than today; only then is the delayed check posted.
      if (scbs != null && scbs.size() > 0 && curTime != oldIndex && curTime < scbs.size()) {
        StepCountBean scBean = scbs.get(curTime);
        if (scBean != null && DateUtil.getDate(scBean.getDate()) <= DateUtil.getDate(DateUtil.getTodayDate())) {
          buoysIndex = curTime;
          // Release removes the runnable, so it cannot fire during a later press.
          postDelayed(runnable, 500);
        }
      }
      // Returns true so this view keeps receiving the rest of the gesture.
      super.onTouchEvent(event);
      return true;
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      float x = event.getX();
      curX = x < 0 ? 0 : (x > width ? width : x);
      oldIndex = buoysIndex;
      curTime = Math.round(curX / itemWidth);
      // A move that stays on the same index changes nothing except keeping the parent from
      // intercepting while in drag mode.
      if (curTime != oldIndex) {
        // In drag mode the parent is blocked from intercepting, so a scrolling container cannot
        // take the gesture while the marker follows the finger.
        if (flag) {
          getParent().requestDisallowInterceptTouchEvent(true);
          if (scbs != null && scbs.size() > 0 && curTime < scbs.size()) {
            StepCountBean scBean = scbs.get(curTime);
            if (scBean != null && DateUtil.getDate(scBean.getDate()) <= DateUtil.getDate(DateUtil.getTodayDate())) {
              buoysIndex = curTime;
              invalidate();
            }
          }
          return true;
        } else {
          // A move to another index before the hold delay ends cancels the press, hides any marker
          // and returns the gesture to the parent.
          getParent().requestDisallowInterceptTouchEvent(false);
          touchFlag = false;
          dismissBuoys();
          return super.onTouchEvent(event);
        }
      } else {
        if (flag) {
          getParent().requestDisallowInterceptTouchEvent(true);
          return true;
        } else {
          return super.onTouchEvent(event);
        }
      }
    } else {
      // Any other action, such as up or cancel, drops the pending hold check, ends drag mode and
      // hides the marker.
      removeCallbacks(runnable);
      getParent().requestDisallowInterceptTouchEvent(false);
      flag = false;
      touchFlag = false;
      dismissBuoys();
      return super.onTouchEvent(event);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The spec sizes are taken as-is, whatever the spec mode, so the view fills whatever size its
    // parent offers.
    width = MeasureSpec.getSize(widthMeasureSpec);
    height = MeasureSpec.getSize(heightMeasureSpec);
    int finalWidth, finalHeight;
    finalWidth = (int) width;
    finalHeight = (int) height;
    setMeasuredDimension(finalWidth, finalHeight);


    // Margins and paddings are set here in pixels and read by onDraw and getPoint, so nothing is
    // plotted correctly before the first measure.
    topThumbHeight = DensityUtil.dip2px(context, 40);
    bottomThumbHeight = DensityUtil.dip2px(context, 30);

    leftPadding = DensityUtil.dip2px(context, 4f);
    rightPadding = DensityUtil.dip2px(context, 4f);
  }


  /**
   * Cancels a pending hold check so the runnable does not fire after this call.
   */
  public void release() {
    if (runnable != null) {
      removeCallbacks(runnable);
    }
  }

  /**
   * thumb should be positive: it is the divisor for itemHeight and the value mapped to the plot
   * top.
   */
  public void setData(List<StepCountBean> scbs, String u, float thumb) {
    this.scbs = scbs;
    // An empty unit keeps the previous one; u must not be null, since isEmpty is called on it.
    if (!u.isEmpty()) {
      this.unit = u;
    }
    this.thumb = thumb;
    // itemHeight is recomputed here only once the view has a height; onDraw recomputes it on every
    // draw anyway.
    if (height != 0)
      itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
    // New data always hides the marker, since the old index may not exist in the new list.
    buoysIndex = -1;
    invalidate();
  }

  /**
   * Activity start and end times from the MoveMentEntity overload; endTime limits which points may
   * show a marker.
   */
  private long beginTime, endTime;

  public void setData(List<StepCountBean> scbs, String u, int minute, MoveMentEntity item) {
    // endTime is the start time plus the duration, both parsed as longs; the other setData
    // overload leaves both unchanged.
    beginTime = Long.valueOf(item.getCreate_time());
    long secondTime = Long.valueOf(item.getTime());
    endTime = beginTime + secondTime;
    this.scbs = scbs;
    if (!u.isEmpty()) {
      this.unit = u;
    }
    // Here the top of the plot is the given minute count instead of a float limit.
    thumb = minute;
    if (height != 0)
      itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
    buoysIndex = -1;
    invalidate();
  }

  public void setEmptyColor(int color) {
    this.emptyColor = color;
    emptyPaint.setColor(color);
    invalidate();
  }

  /**
   * Only the stored colour changes; it takes effect when onDraw builds the next gradient.
   */
  public void setEndColor(int color) {
    this.endColor = color;
    invalidate();
  }

  public void setLineColor(int color) {
    this.lineColor = color;
    linePaint.setColor(color);
    invalidate();
  }

  public void setTextColor(int color) {
    this.textColor = color;
    textPaint.setColor(color);
    invalidate();
  }

  public void setThumbBgColor(int color) {
    this.thumbBgColor = color;
    buoysBgPaint.setColor(color);
    invalidate();
  }

  public void setThumbColor(int color) {
    this.thumbColor = color;
    buoysTextPaint.setColor(color);
    invalidate();
  }

  /**
   * Holds the view weakly, so a queued runnable does not keep the view reachable; if the view is
   * gone, run does nothing.
   */
  private static class MyRunnable implements Runnable {

    private final WeakReference<BraceletDataDetailView> reference;

    MyRunnable(BraceletDataDetailView instance) {
      reference = new WeakReference<>(instance);
    }

    @Override
    public void run() {
      BraceletDataDetailView instance = reference.get();
      if (instance != null) {
        instance.checkMove();
      }
    }
  }

  /**
   * Receives the marker index after each draw that has data.
   */
  public interface TouchListener {
    void onTouch(int index);
  }

  /**
   * Kept from the constructor for density conversions and resource lookups during drawing and
   * measuring.
   */
  private final Context context;

}
