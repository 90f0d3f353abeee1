package com.alribex.dawn.aibao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alribex.dawn.aibao.bean.AibaoBluetooth;

/**
 * 悬浮的手法信息：设备正在运行的手法名称，没有设备或手法时隐藏
 */
public class TechniqueSuspensionView extends AppCompatTextView {

    public TechniqueSuspensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSuspensionInfo(AibaoBluetooth aibaoBluetooth) {
        if (aibaoBluetooth == null || TextUtils.isEmpty(aibaoBluetooth.handFunctionName)) {
            setVisibility(View.GONE);
            return;
        }
        setText(aibaoBluetooth.getShowName() + "：" + aibaoBluetooth.handFunctionName);
        setVisibility(View.VISIBLE);
    }
}
