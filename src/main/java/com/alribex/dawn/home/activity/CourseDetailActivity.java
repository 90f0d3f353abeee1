/*
 * Shows one course, fetched by the id passed in the launching intent, and handles joining, buying,
 * practising and quitting it. courseSee loads a CourseDetail into mCourseDetail and fills the
 * title, cover, counts, description, status button and chapter list from it. It runs again after a
 * retry from the state layout, an event with code 0, or a successful payment. The status button's
 * label (statusText) and its action (joinAndPractice) branch on the same type, is_join and is_pay
 * fields, and closeCourseRes decides the quit button from them, so all three must change together.
 * Join and quit requests only update is_join locally and refresh the button and the quit icon.
 */
package com.alribex.dawn.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.device.dialog.ShareDialog;
import com.alribex.dawn.home.adapter.CourseDetailAdapter;
import com.alribex.dawn.home.bean.CourseDetail;
import com.alribex.dawn.home.dialog.BuyCourseDialog;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.index.CourseDetailsActivity;
import com.alribex.dawn.utils.DigitalConversion;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its views are assigned by CourseDetailActivity_ViewBinding, which also routes clicks on fl_back
 * and tv_status to onClick.
 */
public class CourseDetailActivity extends BaseActivity {


    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.fl_share)
    FrameLayout fl_share;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_chapter_count)
    TextView tv_chapter_count;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.recycler_category)
    RecyclerView recycler_category;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_quit)
    FrameLayout fl_quit;

    /**
     * Course id read from the intent extra "id", or -1 when the extra is absent; it is the only
     * key sent by the load, join and quit requests.
     */
    private int mId;
    private CourseDetailAdapter mCourseDetailAdapter;
    /**
     * Latest loaded course; it stays null until the first successful load, which is why the share
     * handler, joinAndPractice and the request methods return early on null.
     */
    private CourseDetail mCourseDetail;


    @Override
    protected int contentView() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering lets receiveEvent reload the course when an event with code 0 arrives.
        return true;
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        // Puts the header in its unscrolled state, matching alphaRate 0 in the scroll listener,
        // before any scroll event arrives.
        setDefaultTitleAlpha();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The id must be read before courseSee runs, because courseSee sends it.
        getIntentExtras();
        courseSee();
    }

    @Override
    protected void initListener() {
        fl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to share until the first load succeeds.
                if (mCourseDetail == null) {
                    return;
                }
                // The share image path from the server is appended to a fixed host.
                ShareDialog dialog = new ShareDialog(CourseDetailActivity.this, 2, mCourseDetail.title, "http://images.example/" + mCourseDetail.share_img);
                new XPopup.Builder(CourseDetailActivity.this).asCustom(dialog).show();
            }
        });
        fl_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitCourse();
            }
        });
        // Fade the title bar in and the round button backgrounds out while scrolling past the cover
        nested_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade runs over the cover's height. For example, height 600 and scrollY 150
                // give alphaRate 0.25: bar background alpha 63, button backgrounds 191, title text 0.25.
                int h = iv_cover.getHeight();
                // Past the cover the bar stays fully opaque, so alphaRate never goes above 1 here.
                if (scrollY > h) {
                    ll_title.getBackground().setAlpha(255);
                    fl_back.getBackground().setAlpha(0);
                    fl_share.getBackground().setAlpha(0);
                    fl_quit.getBackground().setAlpha(0);
                    tv_title.setAlpha(1.0f);
                } else {
                    float alphaRate = (float) scrollY / h;
                    int buttonAlpha = (int) ((1 - alphaRate) * 255);
                    ll_title.getBackground().setAlpha((int) (alphaRate * 255));
                    fl_back.getBackground().setAlpha(buttonAlpha);
                    fl_share.getBackground().setAlpha(buttonAlpha);
                    fl_quit.getBackground().setAlpha(buttonAlpha);
                    tv_title.setAlpha(alphaRate);
                }
            }
        });

    }

    @Override
    public void onLoadFail(String msg) {

    }


    @Override
    public void onStateError() {
        // Retrying from the state layout's error or empty view simply repeats the load.
        courseSee();
    }

    @Override
    public void onStateEmpty() {
        courseSee();
    }

    /**
     * Only fl_back and tv_status reach this method; fl_share and fl_quit use the listeners set in
     * initListener.
     */
    @OnClick({R.id.fl_back, R.id.tv_status})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_status:
                joinAndPractice();
                break;
        }
    }

    private void getIntentExtras() {
        mId = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Code 0 reloads the course; other codes get only the base class handling.
        if (event.code == 0) {
            courseSee();
        }
    }


    private void setDefaultTitleAlpha() {
        // Alpha 0 on the bar and 255 on the buttons is what the scroll listener computes for
        // scrollY 0.
        ll_title.getBackground().setAlpha(0);
        fl_back.getBackground().setAlpha(255);
        fl_share.getBackground().setAlpha(255);
        fl_quit.getBackground().setAlpha(255);
        tv_title.setAlpha(0f);
    }

    private void courseSee() {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", mId);
        // The subscription is passed to addDisposable so the base activity can dispose it along
        // with its other requests.
        addDisposable(BaseRetrofit.dawn()
                .courseSee1(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CourseDetail>() {
                    @Override
                    public void onSuccess(CourseDetail data, String msg) {
                        mCourseDetail = data;
                        tv_title.setText(mCourseDetail.title);
                        // closeCourseRes returns a drawable id only when is_join is 1 and type is
                        // 1, 2 or 3, so the quit button is visible only for a joined course.
                        fl_quit.setVisibility(closeCourseRes(mCourseDetail) == 0 ? View.GONE : View.VISIBLE);
                        ImageLoader2.with(CourseDetailActivity.this, mCourseDetail.cover, iv_cover);
                        tv_course_name.setText(mCourseDetail.title);
                        // Example: three chapters holding 2, 4 and 5 sections give the chapter
                        // count converted by numberToChinese, then 章, then 11, then 节.
                        tv_chapter_count.setText(DigitalConversion.numberToChinese(data.list.size()) + "章" + chapterCount(mCourseDetail) + "节");
                        tv_level.setText("难度等级：" + levelText(data) + " | " + data.num + "人练习");
                        tv_desc.setText(data.content);
                        tv_status.setText(statusText(mCourseDetail));
                        setCourseList(mCourseDetail.getMultiItemEntity());
                        // On success the error is null and the loaded data is passed; on failure
                        // the error is passed with whatever detail loaded before, which is null on
                        // the first attempt.
                        mStateLayout.setStateLayout(null, mCourseDetail);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(e, mCourseDetail);
                    }
                }));
    }

    /**
     * Sums section counts over all chapters; for example, chapters with 2 and 3 sections give 5.
     * It expects data.list and each chapter's list to be non-null.
     */
    private int chapterCount(CourseDetail data) {
        if (data == null) {
            return 0;
        }
        int count = 0;
        for (CourseDetail.ListBeanX listBeanX : data.list) {
            count += listBeanX.list.size();
        }
        return count;
    }

    /**
     * Maps difficulty 1, 2 and 3 to three level labels; any other value, or null data, gives an
     * empty label.
     */
    private String levelText(CourseDetail data) {
        if (data == null) {
            return "";
        }
        if (data.difficulty == 1) {
            return "简单";
        }
        if (data.difficulty == 2) {
            return "一般";
        }
        if (data.difficulty == 3) {
            return "困难";
        }
        return "";
    }

    private void setCourseList(List<MultiItemEntity> list) {
        // The adapter is built once with the first CourseDetail; later loads replace its detail and
        // items.
        if (mCourseDetailAdapter == null) {
            // The adapter holds the course itself as well as the items, so the else branch
            // refreshes courseDetail before setNewData.
            mCourseDetailAdapter = new CourseDetailAdapter(mCourseDetail, list);
            recycler_category.setAdapter(mCourseDetailAdapter);
            recycler_category.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mCourseDetailAdapter.courseDetail = mCourseDetail;
            mCourseDetailAdapter.setNewData(list);
        }
        // Expanding after every set keeps all chapters open, including after a reload.
        mCourseDetailAdapter.expandAll();
    }

    /**
     * A joined course of type 1, 2 or 3 shows the practice label. Otherwise type 1 shows join;
     * types 2 and 3 show join when is_pay is 1, else a VIP prompt for type 2 or a price label for
     * type 3 (money 30 gives ¥30 followed by the purchase text). Any other type gives an empty
     * label.
     */
    private String statusText(CourseDetail data) {
        if (data == null) {
            return "";
        }
        if (data.type == 1) {
            return data.is_join == 1 ? "开始练习" : "加入课程";
        } else if (data.type == 2) {
            return data.is_join == 1 ? "开始练习" : (data.is_pay == 1 ? "加入课程" : "成为VIP，解锁课程");
        } else if (data.type == 3) {
            return data.is_join == 1 ? "开始练习" : (data.is_pay == 1 ? "加入课程" : ("¥" + data.money + "购买课程"));
        }
        return "";
    }

    // Returns 0 when the quit button should be hidden
    private int closeCourseRes(CourseDetail data) {
        if (data == null) {
            return 0;
        }
        if (data.type == 1) {
            return data.is_join == 1 ? R.drawable.course_detail_close_course : 0;
        } else if (data.type == 2) {
            return data.is_join == 1 ? R.drawable.course_detail_close_course : (data.is_pay == 1 ? 0 : 0);
        } else if (data.type == 3) {
            return data.is_join == 1 ? R.drawable.course_detail_close_course : 0;
        }
        return 0;
    }

    /**
     * Follows statusText branch for branch so a press does what the label shows. A joined type 2
     * course also checks level: only level 1 starts practice, and any other level opens a dialog
     * whose right button goes to the member center.
     */
    private void joinAndPractice() {
        if (mCourseDetail == null) {
            return;
        }
        if (mCourseDetail.type == 1) {
            if (mCourseDetail.is_join == 1) {
                practiceChapter1();
            } else {
                courseAdd();
            }
        } else if (mCourseDetail.type == 2) {
            if (mCourseDetail.is_join == 1) {
                if (mCourseDetail.level == 1) {
                    practiceChapter1();
                } else {
                    CommonDialog dialog = new CommonDialog(this,
                            "", "VIP权限已过期，请开通会员后观看课程。", "去开通", "知道了");
                    dialog.setOnClickRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.memberCenter(CourseDetailActivity.this);
                        }
                    });
                    new XPopup.Builder(this).asCustom(dialog).show();
                }
            } else {
                if (mCourseDetail.is_pay == 1) {
                    courseAdd();
                } else {
                    NavigationUtils.memberCenter(this);
                }
            }
        } else if (mCourseDetail.type == 3) {
            if (mCourseDetail.is_join == 1) {
                practiceChapter1();
            } else {
                if (mCourseDetail.is_pay == 1) {
                    courseAdd();
                } else {
                    courseBuy();
                }
            }
        }
    }

    /**
     * Either payment success reloads the course, so is_pay and is_join come back from the server
     * instead of being set locally.
     */
    private void courseBuy(){
        BuyCourseDialog dialog = new BuyCourseDialog(this, mCourseDetail);
        dialog.setOnWechatPayListener(new BuyCourseDialog.OnWechatPayListener() {
            @Override
            public void onSuceess() {
                courseSee();
            }
        });
        dialog.setOnAlipayPayListener(new BuyCourseDialog.OnAlipayPayListener() {
            @Override
            public void onSuceess() {
                courseSee();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Opens the first section of the first chapter, passing the section id as a string with the
     * course id, chapter and section; it does nothing when there are no chapters or the first
     * chapter has no sections.
     */
    private void practiceChapter1() {
        if (mCourseDetail == null) {
            return;
        }
        List<CourseDetail.ListBeanX> list = mCourseDetail.list;
        if (list == null || list.size() == 0) {
            return;
        }
        CourseDetail.ListBeanX listBeanX = list.get(0);
        if (listBeanX.list == null || listBeanX.list.size() == 0) {
            return;
        }
        CourseDetail.ListBeanX.ListBean listBean = listBeanX.list.get(0);
        CourseDetailsActivity.start(this, String.valueOf(listBean.id), mCourseDetail.id, listBean.chapter, listBean.section);
    }

    private void courseAdd() {
        if (mCourseDetail == null) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        // Sends mId, the same id the detail was loaded with.
        map.put("id", mId);
        addDisposable(BaseRetrofit.dawn()
                .courseAdd1(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        // Success only sets is_join locally and refreshes the status label and
                        // quit button, leaving the chapter list as loaded; a failure changes
                        // nothing on screen.
                        mCourseDetail.is_join = 1;
                        tv_status.setText(statusText(mCourseDetail));
                        fl_quit.setVisibility(closeCourseRes(mCourseDetail) == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void exitCourse() {
        // Only the dialog's right button sends the quit request; closing the dialog any other way
        // leaves the course joined.
        CommonDialog dialog = new CommonDialog(this, "", "坚持练习才能给您带来改变确认退出课程吗");
        dialog.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitCourse();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void quitCourse() {
        if (mCourseDetail == null) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("id", mId);
        addDisposable(BaseRetrofit.dawn()
                .quitCourse(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        // Setting is_join back to 0 hides the quit button and restores the join,
                        // VIP or purchase label for the course type.
                        mCourseDetail.is_join = 0;
                        tv_status.setText(statusText(mCourseDetail));
                        fl_quit.setVisibility(closeCourseRes(mCourseDetail) == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }


}
