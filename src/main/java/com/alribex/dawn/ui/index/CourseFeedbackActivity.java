/*
 * A feedback form for one course video. loadData fills a four-column grid of labels from
 * SystemLablePresenter. Tapping a label marks it and keeps its title. The title bar's right button
 * sends the course id, video id, label and typed text through CourseFeedbackPresenter. succeed
 * shows a toast and closes the screen; onLoadFail only shows the error, so the user can try again.
 */
package com.alribex.dawn.ui.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.course.CourseFeedbackPresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.CourseFeedbackAdapter;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.view.TitleBarView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * @tips 课程反馈
 */
public class CourseFeedbackActivity extends BaseMvpActivity implements SystemLableHandle, SucceedHandle {

    private Context context = this;
    @BindView(R.id.title_tb)
    TitleBarView mTitleBarView;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @InjectPresenter
    SystemLablePresenter mSystemLablePresenter;
    private String courseId;
    private String chapterListId;
    @InjectPresenter
    CourseFeedbackPresenter mCourseFeedbackPresenter;
    
    private CourseFeedbackAdapter mCourseFeedbackAdapter;
    /**
     * Starts empty, so feedback can be sent without choosing a label.
     */
    private String label = "";
    private String feedbackContent;


    /**
     * chapterListId may be null when the caller has not set a video yet.
     */
    public static void start(Context from, String courseId, String chapterListId) {
        from.startActivity(new Intent(from, CourseFeedbackActivity.class)
                .putExtra("course_id", courseId)
                .putExtra("chapter_list_id", chapterListId));
    }

    @Override
    protected void createView() {
        courseId = getIntent().getStringExtra("course_id");
        chapterListId = getIntent().getStringExtra("chapter_list_id");
        
        mTitleBarView.setRightText2(getString(R.string.commit));
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt24));
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes ahead only when ButtonUtils.isFastDoubleClick returns false for
                // this button's id with 2500.
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    feedbackContent = editFeedback.getText().toString();
                    // Empty text shows a toast and sends nothing. Text made only of spaces is not
                    // empty here, so it is sent.
                    if(TextUtils.isEmpty(feedbackContent)){
                        HToastUtil.showShort(getString(R.string.course_feedback_not_null));
                        return;
                    }
                    mCourseFeedbackPresenter.courseFeedback(courseId, chapterListId, label, feedbackContent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        initRv();
        // Loads the label set identified by "1", the same value the adapter was built with.
        mSystemLablePresenter.systemLable("1");
    }
    private void initRv() {
        rvLabel.setLayoutManager(new GridLayoutManager(context, 4));
        mCourseFeedbackAdapter = new CourseFeedbackAdapter("1");
        rvLabel.setAdapter(mCourseFeedbackAdapter);
        mCourseFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one label is kept; tapping another overwrites both the mark and the stored
                // title.
                mCourseFeedbackAdapter.setContent(mCourseFeedbackAdapter.getData().get(position).getTitle());
                label = mCourseFeedbackAdapter.getData().get(position).getTitle();
            }
        });
    }

    @Override
    public void systemLable(List<SystemLabel> SystemLabels) {
        mCourseFeedbackAdapter.setNewData(SystemLabels);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_feedback;
    }
    
    @Override
    public void succeed() {
        HToastUtil.showShort("反馈成功");
        finish();
    }
    
    @Override
    public void onLoadFail(String errorMsg) {
        HToastUtil.showShort(errorMsg);
    }
}
