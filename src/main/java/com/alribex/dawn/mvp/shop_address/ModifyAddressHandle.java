/*
 * View callback that receives the server message after an address edit.
 */
package com.alribex.dawn.mvp.shop_address;

import com.sellano.common_sdk.base.BaseView;

public interface ModifyAddressHandle extends BaseView {
    void modifyAddress(String msg);
}
