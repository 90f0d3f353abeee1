/*
 * View callback that receives the server message and the caller's position string after a comment
 * is posted.
 */
package com.alribex.dawn.mvp.shop_order_list;

import com.sellano.common_sdk.base.BaseView;

public interface OrderCommentHandle extends BaseView {
    void orderComment(String msg,String position);
}
