/*
 * Shows a bottom sheet with one or two non-cyclic wheel pickers, each with a caption, and reports
 * the chosen indices through OnBottomWheelCallback when confirm is tapped. The constructors only
 * store the lists, captions and starting indices. onCreate binds the views, applies the positions
 * and captions, wires cancel and confirm, then attaches the adapters. When the second list is null
 * or empty, the second wheel and its caption are hidden and confirm reports only the first index;
 * cancel dismisses without calling back.
 */
package com.alribex.dawn.device.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomWheelDialog extends BottomPopupView {
    private WheelView wheel1;
    private WheelView wheel2;

    private List<String> wheelData1;
    private List<String> wheelData2;

    private String textWheel1; // wheel1的文字描述
    private String textWheel2;

    private TextView tv_wheel1;
    private TextView tv_wheel2;

    private OnBottomWheelCallback onBottomWheelCallback;
    /**
     * Starting indices for the two wheels; a constructor that does not take one leaves it at the
     * int default 0, the first item.
     */
    private int currentWheel1;
    private int currentWheel2;

    public BottomWheelDialog(@NonNull Context context, List<String> wheelData1, String textWheel1, List<String> wheelData2, String textWheel2, OnBottomWheelCallback onBottomWheelCallback) {
        super(context);
        this.wheelData1 = wheelData1;
        this.textWheel1 = textWheel1;
        this.wheelData2 = wheelData2;
        this.textWheel2 = textWheel2;
        this.onBottomWheelCallback = onBottomWheelCallback;
    }

    /**
     * Single-wheel form: wheelData2 stays null, which later hides the second wheel and makes
     * confirm report a single index.
     */
    public BottomWheelDialog(@NonNull Context context, List<String> wheelData1, String textWheel1, int currentWheel1, OnBottomWheelCallback onBottomWheelCallback) {
        super(context);
        this.wheelData1 = wheelData1;
        this.textWheel1 = textWheel1;
        this.currentWheel1 = currentWheel1;
        this.onBottomWheelCallback = onBottomWheelCallback;
    }

    public BottomWheelDialog(@NonNull Context context, List<String> wheelData1, String textWheel1, int currentWheel1, List<String> wheelData2, String textWheel2, int currentWheel2, OnBottomWheelCallback onBottomWheelCallback) {
        super(context);
        this.wheelData1 = wheelData1;
        this.textWheel1 = textWheel1;
        this.currentWheel1 = currentWheel1;
        this.wheelData2 = wheelData2;
        this.textWheel2 = textWheel2;
        this.currentWheel2 = currentWheel2;
        this.onBottomWheelCallback = onBottomWheelCallback;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_wheel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheel1 = findViewById(R.id.wheel1);
        tv_wheel1 = findViewById(R.id.tv_wheel1);
        wheel2 = findViewById(R.id.wheel2);
        tv_wheel2 = findViewById(R.id.tv_wheel2);

        wheel1.setCyclic(false);
        wheel2.setCyclic(false);

        // Positions are set here from the constructor values, before any adapter is attached
        // further down.
        wheel1.setCurrentItem(currentWheel1);
        wheel2.setCurrentItem(currentWheel2);

        tv_wheel1.setText(textWheel1);
        tv_wheel2.setText(textWheel2);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the dialog still dismisses below, so the selection is simply
                // dropped.
                if (onBottomWheelCallback !=null){
                    // Either list being null or empty gives the single-value call. Example:
                    // wheelData1 of three items, wheelData2 null, wheel1 on index 2 gives
                    // onWheel(2); with both lists filled and wheels on 2 and 5 it gives onWheel(2,
                    // 5).
                    if (wheelData1 == null || wheelData1.size()==0 || wheelData2 == null || wheelData2.size()==0 ){
                        onBottomWheelCallback.onWheel(wheel1.getCurrentItem());
                    }else {
                        onBottomWheelCallback.onWheel(wheel1.getCurrentItem(),wheel2.getCurrentItem());
                    }
                }
                dismiss();
            }
        });

        setWheelAdapter(wheel1,wheelData1);
        // This matches the second-list test in the confirm handler, so a hidden wheel never
        // contributes an index.
        if (wheelData2 == null || wheelData2.size()==0){
            wheel2.setVisibility(GONE);
            tv_wheel2.setVisibility(GONE);
        }else {
            setWheelAdapter(wheel2,wheelData2);
            wheel2.setVisibility(VISIBLE);
            tv_wheel2.setVisibility(VISIBLE);
        }

    }

    private void setWheelAdapter(WheelView wheelView, List<String> wheelData) {
        wheelView.setAdapter(new ArrayWheelAdapter(wheelData));
    }

    /**
     * Because the parameter is varargs, receivers must check its length: one index for a single
     * wheel, two when both lists have data.
     */
    public interface OnBottomWheelCallback {
        void onWheel(int... currentWheels);
    }
}
