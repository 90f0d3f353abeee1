/*
 * Collects a streamer's real name, phone, ID number and two ID photos, then submits them as an
 * anchor certification. Tapping a photo slot opens a single-image gallery picker and records the
 * slot in whoChoose, and onActivityResult stores the picked file in path1 or path2 and previews
 * it. Submit checks all five inputs, then chains two OSS uploads, first photo then second, and
 * only after both succeed passes the text values and both remote paths to the presenter. The
 * presenter reports back through succeedStr, which shows a dialog and closes the activity after
 * two seconds, or through onLoadFail; any failure dismisses the progress dialog and shows a toast.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.live_new.LiveCertificationPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.live.dialog.SubmitSuccessDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implementing SucceedStringHandle lets the injected presenter report success through succeedStr
 * and errors through onLoadFail.
 */
public class AnchorApplicationActivity extends BaseMvpActivity implements SucceedStringHandle {
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.iv_upload_one)
    ImageView ivUploadOne;
    @BindView(R.id.iv_upload_two)
    ImageView ivUploadTwo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private String realname;
    private String mobile;
    private String card_id;
    /**
     * Slot the pending gallery pick belongs to: 1 for the first photo, 2 for the second, -1 before
     * any slot is tapped, in which case onActivityResult stores nothing.
     */
    private int whoChoose = -1;
    /**
     * path1 and path2 are local files picked from the gallery, while ossPath1 and ossPath2 are the
     * remote paths returned by the uploads.
     */
    String path1;
    String path2;
    String ossPath1;
    String ossPath2;
    /**
     * Handle of the two-second close timer, kept so onDestroy can dispose it if the activity goes
     * away first.
     */
    private Disposable subscribe;
    SubmitSuccessDialog submitSuccessDialog;
    @InjectPresenter
    LiveCertificationPresenter liveCertificationPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorApplicationActivity.class);
        context.startActivity(intent);

    }

    @OnClick({R.id.btn_determine, R.id.iv_upload_one, R.id.iv_upload_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Checks stop at the first blank field, so one toast is shown per tap; text is not
                // trimmed, so whitespace alone passes.
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    HToastUtil.showShort(R.string.please_enter_your_real_name);
                    return;
                }
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    HToastUtil.showShort(R.string.please_enter_your_phone);
                    return;
                }
                if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
                    HToastUtil.showShort(R.string.please_enter_your_valid_id_number);
                    return;
                }
                if (TextUtils.isEmpty(path1)) {
                    HToastUtil.showShort(R.string.please_upload_a_handheld_id);
                    return;
                }
                if (TextUtils.isEmpty(path2)) {
                    HToastUtil.showShort(R.string.please_upload_the_back_of_your_id_card);
                    return;
                }
                // The text is copied into fields here because the upload callbacks read it later,
                // after the user could have edited the inputs.
                realname = etNickName.getText().toString();
                mobile = etPhone.getText().toString();
                card_id = etIdNumber.getText().toString();
                // Only the first upload starts here; its success callback starts the second, so
                // the two photos upload one after the other.
                upImage(path1);
                break;
            case R.id.iv_upload_one:
                chooseImage();
                // Setting the slot after opening the picker still works, because the picked file
                // arrives later in onActivityResult.
                whoChoose = 1;

                break;
            case R.id.iv_upload_two:
                chooseImage();
                whoChoose = 2;

                break;
        }
    }


    /**
     * The progress dialog opened here stays up through both uploads and the presenter call; it is
     * closed only in succeedStr, onLoadFail or an upload failure callback.
     */
    private void upImage(String paht1) {
        showProgressDialog(this.getString(R.string.certification));
        OssUploadUtil.upLoadFile(paht1, 3, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String path) {
                super.onUploadFileSuccess(path);
                ossPath1 = path;
                // path2 was checked non-empty before the chain began, so the second upload always
                // has a file.
                upImage2(path2);

            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                dismissLoadingProgress();
                // runOnUiThread runs the block right away when already on the main thread,
                // otherwise posts it there, so the toast and dialog change happen on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingProgress();
                        HToastUtil.showShort(R.string.load_fail);
                    }
                });
            }
        });
    }

    private void upImage2(String paht) {
        OssUploadUtil.upLoadFile(paht, 3, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String path) {
                super.onUploadFileSuccess(path);
                ossPath2 = path;
                // Both remote paths are set at this point; the presenter's result comes back
                // through succeedStr or onLoadFail.
                liveCertificationPresenter.liveCertification(realname, mobile, card_id, ossPath1, ossPath2);

            }

            @Override
            public void onUploadFileFail(String error) {
                dismissLoadingProgress();
                super.onUploadFileFail(error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingProgress();
                        HToastUtil.showShort(R.string.load_fail);
                    }
                });
            }
        });
    }

    /**
     * Compression is enabled, so onActivityResult prefers the compressed path whenever the library
     * marks the picked image as compressed.
     */
    private void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null or empty selection list returns without changing
        // either stored path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) return;
            LocalMedia localMedia = selectList.get(0);
            switch (whoChoose) {
                case 1:
                    // Uses the compressed copy when one was made, otherwise the original file, so
                    // the later upload sends the smaller file when available.
                    if (localMedia.isCompressed()) {
                        path1 = localMedia.getCompressPath();
                    } else {
                        path1 = localMedia.getRealPath();
                    }
                    ImageLoader.loadImage(this, path1, ivUploadOne);
                    break;
                case 2:

                    if (localMedia.isCompressed()) {
                        path2 = localMedia.getCompressPath();
                    } else {
                        path2 = localMedia.getRealPath();
                    }
                    ImageLoader.loadImage(this, path2, ivUploadTwo);
                    break;
            }
        }
    }

    /**
     * Presenter errors arrive here with a displayable message, which is shown as is after closing
     * the progress dialog.
     */
    @Override

    public void onLoadFail(String message) {
        dismissLoadingProgress();
        HToastUtil.showShort(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_application;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The result string is not used; success only triggers the confirmation dialog and the timed
     * close.
     */
    @Override
    public void succeedStr(String result) {
        dismissLoadingProgress();
        showDialog();
        countDown();
    }

    public void showDialog() {
        if (submitSuccessDialog == null) {
            submitSuccessDialog = new SubmitSuccessDialog(this);
        }
        if (!submitSuccessDialog.isShowing()) {
            submitSuccessDialog.show();
        }
        // Cancelling the dialog, for example with the back key, finishes the activity without
        // waiting for the timer.
        submitSuccessDialog.setOnCancelListener(dialog -> finish());
    }

    private void countDown() {
        // Finishes the activity once after 2000 ms; the subscription is disposed inside the
        // callback and again in onDestroy if still pending.
        subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                        subscribe.dispose();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (submitSuccessDialog != null && submitSuccessDialog.isShowing()) {
            submitSuccessDialog.dismiss();
        }
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
