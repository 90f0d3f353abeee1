/*
 * Screen where a host fills in a live-stream title, label, cover image and optional goods before
 * going live. loadData fills the form from saved "tip" preferences, asks for system labels and may
 * show a blocking dialog for the status passed in. onResume and each goods deletion reload the
 * goods list. Tapping start runs a chain: check if live, validate the form in isLive, upload the
 * cover, create the room, then startLive configures the pusher, opens LivePushActivity, saves the
 * form and finishes.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live_new.CreateRoomPresenter;
import com.alribex.dawn.mvp.live_new.GetShopGoodHandle;
import com.alribex.dawn.mvp.live_new.GetShopGoodsPresenter;
import com.alribex.dawn.mvp.live_new.GoodsToRoomPresenter;
import com.alribex.dawn.mvp.live_new.IsLiveHandle;
import com.alribex.dawn.mvp.live_new.IsLivePresenter;
import com.alribex.dawn.mvp.live_new.LiveLablePresenter;
import com.alribex.dawn.mvp.live_new.StartLiveHandle;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.live.adapter.AddGoodAdapter;
import com.alribex.dawn.ui.live.adapter.LabelAdapter;
import com.alribex.dawn.ui.live.dialog.BanLiveDialog;
import com.alribex.dawn.ui.live.dialog.InReviewDialog;
import com.alribex.dawn.ui.live.dialog.ReviewFailDialog;
import com.alribex.dawn.ui.live.dialog.UncheckDialog;
import com.alribex.dawn.ui.live.entity.IsLiveBean;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.alribex.dawn.ui.live.entity.StartLiveBean;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StartLiveActivity extends BaseMvpActivity implements IsLiveHandle, SystemLableHandle, StartLiveHandle, GetShopGoodHandle, SucceedHandle {

    @InjectPresenter
    LiveLablePresenter systemLablePresenter;
    private LabelAdapter mLiveReleaseLabelAdapter;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_cover_close)
    ImageView imgCoverClose;
    /**
     * Local path of the chosen or restored cover; it is uploaded only when coverStatus is true.
     */
    private String picUri;
    /**
     * True while a cover image is shown; guards against opening the picker twice and is required
     * by isLive before upload.
     */
    private boolean coverStatus;
    private String picPath;
    @InjectPresenter
    CreateRoomPresenter createRoomPresenter;
    @InjectPresenter
    IsLivePresenter isLivePresenter;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Chosen label id as a string; empty or null makes isLive stop with a prompt.
     */
    private String lid;
    @BindView(R.id.img_protocol)
    ImageView imgProtocol;
    /**
     * Status from the launching intent; loadData compares it to "1", "3" and "4" to pick a dialog,
     * and start only proceeds when it is "2".
     */
    String status;
    String content;
    UncheckDialog uncheckDialog;
    InReviewDialog inReviewDialog;
    ReviewFailDialog reviewFailDialog;
    BanLiveDialog banLiveDialog;
    @BindView(R.id.img_yes)
    ImageView imgYes;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    private AddGoodAdapter addGoodAdapter;
    @InjectPresenter
    GetShopGoodsPresenter getShopGoodsPresenter;
    @InjectPresenter
    GoodsToRoomPresenter goodsToRoomPresenter;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    private Context context = this;
    private boolean protocol = true;
    @BindView(R.id.txt_release_agreement)
    TextView txtReleaseAgreement;

    /**
     * Launch helper; status and content are read back in loadData.
     */
    public static void start(Context context, String status, String content) {
        context.startActivity(new Intent(context, StartLiveActivity.class)
                .putExtra("status", status)
                .putExtra("content", content));
    }

    @Override
    protected int getLayoutId() {
        // Pan mode keeps the focused title field visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_start_live;
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
    }

    /**
     * Labels use a wrapping flexbox row; goods use a horizontal list that starts with one empty
     * bean, which serves as the trailing add-goods cell.
     */
    private void initRv() {
        rvLabel.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvLabel.setLayoutManager(flexboxLayoutManager);
        mLiveReleaseLabelAdapter = new LabelAdapter(null);
        rvLabel.setAdapter(mLiveReleaseLabelAdapter);
        mLiveReleaseLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tells the adapter which id is selected and mirrors it into lid, which isLive and
                // createRoomPresenter read.
                mLiveReleaseLabelAdapter.setId(String.valueOf(mLiveReleaseLabelAdapter.getData().get(position).getId()));
                lid = String.valueOf(mLiveReleaseLabelAdapter.getItem(position).getId());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGood.setLayoutManager(linearLayoutManager);
        List<ShopGoodBean.IgoodsBean> igoodsBeans = new ArrayList<>();
        igoodsBeans.add(new ShopGoodBean.IgoodsBean());
        addGoodAdapter = new AddGoodAdapter(igoodsBeans);
        rvGood.setAdapter(addGoodAdapter);

        initListener();
    }

    /**
     * Goods cells have two child actions: the close icon asks the server to remove that item, and
     * the image opens goods selection only for the last cell.
     */
    private void initListener() {
        addGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_close:
                        String id = String.valueOf(addGoodAdapter.getItem(position).getId());
                        // On success the presenter calls succeed(), which reloads the goods list.
                        goodsToRoomPresenter.goodsToRoom(id, "delete");
                        break;
                    case R.id.img_item_image:
                        // The last item is always the empty placeholder appended in getShopGood,
                        // so only that cell adds goods.
                        if (position == addGoodAdapter.getData().size() - 1) {
                            LiveGoodActivity.start(mContext);
                        }
                        break;
                }
            }
        });
    }

    private Context mContext = this;

    @Override
    protected void loadData() {
        status = getIntent().getStringExtra("status");
        content = getIntent().getStringExtra("content");
        // Only the characters from index 8 to the end get the primary colour; the string resource
        // must be at least 8 characters long.
        SpannableString spannableString = new SpannableString(getString(R.string.release_live_agreement));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtReleaseAgreement.setText(spannableString);
        // initRv must run before initLive and the label request, because both the adapters and lid
        // are used by later callbacks.
        initRv();
        initLive();

        systemLablePresenter.systemLable();

        if (status.equals("1")) {
            showInReviewDialog();
        } else if (status.equals("3")) {
            showReviewFailDialog(content);
        } else if (status.equals("4")) {
            showBanLiveDialog(content);
        }
    }


    /**
     * Restores the last submitted form, which startLive saved; empty values leave the defaults
     * untouched.
     */
    private void initLive() {
        SharedPreferences preferences = getSharedPreferences("tip", Context.MODE_PRIVATE);
        String live_cover = preferences.getString("live_cover", "");
        if (!TextUtils.isEmpty(live_cover)) {
            coverStatus = true;
            picUri = live_cover;
            ImageLoader.loadImageError(context, live_cover, imgCover);
            imgCoverClose.setVisibility(View.VISIBLE);
        }

        String live_id = preferences.getString("live_id", "");
        if (!TextUtils.isEmpty(live_id)) {
            lid = live_id;
        }

        String live_name = preferences.getString("live_name", "");
        if (!TextUtils.isEmpty(live_name)) {
            etTitle.setText(live_name);
        }

        // "1" means goods are attached and the goods row is shown; "2", the default, hides it.
        isAddGood = preferences.getString("is_add_good", "2");

        if (isAddGood.equals("1")) {
            imgYes.setImageResource(R.drawable.select);
            imgNo.setImageResource(R.drawable.unselect);
            llGoods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the goods each time the screen returns, so goods picked in LiveGoodActivity
        // appear here.
        getShopGoodsPresenter.getShopGoods("", "0");
    }

    @OnClick({R.id.img_back, R.id.txt_start, R.id.img_protocol, R.id.img_cover, R.id.img_cover_close, R.id.ll_yes, R.id.ll_no, R.id.txt_release_agreement})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_release_agreement:
                NavigationUtils.webView(this, "直播协议", "http://api.app.example/agreement/2", "");
                break;
            case R.id.ll_yes:
                imgYes.setImageResource(R.drawable.select);
                imgNo.setImageResource(R.drawable.unselect);
                isAddGood = "1";
                llGoods.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_no:
                imgYes.setImageResource(R.drawable.unselect);
                imgNo.setImageResource(R.drawable.select);
                isAddGood = "2";
                llGoods.setVisibility(View.GONE);
                break;
            case R.id.img_cover:
                // Once a cover is set, tapping it does nothing; the close icon must clear it
                // first.
                if (!coverStatus) {
                    pickImg();
                }
                break;
            case R.id.img_cover_close:
                imgCoverClose.setVisibility(View.GONE);
                imgCover.setImageResource(R.drawable.add_img);
                // picUri is kept, but with coverStatus false isLive refuses to upload until a new
                // image is picked.
                coverStatus = false;
                break;
            case R.id.txt_start:
                // Repeated taps within the utility's interval are ignored, so only one check
                // request is sent.
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;

                // Any status other than "2" makes start do nothing; the blocking dialogs for the
                // other statuses are shown on load.
                if (!status.equals("2"))
                    return;

                // Validation happens in isLive after the server reply, so the progress dialog
                // opened here must be closed on every exit there.
                isLivePresenter.getIsLive();
                showProgressDialog("开播中");
                break;
            case R.id.img_protocol:
                protocol = !protocol;
                if (protocol) {
                    imgProtocol.setImageResource(R.drawable.ic_selected_cir);
                } else {
                    imgProtocol.setImageResource(R.drawable.protocol_unselect);
                }
                break;
        }
    }

    /**
     * Uploads the cover, then creates the room with the uploaded path and the current title,
     * label, goods flag, goods ids and top goods.
     */
    private void upCover() {
        OssUploadUtil.upLoadFile(picUri, 9, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String desPath) {
                super.onUploadFileSuccess(desPath);
                picPath = desPath;
                createRoomPresenter.startLive(etTitle.getText().toString(), picPath, lid, isAddGood, goods_ids, top_goods);
            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                // The failure callback posts to the UI thread before showing the toast and closing
                // the progress dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort("封面上传失败");
                        dismissLoadingProgress();
                    }
                });
            }
        });

    }

    /**
     * Opens a single-image gallery with compression; request code 188 links it to
     * onActivityResult.
     */
    private void pickImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() != 0) {
                LocalMedia path = localMedia.get(0);
                // Uses the compressed file when compression ran, otherwise the original path; a
                // null path leaves the cover state unchanged.
                if (path.isCompressed()) {
                    picUri = path.getCompressPath();
                } else {
                    picUri = path.getRealPath();
                }
                if (picUri != null) {
                    coverStatus = true;
                    ImageLoader.loadImageError(context, picUri, imgCover);
                    imgCoverClose.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shared error callback for all presenters; it also closes any progress dialog left open by
     * the start flow.
     */
    @Override
    public void onLoadFail(String err) {
        dismissLoadingProgress();
        HToastUtil.showShort(err);
    }

    @Override
    public void systemLable(List<SystemLabel> systemLabels) {
        mLiveReleaseLabelAdapter.setNewData(systemLabels);
        // Applied after new data so a label restored from preferences shows as selected.
        mLiveReleaseLabelAdapter.setId(lid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shown when the agreement is unchecked; confirming ticks it again, but the user must tap
     * start once more.
     */
    public void showDialog() {
        if (uncheckDialog == null) {
            uncheckDialog = new UncheckDialog(this);
        }
        if (!uncheckDialog.isShowing()) {
            uncheckDialog.show();
        }

        uncheckDialog.setOnConfirListener(() -> {
            protocol = true;
            imgProtocol.setImageResource(R.drawable.ic_selected_cir);
        });
    }

    private AlivcLivePushConfig mAlivcLivePushConfig;
    private AlivcPreviewOrientationEnum mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private int mCameraId = 1;

    /**
     * Builds a 540p, 20 fps push config with adaptive bitrate between 400 and 1200 kbps, starting
     * at 900. Beauty levels come from stored strings that default to "50", and parseInt throws if
     * a stored value is not a number. The bean from the room call is then handed to
     * LivePushActivity.
     */
    public void goLive(StartLiveBean startLiveBean) {
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        mAlivcLivePushConfig.setEnableBitrateControl(true);
        mAlivcLivePushConfig.setInitialVideoBitrate(900);
        mAlivcLivePushConfig.setAudioBitRate(64);
        mAlivcLivePushConfig.setMinVideoBitrate(400);
        mAlivcLivePushConfig.setTargetVideoBitrate(1200);
        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(3000);
        mAlivcLivePushConfig.setBeautyCheekPink(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyCheekPink", "50")));
        mAlivcLivePushConfig.setBeautyWhite(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyWhite", "50")));
        mAlivcLivePushConfig.setBeautyBuffing(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyBuffing", "50")));
        mAlivcLivePushConfig.setBeautyRuddy(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyRuddy", "50")));
        mAlivcLivePushConfig.setBeautyThinFace(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyThinFace", "50")));
        mAlivcLivePushConfig.setBeautyShortenFace(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyXiaba", "50")));
        mAlivcLivePushConfig.setBeautyBigEye(Integer.parseInt(PreferenceUtil.getPrefString(mContext, "BeautyBigEye", "50")));
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        LivePushActivity.startActivity(mContext, mAlivcLivePushConfig, "", true, false, false, mOrientationEnum, mCameraId, false, "", "", false, this.mAlivcLivePushConfig.isExternMainStream(), startLiveBean);
    }

    /**
     * Goods flag, "1" for goods attached and "2" for none; sent to the server and stored in the
     * bean's type.
     */
    private String isAddGood = "2";

    /**
     * Room creation succeeded: the push screen opens first, then the form is saved with commit so
     * that initLive can refill it next time, and this screen finishes.
     */
    @Override
    public void startLive(StartLiveBean livePush) {
        dismissLoadingProgress();
        livePush.setType(isAddGood);
        goLive(livePush);
        SharedPreferences preferences = this.getSharedPreferences("tip", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("live_name", etTitle.getText().toString());
        editor.putString("live_id", lid);
        editor.putString("live_cover", picUri);
        editor.putString("is_add_good", isAddGood);
        editor.commit();
        finish();
    }

    /**
     * Comma-separated ids of the room's goods and the id of the goods item marked top; both are
     * rebuilt by getShopGood and sent with startLive.
     */
    private String goods_ids = "";
    private String top_goods = "";

    /**
     * Rebuilds the goods fields from the server list. For ids 5 and 7 the builder gives "5,7,",
     * trimmed to "5,7"; an empty list leaves "". top_goods takes the last item whose top is "1",
     * or stays "" if none is. An empty bean is then added at the end to act as the add cell.
     */
    @Override
    public void getShopGood(ShopGoodBean shopGoodBean) {
        top_goods = "";
        List<ShopGoodBean.IgoodsBean> igoods = shopGoodBean.getIgoods();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < igoods.size(); i++) {
            stringBuilder.append(igoods.get(i).getId() + ",");

            if (igoods.get(i).getTop().equals("1")) {
                top_goods = String.valueOf(igoods.get(i).getId());
            }
        }

        goods_ids = stringBuilder.toString();
        if (!TextUtils.isEmpty(goods_ids)) {
            goods_ids = goods_ids.substring(0, goods_ids.length() - 1);
        }

        ShopGoodBean.IgoodsBean igoodsBean = new ShopGoodBean.IgoodsBean();
        igoods.add(igoodsBean);
        addGoodAdapter.setNewData(igoods);
    }

    @Override
    public void succeed() {
        getShopGoodsPresenter.getShopGoods("", "0");
    }

    /**
     * Each status dialog is created once and reused; cancelling it closes this screen, so the form
     * can't be used while it is up.
     */
    public void showInReviewDialog() {
        if (inReviewDialog == null) {
            inReviewDialog = new InReviewDialog(this);
        }
        if (!inReviewDialog.isShowing()) {
            inReviewDialog.show();
        }

        inReviewDialog.setOnCancelListener(dialog -> finish());
    }

    /**
     * content is only passed when the dialog is first created.
     */
    public void showReviewFailDialog(String content) {
        if (reviewFailDialog == null) {
            reviewFailDialog = new ReviewFailDialog(this, content);
        }
        if (!reviewFailDialog.isShowing()) {
            reviewFailDialog.show();
        }

        reviewFailDialog.setOnCancelListener(dialog -> finish());
    }

    public void showBanLiveDialog(String content) {
        if (banLiveDialog == null) {
            banLiveDialog = new BanLiveDialog(this, content);
        }
        if (!banLiveDialog.isShowing()) {
            banLiveDialog.show();
        }

        banLiveDialog.setOnCancelListener(dialog -> finish());
    }

    @Override
    public void isLive(IsLiveBean isLiveBean) {
        // Local status from the server reply; the field of the same name is not changed here.
        String status = isLiveBean.getStatus();
        String test = isLiveBean.getTest();

        // A ban reported at start time shows the ban dialog with the server text and stops the
        // flow.
        if (status.equals("4")) {
            dismissLoadingProgress();
            showBanLiveDialog(test);
            return;
        }

        // Checks run in order: label, title, agreement, cover, then goods. The first one that
        // fails closes the progress dialog, prompts the user and stops.
        if (TextUtils.isEmpty(lid)) {
            dismissLoadingProgress();
            HToastUtil.showShort("请选择标签");
            return;
        }

        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            dismissLoadingProgress();
            HToastUtil.showShort("请输入标题");
            return;
        }

        if (!protocol) {
            dismissLoadingProgress();
            showDialog();
            return;
        }

        if (!coverStatus) {
            dismissLoadingProgress();
            HToastUtil.showShort("请上传封面");
            return;
        }

        // A list of size 1 holds only the add placeholder, so goods mode needs at least one real
        // item.
        if (isAddGood.equals("1") && addGoodAdapter.getData().size() == 1) {
            dismissLoadingProgress();
            HToastUtil.showShort("请添加商品");
            return;
        }

        upCover();
    }


}
