/*
 * Builds the form for publishing a live session: a wrapping list of selectable labels, a cover
 * image, a title, an introduction, a start time and an agreement toggle. loadData asks
 * SystemLablePresenter for labels, which come back through systemLable and fill the adapter, and
 * tapping a label stores its id in lid. The cover is picked with PictureSelector, then
 * onActivityResult previews it and uploads it, and only the upload success callback sets cover.
 * The time comes from a bottom dialog of five wheels whose confirmed text is written into
 * txtPayTime. The release button checks the fields in order and hands them to CreateLivePresenter,
 * whose succeed callback posts an event and closes the screen.
 */
package com.alribex.dawn.ui.index;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live.CreateLivePresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.LiveReleaseLabelAdapter;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.wheel.WheelViews;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SystemLableHandle and SucceedHandle so the two injected presenters can report labels,
 * success and load errors back to this activity.
 */
public class LiveReleaseActivity extends BaseMvpActivity implements SystemLableHandle, SucceedHandle {
    private Context context = this;
    /**
     * 标签
     */
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Created in initRv with no data; systemLable fills its list later, and the click listener
     * reads items from it by position.
     */
    private LiveReleaseLabelAdapter mLiveReleaseLabelAdapter;
    /**
     * 直播封面
     */
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_cover_del)
    ImageView imgCoverDel;
    /**
     * 直播标题
     */
    @BindView(R.id.edit_title)
    EditText editTitle;
    /**
     * 直播时间
     */
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    /**
     * 内容简介
     */
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    /**
     * 直播协议
     */
    @BindView(R.id.img_protocol)
    ImageView imgProtocol;
    @BindView(R.id.txt_release_agreement)
    TextView txtReleaseAgreement;
    /**
     * Agreement toggle state, which starts as accepted; img_protocol flips it, and release checks
     * it before any other field.
     */
    private boolean protocol = true;
    private String content;
    private String title;
    /**
     * Remote value returned by the upload success callback; while null or empty the release is
     * refused. The delete icon resets it to an empty string.
     */
    private String cover;
    /**
     * Copied from the txtPayTime text at release time, not from the wheel selections directly.
     */
    private String time;
    /**
     * Id of the last tapped label as a string; it stays null until a label is tapped and is passed
     * to createLive as it stands.
     */
    private String lid;
    @InjectPresenter
    SystemLablePresenter mSystemLablePresenter;
    @InjectPresenter
    CreateLivePresenter mCreateLivePresenter;

    @Override
    protected int getLayoutId() {
        // Runs before the layout is returned for inflation, so the window pans to keep the focused
        // field above the keyboard instead of resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_live_release;
    }

    @Override
    protected void loadData() {
        // The layout manager and adapter must exist before the label request, because systemLable
        // writes into the adapter.
        initRv();
        mSystemLablePresenter.systemLable("1");
    }

    private Dialog bottomDialog;
    /**
     * Resolved color ints, despite the Res suffix; createView sets them and initWv uses them for
     * wheel dividers and centre text, so createView must run before the time dialog opens.
     */
    private int submitColorRes;
    private int cancelColorRes;

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
        submitColorRes = ContextCompat.getColor(context, R.color.colorTxt9293);
        cancelColorRes = ContextCompat.getColor(context, R.color.colorTxt99);
        SpannableString ss = new SpannableString(getString(R.string.release_agreement));
        // Colours characters at indices 3 to 8 (the end index 9 is exclusive) of the agreement
        // string; that string must be at least 9 characters long or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTxt9293)), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtReleaseAgreement.setText(ss);
    }

    private void initRv() {
        rvLabel.setHasFixedSize(true);
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //左对齐
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Wrapping lets labels flow onto new rows instead of running past the edge of a single
        // row.
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvLabel.setLayoutManager(mFlexboxLayoutManager);
        // Starts with null data; the "1" argument is passed through unchanged, the same literal
        // that loadData sends with the label request.
        mLiveReleaseLabelAdapter = new LiveReleaseLabelAdapter(null, "1");
        rvLabel.setAdapter(mLiveReleaseLabelAdapter);
        mLiveReleaseLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped label in the adapter by its title and keeps its id; a later tap
                // replaces both, so lid holds only the most recent choice.
                mLiveReleaseLabelAdapter.setContent(mLiveReleaseLabelAdapter.getData().get(position).getTitle());
                lid = mLiveReleaseLabelAdapter.getData().get(position).getId() + "";
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_cover, R.id.img_cover_del, R.id.rl_pay_time, R.id.img_protocol, R.id.txt_release_agreement, R.id.txt_release})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cover://选择封面图片
                pickImg();
                break;
            case R.id.img_cover_del://删除封面图片
                // An empty string still fails the TextUtils.isEmpty check on release, so a new
                // cover must be picked and uploaded before publishing.
                cover = "";
                imgCover.setImageResource(R.drawable.add_img);
                imgCoverDel.setVisibility(View.GONE);
                break;
            case R.id.rl_pay_time:
                payTime();
                break;
            case R.id.img_protocol:
                // The icon follows the new state, so the picture always shows whether release will
                // pass the agreement check.
                protocol = !protocol;
                if (protocol) {
                    imgProtocol.setImageResource(R.drawable.circle_select_red);
                } else {
                    imgProtocol.setImageResource(R.drawable.protocol_unselect);
                }
                break;
            case R.id.txt_release_agreement://直播协议
                NavigationUtils.webView(this, "直播协议", "http://api.live-app.example/agreement/2", "");
                break;
            case R.id.txt_release://发布直播
                // Checks run in a fixed order: agreement, title, cover, introduction, time. The
                // first one that fails shows a toast and returns without calling the presenter.
                if (!protocol) {
                    HToastUtil.showShort(R.string.release_agreement);
                    return;
                } else {
                    title = editTitle.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        HToastUtil.showShort("直播标题不能为空");
                        return;
                    } else if (TextUtils.isEmpty(cover)) {
                        HToastUtil.showShort("请选择直播封面");
                        return;
                    } else {
                        content = editIntroduce.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            HToastUtil.showShort("直播简介不能为空");
                            return;
                        } else {
                            // The time is read back from the label text, so it is whatever the
                            // dialog's confirm button last wrote there.
                            time = txtPayTime.getText().toString();
                            if (TextUtils.isEmpty(time)) {
                                HToastUtil.showShort("请选择直播时间");
                                return;
                            } else {
                                // The result comes back through succeed on success or through
                                // onLoadFail with an error message.
                                mCreateLivePresenter.createLive(lid, title, cover, content, time);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * These are refilled on every payTime call; the listeners keep the selected strings in step
     * with the wheel positions, and the confirm button reads them.
     */
    private WheelViews yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private String selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    private void payTime() {
        // A new dialog and view are built on every tap of the time row, so scroll positions from
        // an earlier opening are not kept.
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_pay_time_options, null);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        yearWheel = contentView.findViewById(R.id.options1);
        monthWheel = contentView.findViewById(R.id.options2);
        dayWheel = contentView.findViewById(R.id.options3);
        hourWheel = contentView.findViewById(R.id.options4);
        minuteWheel = contentView.findViewById(R.id.options5);
        // Must run after the five wheels are found, because it configures them and resets the
        // selected values.
        initWv();
        // 取消按钮
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                // With the wheels showing Y, M, D, h and m, the text becomes "Y-M-D h:m"; values
                // are joined exactly as the DateUtils lists hold them, with no padding or checking
                // here.
                sb.append(selectedYear).append("-").append(selectedMonth).append("-").append(selectedDay).append(" ")
                        .append(selectedHour).append(":").append(selectedMinute);
                txtPayTime.setText(sb.toString());
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView, which attaches the view to the dialog
        // window and gives it params; the width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        // Anchors the dialog to the bottom of the screen and gives it the bottom-dialog animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    private void initWv() {
        // Each selection starts at index 0 of its DateUtils list, matching a wheel that has not
        // been scrolled, so confirming at once gives the first entry of every list.
        selectedYear = DateUtils.getTimeYear().get(0);
        selectedMonth = DateUtils.getTimeMonth().get(0);
        selectedDay = DateUtils.getTimeDay().get(0);
        selectedHour = DateUtils.getTimeHour().get(0);
        selectedMinute = DateUtils.getTimeMinute().get(0);
        // Non-cyclic wheel showing 11 rows, with divider and centre text in the submit colour; the
        // other four wheels repeat the same setup.
        yearWheel.setCyclic(false);
        yearWheel.setItemsVisible(11);
        yearWheel.setDividerColor(submitColorRes);
        yearWheel.setTextColorCenter(submitColorRes);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getTimeYear()));
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in the same list given to this wheel's adapter, so the
                // lookup returns the item on screen.
                selectedYear = DateUtils.getTimeYear().get(index);
            }
        });
        monthWheel.setCyclic(false);
        monthWheel.setItemsVisible(11);
        monthWheel.setDividerColor(submitColorRes);
        monthWheel.setTextColorCenter(submitColorRes);
        monthWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getTimeMonth()));
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMonth = DateUtils.getTimeMonth().get(index);
            }
        });
        dayWheel.setCyclic(false);
        dayWheel.setItemsVisible(11);
        dayWheel.setDividerColor(submitColorRes);
        dayWheel.setTextColorCenter(submitColorRes);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getTimeDay()));
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDay = DateUtils.getTimeDay().get(index);
            }
        });
        hourWheel.setCyclic(false);
        hourWheel.setItemsVisible(11);
        hourWheel.setDividerColor(submitColorRes);
        hourWheel.setTextColorCenter(submitColorRes);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getTimeHour()));
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedHour = DateUtils.getTimeHour().get(index);
            }
        });
        minuteWheel.setCyclic(false);
        minuteWheel.setItemsVisible(11);
        minuteWheel.setDividerColor(submitColorRes);
        minuteWheel.setTextColorCenter(submitColorRes);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getTimeMinute()));
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMinute = DateUtils.getTimeMinute().get(index);
            }
        });
    }

    //选择图片
    private void pickImg() {
        // Opens the gallery for one compressed image; the result comes back in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private String picUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; the first selected item is used, and its
        // compressed path is preferred over its real path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed())
                    picUri = media.getCompressPath();
                else
                    picUri = media.getRealPath();
                // The preview and delete icon appear before the upload ends, but cover is set only
                // on success, so releasing during the upload is refused for lack of a cover.
                if (picUri != null) {
                    ImageLoader.loadImageError(context, picUri, imgCover);
                    imgCoverDel.setVisibility(View.VISIBLE);
                    uploadHeadImg();
                }
            }
        }
    }

    private void uploadHeadImg() {
        // Both upload callbacks dismiss this progress dialog.
        showProgressDialog(getString(R.string.uploading));
        // Uploads the local file at picUri; the 9 is passed through as it stands.
        OssUploadUtil.upLoadFile(picUri, 9, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String s) {
                super.onUploadFileSuccess(s);
                dismissLoadingProgress();
                // The returned string becomes the cover sent with createLive.
                cover = s;
            }

            @Override
            public void onUploadFileFail(String s) {
                super.onUploadFileFail(s);
                dismissLoadingProgress();
                // The toast is wrapped in runOnUiThread so it is shown on the main thread,
                // whichever thread delivers the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort(getString(R.string.load_fail));
                    }
                });
            }
        });
    }

    @Override
    public void systemLable(List<SystemLabel> data) {
        // Replaces the adapter's list with the labels from the presenter.
        mLiveReleaseLabelAdapter.setNewData(data);
    }

    @Override
    public void succeed() {
        HToastUtil.showShort("发布成功");
        // Posts an EventFiltrate built with 101 on the default EventBus before finishing, so
        // subscribers can react to the new release.
        EventFiltrate eventFiltrate = new EventFiltrate(101);
        EventBus.getDefault().post(eventFiltrate);
        finish();
    }

    @Override
    public void onLoadFail(String errorMessage) {
        // Shows the presenter's error text and leaves the form as it is, so the user can try
        // again.
        HToastUtil.showShort(errorMessage);
    }

    /**
     * Opens this screen with no extras, so the form always starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LiveReleaseActivity.class);
        context.startActivity(starter);
    }
}
