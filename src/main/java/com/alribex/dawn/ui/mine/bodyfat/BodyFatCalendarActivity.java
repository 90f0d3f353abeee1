/*
 * Lets the user choose a date range on a vertical calendar, then asks the contrast presenter to
 * compare one member's data across that range. The range listener stores the chosen bounds as
 * millisecond strings. Confirm checks both, formats them as yyyy-MM-dd and calls the presenter
 * with the id from the "id" extra. The presenter answers through the BodyFatUserContrastHandle
 * callbacks. contrast opens BodyFatWeightStatisticalActivity with the raw millisecond bounds, the
 * id and the returned bean; onLoadFail shows the message as a toast.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.BodyFatUserContrastHandle;
import com.alribex.dawn.mvp.body_fat.BodyFatUserContrastPresenter;
import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.alribex.dawn.utils.DateUtils;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择需要对比的日期
 **/
public class BodyFatCalendarActivity extends BaseMvpActivity implements BodyFatUserContrastHandle {

    @BindView(R.id.mnCalendarVertical)
    MNCalendarVertical mnCalendarVertical;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    /**
     * Epoch milliseconds as decimal strings. They are null before any choice and empty while a
     * bound is unset; TextUtils.isEmpty treats both the same.
     */
    private String startTime;
    private String endTime;
    /**
     * The member id, sent both to the presenter and to the statistics screen.
     */
    private String id;
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

    /**
     * Stores the item id under the "id" key that createView reads.
     */
    public static void start(Context context, String itemId) {
        Intent intent = new Intent(context, BodyFatCalendarActivity.class).putExtra("id", itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_calendar;
    }


    @Override
    protected void createView() {
        id = getIntent().getStringExtra("id");
        // The calendar built next shows Calendar.MONTH plus one months. Because MONTH starts at
        // zero, January gives 1 and December gives 12.
        titlebarTitle.setText("选择需要对比的日期");
        //最多显示12个月
        int monthOfYear = Calendar.getInstance().get(Calendar.MONTH) + 1;
        //先构建自定义配置,并进行一些相关设置
        MNCalendarVerticalConfig mnCalendarVerticalConfig = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showLunar(false)
                .setMnCalendar_titleFormat("yyyy年MM月")
                .setMnCalendar_colorWeek("#999999")
                .setMnCalendar_colorTitle("#999999")
                .setMnCalendar_countMonth(monthOfYear)
                .build();
        //然后使用配置进行初始化
        mnCalendarVertical.setConfig(mnCalendarVerticalConfig, "1");
        // Either date can be null while a range is only half chosen. Concatenating onto "" turns
        // each getTime value into a digit string; a missing bound stays "".
        mnCalendarVertical.setOnCalendarRangeChooseListener(new OnCalendarRangeChooseListener() {
            @Override
            public void onRangeDate(Date startDate, Date endDate) {
                String startTime = "";
                String endTime = "";
                if (startDate == null) {
                    startTime = "";
                } else {
                    startTime += startDate.getTime();
                }
                if (endDate != null) {
                    endTime += endDate.getTime();
                }
                KLog.d("startDate " + startTime + " endDate = " + endTime);
                // Qualified with the class name because the locals above share the fields' names.
                BodyFatCalendarActivity.this.startTime = startTime;
                BodyFatCalendarActivity.this.endTime = endTime;
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @InjectPresenter
    BodyFatUserContrastPresenter mBodyFatUserContrastPresenter;

    /**
     * Success callback from the presenter. It forwards the unformatted millisecond strings, not
     * the yyyy-MM-dd values the presenter received, then closes the calendar.
     */
    @Override
    public void contrast(StatisticalBean bean) {
        startActivity(new Intent(BodyFatCalendarActivity.this, BodyFatWeightStatisticalActivity.class)
                .putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("id", id)
                .putExtra("bean", bean));
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    /**
     * Back and cancel both just close the screen; only confirm talks to the presenter.
     */
    @OnClick({R.id.left_layout, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // The start date is checked first; each missing bound shows its own toast and
                // stops here.
                if (TextUtils.isEmpty(startTime)) {
                    HToastUtil.showShort("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    HToastUtil.showShort("请选择结束日期");
                    return;
                }
                // Long.valueOf parses the stored millisecond strings, which the range listener
                // wrote as digits.
                String sTime = DateUtils.getDateToString(Long.valueOf(startTime), "yyyy-MM-dd");
                String eTime = DateUtils.getDateToString(Long.valueOf(endTime), "yyyy-MM-dd");

                // The result comes back through contrast on success or onLoadFail on failure.
                mBodyFatUserContrastPresenter.contrast(id, sTime, eTime);
                break;
        }
    }
}
