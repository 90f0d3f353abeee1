package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.home.activity.SearchActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The Home tab's content: search, messages, news and courses, each reached from the Home tab as a user does. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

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

    /** Logs in as user 1 and taps a view of the Home tab; returns the screen it opens. */
    static Activity fromHome(int id) throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.idleUntil(() -> main.findViewById(id) != null, 5000);
        Shots.tap(main.findViewById(id));
        return Shots.open(Shots.nextStarted(3000));
    }

    static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    /** The visible TextView under v that shows text. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void tapText(Activity a, String text) {
        TextView t = find(a.getWindow().getDecorView(), text);
        if (t == null) throw new AssertionError("no " + text + " in " + Shots.texts(a.getWindow().getDecorView()));
        Shots.tap(t);
    }

    private static void search(Activity a, String text) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shots.tap(et);
    }

    @Test
    public void searchFindsProductsCoursesAndUsersAndFollowsOne() throws Exception {
        Activity a = fromHome(R.id.tv_search);
        assertTrue(a instanceof SearchActivity);
        assertTrue(shows(a, "艾灸"));
        search(a, "艾");
        assertTrue(shows(a, "智能艾灸盒"));
        tapText(a, "课程");
        assertTrue(shows(a, "艾灸入门教程"));
        assertTrue(Shots.texts(a.findViewById(R.id.flow_history)).contains("艾"));
        tapText(a, "用户");
        assertTrue(Shots.idleUntil(() -> !((BasePullToRefreshView) a.findViewById(R.id.pull_to_refresh))
                .getSmartRefreshLayout().getState().isOpening, 5000));
        search(a, "养生");
        assertTrue(shows(a, "养生达人"));
        tapText(a, "+关注");
        assertTrue(shows(a, "已关注"));
        // the stand-in keeps the follow: a new search shows it from the store
        search(a, "养生达");
        assertTrue(Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains("已关注")
                && !Shots.texts(a.getWindow().getDecorView()).contains("+关注"), 5000));
    }
}
