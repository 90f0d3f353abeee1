package com.fenretra.im_lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通道消息的 JSON 解析。Each method takes the JSON text of one object; text that is not an object
 * gives "" or 0.
 */
public class JsonUtil {

    /**
     * The value under key as text. A nested object or array comes back as its JSON text. A missing
     * key gives "".
     */
    public static String getStringByKey(String key, String json) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    /**
     * A number or a numeric string under key, else 0.
     */
    public static int getIntByKey(String key, String json) {
        try {
            return new JSONObject(json).optInt(key, 0);
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The command name of a socket message, for example "chat.sendChat" or "sendToChat".
     */
    public static String getSocketCmd(String json) {
        return getStringByKey("cmd", json);
    }

    /**
     * True when the code field is 200, as a number or as the string "200".
     */
    public static boolean is200(String json) {
        return getIntByKey("code", json) == 200;
    }

    /**
     * The data object of a message, as JSON text.
     */
    public static String getData(String json) {
        return getStringByKey("data", json);
    }

    /**
     * For a message wrapped in a second data layer, {"data":{"data":{...}}}, the inner object.
     * A message with one layer gives its data object, as getData does.
     */
    public static String getDataString(String json) {
        String data = getData(json);
        String inner = getData(data);
        return inner.startsWith("{") ? inner : data;
    }

    public static String getType(String json) {
        return getStringByKey("type", json);
    }

    /**
     * The height stored in an image or video extras object, 0 when absent.
     */
    public static int getHeight(String json) {
        return getIntByKey("height", json);
    }
}
