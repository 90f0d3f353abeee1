/*
 * Shows a full-width dialog at the bottom of the screen with one wheel of interval choices, and
 * reports the pick to a listener. onCreate inflates the layout, binds options1, sizes the window,
 * fills the wheel and keeps selectIndex and intervalTime in step with scrolling. On confirm,
 * setTime copies intervalTime into heart_rate, and the listener gets that string plus 30, 60 or
 * 120, chosen from selectIndex. Cancel only dismisses. setSelect maps those minute values back to
 * a wheel position and needs onCreate to have run, because it reads intervalTimes and options1.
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

public class BraceletIntervalTimeDialog extends Dialog {
    private View layout;
    @BindView(R.id.options1)
    WheelView options1;
    private List<String> intervalTimes;
    private int selectIndex; //选择项在选项中的位置
    private String intervalTime;//选中的数据
    private OnConfirListener onConfirListener;//回调

    /**
     * Copy of intervalTime made by setTime; this is the string the listener receives.
     */
    private String heart_rate;


    public BraceletIntervalTimeDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_rate, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
        // Runs before intervalTime is assigned, so heart_rate stays null until a confirm or
        // setSelect sets it again.
        setTime();

        intervalTimes = CreateDataUtils.crateIntervalTime();
        setConfig(options1, intervalTimes);
        // A fixed starting label. selectIndex stays 0 until the wheel moves, so confirming without
        // scrolling reports 30.
        intervalTime = "0.5小时";
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectIndex = index;
                intervalTime = intervalTimes.get(index);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void setTime() {
        heart_rate = intervalTime;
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
        // itemHeight holds a resolved color int, used both for the divider and for the centered
        // text.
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
        // Stretches the window to the screen width from DensityUtil, and the lines below pin it to
        // the bottom with the bottom-sheet animation.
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
                if (onConfirListener != null) {//回调
                    // Example: index 1 sends heart_rate with 60. Any index outside 0..2 sends no
                    // callback, but the dialog still dismisses below.
                    switch (selectIndex) {

                        case 2:
                            onConfirListener.onConfirm(heart_rate, 120);
                            break;
                        case 1:
                            onConfirListener.onConfirm(heart_rate, 60);
                            break;
                        case 0:
                            onConfirListener.onConfirm(heart_rate, 30);
                            break;
                    }
                }
                dismiss();//关闭dialog
                break;
        }
    }

    public void setSelect(int time) {
        // Any time other than 30, 60 or 120 falls back to index 0. Example: setSelect(60) gives
        // index 1, so intervalTime becomes intervalTimes.get(1) and the wheel scrolls there.
        int index = 0;
        switch (time) {
            case 30:
                index = 0;
                break;
            case 60:
                index = 1;
                break;
            case 120:
                index = 2;
                break;
        }
        selectIndex = index;
        intervalTime = intervalTimes.get(index);
        heart_rate = intervalTime;
        options1.setCurrentItem(index);
    }

    /**
     * 回调
     */
    public interface OnConfirListener {
        /**
         * 回调
         *
         * @param rate
         * @param intVal
         */
        void onConfirm(String rate, int intVal);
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
