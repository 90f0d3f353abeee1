/*
 * Turns a raw HTTP response body into the requested type, but first checks the server's result
 * code inside it. The body text is parsed into one of two wrapper shapes, picked by a substring
 * test, to read the code and message. Any code other than success is thrown as a
 * RequestCodeException, and a token timeout is also reported to RxJava's global error handler.
 * Only a successful body is parsed a second time, into the target type.
 */
package com.alribex.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.socks.library.KLog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    /**
     * Package-private, so only code in this package can create it; type is the full target type
     * Gson produces at the end.
     */
    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads and consumes the body, so the text is kept here and reused for both
        // parses below.
        String response = value.string();
        String status;
        HttpResultMeal mealResult = null;
        HttpResult httpResult = null;
        try {
            // Bodies containing the literal text "ext":{"sleep_tip" take the HttpResultMeal shape;
            // every other body is read as HttpResult.
            if (response.contains("\"ext\":{\"sleep_tip\"")) {
                status = "1";
                mealResult = gson.fromJson(response, HttpResultMeal.class);
            } else {
                status = "2";
                httpResult = gson.fromJson(response, HttpResult.class);
            }
        } catch (Exception exception) {
            KLog.d("jsonSyntaxException");
            // Any failure while parsing the wrapper becomes a RequestCodeException with code 0
            // whose JsonSyntaxException carries the whole body text.
            throw new RequestCodeException(new JsonSyntaxException(response, exception), 0);
        }
        //对请求失败的处理
        if (status.equals("1")) {
            KLog.d("httpResult:" + mealResult.toString());
            if (mealResult.getCode() != RequestCode.REQUEST_SUCCEED) {
                KLog.d("send RxOnError:");
                //只处理token过期的case
                if (mealResult.getCode() == RequestCode.REQUEST_TOKEN_TIME_OUT) {
                    // RxJavaPlugins.onError gives a separate copy of the error to the global
                    // handler, so a token timeout reaches it as well as the caller's stream.
                    RxJavaPlugins.onError(new RequestCodeException(mealResult.getMsg(), mealResult.getCode()));
                }
                throw new RequestCodeException(mealResult.getMsg(), mealResult.getCode());
            }
        } else {
            KLog.d("httpResult:" + httpResult.toString());
            if (httpResult.getCode() != RequestCode.REQUEST_SUCCEED) {
                KLog.d("send RxOnError:");
                //只处理token过期的case
                if (httpResult.getCode() == RequestCode.REQUEST_TOKEN_TIME_OUT) {
                    RxJavaPlugins.onError(new RequestCodeException(httpResult.getMsg(), httpResult.getCode()));
                }
                throw new RequestCodeException(httpResult.getMsg(), httpResult.getCode());
            }
        }
        // Example: a body with code 200 passes the check above and is parsed again into type; a
        // body with code 1002 never gets here.
        return gson.fromJson(response, type);
    }
}
