package com.alribex.dawn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Test helpers: let the backend stand-in's replies land on the main looper; draw an activity to a PNG. */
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
