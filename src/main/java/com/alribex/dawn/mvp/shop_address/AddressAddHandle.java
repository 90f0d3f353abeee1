/*
 * View callback that receives the server message and data string after an address is added.
 */
package com.alribex.dawn.mvp.shop_address;

import com.sellano.common_sdk.base.BaseView;

public interface AddressAddHandle extends BaseView {
    void addressAdd(String msg,String id);
}
