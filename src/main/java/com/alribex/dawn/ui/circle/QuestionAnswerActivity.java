/*
 * Lets a user answer one question with a list of rows, where each row holds text, an image or a
 * video. The list starts with a single text row. The bottom buttons add text rows or empty media
 * rows, and tapping a media row opens a dialog to pick an image or a video. A picked file replaces
 * that row and is uploaded at once; on success the row's content becomes the remote address. The
 * title bar's right-hand button joins all rows into one answer and sends it through
 * ProblemAddAnswerPresenter, which reports back through problemAddAnswer or onLoadFail.
 */
package com.alribex.dawn.ui.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.circle.ProblemAddAnswerHandle;
import com.alribex.dawn.mvp.circle.ProblemAddAnswerPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.circle.adapter.QuestionAnswerAdapter;
import com.alribex.dawn.ui.circle.entity.QuestionAnswerEntity;
import com.alribex.dawn.utils.AppInfo;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.view.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerActivity extends BaseMvpActivity implements ProblemAddAnswerHandle {
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.rv)
    RecyclerView rv;
    @InjectPresenter
    ProblemAddAnswerPresenter problemAddAnswerPresenter;
    @BindView(R.id.title_tb)
    TitleBarView mTitleBarView;
    /**
     * Counter for row ids; addTxt increments it before each new row, so the first row gets 1.
     */
    private int id = 0;
    /**
     * Number of picked media rows, checked against the limit of 10 before the picker opens; it
     * grows by the picked count and drops by one when an upload fails.
     */
    private int localMediaSize = 0;

    /**
     * Latest picker results; selectVideo is also handed back to the video picker as its
     * preselection.
     */
    private List<LocalMedia> selectImage = new ArrayList<>();
    private List<LocalMedia> selectVideo = new ArrayList<>();
    private List<LocalMedia> upImages = new ArrayList<>();
    private Context context = this;
    QuestionAnswerAdapter mAnswerAdapter;
    /**
     * Adapter position of the media row being filled; set when the row is tapped, and read by
     * onActivityResult and by both upload callbacks.
     */
    int currentPos;
    String questionId;
    String question;

    /**
     * Opens this screen; loadData reads the extras back as questionId and as the question text
     * shown above the rows.
     */
    public static void start(Context context, String id, String content) {
        context.startActivity(new Intent(context, QuestionAnswerActivity.class)
                .putExtra("id", id).putExtra("question", content));
    }

    @Override
    protected int getLayoutId() {
        // Pan mode moves the window so a focused answer field stays above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_question_answer;
    }

    @Override
    protected void createView() {
        // Shows the second right-hand title bar button and makes it the submit action.
        mTitleBarView.setRightText2("提交");
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ButtonUtils reports as a fast repeat, with 2500 as the interval,
                // does nothing, so one answer is not sent twice.
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    // Any row of type text with empty content blocks submission with a toast;
                    // empty media rows also have type text, so they must be filled or deleted
                    // first.
                    for (int i = 0, x = mAnswerAdapter.getData().size(); i < x; i++) {
                        if (mAnswerAdapter.getItem(i).getType().equals("text")) {
                            if (TextUtils.isEmpty(mAnswerAdapter.getItem(i).getContent())) {
                                HToastUtil.showShort("请完善回答");
                                return;
                            }
                        }
                    }
                    LogUtil.e(new Gson().toJson(mAnswerAdapter.getData()));
                    // The text parts make the answer's content, the images (their OSS addresses) imgs, a video video.
                    StringBuilder content = new StringBuilder(), imgs = new StringBuilder();
                    String video = null;
                    for (QuestionAnswerEntity item : mAnswerAdapter.getData()) {
                        if ("img".equals(item.getType())) {
                            imgs.append(imgs.length() > 0 ? "," : "").append(item.getContent());
                        } else if ("video".equals(item.getType())) {
                            video = item.getContent();
                        } else if (!TextUtils.isEmpty(item.getContent())) {
                            content.append(content.length() > 0 ? "\n" : "").append(item.getContent());
                        }
                    }
                    // The answer type is 3 if any video row exists, else 2 if any image row
                    // exists, else 1; for rows text a, image u1, image u2 this sends type 2, imgs
                    // u1,u2 and content a. With several video rows, only the last one's content is
                    // sent.
                    problemAddAnswerPresenter.problemAddAnswer(questionId, video != null ? "3" : imgs.length() > 0 ? "2" : "1",
                            imgs.toString(), video, null, content.toString());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        questionId = getIntent().getStringExtra("id");
        question=getIntent().getStringExtra("question");
        txtQuestion.setText(question);
        initRv();
    }

    private void initRv() {
        int itemType = 0;
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list starts with one text row of item type 0 and id 1.
        List<QuestionAnswerEntity> datas = addTxt(itemType);
        mAnswerAdapter = new QuestionAnswerAdapter(datas);
        rv.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    /**
     * Handles taps inside a row: img_content starts picking a file and txt_del removes the row.
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.img_content:
                    // Picking is refused once ten media rows are counted; the position is saved
                    // first because the dialog and the picker return later.
                    if (localMediaSize < 10) {
                        currentPos = position;
                        addImg();
                    } else {
                        HToastUtil.showShort("视频和图片最多只能上传10条数据");
                    }
                    break;
                case R.id.txt_del:
                    if (!TextUtils.isEmpty(mAnswerAdapter.getData().get(position).getImgPath())) {
                        localMediaSize--;
                    }
                    // Removes by position and redraws all rows, so every row after it moves up one
                    // place.
                    mAnswerAdapter.getData().remove(position);
                    mAnswerAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Bound to the two add buttons: one appends a text row (item type 0), the other an empty media
     * row (item type 1) that later holds a picked file.
     */
    @OnClick({R.id.ll_add_txt, R.id.ll_add_video_img})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_add_txt:
                mAnswerAdapter.addData(addTxt(0));
                break;
            case R.id.ll_add_video_img:
                mAnswerAdapter.addData(addTxt(1));
                break;
            default:
                break;
        }
    }


    /**
     * Builds a one-element list with a fresh id, ready for the adapter's addData; every new row is
     * typed text, media placeholders included, until a file is picked.
     */
    private List<QuestionAnswerEntity> addTxt(int itemType) {
        id++;
        QuestionAnswerEntity questionAnswerEntity = new QuestionAnswerEntity();
        questionAnswerEntity.setItemType(itemType);
        questionAnswerEntity.setType("text");
        questionAnswerEntity.setId(id);
        List<QuestionAnswerEntity> datas = new ArrayList<>();
        datas.add(questionAnswerEntity);
        return datas;
    }

    /**
     * Shows a dialog at the bottom of the screen offering image, video or cancel.
     */
    private void addImg() {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_add_img_cove, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set to the screen width in pixels so the dialog spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        initDialogView(bottomDialog, contentView);
    }

    /**
     * Each choice dismisses the dialog; the image and video choices first launch their pickers,
     * whose results arrive in onActivityResult.
     */
    private void initDialogView(Dialog bottomDialog, View view) {
        TextView txtImg = view.findViewById(R.id.txt_img);
        TextView txtVideo = view.findViewById(R.id.txt_video);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);

        txtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
                bottomDialog.dismiss();
            }
        });

        txtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideo();
                bottomDialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Picks a single compressed image; the result comes back under request code 1005.
     */
    private void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)//是否压缩
                .forResult(1005);
    }

    /**
     * Picks a single video from the gallery or the camera, with the previous pick preselected; the
     * result comes back under request code 1006.
     */
    private void chooseVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(10)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)// 是否可预览视频
                .previewImage(true)
                .isCamera(true)// 是否显示拍照
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .glideOverride(160, 160)
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectVideo)// 是否传入已选图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .compress(true)//是否压缩
                .minimumCompressSize(100)
                .videoMaxSecond(61)//显示多少秒以内的视频
                .videoMinSecond(1)//显示多少秒以内的视频
                .recordVideoSecond(15)// 视频秒数录制
                .forResult(1006);
    }


    /**
     * Both branches replace the placeholder at currentPos with the picked entries, then upload the
     * entry now at currentPos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            upImages.clear();
            upImages = PictureSelector.obtainMultipleResult(data);
            selectImage.clear();
            selectImage.addAll(upImages);
            // TODO: 图片超过最大限制  停止添加
            mAnswerAdapter.remove(currentPos);
            List<QuestionAnswerEntity> datas = new ArrayList<>();
            // New entries get ids counting up from the current id and keep the local path as
            // content; with one picked image and currentPos 2, the placeholder at 2 becomes an img
            // row at 2.
            for (int i = id; i < selectImage.size() + id; i++) {
                QuestionAnswerEntity entity = new QuestionAnswerEntity();
                entity.setItemType(1);
                entity.setType("img");
                entity.setId(i);
                entity.setContent(selectImage.get(i - id).getPath());
                datas.add(entity);
            }
            mAnswerAdapter.addData(currentPos, datas);
            // 15 is the type passed to OssUploadUtil for an image; the video branch passes 16.
            uploadImgVideo(15);
            localMediaSize += selectImage.size();
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            selectVideo.clear();
            selectVideo = PictureSelector.obtainMultipleResult(data);
            // TODO: 图片超过最大限制  停止添加
            // TODO: 判断添加每条视频的大小   没有添加
            mAnswerAdapter.remove(currentPos);
            // TODO: 添加之前判断图片大小是否满足条件，不满足则清除之前添加的图片数据
            List<QuestionAnswerEntity> datas = new ArrayList<>();
            for (int i = id; i < selectVideo.size() + id; i++) {
                QuestionAnswerEntity entity = new QuestionAnswerEntity();
                entity.setItemType(2);
                entity.setType("video");
                entity.setId(i);
                String videoPath = selectVideo.get(i - id).getPath();
                if (videoPath.contains("content://")) {
                    videoPath = AppInfo.getRealPathFromUri(context, videoPath);
                }
                entity.setContent(videoPath);
                datas.add(entity);
            }
            mAnswerAdapter.addData(currentPos, datas);
            uploadImgVideo(16);
            localMediaSize += selectVideo.size();
        }
    }

    @Override
    public void onLoadFail(String text) {
        HToastUtil.showShort(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void beforeUp() {
    }

    /**
     * Presenter success callback: confirms with a toast and closes the screen.
     */
    @Override
    public void problemAddAnswer() {
        // TODO: 上传成功后清空本地图片视频数据缓存
        HToastUtil.showShort("提交成功");
        finish();
    }

    /**
     * Shows a progress dialog and uploads the file of the row at currentPos; on success that row's
     * content is replaced by the remote address, which is what submission sends.
     */
    private void uploadImgVideo(int type) {
        showProgressDialog(getString(R.string.uploading));
        String path = mAnswerAdapter.getItem(currentPos).getContent();
        if (path.contains("content://media")) {
            path = AppInfo.getRealPathFromUri(context, path);
        }
        OssUploadUtil.upLoadFile(path, type, new UploadCallback() {

            @Override
            public void onUploadFileSuccess(String remoteUrl) {
                super.onUploadFileSuccess(remoteUrl);
                // 上传成功后 将Oss地址写入当前条目
                dismissLoadingProgress();
                // The row is looked up by currentPos when the callback runs, so the address goes
                // to whichever row is at that position then.
                mAnswerAdapter.getItem(currentPos).setContent(remoteUrl);
            }

            @Override
            public void onUploadFileFail(String msg) {
                super.onUploadFileFail(msg);
                dismissLoadingProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort(getString(R.string.load_fail));
                        // The item goes back to an empty media placeholder, so it can be picked again.
                        QuestionAnswerEntity failed = mAnswerAdapter.getItem(currentPos);
                        failed.setType("text");
                        failed.setItemType(1);
                        failed.setContent(null);
                        localMediaSize--;
                        mAnswerAdapter.notifyItemChanged(currentPos);
                    }
                });
            }
        });
    }
}
