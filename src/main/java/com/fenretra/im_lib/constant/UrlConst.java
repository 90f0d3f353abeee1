/*
 * Builds server endpoint strings, each derived from WS_SERVER.
 */
package com.fenretra.im_lib.constant;

public class UrlConst {

    public static String WS_SERVER = "ws://" + "http://api.demohub.example/".substring(0, 26).replace("http://", "").replace("https://", "") + ":9501";
    public static  String SERVER_ADDRESS = WS_SERVER + "/";
    public static  String uploads = SERVER_ADDRESS + "api/uploadChat";

    public static  String getToken = SERVER_ADDRESS + "Member/buildRtcToken";

}
