package com.alribex.dawn.ui.mine.bodyfat.fragment;

import com.alribex.dawn.mvp.body_fat.history.BodyFatHistoryPresenter;
import com.alribex.dawn.mvp.body_fat.history.DeleteWeDuHistoryPresenter;
import com.sellano.common_sdk.inject.InjectPresenter;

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


    /** The ticked records go to bfs/deleteWeDu. */
    @Override
    protected void deleteRecords(String ids) {
        mDeleteWeDuHistoryPresenter.bfsDeleteWeDu(ids);
    }
}
