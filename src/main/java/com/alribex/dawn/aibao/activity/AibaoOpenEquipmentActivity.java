/*
 * Asks for a device's password and checks it with the server before opening that device's
 * administrator screen. device_id comes from the intent and is shown at the top. The confirm
 * button calls verifyadmin, which sends the id and the typed password. On success it opens the
 * administrator screen and closes this one, and on failure the user stays here to try again.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 输入设备密码，验证通过后进入设备管理
 */
public class AibaoOpenEquipmentActivity extends BaseActivity {
    @BindView(R.id.tv_device_id)
    TextView tv_device_id;
    @BindView(R.id.et_password)
    EditText et_password;
    private String device_id;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_open_equipment;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("设备密码");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read once at creation. It is used both for display and in every verify request.
        device_id = getIntent().getStringExtra("device_id");
        tv_device_id.setText("设备ID：" + device_id);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            verifyadmin();
        }
    }

    @Override
    public void onLoadFail(String errMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /********************************
     * 验证密码是否正确
     *************************************/
    private void verifyadmin() {
        // The text is not trimmed, so only a fully empty field is stopped before the request.
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入设备密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("password", password);
        addDisposable(BaseRetrofit.dawn().verifyadmin(params).compose(BaseRxSchedulers.io_main()).
                subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        // The returned list is not read, so any success counts as a correct
                        // password. finish() keeps the password screen out of the back stack.
                        NavigationUtils.aibaoEquipmentAdministrator(AibaoOpenEquipmentActivity.this, device_id);
                        finish();
                    }
                }));
    }
}
