/*
 * Shows a single-wheel dialog at the bottom of the screen whose list depends on type: "0" loads
 * createStep, "1" loads createLose, and any other value loads createSleep. onCreate starts the
 * wheel at the first entry and tracks rateTime as the wheel scrolls. Confirm copies rateTime into
 * heart_rate through setTime and passes it to the listener, while cancel only dismisses.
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

public class BraceletTargetDialog extends Dialog {
    private View layout;
    @BindView(R.id.options1)
    WheelView options1;
    private List<String> rate;
    private String rateTime;
    private OnConfirListener onConfirListener;//回调
    private String heart_rate;
    private String type;//"0"是步数,"1"是消耗,其他是睡眠


    /**
     * type is only stored here and is read in onCreate.
     */
    public BraceletTargetDialog(Context context, String type) {
        super(context, R.style.BottomDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_rate, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
        // equals is called on type, so a null type throws in onCreate. Matching is exact, so " 0"
        // falls through to the sleep list.
        if (type.equals("0")) {
            rate = CreateDataUtils.createStep();
        } else if (type.equals("1")) {
            rate = CreateDataUtils.createLose();
        } else {
            rate = CreateDataUtils.createSleep();
        }
        setConfig(options1, rate);
        // Wheel position and rateTime both start at entry 0, so confirming without scrolling
        // returns the first entry.
        options1.setCurrentItem(0);
        rateTime = rate.get(0);
        setTime();
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                rateTime = rate.get(index);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void setTime() {
        heart_rate = rateTime;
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
        // itemHeight holds a resolved color int, used for both the divider and the centered text.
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

    public void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the window to the screen width, then pins it to the bottom with the
        // bottom-sheet animation.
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
                // heart_rate is passed without an emptiness check. A null listener skips the
                // callback, but the dialog still closes.
                if (onConfirListener != null) {//回调
                    onConfirListener.onConfirm(heart_rate);
                }
                dismiss();//关闭dialog
                break;
        }
    }


    /**
     * 回调
     */
    public interface OnConfirListener {
        void onConfirm(String rate);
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
