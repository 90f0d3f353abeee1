/*
 * Forwards an existing post, passed in as a serialized ItemDynamic, together with the user's own
 * comment and a chosen visibility. loadData fills the header from that post and colours part of
 * the agreement text. onClickView handles the agreement toggle, the visibility choice stored in
 * type, and the release button, which calls ForwardDynamicPresenter. The progress dialog shown on
 * release is dismissed in succeed and in onLoadFail.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.circle.ForwardDynamicPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * Description :转发动态详情
 */
public class ForwardInfoActivity extends BaseMvpActivity implements SucceedHandle {

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.img_protocol)
    ImageView imgProtocol;
    @BindView(R.id.txt_release_agreement)
    TextView txtReleaseAgreement;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.img_buddy)
    ImageView imgBuddy;
    @BindView(R.id.img_personal)
    ImageView imgPersonal;
    @BindView(R.id.txt_open)
    TextView txtOpen;
    @BindView(R.id.txt_buddy)
    TextView txtBuddy;
    @BindView(R.id.txt_personal)
    TextView txtPersonal;
    @InjectPresenter
    ForwardDynamicPresenter forwardDynamicPresenter;
    private Context context = this;
    /**
     * The agreement starts accepted; release refuses to send while this is false.
     */
    private boolean protocol = true;
    private ItemDynamic dynamic;
    /**
     * Visibility code sent with the forward: "1", "5" or "2" for the open, buddy and personal
     * rows, starting as "1".
     */
    String type = "1";

    public static void start(Context context, ItemDynamic dynamic) {
        // The post travels as a Serializable extra under "data" and is read back in loadData.
        context.startActivity(new Intent(context, ForwardInfoActivity.class).putExtra("data", dynamic));
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
    }

    @Override
    protected void loadData() {
        // The release branch later reads pid, tid and id from this field, so it must be set here
        // first.
        dynamic = (ItemDynamic) getIntent().getSerializableExtra("data");
        // The avatar field is used as a path appended to a fixed image base address.
        ImageLoader.loadImageError(context, "http://images.example/" + dynamic.getAvatar(), imgCover);
        txtTitle.setText(dynamic.getNickname());
        txtContent.setText(dynamic.getContent());
        SpannableString spannableString = new SpannableString(getString(R.string.release_agreement));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorTxt9293));
        // Colours the characters at indices 3 through 8 of the agreement text; setSpan throws if
        // that string is shorter than 9 characters.
        spannableString.setSpan(colorSpan, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//setSpan第二个参数和第三个参数表示需要设置的参数在string中的起始位置
        txtReleaseAgreement.setText(spannableString);
    }

    @OnClick({R.id.img_back, R.id.img_protocol, R.id.txt_release_agreement, R.id.ll_open, R.id.ll_buddy, R.id.ll_personal, R.id.txt_release})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_protocol:
                // Each tap flips the flag and swaps the checkbox image to match.
                protocol = !protocol;
                if (protocol) {
                    imgProtocol.setImageResource(R.drawable.circle_select_red);
                } else {
                    imgProtocol.setImageResource(R.drawable.protocol_unselect);
                }
                break;
            case R.id.txt_release_agreement:
                NavigationUtils.webView(this,"平台发布规则",
                        "http://api.example/agreement/4","");
                break;
            // Each visibility row highlights its own icon and label and resets the other two, so
            // after any row tap exactly one row looks selected.
            case R.id.ll_open:
                type = "1";
                imgOpen.setImageResource(R.drawable.shape_9293_cirlce);
                imgBuddy.setImageResource(R.drawable.shape_f3f3_cirlce);
                imgPersonal.setImageResource(R.drawable.shape_f3f3_cirlce);
                txtOpen.setTextColor(getResources().getColor(R.color.colorTxt9293));
                txtBuddy.setTextColor(getResources().getColor(R.color.colorTxt82));
                txtPersonal.setTextColor(getResources().getColor(R.color.colorTxt82));
                break;
            case R.id.ll_buddy:
                type = "5";
                imgOpen.setImageResource(R.drawable.shape_f3f3_cirlce);
                imgBuddy.setImageResource(R.drawable.shape_9293_cirlce);
                imgPersonal.setImageResource(R.drawable.shape_f3f3_cirlce);
                txtOpen.setTextColor(getResources().getColor(R.color.colorTxt82));
                txtBuddy.setTextColor(getResources().getColor(R.color.colorTxt9293));
                txtPersonal.setTextColor(getResources().getColor(R.color.colorTxt82));
                break;
            case R.id.ll_personal:
                type = "2";
                imgOpen.setImageResource(R.drawable.shape_f3f3_cirlce);
                imgBuddy.setImageResource(R.drawable.shape_f3f3_cirlce);
                imgPersonal.setImageResource(R.drawable.shape_9293_cirlce);
                txtOpen.setTextColor(getResources().getColor(R.color.colorTxt82));
                txtBuddy.setTextColor(getResources().getColor(R.color.colorTxt82));
                txtPersonal.setTextColor(getResources().getColor(R.color.colorTxt9293));
                break;
            case R.id.txt_release:
                String releaseText = editIntroduce.getText().toString();
                // When the agreement is declined, its text is shown as a toast and nothing is
                // sent.
                if (!protocol) {
                    HToastUtil.showShort(R.string.release_agreement);
                } else {
                    showProgressDialog();
                    String forwardTid = null;
                    // The original post id (pid) is passed only when positive; otherwise
                    // forwardTid stays null.
                    if (dynamic.getPid() > 0) {
                        forwardTid = String.valueOf(dynamic.getPid()); //被转发的id
                    }
                    // The target is tid when it is positive and id otherwise. For example, with
                    // tid 0, id 42 and pid 7 the call is forwardDynamic("42", "7", text, type).
                    if (!TextUtils.isEmpty(String.valueOf(dynamic.getTid())) && dynamic.getTid() > 0) {
                        forwardDynamicPresenter.forwardDynamic(String.valueOf(dynamic.getTid()), forwardTid, releaseText,type);
                    } else
                        forwardDynamicPresenter.forwardDynamic(String.valueOf(dynamic.getId()), forwardTid, releaseText,type);
                }
                break;
        }
    }

    /**
     * Closes the progress dialog opened on release before showing the message.
     */
    @Override
    public void onLoadFail(String msg) {
        dismissLoadingProgress();
        HToastUtil.showShort(msg);
    }

    /**
     * On success the dialog is closed, a confirmation is shown and the screen is left.
     */
    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("转发成功");
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_info;
    }
}
