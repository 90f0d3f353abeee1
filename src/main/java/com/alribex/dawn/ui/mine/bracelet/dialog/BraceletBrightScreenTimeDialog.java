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
 * Shows a bottom-sheet dialog with one wheel for a bright-screen time. The wheel displays label
 * strings, while a parallel integer list supplies the value for each position. Scrolling stores
 * the value at the selected index, setSelectTime presets the value and moves the wheel, and
 * confirm passes the stored integer to OnConfirListener before closing. onCreate must have run
 * before setSelectTime, since it loads both lists.
 */
public class BraceletBrightScreenTimeDialog extends Dialog {
    @BindView(R.id.options1)
    WheelView options1;
    private View layout;

    // 数据源
    private List<String> intervalTimes;
    // 最终结果
    private String heart_rate;
    /**
     * The value sent on confirm. It stays 0 until the wheel reports a selection or setSelectTime
     * assigns it.
     */
    private int brightScreenTime;

    private OnConfirListener onConfirListener;
    /**
     * Integer values aligned by index with intervalTimes. This list must be at least as long,
     * because the index coming from the label wheel is used to read it.
     */
    private List<Integer> times;

    public BraceletBrightScreenTimeDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_rate, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();


        intervalTimes = CreateDataUtils.crateBrightScreenTitleTime();

        times = CreateDataUtils.crateBrightScreenTime();
        setConfig(options1, intervalTimes);
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Label position i maps to times.get(i), so the two lists must be kept in the same
                // order.
                brightScreenTime = times.get(index);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Same wheel styling as the blood-pressure dialog: non-cyclic, three visible rows, wrapped
     * divider, text size 18.
     */
    private void setConfig(WheelView view, List<String> mOptionsItems) {
        // 循环
        view.setCyclic(false);
        // 设置每行之间的间距
        view.setLineSpacingMultiplier(3);
        // 设置显示item的个数
        view.setItemsVisibleCount(3);
        // 设置分割线的样式
        view.setDividerType(WheelView.DividerType.WRAP);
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
        // Full screen width with bottom gravity, applied after setContentView in onCreate.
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
                if (onConfirListener != null) {
                    // Reports the stored integer rather than the label. dismiss runs whether or
                    // not a listener is set.
                    onConfirListener.onConfirm(brightScreenTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * Keeps time as the confirm value even when no entry matches; in that case the wheel stays
     * where it was. Example: with times [5, 10, 15], setSelectTime(10) moves the wheel to index 1.
     */
    public void setSelectTime(int time) {
        brightScreenTime = time;
        for (int i = 0; i < times.size(); i++) {
            if (brightScreenTime == times.get(i)) {
                options1.setCurrentItem(i);
            }
        }
    }


    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    public interface OnConfirListener {
        void onConfirm(int time);
    }
}
