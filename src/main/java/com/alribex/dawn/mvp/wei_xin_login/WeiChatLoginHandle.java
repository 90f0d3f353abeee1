/*
 * View contract for the two WeChat steps: the parsed token response and the parsed person-info
 * response.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import com.alribex.dawn.ui.mine.wallet.bean.WeBean;
import com.alribex.dawn.ui.mine.wallet.bean.WePresonInfo;
import com.sellano.common_sdk.base.BaseView;

public interface WeiChatLoginHandle extends BaseView {
    void assessToken(WeBean weBean);

    void getWePersonInfo(WePresonInfo info);
}
