package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.aibao.dialog.BuyHandFunctionDialog;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 手法详情：免费或已购买的手法发送到艾宝上运行，未购买的先购买
 */
public class AibaoBluetoothHandFunctionDetailActivity extends BaseAibaoBluetoothActivity {

    private ImageView iv_cover;
    private TextView tv_name, tv_content, tv_operate;

    private AibaoBluetooth aibaoBluetooth;
    private AibaoHandFunction aibaoHandFunction;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_bluetooth_hand_function_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("手法详情");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        iv_cover = findViewById(R.id.iv_cover);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_operate = findViewById(R.id.tv_operate);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        aibaoBluetooth = new Gson().fromJson(getIntent().getStringExtra("aibaoJson"), AibaoBluetooth.class);
        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (index != -1) {
            aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
        }
        techniqueDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_operate.setOnClickListener(v -> {
            if (aibaoHandFunction == null) {
                return;
            }
            if (aibaoHandFunction.type == 1 || aibaoHandFunction.is_pay == 1) {
                sendTechnique();
                return;
            }
            BuyHandFunctionDialog dialog = new BuyHandFunctionDialog(this, aibaoHandFunction);
            dialog.setOnWechatPayListener(this::techniqueDetail);
            dialog.setOnAlipayPayListener(this::techniqueDetail);
            new XPopup.Builder(this).asCustom(dialog).show();
        });
    }

    @Override
    public void onStateError() {
    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    public void onLoadFail(String msg) {
    }

    private void techniqueDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));
        addDisposable(BaseRetrofit.dawn().techniqueDetail(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoHandFunction>() {
                    @Override
                    public void onSuccess(AibaoHandFunction data, String msg) {
                        aibaoHandFunction = data;
                        ImageLoader2.with(AibaoBluetoothHandFunctionDetailActivity.this, data.cover, R.drawable.aibao_placeholder_rectangle, iv_cover);
                        tv_name.setText(data.title);
                        tv_content.setText(data.content);
                        tv_operate.setText(data.type == 1 || data.is_pay == 1 ? "使用" : "¥ " + StoreUtils.subZeroAndDot(data.money) + " 购买");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                }));
    }

    /**
     * 手法文件（url）：逗号分隔的数，第一个是手法时长，其后每个一个字节，连同手法名（btitle）发给设备
     */
    private void sendTechnique() {
        String url = aibaoHandFunction.url;
        addDisposable(Flowable.fromCallable(() -> new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string())
                .compose(BaseRxSchedulers.io_main())
                .subscribe(text -> {
                    String[] parts = text.trim().split(",");
                    int[] values = new int[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        values[i] = Integer.parseInt(parts[i].trim());
                    }
                    AibaoBluetoothManager.getInstance().setTechnique(aibaoBluetooth, aibaoHandFunction.btitle, aibaoHandFunction.id, values);
                    showToast("手法已发送到设备");
                }, t -> showToast("手法下载失败，请重试")));
    }
}
