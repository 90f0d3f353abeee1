/*
 * Builds the backend DaoenApi once per instance; HttpFactory creates and caches it, and the
 * constructor is package-private.
 */
package com.alribex.dawn.network;

import com.alribex.network.RetrofitCreateHelper;

public class HttpClient {

    final DaoenApi serviceApi = RetrofitCreateHelper.createApi(DaoenApi.class, "http://api.backend.example/");

    HttpClient() {
    }

    public DaoenApi getServiceApi() {
        return serviceApi;
    }
}
