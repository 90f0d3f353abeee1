package com.alribex.dawn.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.CourseDetail;
import com.alribex.dawn.ui.index.CourseDetailsActivity;
import com.alribex.dawn.utils.DigitalConversion;

import java.util.List;

/**
 * 课程目录: chapter rows (type 0) each followed by its sections (type 1); a section opens its video once the
 * course is joined. courseDetail is the detail as last loaded.
 */
public class CourseDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public CourseDetail courseDetail;

    public CourseDetailAdapter(CourseDetail courseDetail, List<MultiItemEntity> data) {
        super(data);
        this.courseDetail = courseDetail;
        addItemType(0, R.layout.item_course_detail_chapter);
        addItemType(1, R.layout.item_course_detail_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            CourseDetail.ListBeanX chapter = (CourseDetail.ListBeanX) item;
            helper.setText(R.id.tv_title, "第" + DigitalConversion.numberToChinese(chapter.chapter) + "章 " + chapter.title);
        } else {
            CourseDetail.ListBeanX.ListBean section = (CourseDetail.ListBeanX.ListBean) item;
            helper.setText(R.id.tv_title, section.section + ". " + section.title);
            // A section plays as 开始练习 does: in a joined course, a members' one while the membership lasts; else the
            // tap does what the status button offers (join, buy, become a member).
            helper.itemView.setOnClickListener(v -> {
                if (courseDetail.is_join == 1 && (courseDetail.type != 2 || courseDetail.level == 1)) {
                    CourseDetailsActivity.start(mContext, String.valueOf(section.id), courseDetail.id, section.chapter, section.section);
                } else {
                    ((Activity) mContext).findViewById(R.id.tv_status).performClick();
                }
            });
        }
    }

}
