package com.alribex.dawn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Test helpers: start screens as the app does, let the backend stand-in's replies land, read and draw the screen. */
public final class Shots {

    /**
     * Idles the paused main looper, moving its clock on with real time, until done holds (or ms pass), so
     * io() replies observed on the main thread and postDelayed work both run. Returns done's last value.
     */
    public static boolean idleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return done.getAsBoolean();
    }

    /**
     * Lets replies still in flight land within this test (a later test would otherwise get them on its looper), and
     * forgets the last tap, which ButtonUtils keeps across tests and would take for a double tap.
     */
    public static void settle() throws InterruptedException {
        idleUntil(() -> false, 1000);
        com.alribex.dawn.utils.ButtonUtils.isFastDoubleClick(0, 0);
    }

    /** Screens of earlier tests are never destroyed here and stay subscribed: start with a new bus, as a new app would. */
    public static void newBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Whether text comes to stand, whole, in one of the activity's text views within 5 s. */
    public static boolean shows(Activity a, String text) throws InterruptedException {
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    /** Starts the launcher activity from the manifest's MAIN/LAUNCHER intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap: clicks v and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, whether it was made with a text or with a view. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() || toast.getView() == null ? text : String.join("", texts(toast.getView()));
    }

    /** Waits up to ms for the app to start another activity, and returns its intent (null when none). */
    public static Intent nextStarted(long ms) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, ms);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Answers the gallery (PictureSelector's screen) that from started: one picture of this machine, name in its cache. */
    public static void pickPicture(Activity from, Intent gallery, String name) throws Exception {
        File png = new File(from.getCacheDir(), name);
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setCompressPath(png.getPath());
        media.setMimeType("image/png");
        shadowOf(from).receiveResult(gallery, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
    }

    /**
     * Logs in on the app's login screen with a password, as a user would; returns the intent it starts. The user
     * UserManager caches outlives a test's app, so it goes first, as a logout leaves it before the login screen.
     */
    public static Intent logIn(String phone, String password) throws Exception {
        com.alribex.dawn.manager.UserManager.getInstance().clearUserInfo();
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), com.alribex.dawn.mine.activity.LoginActivity.class));
        tap(login.findViewById(R.id.tv_login_type));
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.tv_login));
        // the location request of a main screen opened before comes in late as utilcode's permission screen: not the login's
        Intent next = nextStarted(5000);
        while (next != null && "com.blankj.utilcode.util.UtilsTransActivity".equals(next.getComponent().getClassName())) next = nextStarted(5000);
        return next;
    }

    /** The intent WeChat sends the app's callback (sign-in, share or pay) with its reply resp. */
    public static Intent wechatReply(com.tencent.mm.opensdk.modelbase.BaseResp resp, Class<? extends Activity> callback) {
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + com.alribex.dawn.app.DawnApp.WX_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), callback).putExtras(bundle)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** The texts of the visible TextViews under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Draws the decor view (real pixels need @GraphicsMode(NATIVE)), writes a PNG and returns its colour count. */
    public static int savePng(Activity a, File png) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) colours.add(b.getPixel(x, y));
        }
        return colours.size();
    }

    private Shots() {
    }
}
