package com.alribex.dawn.base_new.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Logs the name of each field of a form body, still URL-encoded. Values are not logged.
 */
public class BaseParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        if (requestBody instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) requestBody;
            for (int i = 0; i < oldFormBody.size(); i++) {
                String key = oldFormBody.encodedName(i);
                String value = oldFormBody.encodedValue(i);
                LogUtils.d(key);
                bodyBuilder.addEncoded(oldFormBody.encodedName(i), value);
            }
            RequestBody formBody = bodyBuilder.build();
            // the rebuilt request is not used; the original request proceeds
            request.newBuilder().post(formBody).build();
        }

        // Requests without a body, or with a non-form body, go straight through.
        return chain.proceed(request);

    }
}
