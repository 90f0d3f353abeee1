/*
 * Centered dialog that edits one health value of the current user: weight in kg or blood glucose
 * in mmol/L, chosen by type. onCreate sets the prompt and unit and pre-fills the field from the
 * user held by UserManager. Save parses the text and rejects zero or over-limit values with a
 * toast, keeping the dialog open. Otherwise it writes the trimmed text back into that user, passes
 * it to the callback and dismisses.
 */
package com.alribex.dawn.device.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

public class MyWatchDataDialog extends CenterPopupView {
    /**
     * Any type other than these two leaves the layout's own texts, skips validation and storing,
     * and only forwards the text to the callback.
     */
    public final static int TYPE_WEIGHT = 0;
    public final static int TYPE_BLOOD = 1;
    private int type;
    private OnMyWatchDataCallBack onMyWatchDataCallBack;
    private TextView tv_text;
    private EditText et_number;
    private TextView tv_type;
    private TextView tv_cancel;
    private TextView tv_save;

    public MyWatchDataDialog(@NonNull Context context, int type, OnMyWatchDataCallBack onMyWatchDataCallBack) {
        super(context);
        this.type = type;
        this.onMyWatchDataCallBack = onMyWatchDataCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_watch_data;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_text = findViewById(R.id.tv_text);
        et_number = findViewById(R.id.et_number);
        tv_type = findViewById(R.id.tv_type);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);
        if (type == TYPE_WEIGHT) {
            tv_text.setText("请输入体重");
            tv_type.setText("kg");

            et_number.setText(UserManager.getInstance().getUser().getWeight());
        } else if (type == TYPE_BLOOD) {
            tv_text.setText("请输入血糖");
            tv_type.setText("mmol/L");
            et_number.setText(UserManager.getInstance().getUser().getSugar());
        }
        // Puts the cursor at the trimmed length of the pre-filled text, which is its end when the
        // stored value has no surrounding spaces.
        et_number.setSelection(et_number.getText().toString().trim().length());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This default survives only if reading the field throws; it then parses to zero
                // and is rejected by the zero check.
                String trim = "0.0";
                try {
                    trim = et_number.getText().toString().trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(trim);
                } catch (NumberFormatException e) {
                    // 空或非数字的输入按0处理
                    bigDecimal = new BigDecimal("0.0");
                }
                // Comparing through doubleValue makes "0", "0.00" and "0.0" all count as zero,
                // whereas BigDecimal.equals would tell them apart by scale.
                BigDecimal zero = new BigDecimal("0.0");
                if (type== TYPE_WEIGHT){
                    if (bigDecimal.doubleValue()==zero.doubleValue()){
                        ToastUtils.showShort("请输入您的体重");
                        return;
                    }
                    // Only the upper bound is tested: 300 passes, 300.5 is rejected.
                    if (bigDecimal.doubleValue()>300){
                        ToastUtils.showShort("请输入0-300内的值");
                        return;
                    }
                }else if (type== TYPE_BLOOD){
                    if (bigDecimal.doubleValue()==zero.doubleValue()){
                        ToastUtils.showShort("请输入您的血糖");
                        return;
                    }
                    // Same pattern with a limit of 30: 30 passes, 30.1 is rejected.
                    if (bigDecimal.doubleValue()>30){
                        ToastUtils.showShort("请输入0-30内的值");
                        return;
                    }
                }
                if (type == TYPE_WEIGHT) {
                    // The text is stored as typed after trimming, not the parsed number, so
                    // "70.50" keeps its trailing zero.
                    UserManager.getInstance().getUser().setWeight(trim);
                } else if (type == TYPE_BLOOD) {
                    UserManager.getInstance().getUser().setSugar(trim);
                }
                if (onMyWatchDataCallBack != null) {
                    onMyWatchDataCallBack.watchData(trim);
                }
                dismiss();
            }
        });
    }

    public interface OnMyWatchDataCallBack {
        void watchData(String data);
    }


}
