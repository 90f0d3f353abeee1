/*
 * Shows the courses included in a membership package as cover images only. Each image has 12-unit
 * rounded corners and a rectangular placeholder while loading.
 */
package com.alribex.dawn.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class MemberCourseAdapter extends BaseQuickAdapter<MemberCenter.ListBeanX.CourseBean, BaseViewHolder> {
    public MemberCourseAdapter(List<MemberCenter.ListBeanX.CourseBean> data) {
        super(R.layout.item_member_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenter.ListBeanX.CourseBean item) {
        ImageLoader2.withRound(mContext,item.cover,R.dimen.pt_12,R.drawable.placeholder_rectangle,(ImageView) helper.getView(R.id.iv_cover));
    }
}
