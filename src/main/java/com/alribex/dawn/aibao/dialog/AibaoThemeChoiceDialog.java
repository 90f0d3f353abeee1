/*
 * Shows a bottom popup with a horizontal list of themes for one AibaoBluetooth device. When a
 * theme is tapped, the popup records and highlights that position, hands the theme's cover to
 * UnStorageUtils for the device, forwards the tap to an optional outside listener and closes. The
 * constructor only keeps its arguments. The list is bound in onCreate, after the layout from
 * getImplLayoutId has been inflated, so the RecyclerView exists by then.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoThemeChoiceAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoThemelist;
import com.alribex.dawn.storage.UnStorageUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 自定义-选择主题
 */
public class AibaoThemeChoiceDialog extends BottomPopupView {
    private RecyclerView recycler;
    private AibaoThemeChoiceAdapter aibaoThemeChoiceAdapter;
    /**
     * Starts as the caller's value and is given to the adapter when it is built, so that item
     * shows as chosen; each tap overwrites it.
     */
    private int chooseThemePosition;//选择的主题位置
    private AibaoBluetooth aibaoBluetooth;
    /**
     * Optional. When it is null, a tap still stores the cover and closes the popup, with nothing
     * forwarded. It is read at tap time, so setting it any time before the tap works.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<AibaoThemelist> aibaoThemelists;

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param aibaoBluetooth    艾宝
     * @param chooseThemePosition 选中主题的位置
     * @param aibaoThemelists   主题列表
     */
    public AibaoThemeChoiceDialog(Context context, AibaoBluetooth aibaoBluetooth, int chooseThemePosition, List<AibaoThemelist> aibaoThemelists) {
        super(context);
        this.aibaoBluetooth = aibaoBluetooth;
        this.aibaoThemelists = aibaoThemelists;
        this.chooseThemePosition = chooseThemePosition;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recycler = findViewById(R.id.recycler);
        setAibaoThemeList(aibaoThemelists);
    }

    /**
     * The first call builds the adapter and a horizontal layout manager; later calls only swap in
     * the new data. The click listener is attached in both cases and captures this call's list, so
     * list.get(i) reads the list passed here.
     */
    private void setAibaoThemeList(List<AibaoThemelist> list) {
        if (aibaoThemeChoiceAdapter == null) {
            aibaoThemeChoiceAdapter = new AibaoThemeChoiceAdapter(chooseThemePosition, list);
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycler.setAdapter(aibaoThemeChoiceAdapter);
        } else {
            aibaoThemeChoiceAdapter.setNewData(list);
        }

        aibaoThemeChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                chooseThemePosition = i;
                aibaoThemeChoiceAdapter.setChooseThemePosition(chooseThemePosition);
                // The cover is stored before the outside listener runs, and the popup closes only
                // after both.
                UnStorageUtils.changedAibaoBluetoothCover(aibaoBluetooth, list.get(i).cover);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, i);
                }

                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_aibao_theme_choice;
    }
}
