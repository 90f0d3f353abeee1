/*
 * Connects SleepActivity to its layout. The constructor looks up seventeen required views (a tab
 * indicator, three charts and thirteen text views) and stores each in the matching activity field.
 * It then gives eight more views debounced click listeners that all forward to the activity's
 * single onClick with the tapped view. The binding keeps its own reference to each of those eight
 * views, because only two of them are looked up by id and none is stored in an activity field.
 * unbind clears the fields and detaches every listener, and it can succeed only once.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SleepActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled in unbind. A null value means bindings are already
     * cleared, and a further unbind throws.
     */
    private SleepActivity target;
    /**
     * These eight fields are the only references to the click-only views. unbind reads them to
     * remove each listener, so they must stay non-null until it runs.
     */
    private View view7f0a0323;
    private View view7f0a0864;
    private View view7f0a0550;
    private View view7f0a056d;
    private View view7f0a05c5;
    private View view7f0a05c6;
    private View view7f0a05a6;
    private View view7f0a0532;

    public SleepActivity_ViewBinding(SleepActivity sleepActivity) {
        // Uses the window's decor view as the lookup root, so this form works only after the
        // activity has set its content view.
        this(sleepActivity, sleepActivity.getWindow().getDecorView());
    }

    /**
     * Fields are bound before any listener is attached. So if a later required lookup throws, no
     * click can reach the activity.
     */
    public SleepActivity_ViewBinding(final SleepActivity sleepActivity, View view) {
        this.target = sleepActivity;
        sleepActivity.indicator_tabs = Utils.findRequiredViewAsType(view, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
        // Despite the field name, the view is required to be a HorizontalBarChart. A layout that
        // puts a different chart type under this id makes the lookup throw IllegalStateException.
        sleepActivity.line_chart = Utils.findRequiredViewAsType(view, R.id.line_chart, "field 'line_chart'", HorizontalBarChart.class);
        sleepActivity.bar_chart = Utils.findRequiredViewAsType(view, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
        sleepActivity.tv_date_period = Utils.findRequiredViewAsType(view, R.id.tv_date_period, "field 'tv_date_period'", TextView.class);
        sleepActivity.tv_total_time = Utils.findRequiredViewAsType(view, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        sleepActivity.tv_light_sleep_time = Utils.findRequiredViewAsType(view, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
        sleepActivity.tv_deep_sleep_time = Utils.findRequiredViewAsType(view, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
        sleepActivity.tv_wake_up_sleep_time = Utils.findRequiredViewAsType(view, R.id.tv_wake_up_sleep_time, "field 'tv_wake_up_sleep_time'", TextView.class);
        sleepActivity.tv_deep_sleep_rate = Utils.findRequiredViewAsType(view, R.id.tv_deep_sleep_rate, "field 'tv_deep_sleep_rate'", TextView.class);
        sleepActivity.tv_light_sleep_rate = Utils.findRequiredViewAsType(view, R.id.tv_light_sleep_rate, "field 'tv_light_sleep_rate'", TextView.class);
        sleepActivity.tv_wake_up_rate = Utils.findRequiredViewAsType(view, R.id.tv_wake_up_rate, "field 'tv_wake_up_rate'", TextView.class);
        sleepActivity.tv_wake_up_time_count = Utils.findRequiredViewAsType(view, R.id.tv_wake_up_time_count, "field 'tv_wake_up_time_count'", TextView.class);
        sleepActivity.tv_deep_state = Utils.findRequiredViewAsType(view, R.id.tv_deep_state, "field 'tv_deep_state'", TextView.class);
        sleepActivity.tv_light_state = Utils.findRequiredViewAsType(view, R.id.tv_light_state, "field 'tv_light_state'", TextView.class);
        sleepActivity.tv_wake_up_state = Utils.findRequiredViewAsType(view, R.id.tv_wake_up_state, "field 'tv_wake_up_state'", TextView.class);
        sleepActivity.tv_wake_up_count_state = Utils.findRequiredViewAsType(view, R.id.tv_wake_up_count_state, "field 'tv_wake_up_count_state'", TextView.class);
        sleepActivity.pie_chart = Utils.findRequiredViewAsType(view, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
        // iv_previous and tv_next are bound only for clicks and never assigned to activity fields.
        // From here on, each required view is saved in a binding field before its listener is set.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_previous, "method 'onClick'");
        this.view7f0a0323 = findRequiredView;
        // All eight listeners are debounced: a tap that arrives before the previous click has been
        // dispatched is ignored. This matters most for paging controls like this one, where a
        // double tap could otherwise move twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The tapped view is passed through unchanged, so the one onClick handler receives
                // the view that was pressed and can tell all eight sources apart by it.
                sleepActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_next, "method 'onClick'");
        this.view7f0a0864 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        // The four rl_ rows below follow the same pattern as the paging controls: a required
        // lookup, a stored reference, and a debounced listener forwarding to onClick. A missing id
        // throws here with "method 'onClick'" in the message.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_deep, "method 'onClick'");
        this.view7f0a0550 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_light, "method 'onClick'");
        this.view7f0a056d = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.4
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_wake_up, "method 'onClick'");
        this.view7f0a05c5 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.5
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.rl_wake_up_count, "method 'onClick'");
        this.view7f0a05c6 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.6
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        // rl_sleep_rate and rl_asleep_rate are separate ids with separate listeners, although both
        // forward to the same onClick.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.rl_sleep_rate, "method 'onClick'");
        this.view7f0a05a6 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.7
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.rl_asleep_rate, "method 'onClick'");
        this.view7f0a0532 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.SleepActivity_ViewBinding.8
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                sleepActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SleepActivity sleepActivity = this.target;
        // The null check makes unbind single-use: the first call clears target, and any later call
        // throws IllegalStateException rather than touching views it no longer owns.
        if (sleepActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, then the seventeen activity fields. Only after that are the
        // listeners detached, which relies on the binding's own view references rather than the
        // just-cleared fields.
        this.target = null;
        sleepActivity.indicator_tabs = null;
        sleepActivity.line_chart = null;
        sleepActivity.bar_chart = null;
        sleepActivity.tv_date_period = null;
        sleepActivity.tv_total_time = null;
        sleepActivity.tv_light_sleep_time = null;
        sleepActivity.tv_deep_sleep_time = null;
        sleepActivity.tv_wake_up_sleep_time = null;
        sleepActivity.tv_deep_sleep_rate = null;
        sleepActivity.tv_light_sleep_rate = null;
        sleepActivity.tv_wake_up_rate = null;
        sleepActivity.tv_wake_up_time_count = null;
        sleepActivity.tv_deep_state = null;
        sleepActivity.tv_light_state = null;
        sleepActivity.tv_wake_up_state = null;
        sleepActivity.tv_wake_up_count_state = null;
        sleepActivity.pie_chart = null;
        // Each listener is an anonymous class holding the activity. Setting it to null removes
        // that reference from the view, and the binding's view reference is then dropped as well.
        this.view7f0a0323.setOnClickListener(null);
        this.view7f0a0323 = null;
        this.view7f0a0864.setOnClickListener(null);
        this.view7f0a0864 = null;
        this.view7f0a0550.setOnClickListener(null);
        this.view7f0a0550 = null;
        this.view7f0a056d.setOnClickListener(null);
        this.view7f0a056d = null;
        this.view7f0a05c5.setOnClickListener(null);
        this.view7f0a05c5 = null;
        this.view7f0a05c6.setOnClickListener(null);
        this.view7f0a05c6 = null;
        this.view7f0a05a6.setOnClickListener(null);
        this.view7f0a05a6 = null;
        // This is the last of the eight click views. When this pair runs, every view that got a
        // listener in the constructor has had it removed.
        this.view7f0a0532.setOnClickListener(null);
        this.view7f0a0532 = null;
    }
}
