package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alribex.dawn.circle.CircleFragment;
import com.alribex.dawn.circle.activity.CircleListActivity;
import com.alribex.dawn.circle.activity.CircleReportActivity;
import com.alribex.dawn.circle.activity.DynamicDetailActivity;
import com.alribex.dawn.circle.activity.ForwardDynamicActivity;
import com.alribex.dawn.circle.activity.PreviewLargeActivity;
import com.alribex.dawn.circle.activity.QuestionDetailActivity;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.circle.AddBuddyActivity;
import com.alribex.dawn.ui.circle.ForwardInfoActivity;
import com.alribex.dawn.ui.circle.QuestionAnswerActivity;
import com.alribex.dawn.ui.circle.QuestionAnswerListActivity;
import com.alribex.dawn.ui.circle.ReportActivity;
import com.alribex.dawn.ui.circle.VideoPageActivity;
import com.alribex.dawn.ui.circle.dialog.CommentEditDialog;
import com.alribex.dawn.ui.circle.CircleQuestionActivity;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.ui.circle.RecommendedPostActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import standin.StandIn;

/** The Circle tab: its feed, a post with its comments, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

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

    /** The list row (a RecyclerView's child) under root that shows text, or null. */
    private static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            list.scrollToPosition(0);
            for (int turn = 0; list.getAdapter() != null && turn <= list.getAdapter().getItemCount(); turn++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (Shots.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                }
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            }
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View waitRow(Activity a, String text) throws InterruptedException {
        Shots.idleUntil(() -> row(a.getWindow().getDecorView(), text) != null, 5000);
        return row(a.getWindow().getDecorView(), text);
    }

    /** The Circle tab's view, once the main screen shows it. */
    private static View circleTab(Activity main) {
        Shots.tap(main.findViewById(R.id.rb_circle));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) return f.getView();
        }
        throw new AssertionError("no Circle tab");
    }

    private static View waitRow(View root, String text) throws InterruptedException {
        Shots.idleUntil(() -> row(root, text) != null, 5000);
        return row(root, text);
    }

    /** Opens the next started screen of class cls. */
    private static Activity next(Class<?> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        return Shots.open(next);
    }

    /** Types text into the comment dialog the page shows last and sends it. */
    private static void send(Activity page, String text) {
        CommentEditDialog edit = (CommentEditDialog) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) edit.getView().findViewById(R.id.edit_dialog_comment)).setText(text);
        Shots.tap(edit.getView().findViewById(R.id.txt_dialog_comment));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aLikeAndAFollowFromTheFeedShowOnTheNextLoad() throws Exception {
        // user 2 made a post private (Circle/authDynamic type 2)
        synchronized (standIn.store) {
            standIn.store.find("dynamics", 4).addProperty("auth", 2);
        }
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        String post = "分享一份秋季养生食谱：山药小米粥。";
        View tab = circleTab(main);
        View row = waitRow(tab, post);
        int zan = Integer.parseInt(text(row, R.id.tv_zan));
        Shots.tap(row.findViewById(R.id.tv_zan));
        // the like's reply redraws the row: the follow is tapped on the row drawn then
        assertTrue(Shots.idleUntil(() -> String.valueOf(zan + 1).equals(text(row(tab, post), R.id.tv_zan)), 5000));
        Shots.settle();
        Shots.tap(row(tab, post).findViewById(R.id.tv_follow));
        assertTrue(Shots.idleUntil(() -> "关注成功".equals(Shots.latestToast()), 5000));

        // Home's "全部" opens the topic list, loaded afresh from the stand-in
        Shots.tap(main.findViewById(R.id.rb_home));
        Shots.idleUntil(() -> main.findViewById(R.id.tv_all_topic) != null, 5000);
        Shots.tap(main.findViewById(R.id.tv_all_topic));
        Activity list = next(CircleListActivity.class);
        View again = waitRow(list, post);
        assertTrue(Shots.texts(list.getWindow().getDecorView()).toString(), again != null);
        assertEquals(String.valueOf(zan + 1), text(again, R.id.tv_zan));
        assertEquals("已关注", text(again, R.id.tv_follow));
        assertEquals(null, row(list.getWindow().getDecorView(), "坚持早睡一个月，精神好了很多。"));
    }

    /** Taps the row of the open popup menu that reads text. */
    private static void pick(String text) {
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Shots.tap(tagged(menu.getWindow().getDecorView(), text));
    }

    private static View tagged(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tagged(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aCommentOnAPostStaysAndItsAuthorCanDeleteIt() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Shots.tap(waitRow(circleTab(main), "今天第一次做艾灸，肩颈轻松多了。"));
        Activity detail = next(DynamicDetailActivity.class);
        assertTrue(Shots.shows(detail, "动态详情"));
        // the count stands over the post's comments
        assertTrue(Shots.shows(detail, "评论 " + standIn.store.where("comments", c -> c.get("type").getAsInt() == 1 && c.get("dynamic_id").getAsInt() == 1).size()));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("我也试试艾灸");
        Shots.tap(detail.findViewById(R.id.tv_send));
        assertTrue(Shots.shows(detail, "我也试试艾灸"));

        Activity reopened = Shots.open(detail.getIntent());
        View comment = waitRow(reopened, "我也试试艾灸");
        assertTrue(Shots.texts(comment).contains("养生达人"));
        Shots.tap(comment.findViewById(R.id.tv_content));
        pick("删除");
        assertTrue(Shots.idleUntil(() -> "评论删除成功".equals(Shots.latestToast()), 5000));

        Activity third = Shots.open(detail.getIntent());
        assertTrue(Shots.shows(third, "动态详情"));
        waitRow(third, "学到了，谢谢分享");
        assertEquals(null, row(third.getWindow().getDecorView(), "我也试试艾灸"));
    }

    @Test
    public void aPostIsForwardedWithWordsAndReportedWithAReason() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Shots.tap(waitRow(circleTab(main), "今天第一次做艾灸，肩颈轻松多了。"));
        Activity detail = next(DynamicDetailActivity.class);
        assertTrue(Shots.shows(detail, "动态详情"));

        // its first picture opens large, counted among the post's two
        Shots.idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.recycler_pics)).getChildCount() == 2, 5000);
        Shots.tap(((RecyclerView) detail.findViewById(R.id.recycler_pics)).getChildAt(0));
        Activity large = next(PreviewLargeActivity.class);
        assertTrue(Shots.shows(large, "1/2"));

        Shots.tap(detail.findViewById(R.id.tv_forward));
        Activity forward = next(ForwardDynamicActivity.class);
        Shots.tap(forward.findViewById(R.id.tv_negative));
        assertEquals("说点什么吧 ~", Shots.latestToast());
        ((EditText) forward.findViewById(R.id.et_content)).setText("转给爱艾灸的朋友");
        Shots.tap(forward.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(forward::isFinishing, 5000));

        Shots.tap(detail.findViewById(R.id.tv_report));
        Activity report = next(CircleReportActivity.class);
        assertTrue(Shots.shows(report, "举报此动态"));
        Shots.tap(report.findViewById(R.id.tv_negative));
        assertEquals("请描述您的举报理由", Shots.latestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("广告内容");
        Shots.tap(report.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(() -> "举报成功".equals(Shots.latestToast()) && report.isFinishing(), 5000));

        // the forward is the newest post of the feed, with the words of the one forwarding it
        View tab = circleTab(main);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(2);
        View row = waitRow(tab, "转给爱艾灸的朋友");
        assertTrue(Shots.texts(row).contains("养生达人"));
    }

    @Test
    public void aPostWithAnImageGoesThroughOssAndShowsInTheFeed() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        circleTab(main);
        Shots.tap(main.findViewById(R.id.iv_dynamic));
        Activity post = next(RecommendedPostActivity.class);
        Shots.tap(waitRow(post, "睡眠"));
        ((EditText) post.findViewById(R.id.edit_introduce)).setText("泡脚后睡得真香");

        // the add tile, then 图片: PictureSelector's screen answers with a picture of this machine
        Shots.tap(((RecyclerView) post.findViewById(R.id.rv_img)).getChildAt(0));
        pick("图片");
        Shots.pickPicture(post, Shadows.shadowOf(post).getNextStartedActivityForResult().intent, "feet.png");

        Shots.tap(post.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(() -> "发布成功".equals(Shots.latestToast()), 8000));
        assertTrue(post.isFinishing());

        // the feed's latest posts (动态, sorted by time) hold it, and the bucket holds the picture
        View tab = circleTab(main);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(2);
        View row = waitRow(tab, "泡脚后睡得真香");
        assertTrue(row != null);
        Shots.tap(row);
        Activity detail = next(DynamicDetailActivity.class);
        assertTrue(Shots.shows(detail, "泡脚后睡得真香"));
        // its picture is fetched from the file host, which serves the uploaded object
        assertTrue(Shots.idleUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.iv_pic)).getDrawable() != null, 5000));
        String key = ((DynamicDetailActivity) detail).getIntent().getSerializableExtra("dynamicDetail") == null ? null
                : ((CircleList) detail.getIntent().getSerializableExtra("dynamicDetail")).imgs;
        assertTrue(key, key.startsWith("user/image/") && key.endsWith(".png"));
        assertEquals(7, standIn.store.object("de-health/" + key).length);
    }

    /** Pictures keyed for one folder within one millisecond get keys of their own, so none overwrites another. */
    @Test
    public void uploadKeysOfOneFolderDifferWithinAMillisecond() {
        java.util.Set<String> keys = new java.util.HashSet<>();
        for (int i = 0; i < 20; i++) keys.add(com.alribex.dawn.oss.OssUploadUtil.setPath(12, "/sdcard/a.png"));
        assertEquals(20, keys.size());
    }

    @Test
    public void aPostNeedsALabelAndTheAgreement() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        circleTab(main);
        Shots.tap(main.findViewById(R.id.iv_dynamic));
        Activity post = next(RecommendedPostActivity.class);
        ((EditText) post.findViewById(R.id.edit_introduce)).setText("没有标签的动态");
        Shots.tap(post.findViewById(R.id.tv_negative));
        assertEquals("请选择标签", Shots.latestToast());

        // the agreement is ticked at first: unticked, it stops the post
        Shots.tap(waitRow(post, "艾灸"));
        Shots.tap(post.findViewById(R.id.img_protocol));
        Shots.idleUntil(() -> false, 2600);
        Shots.tap(post.findViewById(R.id.tv_negative));
        assertEquals(post.getString(R.string.release_agreement), Shots.latestToast());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void aQuestionIsAskedThenAnsweredFromItsDetail() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        View tab = circleTab(main);
        Shots.tap(main.findViewById(R.id.iv_ask));
        Activity ask = next(CircleQuestionActivity.class);
        Shots.tap(waitRow(ask, "推拿"));
        ((EditText) ask.findViewById(R.id.et_question)).setText("推拿后酸痛正常吗？");
        Shots.tap(ask.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(() -> "发布成功".equals(Shots.latestToast()), 5000));

        // the 问答 tab lists it; its detail has no answer yet and offers other questions
        ViewPager pages = tab.findViewById(R.id.view_pager);
        pages.setCurrentItem(3, false);
        Shots.tap(waitRow(tab, "推拿后酸痛正常吗？"));
        Activity detail = next(QuestionDetailActivity.class);
        assertTrue(Shots.shows(detail, "推拿后酸痛正常吗？"));
        assertTrue(Shots.shows(detail, "暂无回答，去写回答"));
        assertTrue(waitRow(detail, "失眠怎么调理？") != null);

        Shots.tap(detail.findViewById(R.id.tv_negative));
        Activity answer = next(RecommendedPostActivity.class);
        assertTrue(Shots.shows(answer, "写回答"));
        ((EditText) answer.findViewById(R.id.edit_introduce)).setText("轻微酸痛一两天内会消退");
        Shots.idleUntil(() -> false, 2600); // publish buttons ignore a second tap within 2.5 s
        Shots.tap(answer.findViewById(R.id.tv_negative));
        assertTrue(Shots.idleUntil(() -> "发布成功".equals(Shots.latestToast()) && answer.isFinishing(), 5000));

        Activity again = Shots.open(detail.getIntent());
        assertTrue(Shots.shows(again, "轻微酸痛一两天内会消退"));
        assertTrue(Shots.shows(again, "回答 1"));
        // back on 推荐, whose view the pager destroyed, the list shows again
        pages.setCurrentItem(0, false);
        assertTrue(waitRow(tab, "失眠怎么调理？") != null);

        // the answer opens under the question's title, and can be collected there
        Shots.tap(waitRow(again, "轻微酸痛一两天内会消退"));
        Activity shown = next(DynamicDetailActivity.class);
        assertTrue(Shots.shows(shown, "回答详情"));
        Shots.tap(shown.findViewById(R.id.tv_forward));
        assertTrue(Shots.idleUntil(() -> "收藏成功".equals(Shots.latestToast()), 5000));
    }

    @Test
    public void aPageLeftBeforeItsListCameShowsItOnReturn() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        ViewPager pages = circleTab(main).findViewById(R.id.view_pager);
        // 动态 makes 问答 beside it, whose request starts; back on 推荐 the pager destroys 问答's view before it answers
        pages.setCurrentItem(2, false);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pages.setCurrentItem(0, false);
        pages.setCurrentItem(3, false);
        assertTrue(waitRow(pages, "失眠怎么调理？") != null);
    }

    @Test
    public void aFollowFromAddFriendShowsOnTheNextLoad() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        circleTab(main);
        Shots.tap(main.findViewById(R.id.iv_follow));
        Activity people = next(AddBuddyActivity.class);
        assertTrue(Shots.shows(people, "添加好友"));
        View row = waitRow(people, "养生达人");
        assertEquals("+关注", text(row, R.id.tv_follow));
        // user 1 follows user 3 in the seed: an unfollow there, then a follow tapped before it answers
        View other = waitRow(people, "中医李老师");
        Shots.tap(other.findViewById(R.id.tv_follow));
        Shots.tap(tagged(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // the unfollow is answered first, its answer still waiting on the main thread
        for (int i = 0; i < 500 && Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        Shots.tap(row.findViewById(R.id.tv_follow));
        assertTrue(Shots.idleUntil(() -> "关注成功".equals(Shots.latestToast()), 5000));
        // each answer changes its own row; the follow of user 3 is then given back
        assertTrue(Shots.idleUntil(() -> "+关注".equals(text(other, R.id.tv_follow)) && "已关注".equals(text(row, R.id.tv_follow)), 5000));
        Shots.tap(other.findViewById(R.id.tv_follow));
        assertTrue(Shots.idleUntil(() -> "已关注".equals(text(other, R.id.tv_follow)), 5000));

        Activity again = Shots.open(people.getIntent());
        assertEquals("已关注", text(waitRow(again, "养生达人"), R.id.tv_follow));
    }

    @Test
    public void aGuestOpensAddFriendWithoutAPosition() throws Exception {
        // a returning user with no account: the launcher gets a guest token, no stored user
        RuntimeEnvironment.getApplication().getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        Shots.launch();
        Activity main = Shots.open(Shots.nextStarted(5000));
        circleTab(main);
        Shots.tap(main.findViewById(R.id.iv_follow));
        Activity people = next(AddBuddyActivity.class);
        assertTrue(Shots.shows(people, "添加好友"));
        assertTrue(Shots.shows(people, "中医李老师"));
        // 附近: with no position stored, it asks for one instead of listing
        ((ViewPager) people.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Shots.idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) people).getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && "2".equals(f.getArguments().getString("type"))) return f.getView() != null && f.getView().findViewById(R.id.ll_position).isShown();
            }
            return false;
        }, 3000));
        // 立即开启, tapped by the guest, keeps the prompt
        Fragment near = null;
        for (Fragment f : ((FragmentActivity) people).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("type"))) near = f;
        }
        Shots.tap(near.getView().findViewById(R.id.txt_open_now));
        assertTrue(near.getView().findViewById(R.id.ll_position).isShown());
    }

    @Test
    public void anEmptyCommentStaysAndAGuestsLikeAsksForTheLogin() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        Shots.launch();
        Activity main = Shots.open(Shots.nextStarted(5000));
        View row = waitRow(circleTab(main), "今天第一次做艾灸，肩颈轻松多了。");
        Shots.tap(row);
        Activity detail = next(DynamicDetailActivity.class);
        assertTrue(Shots.shows(detail, "动态详情"));
        Shots.tap(detail.findViewById(R.id.tv_send));
        assertEquals("请输入您的评论", Shots.latestToast());

        // the stand-in answers a guest's like with code 2: the app drops the session and opens the login
        Shots.tap(row.findViewById(R.id.tv_zan));
        Intent login = Shots.nextStarted(5000);
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) login = Shots.nextStarted(3000);
        assertTrue(login != null);
        assertTrue(!UserManager.getInstance().isLogin());
    }

    @Test
    public void aShortVideoIsLikedCommentedAndReportedFromTheMineEntry() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_short_video));
        Activity videos = next(FragmentContainerActivity.class);
        View row = waitRow(videos, "肩颈放松推拿手法");
        assertEquals("15", text(row, R.id.txt_like));
        Shots.tap(row.findViewById(R.id.rl_right));
        assertTrue(Shots.idleUntil(() -> "16".equals(text(row(videos.getWindow().getDecorView(), "肩颈放松推拿手法"), R.id.txt_like)), 5000));

        Shots.tap(row(videos.getWindow().getDecorView(), "肩颈放松推拿手法"));
        Activity page = next(VideoPageActivity.class);
        assertTrue(Shots.shows(page, "肩颈放松推拿手法"));
        Shots.tap(page.findViewById(R.id.rl_favorite));
        android.widget.ImageView favorite = page.findViewById(R.id.img_favorite);
        assertTrue(Shots.idleUntil(() -> Shadows.shadowOf(favorite.getDrawable()).getCreatedFromResId() == R.drawable.video_favorite_select, 5000));
        // twelve comments stored: the sheet lists ten, and scrolling to its end the other two, each once
        List<String> stored = new java.util.ArrayList<>();
        synchronized (standIn.store) {
            for (int i = 1; i <= 12; i++) {
                com.google.gson.JsonObject c = new com.google.gson.JsonObject();
                c.addProperty("id", 500 + i);
                c.addProperty("type", 3);
                c.addProperty("dynamic_id", 2);
                c.addProperty("user_id", 3);
                c.addProperty("content", "第" + i + "条评论");
                c.addProperty("create_time", 1700010000 + i);
                standIn.store.table("comments").add(c);
                stored.add(0, "第" + i + "条评论");
            }
        }
        Shots.tap(page.findViewById(R.id.rl_comment));
        android.app.Dialog comments = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView sheetList = comments.findViewById(R.id.common_rv);
        com.alribex.dawn.ui.circle.adapter.AnswerCommentAdapter listed = (com.alribex.dawn.ui.circle.adapter.AnswerCommentAdapter) sheetList.getAdapter();
        assertTrue(Shots.idleUntil(() -> listed.getData().size() == 10, 5000));
        assertTrue(Shots.idleUntil(() -> {
            sheetList.scrollBy(0, sheetList.getHeight());
            return listed.getData().size() > 10;
        }, 5000));
        assertEquals(stored, listed.getData().stream().map(c -> c.getContent()).collect(java.util.stream.Collectors.toList()));
        sheetList.scrollToPosition(0);
        Shots.tap(comments.findViewById(R.id.ll_bottom));
        send(page, "手法很清楚");
        View sheet = comments.getWindow().getDecorView();
        assertTrue(Shots.idleUntil(() -> Shots.texts(sheet).contains("手法很清楚"), 5000));
        // a reply to the comment, then one to that reply: 展开更多回复 shows, and lists them oldest first with the name answered
        Shots.tap(row(sheet, "手法很清楚").findViewById(R.id.ll));
        send(page, "谢谢支持");
        assertTrue(Shots.idleUntil(() -> Shots.texts(row(sheet, "手法很清楚")).contains("展开更多回复"), 5000));
        Shots.tap(row(sheet, "手法很清楚").findViewById(R.id.ll_more));
        assertTrue(Shots.idleUntil(() -> Shots.texts(row(sheet, "手法很清楚")).contains("回复 艾灸小王：谢谢支持"), 5000));
        Shots.tap(((RecyclerView) row(sheet, "手法很清楚").findViewById(R.id.rv)).getChildAt(0));
        send(page, "下次再来");
        assertTrue(Shots.idleUntil(() -> Shots.texts(row(sheet, "手法很清楚")).contains("展开更多回复"), 5000));
        Shots.tap(row(sheet, "手法很清楚").findViewById(R.id.ll_more));
        assertTrue(Shots.idleUntil(() -> Shots.texts(row(sheet, "手法很清楚")).containsAll(List.of("回复 艾灸小王：谢谢支持", "收起")), 5000));
        List<String> shown = Shots.texts(row(sheet, "手法很清楚"));
        assertTrue(!shown.contains("展开更多回复") && shown.indexOf("回复 艾灸小王：谢谢支持") < shown.indexOf("回复 艾灸小王：下次再来"));
        // a new comment, with those replies open, reloads the list
        Shots.tap(comments.findViewById(R.id.ll_bottom));
        send(page, "再评一条");
        assertTrue(Shots.idleUntil(() -> Shots.texts(sheet).contains("再评一条"), 5000));

        Shots.tap(page.findViewById(R.id.img_report));
        Activity report = next(ReportActivity.class);
        Shots.tap(report.findViewById(R.id.right_layout2));
        assertEquals("举报内容不能为空", Shots.latestToast());
        ((EditText) report.findViewById(R.id.edit_report)).setText("标题党");
        Shots.idleUntil(() -> false, 2600); // the submit ignores a second tap within 2.5 s
        Shots.tap(report.findViewById(R.id.right_layout2));
        assertTrue(Shots.idleUntil(() -> "举报成功".equals(Shots.latestToast()) && report.isFinishing(), 5000));
    }

    /** Mine's 我的短视频: the user's own short videos alone (User/userVideoList), liked from the grid, opened in the pager. */
    @Test
    public void onesOwnShortVideosAreLikedAndOpenedFromTheirGrid() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_my_short_video));
        Activity videos = next(FragmentContainerActivity.class);
        View grid = videos.getWindow().getDecorView();
        int zan = Integer.parseInt(text(waitRow(videos, "三分钟学会艾灸定位"), R.id.txt_like));
        assertEquals(null, row(grid, "肩颈放松推拿手法"));
        Shots.tap(row(grid, "三分钟学会艾灸定位").findViewById(R.id.rl_right));
        assertTrue(Shots.idleUntil(() -> String.valueOf(zan + 1).equals(text(row(grid, "三分钟学会艾灸定位"), R.id.txt_like)), 5000));
        Shots.tap(row(grid, "三分钟学会艾灸定位"));
        assertTrue(Shots.shows(next(VideoPageActivity.class), "三分钟学会艾灸定位"));
    }

    /** An ending clip that the page could not save before the storage permission is fetched at the share. */
    @Test
    public void aShareFetchesTheEndingClipThatIsStillMissing() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_short_video));
        Activity videos = next(FragmentContainerActivity.class);
        Shots.tap(waitRow(videos, "三分钟学会艾灸定位"));
        Activity page = next(VideoPageActivity.class);
        java.io.File clip = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/hello.mp4");
        assertTrue(Shots.idleUntil(clip::exists, 5000));
        assertTrue(clip.delete());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Shots.tap(page.findViewById(R.id.rl_share));
        assertTrue(Shots.idleUntil(clip::exists, 5000));
    }

    /** Mine's 我的视频: the user's video posts (Circle/userDynamicList type 3), liked, then forwarded with words once the agreement is ticked. */
    @Test
    public void aVideoPostIsLikedThenForwardedWithWords() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_my_video));
        Activity videos = next(FragmentContainerActivity.class);
        View list = videos.getWindow().getDecorView();
        String post = "三分钟学会足底按摩。";
        int zan = Integer.parseInt(text(waitRow(videos, post), R.id.txt_zan));
        Shots.tap(row(list, post).findViewById(R.id.txt_zan));
        assertTrue(Shots.idleUntil(() -> String.valueOf(zan + 1).equals(text(row(list, post), R.id.txt_zan)), 5000));

        Shots.tap(row(list, post).findViewById(R.id.txt_forward));
        Activity forward = next(ForwardInfoActivity.class);
        assertTrue(Shots.shows(forward, post));
        Shots.tap(forward.findViewById(R.id.img_protocol));
        Shots.tap(forward.findViewById(R.id.txt_release));
        assertEquals(forward.getString(R.string.release_agreement), Shots.latestToast());
        Shots.tap(forward.findViewById(R.id.img_protocol));
        ((EditText) forward.findViewById(R.id.edit_introduce)).setText("转给大家看看");
        Shots.tap(forward.findViewById(R.id.txt_release));
        assertTrue(Shots.idleUntil(() -> "转发成功".equals(Shots.latestToast()) && forward.isFinishing(), 5000));
        assertTrue(waitRow(Shots.open(videos.getIntent()), "转给大家看看") != null);
    }

    /** A user with no short videos and no video posts gets each list's empty panel in place of the list. */
    @Test
    public void aUserWithoutVideosSeesTheEmptyPanels() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        for (int entry : new int[]{R.id.tv_my_short_video, R.id.tv_my_video}) {
            Shots.tap(main.findViewById(entry));
            Activity videos = next(FragmentContainerActivity.class);
            assertTrue(Shots.idleUntil(() -> videos.findViewById(R.id.common_srl).getVisibility() == View.GONE
                    && videos.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, 5000));
        }
    }

    /** Mine's 问答: the questions (Circle/problemList); an empty text part is refused, then the answer is stored. */
    @Test
    public void aQuestionFromTheQuestionListIsAnswered() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_question_answer));
        Activity list = next(QuestionAnswerListActivity.class);
        Shots.tap(waitRow(list, "失眠怎么调理？").findViewById(R.id.ll_answe));
        Activity answer = next(QuestionAnswerActivity.class);
        assertTrue(Shots.shows(answer, "失眠怎么调理？"));
        Shots.tap(answer.findViewById(R.id.right_layout2));
        assertEquals("请完善回答", Shots.latestToast());
        RecyclerView parts = answer.findViewById(R.id.rv);
        ((EditText) parts.getChildAt(0).findViewById(R.id.edit_txt)).setText("睡前泡脚，少看手机");
        // a picture picked from a media part that a text part follows takes that part's place; the text stays
        Shots.tap(answer.findViewById(R.id.ll_add_video_img));
        Shots.tap(answer.findViewById(R.id.ll_add_txt));
        ((EditText) parts.getChildAt(2).findViewById(R.id.edit_txt)).setText("早点上床");
        Shots.tap(parts.getChildAt(1).findViewById(R.id.img_content));
        pick("图片");
        Shots.pickPicture(answer, Shadows.shadowOf(answer).getNextStartedActivityForResult().intent, "sleep.png");
        Shots.idleUntil(() -> false, 2600); // the submit ignores a second tap within 2.5 s
        Shots.tap(answer.findViewById(R.id.right_layout2));
        assertTrue(Shots.idleUntil(() -> "提交成功".equals(Shots.latestToast()) && answer.isFinishing(), 5000));
        assertEquals(1, standIn.store.where("answers", a -> a.get("question_id").getAsInt() == 5
                && "睡前泡脚，少看手机\n早点上床".equals(a.get("content").getAsString())).size());
    }
}
