/*
 * Binds CourseTypeSeeEntity.ListBean rows into item_action_list cards showing cover, title,
 * repetition count and rest time, plus two per-row states stored on the beans themselves.
 * selectIco and updateIco find a bean by its video, change its selectImg or imgState, and ask the
 * list to redraw. On the next bind, convert reads those fields to pick the title colour and the
 * download icon. The state therefore lives in the data list shared with the caller, not in the
 * adapter.
 */
package com.alribex.dawn.ui.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class ActionListAdapter extends BaseQuickAdapter<CourseTypeSeeEntity.ListBean, BaseViewHolder> {

    /**
     * Context from the caller, used for image loading and colour lookups in convert.
     */
    private Context mContext;

    public ActionListAdapter(Context context, @Nullable List<CourseTypeSeeEntity.ListBean> data) {
        super(R.layout.item_action_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeSeeEntity.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_cover);
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(), imageView);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_count, "每个动作" + item.getNum() + "次");
        helper.setText(R.id.txt_rest_time, "每组动作休息·" + item.getStop() + "秒");
        // Taps on the download icon go to the adapter's child-click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.img_down);
        TextView textView = helper.getView(R.id.txt_title);
        // A selected bean (selectImg "1") gets the colorTxt9293 title, and its flag is reset to
        // "0" at once. The highlight is therefore drawn for this bind only, and a later rebind
        // shows the normal colour unless selectIco sets it again.
        if (item.getSelectImg().equals("1")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
            item.setSelectImg("0");
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTxt24));
        }

        ImageView imageView1 = helper.getView(R.id.img_down);
        // imgState "0" shows the download icon, a value ending in "1" shows the in-progress icon,
        // and anything else shows the done icon.
        if (item.getImgState().equals("0")) {
            imageView1.setImageResource(R.drawable.download_icon);
        } else if (item.getImgState().endsWith("1")) {//下载中
            imageView1.setImageResource(R.drawable.download);
        } else {
            imageView1.setImageResource(R.drawable.download_done);

        }

    }

    /**
     * Stores the state on the first bean whose video equals the given one and redraws only that
     * row; if nothing matches, nothing changes.
     */
    public void updateIco(String video, String state) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getVideo().equals(video)) {
                getData().get(i).setImgState(state);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Matches the first bean whose video is contained in the given string, sets its flag and
     * redraws the whole list. An empty video or null data returns without changes.
     */
    public void selectIco(String video, String selectImg) {
        if (TextUtils.isEmpty(video) || getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (video.contains(getData().get(i).getVideo())) {
                getData().get(i).setSelectImg(selectImg);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
