/*
 * View callback for WeightUserDataPresenter; the flag is the one the caller passed to the request,
 * returned unchanged with the data.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.sellano.common_sdk.base.BaseView;

public interface WeightUserDataHandle extends BaseView {
    void bfsUserData(WeightEntity weightEntity,boolean isFromBluetooth);
}
