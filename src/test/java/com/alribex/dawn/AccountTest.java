package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.InvitationCodeActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.mine.activity.ProtocolActivity;
import com.alribex.dawn.mine.activity.SafeSettingActivity;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.mine.setting.AboutProductActivity;
import com.alribex.dawn.ui.mine.setting.FeedbackActivity;
import com.alribex.dawn.ui.mine.setting.HelpActivity;
import com.alribex.dawn.ui.mine.setting.SetQuestionActivity;
import com.alribex.dawn.ui.mine.setting.SettingActivity;
import com.alribex.dawn.ui.mine.user.EditNicknameActivity;
import com.alribex.dawn.ui.mine.user.EditTellPhoneActivity;
import com.alribex.dawn.ui.mine.user.NewPhoneActivity;
import com.alribex.dawn.ui.mine.user.UserInfoActivity;
import com.alribex.dawn.ui.mine.user.VerificationPhoneActivity;
import com.alribex.dawn.ui.start.AdvertisingActivity;
import com.alribex.dawn.ui.start.BindMobileActivity;
import com.alribex.dawn.ui.start.LabelActivity;
import com.alribex.dawn.ui.start.LabelSubActivity;
import com.alribex.dawn.ui.start.RegisteredInfoActivity;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.StandIn;

/** The account: WeChat sign-in and registration, profile and phone, settings, help, feedback, logout, launch ad. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    /**
     * UserManager and ButtonUtils outlive a test's app: the cached user goes, as after a logout, and the last
     * click is forgotten (each test's clock starts again, so an earlier test's click could count as a double tap).
     */
    @Before
    public void freshInstall() {
        UserManager.getInstance().clearUserInfo();
        ButtonUtils.isFastDoubleClick(0, 0);
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** The intent WeChat sends the app's callback with a sign-in code. */
    private static Intent wechatReply(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = WXEntryActivity.LOGIN_STATE;
        return Shots.wechatReply(resp, WXEntryActivity.class);
    }

    /** The next screen of this class that the app starts (others started on the way are passed over). */
    static Intent nextOf(Class<?> cls) throws InterruptedException {
        Intent next = Shots.nextStarted(5000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(5000);
        assertNotNull("no " + cls.getSimpleName(), next);
        return next;
    }

    /** The visible view under root whose text is text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static EditText firstEditText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonObject storedUser(String mobile) {
        return standIn.store.where("users", u -> mobile.equals(u.get("mobile").getAsString())).get(0);
    }

    /** A field of the stored user, "" while it has none. */
    static String stored(String mobile, String key) {
        JsonObject u = storedUser(mobile);
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    /** Binds mobile on the bind screen with the code the stand-in sent to it. */
    private static Intent bindMobile(Activity bind, String mobile) throws InterruptedException {
        type(bind, R.id.edit_login_phone, mobile);
        Shots.tap(bind.findViewById(R.id.txt_login_code));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo(mobile) != null, 5000));
        type(bind, R.id.edit_login_code, standIn.store.codeSentTo(mobile));
        Shots.tap(bind.findViewById(R.id.btn_login));
        return Shots.nextStarted(5000);
    }

    @Test
    public void aNewWechatUserBindsAPhoneAndRegistersWithBodyInfoAndLabels() throws Exception {
        Activity login = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Shots.tap(login.findViewById(R.id.tv_wechat_login));
        assertEquals("请先安装微信", Shots.latestToast());

        Shots.open(wechatReply(standIn.store.wechatCode("u-wx-new-0001")));
        Activity bind = Shots.open(nextOf(BindMobileActivity.class));
        Activity invite = Shots.open(bindMobile(bind, "13900000001"));
        assertTrue(invite instanceof InvitationCodeActivity);

        type(invite, R.id.et_code, "DW00001");
        Shots.tap(invite.findViewById(R.id.tv_next));
        Activity info = Shots.open(nextOf(RegisteredInfoActivity.class));
        Shots.tap(info.findViewById(R.id.rl_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        firstEditText(picker.getWindow().getDecorView()).setText("1995-06-01");
        Shots.tap(picker.findViewById(R.id.tv_confirm));
        Shots.tap(info.findViewById(R.id.tv_height));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        Shots.tap(info.findViewById(R.id.tv_weight));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        Shots.tap(info.findViewById(R.id.tv_done));

        Activity labels = Shots.open(nextOf(LabelActivity.class));
        assertTrue(Shots.shows(labels, "推拿"));
        Shots.tap(withText(labels.getWindow().getDecorView(), "艾灸"));
        Shots.tap(labels.findViewById(R.id.txt_next));
        Activity sub = Shots.open(nextOf(LabelSubActivity.class));
        assertTrue(Shots.shows(sub, "艾灸养生"));
        Shots.tap(withText(sub.getWindow().getDecorView(), "艾灸养生"));
        Shots.tap(sub.findViewById(R.id.txt_carry_out));
        nextOf(MainActivity1.class);

        JsonObject user = storedUser("13900000001");
        assertEquals("u-wx-new-0001", user.get("unionid").getAsString());
        assertEquals("微信新用户", user.get("nickname").getAsString());
        assertEquals(1, user.get("superior_id").getAsInt());
        assertEquals("1995-06-01", user.get("birthday").getAsString());
        assertEquals("170", user.get("height").getAsString());
        assertEquals("60.0", user.get("weight").getAsString());
        assertEquals("[\"12\"]", user.getAsJsonObject("labels").get("1").toString());
        assertEquals("微信新用户", UserManager.getInstance().getUser().getNickname());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aWechatBoundToAKnownPhoneSignsStraightInTheNextTime() throws Exception {
        Shots.open(wechatReply(standIn.store.wechatCode("u-wx-known-0002")));
        Activity bind = Shots.open(nextOf(BindMobileActivity.class));
        assertEquals(MainActivity1.class.getName(), bindMobile(bind, "13800000002").getComponent().getClassName());
        UserManager.getInstance().clearUserInfo();

        Shots.open(wechatReply(standIn.store.wechatCode("u-wx-known-0002")));
        nextOf(MainActivity1.class);
        assertEquals("养生达人", UserManager.getInstance().getUser().getNickname());
        assertTrue(UserManager.getInstance().isLogin());
        // the login check logs whether a token is there, not the token
        String token = UserManager.getInstance().getUToken();
        assertTrue(ShadowLog.getLogsForTag("KLog").stream().filter(l -> l.msg.startsWith("userToken:")).noneMatch(l -> l.msg.contains(token)));
    }

    @Test
    public void theProfileEditsReachTheStoredUserAndTheMineTab() throws Exception {
        assertNotNull(Shots.logIn("13800000001", "dawn1234"));
        Activity profile = Shots.open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        Shots.tap(profile.findViewById(R.id.rl_update_nickname));
        Activity nickname = Shots.open(nextOf(EditNicknameActivity.class));
        type(nickname, R.id.edit_nickname, "艾灸小李");
        Shots.tap(nickname.findViewById(R.id.tv_save));
        assertTrue(Shots.idleUntil(nickname::isFinishing, 5000));

        Shots.tap(profile.findViewById(R.id.rl_update_sex));
        Shots.tap(withText(profile.getWindow().getDecorView(), "女性"));
        // the app files each answer under the field edited last: the area is edited once the sex's answer is in
        assertTrue(Shots.idleUntil(() -> "2".equals(UserManager.getInstance().getUser().getSex()), 5000));
        assertEquals("2", stored("13800000001", "sex"));
        assertEquals("女", ((TextView) profile.findViewById(R.id.txt_sex)).getText().toString());

        // the area picker opens once the cities have loaded
        View decor = profile.getWindow().getDecorView();
        assertTrue(Shots.idleUntil(() -> withText(decor, "广东省") != null || !profile.findViewById(R.id.rl_update_area).performClick(), 5000));
        assertNotNull(withText(decor, "浙江省"));
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            Shots.tap(withText(decor, place));
        }
        assertTrue(Shots.shows(profile, "广东省-深圳市-南山区"));
        assertTrue(Shots.idleUntil(() -> "广东省-深圳市-南山区".equals(stored("13800000001", "location")), 5000));

        JsonObject user = storedUser("13800000001");
        assertEquals("艾灸小李", user.get("nickname").getAsString());
        assertEquals("艾灸小李", UserManager.getInstance().getUser().getNickname());
        assertEquals("2", UserManager.getInstance().getUser().getSex());
        // back on the main screen, the Mine tab's header shows the new name
        Activity main = Shots.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class));
        Shots.tap(main.findViewById(R.id.rb_mine));
        assertTrue(Shots.shows(main, "艾灸小李"));
    }

    /** The phone change verifies the bound number, then binds the new one with a code sent to it. */
    private static Activity changePhoneTo(String oldMobile, String newMobile) throws Exception {
        Activity main = Shots.open(Shots.logIn(oldMobile, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_setting));
        Activity settings = Shots.open(nextOf(SettingActivity.class));
        Shots.tap(settings.findViewById(R.id.rl_setting_safety));
        Activity safe = Shots.open(nextOf(SafeSettingActivity.class));
        Shots.tap(safe.findViewById(R.id.rl_bind_phone));
        Activity current = Shots.open(nextOf(EditTellPhoneActivity.class));
        Shots.tap(current.findViewById(R.id.btn_confirm));
        Activity verify = Shots.open(nextOf(VerificationPhoneActivity.class));
        Shots.tap(verify.findViewById(R.id.btn_confirm));
        // the button validates a code only once the app has the send's reply (the code field shows)
        assertTrue(Shots.idleUntil(() -> verify.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE, 5000));
        type(verify, R.id.et_code, standIn.store.codeSentTo(oldMobile));
        Shots.tap(verify.findViewById(R.id.btn_confirm));
        Activity bind = Shots.open(nextOf(NewPhoneActivity.class));
        type(bind, R.id.edit_phone, newMobile);
        Shots.tap(bind.findViewById(R.id.tv_code));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo(newMobile) != null, 5000));
        type(bind, R.id.et_code, standIn.store.codeSentTo(newMobile));
        Shots.tap(bind.findViewById(R.id.btn_confirm));
        return bind;
    }

    @Test
    public void thePhoneNumberIsChangedAfterBothNumbersAreVerified() throws Exception {
        Activity bind = changePhoneTo("13800000003", "13900000003");
        assertTrue(Shots.idleUntil(bind::isFinishing, 5000));
        assertEquals("中医李老师", storedUser("13900000003").get("nickname").getAsString());
        assertEquals("13900000003", UserManager.getInstance().getUser().getMobile());
    }

    /** Logs in, opens the Mine tab's settings entry and returns the settings screen. */
    private static Activity openSettings(String mobile) throws Exception {
        Activity main = Shots.open(Shots.logIn(mobile, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_setting));
        return Shots.open(nextOf(SettingActivity.class));
    }

    @Test
    public void settingsTakeFeedbackAndAnswerQuestions() throws Exception {
        Activity settings = openSettings("13800000002");
        Shots.tap(settings.findViewById(R.id.rl_feedback));
        Activity feedback = Shots.open(nextOf(FeedbackActivity.class));
        type(feedback, R.id.edit_feedback, "希望增加夜间模式");
        Shots.tap(withText(feedback.getWindow().getDecorView(), "发送"));
        assertTrue(Shots.idleUntil(feedback::isFinishing, 5000));
        JsonObject row = standIn.store.where("feedbacks", f -> f.get("user_id").getAsInt() == 2).get(0);
        assertEquals("希望增加夜间模式", row.get("content").getAsString());

        Shots.tap(settings.findViewById(R.id.rl_common_problem));
        Activity questions = Shots.open(nextOf(SetQuestionActivity.class));
        assertTrue(Shots.shows(questions, "忘记密码怎么办？"));
        Shots.tap((View) withText(questions.getWindow().getDecorView(), "忘记密码怎么办？").getParent());
        assertTrue(Shots.shows(questions, "在登录页选择验证码登录即可。"));

        Shots.tap(settings.findViewById(R.id.rl_help));
        Activity help = Shots.open(nextOf(HelpActivity.class));
        assertTrue(Shots.shows(help, "如何申请售后？"));
        View input = help.findViewById(R.id.inputView);
        firstEditText(input).setText("请问如何申请售后");
        Shots.tap(withText(input, "发送"));
        assertTrue(Shots.shows(help, "在 我的-商城订单 中找到订单，点击申请售后。"));
    }

    @Test
    public void settingsOpenTheAgreementsAndAboutAndLogOut() throws Exception {
        Activity settings = openSettings("13800000002");
        String token = UserManager.getInstance().getUToken();
        Shots.tap(settings.findViewById(R.id.rl_protocol));
        Activity protocol = Shots.open(nextOf(ProtocolActivity.class));
        Shots.tap(protocol.findViewById(R.id.rl_user_protocol));
        Intent page = Shots.nextStarted(2000);
        assertEquals("http://api.service.example/agreement/1", page.getStringExtra("url"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(page.getStringExtra("url")).openConnection();
        assertTrue(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>用户协议</h1>"));

        Shots.tap(settings.findViewById(R.id.rl_about));
        Activity about = Shots.open(nextOf(AboutProductActivity.class));
        assertTrue(Shots.texts(about.getWindow().getDecorView()).containsAll(java.util.List.of("版本号 1.0", "400 - 123 - 4567")));

        Shots.tap(settings.findViewById(R.id.btn_logout));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        nextOf(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        assertTrue(UserManager.getInstance().getUToken() == null || UserManager.getInstance().getUToken().isEmpty());
        assertNull(standIn.store.session(token));
    }

    @Test
    public void theLaunchAdShowsItsImageOrVideoAndThenOpensTheMainScreen() throws Exception {
        assertNotNull(Shots.logIn("13800000001", "dawn1234"));
        Shots.launch();
        Intent intent = nextOf(AdvertisingActivity.class);
        assertEquals("ads/launch.jpg", intent.getStringExtra("advertPath"));
        Activity ad = Shots.open(intent);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.img_advert).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.detail_player).getVisibility());
        // untouched, the ad opens the main screen when its countdown ends
        assertEquals(MainActivity1.class.getName(), Shots.nextStarted(8000).getComponent().getClassName());

        // a video ad plays in the player instead
        JsonObject row = standIn.store.where("ads", a -> true).get(0);
        row.addProperty("cover", "ads/launch.mp4");
        try {
            Shots.launch();
            Activity video = Shots.open(nextOf(AdvertisingActivity.class));
            assertEquals(View.VISIBLE, video.findViewById(R.id.detail_player).getVisibility());
            assertEquals(View.GONE, video.findViewById(R.id.img_advert).getVisibility());
        } finally {
            row.addProperty("cover", "ads/launch.jpg");
        }
    }

    @Test
    public void aSignInCodeWechatNeverIssuedIsRefused() throws Exception {
        Activity callback = Shots.open(wechatReply("forged"));
        assertTrue(Shots.idleUntil(callback::isFinishing, 5000));
        assertNull(Shots.nextStarted(500));
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void registrationRefusesAWrongCodeAnUnknownInviterAndMissingBodyInfo() throws Exception {
        Shots.open(wechatReply(standIn.store.wechatCode("u-wx-new-0003")));
        Activity bind = Shots.open(nextOf(BindMobileActivity.class));
        type(bind, R.id.edit_login_phone, "13900000009");
        Shots.tap(bind.findViewById(R.id.txt_login_code));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo("13900000009") != null, 5000));
        type(bind, R.id.edit_login_code, "000000".equals(standIn.store.codeSentTo("13900000009")) ? "111111" : "000000");
        Shots.tap(bind.findViewById(R.id.btn_login));
        assertTrue(Shots.idleUntil(() -> "验证码错误".equals(Shots.latestToast()), 5000));
        assertNull(Shots.nextStarted(500));

        type(bind, R.id.edit_login_code, standIn.store.codeSentTo("13900000009"));
        Shots.tap(bind.findViewById(R.id.btn_login));
        Activity invite = Shots.open(nextOf(InvitationCodeActivity.class));
        type(invite, R.id.et_code, "DW99999");
        Shots.tap(invite.findViewById(R.id.tv_next));
        assertTrue(Shots.idleUntil(() -> "邀请码不存在".equals(Shots.latestToast()), 5000));
        assertNull(Shots.nextStarted(500));
        assertEquals("0", stored("13900000009", "superior_id"));

        type(invite, R.id.et_code, "");
        Shots.tap(invite.findViewById(R.id.tv_next));
        Activity info = Shots.open(nextOf(RegisteredInfoActivity.class));
        Shots.tap(info.findViewById(R.id.tv_done));
        assertEquals("请选择您的生日", Shots.latestToast());
        assertNull(Shots.nextStarted(500));
    }

    @Test
    public void aNumberOfAnotherAccountIsNotBoundAndEmptyFeedbackIsNotSent() throws Exception {
        Activity bind = changePhoneTo("13800000001", "13800000002");
        assertTrue(Shots.idleUntil(() -> "该手机号已被绑定".equals(Shots.latestToast()), 5000));
        assertTrue(!bind.isFinishing());
        assertEquals("13800000001", UserManager.getInstance().getUser().getMobile());

        Activity feedback = Shots.open(new Intent(bind, FeedbackActivity.class));
        type(feedback, R.id.edit_feedback, "   ");
        Shots.tap(withText(feedback.getWindow().getDecorView(), "发送"));
        assertEquals("请输入反馈内容", Shots.latestToast());
        assertTrue(standIn.store.where("feedbacks", f -> f.get("user_id").getAsInt() == 1).isEmpty());
    }

    @Test
    public void theChosenAvatarIsUploadedToTheBucketAndSaved() throws Exception {
        assertNotNull(Shots.logIn("13800000002", "dawn1234"));
        Activity profile = Shots.open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        Shots.tap(profile.findViewById(R.id.rl_update_avatar));
        Intent gallery = Shots.nextStarted(2000);
        assertNotNull(gallery);
        // the gallery hands back the picture the user chose
        Shots.pickPicture(profile, gallery, "me.png");

        assertTrue(Shots.idleUntil(() -> stored("13800000002", "avatar").startsWith("user/avatar/"), 8000));
        String key = stored("13800000002", "avatar");
        assertTrue(key.endsWith(".png"));
        assertEquals(7, standIn.store.object("de-health/" + key).length);
        assertTrue(Shots.idleUntil(() -> key.equals(UserManager.getInstance().getUser().getAvatar()), 5000));
    }
}
