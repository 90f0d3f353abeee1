/*
 * Callback contract through which a view receives the loaded help question entity.
 */
package com.alribex.dawn.mvp.help_msg;

import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.sellano.common_sdk.base.BaseView;

public interface getHelpMsgHandle extends BaseView {

    void getHelMsgSuccess(QuestionEntity questionEntity);

}
