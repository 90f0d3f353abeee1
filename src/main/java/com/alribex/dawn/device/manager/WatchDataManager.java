/*
 * Turns stored wristband records into summary values and MPAndroidChart data for heart rate,
 * temperature, steps, sleep and blood pressure, all through static methods. Single-day methods
 * load one calendar day's records from GlobalGreenDAO or WatchDao, group them by minute of day
 * into 10-minute, hourly or offset slots, and return min, max and average together with chart
 * data. The overloads that take a record, or only a Context, use just that record's date and
 * rebuild the whole day. Multi-day methods start dayCount - 1 days before a given end day, step
 * forward in fixed 24-hour amounts, load each day and add one bar or point per day. FORMAT and
 * DAY_MILLIS drive every date conversion, and the last helpers map repeat-day flags and weather
 * text to strings and icons.
 */
package com.alribex.dawn.device.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.dlong.rep.dlsimpleweathermanager.model.DLWeatherInfo;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Fill;
import com.alribex.dawn.R;
import com.alribex.dawn.device.bean.BpDay;
import com.alribex.dawn.device.bean.BpDays;
import com.alribex.dawn.device.bean.HeartRateData;
import com.alribex.dawn.device.bean.HeartRateDays;
import com.alribex.dawn.device.bean.SleepDay;
import com.alribex.dawn.device.bean.SleepDays;
import com.alribex.dawn.device.bean.SleepDaysData;
import com.alribex.dawn.device.bean.StepData;
import com.alribex.dawn.device.bean.StepDaysData;
import com.alribex.dawn.device.bean.TempDataDays;
import com.alribex.dawn.device.bean.TemperatureData;
import com.alribex.dawn.device.db.BpData;
import com.alribex.dawn.device.db.TempData;
import com.alribex.dawn.device.db.WatchDao;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.wosmart.ukprotocollibary.model.sleep.SleepData;
import com.wosmart.ukprotocollibary.model.sport.SportData;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WatchDataManager {

    /**
     * Colon-separated year:month:day pattern. getTodayDate and getYmdByMillis split its output on
     * ":", and the range methods parse "y:m:d" strings built from ints with it, so its separator
     * must stay in step with those split calls.
     */
    public static SimpleDateFormat FORMAT = TimeUtils.getSafeDateFormat("yyyy:MM:dd");
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The product is computed in int, where it fits, and then
     * widened to long; range methods move by exactly this amount per step.
     */
    public static long DAY_MILLIS = 24 * 60 * 60 * 1000;

    public static int[] getTodayDate() {
        // Formats the current time with FORMAT and splits on the colons to get {year, month, day},
        // with month counted from 1 as it appears in the text.
        String date = TimeUtils.millis2String(TimeUtils.getNowMills(),
                FORMAT);
        String[] ymd = date.split(":");
        int year = Integer.parseInt(ymd[0]);
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        return new int[]{year, month, day};
    }
    public static int[] getYmdByMillis(long millis){
        // Same conversion for any instant; the range methods use it to turn each stepped millis
        // value back into the int triple that the DAO queries take.
        String date = TimeUtils.millis2String(millis,
                FORMAT);
        String[] ymd = date.split(":");
        int year = Integer.parseInt(ymd[0]);
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        return new int[]{year, month, day};
    }

    public static long getTodayMillis(int year, int month, int day){
        // Builds an unpadded year-month-day string and parses it with a dash pattern rather than
        // FORMAT, so the result is the start of that day.
        return TimeUtils.string2Millis(year + "-" + month + "-" + day, "yyyy-MM-dd");
    }

    /**
     * 获到list中关键词的索引
     *
     * @param source
     * @param keyword
     * @return
     */
    public static int getIndexByList(List<String> source, String keyword) {
        // Linear scan that returns the first matching position. TextUtils.equals treats two nulls
        // as equal, so a null keyword matches the first null element; a null source or no match
        // gives -1.
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                if (TextUtils.equals(keyword, source.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int getIndexByArray(String[] source, String keyword) {
        // Array version of getIndexByList with the same first-match, null and -1 rules.
        if (source != null) {
            for (int i = 0; i < source.length; i++) {
                if (TextUtils.equals(keyword, source[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 整数如果小于10在前面补0
     *
     * @param number
     * @return
     */
    public static String getNumber10(int number) {
        // Pads only single-digit values: 7 gives "07", 12 gives "12".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * 获取最近一天对应的心率值
     *
     * @param context
     * @return
     */
    public static HeartRateData getHrDataByDate(Context context) {
        // Passes on the record that WatchDao.getLastHrp returns; when that is null, the next
        // overload returns null rather than an empty result.
        return getHrDataByDate(context, WatchDao.getLastHrp(context));
    }

    /**
     * 根据日期获取心率值数据
     *
     * @param context
     * @param hrpData
     * @return
     */
    public static HeartRateData getHrDataByDate(Context context, HrpData hrpData) {
        if (hrpData == null) {
            return null;
        }
        // Only the record's date is used. Its own value and minute are ignored, and the whole day
        // is reloaded.
        return getHrDataByDate(context, hrpData.getYear(), hrpData.getMonth(), hrpData.getDay());
    }

    /**
     * 获取对应的心率数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static HeartRateData getHrDataByDate(Context context, int year, int month, int day) {
        // A missing or empty day still returns a HeartRateData with zero min, max and average, no
        // line data and an empty entry list, so callers can tell a day with no readings from the
        // null the record-based overload returns.
        List<HrpData> hrDatas = GlobalGreenDAO.getInstance().loadHrpDataByDate(year, month, day);
        List<Entry> entries = new ArrayList<>();
        if (hrDatas == null || hrDatas.size() == 0) {

            return new HeartRateData(year, month, day, "心率", R.drawable.device_hr_chat, 0, 0,0,
                    null, entries);
        }
        int total = 0;//一天心率总和
        int count = 0; //一天有多少个有效数据
        int max = 0;
        int min = 0;
        int average = 0;//平均心率()

        // Walks the 144 ten-minute slots of a day (144 × 10 = 1440 minutes). Each slot adds one
        // Entry at x = slot index even when it is empty, so the line always spans the whole day
        // and drops to 0 where there is no reading.
        for (int i = 0; i <= 143; i++) {
            int value = getHrEvery10Minutes(i, hrDatas);
            // Empty slots are kept out of total, count, min and max. min and max use 0 to mean
            // 'not set yet', which works because only non-zero values reach them.
            if (value != 0) {
                total += value;
                count++;
                if (min == 0 || value < min) {
                    min = value;
                }
                if (max == 0 || value > max) {
                    max = value;
                }
            }
            Entry entry = new Entry(i, value);
            entries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.ce02020));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context,
                R.drawable.shape_gradient_start_e02020_end_e1a0a0));

        LineData lineData = new LineData(lineDataSet);


        // This is the average of slot averages, not of raw readings, and integer division
        // truncates it: slots of 70 and 75 give 72.
        if (total != 0 && count != 0) {
            average = total / count;
        }
        return new HeartRateData(year, month, day, "心率", R.drawable.device_hr_chat,
                min, max, average, lineData, entries);
    }

    /**
     * 获取0-143期间对应的平均值
     *
     * @param locaYY
     * @param datas
     * @return
     */
    private static int getHrEvery10Minutes(int locaYY, List<HrpData> datas) {
        int heartTotle = 0;//10分钟的心率总和
        int heartValueCount = 0; //10分钟内总共有多少条有效数据
        int heartAverage = 0;
        if (datas == null || datas.size() == 0) {
            return heartAverage;

        }
        // Slot locaYY covers minutes [locaYY*10, locaYY*10+10), so slot 1 is minutes 10 to 19.
        // Zero readings are skipped and the mean is truncated: 70 and 81 give 151 / 2 = 75. A slot
        // with no non-zero reading returns 0, which the caller reads as no data.
        int startMinute = locaYY * 10;
        int endMinute = startMinute + 10;
        for (int m = 0; m < datas.size(); m++) {
            int value = datas.get(m).getValue();
            int millis = datas.get(m).getMinutes();
            if (value != 0 && millis >= startMinute && millis < endMinute) {
                heartTotle = heartTotle + value;
                heartValueCount++;
            }
        }
        if (heartTotle != 0 && heartValueCount != 0) {
            heartAverage = heartTotle / heartValueCount;
        }
        return heartAverage;
    }

    /**
     * 获取从现在开始对应心率数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param dayCount
     * @return
     */
    public static HeartRateDays getHrDataByDays(Context context, int year, int month, int day, int dayCount) {
        // The end day is parsed with FORMAT, and the start is moved back dayCount - 1 days so the
        // loop ends on the given day: with dayCount 7 the start is 6 days earlier and i runs from
        // 0 to 6. The other range methods step through days the same way.
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);
        int total = 0;//所有有效心率值总和
        int count = 0;//有效心率值条数
        int max = 0;
        int min = 0;
        int average;//平均心率值
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            int[] ymd = getYmdByMillis(tempTime);
            List<HrpData> hrDatas = GlobalGreenDAO.getInstance().loadHrpDataByDate(ymd[0], ymd[1], ymd[2]);
            // A null list skips the day without adding a bar, so x values can have gaps. An empty
            // or all-zero list still adds a {0, 0} bar.
            if (hrDatas != null) {
                int dayMax = 0; //每天的最高值
                int dayMin = 0;//每天的最低值
                for (HrpData data : hrDatas) {
                    int value = data.getValue();
                    if (value != 0) {
                        total += value;
                        count++;
                        if (min == 0 || value < min) {
                            min = value;
                        }
                        if (max == 0 || value > max) {
                            max = value;
                        }
                        if (dayMin == 0 || value < dayMin) {
                            dayMin = value;
                        }
                        if (dayMax == 0 || value > dayMax) {
                            dayMax = value;
                        }
                    }
                }
                // Stacked bar whose first segment is the day's lowest reading and whose second is
                // the spread up to its highest: readings from 60 to 95 give {60, 35}. The label is
                // month/day, with each part padded to two digits.
                BarEntry barEntry = new BarEntry(i, new float[]{dayMin, dayMax - dayMin}, ((ymd[1] < 10 ? "0" : "") + (ymd[1]) + "/" + ((ymd[2] < 10) ? "0" : "") + ymd[2]));
                entries.add(barEntry);
            }
            tempTime += DAY_MILLIS;
        }
        int floorColor = ContextCompat.getColor(context, R.color.transparent);
        int rangeStartColor = ContextCompat.getColor(context, R.color.ce1a0a0);

        int rangeEndColor = ContextCompat.getColor(context, R.color.comm_price);

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setDrawValues(false);//不显示值
        barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.ce02020));
        // One fill for each of the two stacked segments. The floor segment is fully transparent,
        // so only the range from the day's low to its high shows, drawn as a gradient between the
        // two range colours.
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(floorColor, floorColor));
        fills.add(new Fill(rangeStartColor, rangeEndColor));
        barDataSet.setFills(fills);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);
        // Mean over every non-zero raw reading in the whole range rather than over daily means,
        // truncated by integer division.
        average = ((total == 0 || count == 0) ? 0 : (total / count));
        HeartRateDays heartRateDays = new HeartRateDays();
        heartRateDays.startYear = startYmd[0];
        heartRateDays.startMonth = startYmd[1];
        heartRateDays.startDay = startYmd[2];
        heartRateDays.endYear = endYmd[0];
        heartRateDays.endMonth = endYmd[1];
        heartRateDays.endDay = endYmd[2];
        heartRateDays.average = average;
        heartRateDays.min = min;
        heartRateDays.max = max;
        // Chart data is left null when no non-zero reading was found, but barEntries is still set
        // and may hold {0, 0} bars.
        heartRateDays.barData = (total == 0 || count == 0) ? null : barData;
        heartRateDays.barEntries = entries;

        return heartRateDays;
    }

    /**
     * 获取最近的温度值
     *
     * @param context
     * @return
     */
    public static TemperatureData getRecentTemp(Context context) {
        // Passes on the record that WatchDao.getLastTemp returns, so the result is null when there
        // is no such record.
        return getTempByDay(context, WatchDao.getLastTemp());
    }

    public static TemperatureData getTempByDay(Context context, TempData tempData) {
        if (tempData == null) {
            return null;
        }
        return getTempByDay(context, tempData.getYear(), tempData.getMonth(), tempData.getDay());
    }

    /**
     * 一天的温度数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static TemperatureData getTempByDay(Context context, int year, int month, int day) {
        // Header fields are set before the lookup, so an empty day still returns its date, label
        // and icon, with zero temperatures and no bubble data.
        TemperatureData temperatureData = new TemperatureData();
        temperatureData.year = year;
        temperatureData.month = month;
        temperatureData.day = day;
        temperatureData.text = "温度";
        temperatureData.drawableId = R.drawable.device_watch_page_temperture;
        List<TempData> tempDatas = WatchDao.getTempByDay(year, month, day);
        if (tempDatas == null || tempDatas.size() == 0) {
            return temperatureData;
        }
        float minTemp = 0;
        float maxTemp = 0;
        float averageTemp;//平均值
        float tempTotal = 0;
        int validCount = 0;//有效数据
        ArrayList<IBubbleDataSet> dataSets = new ArrayList<>();
        // Builds 24 bubble data sets, one per hour of the day. Each holds the readings whose
        // minute falls in [hour*60, hour*60+60), placed at x = hour and y = temperature, all with
        // bubble size 1.5.
        for (int i = 0; i < 24; i++) {
            List<BubbleEntry> entries = new ArrayList<>();//代表一个小时的值
            int minute = i * 60;
            for (TempData newTempData : tempDatas) {
                // min, max, total and count are updated inside the hour loop, so every reading is
                // seen 24 times. min and max come out the same, and total and count both grow
                // 24-fold, so the average matches a single pass.
                float value = newTempData.getTemperature();
                if (minTemp == 0 || value < minTemp) {
                    minTemp = value;
                }
                if (maxTemp == 0 || value > maxTemp) {
                    maxTemp = value;
                }
                if (value != 0) {
                    tempTotal += value;
                    validCount++;
                }
                if (newTempData.getMinutes() >= minute && newTempData.getMinutes() < (minute + 60)) {
                    entries.add(new BubbleEntry(i, value, 1.5f));
                }

            }
            boolean zeroSize = false;
            // An hour with no reading gets a placeholder bubble at y 0 with alpha 0, so every hour
            // still has a data set but the placeholder does not show. Hours with readings draw at
            // alpha 130.
            if (entries.size() == 0) {
                entries.add(new BubbleEntry(i, 0, 1.5f));
                zeroSize = true;
            }
            BubbleDataSet ds1 = new BubbleDataSet(entries, "");
            ds1.setDrawIcons(false);
            ds1.setDrawValues(false);//不显示值
            ds1.setColor(ContextCompat.getColor(context, R.color.cf7b500), zeroSize ? 0 : 130);
            dataSets.add(ds1);
        }
        BubbleData bubbleData = new BubbleData(dataSets);
        bubbleData.setHighlightCircleWidth(0.1f);

        // Mean of the non-zero readings; a day of only zeros gives 0.
        averageTemp = (tempTotal == 0 || validCount == 0) ? 0 : (tempTotal / validCount);
        temperatureData.minTemp = minTemp;
        temperatureData.maxTemp = maxTemp;
        temperatureData.averageTemp = averageTemp;
        temperatureData.bubbleData = bubbleData;
        return temperatureData;
    }

    /**
     * 多天的体温数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param dayCount
     * @return
     */
    public static TempDataDays getTempByDays(Context context, int year, int month, int day, int dayCount) {
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);

        List<Entry> values = new ArrayList<>();
        float minTemp = 0;
        float maxTemp = 0;
        float tempTotal = 0;//所有温度总和,通过平均值计算
        int count = 0;//有效总天数，通过平均值计算
        for (int i = 0; i < dayCount; i++) {
            int[] ymd = getYmdByMillis(tempTime);
            List<TempData> tempDatas = WatchDao.getTempByDay(ymd[0], ymd[1], ymd[2]);
            // Only the day mean at index 2 is used. A day without records comes back as all zeros
            // and still adds a point, so the line has one point per day at x 0 to dayCount - 1 and
            // drops to 0 on missing days.
            float[] floats = getAverageTempByDay(tempDatas);
            float dayTemp = floats[2];
            // Zero day means are left out of min and of the mean. Day means 36.5, 0 and 36.9 give
            // min 36.5, max 36.9 and average 36.7.
            if (dayTemp != 0 && (minTemp == 0 || dayTemp < minTemp)) {
                minTemp = dayTemp;
            }
            if (maxTemp == 0 || dayTemp > maxTemp) {
                maxTemp = dayTemp;
            }
            if (dayTemp != 0) {
                tempTotal += dayTemp;
                count++;
            }
            values.add(new Entry(i, floats[2]));
            tempTime += DAY_MILLIS;
        }

        TempDataDays tempDataDays = new TempDataDays();
        tempDataDays.startYear = startYmd[0];
        tempDataDays.startMonth = startYmd[1];
        tempDataDays.startDay = startYmd[2];
        tempDataDays.endYear = endYmd[0];
        tempDataDays.endMonth = endYmd[1];
        tempDataDays.endDay = endYmd[2];
        tempDataDays.minTemp = minTemp;
        tempDataDays.maxTemp = maxTemp;
        // Divides by the number of days with a non-zero mean, not by dayCount.
        tempDataDays.average = (count == 0) ? 0 : tempTotal / count;
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ContextCompat.getColor(context, R.color.cf7b500));
        set1.setCircleColor(ContextCompat.getColor(context, R.color.cf7b500));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        tempDataDays.lineData = new LineData(set1);
        return tempDataDays;
    }

    /**
     * 一天的缓存最大值，最小值和平均值
     *
     * @param tempDatas
     * @return float[0] 最大值
     * float[1] 最小值
     * float[2] 平均值
     */
    private static float[] getAverageTempByDay(List<TempData> tempDatas) {
        // Returns {max, min, mean} for one day, and {0, 0, 0} for a null or empty list, which
        // getTempByDays reads as no data. The mean leaves zero readings out of both the sum and
        // the count.
        float[] arrays = new float[3];
        if (tempDatas == null || tempDatas.size() == 0) {
            return arrays;
        }
        float max = 0;
        float min = 0;
        float total = 0;
        int count = 0;
        for (TempData newTempData : tempDatas) {
            float value = newTempData.getTemperature();
            if (min == 0 || value < min) {
                min = value;
            }
            if (max == 0 || value > max) {
                max = value;
            }
            if (value != 0) {
                total += value;
                count++;
            }
        }
        arrays[0] = max;
        arrays[1] = min;
        arrays[2] = total / count;
        return arrays;
    }

    /**
     * 多天的计步数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param dayCount
     * @return
     */
    public static StepDaysData getStepByDays(Context context, int year, int month, int day, int dayCount) {
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);
        // Daily step goal from the wristband config; each day's step total is compared against it
        // below.
        int standards = SPWristbandConfigInfo.getTotalStep(context);
        List<BarEntry> dayStepList = new ArrayList<>();
        long distance = 0;
        long calorie = 0;
        long step = 0;
        int validDayCount = 0;
        long totalStandard = 0; //连续达标时间
        long tempStandard = 0;//连续未达标为零
        for (int i = 0; i < dayCount; i++) {
            int[] ymd = getYmdByMillis(tempTime);
            List<SportData> sportDatas = GlobalGreenDAO.getInstance().loadSportDataByDate(ymd[0], ymd[1], ymd[2]);
            // A null list skips the day entirely: no bar and no change to the streak counters, so
            // the days on either side stay joined in one run.
            if (sportDatas != null) {
                long dayDistance = 0;
                long dayCalorie = 0;
                long dayStep = 0;
                for (SportData data : sportDatas) {
                    // Each record's distance, calorie and step values are truncated to long before
                    // they are added.
                    dayDistance += (long) data.getDistance();
                    dayCalorie += (long) data.getCalory();
                    dayStep += (long) data.getStepCount();
                }
                distance += dayDistance;
                calorie += dayCalorie;
                step += dayStep;
                // A day counts toward the averages only when its distance, calories and steps are
                // all non-zero.
                if (dayDistance != 0 && dayCalorie != 0 && dayStep != 0) {
                    validDayCount++;
                }
                // tempStandard is the current run of days at or above the goal and drops to 0 on a
                // day below it; totalStandard keeps the longest run. With a goal of 8000 and days
                // of 9000, 8500, 3000 and 10000, the run goes 1, 2, 0, 1 and standards ends at 2.
                if (dayStep >= standards) {
                    tempStandard++;
                } else {
                    tempStandard = 0;
                }
                if (totalStandard == 0 || tempStandard > totalStandard) {
                    totalStandard = tempStandard;
                }

                // Stacked bar with an empty first segment, which draws nothing, and the day's
                // steps as the second segment. The single gradient fill below serves every
                // segment.
                BarEntry barEntry = new BarEntry(i, new float[]{0, dayStep});

                dayStepList.add(barEntry);
            }
            tempTime += DAY_MILLIS;
        }
        int startColor = ContextCompat.getColor(context, R.color.c32a57c);
        int endColor = ContextCompat.getColor(context, R.color.c68bfa0);

        BarDataSet barDataSet = new BarDataSet(dayStepList, "");
        barDataSet.setDrawValues(false);//不显示值
        barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.c32a57c));
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(startColor, endColor));
        barDataSet.setFills(fills);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);
        StepDaysData stepDaysData = new StepDaysData();
        stepDaysData.startYear = startYmd[0];
        stepDaysData.startMonth = startYmd[1];
        stepDaysData.startDay = startYmd[2];
        stepDaysData.endYear = endYmd[0];
        stepDaysData.endMonth = endYmd[1];
        stepDaysData.endDay = endYmd[2];

        stepDaysData.distance = distance;
        stepDaysData.calorie = calorie;
        stepDaysData.step = step;

        // Distance is averaged in floating point. Calorie and step averages use long division and
        // truncate, so 1001 steps over 2 valid days gives 500.
        stepDaysData.averageDailyDistance = (validDayCount == 0) ? 0 : distance / (double) validDayCount;
        stepDaysData.averageDailyCalorie = (validDayCount == 0) ? 0 : (calorie / validDayCount);
        stepDaysData.averageDailyStep = (validDayCount == 0) ? 0 : (step / validDayCount);
        stepDaysData.standards = totalStandard;

        stepDaysData.barData = barData;
        return stepDaysData;
    }


    public static StepData getStepByDay(Context context, int year, int month, int day) {
        StepData stepData = new StepData();
        stepData.year = year;
        stepData.month = month;
        stepData.day = day;
        List<BarEntry> stepList = new ArrayList<>();

        List<SportData> dayStepList = GlobalGreenDAO.getInstance().loadSportDataByDate(year, month, day);
        // An empty day returns only the date fields, with zero totals and no bar data.
        if (dayStepList == null || dayStepList.size() == 0) {
            return stepData;
        }
        long distance = 0;
        long calorie = 0;
        long step = 0;
        // One bar for each offset value from 0 to 95, and a record counts toward the day totals
        // only when its offset falls in that range. When several records share an offset, all of
        // them add to the totals, but the bar shows the steps of the last one in list order.
        for (int i = 0; i < 96; i++) {
            long timeStep = 0;
            for (int j = 0; j < dayStepList.size(); j++) {
                SportData data = dayStepList.get(j);
                if (i == data.getOffset()) {
                    distance += (long) data.getDistance();
                    calorie += (long) data.getCalory();
                    step += (long) data.getStepCount();
                    timeStep = data.getStepCount();
                }
            }
            BarEntry barEntry = new BarEntry(i, new float[]{0, timeStep});
            stepList.add(barEntry);
        }

        int startColor = ContextCompat.getColor(context, R.color.c32a57c);
        int endColor = ContextCompat.getColor(context, R.color.c68bfa0);

        BarDataSet barDataSet = new BarDataSet(stepList, "");
        barDataSet.setDrawValues(false);//不显示值
        barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.c32a57c));
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(startColor, endColor));
        barDataSet.setFills(fills);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);

        stepData.distance = distance;
        stepData.calorie = calorie;
        stepData.step = step;
        stepData.barData = barData;
        return stepData;
    }

    /**
     * 获取最近一天的睡眠数据
     *
     * @param context
     * @return
     */
    public static SleepDay getSleepByDay(Context context) {
        // Uses the date of the sleep record that WatchDao.getLastSleep returns; the result is null
        // when there is none.
        return getSleepByDay(context, WatchDao.getLastSleep(context));
    }

    /**
     * 获取指定天的睡眠数据
     *
     * @param context
     * @param sleepData
     * @return
     */
    public static SleepDay getSleepByDay(Context context, SleepData sleepData) {
        if (sleepData == null) {
            return null;
        }
        return getSleepByDay(context, sleepData.getYear(), sleepData.getMonth(), sleepData.getDay());
    }

    public static SleepDay getSleepByDay(Context context, int year, int month, int day) {
        SleepDay sleepDay = new SleepDay();
        sleepDay.year = year;
        sleepDay.month = month;
        sleepDay.day = day;
        List<SleepData> sleepData = GlobalGreenDAO.getInstance().loadSleepDataByDate(year, month, day);
        // A missing or empty day returns a SleepDay holding only the date.
        if (sleepData == null || sleepData.size() == 0) {
            return sleepDay;
        }
        // MODE_DEEP time goes to mode2Minutes, MODE_SHALLOW to mode1Minutes and MODE_EYE to
        // mode3Minutes, and mode3Count counts eye stretches. The three list pairs become three
        // stacked rows with the same segment lengths, so a stretch lines up across rows; only the
        // row for its mode is coloured and the other two are white.
        int mode3Minutes = 0;
        int mode2Minutes = 0;
        int mode1Minutes = 0;
        int mode3Count = 0; //清醒次数
        int lastRunTime = 0; //上一条数据的开始时间
        int lastRunMode = 0; //上一条数据的模式
        List<Float> minutes1List = new ArrayList<>();
        List<Integer> colors1List = new ArrayList<>();
        List<Float> minutes2List = new ArrayList<>();
        List<Integer> colors2List = new ArrayList<>();
        List<Float> minutes3List = new ArrayList<>();
        List<Integer> colors3List = new ArrayList<>();

        // Records are read in list order, and each one closes the stretch opened by the record
        // before it, crediting it to that earlier record's mode. Records at minute 100 DEEP, 160
        // SHALLOW and 200 EYE give 60 deep and 40 shallow minutes, 100 in total. The final EYE
        // record then adds a 1-minute eye segment to the chart and 1 to mode3Count.
        for (int j = 0; j < sleepData.size(); j++) {
            SleepData data = sleepData.get(j);
            int runTime = data.getMinutes(); //当前开始的分钟点
            int runMode = data.getMode(); //当前模式
            // A value of 0 doubles as 'no open stretch'. The first record, the record after a
            // minute-1200 reset, and any record after one at minute 0 each open a stretch and set
            // sleepTime, so a reset moves sleepTime to the record that follows it.
            if (lastRunTime == 0) { //首次
                lastRunTime = runTime;
                lastRunMode = runMode; //上一条数据的模式
                sleepDay.sleepTime = runTime;
                continue;
            }
            // wakeupTime is set from the last record before the minute-1200 check, so it is set
            // even when that record is then skipped. A day with a single record never gets here
            // and leaves wakeupTime unset.
            if (j == sleepData.size() - 1) { //最后一条
                sleepDay.wakeupTime = runTime;
            }
            // A record at minute 1200 closes nothing and clears the open stretch, so the time from
            // the record before it to the record after it is not counted.
            if(runTime == 1200){ //排除20:00上的数据
                lastRunTime = 0;
                lastRunMode = 0;
                continue;
            }
            // The absolute difference keeps the span positive even when a record's minute is lower
            // than the previous one's.
            int span = Math.abs(runTime - lastRunTime);//两次数据的时间差
            if (lastRunMode == SleepDay.MODE_DEEP) { //深睡模式
                //上一条数据的时间和当前时间插值填充的深睡模式数据
                mode2Minutes += span;
                int color = ContextCompat.getColor(context, R.color.cb620e0);
                minutes1List.add((float) span);
                colors1List.add(color);
                minutes2List.add((float) span);
                colors2List.add(ContextCompat.getColor(context, R.color.white));
                minutes3List.add((float) span);
                colors3List.add(ContextCompat.getColor(context, R.color.white));
            } else if (lastRunMode == SleepDay.MODE_SHALLOW) { //浅睡模式
                //上一条数据的时间和当前时间插值填充的浅睡模式数据
                mode1Minutes += span;
                minutes1List.add((float) span);
                colors1List.add(ContextCompat.getColor(context, R.color.white));
                minutes2List.add((float) span);
                colors2List.add(ContextCompat.getColor(context, R.color.ce07cfc));
                minutes3List.add((float) span);
                colors3List.add(ContextCompat.getColor(context, R.color.white));
            } else if (lastRunMode == SleepDay.MODE_EYE) { //眼动模式
                //上一条数据的时间和当前时间插值填充的眼动模式数据
                mode3Minutes += span;
                minutes1List.add((float) span);
                colors1List.add(ContextCompat.getColor(context, R.color.white));
                minutes2List.add((float) span);
                colors2List.add(ContextCompat.getColor(context, R.color.white));
                minutes3List.add((float) span);
                colors3List.add(ContextCompat.getColor(context, R.color.cfb66b4));

                mode3Count++;
            }
            // Only the chart and mode3Count grow here; the extra minute is not added to
            // mode3Minutes or to the total.
            if (j == sleepData.size() - 1) { //如果是最后一条数据，则在上面的基础上再加1分钟
                if (runMode == SleepDay.MODE_EYE) { //眼动模式
                    mode3Count++;
                    minutes1List.add((float) 1);
                    colors1List.add(ContextCompat.getColor(context, R.color.white));
                    minutes2List.add((float) 1);
                    colors2List.add(ContextCompat.getColor(context, R.color.white));
                    minutes3List.add((float) 1);
                    colors3List.add(ContextCompat.getColor(context, R.color.cfb66b4));
                }
            }
            lastRunTime = runTime;
            lastRunMode = runMode; //上一条数据的模式
        }

        // The three mode rows sit at x 1, 2 and 3.
        List<BarEntry> entries1 = points2BarEntries(1, minutes1List);
        BarDataSet barDataSet1 = new BarDataSet(entries1, "");
        barDataSet1.setColors(colors1List);
        barDataSet1.setDrawValues(false);//不显示值

        List<BarEntry> entries2 = points2BarEntries(2, minutes2List);
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet2.setColors(colors2List);
        barDataSet2.setDrawValues(false);//不显示值

        List<BarEntry> entries3 = points2BarEntries(3, minutes3List);
        BarDataSet barDataSet3 = new BarDataSet(entries3, "");
        barDataSet3.setColors(colors3List);
        barDataSet3.setDrawValues(false);//不显示值

        // A fourth row at x 4 of three white 1-unit segments, which carries no sleep data.
        List<BarEntry> entries4 = new ArrayList<>();
        List<Integer> colors4List = new ArrayList<>();
        colors4List.add(ContextCompat.getColor(context, R.color.white));
        colors4List.add(ContextCompat.getColor(context, R.color.white));
        colors4List.add(ContextCompat.getColor(context, R.color.white));
        entries4.add(new BarEntry(4, new float[]{1, 1, 1}));
        BarDataSet barDataSet4 = new BarDataSet(entries4, "");
        barDataSet4.setColors(colors4List);
        barDataSet4.setDrawValues(false);//不显示值
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        dataSets.add(barDataSet4);

        BarData barData = new BarData(dataSets);
        //计算总时长
        sleepDay.mode2Minutes = mode2Minutes;
        sleepDay.mode1Minutes = mode1Minutes;
        sleepDay.mode3Minutes = mode3Minutes;
        sleepDay.mode3Count = mode3Count;
        sleepDay.minutes = mode3Minutes + mode2Minutes + mode1Minutes;
        // No chart when no stretch was recorded, for example with a single record or only resets.
        sleepDay.barData = (minutes1List.size() == 0)?null:barData;
        return sleepDay;
    }

    /**
     * Packs the segment lengths into one stacked BarEntry at x, keeping list order so the segments
     * stack in time order; the result always holds exactly one entry.
     */
    private static List<BarEntry> points2BarEntries(int x, List<Float> minutesList) {
        float[] minutes = new float[minutesList.size()];
        for (int i = 0; i < minutesList.size(); i++) {
            float minute = minutesList.get(i);
            minutes[i] = minute;
        }
        List<BarEntry> list = new ArrayList<>();
        list.add(new BarEntry(x, minutes));
        return list;
    }

    public static SleepDays getSleepByDays1(Context context, int year, int month, int day, int dayCount) {
        // Applies getSleepByDay's stretch rules to each day, without the chart rows, the wakeup
        // minute or the final 1-minute eye segment. Each day becomes one stacked bar of {deep,
        // shallow, eye} minutes plus a DayData holding the same values, the eye-stretch count and
        // their sum.
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<SleepDays.DayData> dayDataList = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            int mode2Minutes = 0;
            int mode1Minutes = 0;
            int mode3Minutes = 0;
            int mode3Count = 0; //清醒次数
            int lastRunTime = 0; //上一条数据的开始时间
            int lastRunMode = 0; //上一条数据的模式
            int[] ymd = getYmdByMillis(tempTime);

            List<SleepData> sleepData = GlobalGreenDAO.getInstance().loadSleepDataByDate(ymd[0], ymd[1], ymd[2]);
            // A null list skips the day with no bar and no DayData, so dayDatas then has fewer
            // items than dayCount and its index no longer matches the bar's x. An empty list adds
            // a zero bar.
            if (sleepData == null) {
                tempTime += DAY_MILLIS;
                continue;
            }
            for (SleepData data : sleepData) {
                int runTime = data.getMinutes(); //当前开始的分钟点
                int runMode = data.getMode(); //当前模式
                if (lastRunTime == 0) { //首次
                    lastRunTime = runTime;
                    lastRunMode = runMode; //上一条数据的模式
                    continue;
                }
                if(runTime == 1200){ //跨天
                    lastRunTime = 0;
                    lastRunMode = 0;
                    continue;
                }
                int span = Math.abs(runTime - lastRunTime);//两次数据的时间差
                if (lastRunMode == SleepDay.MODE_DEEP) { //深睡模式
                    //上一条数据的时间和当前时间插值填充的深睡模式数据
                    mode2Minutes += span;
                } else if (lastRunMode == SleepDay.MODE_SHALLOW) { //浅睡模式
                    //上一条数据的时间和当前时间插值填充的浅睡模式数据
                    mode1Minutes += span;
                } else if (lastRunMode == SleepDay.MODE_EYE) { //眼动模式
                    //上一条数据的时间和当前时间插值填充的眼动模式数据
                    mode3Minutes += span;
                    mode3Count++;
                }
                lastRunTime = runTime;
                lastRunMode = runMode; //上一条数据的模式
            }
            BarEntry data = new BarEntry(i, new float[]{mode2Minutes, mode1Minutes, mode3Minutes});
            entries.add(data);
            SleepDays.DayData dayData = new SleepDays.DayData(mode2Minutes, mode1Minutes, mode3Minutes, mode3Count,
                    mode2Minutes + mode1Minutes + mode3Minutes);
            dayDataList.add(dayData);
            tempTime += DAY_MILLIS;
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setDrawValues(false);//不显示值

        int deepColor = ContextCompat.getColor(context, R.color.cb620e0);
        int shallowColor = ContextCompat.getColor(context, R.color.ce07cfc);
        int eyeColor = ContextCompat.getColor(context, R.color.cfb66b4);

        List<Fill> fills = new ArrayList<>();
        // Three fills for the three stacked segments, in the same deep, shallow, eye order as the
        // entry values.
        fills.add(new Fill(deepColor, deepColor));
        fills.add(new Fill(shallowColor, shallowColor));
        fills.add(new Fill(eyeColor, eyeColor));
        barDataSet.setFills(fills);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);
        SleepDays sleepDays = new SleepDays();
        sleepDays.startYear = startYmd[0];
        sleepDays.startMonth = startYmd[1];
        sleepDays.startDay = startYmd[2];
        sleepDays.endYear = endYmd[0];
        sleepDays.endMonth = endYmd[1];
        sleepDays.endDay = endYmd[2];
        sleepDays.dayDatas = dayDataList;
        sleepDays.barData = barData;
        return sleepDays;
    }

    /**
     * 获取多天的睡眠数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param dayCount
     * @return
     */
    public static SleepDaysData getSleepByDays(Context context, int year, int month, int day, int dayCount) {
        // Returns only the date range and the stacked bar data, with no per-day totals or
        // eye-stretch counts.
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            int deepMinutes = 0;
            int shallowMinutes = 0;
            int eyeMinutes = 0;
            int lastRunTime = 0; //上一条数据的开始时间
            int lastRunMode = 0; //上一条数据的模式
            int[] ymd = getYmdByMillis(tempTime);

            List<SleepData> sleepData = GlobalGreenDAO.getInstance().loadSleepDataByDate(ymd[0], ymd[1], ymd[2]);
            if (sleepData == null) {
                tempTime += DAY_MILLIS;
                continue;
            }
            // Each stretch is credited to the mode of the record that starts it, as in
            // getSleepByDay. The first record and any record at minute 1200 add nothing, yet still
            // become the new start.
            for (SleepData data : sleepData) {
                //首次和20:00上的数据不计时长
                if (lastRunTime != 0 && data.getMinutes() != 1200) {
                    // Plain difference, not the absolute value that getSleepByDay and
                    // getSleepByDays1 use.
                    int span = data.getMinutes() - lastRunTime;
                    if (lastRunMode == SleepDay.MODE_DEEP) { //深睡模式
                        deepMinutes += span;
                    }
                    if (lastRunMode == SleepDay.MODE_SHALLOW) { //浅睡模式
                        shallowMinutes += span;
                    }
                    if (lastRunMode == SleepDay.MODE_EYE) { //眼动模式
                        eyeMinutes += span;
                    }
                }
                lastRunTime = data.getMinutes();
                lastRunMode = data.getMode();
            }
            // The third argument attaches the value 1 to each entry as its data object.
            BarEntry data = new BarEntry(i, new float[]{deepMinutes, shallowMinutes, eyeMinutes}, 1);
            entries.add(data);
            tempTime += DAY_MILLIS;
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setDrawValues(false);//不显示值

        int deepColor = ContextCompat.getColor(context, R.color.cb620e0);
        int shallowColor = ContextCompat.getColor(context, R.color.ce07cfc);
        int eyeColor = ContextCompat.getColor(context, R.color.cfb66b4);

        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(deepColor, deepColor));
        fills.add(new Fill(shallowColor, shallowColor));
        fills.add(new Fill(eyeColor, eyeColor));
        barDataSet.setFills(fills);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);
        SleepDaysData sleepDays = new SleepDaysData();
        sleepDays.startYear = startYmd[0];
        sleepDays.startMonth = startYmd[1];
        sleepDays.startDay = startYmd[2];
        sleepDays.endYear = endYmd[0];
        sleepDays.endMonth = endYmd[1];
        sleepDays.endDay = endYmd[2];
        sleepDays.barData = barData;
        return sleepDays;
    }

    /**
     * 获取最近的血压数据
     *
     * @param context
     * @return
     */
    public static BpDay getRecentBp(Context context) {
        // Uses the date of the record that WatchDao.getLastBp returns.
        return getBpDataByDay(context, WatchDao.getLastBp());
    }

    public static BpDay getBpDataByDay(Context context, BpData bpData) {
        BpDay bpDay = new BpDay();
        // Unlike the other record-based overloads, a null record gives an empty BpDay with no date
        // set, not null.
        if (bpData == null) {
            return bpDay;
        }
        return getBpByDay(context, bpData.getYear(), bpData.getMonth(), bpData.getDay());
    }

    /**
     * 获取一天的血压数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static BpDay getBpByDay(Context context, int year, int month, int day) {
        BpDay dayDatas = new BpDay();
        dayDatas.year = year;
        dayDatas.month = month;
        dayDatas.day = day;
        List<BpData> bpDatas = WatchDao.getBpByDay(year, month, day);
        // An empty day returns only the date fields.
        if (bpDatas == null || bpDatas.size() == 0) {
            return dayDatas;
        }
        List<BarEntry> dayBpList = new ArrayList<>();
        List<BarEntry> top = new ArrayList<>();
        List<BarEntry> bottom = new ArrayList<>();

        int minLow = 0;//最低压最小值
        int maxLow = 0;//最低压最大值

        int minHigh = 0;//最高压最小值
        int maxHigh = 0;//最高压最大值

        int lowTotal = 0;
        int lowCount = 0;

        int highTotal = 0;
        int highCount = 0;
        // For each of the 24 hours, lowMax ends up as the lowest low value and highMax as the
        // highest high value among readings whose minute lies in [hour*60, hour*60+60). The
        // day-wide min, max and totals only see readings inside those hours.
        for (int i = 0; i < 24; i++) {
            int lowMax = 0;
            int highMax = 0;
            int min = i * 60;
            int max = min + 60;


            for (BpData newBpData : bpDatas) {
                if (newBpData.getMinutes() >= min && newBpData.getMinutes() < max) {
                    int lowValue = newBpData.getLowValue();
                    int highValue = newBpData.getHighValue();
                    if (lowMax == 0 || lowValue < lowMax) {
                        lowMax = lowValue;
                    }
                    if (highMax == 0 || highValue > highMax) {
                        highMax = highValue;
                    }
                    if (minLow == 0 || lowValue < minLow) {
                        minLow = lowValue;
                    }
                    if (maxLow == 0 || lowValue > maxLow) {
                        maxLow = lowValue;
                    }
                    if (minHigh == 0 || highValue < minHigh) {
                        minHigh = highValue;
                    }
                    if (maxHigh == 0 || highValue > maxHigh) {
                        maxHigh = highValue;
                    }
                    if (lowValue != 0) {
                        lowTotal += lowValue;
                        lowCount++;
                    }
                    if (highValue != 0) {
                        highTotal += highValue;
                        highCount++;
                    }
                }
            }

            // Three stacked bars per hour that overlay each other: top is a 5-unit cap ending at
            // highMax, middle spans lowMax to highMax, and bottom is a 5-unit band starting at
            // lowMax. Low values 70 and 75 with high values 120 and 130 give top {125, 5}, middle
            // {70, 60} and bottom {70, 5}. An hour with no reading gives zero segments.
            BarEntry barEntry = new BarEntry(i, new float[]{highMax == 0 ? 0 : highMax - 5, highMax == 0 ? 0 : 5});
            top.add(barEntry);

            BarEntry barEntryBp = new BarEntry(i, new float[]{lowMax, highMax - lowMax});
            dayBpList.add(barEntryBp);

            BarEntry barEntryBottom = new BarEntry(i, new float[]{lowMax, lowMax == 0 ? 0 : 5});
            bottom.add(barEntryBottom);
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // Data sets are added middle, bottom, top, so the two caps are drawn after the range bar.
        IBarDataSet middleSet = bpMiddleBarDataSet(context, dayBpList);
        dataSets.add(middleSet);

        IBarDataSet bottomSet = bpBottomBarDataSet(context, bottom);
        dataSets.add(bottomSet);

        IBarDataSet topSet = bpTopBarDataSet(context, top);
        dataSets.add(topSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.35f);


        dayDatas.minLowBp = minLow;
        dayDatas.maxLowBp = maxLow;
        dayDatas.minHighBp = minHigh;
        dayDatas.maxHighBp = maxHigh;
        dayDatas.lowAverage = (lowCount == 0) ? 0 : (lowTotal / lowCount);
        dayDatas.highAverage = (highCount == 0) ? 0 : (highTotal / highCount);
        dayDatas.barEntries = dayBpList;
        // No chart when no non-zero low value was seen. Both averages skip zero readings and
        // truncate.
        dayDatas.barData = (minLow == 0) ? null : barData;
        return dayDatas;
    }

    /**
     * 获取多天的血压数据
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param dayCount
     * @return
     */
    public static BpDays getBpByDays(Context context, int year, int month, int day, int dayCount) {
        long time = TimeUtils.string2Millis(year + ":" + month + ":" + day, FORMAT);
        long tempTime = time - dayCount * DAY_MILLIS + DAY_MILLIS;
        int[] endYmd = getYmdByMillis(time);
        int[] startYmd = getYmdByMillis(tempTime);
        List<BarEntry> dayBpList = new ArrayList<>();
        List<BarEntry> top = new ArrayList<>();
        List<BarEntry> bottom = new ArrayList<>();

        int minLow = 0;//最低压最小值
        int maxLow = 0;//最低压最大值
        int minHigh = 0;//最高压最小值
        int maxHigh = 0;//最高压最大值

        int lowTotal = 0;
        int lowCount = 0;

        int highTotal = 0;
        int highCount = 0;
        for (int i = 0; i < dayCount; i++) {

            int[] ymd = getYmdByMillis(tempTime);
            List<BpData> bpDatas = WatchDao.getBpByDay(ymd[0], ymd[1], ymd[2]);
            // A null list skips the day with no bars in any of the three lists, so they stay
            // aligned with each other while x stays the day index.
            if (bpDatas == null) {
                tempTime += DAY_MILLIS;
                continue;
            }
            int lowMax = 0;
            int highMax = 0;
            // One day's readings are reduced the same way getBpByDay reduces one hour: lowest low,
            // highest high, and day-wide min, max and non-zero totals.
            for (BpData newBpData : bpDatas) {
                int lowValue = newBpData.getLowValue();
                int highValue = newBpData.getHighValue();
                if (lowMax == 0 || lowValue < lowMax) {
                    lowMax = lowValue;
                }
                if (highMax == 0 || highValue > highMax) {
                    highMax = highValue;
                }
                if (minLow == 0 || lowValue < minLow) {
                    minLow = lowValue;
                }
                if (maxLow == 0 || lowValue > maxLow) {
                    maxLow = lowValue;
                }
                if (minHigh == 0 || highValue < minHigh) {
                    minHigh = highValue;
                }
                if (maxHigh == 0 || highValue > maxHigh) {
                    maxHigh = highValue;
                }
                if (lowValue != 0) {
                    lowTotal += lowValue;
                    lowCount++;
                }
                if (highValue != 0) {
                    highTotal += highValue;
                    highCount++;
                }
            }

            // Caps are 10 units tall for a 7-day range and 5 units otherwise.
            int lenBarWidth = dayCount == 7 ? 10 : 5;
            BarEntry barEntry = new BarEntry(i, new float[]{highMax == 0 ? 0 : highMax - lenBarWidth, highMax == 0 ? 0 : lenBarWidth});
            top.add(barEntry);
            // Labelled month/day, with each part padded to two digits.
            BarEntry barEntryBp = new BarEntry(i, new float[]{lowMax, highMax - lowMax}, (ymd[1] < 10 ? "0" : "") + (ymd[1]) + "/" + (ymd[2] < 10 ? "0" : "") + ymd[2]);
            dayBpList.add(barEntryBp);
            BarEntry barEntryBottom = new BarEntry(i, new float[]{lowMax, lowMax == 0 ? 0 : lenBarWidth});
            bottom.add(barEntryBottom);

            tempTime += DAY_MILLIS;
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        IBarDataSet middleSet = bpMiddleBarDataSet(context, dayBpList);
        dataSets.add(middleSet);

        IBarDataSet bottomSet = bpBottomBarDataSet(context, bottom);
        dataSets.add(bottomSet);

        IBarDataSet topSet = bpTopBarDataSet(context, top);
        dataSets.add(topSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.35f);

        BpDays dayDatas = new BpDays();
        dayDatas.startYear = startYmd[0];
        dayDatas.startMonth = startYmd[1];
        dayDatas.startDay = startYmd[2];
        dayDatas.endYear = endYmd[0];
        dayDatas.endMonth = endYmd[1];
        dayDatas.endDay = endYmd[2];

        dayDatas.minLowBp = minLow;
        dayDatas.maxLowBp = maxLow;
        dayDatas.minHighBp = minHigh;
        dayDatas.maxHighBp = maxHigh;
        dayDatas.lowAverage = (lowCount == 0) ? 0 : (lowTotal / lowCount);
        dayDatas.highAverage = (highCount == 0) ? 0 : (highTotal / highCount);
        dayDatas.barEntries = dayBpList;
        dayDatas.barData = (minLow == 0) ? null : barData;
        return dayDatas;
    }

    /**
     * The transparent first fill hides the segment below the cap, so only the red top segment
     * shows.
     */
    private static IBarDataSet bpTopBarDataSet(Context context, List<BarEntry> top) {
        int topStart1 = ContextCompat.getColor(context, R.color.transparent);
        int topEnd1 = ContextCompat.getColor(context, R.color.ce02020);

        BarDataSet barDataSetTop = new BarDataSet(top, "");
        barDataSetTop.setDrawValues(false);//不显示值
        List<Fill> fillsTop = new ArrayList<>();
        fillsTop.add(new Fill(topStart1, topStart1));
        fillsTop.add(new Fill(topEnd1, topEnd1));
        barDataSetTop.setFills(fillsTop);
        return barDataSetTop;
    }

    /**
     * The floor segment up to the low value is transparent, and the range segment from low to high
     * is a gradient between the two range colours.
     */
    private static IBarDataSet bpMiddleBarDataSet(Context context, List<BarEntry> yBarList) {
        int floorColor = ContextCompat.getColor(context, R.color.transparent);
        int rangeStartColor = ContextCompat.getColor(context, R.color.ce1a0a0);

        int rangeEndColor = ContextCompat.getColor(context, R.color.comm_price);

        BarDataSet dataSetMiddle = new BarDataSet(yBarList, "");
        dataSetMiddle.setDrawValues(false);//不显示值
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(floorColor, floorColor));
        fills.add(new Fill(rangeStartColor, rangeEndColor));
        dataSetMiddle.setFills(fills);
        return dataSetMiddle;
    }

    /**
     * The segment up to the low value is transparent, so only the orange band just above it shows.
     */
    private static IBarDataSet bpBottomBarDataSet(Context context, List<BarEntry> bottom) {
        int bottomStart1 = ContextCompat.getColor(context, R.color.transparent);
        int bottomEnd1 = ContextCompat.getColor(context, R.color.cf7b500);

        BarDataSet barDataSetBottom = new BarDataSet(bottom, "");
        barDataSetBottom.setDrawValues(false);//不显示值
        List<Fill> fillsBottom = new ArrayList<>();
        fillsBottom.add(new Fill(bottomStart1 , bottomStart1));
        fillsBottom.add(new Fill(bottomEnd1, bottomEnd1));

        barDataSetBottom.setFills(fillsBottom);
        return barDataSetBottom;
    }

    /**
     * 以周一为第一天的中周期的值
     *
     * @param dayFlag
     * @return
     */
    public static byte string2DayFlag(String dayFlag) {

        // Monday is bit 0 up to Sunday at bit 6. ANDing separate single bits gives 0, so "仅一次"
        // maps to 0, the same as unknown text. Weekdays give 0b11111 = 31 and every day gives
        // 0b1111111 = 127; each constant fits in a byte, so no cast is needed.
        if (TextUtils.equals("仅一次", dayFlag)) {
            return 0b1000000 & 0b100000 & 0b10000 & 0b1000 & 0b100 & 0b10 & 0b1;
        } else if (TextUtils.equals("周一至周五", dayFlag)) {
            return 0b0000000 | 0b10000 | 0b1000 | 0b100 | 0b10 | 0b1;
        } else if (TextUtils.equals("每天", dayFlag)) {
            return 0b1000000 | 0b100000 | 0b10000 | 0b1000 | 0b100 | 0b10 | 0b1;
        } else if (TextUtils.equals("周一", dayFlag)) {
            return 0b1;
        } else if (TextUtils.equals("周二", dayFlag)) {
            return 0b10;
        } else if (TextUtils.equals("周三", dayFlag)) {
            return 0b100;
        } else if (TextUtils.equals("周四", dayFlag)) {
            return 0b1000;
        } else if (TextUtils.equals("周五", dayFlag)) {
            return 0b10000;
        } else if (TextUtils.equals("周六", dayFlag)) {
            return 0b100000;
        } else if (TextUtils.equals("周日", dayFlag)) {
            return 0b1000000;
        } else {
            return 0b0;
        }
    }

    public static int weatherIcon(DLWeatherInfo info) {
        int resource = R.drawable.bracelet_weizhi;
        if (info == null) {
            return resource;
        }
        // The first matching substring wins, so longer texts are tested before the shorter ones
        // they contain: "雷阵雨" before "阵雨", "小到中雨" before "小雨" and "中雨", "大到暴雨" before "大雨", and
        // "飓风" before "风". Text that matches nothing keeps the default icon, as does a null info.
        if (info.getStatusText().contains("晴")) {
            resource = R.drawable.bracelet_weather_qing;
        } else if (info.getStatusText().contains("多云")) {
            resource = R.drawable.bracelet_duoyun;
        } else if (info.getStatusText().contains("阴")) {
            resource = R.drawable.bracelet_yintian;
        } else if (info.getStatusText().contains("小到中雨")) {
            resource = R.drawable.bracelet_xiaodaozhongyu;
        } else if (info.getStatusText().contains("雷阵雨")) {
            resource = R.drawable.bracelet_leizhenyu;
        } else if (info.getStatusText().contains("阵雨")) {
            resource = R.drawable.bracelet_zhenyu;
        } else if (info.getStatusText().contains("雨夹雪")) {
            resource = R.drawable.bracelet_yujiaxue;
        } else if (info.getStatusText().contains("大到暴雨")) {
            resource = R.drawable.bracelet_dadaobaoyu;
        } else if (info.getStatusText().contains("小雪")) {
            resource = R.drawable.bracelet_xiaoxue;
        } else if (info.getStatusText().contains("中雪")) {
            resource = R.drawable.bracelet_zhongxue;
        } else if (info.getStatusText().contains("大雪")) {
            resource = R.drawable.bracelet_daxue;
        } else if (info.getStatusText().contains("小雨")) {
            resource = R.drawable.bracelet_xiaoyu;
        } else if (info.getStatusText().contains("中雨")) {
            resource = R.drawable.bracelet_zhongyu;
        } else if (info.getStatusText().contains("大雨")) {
            resource = R.drawable.bracelet_dayu;
        } else if (info.getStatusText().contains("沙尘暴")) {
            resource = R.drawable.bracelet_shachenbao;
        } else if (info.getStatusText().contains("雾")) {
            resource = R.drawable.bracelet_wu;
        } else if (info.getStatusText().contains("飓风")) {
            resource = R.drawable.bracelet_jufeng;
        } else if (info.getStatusText().contains("风")) {
            resource = R.drawable.bracelet_dafeng;
        } else if (info.getStatusText().contains("霾")) {
            resource = R.drawable.bracelet_wumai;
        }
        return resource;
    }

    /**
     * 周期的冲掉转化为字符串
     *
     * @param flag
     * @return
     */
    public static String dayFlag2String(byte flag) {
        // Monday to Friday set together, and all seven days, as string2DayFlag builds them.
        boolean dayWeek = flag == 0b0011111;
        boolean day = flag == 0b1111111;
        // Maps the single days, the weekday set and the every-day set back to their strings. A
        // flag of 0, and any other mix such as Monday plus Wednesday (0b101), comes back as "仅一次".
        if (flag == 0) {
            return "仅一次";
        } else if (flag == 0b0000001) {
            return "周一";
        } else if (flag == 0b0000010) {
            return "周二";
        } else if (flag == 0b0000100) {
            return "周三";
        } else if (flag == 0b0001000) {
            return "周四";
        } else if (flag == 0b0010000) {
            return "周五";
        } else if (flag == 0b0100000) {
            return "周六";
        } else if (flag == 0b1000000) {
            return "周日";
        } else if (dayWeek) {
            return "周一至周五";
        } else if (day) {
            return "每天";
        } else {
            return "仅一次";
        }
    }
}
