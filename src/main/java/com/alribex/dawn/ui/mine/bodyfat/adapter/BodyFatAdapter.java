/*
 * Binds each family-member entry to an avatar and a name, and marks the member whose id matches
 * the one given to setId with a highlight color. The last row serves as an add-member button when
 * its name is empty. Every other row, and a named last row, shows either the bundled default
 * avatar or an image loaded from a remote path. setId stores the id and rebinds every row.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BodyFatAdapter extends BaseQuickAdapter<BodyFatUserEntity, BaseViewHolder> {

    /**
     * Id of the highlighted member; it is 0 until setId is called, so an entry whose id is 0 is
     * highlighted from the start.
     */
    private int id;

    public BodyFatAdapter(List<BodyFatUserEntity> data) {
        super(R.layout.item_body_fat_family, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BodyFatUserEntity item) {

        //最后一项处理
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            // 已经绑定过了就不在显示添加成员图标
            if (TextUtils.isEmpty(item.getName())) {
                helper.setImageResource(R.id.civ_avatar, R.drawable.body_fat_family_add);
                helper.setText(R.id.tv_name, R.string.add_member);
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorTxt24));
            } else {
                // The value "default_avatar.png" selects the bundled def_avatar image; any other
                // value is appended to the media host prefix and loaded, with def_avatar as the
                // error image. A null avatar throws here.
                if (item.getAvatar().equals("default_avatar.png")) {
                    ((CircleImageView) (helper.getView(R.id.civ_avatar))).setImageResource(R.drawable.def_avatar);
                } else {
                    ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), R.drawable.def_avatar, helper.getView(R.id.civ_avatar));
                }
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getName());
                // The color is reset before the highlight check because a recycled holder may
                // still carry the highlight from another row.
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorTxt24));
                if (id == item.getId()) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
                }
            }
        } else {
            if (item.getAvatar().equals("default_avatar.png")) {
                ((CircleImageView) (helper.getView(R.id.civ_avatar))).setImageResource(R.drawable.def_avatar);
            } else {
                ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), R.drawable.def_avatar, helper.getView(R.id.civ_avatar));
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getName());
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorTxt24));
            if (id == item.getId()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
            }
        }

        //控件监听
        helper.addOnClickListener(R.id.ll_add);
    }


    public void setId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }
}
