/*
 * Lets the user pick an hour and a minute on two wheels, and returns them joined as one
 * "hour:minute" string. onCreate fills options1 from crateSitHours and options2 from
 * crateSitMinutes, starts hour and minute at each list's first entry, and updates each field when
 * its wheel moves. Confirm rebuilds result through setTime before calling the listener, so the
 * string reflects the latest scroll. Cancel only dismisses. setSelect takes list indices rather
 * than values, and it needs onCreate to have run first.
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
 * 久坐提醒间隔时间
 */
public class BraceletSitTimeDialog extends Dialog {


    private View layout;
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    private List<String> hours;
    private List<String> minutes;
    private String hour;
    private String minute;
    private OnConfirListener onConfirListener;//回调
    /**
     * The last string built by setTime. Scrolling does not refresh it; only setTime does.
     */
    private String result;


    public BraceletSitTimeDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_sit_time, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
        hours = CreateDataUtils.crateSitHours();
        minutes = CreateDataUtils.crateSitMinutes();
        hour = hours.get(0);
        minute = minutes.get(0);
        // Gives result a value from the first entries before any wheel moves.
        setTime();
        setConfig(options1, hours);
        setConfig(options2, minutes);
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
        // Plain concatenation of the list entries as they stand. Example: hour "1" and minute "30"
        // give "1:30".
        result = hour + ":" + minute;
    }

    /**
     * 选择器设置
     *
     * @param wheelView
     */
    private void setConfig(WheelView wheelView, List<String> list) {
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(3);
        wheelView.setDividerType(WheelView.DividerType.WRAP);//线
        //设置条目高度几倍
        wheelView.setLineSpacingMultiplier(3);
        // itemHeight holds a resolved color int, shared by the divider and the centered text on
        // both wheels.
        int itemHeight = ContextCompat.getColor(getContext(), R.color.colorTxt9293);
        int color = ContextCompat.getColor(getContext(), R.color.colorTxt99);
        //条目分割线颜色
        wheelView.setDividerColor(itemHeight);
        //中间被选择的条目资源
        wheelView.setTextColorCenter(itemHeight);
        //是否循环滚动
        wheelView.setCyclic(false);
        //未选中条目的颜色
        wheelView.setTextColorOut(color);
        wheelView.setTextSize(18);
        //设置数据源
        wheelView.setAdapter(new ArrayWheelAdapter(list));
    }

    /**
     * Makes the window screen-wide and anchors it to the bottom with the bottom-sheet animation.
     */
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
            case R.id.txt_cancel://取消
                dismiss();
                break;
            case R.id.txt_confirm://确定
                setTime();
                // With no listener set, result is still built and the dialog still closes.
                if (onConfirListener != null) {//回调
                    onConfirListener.onConfirm(result);
                }
                dismiss();//关闭dialog
                break;
        }
    }

    /**
     * Both arguments are positions in hours and minutes, and List.get throws for an index out of
     * range. Example: setSelect(1, 0) selects the second hour entry and the first minute entry and
     * scrolls both wheels there.
     */
    public void setSelect(int hour, int minute) {
        this.hour = hours.get(hour);
        this.minute = minutes.get(minute);
        options1.setCurrentItem(hour);
        options2.setCurrentItem(minute);

    }

    /**
     * 回调
     */
    public interface OnConfirListener {
        void onConfirm(String result);
    }

    /**
     * 公开回调
     *
     * @param onConfirListener
     */
    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }
}
