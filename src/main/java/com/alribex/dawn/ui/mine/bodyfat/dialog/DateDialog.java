/*
 * Shows a bottom sheet of three wheels for picking a day, hour and minute, and reports them as one
 * "day hour:minute" string on confirm. onCreate inflates and binds the layout and sizes the
 * window. show then calls setData, which builds the lists, fills any empty pick with a default,
 * configures each wheel and installs listeners that copy the picked entry into the day, hour and
 * minute fields. These fields persist across shows, so a later show keeps the earlier picks.
 * setTime joins the fields into time, which the confirm handler sends.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.alribex.dawn.utils.CreateDataUtils;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class DateDialog extends Dialog {

    private View layout;

    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.options3)
    WheelView options3;


    private OnConfirListener onConfirListener;
    /**
     * These hold the current picks. Empty means not yet chosen, and they change only through the
     * wheel listeners or the defaults in setData.
     */
    private String day;
    private String hour;
    private String minute;


    public DateDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.body_fat_date_dialog, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
    }

    private void setData() {
        List<String> days = CreateDataUtils.createDays();
        List<String> hours = CreateDataUtils.createHours();
        List<String> minutes = CreateDataUtils.createMinute();
        // Replaces the first generated day with the fixed label, so the list must be non-empty and
        // mutable.
        days.set(0, "今天");
        // Either branch yields the fixed label, because days.get(0) was just set to it.
        if (TextUtils.isEmpty(day)) {
            if (DateUtils.isToday(System.currentTimeMillis())) {
                day = "今天";
            } else {
                day = days.get(0);
            }
        }

        if (TextUtils.isEmpty(hour)) {
            hour = hours.get(0);
        }

        if (TextUtils.isEmpty(minute)) {
            minute = minutes.get(0);
        }

        setTime();
        setConfig(options1, days);
        setConfig(options2, hours);
        setConfig(options3, minutes);

        // Each listener captures the same list that backs its wheel's adapter, so index maps
        // directly to the entry shown.
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = days.get(index);
            }
        });

        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hours.get(index);
            }
        });

        options3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = minutes.get(index);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // setData runs after super.show() because the first show triggers onCreate, which binds
        // options1 to options3; calling it earlier would reach null wheels.
        setData();
    }

    private void setTime() {
        // The parts are joined exactly as the lists spell them. For example, hour "09" and minute
        // "05" give the day text followed by " 09:05".
        time = day + " " + hour + ":" + minute;
    }

    private void setConfig(WheelView mWheelView, List<String> datas) {
        mWheelView.setCyclic(false);//不循环滚动
        int visibleCount = 3;
        mWheelView.setItemsVisibleCount(visibleCount);//显示Item数量
        mWheelView.setDividerType(WheelView.DividerType.WRAP);
        mWheelView.setLineSpacingMultiplier(3f);//设置间隔倍数,控制高度
        int colorLine = ContextCompat.getColor(getContext(), R.color.colorTxt9293);
        int colorTxtDark = ContextCompat.getColor(getContext(), R.color.colorTxt99);
        mWheelView.setDividerColor(colorLine);//分割线的颜色
        mWheelView.setTextColorCenter(colorLine);//中间文字的颜色
        mWheelView.setCyclic(false);//是否循环滚动
        mWheelView.setTextColorOut(colorTxtDark);
        mWheelView.setTextSize(18);
        // A new adapter is set on every show, because setData builds fresh lists each time.
        mWheelView.setAdapter(new ArrayWheelAdapter(datas));
    }

    public void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Recomputes time so that any wheel changes since the last setTime are included.
                setTime();
                if (onConfirListener != null) {
                    onConfirListener.onConfirm(time);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    private String time;

    public interface OnConfirListener {
        void onConfirm(String result);
    }
}
