/*
 * Lets a user report a faulty cabinet. Tapping the scan frame or the scan text opens the QR
 * capture screen with the equipment-report tag, and the scanned id comes back as an event on the
 * main thread. That id is stored in device_id and used to fetch the cabinet's lease info, whose
 * station address then replaces the scan frame. The confirm button checks that there is an id and
 * a non-blank description, posts both to the device-error endpoint, and closes the screen after a
 * success toast. Both requests go through addDisposable with io_main scheduling.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AdminLeaseInfo;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AibaoEquipmentFaultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.fl_scan)
    FrameLayout fl_scan;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_error)
    EditText et_error;
    /**
     * Set only by a scan event and null until then, which deviceError treats as not scanned.
     */
    private String device_id;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_equipment_fault;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("机柜故障");
        //显示
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both headings get a trailing asterisk from title(), which marks them as required input.
        tv_title.setText(title("请扫描机柜二维码定位机柜"));
        tv_description.setText(title("问题描述"));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Builds two spans: the message in one color, then a single "*" after it in a second color.
     */
    private SpannableStringBuilder title(String msg) {
        return new SpanUtils()
                .append(msg)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(this, R.color.cda5d22))
                .create();
    }


    @OnClick({R.id.fl_scan, R.id.tv_scan, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both scan views fall through to the same capture call, which passes the
            // equipment-report tag.
            case R.id.tv_scan:
            case R.id.fl_scan:
                NavigationUtils.capture(this, CaptureActivity.AIBAO_EQUIPMENT_REPORT);
                break;
            case R.id.tv_confirm:
                deviceError();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus eventBus) {
        switch (eventBus.code) {
            case EventbusConstant.AIBAO_EQUIPMENT_REPORT_SCAN:
                // The id is kept before the lookup runs, so it stays set even if the lookup fails
                // or returns nothing.
                device_id = eventBus.data.toString();
                adminLeaseInfo(eventBus.data.toString());
                break;
        }
    }

    /**
     * 通过二维码查看机柜信息
     */
    private void adminLeaseInfo(String device_id) {
        // An empty scan result sends no request and leaves the current address view as it is.
        if (TextUtils.isEmpty(device_id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id);
        addDisposable(BaseRetrofit.dawn().adminLeaseInfo(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AdminLeaseInfo>() {
                    @Override
                    public void onSuccess(AdminLeaseInfo info, String msg) {
                        // A found cabinet swaps the scan frame for the address row; a null result
                        // shows the scan frame again so the user can scan again.
                        if (info != null) {
                            tv_address.setText(info.station_address);
                            fl_scan.setVisibility(View.GONE);
                            rl_address.setVisibility(View.VISIBLE);
                        } else {
                            fl_scan.setVisibility(View.VISIBLE);
                            rl_address.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

    /**
     * 智能柜故障上报
     */
    private void deviceError() {
        if (TextUtils.isEmpty(device_id)) {
            ToastUtils.showShort("请扫描柜机上报");
            return;
        }
        // Trimming means a description of only spaces counts as empty: "   " becomes "" and shows
        // the prompt.
        if (TextUtils.isEmpty(et_error.getText().toString().trim())) {
            ToastUtils.showShort("请描述遇到的问题，您的反馈会让我们变的更好～");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id);
        map.put("error", et_error.getText().toString().trim());
        addDisposable(BaseRetrofit.dawn().deviceError(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    // The returned list is not read; any success response counts as a completed
                    // report.
                    @Override
                    public void onSuccess(List<String> o, String msg) {
                        AibaoEquipmentFaultActivity.this.showToast("上报成功");
                        AibaoEquipmentFaultActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }
}
