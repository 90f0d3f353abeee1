package com.alribex.dawn.aibao.dialog;

import android.content.Context;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 融合波历史数据更新中，数据上传结束后由设备详情页关闭
 */
public class RHBUploadDataDialog extends CenterPopupView {

    public RHBUploadDataDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rhb_upload_data;
    }
}
