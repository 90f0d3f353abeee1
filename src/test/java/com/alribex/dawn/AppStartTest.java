package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.start.AdvertisingActivity;
import com.alribex.dawn.ui.start.SplashActivity;
import com.alribex.dawn.ui.start.entity.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIn;

/** The app's start: launcher → privacy and guide, or guest token, or straight in → the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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

    /** A user with a token sees the launch ad first; skipping it opens what follows. */
    private static Intent pastTheAd(Intent ad) throws Exception {
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        Shots.tap(Shots.open(ad).findViewById(R.id.count_down_view));
        return Shots.nextStarted(5000);
    }

    private static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
    }

    @Test
    public void firstRunAgreesToPrivacyGoesThroughTheGuideAndLogsInToHome() throws Exception {
        Shots.launch();
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog privacy = ShadowDialog.getLatestDialog();
        Shots.tap(privacy.findViewById(R.id.tv_agree));

        Intent guide = Shots.nextStarted(2000);
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(3, ((List<?>) guide.getSerializableExtra("listEntity")).size());
        Activity splash = Shots.open(guide);
        Shots.tap(splash.findViewById(R.id.btn_guide_enter));

        Intent login = Shots.nextStarted(2000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity loginScreen = Shots.open(login);
        ((EditText) loginScreen.findViewById(R.id.et_phone)).setText("13900000002");
        Shots.tap(loginScreen.findViewById(R.id.tv_auto));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo("13900000002") != null, 5000));
        ((EditText) loginScreen.findViewById(R.id.et_code)).setText(standIn.store.codeSentTo("13900000002"));
        Shots.tap(loginScreen.findViewById(R.id.tv_login));

        Intent main = Shots.nextStarted(5000);
        assertEquals(MainActivity1.class.getName(), main.getComponent().getClassName());
        assertEquals("用户0002", UserManager.getInstance().getUser().getNickname());
        Activity home = Shots.open(main);
        assertTrue(Shots.idleUntil(() -> Shots.texts(home.getWindow().getDecorView()).contains("艾灸入门教程"), 5000));
        Shots.tap(home.findViewById(R.id.rb_mine));
        assertTrue(Shots.idleUntil(() -> Shots.texts(home.getWindow().getDecorView()).contains("用户0002"), 2000));
        // a new user's profile opens with the fields it has not set yet
        assertTrue(Shots.shows(Shots.open(new Intent(home, com.alribex.dawn.ui.mine.user.UserInfoActivity.class)), "保密"));
    }

    @Test
    public void aLoggedInUserIsTakenStraightToTheMainScreen() throws Exception {
        assertEquals(MainActivity1.class.getName(), Shots.logIn("13800000003", "dawn1234").getComponent().getClassName());
        assertEquals("中医李老师", UserManager.getInstance().getUser().getNickname());

        Shots.launch();
        Intent next = pastTheAd(Shots.nextStarted(5000));
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLaunchWhoseAdListFailsStillOpensTheMainScreen() throws Exception {
        Shots.logIn("13800000003", "dawn1234");
        JsonObject ad = standIn.store.table("ads").get(0);
        JsonElement status = ad.get("status");
        // a status that is no number makes the backend fail the ad list with its error 500
        ad.addProperty("status", "on");
        try {
            Shots.launch();
            Intent next = Shots.nextStarted(5000);
            assertNotNull(next);
            assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        } finally {
            ad.add("status", status);
        }
    }

    @Test
    public void aWrongCodeKeepsTheLoginScreenAndSaysWhy() throws Exception {
        Activity login = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        Shots.tap(login.findViewById(R.id.tv_auto));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo("13800000001") != null, 5000));
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(standIn.store.codeSentTo("13800000001")) ? "111111" : "000000");
        Shots.tap(login.findViewById(R.id.tv_login));
        assertTrue(Shots.idleUntil(() -> "验证码错误".equals(Shots.latestToast()), 5000));
        assertNull(Shots.nextStarted(500));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsLogsTheUserOutToLogin() throws Exception {
        User user = new User();
        user.setNickname("过期用户");
        user.setToken("expired-token");
        UserManager.getInstance().saveUser(user);
        returningUser();
        Shots.launch();
        Activity main = Shots.open(pastTheAd(Shots.nextStarted(5000)));
        assertTrue(main instanceof MainActivity1);
        Intent login = Shots.nextStarted(5000);
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = Shots.nextStarted(5000);
        }
        assertNotNull(login);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void aReturningGuestGetsAGuestTokenAndEachTabShowsItsData() throws Exception {
        returningUser();
        Shots.launch();
        Intent next = Shots.nextStarted(5000);
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLogin());
        assertNull(UserManager.getInstance().getUser());

        Activity main = Shots.open(next);
        assertTrue(Shots.idleUntil(() -> Shots.texts(main.getWindow().getDecorView()).contains("艾灸入门教程"), 5000));
        Shots.tap(main.findViewById(R.id.rb_circle));
        assertTrue(Shots.idleUntil(() -> Shots.texts(main.getWindow().getDecorView()).contains("三分钟学会足底按摩。"), 5000));
        Shots.tap(main.findViewById(R.id.rb_mall));
        assertTrue(Shots.idleUntil(() -> Shots.texts(main.getWindow().getDecorView()).contains("筋膜按摩枪"), 5000));
        Shots.tap(main.findViewById(R.id.rb_mine));
        assertTrue(Shots.idleUntil(() -> Shots.texts(main.getWindow().getDecorView()).contains("登录/注册"), 5000));
    }
}
