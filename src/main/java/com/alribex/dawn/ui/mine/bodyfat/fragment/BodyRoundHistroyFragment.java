package com.alribex.dawn.ui.mine.bodyfat.fragment;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.history.BodyFatHistoryPresenter;
import com.alribex.dawn.mvp.body_fat.history.DeleteWeDuHistoryPresenter;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistroyMultipleItem;
import com.sellano.common_sdk.inject.InjectPresenter;

/**
 * The body-circumference records of one family member (arguments "id" and "type" "2"): waist-hip ratio and
 * score, a header a day. In manage mode a tap on a record deletes it.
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


    @Override
    public void manager() {
        super.manager();
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            BodyFatHistroyMultipleItem item = mAdapter.getItem(position);
            if (v.getId() == R.id.ll_choose_sub && !item.isHeader) {
                mDeleteWeDuHistoryPresenter.bfsDeleteWeDu(String.valueOf(item.getHistoryBean().getId()));
            }
        });
    }
}
