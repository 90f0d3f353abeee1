/*
 * Fills a grid with vibration patterns for a device and highlights the one whose id equals the
 * stored vibrateId after lower-casing. Tapping any item, including the selected one, records its
 * id and sends every string in that item's value list to the device through AibaoBluetoothManager.
 * The item with id "1d4c" uses its own pair of icons in both the selected and unselected states.
 */
package com.alribex.dawn.aibao.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.utils.UiUtils;

import java.util.List;

public class JzyVibrateAdapter extends BaseQuickAdapter<JZYHome.ModelListBean.ShakeModelListBean, BaseViewHolder> {

    private String vibrateId; //记录的振动频率Id
    private AibaoBluetooth aibaoBluetooth;

    public JzyVibrateAdapter(String vibrateId, AibaoBluetooth aibaoBluetooth, List<JZYHome.ModelListBean.ShakeModelListBean> data) {
        super(R.layout.item_jzy_light, data);
        this.aibaoBluetooth = aibaoBluetooth;
        this.vibrateId = vibrateId;
    }

    /**
     * Updates the selection before the base class redraws, so rows are drawn against the new id.
     */
    public void setNewData(String vibrateId, List<JZYHome.ModelListBean.ShakeModelListBean> data) {
        this.vibrateId = vibrateId;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JZYHome.ModelListBean.ShakeModelListBean shakeModelListBean) {
        CardView card_item = helper.getView(R.id.card_item);
        // Only vibrateId is lower-cased: stored "1D4C" matches an item with id "1d4c", but an item
        // id with capitals never matches.
        if (TextUtils.equals(vibrateId.toLowerCase(), shakeModelListBean.id)) {
            card_item.setCardBackgroundColor(UiUtils.getColor(R.color.c32a57c));
            helper.setImageResource(R.id.iv_cover, TextUtils.equals("1d4c", shakeModelListBean.id) ? R.drawable.jzy_vibrate_close_un : R.drawable.aibao_bluetooth_vibrate_checked);
        } else {
            card_item.setCardBackgroundColor(UiUtils.getColor(R.color.white));
            helper.setImageResource(R.id.iv_cover, TextUtils.equals("1d4c", shakeModelListBean.id) ? R.drawable.jzy_vibrate_close : R.drawable.aibao_bluetooth_vibrate_unchecked);
        }
        helper.setText(R.id.tv_model, shakeModelListBean.name);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the light grid there is no early return, so tapping the selected pattern
                // sends its values again.
                vibrateId = shakeModelListBean.id;
                setVibrate(helper.itemView, shakeModelListBean.value);
            }
        });
    }

    private void setVibrate(View view, final List<String> values) {
        // A device, plus a non-empty value list, is required; otherwise the tap only changes
        // vibrateId.
        if (aibaoBluetooth == null || values == null || values.size() == 0) return;
        // The first value is written at once and each later one about 50 ms after the one before.
        // Success is ignored, and each failure shows its own toast.
        for (int i = 0; i < values.size(); i++) {
            final int finalI = i;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each runnable reads its own index from the list passed in, so three values
                    // go out in list order at 0, 50 and 100 ms.
                    AibaoBluetoothManager.getInstance().jzyVibrateModel(aibaoBluetooth, values.get(finalI), new AibaoBluetoothManager.OnBluetoothWriteListener() {
                        @Override
                        public void onSucceeded() {
                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.showShort("设置震动失败");
                        }
                    });
                }
            }, i * 50L);
        }
    }

}
