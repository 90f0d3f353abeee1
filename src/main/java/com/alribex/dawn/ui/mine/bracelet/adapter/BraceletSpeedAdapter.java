/*
 * Shows one progress row per speed entry. Each value is getSecond() divided by getDistance(),
 * formatted through FloatUtil and truncated to an int. Every bind rescans the whole list to find
 * the largest value, which becomes the progress bar's maximum.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.SpeedEntity;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;

import java.util.List;

public class BraceletSpeedAdapter extends BaseQuickAdapter<SpeedEntity, BaseViewHolder> {

    /**
     * The same list reference that was given to the constructor; maxSpeed scans it.
     */
    private List<SpeedEntity> listResult;

    //最大速度的秒数
    private int maxScond;

    public BraceletSpeedAdapter(List<SpeedEntity> data) {
        super(R.layout.item_speed, data);
        listResult = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedEntity item) {

        helper.setText(R.id.tv_distance, item.getIndex());

        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_value);

        //计算最大速度是多少
        maxSpeed();
        //匀速
        String speed = FloatUtil.getFloatValue(String.valueOf(item.getSecond() / item.getDistance()));

        progressBar.setMax(maxScond);
        progressBar.setProgress((new Double(speed)).intValue()); //设置进度值

        helper.setText(R.id.txt_value, DateUtils.secondToTimess((new Double(speed)).intValue()));

    }


    //计算最大速度是多少
    private void maxSpeed() {
        // maxScond is never lowered, so it holds the largest truncated value seen since the
        // adapter was built. For example, entries at 300.7 and 250.2 give a maximum of 300.
        for (int i = 0; i < listResult.size(); i++) {
            String speed = FloatUtil.getFloatValue(String.valueOf(listResult.get(i).getSecond() / listResult.get(i).getDistance()));
            float spee = Float.valueOf(speed);
            if (maxScond < spee) {
                maxScond = (new Double(speed)).intValue();
            }
        }
    }

}
