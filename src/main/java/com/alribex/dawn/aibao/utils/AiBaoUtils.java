/*
 * Static, stateless helpers for the device screens. Some turn distances, rental counts and
 * durations into display strings, and some pick drawable ids for battery and Bluetooth signal
 * levels. Others load a device image into an ImageView through ImageLoader2, from a cover path or
 * from a URL built from the device kind and model. The rest resolve light-mode names and level
 * lists by matching a list of active command ids against each JZYHome model's commands. isConnect
 * reads the shared static AibaoBluetoothManager.CONNECT_AIBAO_LIST.
 */
package com.alribex.dawn.aibao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.bean.LightLevel;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class AiBaoUtils {
    /**
     * 距离换算
     *
     * @param distance
     * @return
     */
    public static String getDistance(int distance) {
        // Values of 1000 and above switch to kilometres, e.g. 1500 is passed as 1.5 to
        // StoreUtils.formatDoubleSingleBit before the km suffix, while 999 stays "999m".
        if (distance >= 1000) {
            return StoreUtils.formatDoubleSingleBit(distance / 1000.0) + "km";
        } else {
            return distance + "m";
        }
    }

    /**
     * 被租用次数换算
     *
     * @param number
     * @return
     */
    public static String getUsedCount(int number) {
        // The number is never capped. Above 999 only a plus sign is added after it, so 1200 prints
        // 1200 followed by "+".
        return number > 999 ? "已租借" + number + "+次" : "已租借" + number + "次";
    }

    /**
     * 判断是否连接了
     *
     * @param mac
     * @return
     */
    public static boolean isConnect(String mac) {
        // Linear scan of the shared connected list by mac. TextUtils.equals treats two nulls as
        // equal, so a null mac matches an entry whose mac is null.
        for (int i = 0; i < AibaoBluetoothManager.CONNECT_AIBAO_LIST.size(); i++) {
            if (TextUtils.equals(mac, AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(i).mac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 爱宝时间
     */
    public static String getAibaoTime(int shutdownTime) {
        // Splits seconds into minutes and seconds, padding each to two digits, e.g. 125 gives mi 2
        // and se 5, so "02:05". Minutes above 99 print in full.
        int mi = shutdownTime / 60;
        int se = shutdownTime - mi * 60;
        return (mi > 9 ? String.valueOf(mi) : "0" + mi) + ":" + (se > 9 ? String.valueOf(se) : "0" + se);
    }

    /**
     * 日惠宝时间
     *
     * @return
     */
    public static String getAibaoTime1(int shutdownTime) {
        // Same split one unit up, minutes into hours and minutes, e.g. 135 gives "02小时15分钟".
        int hour = shutdownTime / 60;
        int mi = shutdownTime - hour * 60;
        return (hour > 9 ? String.valueOf(hour) : "0" + hour) + "小时" + (mi > 9 ? String.valueOf(mi) : "0" + mi) + "分钟";
    }

    /**
     * 爱包时间
     */
    public static String getAibaoTime2(long shutdownTime) {
        // Long variant of getAibaoTime. The minute count is cast to int before the seconds are
        // taken, e.g. 3600 gives "60:00".
        int mi = (int) (shutdownTime / 60);
        int se = (int) (shutdownTime - mi * 60);
        return (mi > 9 ? String.valueOf(mi) : "0" + mi) + ":" + (se > 9 ? String.valueOf(se) : "0" + se);
    }

    /**
     * A non-empty cover path wins. Otherwise the URL folder is chosen by deviceType, and unknown
     * kinds share the aibao folder. The model type has spaces removed and is lowercased, so type
     * "A 1" gives "a1_detail.png". b.type must be non-null on that path, since replace is called
     * on it.
     */
    public static void getDeviceDetailImage(Context context, AibaoBluetooth b, ImageView image) {
        if (!TextUtils.isEmpty(b.cover)) {
            // Only the cover image uses the home equipment icon as its placeholder. Built URLs use
            // the detail placeholder instead.
            ImageLoader2.withRound(context, "http://assets.example/" + b.cover, R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
        } else {
            if (TextUtils.equals("jzy", b.deviceType)) {//精准仪（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/jz/" + b.type.replace(" ", "").toLowerCase() + "_detail.png", R.dimen.pt_24, R.drawable.aibao_bluetooth_detail_placehoder, image);
            } else if (TextUtils.equals("aibao", b.deviceType)) {//爱宝（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/appaibao/" + b.type.replace(" ", "").toLowerCase() + "_detail.png", R.dimen.pt_24, R.drawable.aibao_bluetooth_detail_placehoder, image);
            } else if (TextUtils.equals("rhb", b.deviceType)) {//日惠宝（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/rhb/" + b.type.replace(" ", "").toLowerCase() + "_detail.png", R.dimen.pt_24, R.drawable.aibao_bluetooth_detail_placehoder, image);
            } else {
                ImageLoader2.withRound(context, "http://assets.example/appaibao/" + b.type.replace(" ", "").toLowerCase() + "_detail.png", R.dimen.pt_24, R.drawable.aibao_bluetooth_detail_placehoder, image);
            }

        }
    }

    /**
     * Same choice of source as getDeviceDetailImage, but with the "_list.png" suffix and the home
     * equipment icon as the placeholder in every branch.
     */
    public static void getDeviceListImage(Context context, AibaoBluetooth b, ImageView image) {
        if (!TextUtils.isEmpty(b.cover)) {
            ImageLoader2.withRound(context, "http://assets.example/" + b.cover, R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
        } else {
            if (TextUtils.equals("jzy", b.deviceType)) {//精准仪（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/jz/" + b.type.replace(" ", "").toLowerCase() + "_list.png", R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
            } else if (TextUtils.equals("aibao", b.deviceType)) {//爱宝（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/appaibao/" + b.type.replace(" ", "").toLowerCase() + "_list.png", R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
            } else if (TextUtils.equals("rhb", b.deviceType)) {//日惠宝（所有型号）
                ImageLoader2.withRound(context, "http://assets.example/rhb/" + b.type.replace(" ", "").toLowerCase() + "_list.png", R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
            } else {
                ImageLoader2.withRound(context, "http://assets.example/appaibao/" + b.type.replace(" ", "").toLowerCase() + "_list.png", R.dimen.pt_24, R.drawable.home_aibao_equipment_icon, image);
            }

        }
    }

    /**
     * 获取当前灯光模式
     *
     * @param onCommandIdList
     * @return
     */
    public static String getCurrentLevelLightModel(List<JZYHome.ModelListBean> modelList, List<String> onCommandIdList) {
        // Returns the name of the first match, searching in the order of on-ids, then models, then
        // commands, so an earlier on-id wins over a later one. Only onCommandIdList is
        // null-checked, so modelList and each model's commands must be non-null. An empty list or
        // no match yields "".
        List<JZYHome.ModelListBean.CommandsBean> commands;
        if (onCommandIdList == null) {
            return "";
        }
        String on;
        for (int i = 0; i < onCommandIdList.size(); i++) {
            on = onCommandIdList.get(i);
            for (int j = 0; j < modelList.size(); j++) {
                commands = modelList.get(j).commands;
                for (int k = 0; k < commands.size(); k++) {
                    if (TextUtils.equals(on, commands.get(k).id)) {
                        return commands.get(k).name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取灯光模式列表
     *
     * @param onCommandIdList
     * @return
     */
    public static LightLevelSet getLevelLightModelList(List<JZYHome.ModelListBean> modelList, List<String> onCommandIdList) {
        // For each on-id and each model that has a command with that id, emits one LightLevel per
        // command of that model. Each carries that command's name but the matched id, plus the
        // model's edit_field and command list. For example, a model with commands a and b and
        // on-ids [b] yields (name of a, id b) and (name of b, id b).
        List<LightLevel> modelLevelList = new ArrayList<>();
        List<LightLevel> modelAllLevelList = new ArrayList<>();
        LightLevelSet levelSet = new LightLevelSet();
        // A null input still returns two empty lists rather than null fields, so callers can
        // iterate without checks.
        if (modelList == null || onCommandIdList == null) {
            levelSet.levelList = modelLevelList;
            levelSet.allLevelList = modelAllLevelList;
            return levelSet;
        }
        for (int i = 0; i < onCommandIdList.size(); i++) {
            String on = onCommandIdList.get(i);
            for (int j = 0; j < modelList.size(); j++) {
                JZYHome.ModelListBean modelListBean = modelList.get(j);
                List<JZYHome.ModelListBean.CommandsBean> commands = modelListBean.commands;
                for (int k = 0; k < commands.size(); k++) {
                    if (TextUtils.equals(on, commands.get(k).id)) {
                        // modelListBean.commands is the same list as commands, so this inner loop
                        // walks the whole matched model again to build every level for it.
                        for (int l = 0; l < modelListBean.commands.size(); l++) {
                            LightLevel lightLevel = new LightLevel(modelListBean.commands.get(l).name, commands.get(k).id);
                            lightLevel.edit_field = modelListBean.edit_field;
                            lightLevel.commands = modelListBean.commands;
                            // levelList drops entries equal by LightLevel.equals. allLevelList keeps every
                            // entry in match order, duplicates included.
                            if (!modelLevelList.contains(lightLevel)) {
                                modelLevelList.add(lightLevel);
                            }
                            modelAllLevelList.add(lightLevel);
                        }

                    }
                }
            }
        }
        levelSet.levelList = modelLevelList;
        levelSet.allLevelList = modelAllLevelList;
        return levelSet;
    }

    /**
     * 根据id获取灯光模式名称
     *
     * @param onCommandIdList
     * @return
     */
    public static String findLevelLightModel(List<JZYHome.ModelListBean> modelList, List<String> onCommandIdList) {
        // Gives the same result as getCurrentLevelLightModel, but also returns "" when modelList
        // is null.
        List<JZYHome.ModelListBean.CommandsBean> commands;
        List<LightLevel> modelLevelList = new ArrayList<>();
        if (modelList == null || onCommandIdList == null)
            return "";
        for (int i = 0; i < onCommandIdList.size(); i++) {
            String on = onCommandIdList.get(i);
            for (int j = 0; j < modelList.size(); j++) {
                JZYHome.ModelListBean modelListBean = modelList.get(j);
                commands = modelListBean.commands;
                for (int k = 0; k < commands.size(); k++) {
                    if (TextUtils.equals(on, commands.get(k).id)) {
                        return commands.get(k).name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 电池图标
     *
     * @param charg
     * @param out
     * @param battery
     * @return
     */
    public static int getBatteryLevelSrc(boolean charg, boolean out, int battery) {
        // Four tiers: 67 and up, 34 to 66, 10 to 33, and anything below 10, negatives included.
        // Within a tier, charging with out set picks the out icon, charging alone picks the charg
        // icon, and otherwise the plain icon is used. out is ignored when not charging, e.g. 50
        // with charging only gives battery_level_charg_67.
        if (battery >= 67) {
            if (charg && out) {
                return R.drawable.battery_out_level_100;
            } else if (charg) {
                return R.drawable.battery_level_charg_100;
            } else {
                return R.drawable.battery_level_100;
            }
        } else if (battery >= 34 && battery < 67) {
            if (charg && out) {
                return R.drawable.battery_out_level_67;
            } else if (charg) {
                return R.drawable.battery_level_charg_67;
            } else {
                return R.drawable.battery_level_69;
            }
        } else if (battery >= 10 && battery < 34) {
            if (charg && out) {
                return R.drawable.battery_out_level_34;
            } else if (charg) {
                return R.drawable.battery_level_charg_34;
            } else {
                return R.drawable.battery_level_39;
            }
        } else {
            if (charg && out) {
                return R.drawable.battery_out_level_9;
            } else if (charg) {
                return R.drawable.battery_level_charg_9;
            } else {
                return R.drawable.battery_level_9;
            }
        }
    }

    /**
     * 设备信号
     *
     * @param signal
     * @return
     */
    public static int getBluetoothSignalSrc(int signal) {
        // Only exactly 100 gets the full icon, so 99 shows the 75 icon. Everything below 50,
        // negatives included, shows the 25 icon.
        if (signal == 100) {
            return R.drawable.bluetooth_signal_100;
        } else if (signal >= 75) {
            return R.drawable.bluetooth_signal_75;
        } else if (signal >= 50) {
            return R.drawable.bluetooth_signal_50;
        } else {
            return R.drawable.bluetooth_signal_25;
        }
    }

    // 将 RSSI 映射到 0..100
    public static int getRealRssi(int signal) {
        // Shifts by 100 and clamps, e.g. -60 gives 40, -110 gives 0 and 5 gives 100. The result
        // fits the 0..100 range getBluetoothSignalSrc checks, where only an input of 0 or higher
        // maps to 100.
        int c = signal + 100;
        if (c < 0) {
            return 0;
        }
        if (c > 100) {
            return 100;
        }
        return c;
    }

    /**
     * levelList is the deduplicated set of light levels and allLevelList is every match in order, as filled
     * by getLevelLightModelList.
     */
    public static class LightLevelSet {
        /**
         * Never null when built by getLevelLightModelList, even for null inputs.
         */
        public List<LightLevel> levelList;
        public List<LightLevel> allLevelList;
    }
}
