package com.alribex.dawn.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class HomeRecommendCourseAdapter extends BaseQuickAdapter<Homearray.CourseListBean, BaseViewHolder> {

    public HomeRecommendCourseAdapter(List<Homearray.CourseListBean> data) {
        super(R.layout.item_home_recommend_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Homearray.CourseListBean item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_16, R.drawable.placeholder_rectangle, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
        // count is the number of chapters, sent as text.
        helper.setText(R.id.tv_chapter_count, "共" + item.count + "节");
    }

}
