/*
 * Binds the views of PhysicalOutdoorMapActivity from a root view into that activity's fields. Each
 * lookup checks that the id exists and that the view has the expected type. Six clickable views
 * are wired, through debounced listeners, to the activity's one onViewClicked(View) handler.
 * unbind() reverses the binding: it clears the activity's fields and detaches the listeners, and
 * it can run only once.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alribex.dawn.R;
import com.alribex.dawn.view.CircleProgress;
import com.alribex.dawn.view.SlideLockView;

public class PhysicalOutdoorMapActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private PhysicalOutdoorMapActivity target;

    /**
     * These six views are held here only so that unbind can remove their click listeners; only
     * ivDitu and ivOver also have a field on the activity.
     */
    private View ivDituView;
    private View ivOverView;
    private View ivStartView;
    private View ivLockView;
    private View ivContinueView;
    private View llBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set or every required lookup fails.
     */
    public PhysicalOutdoorMapActivity_ViewBinding(PhysicalOutdoorMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when the id is missing or the type
     * does not match. The description string names the field or method in that error, so a layout
     * mismatch fails here rather than later.
     */
    public PhysicalOutdoorMapActivity_ViewBinding(final PhysicalOutdoorMapActivity target, View source) {
        this.target = target;

        View view;
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.rlOutdoor = Utils.findRequiredViewAsType(source, R.id.rl_outdoor, "field 'rlOutdoor'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
        // For a view that both fills a field and takes a click, it is looked up once, cast into
        // the field, kept for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_ditu, "field 'ivDitu' and method 'onViewClicked'");
        target.ivDitu = Utils.castView(view, R.id.iv_ditu, "field 'ivDitu'", ImageView.class);
        ivDituView = view;
        // Every clickable view passes itself to the same onViewClicked, so the activity must tell
        // them apart by the view's id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.ivBofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
        target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSudu = Utils.findRequiredViewAsType(source, R.id.tv_sudu, "field 'tvSudu'", TextView.class);
        target.tvKaluli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tvKaluli'", TextView.class);
        target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
        target.llPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
        target.slideLockView = Utils.findRequiredViewAsType(source, R.id.slideLockView, "field 'slideLockView'", SlideLockView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
        view = Utils.findRequiredView(source, R.id.iv_over, "field 'ivOver' and method 'onViewClicked'");
        target.ivOver = Utils.castView(view, R.id.iv_over, "field 'ivOver'", ImageView.class);
        ivOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // The three GPS views are bound as plain View with no type check, since no subclass is
        // needed.
        target.vGps1 = Utils.findRequiredView(source, R.id.v_gps1, "field 'vGps1'");
        target.vGps2 = Utils.findRequiredView(source, R.id.v_gps2, "field 'vGps2'");
        target.vGps3 = Utils.findRequiredView(source, R.id.v_gps3, "field 'vGps3'");
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
        target.txtCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'txtCalories'", TextView.class);
        // iv_start, iv_lock, iv_continue and ll_back have no field on the activity; only their
        // listener is set, and the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
        ivStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClicked'");
        ivLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_continue, "method 'onViewClicked'");
        ivContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and then cleared before any other work, so a repeated
        // unbind throws instead of clearing twice.
        PhysicalOutdoorMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; any code that reads
        // these fields after unbind gets null.
        target.rlMap = null;
        target.rlOutdoor = null;
        target.mToolbar = null;
        target.titlebarTitle = null;
        target.ivDitu = null;
        target.tvDistance = null;
        target.ivBofang = null;
        target.tvProgressTime = null;
        target.seekBar = null;
        target.tvTotalTime = null;
        target.tvTime = null;
        target.tvSudu = null;
        target.tvKaluli = null;
        target.rlStart = null;
        target.llPause = null;
        target.slideLockView = null;
        target.llContent = null;
        target.circleProgress = null;
        target.ivOver = null;
        target.ivNum = null;
        target.tvNum = null;
        target.sportContent = null;
        target.mapView = null;
        target.vGps1 = null;
        target.vGps2 = null;
        target.vGps3 = null;
        target.txtTime = null;
        target.txtSpeed = null;
        target.txtCalories = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity.
        ivDituView.setOnClickListener(null);
        ivDituView = null;
        ivOverView.setOnClickListener(null);
        ivOverView = null;
        ivStartView.setOnClickListener(null);
        ivStartView = null;
        ivLockView.setOnClickListener(null);
        ivLockView = null;
        ivContinueView.setOnClickListener(null);
        ivContinueView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
