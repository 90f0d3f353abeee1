/*
 * View callback through which BodyFatHistoryPresenter delivers one page of history records.
 */
package com.alribex.dawn.mvp.body_fat.history;

import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface BodyFatHistoryHandle extends BaseView {
    void bfsHistory(List<BodyFatHistoryBean> bodyFatHistoryBean);
}
