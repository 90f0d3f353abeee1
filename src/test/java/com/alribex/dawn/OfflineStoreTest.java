package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.mine.offline.OfflineStoreActivity;
import com.alribex.dawn.ui.mine.offline.OfflineStoreDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** The offline partner stores: the list, a store's detail, and navigating there with a map app. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {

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

    /** Opens the list from the Mine tab and taps its first store. */
    private static Activity firstStore() throws Exception {
        Activity list = openEntry(R.id.tv_offline_store, OfflineStoreActivity.class);
        assertTrue(shows(list, "道恩养生馆（南山店）"));
        assertTrue(shows(list, "深圳市福田区福华路88号"));
        RecyclerView rv = list.findViewById(R.id.common_rv);
        Shots.tap(rv.getChildAt(0));
        Activity detail = Shots.open(started(OfflineStoreDetailActivity.class));
        assertTrue(shows(detail, "艾灸、推拿与体质调理，提供艾宝设备体验。"));
        return detail;
    }

    @Test
    public void aStoreOpensFromTheListAndNavigatesWithTheInstalledMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity detail = firstStore();
        assertTrue(shows(detail, "深圳市南山区科技园南路18号"));
        Shots.tap(detail.findViewById(R.id.txt_address));
        Dialog maps = ShadowDialog.getLatestDialog();
        assertEquals("高德地图", ((com.contrarywind.view.WheelView) maps.findViewById(R.id.options1)).getAdapter().getItem(0));
        Shots.tap(maps.findViewById(R.id.tv_confirm));
        Intent navigate = Shots.nextStarted(2000);
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        assertTrue(navigate.getDataString().contains("keywords=深圳"));
    }

    /** Tencent's map searches around the store: the center is the store's latitude and longitude. */
    @Test
    public void tencentMapSearchesAroundTheStore() throws Exception {
        PackageInfo qqmap = new PackageInfo();
        qqmap.packageName = "com.tencent.map";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqmap);
        Activity detail = firstStore();
        Shots.tap(detail.findViewById(R.id.txt_address));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Shots.nextStarted(2000).getDataString().contains("&center=22.5401,113.9531&radius="));
    }

    @Test
    public void withoutAMapAppTheStoreAsksForOne() throws Exception {
        Activity detail = firstStore();
        Shots.tap(detail.findViewById(R.id.txt_address));
        assertEquals("请安装腾讯、高德或百度地图", Shots.latestToast());
    }
}
