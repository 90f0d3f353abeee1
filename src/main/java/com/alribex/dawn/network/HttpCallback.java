/*
 * Adapts the im_lib HTTP callback to BaseCallback: start on connect, finish at the end, and
 * success or fail depending on the parsed response. Each override calls super first and then
 * forwards. A live response counts as success only when its dist value lies strictly between 0 and
 * 0.6, while a cached response is judged by code 200 instead.
 */
package com.alribex.dawn.network;

import android.text.TextUtils;
import android.util.Log;

import com.alribex.dawn.utils.JsonUtil;
import com.fenretra.im_lib.http.Callback;
import com.lzy.okgo.request.base.Request;

import javax.annotation.Nullable;

public class HttpCallback extends Callback<String> {
    private BaseCallback mBaseCallback;

    public HttpCallback(BaseCallback baseCallback) {
        mBaseCallback = baseCallback;
    }

    @Override
    protected void onConnect(Request request) {
        super.onConnect(request);
        mBaseCallback.start();
    }

    @Override
    protected void onFailure(@Nullable String res, @Nullable Exception e) {
        super.onFailure(res, e);
        Log.d("onFailure", "msg: " + res);
        // The failure detail is only logged, and listeners always receive an empty message.
        mBaseCallback.fail("");
    }

    @Override
    protected void onSuccess(String result, @Nullable String msg) {
        super.onSuccess(result, msg);
        // For example, dist "0.42" calls success, while "0", "0.6" or an empty value calls fail
        // with the fixed message.
        String code = JsonUtil.getDist(result);
        if (!TextUtils.isEmpty(code) && Double.valueOf(code) > 0 && Double.valueOf(code) < 0.6) {
            mBaseCallback.success(result);
        } else {
            mBaseCallback.fail("识别失败");
        }
    }

    @Override
    protected void onFinish(@Nullable String response, @Nullable Exception e) {
        super.onFinish(response, e);
        mBaseCallback.finish();
    }

    @Override
    protected void onCache(String response) {
        super.onCache(response);
        // Cached data reaches onCache only with code 200; otherwise the response's own msg goes to
        // fail.
        if (JsonUtil.getCode(response) == 200) {
            mBaseCallback.onCache(response);
        } else {
            mBaseCallback.fail(JsonUtil.getMsg(response));
        }

    }
}
