/*
 * Shows each ECG record's time, formatted by DateUtil.formatHms, and a waveform preview drawn from
 * its filtered signal.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.EcgData;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.view.bracelet.EcgPreview;

public class EcgAdapter extends BaseQuickAdapter<EcgData, BaseViewHolder> {

    public EcgAdapter() {
        super(R.layout.adapter_ecg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgData item) {
        helper.setText(R.id.tv_ecg_time, DateUtil.formatHms(item.getT()));
        EcgPreview epvEcg = helper.getView(R.id.epv_ecg);
        // Visibility is set on every bind because rows are reused. The preview gets data only when
        // filterSigns is non-null.
        helper.setVisible(R.id.epv_ecg, item.getFilterSigns() != null);
        if (item.getFilterSigns() != null) {
            epvEcg.setAdc(item.getFilterSigns());
        }
    }
}
