/*
 * Binds a list of user profiles into rows that show a round portrait, the nickname, an age label
 * tinted by sex, and a like button whose look follows is_zan. Tapping the row opens that person's
 * detail page. Tapping the like button calls zanUser with the row's item and its two like views.
 * zanUser sends a like request for the user's id. On success it writes the returned is_zan back
 * into the bound item, repaints both views, and opens a pairing dialog when the response has
 * is_pair equal to 1.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.dialog.PairSucceedDialog;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWatchAdapter extends BaseQuickAdapter<JZYHome.UserinfoBean, BaseViewHolder> {

    public MyWatchAdapter(List<JZYHome.UserinfoBean> data) {
        super(R.layout.item_rv_my_watch, data);
    }

    /**
     * Runs for each visible row, so every view state is set from the item here, including the like
     * look. A recycled row then never keeps the previous item's colours.
     */
    @Override
    protected void convert(BaseViewHolder helper, JZYHome.UserinfoBean item) {
        ImageLoader2.withRound(mContext, DawnUtils.getFirstImg(item.img), R.dimen.pt_48,
                R.drawable.placeholder_portrait, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_sex_age, DawnUtils.getAgeByBirthday(item.birthday));
        // A sex of 1 picks the 6bcdf3 circle; any other value, 0 included, picks the ff8c8c one.
        helper.setBackgroundRes(R.id.tv_sex_age, item.sex == 1 ?
                R.drawable.shape_circle_solid_6bcdf3 : R.drawable.shape_circle_solid_ff8c8c);
        // Only is_zan == 1 counts as liked; any other value draws the unliked background and icon.
        helper.setBackgroundRes(R.id.fl_follow_state, item.is_zan == 1 ? R.drawable.shape_corners_solid_ff77a7 :
                R.drawable.shape_corners_solid_34000000);
        helper.setImageResource(R.id.iv_follow_state, item.is_zan == 1 ? R.drawable.aibao_my_watch_list_liked :
                R.drawable.aibao_my_watch_list_like);
        helper.setOnClickListener(R.id.cl_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.personalDetail(mContext, item);
            }
        });
        // The click passes the row's two like views, so the response callback can repaint them
        // directly without rebinding the row.
        helper.setOnClickListener(R.id.fl_follow_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanUser(item, helper.getView(R.id.fl_follow_state), helper.getView(R.id.iv_follow_state));
            }
        });
    }

    /**
     * 点赞用户
     */
    private void zanUser(JZYHome.UserinfoBean userinfoBean, FrameLayout fl, ImageView iv) {
        // A null item sends no request.
        if (userinfoBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The server gets the id as a string, so a user id of 42 is sent as "42".
        map.put("id", String.valueOf(userinfoBean.id));
        BaseSubscriber subscriber = BaseRetrofit.dawn()
                .zanUser(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<JZYHome.UserinfoBean>() {
                    @Override
                    public void onSuccess(JZYHome.UserinfoBean bean, String msg) {
                        // Storing the new state in the list item means that a later convert of
                        // this row draws it, because convert reads item.is_zan.
                        userinfoBean.is_zan = bean.is_zan;
                        // The pairing dialog is built from the local item, which already holds the
                        // updated is_zan.
                        if (bean.is_pair == 1) {
                            PairSucceedDialog dialog = new PairSucceedDialog(mContext, userinfoBean);
                            new XPopup.Builder(mContext)
                                    .asCustom(dialog)
                                    .show();
                        }
                        // The repaint uses the response's is_zan, with the same 1 or not-1 rule as
                        // convert.
                        fl.setBackgroundResource(bean.is_zan == 1 ? R.drawable.shape_corners_solid_ff77a7 :
                                R.drawable.shape_corners_solid_34000000);
                        iv.setImageResource(bean.is_zan == 1 ? R.drawable.aibao_my_watch_list_liked :
                                R.drawable.aibao_my_watch_list_like);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
        // Registers the subscription with BaseRetrofit under this adapter's class name.
        BaseRetrofit.add(getClass().getName(), subscriber);
    }
}
