/*
 * View callback receiving the list of strings from the lottery-see-list request.
 */
package com.alribex.dawn.mvp.lottery;

import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LotterySeeListHandle extends BaseView {
    void lotterySeeList(List<String> strings);
}
