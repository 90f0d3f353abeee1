/*
 * A drop-down popup, shaded below its anchor, that lists filter options in a vertical
 * RecyclerView. The constructor stores the currently selected filter and the option titles, and
 * onCreate hands both to CourseListFiltrateAdapter. A tap on a row forwards adapter, view and
 * position to the listener set through setOnFiltrateClickListener and then closes the popup. The
 * caller works out the chosen option from that position.
 */
package com.alribex.dawn.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alribex.dawn.R;
import com.alribex.dawn.home.adapter.CourseListFiltrateAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class FiltrateDialog extends PartShadowPopupView {
    private RecyclerView recycler_filtrate;
    /**
     * Optional; when it is null, a tap on a row only closes the popup.
     */
    private OnItemClickListener onFiltrateClickListener;

    private String filtrate;
    private List<String> titles;

    public void setOnFiltrateClickListener(OnItemClickListener onFiltrateClickListener) {
        this.onFiltrateClickListener = onFiltrateClickListener;
    }

    public FiltrateDialog(Context context, String filtrate, List<String> titles) {
        super(context);
        this.filtrate = filtrate;
        this.titles = titles;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_course_list_filtrate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recycler_filtrate = findViewById(R.id.recycler_filtrate);

        // filtrate and titles are read once here, when the popup is first created, so values for
        // them have to be given in the constructor.
        CourseListFiltrateAdapter courseListFiltrateAdapter = new CourseListFiltrateAdapter(filtrate, titles);
        recycler_filtrate.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_filtrate.setAdapter(courseListFiltrateAdapter);
        courseListFiltrateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onFiltrateClickListener != null) {
                    onFiltrateClickListener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
    }
}
