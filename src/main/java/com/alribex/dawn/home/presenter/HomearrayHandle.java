/*
 * View callback that receives the Homearray data loaded by HomearrayPresenter.
 */
package com.alribex.dawn.home.presenter;

import com.alribex.dawn.home.bean.Homearray;
import com.sellano.common_sdk.base.BaseView;

public interface HomearrayHandle extends BaseView {
    void homeArrayList(Homearray homearray);
}
