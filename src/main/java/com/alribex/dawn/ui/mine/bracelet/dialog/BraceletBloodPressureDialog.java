/*
 * Shows a bottom-sheet dialog with two wheel pickers, filled in onCreate from CreateDataUtils
 * lists: the first wheel holds the high value and the second the low value. Scrolling a wheel
 * keeps the hour and minute fields in step with its visible choice. setPressure moves both wheels
 * to given numbers. Confirm parses the two strings and passes them as integers to
 * OnConfirListener, then closes the dialog. onCreate must run (through show()) before setPressure,
 * because it creates the lists and binds the wheels.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

/**
 * 血压
 */

public class BraceletBloodPressureDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated _ViewBinding class, and null
     * before that.
     */
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;

    private View layout;


    // 数据源
    private List<String> hours, minutes;
    // 最终结果
    private String result, hour, minute;
    /**
     * Wheel indexes last chosen by setPressure. They persist across calls, so a value with no
     * matching entry reuses the previous index, which starts at 0.
     */
    private int selectLowIndex;
    private int selectHighIndex;
    private OnConfirListener onConfirListener;

    public BraceletBloodPressureDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_sit_time, null);
        setContentView(layout);
        // Binding must follow inflation and come before setConfig, which uses options1 and
        // options2.
        ButterKnife.bind(this, layout);
        init();

        hours = CreateDataUtils.createOneBlood();
        minutes = CreateDataUtils.createTwoBlood();

        // These defaults match the wheels' initial first items, so confirming without scrolling
        // reports the first entry of each list.
        hour = hours.get(0);
        minute = minutes.get(0);

        setConfig(options1, hours);
        setConfig(options2, minutes);

        // The scroll callbacks only update the string fields; nothing reaches the listener until
        // confirm.
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hours.get(index);
            }
        });

        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = minutes.get(index);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void setTime() {
        // Formats the pair as high/low text; for example, 120 and 80 give "120/80".
        result = hour + "/" + minute;
    }

    private void setConfig(WheelView view, List<String> mOptionsItems) {
        // 循环
        view.setCyclic(false);
        // 设置每行之间的间距
        view.setLineSpacingMultiplier(3);
        // 设置显示item的个数
        view.setItemsVisibleCount(3);
        // 设置分割线的样式
        view.setDividerType(WheelView.DividerType.WRAP);
        // The divider color is also used as the selected-item text color below.
        int dividerColor = ContextCompat.getColor(getContext(), R.color.colorTxt9293);
        int textColorNomal = ContextCompat.getColor(getContext(), R.color.colorTxt99);
        // 设置分割线颜色
        view.setDividerColor(dividerColor);
        // 设置选中项文字颜色
        view.setTextColorCenter(dividerColor);
        view.setCyclic(false);
        // 设置未选中项文字颜色
        view.setTextColorOut(textColorNomal);
        // 设置字号
        view.setTextSize(18);
        view.setAdapter(new ArrayWheelAdapter(mOptionsItems));
    }


    public void init() {
        // Stretches the window to full screen width and anchors it to the bottom edge; this runs
        // after setContentView in onCreate.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.BOTTOM);
        // 动画
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                setTime();
                if (onConfirListener != null) {
                    // Integer.parseInt needs both selected strings to be decimal integers,
                    // otherwise NumberFormatException is thrown before dismiss. dismiss runs
                    // whether or not a listener is set.
                    onConfirListener.onConfirm(Integer.parseInt(hour), Integer.parseInt(minute));
                }
                dismiss();
                break;
        }
    }


    /**
     * Selects the entry whose text equals the decimal form of each number. If several entries
     * match, the last one wins. If none matches, the wheel goes to the previous index and the
     * field keeps its old value. Example: if hours were ["110","120"], setPressure(120, 80) sets
     * selectHighIndex to 1 and hour to "120".
     */
    public void setPressure(int hour, int minute) {
        // 高压
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i).equals(String.valueOf(hour))) {
                selectHighIndex = i;
                this.hour = hours.get(i);
            }
        }
        options1.setCurrentItem(selectHighIndex);

        // 低压
        for (int i = 0; i < minutes.size(); i++) {
            if (minutes.get(i).equals(String.valueOf(minute))) {
                selectLowIndex = i;
                this.minute = minutes.get(i);
            }
        }
        options2.setCurrentItem(selectLowIndex);
    }


    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm(int hour, int minute);
    }
}
