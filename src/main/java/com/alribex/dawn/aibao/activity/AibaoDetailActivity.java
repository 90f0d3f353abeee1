/*
 * Shows one station's details and starts a rent or return scan from there. station_no from the
 * Intent drives a stationInfo request. Its result fills the banner, the text rows and the
 * rent/return indicators, and is kept for the navigation dialog. The scan button first fetches the
 * user's current order and asks for camera permission if needed. goCapture then routes by
 * order_status, either to the capture screen or to a CommonDialog that asks the user to deal with
 * the existing order first.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.aibao.bean.StationInfo;
import com.alribex.dawn.aibao.dialog.NavMapDialog;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 艾宝 - 附近列表 - 详情页面
 */
public class AibaoDetailActivity extends BaseActivity {

    @BindView(R.id.x_banner)
    XBanner x_banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_rent_count)
    TextView tv_rent_count;
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.tv_return)
    TextView tv_return;

    /**
     * Comes from the "station_no" extra and is the only input to the station request.
     */
    private String station_no;

    /**
     * Null until the station request succeeds; tv_nav and the state layout both depend on it.
     */
    private StationInfo stationInfo;

    /**
     * Replaced on every scan tap. The dialog buttons read it when clicked, not when the dialog was
     * built.
     */
    private AibaoOrderList aibaoOrderList;

    /**
     * Holds the single rent-state dialog so that a new one can close the previous one.
     */
    private CommonDialog commonDialog;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_detail;
    }

    @Override
    protected void setStatusBarColor(int statusBar) {
        // Ignores the colour argument and switches to full screen; initView also hides the
        // navigation bar, so the layout's iv_back handles going back.
        ImmersionBar.with(this).fullScreen(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {
        getIntentExtras();
        stationInfo();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String description) {

    }

    @OnClick({R.id.iv_back, R.id.tv_nav, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_nav:
                // The navigation dialog needs the station's address and coordinates, so tv_nav
                // does nothing until the station has loaded.
                if (stationInfo == null) break;
                NavMapDialog navMapDialog = new NavMapDialog(AibaoDetailActivity.this, stationInfo.station_address, stationInfo.lng, stationInfo.lat);
                new XPopup.Builder(AibaoDetailActivity.this).asCustom(navMapDialog).show();
                break;
            case R.id.tv_scan:
                homeOrder();
                break;
        }
    }

    private void getIntentExtras(){
        station_no = getIntent().getStringExtra("station_no");
    }

    //站点详情
    private void stationInfo(){
        Map<String, String> params = new HashMap<>();
        // If the extra is absent, String.valueOf turns null into the text "null" rather than
        // dropping the parameter.
        params.put("station_no", String.valueOf(station_no));

        addDisposable(BaseRetrofit.dawn().stationInfo(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<StationInfo>() {
                    @Override
                    public void onSuccess(StationInfo info, String s) {
                        stationInfo = info;
                        setBannerList(info.imgs);
                        tv_title.setText(info.station_name);
                        tv_address.setText("地点 : "+info.station_address);
                        tv_open_time.setText("营业时间 : "+info.on_time);
                        tv_tel.setText("电话 : "+info.tel);
                        tv_rent_count.setText(AiBaoUtils.getUsedCount(info.amount_num));
                        // Rent shows 有 for any non-zero ab_free_num. Return shows the slot count
                        // only when kc_free_num is positive; for example, 3 gives "可归还 剩余卡槽3 个".
                        tv_rent.setText(info.ab_free_num != 0 ? "有" : "无");
                        tv_return.setText(info.kc_free_num > 0 ? "可归还 剩余卡槽" + info.kc_free_num + " 个" : "不可归还 无剩余卡槽");

                        // Icons and colours below repeat the same two conditions as the texts, so
                        // changing one condition means changing all three places.
                        tv_rent.setCompoundDrawablesRelativeWithIntrinsicBounds(info.ab_free_num != 0 ? R.drawable.aibao_nearby_list_rent : R.drawable.aibao_nearby_list_unrent, 0, 0, 0);
                        tv_return.setCompoundDrawablesRelativeWithIntrinsicBounds(info.kc_free_num > 0 ? R.drawable.aibao_nearby_list_return : R.drawable.aibao_nearby_list_unreturn, 0, 0, 0);

                        tv_rent.setTextColor(info.ab_free_num != 0 ? ContextCompat.getColor(AibaoDetailActivity.this, R.color.c32a57c) : ContextCompat.getColor(AibaoDetailActivity.this, R.color.c797878));
                        tv_return.setTextColor(info.kc_free_num > 0 ? ContextCompat.getColor(AibaoDetailActivity.this, R.color.c32a57c) : ContextCompat.getColor(AibaoDetailActivity.this, R.color.c797878));

                        // A null error with the loaded data selects the success state; on failure
                        // the error is passed with whatever station was kept before.
                        mStateLayout.setStateLayout(null, stationInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(e, stationInfo);
                    }
                }));
    }

    /**
     * 设置banner
     */
    private void setBannerList(List<String> result) {
        List<BannerBean> bannerList = new ArrayList<>();
        // A null or empty list still gives XBanner one item with an empty URL, so the banner
        // always has data to bind.
        if (result == null || result.size() == 0) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl("");
            bannerList.add(bannerBean);
        }

        // The null check sits in the loop condition, so a null list skips the loop without
        // throwing.
        for (int i = 0; result != null && i < result.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(result.get(i));
            bannerList.add(bannerBean);
        }
        x_banner.setBannerData(R.layout.layout_single_imageview,bannerList);
        x_banner.setPointPosition(2);
        //加载广告图片
        x_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean bannerBean = (BannerBean) model;
                ImageLoader2.with(AibaoDetailActivity.this, bannerBean.getUrl(), R.drawable.placeholder_rectangle, (ImageView) view.findViewById(R.id.image_view));

            }
        });
        //点击广告图片
        x_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Preview works from the original result list. With no images the array is empty
                // and a tap does nothing; otherwise position matches the result index, because
                // bannerList mirrors result one to one.
                String[] arrayPics = DawnUtils.listToArrayPics(result);
                if (arrayPics.length != 0){
                    NavigationUtils.previewLarge(AibaoDetailActivity.this, arrayPics, result.get(position));
                }
            }
        });
    }

    //查询用户订单
    private void homeOrder() {
        // Each tap fetches the order again so that goCapture decides on the current status; on
        // failure nothing happens and no scan opens.
        addDisposable(BaseRetrofit.dawn().homeOrder().compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList orderList, String s) {
                        aibaoOrderList = orderList;
                        // If the permission is denied, the callback does nothing and the scan is
                        // not opened.
                        if (!PermissionUtils.isGranted("CAMERA")) {
                            PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    goCapture();
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            }).request();
                        } else {
                            goCapture();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void goCapture(){
        // Statuses 1, 3 and 6 show a dialog instead of scanning. Any other status, including
        // values not listed here, opens capture with that status, and a null order passes -1.
        if (aibaoOrderList != null) {
            if (aibaoOrderList.order_status == 1) { //待确认
                showRentStateDialog("您有一笔待确认的订单，需要先结束该订单后，才可以再次租借。", "结束订单", "查看详情");
            }else if (aibaoOrderList.order_status == 2){
                NavigationUtils.capture(AibaoDetailActivity.this, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            }else if (aibaoOrderList.order_status == 3) { //待支付
                showRentStateDialog("您有一笔订单未支付，立即支付后可进行租借。", "立即支付", "取消");
            }else if (aibaoOrderList.order_status == 4){
                NavigationUtils.capture(AibaoDetailActivity.this, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            }else if (aibaoOrderList.order_status == 5) {
                NavigationUtils.capture(AibaoDetailActivity.this, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            }else if (aibaoOrderList.order_status == 6){ //待处理
                showRentStateDialog("您有一笔订单待处理，请等待处理完成后再进行租借。", "查看详情", "确认");
            }else { //可以租借
                NavigationUtils.capture(AibaoDetailActivity.this, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            }
        } else {
            NavigationUtils.capture(AibaoDetailActivity.this, CaptureActivity.AIBAO_RENT_RETURN, -1);
        }
    }

    /**
     * 验证租借状态
     */
    private void showRentStateDialog(String message, String right, String left) {
        // Closes any dialog still showing, so that only one exists at a time.
        if (commonDialog != null && !commonDialog.isDismiss()) commonDialog.dismiss();
        // The right-button label comes before the left one; the title is empty.
        commonDialog = new CommonDialog(AibaoDetailActivity.this, "", message, right, left,
                ContextCompat.getColor(AibaoDetailActivity.this, R.color.c32a57c),
                ContextCompat.getColor(AibaoDetailActivity.this, R.color.c3f3f40));
        commonDialog.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aibaoOrderList == null) return;
                // The right button acts by status: 1 opens the rent/return screen for the order's
                // device, 3 opens payment, and 6 opens the order detail.
                if (aibaoOrderList.order_status == 1) { // 结束订单
                    NavigationUtils.rentReturnAibao(AibaoDetailActivity.this, RentReturnAibaoActivity.AIBAO_STATE_RENT, aibaoOrderList.have_hc, 0, aibaoOrderList.device_id);
                }else if (aibaoOrderList.order_status == 3){ //待支付
                    NavigationUtils.aibaoOrderPay(AibaoDetailActivity.this, aibaoOrderList);
                }else if (aibaoOrderList.order_status == 6){ //待处理
                    NavigationUtils.aibaoOrderDetail(AibaoDetailActivity.this, aibaoOrderList.order_no);
                }
            }
        });
        commonDialog.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aibaoOrderList == null) return;
                // For status 1 the left button opens the order detail; for the dialogs shown for
                // statuses 3 and 6 it starts no navigation here.
                if (aibaoOrderList.order_status == 1){ //待确认
                    NavigationUtils.aibaoOrderDetail(AibaoDetailActivity.this, aibaoOrderList.order_no);
                }else if (aibaoOrderList.order_status == 4){
                    NavigationUtils.aibaoOrderDetail(AibaoDetailActivity.this, aibaoOrderList.order_no);
                }
            }
        });
        // No shadow, and touching outside does not dismiss it, so the user has to tap one of the
        // buttons.
        new XPopup.Builder(AibaoDetailActivity.this).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(commonDialog).show();
    }
}
