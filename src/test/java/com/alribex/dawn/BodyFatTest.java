package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.mine.bodyfat.BodyFatAddActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatAddMemberActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatFamilyActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatWeightStatisticalActivity;
import com.alribex.dawn.ui.mine.bodyfat.fragment.BodyRoundHistroyFragment;
import com.alribex.dawn.utils.DateUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Scale;
import standin.StandIn;

/** The body-fat scale: family members, measuring, reports. */
@RunWith(RobolectricTestRunner.class)
public class BodyFatTest {

    private StandIn standIn;

    /** Each test starts from the seed: some of them delete or add readings. */
    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn().start();
        Scale.hostService();
    }

    @After
    public void stopStandIn() throws Exception {
        Shots.settle();
        standIn.close();
    }

    /** Logs in as user 1, taps Mine and an entry, and opens the screen of the given class it starts. */
    private static Activity openEntry(int entry, Class<?> screen) throws Exception {
        return openEntry("13800000001", entry, screen);
    }

    private static Activity openEntry(String phone, int entry, Class<?> screen) throws Exception {
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(entry));
        Intent next = Shots.nextStarted(2000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(2000);
        }
        return Shots.open(next);
    }

    private static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        Shots.tap(d.findViewById(id));
    }

    @Test
    public void addsAFamilyMemberWithBirthdayHeightAndTargetWeight() throws Exception {
        Activity family = openEntry(R.id.tv_body_fat, BodyFatFamilyActivity.class);
        assertTrue(Shots.shows(family, "妈妈"));
        RecyclerView list = family.findViewById(R.id.recyclerView);
        Shots.idleUntil(() -> list.getChildCount() == 2, 2000);
        Shots.tap(list.getChildAt(1).findViewById(R.id.ll_add));
        Activity add = Shots.open(Shots.nextStarted(2000));
        ((EditText) add.findViewById(R.id.et_nickname)).setText("爸爸");
        Shots.tap(add.findViewById(R.id.tv_next));
        assertEquals("请选择用户生日", Shots.latestToast());
        Shots.tap(add.findViewById(R.id.tv_time));
        tapDialog(R.id.tv_confirm);
        Shots.tap(add.findViewById(R.id.tv_height));
        shadowOf(Looper.getMainLooper()).idle();
        tapDialog(R.id.txt_confirm);
        assertTrue(Shots.shows(add, "170cm"));
        Shots.tap(add.findViewById(R.id.tv_next));
        Intent next = Shots.nextStarted(2000);
        assertEquals("170", next.getStringExtra("height"));
        Activity weight = Shots.open(next);
        assertTrue(Shots.shows(weight, "53.5-69.4"));
        Shots.tap(weight.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(weight::isFinishing, 5000));
        assertEquals("添加成功", Shots.latestToast());
        Activity again = Shots.open(new Intent(family, family.getClass()));
        assertTrue(Shots.shows(again, "爸爸"));
    }

    /** With two members, a tap on the second in the measuring screen's strip weighs the second; the strip's last row adds one. */
    @Test
    public void theStripPicksTheMemberWeighed() throws Exception {
        Shots.newBus();
        JsonObject dad = standIn.store.find("bfs_users", 1).deepCopy();
        dad.addProperty("id", 2);
        dad.addProperty("name", "爸爸");
        standIn.store.table("bfs_users").add(dad);
        Scale scale = new Scale().advertise();
        Activity measure = BodyFatMeasureTest.connect(scale);
        RecyclerView strip = measure.findViewById(R.id.recyclerView);
        BodyFatMeasureTest.leaveReport(measure); // 妈妈's report stands over the strip
        Shots.tap(strip.getChildAt(1).findViewById(R.id.ll_add));
        TextView title = measure.findViewById(R.id.titlebar_title);
        assertTrue(Shots.idleUntil(() -> "爸爸".equals(title.getText().toString()), 5000));
        scale.stepOn(BodyFatMeasureTest.RESULT, BodyFatMeasureTest.MEASURING);
        assertTrue(Shots.shows(measure, "67.0kg"));
        List<JsonObject> rows = standIn.store.where("bfs_data", d -> "67.0".equals(d.get("weight").getAsString()));
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).get("member_id").getAsInt());
        // 爸爸 picked again while 妈妈's report is on its way: that reply makes no report and no error, his shows
        BodyFatMeasureTest.leaveReport(measure);
        int toasts = ShadowToast.shownToastCount();
        synchronized (standIn.store) {
            Shots.tap(strip.getChildAt(0).findViewById(R.id.ll_add));
        }
        landOne(); // 妈妈 loaded; the indicator texts asked for
        landOne(); // her report asked for
        Thread.sleep(500);
        Shots.tap(strip.getChildAt(1).findViewById(R.id.ll_add));
        assertTrue(Shots.idleUntil(() -> "爸爸".equals(title.getText().toString()), 5000));
        assertTrue(Shots.shows(measure, "67.0kg"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        BodyFatMeasureTest.leaveReport(measure);
        Shots.tap(strip.getChildAt(2).findViewById(R.id.ll_add));
        assertEquals(BodyFatAddMemberActivity.class.getName(), Shots.nextStarted(2000).getComponent().getClassName());
    }

    /** Lets the one reply in flight come and be handled; the request its handling sends waits in the stand-in meanwhile. */
    private void landOne() throws InterruptedException {
        Thread.sleep(500);
        synchronized (standIn.store) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The report of the first member's latest weighing, with the change since the one before, from the store. */
    @Test
    public void reportShowsTheLatestWeighing() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        assertTrue(Shots.shows(report, "比上次轻了：1.2kg"));
        assertTrue(Shots.shows(report, "距目标体重需减：2.0kg"));
        // body age: the age whose body fat at her BMI (22.3) is her 32 % (Deurenberg), not 0
        assertTrue(Shots.shows(report, "46岁"));
        // a figure's tile opens its bar with the tile's advice (body fat 32 % for a woman: 偏胖), once the tips have come
        RecyclerView tiles = report.findViewById(R.id.rv_data);
        assertTrue(Shots.idleUntil(() -> {
            Shots.tap(tiles.getChildAt(3));
            Dialog bar = ShadowDialog.getLatestDialog();
            return bar != null && bar.isShowing() && Shots.texts(bar.getWindow().getDecorView()).contains("体脂率偏高，脂肪堆积较多");
        }, 5000));
    }

    /** The weighings of the report's member, the latest first; managing, ticking one and deleting removes it from the store. */
    @Test
    public void historyListsAndDeletesWeighings() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        Shots.tap(report.findViewById(R.id.ll_history_manager));
        Activity history = Shots.open(Shots.nextStarted(2000));
        assertTrue(Shots.shows(history, "57.0"));
        Shots.tap(history.findViewById(R.id.tv_manager));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // rows: a day header, then its weighing, the latest day first
        Shots.tap(list.getChildAt(1).findViewById(R.id.ll_choose_sub));
        Shots.tap(history.findViewById(R.id.tv_delete));
        assertTrue(Shots.idleUntil(() -> !Shots.texts(history.getWindow().getDecorView()).contains("57.0"), 5000));
        Activity again = Shots.open(new Intent(history.getIntent()));
        assertTrue(Shots.shows(again, "58.2"));
        assertFalse(Shots.texts(again.getWindow().getDecorView()).contains("57.0"));
    }

    /** On the body-round page, ticking a day's records and deleting removes them from the store. */
    @Test
    public void historyDeletesTheTickedBodyRoundRecords() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        Shots.tap(report.findViewById(R.id.ll_history_manager));
        Activity history = Shots.open(Shots.nextStarted(2000));
        Shots.tap(history.findViewById(R.id.tv_body_round));
        assertTrue(Shots.shows(history, "0.77"));
        Shots.tap(history.findViewById(R.id.tv_manager));
        View page = ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BodyRoundHistroyFragment).findFirst().get().getView();
        Shots.tap(((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_choose));
        Shots.tap(history.findViewById(R.id.tv_delete));
        assertTrue(Shots.idleUntil(() -> standIn.store.table("bfs_wedu").isEmpty(), 5000));
    }

    /** An off-range figure of the latest weighing (body fat 32 % for a woman) becomes the weight plan's advice, with its level's tip. */
    @Test
    public void weightPlanAdvisesOnTheFiguresOffRange() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        Shots.tap(report.findViewById(R.id.ll_weight_manager));
        Activity plan = Shots.open(Shots.nextStarted(2000));
        assertTrue(Shots.shows(plan, "减少体脂率"));
        assertTrue(Shots.shows(plan, "体脂率偏高，脂肪堆积较多"));
        assertFalse(Shots.texts(plan.getWindow().getDecorView()).contains("减少体重"));
    }

    /** The comparison needs both dates; a range with no weighings gets the stand-in's message, one holding a weighing opens it. */
    @Test
    public void contrastChecksTheRange() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        Shots.tap(report.findViewById(R.id.ll_weight_contrast));
        Activity calendar = Shots.open(Shots.nextStarted(2000));
        Shots.tap(calendar.findViewById(R.id.tv_confirm));
        assertEquals("请选择开始日期", Shots.latestToast());
        List<View> days = days(calendar.findViewById(R.id.mnCalendarVertical), new ArrayList<>());
        Shots.tap(days.get(0));
        Shots.tap(calendar.findViewById(R.id.tv_confirm));
        assertEquals("请选择结束日期", Shots.latestToast());
        Shots.tap(days.get(1));
        Shots.tap(calendar.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "所选日期内没有测量记录".equals(Shots.latestToast()), 5000));
        // the seed's weighings lie before this year's calendar: one weighed today, and today picked as both ends
        JsonObject weighing = standIn.store.find("bfs_data", 2).deepCopy();
        weighing.addProperty("id", 3);
        weighing.addProperty("weight", "56.4");
        weighing.addProperty("create_time", System.currentTimeMillis() / 1000);
        standIn.store.table("bfs_data").add(weighing);
        View today = days.stream().filter(d -> DateUtils.isToday(((Date) d.getTag()).getTime())).findFirst().get();
        Shots.tap(today);
        Shots.tap(today);
        Shots.tap(calendar.findViewById(R.id.tv_confirm));
        Intent next = Shots.nextStarted(5000);
        while (next != null && !BodyFatWeightStatisticalActivity.class.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(2000);
        assertTrue(next != null && Shots.shows(Shots.open(next), "56.4kg"));
    }

    /** The last member can't be deleted: the screen says so and sends nothing. */
    @Test
    public void theLastMemberStays() throws Exception {
        Activity family = openEntry(R.id.tv_body_fat, BodyFatFamilyActivity.class);
        assertTrue(Shots.shows(family, "妈妈"));
        Shots.tap(family.findViewById(R.id.right_layout2));
        RecyclerView list = family.findViewById(R.id.recyclerView);
        Shots.idleUntil(() -> list.getChildCount() == 1, 2000);
        Shots.tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        assertTrue(Shots.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该成员暂时无法删除，请先添加新成\n员后再删除哦～"));
    }

    /** A user with no family member is sent from the scale screen to adding one. */
    @Test
    public void scaleWithoutMembersAddsOne() throws Exception {
        Activity scale = openEntry("13800000002", R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        Intent next = Shots.nextStarted(5000);
        while (next != null && !BodyFatAddMemberActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(2000);
        }
        assertTrue(next != null);
        assertTrue(scale.isFinishing());
    }

    /**
     * The report's body-circumference cells open their entry: chest, waist and hip are needed; the record is stored
     * for the member and the report shows its waist-hip ratio and grade, as the history grades it (the seed's score
     * 85 is 优, 64 is 良).
     */
    @Test
    public void bodyCircumferencesAreAddedFromTheReport() throws Exception {
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "优"));
        Shots.tap(((RecyclerView) report.findViewById(R.id.rv_body_round)).getChildAt(0));
        Activity add = Shots.open(Shots.nextStarted(2000));
        Shots.tap(add.findViewById(R.id.tv_confirm));
        assertEquals("请输入胸围", Shots.latestToast());
        pick(add, R.id.ll_chest, 0);
        pick(add, R.id.ll_waist, 480); // 42 + 48 = 90 cm
        pick(add, R.id.ll_hip, 460); // 54 + 46 = 100 cm
        Shots.tap(add.findViewById(R.id.tv_confirm));
        assertTrue(Shots.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的腰臀比为0.9,获得评分64分"));
        assertTrue(Shots.shows(report, "良"));
        assertTrue(Shots.shows(report, "0.9"));
    }

    /** Taps a circumference row and confirms its ruler dragged dx pixels on from the range's minimum. */
    private static void pick(Activity a, int row, int dx) {
        Shots.tap(a.findViewById(row));
        View ruler = ShadowDialog.getLatestDialog().findViewById(R.id.rulerView);
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 0, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500 - dx, 0, 0));
        tapDialog(R.id.txt_confirm);
    }

    /** The day cells of a calendar, each tagged with its date, in order. */
    private static List<View> days(View v, List<View> out) {
        if (v.getTag() instanceof java.util.Date) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) days(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The member on the report is deleted while another remains: the report turns to the one left instead of closing. */
    @Test
    public void deletingTheMemberShownTurnsTheReportToTheOneLeft() throws Exception {
        JsonObject dad = standIn.store.find("bfs_users", 1).deepCopy();
        dad.addProperty("id", 2);
        dad.addProperty("name", "爸爸");
        standIn.store.table("bfs_users").add(dad);
        Activity report = openEntry(R.id.tv_body_fat_scale, BodyFatAddActivity.class);
        assertTrue(Shots.shows(report, "57.0kg"));
        standIn.store.table("bfs_users").remove(standIn.store.find("bfs_users", 1));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.alribex.dawn.entity.BodyBluetooshEvent(101));
        TextView title = report.findViewById(R.id.titlebar_title);
        assertTrue(Shots.idleUntil(() -> "爸爸".equals(title.getText().toString()), 5000));
        assertFalse(report.isFinishing());
    }
}
