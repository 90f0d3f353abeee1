/*
 * View callback that receives the list of addresses returned by the server.
 */
package com.alribex.dawn.mvp.shop_address;

import com.alribex.dawn.mall.bean.Address;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface AddressListHandle extends BaseView {
    void getAddressList(List<Address> data);
}
