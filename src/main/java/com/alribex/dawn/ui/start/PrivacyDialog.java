/*
 * Shows a centered privacy consent popup over the launch screen. The popup holds a styled notice
 * in which two agreement links open a web view. Agreeing stores consent through UnStorageUtils and
 * opens SplashActivity with the guide list passed in; disagreeing finishes the host activity.
 * protocolText builds the notice once, in onCreate, after the three text views are found.
 */
package com.alribex.dawn.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.Serializable;
import java.util.List;

public class PrivacyDialog extends CenterPopupView {
    /**
     * The host activity. It supplies the colours, starts the next screen and is finished when the
     * user declines.
     */
    Activity context;
    private TextView tv_content;
    private TextView tv_agree;
    private TextView tv_disagree;
    /**
     * Guide entries from the constructor, forwarded unchanged as a Serializable extra when the
     * user agrees.
     */
    private List<BannerXBean> listEntity;

    public PrivacyDialog(Activity context, List<BannerXBean> listEntity) {
        super(context);
        this.context = context;
        this.listEntity = listEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All three ids must exist in dialog_private; otherwise findViewById returns null and the
        // calls below throw.
        tv_content = findViewById(R.id.tv_content);
        tv_agree = findViewById(R.id.tv_agree);
        tv_disagree = findViewById(R.id.tv_disagree);
        // Without LinkMovementMethod the ClickableSpans below would still be drawn, but taps on
        // them would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(protocolText());
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setIsAgreePrivacy pairs with the getIsAgreePrivacy check in
                // LoadingActivity.guideList, which decides whether this popup is shown at all.
                UnStorageUtils.setIsAgreePrivacy(true);
                // Uses the same extra key, listEntity, as LoadingActivity does when consent
                // already exists, so SplashActivity reads one key on either path.
                context.startActivity(new Intent(context, SplashActivity.class).putExtra("listEntity", (Serializable) listEntity));
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining finishes the host activity and ends the launch flow with no consent
                // stored.
                context.finish();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_private;
    }

    /**
     * 文本
     *
     * @return ssb
     */
    private SpannableStringBuilder protocolText() {
        // SpanUtils applies each setForegroundColor and setClickSpan to the piece appended just
        // before it, so every piece is followed by its own colour call. appendLine ends its piece
        // with a line break, while append keeps the next piece on the same line. The two link
        // pieces use c32a57c and every other piece uses c3f3f40.
        return new SpanUtils()
                .appendLine("隐私政策")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("欢迎您使用星禾APP。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .append("星禾重视用户的个人信息保护事宜，依据最新的监管要求我们拟定了")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .append("《星禾用户协议》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c32a57c))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the user agreement in the app's web view with a title and a page
                        // address; the last argument is passed as an empty string.
                        NavigationUtils.webView(context, "星禾用户协议", "http://api.appvendor.example/agreement/1", "");
                    }

                    // Left empty so the link keeps its span colour and gets no underline
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                })
                .append("《星禾隐私政策》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c32a57c))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Same call shape as the first link, with only the title and address
                        // changed to the privacy policy page.
                        NavigationUtils.webView(context, "星禾隐私政策", "http://api.appvendor.example/agreement/6", "");
                    }

                    // Left empty so the link keeps its span colour and gets no underline
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                })
                .appendLine("，特向您说明如下:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("读取设备信息:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("推送圈子模块，圈子互动。用于获取 IMEI 码进行用户活跃、留存等数据统计")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("读写外部储存:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("上传头像，发布圈子动态，发布问题，反馈问题")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("使用定位服务:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("使用共享艾宝，查看附近门店，导航门店")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("调用外拨电话:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("方便用户咨询产品发，反馈问题")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("1，星禾尊重并保护所有使用服务用户的个人隐私权。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("2，为了给您提供更准确、更有个性化的服务，星禾会按照本隐私权政策的规定使用和披露您的个人信息。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("3，但星禾将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，星禾不会将这些信息对外披露或向第三方提供。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("4，年度计划会不时更新本隐私权政策。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .appendLine("5，您在同意星禾服务使用协议之时，即视为您已经同意本隐私权政策全部内容。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.c3f3f40))
                .create();
    }
}
