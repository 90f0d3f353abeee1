/*
 * Lists the videos of one course chapter, labelling each row with its chapter and position and
 * showing the video title. selectIco flags the row whose video matches. The next bind draws that
 * row with the highlight background and resets its flag to "0", so later binds draw the plain one.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.CourseOneSeeEntity;

public class PopularLiveAdapter extends BaseQuickAdapter<CourseOneSeeEntity.ViderListBean, BaseViewHolder> {
    /**
     * Chapter number set at construction and used as the label prefix for every row.
     */
    private int chapter;

    public PopularLiveAdapter(int position ) {
        super(R.layout.item_popular_live1);
        this.chapter = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOneSeeEntity.ViderListBean item) {
        // The label is the chapter plus the 1-based row position: chapter 2, third row gives
        // "2-3".
        helper.setText(R.id.tv_title, chapter + "-" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setBackgroundRes(R.id.fl_container, item.getSelectImg().equals("1")
                ? R.drawable.shape_corners_12pt_stroke_3pt_32a57c : R.drawable.shape_corners_12pt_stroke_3pt_dfdfdfc
        );
        // The highlight is shown once, then the selection is cleared
        if (item.getSelectImg().equals("1")) {
            item.setSelectImg("0");
        }
    }

    public void selectIco(String videos, String selectImg) {
        for (int i = 0; i < getData().size(); i++) {
            // Matching is by substring, so videos may hold several video strings. Only the first
            // matching row is flagged, then the whole list is refreshed and the loop stops.
            if (videos.contains(getData().get(i).getVideo())) {
                getData().get(i).setSelectImg(selectImg);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
