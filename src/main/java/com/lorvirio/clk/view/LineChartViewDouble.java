/*
 * Draws two six-point temperature lines, day and night, on one shared vertical scale. setTempDay
 * and setTempNight replace the data. onDraw recomputes X positions once the cached height has been
 * cleared, maps every temperature to a Y coordinate between label margins, then draws each series
 * with segments, dots and labels. A value of -1000 in either array marks a missing column: that
 * column gets no dot, label or segment in either series. The first column is drawn at reduced
 * opacity with a dashed segment, and the second column gets a larger dot.
 */
package com.lorvirio.clk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sue.alarm.clock.R;

/**
 * 白天/夜间两条温度折线图
 */
public class LineChartViewDouble extends View {
    private Paint strokePaint; // 画笔

    private Paint pointPaint;
    private Paint textPaint;
    // 小点的半径大小
    private float smallPointRadius;
    // 一个大点的半径大小
    private float largePointRadius;
    //折线图开始点距离顶部的距离
    private float topPadding;
    //温度值和折现之间的间距
    private float textOffset;
    //温度值的字号大小
    private float textSize;
    /**
     * Pixels per dp; scales the radii, paddings, stroke width and dash lengths.
     */
    private float density;

    /**
     * Height captured in computeXPositions; it is also the vertical range that computeYPositions
     * maps temperatures into.
     */
    private int viewHeight;

    // 存储 X 坐标，以及 白天和夜间的 Y 坐标
    private float[] xPositions = new float[6], dayYPositions = new float[6], nightYPositions = new float[6];

    // 白天
    private int dayColor;
    /**
     * Must hold at least six values, because the drawing loops index it up to xPositions.length.
     */
    private int[] dayTemps = new int[6];

    // 夜间
    private int nightColor;
    private int[] nightTemps = new int[6];


    public LineChartViewDouble(Context context) {
        super(context);
        initPaints();
    }

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        density = getResources().getDisplayMetrics().density;
        // scaledDensity includes the user's font scale, so labels follow the system text size
        // while the geometry uses plain density.
        textSize = getResources().getDisplayMetrics().scaledDensity * 14;
        smallPointRadius = density * 3;
        largePointRadius = density * 5;
        topPadding = 3 * density;
        textOffset = 10 * density;
        float strokeWidth = 2 * density;
        dayColor = getResources().getColor(R.color.f9);
        nightColor = getResources().getColor(R.color.au);
        int textColor = getResources().getColor(R.color.f8);

        // 记录线条的 Paint
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 温度坐标点的 Paint
        pointPaint = new Paint();// 具体颜色在绘制前决定
        pointPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // viewHeight doubles as a flag meaning "X positions not yet computed"; onSizeChanged clears
        // it, and a height of 0 recomputes on every draw.
        if (viewHeight == 0) {
            computeXPositions();
        }

        computeYPositions();

        drawSeries(canvas, dayColor, dayTemps, dayYPositions, 0); //绘制白天
        drawSeries(canvas, nightColor, nightTemps, nightYPositions, 1); // 绘制夜间
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = 0;
    }

    private void computeYPositions() {

        //找到记录数据中的最小值和最大值

        int minTemp = Integer.MAX_VALUE, maxTemp = Integer.MIN_VALUE;

        // Entries of -1000 are skipped so that a missing day does not stretch the range.
        for (int temp : dayTemps) {
            if (temp == -1000) {
                continue;
            }
            if (temp < minTemp) {
                minTemp = temp;
            }
            if (temp > maxTemp) {
                maxTemp = temp;
            }
        }
        // 找到数据中的最小值和最大值
        int minNightTemp = Integer.MAX_VALUE, maxNightTemp = Integer.MIN_VALUE;
        for (int temp : nightTemps) {
            if (temp == -1000) {
                continue;
            }
            if (temp < minNightTemp) {
                minNightTemp = temp;
            }
            if (temp > maxNightTemp) {
                maxNightTemp = temp;
            }
        }
        //找到最小值最大值
        if (minNightTemp < minTemp) {
            minTemp = minNightTemp;
        }
        if (maxNightTemp > maxTemp) {
            maxTemp = maxNightTemp;
        }

        //描述温度的文字+文字偏移量+一个圓點半徑+上邊距離
        float temperatureTextExtraHeight = topPadding + textSize + textOffset + smallPointRadius;

        //坐标 y 轴有效布局空间
        float validDrawHeight = viewHeight - 2 * temperatureTextExtraHeight;

        //计算显示的温度值的极差

        float tempGap = maxTemp - minTemp;

        // Equal minimum and maximum would divide by zero below, so every present point is placed
        // at the vertical middle instead.
        if (tempGap == 0) {
            //如果温度极差为 0，则存储在绘制空间中点位置

            for (int j = 0; j < xPositions.length; j++) {
                // A gap in either series blanks that column in both, which keeps the two lines
                // aligned.
                if (dayTemps[j] == -1000 || nightTemps[j] == -1000) {
                    // 如果某天数据为空，则无需描点，画线
                    dayYPositions[j] = -1000;
                    nightYPositions[j] = -1000;
                } else {
                    dayYPositions[j] = temperatureTextExtraHeight + validDrawHeight / 2;
                    nightYPositions[j] = temperatureTextExtraHeight + validDrawHeight / 2;
                }

            }

        } else {


            // Example: height 200, margin 40, so 120 px are usable; temperatures 10 to 30 give 6
            // px per degree, and 20 maps to 200 - 10*6 - 40 = 100. The minimum lands at 160 and
            // the maximum at 40.
            float verticalTempPixel = validDrawHeight / tempGap;

            // 存储点位置
            // 坐标系原点是在左上角，而我们画曲线是从下到上的，所以 Y 轴的值刚好跟底部是上下相反的
            for (int i = 0; i < xPositions.length; i++) {
                if (dayTemps[i] == -1000 || nightTemps[i] == -1000) {
                    // 如果某天数据为空，则无需描点，画线
                    dayYPositions[i] = -1000;
                    nightYPositions[i] = -1000;
                } else {
                    dayYPositions[i] = viewHeight - (dayTemps[i] - minTemp) * verticalTempPixel - temperatureTextExtraHeight;
                    nightYPositions[i] = viewHeight - (nightTemps[i] - minTemp) * verticalTempPixel - temperatureTextExtraHeight;
                }

            }

        }
    }

    private void drawSeries(Canvas c, int color, int[] temps, float[] yPositions,
                            int time) {
        // The paints are shared by both series, so the colour is set on every call and the alpha
        // is reset at every point.
        strokePaint.setColor(color); //设置画笔颜色
        pointPaint.setColor(color); //设置画笔颜色
        final int dashLength = 2;
        for (int i = 0; i < xPositions.length; i++) {
            if (yPositions[i] == -1000) { //如果当前项不需要绘率
                continue;
            }

            // Each point draws the segment to its right neighbour, unless that one is missing.
            if (i < xPositions.length - 1 && yPositions[i + 1] != -1000) {
                if (i == 0) {
                    // 第一项用半透明虚线绘制
                    strokePaint.setAlpha(102);
                    strokePaint.setPathEffect(new DashPathEffect(new float[]{dashLength * density, dashLength * density}, 0));
                    Path path = new Path();
                    path.moveTo(xPositions[i], yPositions[i]);
                    path.lineTo(xPositions[i + 1], yPositions[i + 1]);
                    c.drawPath(path, strokePaint);
                } else {
                    strokePaint.setAlpha(255);
                    strokePaint.setPathEffect(null);
                    c.drawLine(xPositions[i], yPositions[i],
                            xPositions[i + 1], yPositions[i + 1], strokePaint); // 画线
                }

            }

            // 画点
            if (i == 1) {
                pointPaint.setAlpha(255);
                c.drawCircle(xPositions[i], yPositions[i], largePointRadius, pointPaint);
            } else {
                if (i == 0) {
                    pointPaint.setAlpha(102);
                    // 第一项设置半透明
                    c.drawCircle(xPositions[i], yPositions[i], smallPointRadius, pointPaint);
                } else {
                    pointPaint.setAlpha(255);
                    c.drawCircle(xPositions[i], yPositions[i], smallPointRadius, pointPaint);
                }

            }

            // Both branches draw the same label and differ only in alpha, which keeps the first
            // column faded.
            if (i == 0) {
                textPaint.setAlpha(102);
                drawValueLabel(c, textPaint, i, temps, yPositions, time); // 画值
            } else {
                textPaint.setAlpha(255);
                drawValueLabel(c, textPaint, i, temps, yPositions, time); // 画值
            }


        }
    }

    private void drawValueLabel(Canvas canvas, Paint textPaint, int i, int[] temps, float[] yPositions, int time) {
        //time 0 白天 1夜晚
        switch (time) {
            case 0:
                canvas.drawText(temps[i] + "°", xPositions[i], yPositions[i] - smallPointRadius - textOffset, textPaint);
                break;

            case 1:
                canvas.drawText(temps[i] + "°", xPositions[i], yPositions[i] + textOffset + textSize, textPaint);
                break;
            default:
                break;
        }

    }

    /**
     * Splits the width into twelve equal slots and centres each point in every other slot; for
     * example, width 720 gives 60, 180, 300, 420, 540 and 660. Integer division drops any
     * remainder.
     */
    private void computeXPositions() {
        // A nonzero height stops onDraw from recomputing until onSizeChanged resets it.
        viewHeight = getHeight();
        // 计算x坐标
        int width = getWidth() / 12;
        xPositions[0] = width;
        xPositions[1] = 3 * width;
        xPositions[2] = 5 * width;
        xPositions[3] = 7 * width;
        xPositions[4] = 9 * width;
        xPositions[5] = 11 * width;
    }

    //更新数据源
    public void setTempDay(int[] entries) {
        dayTemps = entries;
    }

    //更新数据源
    public void setTempNight(int[] entries) {
        nightTemps = entries;
    }
}
