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

import java.util.List;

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
        assertTrue(Shots.shows(a, "艾灸"));
        search(a, " ");
        assertTrue(Shots.idleUntil(() -> "请输入要搜索的内容".equals(Shots.latestToast()), 3000));
        search(a, "艾");
        assertTrue(Shots.shows(a, "智能艾灸盒"));
        tapText(a, "课程");
        assertTrue(Shots.shows(a, "艾灸入门教程"));
        assertTrue(Shots.texts(a.findViewById(R.id.flow_history)).contains("艾"));
        tapText(a, "用户");
        assertTrue(Shots.idleUntil(() -> !((BasePullToRefreshView) a.findViewById(R.id.pull_to_refresh))
                .getSmartRefreshLayout().getState().isOpening, 5000));
        search(a, "养生");
        assertTrue(Shots.shows(a, "养生达人"));
        tapText(a, "+关注");
        assertTrue(Shots.shows(a, "已关注"));
        // the stand-in keeps the follow: a new search shows it from the store
        search(a, "养生达");
        assertTrue(Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains("已关注")
                && !Shots.texts(a.getWindow().getDecorView()).contains("+关注"), 5000));
    }

    @Test
    public void messagesShowUnreadCountsOpenTheirTargetsAndAllReadClearsTheBadge() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        TextView badge = main.findViewById(R.id.tv_message_count);
        assertTrue(Shots.idleUntil(() -> "5".equals(badge.getText().toString()), 5000));
        Shots.tap(main.findViewById(R.id.iv_message));
        Activity center = Shots.open(Shots.nextStarted(3000));
        TextView system = center.findViewById(R.id.tv_system_count);
        assertTrue(Shots.idleUntil(() -> "3".equals(system.getText().toString()), 5000));
        assertEquals("1", ((TextView) center.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals("1", ((TextView) center.findViewById(R.id.tv_like_count)).getText().toString());

        Shots.tap(center.findViewById(R.id.rl_comment));
        Activity comments = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(comments, "学到了，谢谢分享"));
        assertTrue(Shots.shows(comments, "养生达人"));

        Shots.tap(center.findViewById(R.id.rl_system));
        Activity notices = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(notices, "您购买的艾灸盒已发货"));
        Shots.tap((View) find(notices.getWindow().getDecorView(), "您购买的艾灸盒已发货").getParent());
        Intent order = Shots.nextStarted(3000);
        assertEquals("com.alribex.dawn.mine.activity.OrderDetailActivity", order.getComponent().getClassName());
        assertEquals("DW2023111500001", order.getStringExtra("order_no"));
        Shots.tap((View) find(notices.getWindow().getDecorView(), "新人专享课程已上线").getParent());
        try (java.io.InputStream in = new java.net.URL(Shots.nextStarted(3000).getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("新人专享课程已上线"));
        }

        tapText(center, "全部已读");
        Shots.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> system.getText().length() == 0, 5000));
        Activity again = Shots.open(new Intent(main, main.getClass()));
        TextView badgeAgain = again.findViewById(R.id.tv_message_count);
        assertTrue(Shots.idleUntil(() -> "0".equals(badgeAgain.getText().toString()) && badgeAgain.getVisibility() == View.INVISIBLE, 5000));
    }

    private static boolean idle(Activity a) throws InterruptedException {
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        return Shots.idleUntil(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None, 5000);
    }

    @Test
    public void newsListOpensTheArticlePageAndCollectingShowsInMine() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        assertTrue(Shots.shows(main, "艾灸后能不能洗澡"));
        Shots.tap(main.findViewById(R.id.ll_information));
        Activity news = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(news, "资讯专栏"));
        assertTrue(Shots.shows(news, "艾灸后能不能洗澡"));
        Shots.tap((View) find(news.getWindow().getDecorView(), "艾灸后能不能洗澡").getParent());
        String url = Shots.nextStarted(3000).getStringExtra("url");
        assertTrue(url.endsWith("/Circle/newsSeeH5/?id=5"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("艾灸后毛孔张开"));
        }

        // the Home tab's news card opens the article with its collect icon
        Shots.tap((View) find(main.getWindow().getDecorView(), "艾灸后能不能洗澡").getParent());
        Activity article = Shots.open(Shots.nextStarted(3000));
        View collect = article.findViewById(R.id.iv_negative);
        assertTrue(Shots.idleUntil(() -> collect.getVisibility() == View.VISIBLE, 5000));
        Shots.tap(collect);
        assertTrue(Shots.idleUntil(() -> org.robolectric.Shadows.shadowOf(((android.widget.ImageView) collect).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_navignation_collect, 5000));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_collect));
        Activity collections = Shots.open(Shots.nextStarted(3000));
        ((androidx.viewpager.widget.ViewPager) collections.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Shots.shows(collections, "艾灸后能不能洗澡"));
    }

    @Test
    public void coursesFilterByChargeAndLabel() throws Exception {
        Activity a = fromHome(R.id.ll_course);
        assertTrue(Shots.shows(a, "全部课程"));
        assertTrue(Shots.shows(a, "艾灸入门教程"));
        assertTrue(idle(a));
        tapText(a, "费用");
        View popup = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shots.tap((View) find(popup, "收费").getParent());
        assertTrue(idle(a));
        assertTrue(Shots.shows(a, "四季食疗"));
        List<String> shown = Shots.texts(a.findViewById(R.id.recycler_course));
        assertTrue(shown.contains("肩颈推拿"));
        assertFalse(shown.contains("艾灸入门教程"));
        assertEquals("收费", ((TextView) a.findViewById(R.id.tv_charge)).getText().toString());
        Shots.tap((View) find(a.findViewById(R.id.recycler_lid), "推拿").getParent());
        assertTrue(idle(a));
        assertTrue(Shots.idleUntil(() -> Shots.texts(a.findViewById(R.id.recycler_course)).equals(
                java.util.Arrays.asList("肩颈推拿", "¥30")), 5000));
    }

    @Test
    public void acupointsListSearchAndDetailWithVideoAndShare() throws Exception {
        Activity list = fromHome(R.id.ll_dynamic);
        assertTrue(Shots.shows(list, "尺泽"));
        Shots.tap((View) find(list.getWindow().getDecorView(), "足阳明胃经").getParent());
        assertTrue(Shots.shows(list, "足三里"));
        assertFalse(Shots.texts(list.findViewById(R.id.recycler_xuewei)).contains("尺泽"));

        Shots.tap(list.findViewById(R.id.iv_negative));
        Activity search = Shots.open(Shots.nextStarted(3000));
        EditText et = search.findViewById(R.id.et_search);
        et.setText("lie");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Shots.shows(search, "列缺"));
        assertTrue(Shots.texts(search.findViewById(R.id.flow_history)).contains("lie"));
        Shots.tap((View) find(search.findViewById(R.id.pull_to_refresh), "列缺").getParent());
        Activity detail = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(detail, "所属经脉：手太阴肺经"));
        assertTrue(Shots.texts(detail.findViewById(R.id.tv_property2)).get(0).contains("腕横纹上1.5寸"));
        // the player has the acupoint's video and plays it
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = detail.findViewById(R.id.video_player);
        assertEquals("列缺", player.getTitleTextView().getText().toString());
        Shots.tap(detail.findViewById(R.id.iv_share));
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Shots.texts(sheet).containsAll(java.util.Arrays.asList("朋友圈", "微信好友", "微博", "QQ")));
    }

    @Test
    public void courseDetailJoinsQuitsAndBuysWithACoupon() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Activity free = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 1));
        TextView status = free.findViewById(R.id.tv_status);
        assertTrue(Shots.idleUntil(() -> "开始练习".equals(status.getText().toString()), 5000));
        assertTrue(Shots.shows(free, "第一章 认识艾灸"));
        assertEquals("二章3节", ((TextView) free.findViewById(R.id.tv_chapter_count)).getText().toString());
        Shots.tap(free.findViewById(R.id.fl_quit));
        Shots.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "加入课程".equals(status.getText().toString()), 5000));
        Shots.tap(status);
        assertTrue(Shots.idleUntil(() -> "开始练习".equals(status.getText().toString()), 5000));

        Activity vip = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 3));
        TextView vipStatus = vip.findViewById(R.id.tv_status);
        assertTrue(Shots.idleUntil(() -> "成为VIP，解锁课程".equals(vipStatus.getText().toString()), 5000));
        Shots.tap(vipStatus);
        assertEquals("com.alribex.dawn.mine.activity.MemberCenterActivity", Shots.nextStarted(3000).getComponent().getClassName());

        Activity paid = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 2));
        TextView paidStatus = paid.findViewById(R.id.tv_status);
        assertTrue(Shots.idleUntil(() -> "¥30.0购买课程".equals(paidStatus.getText().toString()), 5000));
        // a section of a course not bought offers the purchase, as the status button does
        Shots.tap((View) find(paid.getWindow().getDecorView(), "1. 颈部拉伸").getParent());
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Shots.idleUntil(() -> Shots.texts(sheet).contains("1张可用优惠券"), 5000));
        Shots.tap(sheet.findViewById(R.id.rl_coupon));
        Intent coupons = Shots.nextStarted(3000);
        assertEquals(2, coupons.getIntExtra("id", 0));
        // the coupons that the course's price reaches: not the one valid from ¥99
        Activity couponList = Shots.open(coupons);
        assertTrue(Shots.shows(couponList, "所需50积分") && !Shots.texts(couponList.getWindow().getDecorView()).contains("所需80积分"));
        // the coupon screen hands back the chosen coupon as its event
        com.alribex.dawn.mine.bean.CouponList coupon = new com.alribex.dawn.mine.bean.CouponList();
        coupon.id = 3;
        coupon.money = "10.00";
        com.alribex.dawn.base_new.utils.EventBusUtils.sendEvent(new com.alribex.dawn.base_new.BaseEventBus(1, coupon));
        assertTrue(Shots.texts(sheet).contains("¥20.0"));
        Shots.tap(sheet.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> standin.Paid.courseOrder(standIn.store, 2, 2) != null, 5000));
        assertEquals("20.00", standin.Paid.courseOrder(standIn.store, 2, 2).get("money").getAsString());
        Activity again = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 2));
        TextView againStatus = again.findViewById(R.id.tv_status);
        assertTrue(Shots.idleUntil(() -> "¥30.0购买课程".equals(againStatus.getText().toString()), 5000));
        // the payment service's confirmation, which no wallet app gives here
        standin.Paid.markPaid(standIn.store, standin.Paid.courseOrder(standIn.store, 2, 2));
        Activity bought = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 2));
        TextView boughtStatus = bought.findViewById(R.id.tv_status);
        assertTrue(Shots.idleUntil(() -> "加入课程".equals(boughtStatus.getText().toString()), 5000));
        Shots.tap(boughtStatus);
        assertTrue(Shots.idleUntil(() -> "开始练习".equals(boughtStatus.getText().toString()), 5000));
        // a bought course, once joined, can be quit as a free one can
        assertEquals(View.VISIBLE, bought.findViewById(R.id.fl_quit).getVisibility());
        Shots.tap((View) find(bought.getWindow().getDecorView(), "1. 颈部拉伸").getParent());
        assertEquals(com.alribex.dawn.ui.index.CourseDetailsActivity.class.getName(), Shots.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void aChapterPlaysItsVideoAndFeedbackIsSentWithItsLabel() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Activity course = Shots.open(new Intent(main, com.alribex.dawn.home.activity.CourseDetailActivity.class).putExtra("id", 1));
        assertTrue(Shots.shows(course, "2. 艾灸工具"));
        Shots.tap((View) find(course.getWindow().getDecorView(), "2. 艾灸工具").getParent());
        Activity video = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(video, "艾灸工具"));
        assertTrue(Shots.shows(video, "1-2"));
        assertTrue(Shots.texts(video.findViewById(R.id.rv_related_courses)).isEmpty());
        com.alribex.dawn.view.LandscapeLayoutVideo player = video.findViewById(R.id.detail_player);
        assertTrue(Shots.idleUntil(() -> player.getStartButton().getDrawable() != null
                && video.findViewById(R.id.tv_start_re).getVisibility() == View.GONE, 3000));

        Shots.tap(video.findViewById(R.id.img_feedback));
        Activity feedback = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(feedback, "推拿"));
        View send = ((com.alribex.dawn.view.TitleBarView) feedback.findViewById(R.id.title_tb)).getRightLayout2();
        Shots.tap(send);
        assertEquals("请填写反馈内容", Shots.latestToast());
        Shots.tap((View) find(feedback.findViewById(R.id.rv_label), "推拿").getParent());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("讲得很清楚");
        Shots.idleUntil(() -> false, 2600);
        Shots.tap(send);
        assertTrue(Shots.idleUntil(() -> "反馈成功".equals(Shots.latestToast()), 5000));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aPlanIsRecommendedByGoalAndFrequencyAddedAndOpensItsTrainingCamp() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000002", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_plan));
        Activity goal = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.shows(goal, "缓解疲劳"));
        Shots.tap(goal.findViewById(R.id.txt_next));
        assertEquals("请选择相关内容", Shots.latestToast());
        Shots.tap((View) find(goal.getWindow().getDecorView(), "缓解疲劳").getParent());
        Shots.tap(goal.findViewById(R.id.txt_next));
        assertTrue(Shots.shows(goal, "几乎不运动"));
        Shots.tap((View) find(goal.getWindow().getDecorView(), "几乎不运动").getParent());
        Shots.tap(goal.findViewById(R.id.txt_next));
        Activity plans = Shots.open(Shots.nextStarted(3000));
        assertTrue(Shots.idleUntil(() -> Shots.texts(plans.findViewById(R.id.rv_smart)).contains("七天肩颈放松营"), 5000));
        assertFalse(Shots.texts(plans.findViewById(R.id.rv_smart)).contains("燃脂艾灸营"));
        Shots.tap((View) find(plans.findViewById(R.id.rv_smart), "+ 添加").getParent());
        assertTrue(Shots.idleUntil(() -> Shots.texts(plans.findViewById(R.id.rv_exclusive)).contains("七天肩颈放松营"), 5000));

        Shots.tap((View) find(plans.findViewById(R.id.rv_smart), "七天肩颈放松营").getParent());
        Intent next = Shots.nextStarted(3000);
        while (next != null && !com.alribex.dawn.ui.index.TrainingJoinActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        Activity camp = Shots.open(next);
        assertTrue(Shots.shows(camp, "颈部热身"));
        assertTrue(Shots.shows(camp, "肩部放松"));
        assertTrue(Shots.shows(camp, "肩颈推拿"));
        // 开始训练 plays the first chapter: the player, prepared with its video, marks its row
        Shots.tap(camp.findViewById(R.id.txt_training));
        ViewGroup actions = camp.findViewById(R.id.rv_action);
        assertTrue(Shots.idleUntil(() -> ((TextView) actions.getChildAt(0).findViewById(R.id.txt_title)).getCurrentTextColor() == camp.getColor(R.color.colorTxt9293), 3000));
    }

    /** Opens a Mine entry of the plan screens; returns the screen. */
    private static Activity planScreen(Activity main, int entry, Class<?> screen) throws Exception {
        Shots.tap(main.findViewById(entry));
        Intent next = Shots.nextStarted(3000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(3000);
        }
        return Shots.open(next);
    }

    @Test
    public void thePlanScreensShowPlansNewsGoodsAndCourses() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Activity all = planScreen(main, R.id.tv_all_plans, com.alribex.dawn.ui.plan.PlanAddActivity.class);
        assertTrue(Shots.shows(all, "七天肩颈放松营"));
        Shots.tap(all.findViewById(R.id.txt_add));
        assertTrue(Shots.idleUntil(() -> "添加成功".equals(Shots.latestToast()), 5000));
        Activity news = planScreen(main, R.id.tv_news_recommendation, com.alribex.dawn.ui.plan.PlanNewsActivity.class);
        assertTrue(Shots.shows(news, "艾灸后能不能洗澡"));
        Activity goods = planScreen(main, R.id.tv_plan_shop, com.alribex.dawn.ui.plan.PlanShopActivity.class);
        // the goods of the label of the plan just added
        assertTrue(Shots.shows(goods, "筋膜按摩枪") && !Shots.texts(goods.getWindow().getDecorView()).contains("智能艾灸盒"));
        Activity courses = planScreen(main, R.id.tv_course_recommendation, com.alribex.dawn.ui.plan.CourseRecommendationActivity.class);
        // the courses of the label of the plan just added
        assertTrue(Shots.shows(courses, "肩颈推拿"));
        // and under the banner, the list of those courses; a tap opens that course
        assertTrue(Shots.idleUntil(() -> Shots.texts(courses.findViewById(R.id.common_rv)).contains("肩颈推拿"), 5000));
        Shots.tap((View) find(courses.findViewById(R.id.common_rv), "肩颈推拿").getParent());
        assertTrue(Shots.shows(Shots.open(Shots.nextStarted(3000)), "肩颈推拿"));
        // scrolled to its end, the list loads the 11th of the label's courses, past the first page of 10
        androidx.recyclerview.widget.RecyclerView list = courses.findViewById(R.id.common_rv);
        assertTrue(Shots.idleUntil(() -> {
            list.scrollBy(0, list.getHeight());
            return Shots.texts(list).contains("肩颈自我放松");
        }, 5000));
        Activity selected = planScreen(main, R.id.tv_selected_plan, com.alribex.dawn.ui.plan.SelectedPlanActivity.class);
        assertTrue(Shots.shows(selected, "七天肩颈放松营"));
    }

    /** A course's closing time, which its detail screen keeps, and the count time keep apart in the store. */
    @Test
    public void closingTimeAndCountTimeKeepApart() {
        com.alribex.dawn.manager.UserManager users = com.alribex.dawn.manager.UserManager.getInstance();
        users.saveClosingTime(1700000000);
        users.saveCountTime(1700000000123L);
        assertEquals(Integer.valueOf(1700000000), users.getClosingTime());
        assertEquals(Long.valueOf(1700000000123L), users.getCountTime());
    }
}
