/*
 * Keeps app data in its own SharedPreferences file, reached through SPUtils, named as one that is
 * not cleared. Two search histories are stored as ';'-joined strings capped at 20 entries, with
 * duplicates ignored, and the privacy-consent flag is a plain boolean. Aibao device lists,
 * light-mode instruction ids and RHB device ids are stored as Gson JSON arrays under keys ending
 * in the current user id. Each change loads the whole list, edits it and writes it back. Some
 * Aibao changes also post EventBus events and patch AibaoBluetoothManager's in-memory connected
 * list.
 */
package com.alribex.dawn.storage;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UnStorageUtils {
    //本地缓存文件名字 不做清除的文件
    private static final String SP_NAME = "dawn_un_clear_up";
    /**
     * Key for the first search history; its value holds entries each followed by the separator,
     * for example "tea;rice;".
     */
    private static final String JIAYI_SEARCH_HISTORY = "jiayi_search_history";
    private static final String JIAYI_SEARCH_HISTORY_FLAG = ";";
    /**
     * Cap checked in putSearchHistory; at or above it the oldest entries are dropped before the
     * new one is added.
     */
    private static final int MAX_SEARCH_HISTORY_COUNT = 20;
    /**
     * Prefix only: the real key is this plus the current user id, as with the next two keys.
     */
    public static final String AIBAO_BLUETOOTH_LIST = "aibao_bluetooth_list";
    public static final String JZY_LIGHT_MODEL_INSTRUCT = "jzy_light_model_instruct";
    public static final String RHB_LOCAL_DEVICE_IDS = "rhb_local_device_ids";
    //穴位搜索历史
    private static final String XUEWEI_SEARCH_HISTORY = "xuewei_search_history";
    private static final String XUEWEI_SEARCH_HISTORY_FLAG = ";";
    private static final int XUEWEI_MAX_SEARCH_HISTORY_COUNT = 20;
    private static final String AGREE_PRIVACY = "agree_privacy";

    /**
     * Every accessor goes through this, so all values here share the one preferences file named by
     * SP_NAME.
     */
    private static SPUtils getSpUtils() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * 获取搜索历史
     */
    public static String[] getSearchHistory() {
        String searchHistory = getSpUtils().getString(JIAYI_SEARCH_HISTORY, "");

        // No history gives null rather than an empty array, so callers must check for null.
        if (TextUtils.isEmpty(searchHistory)) {
            return null;
        }

        // String.split drops trailing empty strings, so "tea;rice;" yields [tea, rice] with no
        // empty last item.
        return searchHistory.split(JIAYI_SEARCH_HISTORY_FLAG);
    }

    /**
     * Adds a non-empty entry at the end; an entry already present leaves the history unchanged, so
     * order follows first insertion, not last use.
     */
    public static void putSearchHistory(String search) {
        if (TextUtils.isEmpty(search)) {
            return;
        }

        // The raw string is read as well as the split array because the under-cap branch appends
        // to it directly.
        String history = getSpUtils().getString(JIAYI_SEARCH_HISTORY, "");
        String[] historyArray = getSearchHistory();

        if (historyArray != null) {
            for (String item : historyArray) {
                if (TextUtils.equals(item, search)) {
                    return;
                }
            }
        }

        if (historyArray == null) {
            //1、如果是空，直接添加

            getSpUtils().put(JIAYI_SEARCH_HISTORY, search + JIAYI_SEARCH_HISTORY_FLAG);
        } else {

            if (historyArray.length >= MAX_SEARCH_HISTORY_COUNT) {
                //2、如果达到历史记录最大限制，则保留最近的 MAX_SEARCH_HISTORY_COUNT - 1 条并在后面添加item
                StringBuilder stringBuilder = new StringBuilder();

                // With 20 stored entries i starts at 20 - 20 + 1 = 1, so entry 0, the oldest, is
                // dropped and entries 1 to 19 are kept, leaving room for the new one; with more
                // than 20 the extra older entries go too.
                for (int i = historyArray.length - MAX_SEARCH_HISTORY_COUNT + 1; i < historyArray.length; i++) {
                    stringBuilder .append(historyArray[i]).append(JIAYI_SEARCH_HISTORY_FLAG);
                }

                getSpUtils().put(JIAYI_SEARCH_HISTORY, stringBuilder.toString() + search);

            } else {

                //3、如果未达到历史记录最大限制，则新增item
                getSpUtils().put(JIAYI_SEARCH_HISTORY, history + search + JIAYI_SEARCH_HISTORY_FLAG);
            }
        }
    }

    /**
     * An empty string is read back by getSearchHistory as no history, which returns null.
     */
    public static void clearSearchHistory() {
        getSpUtils().put(JIAYI_SEARCH_HISTORY, "");
    }

    /**
     * 获取穴位搜索历史
     */
    public static String[] getXueWeiSearchHistory() {
        // Same storage scheme and null-for-empty rule as the first search history, under its own
        // key.
        String searchHistory = getSpUtils().getString(XUEWEI_SEARCH_HISTORY, "");

        if (TextUtils.isEmpty(searchHistory)) {
            return null;
        }

        return searchHistory.split(XUEWEI_SEARCH_HISTORY_FLAG);
    }

    /**
     * Mirrors putSearchHistory for this key: empty input and exact duplicates are ignored, and the
     * cap is XUEWEI_MAX_SEARCH_HISTORY_COUNT.
     */
    public static void putXueWeiSearchHistory(String search) {
        if (TextUtils.isEmpty(search)) {
            return;
        }

        String history = getSpUtils().getString(XUEWEI_SEARCH_HISTORY, "");
        String[] historyArray = getXueWeiSearchHistory();

        if (historyArray != null) {
            for (String item : historyArray) {
                if (TextUtils.equals(item, search)) {
                    return;
                }
            }
        }

        if (historyArray == null) {
            //1、如果是空，直接添加
            getSpUtils().put(XUEWEI_SEARCH_HISTORY, search + XUEWEI_SEARCH_HISTORY_FLAG);
        } else {

            if (historyArray.length >= XUEWEI_MAX_SEARCH_HISTORY_COUNT) {
                //2、如果达到历史记录最大限制，则保留最近的 XUEWEI_MAX_SEARCH_HISTORY_COUNT - 1 条并在后面添加item
                StringBuilder stringBuilder = new StringBuilder();

                // Keeps the newest XUEWEI_MAX_SEARCH_HISTORY_COUNT - 1 entries, for example
                // indexes 1 to 19 out of 20.
                for (int i = historyArray.length - XUEWEI_MAX_SEARCH_HISTORY_COUNT + 1; i < historyArray.length; i++) {
                    stringBuilder .append(historyArray[i]).append(XUEWEI_SEARCH_HISTORY_FLAG);
                }

                getSpUtils().put(XUEWEI_SEARCH_HISTORY, stringBuilder.toString() + search);

            } else {
                //3、如果未达到历史记录最大限制，则新增item
                getSpUtils().put(XUEWEI_SEARCH_HISTORY, history + search + XUEWEI_SEARCH_HISTORY_FLAG);
            }
        }
    }

    public static void clearXueWeiSearchHistory() {
        getSpUtils().put(XUEWEI_SEARCH_HISTORY, "");
    }

    /**
     * 是否同意隐私协议
     */
    public static void setIsAgreePrivacy(boolean isAgreePrivacy){
        getSpUtils().put(AGREE_PRIVACY,isAgreePrivacy);
    }
    public static boolean getIsAgreePrivacy(){
        // Defaults to false, so with nothing stored the user counts as not having agreed.
        return getSpUtils().getBoolean(AGREE_PRIVACY,false);
    }

    /**
     * Suffix for the per-user keys; lists written under one user are not seen once another user id
     * is returned.
     */
    private static String getUserId(){
        return UserManager.getInstance().getUserId();
    }


    /**
     * 获取 AibaoBluetooth 设备列表
     * 按用户id存储，需要在登录成功后、退出登录前才能用
     */
    public static List<AibaoBluetooth> getAibaoBluetoothList() {
        Gson gson = new Gson();

        // The default "[]" gives an empty list when nothing is stored yet for this user.
        return gson.fromJson(getSpUtils().getString(AIBAO_BLUETOOTH_LIST + getUserId(), "[]"), new TypeToken<List<AibaoBluetooth>>() {
        }.getType());
    }

    /**
     * 添加 AibaoBluetooth 设备，放到列表最前面
     */
    public static void addAibaoBluetoothToList(AibaoBluetooth aibaoBluetooth) {

        if (aibaoBluetooth == null) {
            return;
        }

        Gson gson = new Gson();
        List<AibaoBluetooth> aibaoBluetoothArrayList = gson.fromJson(getSpUtils().getString(AIBAO_BLUETOOTH_LIST + getUserId(), "[]"), new TypeToken<List<AibaoBluetooth>>() {
        }.getType());

        //先删除相同蓝牙设备
        aibaoBluetoothArrayList.remove(aibaoBluetooth);
        // remove(Object) above matches by AibaoBluetooth.equals and removes only the first match;
        // re-inserting at index 0 moves an existing device to the front instead of adding a second
        // copy. Example: [A, B] plus B becomes [B, A].
        aibaoBluetoothArrayList.add(0, aibaoBluetooth);

        getSpUtils().put(AIBAO_BLUETOOTH_LIST + getUserId(), gson.toJson(aibaoBluetoothArrayList));
    }

    /**
     * 删除 AibaoBluetooth 设备
     */
    public static void removeAibaoBluetoothToList(AibaoBluetooth aibaoBluetooth) {
        if (aibaoBluetooth == null) {
            return;
        }

        Gson gson = new Gson();
        List<AibaoBluetooth> aibaoBluetoothArrayList = gson.fromJson(getSpUtils().getString(AIBAO_BLUETOOTH_LIST + getUserId(), "[]"), new TypeToken<List<AibaoBluetooth>>() {
        }.getType());

        // When the device is not stored, nothing is written and no event is posted.
        if (aibaoBluetoothArrayList.contains(aibaoBluetooth)) {
            aibaoBluetoothArrayList.remove(aibaoBluetooth);
        } else {
            return;
        }

        getSpUtils().put(AIBAO_BLUETOOTH_LIST + getUserId(), gson.toJson(aibaoBluetoothArrayList));

        // Posted only after the shortened list is saved, so listeners that reload the list see the
        // removal.
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.DELETE_AIBAO_FROM_LIST));
    }

    /**
     * 修改 AibaoBluetooth 设备别名
     */
    public static void changedAibaoBluetooth(AibaoBluetooth aibaoBluetooth, String newName) {
        if (aibaoBluetooth == null) {
            return;
        }

        Gson gson = new Gson();
        List<AibaoBluetooth> aibaoBluetoothArrayList = gson.fromJson(getSpUtils().getString(AIBAO_BLUETOOTH_LIST + getUserId(), "[]"), new TypeToken<List<AibaoBluetooth>>() {
        }.getType());

        // The list is freshly parsed, so setting alias on the found element changes only this copy
        // until it is written back below.
        int index = aibaoBluetoothArrayList.indexOf(aibaoBluetooth);
        if (index != -1) {
            AibaoBluetooth temp = aibaoBluetoothArrayList.get(index);
            temp.alias = newName;
            getSpUtils().put(AIBAO_BLUETOOTH_LIST + getUserId(), gson.toJson(aibaoBluetoothArrayList));

            // Sent only when the stored copy was found and saved.
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.AIBAO_FROM_CHANGED_NAME));
        }

        //修改当前连接的
        index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        // The connected list is patched on its own, even when the device was not in the stored
        // list; the change to these objects is not saved by this method.
        if (index != -1) {
            AibaoBluetooth temp = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
            temp.alias = newName;
        }
    }

    /**
     * Same flow as changedAibaoBluetooth but for the cover field, posting the theme-changed event
     * when the stored copy changes.
     */
    public static void changedAibaoBluetoothCover(AibaoBluetooth aibaoBluetooth, String cover) {
        if (aibaoBluetooth == null) {
            return;
        }

        Gson gson = new Gson();
        List<AibaoBluetooth> aibaoBluetoothArrayList = gson.fromJson(getSpUtils().getString(AIBAO_BLUETOOTH_LIST + getUserId(), "[]"), new TypeToken<List<AibaoBluetooth>>() {
        }.getType());

        int index = aibaoBluetoothArrayList.indexOf(aibaoBluetooth);
        if (index != -1) {
            AibaoBluetooth temp = aibaoBluetoothArrayList.get(index);
            temp.cover = cover;
            getSpUtils().put(AIBAO_BLUETOOTH_LIST + getUserId(), gson.toJson(aibaoBluetoothArrayList));

            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.AIBAO_FROM_CHANGED_THEME));
        }

        //修改当前连接的
        index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (index != -1) {
            AibaoBluetooth temp = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
            temp.cover = cover;
        }
    }

    /**
     * 记录用户选择了哪些模式
     */
    public static List<String> getJzyLightModelInstruct() {
        Gson gson = new Gson();
        List<String> list = gson.fromJson(getSpUtils().getString(JZY_LIGHT_MODEL_INSTRUCT + getUserId(), "[]"), new TypeToken<List<String>>() {
        }.getType());

        // Gson returns null for an empty string, which clearJzyLightModelInstructId stores, so
        // this check turns that case into an empty list.
        if (list != null) {
            return list;
        }

        return new ArrayList<>();
    }

    /**
     * 获取第一个模式指令ID
     */
    public static String getFirstJzyLightModelInstructId() {
        List<String> list = getJzyLightModelInstruct();
        // Returns "" when no id is recorded, so callers test for an empty string, not null.
        if (list.size() > 0) {
            return list.get(0);
        }

        return "";
    }

    /**
     * 清理所有记录
     */
    public static void clearJzyLightModelInstructId() {
        // Writes "" rather than "[]"; getJzyLightModelInstruct copes through its null check.
        getSpUtils().put(JZY_LIGHT_MODEL_INSTRUCT + getUserId(), "");
    }

    /**
     * 添加数据
     */
    public static void addJzyLightModelInstruct(String id) {
        addJzyLightModelInstruct(id, false);
    }

    /**
     * 添加数据
     * 如果 needClear 需要清理先前的数据，否则最多保留两条
     */
    public static void addJzyLightModelInstruct(String id, boolean needClear) {
        List<String> list = getJzyLightModelInstruct();

        // Example: stored [a, b] and id c give [b, c] without clearing, or [c] with needClear; an
        // empty list simply becomes [c].
        if (needClear) {
            list.clear();
        } else if (list.size() >= 2) {
            list.remove(0);
        }
        // No duplicate check, so adding an id already present stores it twice.
        list.add(id);

        Gson gson = new Gson();
        getSpUtils().put(JZY_LIGHT_MODEL_INSTRUCT + getUserId(), gson.toJson(list));
    }

    /**
     * 删除数据
     */
    public static void removeJzyLightModelInstruct(List<JZYHome.ModelListBean.CommandsBean> commandsBeans) {
        if (commandsBeans == null) {
            return;
        }
        List<String> list = getJzyLightModelInstruct();

        for (JZYHome.ModelListBean.CommandsBean item : commandsBeans) {
            // indexOf finds only the first occurrence, so an id stored twice loses one copy per
            // matching command; the int index makes remove work by position.
            int index = list.indexOf(item.id);
            if (index != -1) {
                list.remove(index);
            }
        }

        // Written back even when no command matched, leaving the list as it was.
        Gson gson = new Gson();
        getSpUtils().put(JZY_LIGHT_MODEL_INSTRUCT + getUserId(), gson.toJson(list));
    }



    /**
     * 判断 RHB 设备id 是否存在
     */
    public static boolean isRHBDeviceExist(String deviceId) {
        // Reads and parses the stored list on every call.
        return getRHBLocalDeviceIds().contains(deviceId);
    }

    /**
     * 获取本地记录的 RHB 设备id
     */
    public static List<String> getRHBLocalDeviceIds() {
        Gson gson = new Gson();
        List<String> list = gson.fromJson(getSpUtils().getString(RHB_LOCAL_DEVICE_IDS + getUserId(), "[]"), new TypeToken<List<String>>() {
        }.getType());

        // Covers a stored empty string, for which Gson returns null.
        if (list != null) {
            return list;
        }

        return new ArrayList<>();
    }

    public static void putRHBLocalDeviceIds(String id) {
        List<String> list = getRHBLocalDeviceIds();

        // No duplicate check: adding an existing id stores it again, and isRHBDeviceExist still
        // answers true for it.
        list.add(id);
        Gson gson = new Gson();
        getSpUtils().put(RHB_LOCAL_DEVICE_IDS + getUserId(), gson.toJson(list));
    }
}
