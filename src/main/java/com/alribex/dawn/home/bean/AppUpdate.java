/*
 * Turns a raw update-check JSON response into an AppUpdate, or into null when the response is not
 * usable. The public fields then hold the values from the response's data object.
 */
package com.alribex.dawn.home.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdate {

    /**
     * version_code : 1 版本号
     * version_name : BAE124 版本名称
     * is_update : 0  0强制更新用1建议更新
     * msg : 新增美容沙路
     * version_url : aajsasjsasjas
     */

    public int version_code;
    public String version_name;
    public int is_update;
    public String msg;
    public String version_url;


    /**
     * A top-level code equal to the string "200" and a data object are both required. Any other
     * code, missing data or malformed JSON gives null, so callers must null-check. Missing keys
     * inside data fall back to 0 or an empty string.
     */
    public static AppUpdate getAppVersionUpdate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            if (TextUtils.equals("200", code)) {
                JSONObject versionJsonObject = jsonObject.optJSONObject("data");
                if (versionJsonObject != null) {
                    int version_code = versionJsonObject.optInt("version_code");
                    String version_name = versionJsonObject.optString("version_name");
                    int is_update = versionJsonObject.optInt("is_update");
                    String msg = versionJsonObject.optString("msg");
                    String version_url = versionJsonObject.optString("version_url");
                    AppUpdate appUpdate = new AppUpdate();
                    appUpdate.version_code = version_code;
                    appUpdate.version_name = version_name;
                    appUpdate.is_update = is_update;
                    appUpdate.msg = msg;
                    // The download path is stored relative, so it is prefixed with a fixed base
                    // address; an empty path yields just the base.
                    appUpdate.version_url = "https://files.oss.example/" + version_url;
                    return appUpdate;
                }
                return null;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
