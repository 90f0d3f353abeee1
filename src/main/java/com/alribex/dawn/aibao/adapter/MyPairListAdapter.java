/*
 * Lists users as rows showing a rounded avatar taken from the first picture in img, a nickname, an
 * age label whose background depends on sex, and a follow icon chosen by is_zan. Tapping a row
 * opens that user's profile. Tapping the icon sends a zanUser request, and its result updates both
 * the bean's is_zan and the icon. When the response has is_pair 1, a PairSucceedDialog is shown.
 */
package com.alribex.dawn.aibao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MyPairListAdapter extends BaseQuickAdapter<JZYHome.UserinfoBean, BaseViewHolder> {

    private Context context;

    public MyPairListAdapter(Context context, List<JZYHome.UserinfoBean> data) {
        super(R.layout.item_my_pair_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JZYHome.UserinfoBean userinfoBean) {
        // getFirstPicByStr picks one picture from img, and the pt_48 dimension sets the corner
        // rounding of the avatar.
        ImageLoader2.withRound(context, DawnUtils.getFirstPicByStr(userinfoBean.img), R.dimen.pt_48, R.drawable.placeholder_portrait, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, userinfoBean.nickname);
        helper.setText(R.id.tv_sex_age, DawnUtils.getAgeByBirthday(userinfoBean.birthday));
        final TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        final ImageView iv_follow_state = helper.getView(R.id.iv_follow_state);
        // sex 1 gets the 6bcdf3 circle; every other value, including 0, gets the ff8c8c one.
        tv_sex_age.setBackgroundResource(userinfoBean.sex == 1 ? R.drawable.shape_circle_solid_6bcdf3 : R.drawable.shape_circle_solid_ff8c8c);
        // is_zan 1 shows cv_my_watch_list_like; any other value shows aibao_my_watch_list_liked,
        // and zanUser applies the same mapping to the server result.
        iv_follow_state.setImageResource(userinfoBean.is_zan == 1?R.drawable.cv_my_watch_list_like:R.drawable.aibao_my_watch_list_liked);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.personalDetail(context,userinfoBean);
            }
        });
        // The icon has its own clickable listener, so touches on it are handled there and do not
        // reach the row's profile click.
        helper.setOnClickListener(R.id.iv_follow_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanUser(userinfoBean,iv_follow_state);
            }
        });
    }

    /**
     * 关注或者取消喜欢
     * @param userinfoBean
     */
    private void zanUser(final JZYHome.UserinfoBean userinfoBean, final ImageView iv_follow_state) {
        // A null bean sends no request.
        if (userinfoBean == null) return;
        Map<String, String> map = new HashMap<>();
        // The user's numeric id is sent as a string under the key "id".
        map.put("id",String.valueOf(userinfoBean.id));
        BaseSubscriber baseSubscriber = BaseRetrofit.dawn()
                .zanUser(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<JZYHome.UserinfoBean>() {
                    @Override
                    public void onSuccess(JZYHome.UserinfoBean result, String info) {
                        // Writing the result into the bean keeps a later rebind of this row
                        // consistent; the icon is changed directly through the view captured at
                        // bind time.
                        userinfoBean.is_zan = result.is_zan;
                        iv_follow_state.setImageResource(result.is_zan == 1?R.drawable.cv_my_watch_list_like:R.drawable.aibao_my_watch_list_liked);
                        //配对成功--弹窗
                        if (result.is_pair == 1){
                            // The dialog receives the local bean, whose is_zan has just been
                            // replaced by the server's value.
                            PairSucceedDialog dialog = new PairSucceedDialog(context,userinfoBean);
                            new XPopup.Builder(context)
                                    .asCustom(dialog)
                                    .show();
                        }
                    }

                    // On failure nothing changes: the bean and the icon keep their previous state.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        // The subscriber is registered with BaseRetrofit under this adapter's class name, a key
        // every instance of this adapter shares.
        BaseRetrofit.add(getClass().getName(), baseSubscriber);
    }
}
