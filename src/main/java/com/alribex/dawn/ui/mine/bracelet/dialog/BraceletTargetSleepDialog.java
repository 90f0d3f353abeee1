/*
 * Shows a full-width picker anchored to the bottom of the screen, with one wheel for hours and one
 * for minutes. It returns the chosen time as a single hour:minute string. onCreate inflates and
 * binds the layout, sizes the window and loads both lists from CreateDataUtils. It then preselects
 * the first entries and attaches selection listeners that keep hour and minute in step with the
 * wheels. Confirm rebuilds result from those fields and passes it to any registered
 * OnConfirListener before dismissing, while cancel only dismisses. The listener is read only at
 * click time, so it may be set before or after show.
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

public class BraceletTargetSleepDialog extends Dialog {
    private View layout;
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;

    /**
     * Current picks; they start at the first list entries and change only through the wheel
     * selection callbacks.
     */
    private String hour;
    private String minute;
    private List<String> hours;
    private List<String> minutes;
    /**
     * Cached hour:minute text, rebuilt by setTime on confirm, so the delivered value matches the
     * wheels.
     */
    private String result;
    private OnConfirListener onConfirListener;

    public BraceletTargetSleepDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bracelet_sit_time, null);
        setContentView(layout);
        // Binding must follow inflation so that options1 and options2 are set before setConfig and
        // the listeners use them.
        ButterKnife.bind(this, layout);
        init();

        hours = CreateDataUtils.crateSitHourss();
        minutes = CreateDataUtils.crateSitMinutes();
        // The wheels open on index 0 without firing a selection event, so the fields are seeded to
        // match; an empty list makes get(0) throw IndexOutOfBoundsException.
        hour = hours.get(0);
        minute=minutes.get(0);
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
        // The parts are joined exactly as given: hour "08" and minute "30" give "08:30", with no
        // padding or parsing.
        result = hour + ":" + minute;
    }

    /**
     * Gives one wheel the shared look: not cyclic, three visible rows, a wrap-style divider, one
     * colour for the centre text and divider and another for the outer rows, and 18 for text size.
     * It then installs the list through an ArrayWheelAdapter.
     */
    private void setConfig(WheelView view, List<String> list) {
        view.setCyclic(false);
        view.setItemsVisibleCount(3);
        view.setDividerType(WheelView.DividerType.WRAP);
        view.setLineSpacingMultiplier(3.0f);
        final int colorTxt9293 = ContextCompat.getColor(getContext(), R.color.colorTxt9293);
        int colorTxt99 = ContextCompat.getColor(getContext(), R.color.colorTxt99);
        view.setDividerColor(colorTxt9293);
        view.setTextColorCenter(colorTxt9293);
        view.setCyclic(false);
        view.setTextColorOut(colorTxt99);
        view.setTextSize(18);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(list);

        view.setAdapter(adapter);
    }

    public void init() {
        // Stretches the window to the screen width and pins it to the bottom with its own window
        // animation style.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(params);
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
                // Rebuilt here so the delivered string reflects the latest wheel selections.
                setTime();
                // With no listener set, confirm still dismisses and the chosen time is not passed
                // anywhere.
                if (onConfirListener != null) {
                    onConfirListener.onConfirm(result);
                }
                dismiss();


                break;
        }
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }


    public interface OnConfirListener{
         void onConfirm(String result);
    }
}
