package com.alribex.dawn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay callback screen: WeChat opens it with the result of a PayReq. The result goes to the
 * screens waiting for it on the EventBus (WECHAT_PAY_SUCCESS, _CANCEL or _FAUILE), and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DawnApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DawnApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? EventbusConstant.WECHAT_PAY_SUCCESS
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? EventbusConstant.WECHAT_PAY_CANCEL
                    : EventbusConstant.WECHAT_PAY_FAUILE;
            EventBusUtils.sendEvent(new BaseEventBus(code));
        }
        finish();
    }
}
