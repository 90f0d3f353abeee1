/*
 * Shows a team as expandable groups. Each parent row carries an avatar, a nickname and an expand
 * arrow, and child rows show a member's avatar and nickname. Tapping a parent calls the base
 * adapter's expand or collapse at its current position, which inserts or removes its child rows.
 * The arrow icon is chosen from the parent's expanded state on every bind.
 */
package com.alribex.dawn.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MyTeam;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_PARENT = 0;// 父级
    public static final int TYPE_CHILD = 1;// 子级

    public MyTeamAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.item_my_team_parent);
        addItemType(TYPE_CHILD, R.layout.item_my_team_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                MyTeam.ListBean parent = (MyTeam.ListBean) item;
                ImageView ivSuperior = helper.getView(R.id.iv_superior);
                // withHeader loads the avatar with the header placeholder. Child rows use the same
                // view id in their own layout.
                ImageLoader2.withHeader(mContext, parent.avatar, R.drawable.placeholder_header, ivSuperior);
                helper.setText(R.id.tv_superior, parent.nickname);
                // Setting the icon in both branches keeps a recycled parent row from showing
                // another parent's arrow.
                if (parent.isExpanded()) {
                    helper.setImageResource(R.id.iv_expand, R.drawable.team_expand);
                } else {
                    helper.setImageResource(R.id.iv_expand, R.drawable.team_unexpand);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, because
                        // expanding or collapsing rows above shifts this row's index.
                        int position = helper.getAdapterPosition();
                        if (parent.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case TYPE_CHILD:
                MyTeam.ListBeanX child = (MyTeam.ListBeanX) item;
                ImageView ivChild = helper.getView(R.id.iv_superior);
                ImageLoader2.withHeader(mContext, child.avatar, R.drawable.placeholder_header, ivChild);
                helper.setText(R.id.tv_superior, child.nickname);
                break;
        }
    }


}
