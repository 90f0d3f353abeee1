/*
 * Lets a user answer a chat message with either typed text or a recorded voice clip. start() puts
 * the ChatMsg being answered into the intent, and loadData() reads it back, shows the asker's
 * nickname and the message's data value, and sets up press-to-speak recording. A finished
 * recording is uploaded through OssUploadUtil. On success the text box is swapped for a voice
 * bubble, and url and data keep the upload address and the clip length. Confirming sends a REPLY
 * message through HheClient and closes the screen, and tapping the bubble plays the uploaded clip.
 */
package com.alribex.dawn.ui.index;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.index.chat.voice.VoicePlayClickListener;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.utils.NetworkUtil;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * 直播间回答
 */
public class LiveReplyActivity extends BaseMvpActivity{

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;

    @BindView(R.id.edit_context)
    EditText editContext;
    @BindView(R.id.bubble)
    RelativeLayout reBubble;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_length)
    TextView tvDuration;
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.img_voice)
    ImageView imgVoice;

    private Context mContext = this;
    /**
     * The message being answered, set in loadData. Its chat id, even user id and msg id go into
     * the reply, and its create time goes to the voice player.
     */
    private ChatMsg msgInfo;

    /**
     * Trimmed text from the edit box, read again on each confirm tap.
     */
    private String contenxt;
    /**
     * Upload address from the last successful voice upload. It stays null until one succeeds, and
     * confirm treats a non-empty value as a voice answer being present.
     */
    private String url;
    /**
     * Clip length as text, sent next to url in a voice reply.
     */
    private String data;
    private VoicePlayClickListener voicePlayClickListener;

    /**
     * The message is stored under the "data" key, which loadData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, ChatMsg data) {
        Intent intent = new Intent(context, LiveReplyActivity.class)
                .putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        msgInfo=(ChatMsg)getIntent().getSerializableExtra("data");
        txtName.setText(msgInfo.getUser_nickname());
        // The data value comes directly before the localized integral label, so a value of 20
        // shows as 20 followed by that label.
        txtIntegral.setText(msgInfo.getData()+getString(R.string.integral));
        initVoice();
    }

    /**
     * 音频功能处理
     */
    private void initVoice() {
        // The listener returns whatever the recorder view reports, so the recorder decides whether
        // the touch is consumed. The lambda receives the recorded file path and its length.
        imgVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
                    // Network is checked before permission. With no connection the clip gets a
                    // network-error toast and is not uploaded.
                    if (!NetworkUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showShort(mContext, getString(R.string.net_err));
                    } else {
                        if (getAudioPermissions()) {
                            // The text is cleared because confirm sends text whenever any is
                            // present. An empty box lets the voice branch run once the upload
                            // succeeds.
                            editContext.setText("");
                            // 6 is passed as the file type argument for the upload.
                            upFile(voiceFilePath, 6, voiceTimeLength);
                        } else {
                            HToastUtil.showShort("缺少对应的权限");
                        }
                    }
                });
            }
        });
    }

    //录音需要的权限
    private boolean getAudioPermissions() {
        // Below Android 6.0 the permission is granted at install time, so this returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * 上传文件方法
     *
     * @param mFileUrl          文件地址
     * @param type              文件类型
     */
    private void upFile(String mFileUrl, int type, final int voiceTimeLength) {
        // Both callbacks post their work with runOnUiThread before touching views or showing a
        // toast, so they work whichever thread the uploader uses.
        OssUploadUtil.upLoadFile(mFileUrl, type, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String fileUrl) {
                super.onUploadFileSuccess(fileUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the text box and shows the bubble. The cleared, hidden text then
                        // makes a later confirm take the voice branch.
                        editContext.setVisibility(View.GONE);
                        reBubble.setVisibility(View.VISIBLE);
                        // A length of 8 shows as 8 followed by a double-quote mark.
                        tvDuration.setText(voiceTimeLength + "\"");
                        // url and data are only written on success, so a failed upload leaves any
                        // earlier clip's values unchanged.
                        url = fileUrl;
                        data = String.valueOf(voiceTimeLength);
                        iv_voice.setImageResource(R.drawable.ad3);
                    }
                });
            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                runOnUiThread(() -> HToastUtil.showShort("语音上传失败"));
            }
        });
    }

    /**
     * Confirm is refused only when both text and url are empty. Otherwise text wins, so when both
     * exist only the text is sent.
     */
    @OnClick({R.id.txt_confirm,R.id.bubble})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_confirm:
                contenxt = editContext.getText().toString().trim();
                if (TextUtils.isEmpty(contenxt) && TextUtils.isEmpty(url)){
                    HToastUtil.showShort("回答的内容不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(contenxt)){
                    // Text reply: empty file address and length, plus the answered message's chat
                    // id, even user id and msg id.
                    HheClient.sendTextMsg(msgInfo.getChat_id(), "REPLY", contenxt,"" , "", msgInfo.getEven_user_id(), msgInfo.getMsg_id(),"1");
                    finish();
                }else {
                    //发送语音
                    HheClient.sendTextMsg(msgInfo.getChat_id(), "REPLY","", url, data, msgInfo.getEven_user_id(), msgInfo.getMsg_id() ,"1");
                    // Voice reply: empty text, with the upload address and length in the slots the
                    // text branch leaves empty.
                    finish();
                }
                break;
            case R.id.bubble:
                //播放语音
                voicePlayClickListener =
                        new VoicePlayClickListener(msgInfo.getCreate_time(),
                                "http://oss-bucket.example/" + url, "0", iv_voice, null, mContext);
                // A new player is built on every tap and given the bubble's click directly.
                voicePlayClickListener.onClick(reBubble);
                break;
        }
    }

    /**
     * No setup is done here; loadData does all the view work.
     */
    @Override
    protected void createView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_reply;
    }

    /**
     * Failures are ignored, since this screen makes no presenter calls.
     */
    @Override
    public void onLoadFail(String error) {

    }
}
