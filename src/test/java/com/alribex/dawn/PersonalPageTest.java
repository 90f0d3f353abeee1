package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alribex.dawn.mine.MineFragment;
import com.alribex.dawn.mine.activity.PersonalPageActivity;
import com.alribex.dawn.ui.mine.MyAttentionActivity;
import com.alribex.dawn.ui.mine.MyMedalActivity;
import com.alribex.dawn.ui.mine.user.UserInfoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** Personal pages (a tall screen: their header is sized in pt), one's own (posts' visibility and deletion, medals) and another user's (follow, fans). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PersonalPageTest {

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

    /** Logs in and opens the next started screen of class cls after tapping id on the Mine tab. */
    private static Activity fromMine(String phone, int id, Class<?> cls) throws Exception {
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) Shots.tap(f.getView().findViewById(id));
        }
        return next(cls);
    }

    private static Activity next(Class<?> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Shots.open(next);
    }

    /** The first view under v whose text holds text, once it shows (null when it never does). */
    private static TextView find(View v, String text) throws InterruptedException {
        Shots.idleUntil(() -> search(v, text) != null, 5000);
        return search(v, text);
    }

    /** A view that reads text exactly, else the first whose text holds it. */
    private static TextView search(View v, String text) {
        TextView exact = search(v, text, true);
        return exact != null ? exact : search(v, text, false);
    }

    private static TextView search(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = search(((ViewGroup) v).getChildAt(i), text, exact);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that shows text: the child of its RecyclerView. */
    private static View row(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    @Test
    public void ownPageSetsAPostPrivateAndShowsMedals() throws Exception {
        Activity page = fromMine("13800000001", R.id.rl_top, PersonalPageActivity.class);
        assertNotNull(find(page.getWindow().getDecorView(), "艾灸小王"));
        assertNotNull(find(page.getWindow().getDecorView(), "1勋章"));
        View post = row(page, "今天第一次做艾灸");
        Shots.tap(post.findViewById(R.id.iv_permission));
        Shots.tap(find(dialogView(), "设为仅自己可见"));
        assertTrue(Shots.idleUntil(() -> standIn.store.find("dynamics", 1).has("auth")
                && standIn.store.find("dynamics", 1).get("auth").getAsInt() == 2, 5000));

        Shots.tap(page.findViewById(R.id.tv_edit_information));
        assertEquals(UserInfoActivity.class.getName(), Shots.nextStarted(3000).getComponent().getClassName());
        Shots.tap(page.findViewById(R.id.tv_medal));
        Activity medals = next(MyMedalActivity.class);
        assertNotNull(find(medals.getWindow().getDecorView(), "初露锋芒"));
        Shots.tap((View) find(medals.getWindow().getDecorView(), "全部勋章").getParent());
        Shots.tap(row(medals, "人气之星"));
        Shots.idleUntil(() -> ShadowDialog.getLatestDialog() != null && search(dialogView(), "未获得") != null, 5000);
        assertNotNull(search(dialogView(), "未获得"));
        assertNotNull(search(dialogView(), "/2"));
    }

    @Test
    public void anotherUsersPageFollowsAndListsTheFansAndAnEmptyFollowListShowsItsHint() throws Exception {
        Activity page = fromMine("13800000001", R.id.rl_top, PersonalPageActivity.class);
        // an avatar in the list opens its author's page: user 1's question shows user 3's answer
        Shots.tap(row(page, "失眠怎么调理").findViewById(R.id.iv_profile));
        Activity other = next(PersonalPageActivity.class);
        assertNotNull(find(other.getWindow().getDecorView(), "中医李老师"));
        TextView follow = other.findViewById(R.id.tv_follow_state);
        // the page's header comes with its own reply, apart from the list's
        assertTrue(Shots.idleUntil(() -> "已关注".equals(follow.getText().toString()), 5000));
        Shots.tap(follow);
        Shots.tap(find(dialogView(), "确定"));
        Shots.idleUntil(() -> "+关注".equals(follow.getText().toString()), 5000);
        assertEquals("+关注", follow.getText().toString());

        Shots.tap(other.findViewById(R.id.tv_fans));
        Activity fans = next(MyAttentionActivity.class);
        // the fans list comes from the stand-in's store: user 1 has left it
        assertNotNull(find(fans.getWindow().getDecorView(), "养生达人"));
        assertNull(search(fans.getWindow().getDecorView(), "艾灸小王"));

        // user 3 follows no one: the following list shows its hint instead of rows
        Shots.tap(other.findViewById(R.id.tv_follow));
        Activity following = next(MyAttentionActivity.class);
        assertTrue(Shots.idleUntil(() -> following.findViewById(R.id.ll_attention).getVisibility() == View.VISIBLE, 5000));
    }

    /** Two rows of a following list unfollowed one right after the other: each answer changes its own row. */
    @Test
    public void aFollowListKeepsEachRowsFollowStateWhenRowsAreTappedQuickly() throws Exception {
        Activity page = fromMine("13800000001", R.id.rl_top, PersonalPageActivity.class);
        Shots.tap(row(page, "失眠怎么调理").findViewById(R.id.iv_profile));
        Activity other = next(PersonalPageActivity.class);
        TextView follow = other.findViewById(R.id.tv_follow_state);
        Shots.idleUntil(() -> follow.getText().toString().contains("关注"), 5000);
        // user 1 follows user 3 and user 2, whichever other case ran before
        if ("+关注".equals(follow.getText().toString())) Shots.tap(follow);
        Shots.tap(other.findViewById(R.id.tv_fans));
        Activity fans = next(MyAttentionActivity.class);
        Shots.tap(row(fans, "养生达人").findViewById(R.id.tv_follow));
        assertNotNull(find(fans.getWindow().getDecorView(), "已关注"));

        Shots.tap(page.findViewById(R.id.tv_follow));
        Activity following = next(MyAttentionActivity.class);
        TextView second = row(following, "养生达人").findViewById(R.id.tv_follow);
        TextView third = row(following, "中医李老师").findViewById(R.id.tv_follow);
        Shots.tap(second);
        Shots.tap(find(dialogView(), "确定"));
        Shots.tap(third);
        Shots.tap(find(dialogView(), "确定"));
        assertTrue(Shots.idleUntil(() -> "关注".equals(second.getText().toString()) && "关注".equals(third.getText().toString()), 5000));
    }

    @Test
    public void aDeletedPostLeavesThePageAndTheStore() throws Exception {
        Activity page = fromMine("13800000002", R.id.rl_top, PersonalPageActivity.class);
        View post = row(page, "坚持早睡一个月");
        Shots.tap(post.findViewById(R.id.iv_permission));
        Shots.tap(find(dialogView(), "删除"));
        Shots.tap(find(dialogView(), "删除"));
        Shots.idleUntil(() -> standIn.store.find("dynamics", 4) == null, 5000);
        assertNull(standIn.store.find("dynamics", 4));
        assertTrue(Shots.idleUntil(() -> search(page.getWindow().getDecorView(), "坚持早睡一个月") == null, 5000));
    }
}
