/*
 * Lets the user write either a circle post with labels and a share scope, or an answer to a
 * question, made of text plus up to nine images or one video, then uploads the media and submits
 * the result. The start methods put the mode, question id and title into the intent;
 * getIntentExtras reads them back, and loadData sets the default scope, builds the label and media
 * grids and, for posts only, requests the labels. Picker results fill selectImage and upImages for
 * images, or selectVideo for a video. publishDynamicQuestion picks the text, image or video path;
 * images upload one after another through their callbacks, and a video may be compressed first.
 * The final call goes to addDynamicPresenter.addDynamic or problemAddAnswer, whose success paths
 * delete any compressed file and close the screen.
 */
package com.alribex.dawn.ui.circle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.mvp.circle.AddDynamicPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.circle.adapter.MediaPreviewAdapter;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.LiveReleaseLabelAdapter;
import com.alribex.dawn.ui.index.chat.entity.FileSizeUtil;
import com.alribex.dawn.utils.AppInfo;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.iceteck.silicompressorr.videocompressor.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendedPostActivity extends BaseMvpActivity implements SystemLableHandle, SucceedHandle {
    /**
     * The activity itself, used as the context for resources, inflating layouts, loading
     * thumbnails and resolving content URIs.
     */
    private Context context = this;
    /**
     * Mode values sent under the "intentType" extra; publishDynamicQuestion treats any value other
     * than TYPE_CIRCLE as a question answer.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_QUESTION = 1;
    /**
     * Backs the image grid: the picked images, followed by addDefImage as the add tile while there
     * are fewer than nine.
     */
    private List<LocalMedia> selectImage = new ArrayList<>();
    /**
     * Picker result for the single video; it stays empty until a video is chosen and is cleared
     * again when the video card is closed.
     */
    private List<LocalMedia> selectVideo = new ArrayList<>();
    /**
     * The images that actually get uploaded, in grid order, without the placeholder; it is
     * replaced wholesale by each image picker result.
     */
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * Placeholder tile for adding media. OnImageItem finds it by reference, while OnImageClose
     * finds it by its android.resource path prefix.
     */
    private LocalMedia addDefImage = new LocalMedia(0L, "android.resource://com.alribex.dawn/raw/2131230825", "", "", "", 0L, 1, "image/png", 0, 0, 0L, 0L, 0L);
    /**
     * Stays 0, which is TYPE_CIRCLE, when the intent carries no extras.
     */
    private int mIntentType;
    private LiveReleaseLabelAdapter mLiveReleaseLabelAdapter;
    private MediaPreviewAdapter mediaPreviewAdapter;

    /**
     * mId   问题id
     */
    int pType;
    /**
     * Question id sent as "id" by problemAddAnswer; Bundle.getInt gives 0 when the extra is
     * absent.
     */
    int mId;
    /**
     * Starts out accepted; the img_protocol toggle flips it, and publishing is refused while it is
     * false.
     */
    private boolean protocol = true;
    String type = "1";  // 分享权限 1公开 2个人 5只限伙伴

    /**
     * Chosen label ids as strings; listToString1 joins them into the labels argument of
     * addDynamic.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Collects the uploaded image URLs separated by commas; uploadImgs empties it before each run.
     */
    StringBuilder stringBuilder = new StringBuilder(); // 上传服务器的图片地址s
    /**
     * Captured when publishing starts so that the asynchronous upload callbacks submit the same
     * text.
     */
    private String contentStr;
    private String title;

    /**
     * Opens the screen in post mode, with no question id or title.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendedPostActivity.class);
        starter.putExtra("intentType", TYPE_CIRCLE);
        context.startActivity(starter);
    }

    /**
     * @param id 问题的id
     * @param content  问题标题
     */
    public static void start(Context context, int intentType, int id, String content) {
        // Opens the screen in the given mode; in question mode, content is shown as the heading
        // and id is answered.
        Intent starter = new Intent(context, RecommendedPostActivity.class);
        starter.putExtra("intentType", intentType);
        starter.putExtra("id", id);
        starter.putExtra("title", content);
        context.startActivity(starter);
    }


    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommended_post;
    }

    @Override
    protected void createView() {
        // ImmersionBar lays the navigation bar out under the status bar, and the mode is read from
        // the intent before the publish button and counter are wired.
        ImmersionBar.with(this).titleBar(navigation).init();
        getIntentExtras();
        navigation.setNegativeText("发布");
        navigation.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes only when ButtonUtils.isFastDoubleClick returns false for this view id
                // within a 2500 ms window.
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500L)) {
                    publishDynamicQuestion();
                }
            }
        });
        editIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length and the remainder out of 200; for example, 35 characters
                // show 35 and 165.
                int n = s.length();
                tvNum.setText(n + "");
                tvTotal.setText(String.valueOf(200 - n));
            }
        });

    }

    /**
     * Checks run in a fixed order. For a post: a label must be chosen, then the agreement must be
     * accepted; text with images goes to the image upload, text with a video goes to the video
     * upload, and text alone is submitted as class "1". Media without text is still uploaded. For
     * an answer the same order applies, minus the label check, but an answer with no text is
     * refused even when media is attached. Images are always checked before the video.
     */
    private void publishDynamicQuestion() {
        contentStr = editIntroduce.getText().toString();
        // Uses upImages rather than selectImage, so the placeholder tile never counts as an image.
        boolean hasNoneImages = (upImages == null || upImages.size() == 0);
        boolean hasNoneVideos = (selectVideo == null || selectVideo.size() == 0);
        if (mIntentType == TYPE_CIRCLE) { // 动态
            if (ids.size() == 0) {
                HToastUtil.showShort("请选择标签");
            } else if (!protocol) {
                HToastUtil.showShort(R.string.release_agreement);
            } else if (!TextUtils.isEmpty(contentStr) && !hasNoneImages) { //有内容有图
                uploadImgs();
            } else if (!TextUtils.isEmpty(contentStr) && !hasNoneVideos) { //有内容有视频
                uploadVideos();
            } else if (!TextUtils.isEmpty(contentStr)) {
                // Text-only post: class "1", with null image, video and cover fields and the
                // chosen share scope.
                addDynamicPresenter.addDynamic("1", listToString1(ids), null, null, null, type, contentStr);
            } else { //没输入内容
                if (!hasNoneImages) {
                    uploadImgs();
                } else if (!hasNoneVideos) {
                    uploadVideos();
                } else {
                    HToastUtil.showShort("发表内容不能为空");
                }
            }
        } else { // 问题
            if (!protocol) {
                HToastUtil.showShort(R.string.release_agreement);
            } else if (!TextUtils.isEmpty(contentStr) && !hasNoneImages) { //有内容有图
                uploadImgs();
            } else if (!TextUtils.isEmpty(contentStr) && !hasNoneVideos) { //有内容有视频
                uploadVideos();
            } else if (!TextUtils.isEmpty(contentStr)) {
                // Text-only answer, with class "1" and no media.
                problemAddAnswer(String.valueOf(mId), "1", null, null, null, contentStr);
            } else { //没输入内容
                HToastUtil.showShort("发表内容不能为空");
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing separator; for example, ["3","7"] gives "3,7", and
     * a null or empty list gives "".
     */
    private String listToString1(List<String> lts) {
        StringBuilder stringBuilder = new StringBuilder();
        if (lts != null && lts.size() > 0) {
            for (int i = 0; i < lts.size(); i++) {
                if (i < lts.size() - 1) {
                    stringBuilder.append(lts.get(i) + ",");
                } else {
                    stringBuilder.append(lts.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.txt_open)
    TextView txtOpen;
    @BindView(R.id.img_buddy)
    ImageView imgBuddy;
    @BindView(R.id.txt_buddy)
    TextView txtBuddy;
    @BindView(R.id.img_personal)
    ImageView imgPersonal;
    @BindView(R.id.txt_personal)
    TextView txtPersonal;
    @BindView(R.id.img_protocol)
    ImageView imgProtocol;
    @BindView(R.id.txt_release_agreement)
    TextView txtReleaseAgreement;
    @BindView(R.id.cv_video)
    FrameLayout cvVideo;
    @BindView(R.id.img_media_video_preview)
    ImageView mIvVideoPreview;
    @BindView(R.id.img_media_video_bofang)
    ImageView mIvVideoBoFang;
    @BindView(R.id.ll_permission)
    LinearLayout ll_permission;

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_protocol, R.id.txt_release_agreement, R.id.ll_open, R.id.ll_personal,
            R.id.ll_buddy, R.id.img_close})
    public void onClickView(View v) {
        // Handles the agreement toggle, the rules page, the three share scopes and closing the
        // video card.
        switch (v.getId()) {
            //协议
            case R.id.img_protocol:
                // The checkbox icon is redrawn from the new value, so the icon and the flag stay
                // in step.
                protocol = !protocol;
                if (protocol) {
                    imgProtocol.setImageResource(R.drawable.circle_select_red);
                } else {
                    imgProtocol.setImageResource(R.drawable.protocol_unselect);
                }
                break;
            // 协议
            case R.id.txt_release_agreement:
                NavigationUtils.webView(this, "平台发布规则", "http://platform.example/agreement/4", "");
                break;
            // Each scope option sets its own type code, highlights its own dot and text and greys
            // the other two; loadData draws the first of these states as the default.
            case R.id.ll_open:
                type = "1";
                imgOpen.setImageResource(R.drawable.shape_circle_solid_c32a57c);
                imgBuddy.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                imgPersonal.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);

                txtOpen.setTextColor(context.getResources().getColor(R.color.c32a57c));
                txtBuddy.setTextColor(context.getResources().getColor(R.color.c797878));
                txtPersonal.setTextColor(context.getResources().getColor(R.color.c797878));
                break;
            case R.id.ll_buddy:
                type = "5";
                imgOpen.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                imgBuddy.setImageResource(R.drawable.shape_circle_solid_c32a57c);
                imgPersonal.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);

                txtOpen.setTextColor(context.getResources().getColor(R.color.c797878));
                txtBuddy.setTextColor(context.getResources().getColor(R.color.c32a57c));
                txtPersonal.setTextColor(context.getResources().getColor(R.color.c797878));
                break;
            case R.id.ll_personal:
                type = "2";
                imgOpen.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                imgBuddy.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                imgPersonal.setImageResource(R.drawable.shape_circle_solid_c32a57c);

                txtOpen.setTextColor(context.getResources().getColor(R.color.c797878));
                txtBuddy.setTextColor(context.getResources().getColor(R.color.c797878));
                txtPersonal.setTextColor(context.getResources().getColor(R.color.c32a57c));
                break;
            case R.id.img_close:
                // Dropping the video clears selectVideo so the video path is no longer taken, then
                // resets the grid to hold only the add tile.
                cvVideo.setVisibility(View.GONE);
                selectVideo.clear();
                rvImg.setVisibility(View.VISIBLE);
                selectImage.clear();
                selectImage.add(addDefImage);
                mediaPreviewAdapter.setNewData(selectImage);
                break;
            default:
                break;
        }
    }

    @InjectPresenter
    SystemLablePresenter systemLablePresenter;

    @InjectPresenter
    AddDynamicPresenter addDynamicPresenter;

    private void initRv() {
        rvLabel.setHasFixedSize(true);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW); //方向
        manager.setFlexWrap(FlexWrap.WRAP); //换行
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvLabel.setLayoutManager(manager);
        // The label adapter starts with no data; systemLable fills it once the labels arrive.
        mLiveReleaseLabelAdapter = new LiveReleaseLabelAdapter(null, "1");
        rvLabel.setAdapter(mLiveReleaseLabelAdapter);
        mLiveReleaseLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView txt = view.findViewById(R.id.txt_content);
                // ids keeps the chosen label ids as strings, added on select and removed on
                // deselect; it, not the reused row view, tells whether this label is chosen.
                if (ids.contains(String.valueOf(mLiveReleaseLabelAdapter.getItem(position).getId()))) { //已选中
                    // Deselecting restores the unselected colours on this row and removes the id;
                    // the branch below marks the row as chosen and records the id.
                    txt.setSelected(false);
                    txt.setTextColor(getResources().getColor(R.color.c32a57c));
                    txt.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);
                    if (ids.contains(String.valueOf(mLiveReleaseLabelAdapter.getItem(position).getId()))) {
                        ids.remove(String.valueOf(mLiveReleaseLabelAdapter.getItem(position).getId()));
                    }
                } else {
                    txt.setSelected(true);
                    txt.setTextColor(getResources().getColor(R.color.white));
                    txt.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
                    ids.add(String.valueOf(mLiveReleaseLabelAdapter.getItem(position).getId()));
                }
            }
        });

        // Five tiles per row; the placeholder is the first item, so an empty grid shows only the
        // add tile.
        rvImg.setLayoutManager(new GridLayoutManager(context, 5));
        selectImage.add(addDefImage);
        mediaPreviewAdapter = new MediaPreviewAdapter(selectImage);
        // A tap on a tile previews it or adds media, and a tap on a child view removes that image.
        mediaPreviewAdapter.setOnItemClickListener(new OnImageItem());
        mediaPreviewAdapter.setOnItemChildClickListener(new OnImageClose());
        rvImg.setAdapter(mediaPreviewAdapter);
    }

    @Override
    public void systemLable(List<SystemLabel> list) {
        // Replaces the label list with the labels from the presenter.
        mLiveReleaseLabelAdapter.setNewData(list);
    }

    @Override
    public void succeed() {
        dismissLoadingProgress();
        if (!TextUtils.isEmpty(outPath)) {
            File fileDelete = new File(outPath);
            if (fileDelete.exists()) {
                boolean del = fileDelete.delete();
            }
        }

        HToastUtil.showShort("发布成功");
        finish();
    }

    /**
     * Success path for an answer. It mirrors succeed, but also posts ADD_ANSWER_TO_QUESTION for
     * EventBus subscribers before closing.
     */
    public void problemAddAnswer() { // 回答成功
        dismissLoadingProgress();
        if (!TextUtils.isEmpty(outPath)) {
            File fileDelete = new File(outPath);
            if (fileDelete.exists()) {
                boolean del = fileDelete.delete();
            }
        }
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ADD_ANSWER_TO_QUESTION));
        HToastUtil.showShort("发布成功");
        finish();
    }

    @Override
    protected void loadData() {
        // Draws the open scope as selected, which matches the initial type of "1".
        imgOpen.setImageResource(R.drawable.shape_circle_solid_c32a57c);
        imgBuddy.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
        imgPersonal.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);

        txtOpen.setTextColor(context.getResources().getColor(R.color.c32a57c));
        txtBuddy.setTextColor(context.getResources().getColor(R.color.c797878));
        txtPersonal.setTextColor(context.getResources().getColor(R.color.c797878));

        SpannableString spannableString = new SpannableString(getString(R.string.release_agreement));
        // Colours the characters at indices 3 through 8 of release_agreement; setSpan throws an
        // IndexOutOfBoundsException if that string is shorter than 9 characters.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c32a57c)), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtReleaseAgreement.setText(spannableString);
        initRv();
        // Labels are fetched with "3" only in post mode; question mode hides the label list
        // altogether.
        if (mIntentType == TYPE_CIRCLE) {
            systemLablePresenter.systemLable("3");
        }
    }

    /**
     * Reads the mode, question id and title; a missing id gives 0 and a missing title gives null.
     * Without any extras the mode stays TYPE_CIRCLE and the label views keep their layout
     * defaults.
     */
    private void getIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIntentType = bundle.getInt("intentType");
            mId = bundle.getInt("id");
            title = bundle.getString("title");
            if (mIntentType == TYPE_CIRCLE) {
                navigation.setTitle("动态");
                tv_label.setText("标签");
                tv_label.setTextSize(TypedValue.COMPLEX_UNIT_PT, 44);
                tv_label.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rvLabel.setVisibility(View.VISIBLE);
            } else {
                // Question mode shows the question title as a 50pt heading instead of the "标签"
                // caption.
                navigation.setTitle("写回答");
                tv_label.setText(title);
                tv_label.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50);
                tv_label.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rvLabel.setVisibility(View.GONE);
                // The scope options are hidden because an answer is submitted without a share
                // scope.
                ll_permission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a bottom sheet offering images, video or cancel.
     */
    private void addImg() {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_add_img_cove, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the content to the full screen width so the sheet spans the whole bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        initDialogView(bottomDialog, contentView);
    }

    private void initDialogView(Dialog bottomDialog, View contentView) {
        TextView txtImg = contentView.findViewById(R.id.txt_img);
        TextView txtVideo = contentView.findViewById(R.id.txt_video);
        View vVideo = contentView.findViewById(R.id.v_video);
        TextView txtCancel = contentView.findViewById(R.id.txt_cancel);
        // A size above 1 means at least one image is beside the placeholder, so the video option
        // and its divider are hidden and the two kinds of media are not mixed.
        if (selectImage.size() > 1) {
            txtVideo.setVisibility(View.GONE);
            vVideo.setVisibility(View.GONE);
        }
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
     * Hands the current picks, minus the placeholder, to the picker as its preselection, so the
     * result returned under 1005 is the complete new set.
     */
    private void chooseImage() {
        List<LocalMedia> chosen = new ArrayList<>(selectImage);
        if (chosen != null && chosen.size() > 0) {
            chosen.remove(addDefImage);
        }
        // Allows at most nine images with compression on, which fits the grid's limit of nine
        // tiles.
        PictureSelector.create(RecommendedPostActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(chosen)
                .cropCompressQuality(10)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(1005);
    }


    private void chooseVideo() {
        // Opens the picker for a single video, which is answered under request code 1006.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewVideo(true)// 是否可预览视频 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(false)// 是否开启点击声音 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(61)// 显示多少秒以内的视频 int
                .videoMinSecond(1)// 显示多少秒以上的视频 int
                .recordVideoSecond(15)//视频秒数录制 int
                .forResult(1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result matches neither branch and leaves everything as it was.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            cvVideo.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // Both image lists are rebuilt from the picker result. The add tile is appended only
            // below nine; for example, 4 picks give 5 tiles, while 9 picks give 9 tiles and no add
            // tile.
            upImages = PictureSelector.obtainMultipleResult(data);
            selectImage.clear();
            selectImage.addAll(upImages);
            if (selectImage.size() < 9)
                selectImage.add(addDefImage);
            mediaPreviewAdapter.setNewData(selectImage);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            rvImg.setVisibility(View.GONE);
            cvVideo.setVisibility(View.VISIBLE);
            selectVideo = PictureSelector.obtainMultipleResult(data);
            String videoPath = selectVideo.get(0).getPath();
            if (videoPath.contains("content://"))
                videoPath = AppInfo.getRealPathFromUri(context, videoPath);
            ImageLoader.loadImage(context, videoPath, mIvVideoPreview);
        }
    }

    /**
     * Handles taps on grid tiles.
     */
    class OnImageItem implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Every image tile opens a preview. The preview list drops the placeholder
            // so the tapped position still points at the same image. The add tile opens the add
            // dialog.
            if (selectImage.get(position) != addDefImage) {
                List<LocalMedia> mediaList = new ArrayList<>();
                mediaList.addAll(selectImage);
                mediaList.remove(addDefImage);
                PictureSelector.create(RecommendedPostActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mediaList);
            } else {
                addImg();
            }
        }
    }

    /**
     * Removes an image tile and keeps the add tile at the end of the grid.
     */
    class OnImageClose implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // For example, with 9 images and no add tile, removing one leaves 8 images; the last
            // one's path lacks the resource prefix, so the placeholder is appended and the grid
            // has 9 tiles again. The same index is then removed from upImages, because each image
            // sits at the same position in both lists.
            selectImage.remove(position);
            if (selectImage.size() == 0) {
                selectImage.add(addDefImage);
            }
            if (selectImage.size() > 1 && !selectImage.get(selectImage.size() - 1).getPath().contains("android.resource://com.alribex.dawn")) {
                selectImage.add(addDefImage);
            }
            upImages.remove(position);
            mediaPreviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Number of images uploaded so far in the current run, which is also the index of the next one
     * to upload.
     */
    private int upParss = 0;

    /**
     * Starts the upload chain from the first image, using the compressed file when the picker
     * produced one and the real path otherwise. Callers reach this only when upImages is not
     * empty.
     */
    private void uploadImgs() {
        showProgressDialog("发布中");
        // 每次发布都从第一张图重新上传
        upParss = 0;
        stringBuilder.setLength(0);
        LocalMedia media = upImages.get(0);
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getRealPath();
        }
        upImage(path);
    }

    private void uploadVideos() {
        showProgressDialog("发布中");
        String videoPath = selectVideo.get(0).getPath();
        if (videoPath.contains("content://"))
            videoPath = AppInfo.getRealPathFromUri(context, videoPath);
        // FileSizeUtil is called with unit argument 3; results above 11 are compressed before
        // upload, smaller ones are uploaded as they are.
        double videoSize = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
        if (videoSize > 11) {
            // The running RxFFmpegInvoke instance is told to exit before VideoCompress starts.
            RxFFmpegInvoke.getInstance().exit();
            compressVideo(videoPath);
        } else {
            upVideo(videoPath);
        }
    }

    /**
     * Uploads one image with category 12 for posts or 15 for answers. Each success starts the next
     * upload, so the URLs stay in upImages order.
     */
    private void upImage(String path) {
        OssUploadUtil.upLoadFile(path, mIntentType == TYPE_CIRCLE ? 12 : 15, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String ossUrl) {
                super.onUploadFileSuccess(ossUrl);
                // For three images the builder grows from "u1" to "u1,u2" to "u1,u2,u3", with a
                // comma added only when another image follows; the final string is submitted as
                // class "2".
                stringBuilder.append(ossUrl);
                upParss++;
                if (upParss < upImages.size()) {
                    stringBuilder.append(",");
                    LocalMedia image = upImages.get(upParss);
                    String picUrl;
                    if (image.isCompressed()) {
                        picUrl = image.getCompressPath();
                    } else {
                        picUrl = image.getRealPath();
                    }
                    upImage(picUrl);
                } else {
                    if (mIntentType == TYPE_CIRCLE) {
                        addDynamicPresenter.addDynamic("2", listToString1(ids),
                                stringBuilder.toString(), null, null, type, contentStr);
                    } else {
                        problemAddAnswer(String.valueOf(mId), "2", stringBuilder.toString(), null, null, contentStr);
                    }
                }
            }

            @Override
            public void onUploadFileFail(String errCode) {
                // A failure ends the chain and resets the counter; the progress dialog and toast
                // are posted with runOnUiThread because these callbacks are not assumed to run on
                // the main thread.
                super.onUploadFileFail(errCode);
                //失败不再上传
                upParss = 0;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingProgress();
                        HToastUtil.showShort("图片上传失败 " + errCode);
                    }
                });
            }
        });
    }

    /**
     * Uploads the video with category 10 for answers or 16 otherwise, and submits it as class "3"
     * in both modes.
     */
    private void upVideo(String path) {
        OssUploadUtil.upLoadFile(path, mIntentType == TYPE_QUESTION ? 10 : 16, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String ossUrl) {
                super.onUploadFileSuccess(ossUrl);
                // The cover is the uploaded URL plus an OSS processing query for a JPG snapshot at
                // time zero; no separate image is uploaded for it.
                String coverUrl = ossUrl + "?x-oss-process=video/snapshot,t_000,f_jpg,m_fast,ar_auto";
                if (mIntentType == TYPE_CIRCLE) {
                    addDynamicPresenter.addDynamic("3", listToString1(ids), null,
                            ossUrl, coverUrl, type, contentStr);
                } else if (mIntentType == TYPE_QUESTION) {
                    problemAddAnswer(String.valueOf(mId), "3", null, ossUrl, coverUrl, contentStr);
                }
            }

            @Override
            public void onUploadFileFail(String errCode) {
                super.onUploadFileFail(errCode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort("视频上传失败");
                        dismissLoadingProgress();
                    }
                });
            }
        });
    }

    /**
     * Path of the compressed video, if any; the success handlers delete it after the submission
     * goes through.
     */
    private String outPath;

    /**
     * Writes the compressed copy into a folder under the public Movies directory, creating the
     * folder if needed, and uploads that copy once compression succeeds.
     */
    private void compressVideo(String videoPath) {
        outPath = "";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                + "/hhe/wish/videos");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name keeps its leading slash; for example, /storage/x/clip.mp4 becomes
        // <Movies>/hhe/wish/videos/clip.mp4.
        String name = videoPath.substring(videoPath.lastIndexOf("/"));
        outPath = file.getPath() + name;
        VideoCompress.compressVideoMedium(videoPath, outPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                upVideo(outPath);
            }

            @Override
            public void onFail() {
                HToastUtil.showShort("视频压缩失败");
                dismissLoadingProgress();

            }

            @Override
            public void onProgress(float percent) {
                System.out.println("onProgress" + percent);
            }
        });
    }

    @Override
    public void onLoadFail(String msg) {
        dismissLoadingProgress();
        HToastUtil.showShort(msg);
    }


    /**
     * Submits an answer directly through BaseRetrofit rather than through a presenter. Here the
     * type parameter is the class code (1, 2 or 3), not the share-scope field it shadows, and
     * absent media go into the map as null values.
     */
    private void problemAddAnswer(String classId, String type, String imgs, String videos, String cover, String content) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", classId);
        dataMap.put("class", type);//类型:1文字2图片3视频',
        dataMap.put("imgs", imgs);//多个用逗号连接文件地址',
        dataMap.put("video", videos);//视频地址',
        dataMap.put("cover", cover);//视频封面',
        dataMap.put("content", content);
        // Requests run through BaseRxSchedulers.io_main, the subscriber is registered under this
        // class's simple name, and on success the no-argument overload ignores circleList and
        // closes the screen.
        BaseSubscriber<CircleList> subscriber = BaseRetrofit.dawn().problemAddAnswer(dataMap)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>() {
                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoadingProgress();
                        HToastUtil.showShort("发布失败");
                    }

                    @Override
                    public void onSuccess(CircleList circleList, String msg) {
                        problemAddAnswer();
                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

}
