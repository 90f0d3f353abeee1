/*
 * Shows a history list split into sections, with header rows and content rows that each carry a
 * selection marker. Header rows show the section header text. Content rows show a time and two
 * readings, whose labels and formatting depend on the constructor's type string: "1" gives weight
 * and body-fat rate, and anything else gives waist-hip ratio and a score graded 优/良/差. Choice mode
 * is a flag read only at bind time, so after setShowChoose the caller must refresh the list for
 * visible rows to change. Taps on the choose areas and the error icon go to the library's
 * child-click callback.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistroyMultipleItem;
import com.alribex.dawn.utils.DateUtils;

import java.util.List;

public class WeightHistoryAdapter extends BaseSectionMultiItemQuickAdapter<BodyFatHistroyMultipleItem, BaseViewHolder> {


    private boolean isShowChoose ;//是否显示选择

    public boolean isShowChoose() {
        return isShowChoose;
    }

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
    }

    /**
     * Must be non-null, since convert calls equals on it.
     */
    private String  type ;

    public WeightHistoryAdapter(String type, List<BodyFatHistroyMultipleItem> list) {
        // The section header layout goes to the super constructor, and content rows get their own
        // layout registered under BodyFatHistroyMultipleItem.CONTENT.
        super(R.layout.body_fat_history_head_item, list);
        this.type = type ;
        addItemType(BodyFatHistroyMultipleItem.CONTENT, R.layout.body_fat_histroy_content_item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final BodyFatHistroyMultipleItem item) {
        helper.setText(R.id.tv_time, item.header);
        //设置选择
        if(isShowChoose){
            // Visibility is written in both branches so a recycled header never keeps another
            // row's state.
            helper.setGone(R.id.iv_choose, true);
        }else{
           helper.setGone(R.id.iv_choose, false);
        }

        //是否被选中
        if (item.isSelected()) {
            // The selected state is likewise set either way. Headers read it from the item, while
            // content rows read it from their history bean.
            helper.getView(R.id.iv_choose).setSelected(true);
        } else {
            helper.getView(R.id.iv_choose).setSelected(false);
        }
        // Registers ll_choose so taps on it are delivered to the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BodyFatHistroyMultipleItem itemBean) {
        BodyFatHistoryBean bean = itemBean.getHistoryBean() ;
        helper.setText(R.id.tv_time, DateUtils.timesMonDay(itemBean.getHistoryBean().getCreate_time(), "HH:mm") );
        //设置选择
        if(isShowChoose){
            helper.setGone(R.id.iv_choose_sub, true);
        }else{
            helper.setGone(R.id.iv_choose_sub, false);
        }

        //是否被选中
        if (itemBean.getHistoryBean().isSelected()) {
            helper.getView(R.id.iv_choose_sub).setSelected(true);
        } else {
            helper.getView(R.id.iv_choose_sub).setSelected(false);
        }
        // Taps on ll_choose_sub and iv_err go to the same child-click listener, which must tell
        // them apart by view id.
        helper.addOnClickListener(R.id.ll_choose_sub).addOnClickListener(R.id.iv_err);

        if(type.equals("1")){
            if (helper.getAdapterPosition()/3 == 0){
                helper.setGone(R.id.iv_err,false);
            }else {
                helper.setGone(R.id.iv_err,false);
            }
            // Type "1" shows both values as given. The other type shows Data1 as given but turns
            // Data2 into a grade.
            helper.setText(R.id.tv_num, bean.getData1());
           helper.setText(R.id.tv_score, bean.getData2());
           helper.setText(R.id.tv_title, "体重（公斤）");
           helper.setText(R.id.tv_subTitle, "体脂率（%）");
        }else{
           helper.setText(R.id.tv_num, bean.getData1());
            TextView tv_score = helper.getView(R.id.tv_score) ;
            // Data2 must be an integer string here. Any other text, including empty or null, makes
            // parseInt throw and stops the bind.
            int score = Integer.parseInt(bean.getData2()) ;
            // Grades by lower bound, checked top down: 85 gives 优, 60 through 79 give 良, and 59 or
            // less gives 差.
            if (score >= 80){
                tv_score.setText("优");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color0012));
            }
            else if (score >= 60){
                tv_score.setText("良");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color8BDC));

            }else {
                tv_score.setText("差");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color9C01));
            }

            helper.setText(R.id.tv_title, "腰臀比");
            helper.setText(R.id.tv_subTitle, "体围评分");
        }
    }
}
