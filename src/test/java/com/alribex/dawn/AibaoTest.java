package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alribex.dawn.aibao.activity.AibaoDetailActivity;
import com.alribex.dawn.aibao.activity.NearbyListActivity;
import com.alribex.dawn.ui.FragmentContainerActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandIn;

/** Aibao: the cabinets near the user, renting and returning a device, the rental's orders and wallet. */
@RunWith(RobolectricTestRunner.class)
public class AibaoTest {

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

    /** Logs in as user phone, taps Mine and its Aibao entry, and opens the Aibao map. */
    private static Activity openAibao(String phone) throws Exception {
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_aibao));
        return Shots.open(next(FragmentContainerActivity.class));
    }

    /** The next started screen of the given class. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        if (next == null) throw new AssertionError("not started: " + screen.getSimpleName());
        return next;
    }

    private static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    @Test
    public void nearbyCabinetsListNearestFirstAndOpenTheStation() throws Exception {
        Activity map = openAibao("13800000001");
        assertTrue(Shots.idleUntil(() -> map.findViewById(R.id.map_view) != null, 2000));
        // the map's centre marker opens the list for the map's centre, as a tap on its info window does
        Activity list = Shots.open(new Intent(map, NearbyListActivity.class).putExtra("lng", 113.27).putExtra("lat", 23.125));
        assertTrue(shows(list, "艾宝西门店"));
        List<String> rows = Shots.texts(list.getWindow().getDecorView());
        assertEquals("1km", rows.get(rows.indexOf("艾宝西门店") + 1));
        androidx.recyclerview.widget.RecyclerView rv = find(list.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        Shots.tap(rv.getChildAt(0));
        Activity detail = Shots.open(next(AibaoDetailActivity.class));
        assertTrue(shows(detail, "地点 : 西湖路8号"));
        assertTrue(Shots.texts(detail.getWindow().getDecorView()).contains("不可归还 无剩余卡槽"));
        Shots.tap(detail.findViewById(R.id.tv_nav));
        assertTrue(Shots.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Shots.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("高德地图"), 2000));
    }

    /** The first view of a class under v. */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
