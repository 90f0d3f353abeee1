package com.alribex.dawn.ui.mine.bracelet.dialog;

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
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

/**
 * Bottom dialog with one wheel of integer strings. Confirm reports the chosen string.
 */
public class BraceletRateDialog extends Dialog {
    private View layout;
    @BindView(R.id.options1)
    WheelView options1;
    private List<String> rate;
    private String rateTime;
    private OnConfirListener onConfirListener;//回调
    private String heart_rate;


    public BraceletRateDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_rate, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        init();
        // rateTime is still null here, so heart_rate starts out null.
        setTime();
        rate = CreateDataUtils.createRate();
        setConfig(options1, rate);
        // rateTime starts as the entry shown initially and is updated from the listener below.
        options1.setCurrentItem(50);
        rateTime = rate.get(50);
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
                // A null or empty heart_rate skips the callback. The dialog closes either way.
                if (onConfirListener != null && !TextUtils.isEmpty(heart_rate)) {//回调
                    onConfirListener.onConfirm(heart_rate);
                }
                dismiss();//关闭dialog
                break;
        }
    }

    /**
     * Every entry is parsed as an int, so a non-numeric entry throws NumberFormatException. The
     * last matching entry wins, and no match leaves the wheel where it is. A match moves the
     * wheel and records the entry in rateTime. Call it after onCreate.
     */
    public void setSelectItem(int selectItem) {
        for (int i = 0; i < rate.size(); i++) {
            if (Integer.parseInt(rate.get(i)) == selectItem) {
                options1.setCurrentItem(i);
                rateTime = rate.get(i);
            }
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
