/*
 * Attached popup with two text buttons. The caller supplies both labels and an optional click
 * handler for each, and either tap runs its handler and then closes the popup.
 */
package com.alribex.dawn.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.AttachPopupView;

public class AibaoHandFunctionDialog extends AttachPopupView {
    private TextView tv_add_equipment;
    private TextView tv_save_list;

    private String[] titles;

    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;

    /**
     * titles must hold at least two entries, which onCreate reads as the first and second label;
     * fewer entries throw there. Either listener may be null, in which case its button only
     * dismisses.
     */
    public AibaoHandFunctionDialog(Context context, String[] titles, View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        super(context);
        this.titles = titles;
        this.firstClickListener = firstClickListener;
        this.secondClickListener = secondClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_add_equipment = findViewById(R.id.tv_add_equipment);
        tv_save_list = findViewById(R.id.tv_save_list);

        tv_add_equipment.setText(titles[0]);
        tv_save_list.setText(titles[1]);

        tv_add_equipment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstClickListener != null) {
                    firstClickListener.onClick(v);
                }
               // Dismissal comes after the callback, so the handler still runs while the popup is
               // showing.
               dismiss();
            }
        });
        tv_save_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondClickListener != null) {
                    secondClickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_aibao_hand_function;
    }
}
