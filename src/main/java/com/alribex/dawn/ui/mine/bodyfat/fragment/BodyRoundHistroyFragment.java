package com.alribex.dawn.ui.mine.bodyfat.fragment;

import com.alribex.dawn.mvp.body_fat.history.BodyFatHistoryPresenter;
import com.alribex.dawn.mvp.body_fat.history.DeleteWeDuHistoryPresenter;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistroyMultipleItem;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/**
 * The body-circumference records of one family member (arguments "id" and "type" "2"): waist-hip ratio and
 * score, a header a day. In manage mode a day's header or a single record can be ticked, and delete removes the
 * ticked records.
 */
public class BodyRoundHistroyFragment extends WeightHistroyFragment {
    // The presenter proxy injects only the fields a class declares itself.
    @InjectPresenter
    BodyFatHistoryPresenter mHistoryPresenter;
    @InjectPresenter
    DeleteWeDuHistoryPresenter mDeleteWeDuHistoryPresenter;

    @Override
    protected void loadData() {
        mBodyFatHistoryPresenter = mHistoryPresenter;
        super.loadData();
    }


    /** Deletes the ticked records, their ids joined by commas. */
    @Override
    public void delete() {
        StringBuilder ids = new StringBuilder();
        for (BodyFatHistroyMultipleItem item : mAdapter.getData()) {
            if (!item.isHeader && item.getHistoryBean().isSelected()) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.getHistoryBean().getId());
            }
        }
        if (ids.length() == 0) {
            HToastUtil.showShort("请选择要删除的记录");
            return;
        }
        mDeleteWeDuHistoryPresenter.bfsDeleteWeDu(ids.toString());
    }
}
