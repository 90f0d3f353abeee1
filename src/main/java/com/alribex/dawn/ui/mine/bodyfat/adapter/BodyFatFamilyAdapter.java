/*
 * Shows family members with equal side margins around each item, an optional delete badge on each
 * and an optional trailing add button. setAdd and setEdit only store flags; they take effect at
 * the next bind, so callers must refresh the adapter themselves.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.utils.DensityUtil;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BodyFatFamilyAdapter extends BaseQuickAdapter<BodyFatUserEntity, BaseViewHolder> {
    private boolean isAdd;//是否添加
    private boolean isEdit;//是否编辑
    private int width;

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public BodyFatFamilyAdapter(Context context, List<BodyFatUserEntity> data) {
        super(R.layout.body_fat_family_item, data);
        // Screen width minus four times 45dp, divided by 10, is used as both the left and the
        // right margin; e.g. 1080px with 45dp at 135px gives (1080 − 540) / 10 = 54px.
        width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 45) * 4) / 10;
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyFatUserEntity item) {

        View rl_item = helper.getView(R.id.rl_item);
        // The cast requires the parent of rl_item to give it LinearLayout params; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        layoutParams.leftMargin = width;
        layoutParams.rightMargin = width;
        rl_item.setLayoutParams(layoutParams);

        // In add mode the last row becomes the add button whatever its data, so that entry's own
        // avatar and name are not shown.
        if (isAdd && helper.getLayoutPosition() + 1 == getData().size()) {
            // 最后一项显示添加成员图标
            helper.setImageResource(R.id.civ_avatar, R.drawable.body_fat_family_add);
            helper.setText(R.id.tv_name, "");
            // The delete badge stays hidden on the add row even in edit mode.
            helper.setGone(R.id.iv_delete, false);
            helper.addOnClickListener(R.id.ll_add);
        } else {

            if (isEdit) {
                helper.setGone(R.id.iv_delete, true);
            } else {
                helper.setGone(R.id.iv_delete, false);
            }

            if (item.getAvatar().equals("default_avatar.png")) {
                ((CircleImageView) (helper.getView(R.id.civ_avatar))).setImageResource(R.drawable.def_avatar);
            } else {
                ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), R.drawable.def_avatar, helper.getView(R.id.civ_avatar));
            }
            helper.setText(R.id.tv_name, item.getName());
            // Delete clicks are registered on member rows; add clicks are registered only on the
            // add row.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
