/*
 * Lazily creates and caches one DaoenApi and one WeiChatApi for the process. Both getters lock the
 * class and the shared lock object. Concurrent first calls therefore build each client once, and
 * every later call returns the cached instance.
 */
package com.alribex.dawn.network;

public class HttpFactory {
    private static DaoenApi serviceApi;
    private static WeiChatApi weiChatApi;

    private HttpFactory() {
    }

    private final static Object lock = new Object();

    /**
     * Service API的Client对象
     */
    public synchronized static DaoenApi getServiceClient() {
        synchronized (lock) {
            if (serviceApi == null) {
                HttpClient httpClient = new HttpClient();
                serviceApi = httpClient.getServiceApi();
            }
            return serviceApi;
        }
    }

    /**
     * weiChatApi的Client对象
     */
    public synchronized static WeiChatApi getWeiChatClient() {
        synchronized (lock) {
            if (weiChatApi == null) {
                HttpWeiChatClient httpClient = new HttpWeiChatClient();
                weiChatApi = httpClient.getWeiChatApi();
            }
            return weiChatApi;
        }
    }
}
