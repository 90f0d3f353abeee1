/*
 * View callback that receives the server message after an address is deleted.
 */
package com.alribex.dawn.mvp.shop_address;

import com.sellano.common_sdk.base.BaseView;

public interface AddressDeleteHandle extends BaseView {
    void deleteMsg(String msg);
}
