package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alribex.dawn.device.activity.HeartRateActivity;
import com.alribex.dawn.device.activity.SleepActivity;
import com.alribex.dawn.device.activity.StepActivity;
import com.alribex.dawn.device.activity.WatchPageActivity;
import com.alribex.dawn.device.manager.WatchFunctionManager;
import com.alribex.dawn.mine.MineFragment;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateItemPacket;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.wosmart.ukprotocollibary.model.sleep.SleepData;
import com.wosmart.ukprotocollibary.model.sport.SportData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Calendar;

import standin.StandIn;

/**
 * The watch's data: the watch stand-in hands the records a test sets to the app when it asks to sync,
 * and the screens show what WatchDataManager computes from them.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchDataTest {
    private static final String MAC = "C0:21:00:00:00:01";
    private final Calendar today = Calendar.getInstance();
    private final int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1, d = today.get(Calendar.DAY_OF_MONTH);
    private StandIn standIn;
    /** The screens a test opened, destroyed after it (the watch page's map with them). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn().start();
        // A test has its own application; the app's watch manager keeps the first one it is given.
        Field instance = WatchFunctionManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        WristbandManager.IN_RANGE.clear();
        WristbandManager.WRITTEN.clear();
    }

    @After
    public void stopStandIn() throws Exception {
        Shots.settle();
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        standIn.close();
    }

    /**
     * Logs in and opens the Mine tab's 设备 entry: the watch page in its container. The Mine tab is hosted alone, not on
     * the main screen, whose cabinet socket would outlive this class and take the cabinet's events from the next ones.
     */
    private Activity devicePage() throws Exception {
        Shots.logIn("13800000001", "dawn1234");
        Activity mine = open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", MineFragment.class.getName()));
        return tapAndOpen(mine.findViewById(R.id.tv_device), FragmentContainerActivity.class);
    }

    private Activity tapAndOpen(View v, Class<?> screen) throws Exception {
        Shots.tap(v);
        Intent next = Shots.nextStarted(2000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(2000);
        return open(next);
    }

    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The watch comes in range and connects, as a bound watch does. */
    private static void connect() {
        WristbandManager.IN_RANGE.put(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), -50);
        WristbandManager.getInstance(RuntimeEnvironment.getApplication()).connect(MAC);
    }

    /** Logs in, lets the watch sync as the app asks it to, and opens a data screen. */
    private Activity syncAndOpen(Class<? extends Activity> screen) throws Exception {
        Shots.logIn("13800000001", "dawn1234");
        connect();
        WatchFunctionManager.getInstance(RuntimeEnvironment.getApplication()).sendDataRequest();
        Shots.settle();
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void watchPageShowsTheSyncedDay() throws Exception {
        WristbandManager.SPORT.add(new SportData(y, m, d, 30, 3000, 120000, 2400));
        WristbandManager.SPORT.add(new SportData(y, m, d, 40, 1500, 60000, 1200));
        WristbandManager.HRP.add(new HrpData(y, m, d, 600, 70));
        WristbandManager.HRP.add(new HrpData(y, m, d, 605, 80));
        WristbandManager.HRP.add(new HrpData(y, m, d, 720, 100));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 60, 2));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 150, 1));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 300, 3));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 330, 1));
        WristbandManager.TEMPERATURES.add(new ApplicationLayerRateItemPacket(y - 2000, m, d, 600, 1, 0, 36.5f, true, false, 36.5f));
        WristbandManager.TEMPERATURES.add(new ApplicationLayerRateItemPacket(y - 2000, m, d, 700, 2, 0, 36.9f, true, false, 36.9f));
        WristbandManager.BP.add(new ApplicationLayerBpListItemPacket(y - 2000, m, d, 2, 600, 1, 80, 120));
        WristbandManager.BP.add(new ApplicationLayerBpListItemPacket(y - 2000, m, d, 2, 700, 2, 75, 130));
        Activity device = devicePage();
        connect();
        assertTrue(Shots.shows(device, MAC));
        // The page asks the watch for its records when it opens, and shows the stored day on its next opening.
        Activity page = tapAndOpen(device.findViewById(R.id.cv_device), WatchPageActivity.class);
        assertTrue(Shots.idleUntil(() -> WristbandManager.WRITTEN.contains("sendDataRequest"), 5000));
        Shots.settle();
        page.finish();
        Activity again = tapAndOpen(device.findViewById(R.id.cv_device), WatchPageActivity.class);
        assertTrue(Shots.idleUntil(() -> text(again, R.id.tv_day_step).startsWith("4500\n"), 5000));
        assertEquals("3.6\n距离/km", text(again, R.id.tv_day_kilometer));
        assertEquals("180\n消耗/千卡", text(again, R.id.tv_day_calorie));
        assertEquals("45\n达标百分比/%", text(again, R.id.tv_day_rate));
        // Each card is computed on the page's thread pool and shown when its own task ends.
        assertTrue(Shots.idleUntil(() -> text(again, R.id.tv_chat_average_4).equals("80/75-130/120"), 5000));
        assertTrue(Shots.idleUntil(() -> text(again, R.id.tv_chat_average_1).equals("75~100次/分"), 5000));
        assertTrue(Shots.idleUntil(() -> text(again, R.id.tv_chat_average_2).equals("36.5~36.9℃"), 5000));
        assertTrue(Shots.idleUntil(() -> text(again, R.id.tv_chat_average_3).equals("4小时30分钟"), 5000));
        assertEquals(m + "月" + d + "日", text(again, R.id.tv_chat_date_3));
    }

    @Test
    public void withNoWatchConnectedTheCardOpensTheWatchList() throws Exception {
        Activity device = devicePage();
        assertEquals(View.VISIBLE, device.findViewById(R.id.tv_unknown).getVisibility());
        Shots.tap(device.findViewById(R.id.cv_device));
        assertEquals("com.alribex.dawn.device.activity.DeviceListActivity", Shots.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void stepsByDayAndByWeek() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        int y1 = yesterday.get(Calendar.YEAR), m1 = yesterday.get(Calendar.MONTH) + 1, d1 = yesterday.get(Calendar.DAY_OF_MONTH);
        WristbandManager.SPORT.add(new SportData(y, m, d, 30, 3000, 120000, 2400));
        WristbandManager.SPORT.add(new SportData(y1, m1, d1, 30, 11000, 400000, 8000));
        Activity steps = syncAndOpen(StepActivity.class);
        assertTrue(Shots.idleUntil(() -> text(steps, R.id.tv_step_day).equals("3000\n总步数"), 5000));
        // A day with no record shows nothing walked.
        Shots.tap(steps.findViewById(R.id.iv_previous));
        assertTrue(Shots.idleUntil(() -> text(steps, R.id.tv_step_day).equals("11000\n总步数"), 5000));
        Shots.tap(steps.findViewById(R.id.iv_previous));
        assertTrue(Shots.idleUntil(() -> text(steps, R.id.tv_step_day).equals("0\n总步数"), 5000));
        assertEquals("0km\n距离", text(steps, R.id.tv_distance));
        // The week ends today: both days add up, the average is over the days walked, and one day reached the target.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) steps.findViewById(R.id.indicator_tabs)).getChildAt(0)).getChildAt(0);
        Shots.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertTrue(Shots.idleUntil(() -> text(steps, R.id.tv_step).equals("14000步\n总步数"), 5000));
        assertEquals("7000步\n日均步数", text(steps, R.id.tv_average_step));
        assertEquals("1天\n周连续达标天数", text(steps, R.id.tv_standard));
    }

    @Test
    public void sleepStagesAreRatedAndExplained() throws Exception {
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 60, 2));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 150, 1));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 300, 3));
        WristbandManager.SLEEP.add(new SleepData(y, m, d, 330, 1));
        Activity sleep = syncAndOpen(SleepActivity.class);
        assertTrue(Shots.idleUntil(() -> text(sleep, R.id.tv_total_time).equals("4小时30分钟"), 5000));
        // 90 of 270 minutes deep is 33%, above the normal 20 to 32%; 30 minutes of eye movement, 11%, is normal.
        assertEquals("深睡比例 33%", text(sleep, R.id.tv_deep_sleep_rate));
        assertEquals("偏高", text(sleep, R.id.tv_deep_state));
        assertEquals("正常", text(sleep, R.id.tv_wake_up_state));
        Shots.tap(sleep.findViewById(R.id.rl_deep));
        Activity analysis = open(Shots.nextStarted(2000));
        assertTrue(java.util.Collections.indexOfSubList(Shots.texts(analysis.findViewById(R.id.tv_value).getRootView()),
                Arrays.asList("33%", "偏高", "参考值20～32%")) >= 0);
    }

    @Test
    public void theDaysHeartRateIsSharedAsACard() throws Exception {
        WristbandManager.HRP.add(new HrpData(y, m, d, 600, 70));
        WristbandManager.HRP.add(new HrpData(y, m, d, 605, 80));
        WristbandManager.HRP.add(new HrpData(y, m, d, 720, 100));
        Activity hr = syncAndOpen(HeartRateActivity.class);
        assertTrue(Shots.idleUntil(() -> text(hr, R.id.tv_hr_range).equals("75~100次\n心率范围次/分"), 5000));
        Shots.tap(hr.findViewById(R.id.iv_negative));
        Activity card = open(Shots.nextStarted(2000));
        assertEquals("平均心率", text(card, R.id.tv_centre_text));
        assertEquals("87\n心率（次/分）", text(card, R.id.tv_centre_data));
        assertEquals("75~100\n心率范围", text(card, R.id.tv_data1));
    }

    @Test
    public void theCalendarOpensThePickedDayAndRefusesTomorrow() throws Exception {
        Shots.logIn("13800000001", "dawn1234");
        Activity steps = open(new Intent(RuntimeEnvironment.getApplication(), StepActivity.class));
        Shots.tap(steps.findViewById(R.id.iv_negative_second));
        Shots.tap(dayView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), d));
        assertTrue(Shots.idleUntil(() -> text(steps, R.id.tv_date_period).equals(y + "年" + m + "月" + d + "日"), 5000));
        if (d < today.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            Shots.tap(steps.findViewById(R.id.iv_negative_second));
            Shots.tap(dayView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), d + 1));
            assertEquals("日期不能超过今天噢", Shots.latestToast());
        }
    }

    /** The calendar's cell (its DayView) of this month's given day. */
    private View dayView(View v, int day) throws Exception {
        if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
            java.lang.reflect.Method getDate = v.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            CalendarDay date = (CalendarDay) getDate.invoke(v);
            if (date.getYear() == y && date.getMonth() + 1 == m && date.getDay() == day) return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dayView(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }
}
