/*
 * Lists user levels, showing "Lv." plus the level number, an introduction, the experience required
 * through the need_exp format string, the level icon, and a lock icon on levels not yet unlocked.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.UserLevelListBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class SpecialEffectAdapter extends BaseQuickAdapter<UserLevelListBean, BaseViewHolder> {
    public SpecialEffectAdapter(@Nullable List<UserLevelListBean> data) {
        super(R.layout.item_special_effect, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserLevelListBean bean) {
        ImageView iv = helper.getView(R.id.iv_level);
        helper.setText(R.id.tv_level, "Lv." + bean.getLevel());
        helper.setText(R.id.tv_title, bean.getIntroduction());
        // The experience is turned into a string and filled into the placeholder of need_exp.
        helper.setText(R.id.tv_info, mContext.getString(R.string.need_exp, bean.getExperience() + ""));
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getIcon(), iv);
        // An is_unlock of 0 shows iv_suo; any other value sets it gone, so reused rows never keep
        // a stale lock.
        if (bean.getIs_unlock() == 0) {
            helper.setVisible(R.id.iv_suo, true);
        } else {
            helper.setGone(R.id.iv_suo, false);
        }
    }
}
