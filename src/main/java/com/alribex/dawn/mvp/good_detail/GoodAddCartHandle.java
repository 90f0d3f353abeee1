/*
 * View callback that receives the server message after an add-to-cart request.
 */
package com.alribex.dawn.mvp.good_detail;

import com.sellano.common_sdk.base.BaseView;

public interface GoodAddCartHandle extends BaseView {
    void addCart(String msg);
}
