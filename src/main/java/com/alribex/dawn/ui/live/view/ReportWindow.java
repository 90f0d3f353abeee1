/*
 * Shows a bottom popup for reporting a live session: the user picks a reason from a two-row
 * horizontal grid, types a description and may attach one picture, and confirm sends it all
 * through the report presenter. With a picture, confirm first uploads it through OssUploadUtil and
 * reports with the returned relative path; without one, it reports with an empty path. The window
 * is its own MVP view. It binds a presenter proxy when created and unbinds it when the popup is
 * dismissed, and the presenter answers through succeed or onLoadFail, which both close the
 * progress dialog.
 */
package com.alribex.dawn.ui.live.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live_new.ReportPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.live.adapter.ReportAdapter;
import com.alribex.dawn.utils.CreateDataUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import org.dync.giftlibrary.util.ThreadUtil;

public class ReportWindow

        implements BaseView, SucceedHandle {

    /**
     * The popup holding the inflated report layout; the constructor creates and shows it, so every
     * method called after construction sees it non-null.
     */
    private PopupWindow pw;

    private Activity mContext;

    /**
     * Anchor view passed to the constructor; the popup is shown at the bottom of its window.
     */
    private View view;

    ReportAdapter reportAdapter;

    int start = 0;

    /**
     * Proxy that binds reportPresenter to this view; createActivityProxy creates it lazily and the
     * dismiss listener unbinds it.
     */
    protected IActivityMvpProxy mActivityProxyImpl;

    protected ProgressDialog progressDialog;

    /**
     * Not assigned in this class; it is annotated for injection and read only from click and
     * upload callbacks, which run after bindPresenter in the constructor.
     */
    @InjectPresenter

    ReportPresenter reportPresenter;

    @BindView(R.id.rv)

    RecyclerView rv;

    @BindView(R.id.iv_pic)

    ImageView ivPic;

    @BindView(R.id.edit_content)

    EditText editContent;

    /**
     * Report reason chosen in the grid; it is null until an item is tapped, and confirm refuses to
     * send while it is empty.
     */
    private String reason;

    /**
     * Local path of the attached picture, set through setPic; null or empty means confirm reports
     * without uploading.
     */
    private String picUri;
    private String live_id;

    String TAG = "ReportWindow";

    public ReportWindow(View parent, Activity context,String live_id) {

        this.mContext = context;

        this.view = parent;
        this.live_id=live_id;

        pw = new PopupWindow(mContext);

        //加载布局

        View view = LayoutInflater.from(mContext).inflate(

                R.layout.report_window, null);

        // Binding to the inflated layout before it goes into the popup fills rv, ivPic and
        // editContent, which initView and the click handler need.
        ButterKnife.bind(this, view);

        pw.setContentView(view);

        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        pw.setFocusable(true);

        pw.setOutsideTouchable(false);

        pw.setTouchable(true);

        pw.update();

        // Colour 0 is fully transparent, so the popup draws no background of its own behind the
        // layout.
        ColorDrawable dw = new ColorDrawable(0

        );

        pw.setBackgroundDrawable(dw);

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                // Every way of closing the popup (cancel, success or an outside dismiss call)
                // releases the presenter binding here.
                if (mActivityProxyImpl != null) {

                    mActivityProxyImpl.unbindPresenter();

                }

            }

        });

        pw.setAnimationStyle(R.style.AnimationPreview);

        pw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The presenter must be bound here, before any click or upload callback can reach
        // reportPresenter.
        bindPresenter();

        initView();

    }


    private void initView() {

        reportAdapter = new ReportAdapter(CreateDataUtils.createReportData());

        // With horizontal orientation the span count of 2 means two rows; items fill each column
        // top to bottom before the grid scrolls sideways, so the third reason starts the second
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rv.setLayoutManager(layoutManager);

        rv.setAdapter(reportAdapter);
        initListener();

    }

    private void initListener() {
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap replaces the previous choice, so only the last tapped reason is sent.
                reason = reportAdapter.getData().get(position);
                reportAdapter.setContent(reason);
            }
        });
    }


    @OnClick({R.id.card_pic, R.id.tv_cancel, R.id.tv_confirm})

    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_cancel:

                pw.dismiss();

                break;

            case R.id.tv_confirm:

                // Checks run in a fixed order: reason, then description, then picture. The first
                // failing check shows its toast and returns before any progress dialog appears.
                if (TextUtils.isEmpty(reason)) {

                    HToastUtil.showShort("请选择举报原因");

                    return;

                }

                if (TextUtils.isEmpty(editContent.getText().toString())) {

                    HToastUtil.showShort("请描述投诉的内容");

                    return;

                }

                //判断是否有图片

                if (TextUtils.isEmpty(picUri)) {

                    showProgressDialog("");

                    // With no picture attached, the report goes out at once with an empty picture
                    // path.
                    reportPresenter.report(live_id, reason, editContent.getText().toString(), "");

                } else {

                    //上传图片

                    showProgressDialog("");

                    // The report itself is sent from the upload callback once the uploaded picture
                    // path is known.
                    upCover();

                }

                break;

            case R.id.card_pic:
                pickImg();
                break;

        }

    }

    private void pickImg() {
        // Opens a single-image gallery picker with compression. The result goes to the host
        // Activity under PictureConfig.CHOOSE_REQUEST, not to this window, so the chosen path has
        // to come back through setPic.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Reuses an existing proxy if there is one, then asks it to create and bind the presenter for
     * this view.
     */
    protected void bindPresenter() {

        mActivityProxyImpl = createActivityProxy();

        mActivityProxyImpl.bindAndCreatePresenter();

    }

    private String ossPath;

    private IActivityMvpProxy createActivityProxy() {

        if (mActivityProxyImpl == null) {

            IActivityMvpProxy activityProxy = new ActivityProxyImpl(this);

            mActivityProxyImpl = activityProxy;

        }

        return mActivityProxyImpl;

    }

    @Override

    public void onLoadFail(String message) {

        // Presenter failures close the spinner and show the message but leave the popup open, so
        // the user can confirm again.
        dismissLoadingProgress();

        HToastUtil.showShort(message);

    }

    /**
     * Stores the path for the next confirm and previews it in ivPic.
     */
    public void setPic(String picUri) {
        this.picUri = picUri;
        ImageLoader.loadImageError(mContext, picUri, ivPic);
    }

    private void upCover() {
        // On success the returned relative path becomes the report's picture argument. On failure
        // the toast and dialog dismissal are posted to the UI thread and no report is sent.
        OssUploadUtil.upLoadFile(this.picUri, 24, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String relativelyPath) {
                super.onUploadFileSuccess(relativelyPath);
                ossPath = relativelyPath;
                reportPresenter.report(live_id, reason, editContent.getText().toString(), ossPath);
            }

            @Override
            public void onUploadFileFail(String data) {
                super.onUploadFileFail(data);
                ThreadUtil.runOnUiThread(() -> {
                    HToastUtil.showShort("封面上传失败");
                    dismissLoadingProgress();
                });

            }
        });
    }


    /**
     * Called by the presenter when the report went through; it closes the spinner and the popup,
     * and the dismiss listener then unbinds the presenter.
     */
    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("举报成功");
        pw.dismiss();
    }


    /**
     * Creates the dialog on first use and reuses it afterwards; an empty message falls back to
     * R.string.loading.
     */
    public void showProgressDialog(String msg) {

        if (progressDialog == null) {

            progressDialog = new ProgressDialog(mContext);

        }

        if (TextUtils.isEmpty(msg)) {

            progressDialog.setMessage(mContext.getString(R.string.loading));

        } else {

            progressDialog.setMessage(msg);

        }

        // 设置进度条风格，风格为圆形，旋转的

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // 设置ProgressDialog 是否可以按退回键取消

        progressDialog.setCancelable(true);

        // 设置点击进度对话框外的区域对话框不消失

        progressDialog.setCanceledOnTouchOutside(false);

        // 让ProgressDialog显示

        if (!progressDialog.isShowing()

                && !mContext.isFinishing()) {

            // Reached only when the dialog is not already showing and the Activity is not
            // finishing, since showing a dialog for a finishing Activity can fail.
            progressDialog.show();

        }

    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every result path
     * can call it without checks.
     */
    public void dismissLoadingProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();

        }

    }

    public void setFocus() {

        if (pw != null) {

            pw.setFocusable(true);

        }

    }

    /**
     * Reports false when the popup was never created.
     */
    public boolean isShowing() {

        if (pw != null) {

            return pw.isShowing();

        }

        return false;

    }

    /**
     * Only dismisses a popup that is currently showing.
     */
    public void dismiss() {

        if (pw != null && pw.isShowing()) {

            pw.dismiss();

        }

    }


}
