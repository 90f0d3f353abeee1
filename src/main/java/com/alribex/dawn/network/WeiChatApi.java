/*
 * Retrofit endpoints under the HttpWeiChatClient base; each map becomes query parameters and the
 * raw body arrives as a String.
 */
package com.alribex.dawn.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WeiChatApi {

  @GET("oauth2/access_token")
  Observable<String> accessToken(@QueryMap Map<String, String> params);

  @GET("userinfo")
  Observable<String> getWePresonInfo(@QueryMap Map<String, String> params);

}
