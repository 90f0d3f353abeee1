/*
 * Builds a weekly sign-in board. Items of type "0" are a bonus tile with points, and types "1" to
 * "7" are one day card each. Until updateData supplies a DaKaDataBean, day cards show only day
 * labels. After that, each card's title, step text, icon and make-up control come from the bean's
 * per-day status and step fields, checked against its current day. The constructor's type only
 * chooses between two sets of backgrounds.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;

import java.util.List;

public class PointsChallengeSignInAdapter extends BaseQuickAdapter<SignInBean, BaseViewHolder> {

    /**
     * Check-in data from updateData. Null selects the plain day-label path in convert.
     */
    private DaKaDataBean entity = null;
    /**
     * 0 selects sign_in_item_title1 and punch_in1. Any other value selects sign_in_item_title2 and
     * punch_in2.
     */
    private int type;
    public PointsChallengeSignInAdapter(List<SignInBean> data, int type) {
        super(R.layout.item_points_challenge_sign_in,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean item) {
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtStep = helper.getView(R.id.txt_step);
        ImageView imgRunStatus = helper.getView(R.id.img_run_status);

        // Any type other than "0" is treated as a day card: rl_info is shown and the bonus tile
        // ll_bg is hidden.
        if (!item.getType().equals("0")){
            helper.setGone(R.id.rl_info,true);
            helper.setGone(R.id.ll_bg,false);

            TextView txtSinger = helper.getView(R.id.txt_singer);
            // Hidden on every bind so a recycled row never keeps the make-up control. Only a
            // not-checked-in title shows it again below.
            txtSinger.setVisibility(View.GONE);

            // The title background is reset here first, because the status logic may replace it
            // for a missed day.
            if (type == 0){
                txtTitle.setBackgroundResource(R.drawable.sign_in_item_title1);
            }else {
                txtTitle.setBackgroundResource(R.drawable.sign_in_item_title2);
            }
            helper.setText(R.id.txt_sign,item.getIntegral());
            helper.setText(R.id.txt_step_aims,mContext.getString(R.string.step_aims,item.getStep_number()));

            // Without check-in data, cards are labelled by day only: "1" reads "today" and "2" to
            // "7" read "second day" to "seventh day". An unknown type leaves the title unchanged.
            if (entity == null){
                switch (item.getType()){
                    case "1":
                        txtTitle.setText("今天");
                        break;
                    case "2":
                        txtTitle.setText("第二天");
                        break;
                    case "3":
                        txtTitle.setText("第三天");
                        break;
                    case "4":
                        txtTitle.setText("第四天");
                        break;
                    case "5":
                        txtTitle.setText("第五天");
                        break;
                    case "6":
                        txtTitle.setText("第六天");
                        break;
                    case "7":
                        txtTitle.setText("第七天");
                        break;
                }

            }else {
                // Each day reads its own status field. 0 gives "not checked in", 1 gives "checked
                // in", 2 gives "made up", and any other value leaves the title as it was. A step
                // value of "0" shows as "____".
                switch (item.getType()){
                    case "1":
                        if (entity.getOne() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getOne() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getOne() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getOneStep().equals("0") ? "____" : entity.getOneStep());
                        break;
                    case "2":
                        if (entity.getTwo() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getTwo() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getTwo() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getTwoStep().equals("0") ? "____" : entity.getTwoStep());
                        break;
                    case "3":
                        if (entity.getThree() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getThree() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getThree() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getThreeStep().equals("0") ? "____" : entity.getThreeStep());
                        break;
                    case "4":
                        if (entity.getFour() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getFour() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getFour() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getFourStep().equals("0") ? "____" : entity.getFourStep());
                        break;
                    case "5":
                        if (entity.getFive() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getFive() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getFive() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getFiveStep().equals("0") ? "____" : entity.getFiveStep());
                        break;
                    case "6":
                        if (entity.getSix() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getSix() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getSix() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getSixStep().equals("0") ? "____" : entity.getSixStep());
                        break;
                    case "7":
                        if (entity.getSeven() == 0){
                            txtTitle.setText("未打卡");
                        }else if (entity.getSeven() == 1){
                            txtTitle.setText("已打卡");
                        }else if (entity.getSeven() == 2){
                            txtTitle.setText("已补签");
                        }
                        txtStep.setText(entity.getSevenStep().equals("0") ? "____" : entity.getSevenStep());
                        break;
                }
                // On the current day, "checked in" is kept and anything else reads "today".
                // Example: thisDay "3", item "3", getThree() 0 gives "today".
                if (entity.getThisDay().equals(item.getType())){
                    String toDayText = txtTitle.getText().toString();
                    if (toDayText.equals("已打卡")){
                        txtTitle.setText("已打卡");
                    }else {
                        txtTitle.setText("今天");
                    }
                }else {
                    // Integer.valueOf throws NumberFormatException if thisDay or the item type is
                    // not numeric.
                    int toDay = Integer.valueOf(entity.getThisDay());
                    // Later days get their plain label back, and earlier days keep their status
                    // text. Example: with thisDay "3", item "5" with getFive() 0 reads "fifth
                    // day", while item "2" with getTwo() 0 stays "not checked in".
                    if (Integer.valueOf(item.getType())>toDay){
                        switch (item.getType()){
                            case "1":
                                txtTitle.setText("今天");
                                break;
                            case "2":
                                txtTitle.setText("第二天");
                                break;
                            case "3":
                                txtTitle.setText("第三天");
                                break;
                            case "4":
                                txtTitle.setText("第四天");
                                break;
                            case "5":
                                txtTitle.setText("第五天");
                                break;
                            case "6":
                                txtTitle.setText("第六天");
                                break;
                            case "7":
                                txtTitle.setText("第七天");
                                break;
                        }
                    }
                }
                // Defaults for any title other than the two below. They also undo state left by a
                // recycled row.
                imgRunStatus.setImageResource(R.drawable.run_un_icon);
                txtStep.setTextColor(mContext.getResources().getColor(R.color.colorTxt99));
                // The final title decides the styling, not the raw status. "Checked in" gets the
                // run icon and highlight colour. "Not checked in", which only survives for a day
                // before thisDay, gets another title background and shows txtSinger.
                if (txtTitle.getText().toString().equals("已打卡")){
                    imgRunStatus.setImageResource(R.drawable.run_icon);
                    txtStep.setTextColor(mContext.getResources().getColor(R.color.color593C));
                }else if (txtTitle.getText().toString().equals("未打卡")){
                    txtTitle.setBackgroundResource(R.drawable.shape_my_bottom_bfbf_8);
                    txtSinger.setVisibility(View.VISIBLE);
                }

            }
        }else {
            // Bonus tile: hides the day card and shows ll_bg with the item's points.
            helper.setGone(R.id.rl_info,false);
            helper.setGone(R.id.ll_bg,true);
            LinearLayout llBg = helper.getView(R.id.ll_bg);
            TextView tvIntegralWeek = helper.getView(R.id.tv_integral_week);
            tvIntegralWeek.setText(item.getIntegral());
            if (type == 0){
                llBg.setBackgroundResource(R.drawable.punch_in1);
            }else {
                llBg.setBackgroundResource(R.drawable.punch_in2);
            }
        }
    }
    /**
     * Stores the check-in data and rebinds every row. Passing null returns the cards to day labels
     * only.
     */
    public void updateData(DaKaDataBean entity){
        this.entity = entity;
        notifyDataSetChanged();
    }
}
