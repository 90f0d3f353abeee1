/*
 * Fills a grid with light levels for a device and highlights the one whose name equals
 * currentInstruct. Tapping a different level makes it current and sends its light commands over
 * Bluetooth. setLightModel searches allLevelList for command entries with the chosen name and
 * builds one write string per distinct instruction. It then schedules the writes on the tapped
 * item's view. After the last write succeeds, a getJzyA9 request follows 100 ms later.
 */
package com.alribex.dawn.aibao.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.bean.LightLevel;
import com.alribex.dawn.aibao.dialog.JZYModelDialog;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class JzyLightAdapter extends BaseQuickAdapter<LightLevel, BaseViewHolder> {

    /**
     * Name of the selected level; it is compared with LightLevel.name for highlighting and with
     * command names when building writes.
     */
    private String currentInstruct;
    private AibaoBluetooth aibaoBluetooth;
    /**
     * Only allLevelList is searched for commands. data only fills the grid.
     */
    private List<LightLevel> allLevelList = new ArrayList<>();

    public JzyLightAdapter(List<LightLevel> data, List<LightLevel> allLevelList, String currentInstruct, AibaoBluetooth aibaoBluetooth) {
        super(R.layout.item_jzy_light, data);
        this.currentInstruct = currentInstruct;
        this.aibaoBluetooth = aibaoBluetooth;
        this.allLevelList = allLevelList;
    }

    /**
     * Replaces the search list and selection before super.setNewData redraws, so the new rows are
     * drawn against the new selection.
     */
    public void setNewData(List<LightLevel> data, List<LightLevel> allLevelList, String currentInstruct) {
        this.currentInstruct = currentInstruct;
        this.allLevelList = allLevelList;
        super.setNewData(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LightLevel lightLevel) {
        CardView card_item = helper.getView(R.id.card_item);
        // TextUtils.equals treats two nulls as equal, so a level with no name is highlighted while
        // no selection is set.
        if (TextUtils.equals(currentInstruct, lightLevel.name)) {
            card_item.setCardBackgroundColor(UiUtils.getColor(R.color.c32a57c));
            helper.setImageResource(R.id.iv_cover, R.drawable.jzy_light_model_level_un);
        } else {
            card_item.setCardBackgroundColor(UiUtils.getColor(R.color.white));
            helper.setImageResource(R.id.iv_cover, R.drawable.jzy_light_model_level);
        }
        helper.setText(R.id.tv_model, lightLevel.name);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the level that is already current sends nothing.
                if (TextUtils.equals(lightLevel.name, currentInstruct)) {
                    return;
                }
                currentInstruct = lightLevel.name;
                setLightModel(helper.itemView, currentInstruct);
            }
        });
    }

    private void setLightModel(View view, final String name) {
        // With no device, no writes are sent, though currentInstruct was already changed by the
        // click.
        if (aibaoBluetooth == null) return;
        List<JZYModelDialog.LightInstruct> instructList = new ArrayList<>();
        JZYModelDialog.LightInstruct lightInstruct;
        for (LightLevel level : allLevelList) {
            // Levels without commands are skipped; every other level may add instructions, so one
            // name can gather values from several levels.
            if (level.commands != null) {
                for (JZYHome.ModelListBean.CommandsBean commands : level.commands) {
                    if (TextUtils.equals(name, commands.name)) {
                        for (String instruct : commands.value) {
                            lightInstruct = new JZYModelDialog.LightInstruct(instruct, level.edit_field);
                            // contains uses LightInstruct.equals, so which repeats are dropped
                            // depends on how that class defines equality.
                            if (!instructList.contains(lightInstruct))
                                instructList.add(lightInstruct);
                        }
                    }
                }
            }
        }
        final int size = instructList.size();
        for (int i = 0; i < instructList.size(); i++) {
            final JZYModelDialog.LightInstruct instruct = instructList.get(i);
            final String finalInstruct;
            // A single instruction gets the fixed suffix "ffff00" instead of edit_field plus an
            // index.
            if (size == 1) {
                finalInstruct = instruct.instruct + "ffff00";
            } else {
                String count;
                // The index is padded to two digits: with three instructions each string ends in
                // its edit_field followed by "00", "01", "02"; from index 10 on it is plain
                // decimal.
                if (i < 10) {
                    count = "0" + i;
                } else {
                    count = String.valueOf(i);
                }
                finalInstruct = instruct.instruct + instruct.edit_field + count;
            }
            final int finalI = i;
            // postDelayed counts from now, so each write is delayed by its index times 100 ms.
            // They are spaced 100 ms apart.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AibaoBluetoothManager.getInstance().jzyLightModel(aibaoBluetooth, finalInstruct, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                        @Override
                        public void onSucceeded() {
                            // Only the write with the highest index triggers the status read, and
                            // only if that write succeeds.
                            if (finalI == instructList.size() - 1) {
                                ViewUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AibaoBluetoothManager.getInstance().getJzyA9(aibaoBluetooth, null);
                                    }
                                }, 100);
                            }
                        }

                        @Override
                        public void onFailed() {
                            // Each failed write shows its own toast, so several failures show
                            // several toasts.
                            ToastUtils.showShort("设置灯光失败");
                        }
                    });
                }
            }, i * 100L);
        }
    }

}
