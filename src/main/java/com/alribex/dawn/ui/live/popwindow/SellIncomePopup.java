/*
 * A popup that shows a finished live session's goods count and income, taken from the LiveEndBean
 * given at creation; it has no buttons of its own. The bean is held until initViews fills the two
 * text views, so it must not be null when the popup is built.
 */
package com.alribex.dawn.ui.live.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.zyyoona7.popup.BasePopup;

/**
 * 直播商品
 */
public class SellIncomePopup extends BasePopup<SellIncomePopup> {
    private TextView tvSellNum;
    private TextView tvIncome;
    private LiveEndBean liveEndBean;


    /**
     * Keeps the bean for initViews; the constructor is private, so create is the only way in.
     */
    private SellIncomePopup(Context context,LiveEndBean liveEndBean) {
        setContext(context);
        this.liveEndBean=liveEndBean;
    }

    public static SellIncomePopup create(Context context,LiveEndBean liveEndBean) {
        return new SellIncomePopup(context,liveEndBean);
    }


    @Override
    protected void initAttributes() {

        setContentView(R.layout.pw_good_sell)
                .setAnimationStyle(R.style.RightBottomPopAnim);
    }

    @Override
    protected void initViews(View view, SellIncomePopup popup) {
        tvSellNum = view.findViewById(R.id.tv_sell_num);
        tvIncome = view.findViewById(R.id.tv_income);
        // Both values are taken from the bean as they are, with no formatting.
        tvSellNum.setText(liveEndBean.getGoods_num());
        tvIncome.setText(liveEndBean.getMoney());

    }
    /**
     * 在锚点View处显示
     */
    public SellIncomePopup showEverywhere(View view) {
        getPopupWindow().setAnimationStyle(R.style.RightBottomPopAnim);
        // Shown at the anchor with no offset; unlike the two "more" popups, there is no listener
        // to set.
        showAtAnchorView(view, 2, 2, 0, 0);
        return this;
    }
}
