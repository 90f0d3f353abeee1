// Stand-in for CheckVersionLib's RequestVersionBuilder: where and how to ask for the newest version.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestVersionBuilder {
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private HttpParams requestParams = new HttpParams();
    private String requestUrl;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }

    /** GET puts the params in the query, POST sends them as a form, POSTJSON as a JSON object. */
    Request buildRequest() {
        if (requestMethod == HttpRequestMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(requestUrl).newBuilder();
            for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return new Request.Builder().url(url.build()).get().build();
        }
        RequestBody body;
        if (requestMethod == HttpRequestMethod.POSTJSON) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(requestParams));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(requestUrl).post(body).build();
    }
}
