package com.sellano.common_sdk.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.sellano.common_sdk.R;

/**
 * LoadSir's loading page.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
