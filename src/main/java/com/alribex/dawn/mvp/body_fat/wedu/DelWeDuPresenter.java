/*
 * Presenter bound to a SucceedHandle view; its bfsDeleteWeDu method does nothing when called.
 */
package com.alribex.dawn.mvp.body_fat.wedu;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.sellano.common_sdk.base.BasePresenter;

public class DelWeDuPresenter extends BasePresenter<SucceedHandle> {
    public void bfsDeleteWeDu(String id) {
    }
}
