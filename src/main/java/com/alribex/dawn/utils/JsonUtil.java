package com.alribex.dawn.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields of a reply's JSON text: its code and msg, and the face match's distance in data.
 */
public class JsonUtil {

    /** data.dist, the distance of a face match, as text ("" when absent). */
    public static String getDist(String json) {
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            return data == null ? "" : data.optString("dist", "");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    /** code as a number, 0 when absent or not a number. */
    public static int getCode(String json) {
        try {
            return new JSONObject(json).optInt("code", 0);
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    public static String getMsg(String json) {
        try {
            return new JSONObject(json).optString("msg", "");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
