package com.alribex.dawn.device.manager;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Sets up the watch screens' charts before their data arrives: the text an empty chart shows and
 * which axes carry labels. The values themselves come from WatchDataManager.
 */
public class WatchViewManager {

    private static final String NO_DATA = "暂无数据";

    /**
     * 睡眠图：一天的睡眠条横向排列，右轴只标入睡与起床时间
     */
    public static void initSleepBar(Context context, HorizontalBarChart chart) {
        initAxes(chart, false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
    }

    /**
     * 一天的心率折线，x 为 10 分钟的序号，不标注
     */
    public static void initHrLine(Context context, LineChart chart) {
        initAxes(chart, false);
        chart.getAxisLeft().setAxisMinimum(0);
    }

    public static void initTempBubble(Context context, BubbleChart chart) {
        initAxes(chart, true);
    }

    public static void initTempChart(Context context, LineChart chart) {
        initAxes(chart, true);
    }

    public static void initBpBarChart(Context context, BarChart chart) {
        initAxes(chart, true);
    }

    public static void initSleepDaysBar(Context context, BarChart chart) {
        initAxes(chart, true);
    }

    public static void initStepBar(Context context, BarChart chart) {
        initAxes(chart, true);
    }

    public static void initHrBar(Context context, BarChart chart) {
        initAxes(chart, true);
    }

    public static void initPieChart(Context context, PieChart chart) {
        chart.setNoDataText(NO_DATA);
    }

    /**
     * Values on the left axis; the x axis labelled when the x values are days or hours.
     */
    private static void initAxes(BarLineChartBase<?> chart, boolean xLabels) {
        chart.setNoDataText(NO_DATA);
        chart.getXAxis().setEnabled(xLabels);
        chart.getAxisRight().setEnabled(false);
    }
}
