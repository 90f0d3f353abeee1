package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.index.LiveInfoListActivity;
import com.alribex.dawn.ui.index.LiveIntroductionActivity;
import com.alribex.dawn.ui.index.ProblemMsgActivity;
import com.alribex.dawn.ui.index.RewardMsgActivity;
import com.alribex.dawn.ui.index.fragment.LiveFragment;
import com.alribex.dawn.ui.mine.MyLiveActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

/** Live courses: the list of talks, a talk's introduction with its tabs and questions, and a speaker's own talks from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {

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

    private static Activity openStarted(Class<?> cls) throws Exception {
        return started(cls).get();
    }

    /** The screen of class cls that the app started, created, started and resumed, under a controller that moves it on. */
    private static ActivityController<? extends Activity> started(Class<?> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    /** A button (提问, 打赏) of the 直播 tab (LiveFragment) an introduction shows. */
    private static TextView liveButton(Activity intro, String word) {
        for (Fragment f : ((FragmentActivity) intro).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof LiveFragment)) continue;
            for (TextView b : ChatTest.buttons((ViewGroup) f.getView())) if (b.getText().toString().equals(word)) return b;
        }
        return null;
    }

    @Test
    public void liveCourseListOpensTheIntroduction() throws Exception {
        ChatTest.logInWithIm();
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LiveInfoListActivity.class));
        assertTrue(Shots.shows(list, "艾灸入门：找准穴位"));
        assertTrue(Shots.shows(list, "睡前推拿助眠"));
        RecyclerView rv = list.findViewById(R.id.common_rv);
        Shots.tap(rv.getChildAt(1));
        Activity intro = openStarted(LiveIntroductionActivity.class);
        assertTrue(Shots.shows(intro, "艾灸入门：找准穴位"));
        assertTrue(Shots.shows(intro, "未开播·13人次"));

        // the ended talk's tabs show its history; a question's points leave the viewer (500) and reach the speaker
        intro.finish();
        Shots.tap(rv.getChildAt(0));
        ActivityController<? extends Activity> course = started(LiveIntroductionActivity.class);
        Activity ended = course.get();
        assertTrue(Shots.idleUntil(() -> Shots.texts(ended.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("已结束·")), 5000));
        Shots.tap(ended.findViewById(R.id.txt_talk));
        assertTrue(Shots.shows(ended, "每个穴位揉多久合适？"));
        assertFalse(Shots.texts(ended.getWindow().getDecorView()).contains("打赏")); // the 讨论 tab has no reward
        Shots.tap(ended.findViewById(R.id.txt_live));
        assertTrue(Shots.shows(ended, "今晚讲三个助眠的推拿手法，先从揉按安眠穴开始。"));
        // the viewer's row (语音, 发送, 打赏, 提问) leaves the text field room to be seen and tapped
        assertTrue(ChatTest.findEdit((ViewGroup) liveButton(ended, "提问").getParent()).getWidth() >= 100);
        Shots.tap(liveButton(ended, "提问"));
        Activity ask = openStarted(ProblemMsgActivity.class);
        assertTrue(Shots.shows(ask, "可用积分：500"));
        // a figure past the int range is more than any balance: refused, and the screen stays
        ((EditText) ask.findViewById(R.id.edit_points)).setText("9999999999");
        Shots.tap(ask.findViewById(R.id.txt_confirm));
        assertEquals("打赏的积分不能多于自己的总积分", Shots.latestToast());
        ((EditText) ask.findViewById(R.id.edit_points)).setText("12");
        ((EditText) ask.findViewById(R.id.edit_context)).setText("睡前按多久见效？");
        Shots.tap(ask.findViewById(R.id.txt_confirm));
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("points", p -> p.get("user_id").getAsInt() == 3
                && p.get("flowType").getAsInt() == 1 && p.get("money").getAsString().equals("12")).isEmpty(), 5000));
        Shots.tap(liveButton(ended, "提问"));
        assertTrue(Shots.shows(openStarted(ProblemMsgActivity.class), "可用积分：488"));

        // a reward relayed to the room names the speaker it is for; the course screen, paused under 打赏 as a phone
        // pauses it, is back in the room once resumed: a later message from the speaker shows too
        Shots.tap(liveButton(ended, "打赏"));
        course.pause();
        Activity reward = openStarted(RewardMsgActivity.class);
        Shots.idleUntil(() -> Shots.texts(reward.getWindow().getDecorView()).contains("可用积分：488"), 5000);
        ((EditText) reward.findViewById(R.id.edit_points)).setText("35");
        Shots.tap(reward.findViewById(R.id.txt_confirm));
        course.resume();
        assertTrue(Shots.shows(ended, "艾灸小王打赏了中医李老师"));
        LiveWatchTest.Member speaker = new LiveWatchTest.Member("13800000003", null);
        speaker.send("{\"cmd\":\"chat.sendChat\",\"data\":{\"chat_no\":\"3\",\"type\":\"TEXT\",\"content\":\"谢谢打赏，先揉安眠穴三分钟。\",\"live_msg_tab\":\"1\"}}");
        assertTrue(Shots.shows(ended, "谢谢打赏，先揉安眠穴三分钟。"));
        speaker.close();
    }

    @Test
    public void speakerSeesOwnLivesOnTheMineTab() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_my_live));
        Activity mine = openStarted(MyLiveActivity.class);
        assertTrue(Shots.shows(mine, "我的直播"));
        assertTrue(Shots.shows(mine, "睡前推拿助眠"));
        Shots.tap(((RecyclerView) mine.findViewById(R.id.common_rv)).getChildAt(0));
        Activity own = openStarted(LiveIntroductionActivity.class);
        assertTrue(Shots.idleUntil(() -> Shots.texts(own.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("已结束·")), 5000));
        Shots.tap(own.findViewById(R.id.txt_live));
        assertTrue(Shots.shows(own, "今晚讲三个助眠的推拿手法，先从揉按安眠穴开始。"));

        while (Shots.nextStarted(300) != null) {
        }
        Activity other = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(other.findViewById(R.id.rb_mine));
        Shots.tap(other.findViewById(R.id.tv_my_live));
        Activity none = openStarted(MyLiveActivity.class);
        Shots.idleUntil(() -> false, 1500);
        assertFalse(Shots.texts(none.getWindow().getDecorView()).contains("睡前推拿助眠"));
    }
}
