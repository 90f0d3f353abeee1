/*
 * Binds the views of WatchPageActivity's layout to the activity's fields and sends taps on eight
 * views to the activity's onClick, then undoes both in unbind. The constructor looks up each id
 * under the source view through ButterKnife's Utils, which throws when a required view is absent
 * or of another class, so the layout must contain every id used here. The tap views are also kept
 * in this object's own fields, because unbind needs them to remove the listeners. Build this
 * first, then call unbind at most once; a second call throws.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchPageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private WatchPageActivity target;

    /**
     * The eight fields below hold the tapped views only so that unbind can remove their listeners;
     * each is non-null from the end of the constructor until unbind.
     */
    private View view7f0a034c;
    private View view7f0a012e;
    private View view7f0a00d7;
    private View view7f0a00d5;
    private View view7f0a00d4;
    private View view7f0a00d6;
    private View view7f0a00cc;
    private View view7f0a00cb;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public WatchPageActivity_ViewBinding(WatchPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WatchPageActivity_ViewBinding(final WatchPageActivity target, View source) {
        this.target = target;

        // The quoted text only labels the exception, naming the field whose view could not be
        // found or cast.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);

        target.tv_day_step = Utils.findRequiredViewAsType(source, R.id.tv_day_step, "field 'tv_day_step'", TextView.class);//当天运动步数
        target.tv_day_kilometer = Utils.findRequiredViewAsType(source, R.id.tv_day_kilometer, "field 'tv_day_kilometer'", TextView.class);//当天里程数
        target.tv_day_calorie = Utils.findRequiredViewAsType(source, R.id.tv_day_calorie, "field 'tv_day_calorie'", TextView.class);//当天卡路里
        target.tv_day_rate = Utils.findRequiredViewAsType(source, R.id.tv_day_rate, "field 'tv_day_rate'", TextView.class);
        target.tv_step_target = Utils.findRequiredViewAsType(source, R.id.tv_step_target, "field 'tv_step_target'", TextView.class);//步数目标
        target.tv_calorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tv_calorie'", TextView.class);//卡路里

        target.tv_sleep_period = Utils.findRequiredViewAsType(source, R.id.tv_sleep_period, "field 'tv_sleep_period'", TextView.class);//休眠时间
        target.tv_target_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_target_sleep_time, "field 'tv_target_sleep_time'", TextView.class);//目标休眠时间
        target.tv_wake_up_time = Utils.findRequiredViewAsType(source, R.id.tv_wake_up_time, "field 'tv_wake_up_time'", TextView.class);//清醒时间

        target.tv_chat_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_title_1, "field 'tv_chat_title_1'", TextView.class);
        target.tv_chat_date_1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_date_1, "field 'tv_chat_date_1'", TextView.class);
        target.tv_chat_average_1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_average_1, "field 'tv_chat_average_1'", TextView.class);
        target.line_chat_1 = Utils.findRequiredViewAsType(source, R.id.line_chat_1, "field 'line_chat_1'", LineChart.class);

        target.bubble_chat_2 = Utils.findRequiredViewAsType(source, R.id.bubble_chat_2, "field 'bubble_chat_2'", BubbleChart.class);
        target.tv_chat_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_title_2, "field 'tv_chat_title_2'", TextView.class);
        target.tv_chat_date_2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_date_2, "field 'tv_chat_date_2'", TextView.class);
        target.tv_chat_average_2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_average_2, "field 'tv_chat_average_2'", TextView.class);

        target.tv_chat_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_chat_title_3, "field 'tv_chat_title_3'", TextView.class);
        target.tv_chat_date_3 = Utils.findRequiredViewAsType(source, R.id.tv_chat_date_3, "field 'tv_chat_date_3'", TextView.class);
        target.tv_chat_average_3 = Utils.findRequiredViewAsType(source, R.id.tv_chat_average_3, "field 'tv_chat_average_3'", TextView.class);
        target.bar_chat_3 = Utils.findRequiredViewAsType(source, R.id.bar_chat_3, "field 'bar_chat_3'", HorizontalBarChart.class);

        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);//体重
        target.tv_blood_sugar = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tv_blood_sugar'", TextView.class);//血糖

        target.tv_chat_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_chat_title_4, "field 'tv_chat_title_4'", TextView.class);
        target.tv_chat_date_4 = Utils.findRequiredViewAsType(source, R.id.tv_chat_date_4, "field 'tv_chat_date_4'", TextView.class);
        target.tv_chat_average_4 = Utils.findRequiredViewAsType(source, R.id.tv_chat_average_4, "field 'tv_chat_average_4'", TextView.class);
        target.bar_chart_4 = Utils.findRequiredViewAsType(source, R.id.bar_chart_4, "field 'bar_chart_4'", BarChart.class);

        // Looked up as a plain View because only setOnClickListener is needed; the quoted text
        // names the onClick binding in the error if the id is missing.
        view7f0a034c = Utils.findRequiredView(source, R.id.iv_watch, "method 'onClick'");//手表图标
        // DebouncingOnClickListener screens out rapid repeat taps before it calls doClick.
        view7f0a034c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of the eight listeners calls this same method, so the activity has to
                // tell the views apart by the tapped view's id.
                target.onClick(p0);
            }
        });
        view7f0a012e = Utils.findRequiredView(source, R.id.cv_hr, "method 'onClick'");//心率卡布局
        view7f0a012e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00d7 = Utils.findRequiredView(source, R.id.card_temp, "method 'onClick'");//温度卡布局
        view7f0a00d7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00d5 = Utils.findRequiredView(source, R.id.card_step, "method 'onClick'");//运动卡布局
        view7f0a00d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00d4 = Utils.findRequiredView(source, R.id.card_sleep, "method 'onClick'");//休眠卡布局
        view7f0a00d4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00d6 = Utils.findRequiredView(source, R.id.card_target, "method 'onClick'");
        view7f0a00d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00cc = Utils.findRequiredView(source, R.id.card_data, "method 'onClick'");
        view7f0a00cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a00cb = Utils.findRequiredView(source, R.id.card_bp, "method 'onClick'");//血压卡布局
        view7f0a00cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields below can still be cleared after this.target is set to
        // null.
        WatchPageActivity target = this.target;
        // A second unbind, or one after the bindings were cleared, fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that touches these fields sees null, so it
        // must not run after unbind.
        target.smart_refresh = null;

        target.tv_day_step = null;
        target.tv_day_kilometer = null;
        target.tv_day_calorie = null;
        target.tv_day_rate = null;
        target.tv_step_target = null;
        target.tv_calorie = null;

        target.tv_sleep_period = null;
        target.tv_target_sleep_time = null;
        target.tv_wake_up_time = null;

        target.tv_chat_title_1 = null;
        target.tv_chat_date_1 = null;
        target.tv_chat_average_1 = null;
        target.line_chat_1 = null;

        target.bubble_chat_2 = null;
        target.tv_chat_title_2 = null;
        target.tv_chat_date_2 = null;
        target.tv_chat_average_2 = null;

        target.tv_chat_title_3 = null;
        target.tv_chat_date_3 = null;
        target.tv_chat_average_3 = null;
        target.bar_chat_3 = null;

        target.tv_weight = null;
        target.tv_blood_sugar = null;

        target.tv_chat_title_4 = null;
        target.tv_chat_date_4 = null;
        target.tv_chat_average_4 = null;
        target.bar_chart_4 = null;

        // Each anonymous listener holds the final target parameter, so removing the listeners also
        // drops the views' references to the activity.
        view7f0a034c.setOnClickListener(null);
        view7f0a034c = null;
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
        view7f0a00d7.setOnClickListener(null);
        view7f0a00d7 = null;
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a00d6.setOnClickListener(null);
        view7f0a00d6 = null;
        view7f0a00cc.setOnClickListener(null);
        view7f0a00cc = null;
        view7f0a00cb.setOnClickListener(null);
        view7f0a00cb = null;
    }
}
