package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alribex.dawn.ui.mine.luckydraw.LuckyDrawActivity;
import com.alribex.dawn.ui.mine.luckydraw.MySizeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIn;

/** The lucky draw: the wheel turns to the prize the stand-in draws and keeps, which then lists among the user's prizes. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Waits for the wheel to get its prizes, and taps its go button. */
    private static void go(Activity draw) throws InterruptedException {
        ImageView go = (ImageView) ((ViewGroup) draw.findViewById(R.id.wheel_surf_view)).getChildAt(1);
        assertTrue(Shots.idleUntil(() -> go.getDrawable() != null, 10000));
        Shots.tap(go);
    }

    @Test
    public void aDrawKeepsThePrizeAndListsItAmongMyPrizes() throws Exception {
        Activity draw = openEntry(R.id.tv_lucky_draw, LuckyDrawActivity.class);
        assertTrue(shows(draw, "养**抽中了50积分"));
        go(draw);
        assertTrue(Shots.idleUntil(() -> wins(1).size() == 1, 5000));
        int prizeId = wins(1).get(0).get("prize_id").getAsInt();
        JsonObject prize = standIn.store.where("lottery_prizes", p -> p.get("id").getAsInt() == prizeId).get(0);
        String won = "恭喜您抽中了" + prize.get("name").getAsString();
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Shots.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(won), 8000));
        assertTrue(shows(draw, "0次机会"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Shots.tap(dialog.findViewById(R.id.tv_look));
        Activity mine = Shots.open(started(MySizeActivity.class));
        String title = prize.get("type").getAsInt() == 1 ? "恭喜您获得" + prize.get("num").getAsString() + "积分"
                : "恭喜您" + prize.get("num").getAsString() + "天的普通会员";
        assertTrue(shows(mine, title));
    }

    @Test
    public void aSecondDrawTheSameDayIsRefused() throws Exception {
        Activity first = openEntry("13800000003", R.id.tv_lucky_draw, LuckyDrawActivity.class);
        assertTrue(shows(first, "1次机会"));
        go(first);
        assertTrue(Shots.idleUntil(() -> wins(3).size() == 1, 5000));
        Activity draw = Shots.open(new Intent(first, LuckyDrawActivity.class));
        assertTrue(shows(draw, "1次机会"));
        go(draw);
        assertTrue(Shots.idleUntil(() -> "今日抽奖机会已用完".equals(Shots.latestToast()), 5000));
        assertTrue(shows(draw, "0次机会"));
        assertEquals(1, wins(3).size());
    }

    private static List<JsonObject> wins(int user) {
        return standIn.store.where("lottery_wins", w -> w.get("user_id").getAsInt() == user);
    }
}
