package com.alribex.dawn.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.HomeSearch;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListAdapter extends BaseQuickAdapter<HomeSearch.DataBeanCourse, BaseViewHolder> {

    public CourseListAdapter(List<HomeSearch.DataBeanCourse> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearch.DataBeanCourse item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_12, R.drawable.placeholder_rectangle, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
        // type 1 is free, 2 for members, 3 paid, as the course detail reads it.
        helper.setText(R.id.tv_price, item.type == 3 ? "¥" + item.money : item.type == 2 ? "VIP" : "免费");
    }

}
