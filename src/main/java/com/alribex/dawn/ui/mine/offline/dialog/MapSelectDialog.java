/*
 * Bottom dialog that lets the user pick one map app from those found installed, using a non-cyclic
 * wheel. The caller passes the installed package names and a listener to the four-argument
 * constructor. onCreate keeps only the map labels whose package, matched by index in MapUtil.paks,
 * appears in that list, and the wheel keeps mTitle in step with the current selection. Confirm
 * hands mTitle to the listener and then dismisses, and each call to dismiss, from either button or
 * otherwise, also calls the listener's dimiss.
 */
package com.alribex.dawn.ui.mine.offline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.alribex.dawn.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSelectDialog extends Dialog {
    /**
     * Labels are paired with MapUtil.paks by position, so entry i must name the app of package i,
     * and paks must be no longer than this array. Field initializers run after the Dialog
     * constructor, so getContext is already set here.
     */
    private String[] strings = {getContext().getString(R.string.tencent_map), getContext().getString(R.string.gouda_map)
            , getContext().getString(R.string.baidu_map)};
    private WheelView wheelView;
    private String mTitle;
    private List<String> mapApps;
    //定义监听器接口变量
    MyConfirListener confirListener;

    /**
     * onCreate reads mapApps, which only the four-argument constructor sets.
     */
    public MapSelectDialog(Context context) {
        super(context);
    }

    public MapSelectDialog(Context context, int themeResId, List<String> mapApps, MyConfirListener confirListener) {
        super(context, themeResId);
        this.mapApps=mapApps;
        this.confirListener = confirListener;
    }

    public void setConfirListener(MyConfirListener confirListener) {
        this.confirListener = confirListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.transaction_fabu_dialog, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        List<String> newMapApps = new ArrayList<String>();
        // The wheel follows paks order, not mapApps order: if mapApps holds paks[2] and paks[0],
        // the wheel lists strings[0] and then strings[2].
        for (int i = 0; i < MapUtil.paks.length; i++) {
             if(mapApps.contains(MapUtil.paks[i])){
                 newMapApps.add(strings[i]);
             }
        }
        // The default pick is the first listed app, so confirming without scrolling returns it; at
        // least one package must match, or get(0) throws.
        mTitle=newMapApps.get(0);
        wheelView = (WheelView) view.findViewById(R.id.options1);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(3);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setLineSpacingMultiplier(3);
        //设置分割线的颜色
        int dividerColor = ContextCompat.getColor(getContext(), R.color.colorTxt9293);
        int ColorOut = ContextCompat.getColor(getContext(), R.color.colorTxt99);
        wheelView.setDividerColor(dividerColor);
        wheelView.setTextColorCenter(dividerColor);
        wheelView.setCyclic(false);
        wheelView.setTextColorOut(ColorOut);
        wheelView.setTextSize(15);
        wheelView.setAdapter(new ArrayWheelAdapter<>(newMapApps));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                mTitle=newMapApps.get(i);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Confirm reports mTitle before dismissing, so the listener receives confirm followed by
        // dimiss, while cancel produces only dimiss.
        tvConfirm.setOnClickListener(v -> {
            confirListener.confirm(mTitle);
            dismiss();
        });
        setContentView(view);
        // The view was inflated without a parent, so it has layout params only after
        // setContentView attaches it; the width is then stretched to the full screen width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }


    @Override
    public void show() {
        super.show();
        // Gravity and animation are applied on every show, placing the window at the bottom of the
        // screen with the BottomDialog_Animation style.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (confirListener != null) {
            confirListener.dimiss();
        }
    }

    public interface MyConfirListener {

        void confirm(String string);

        void dimiss();

    }

}
