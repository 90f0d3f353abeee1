// Stand-in for the wosmart watch SDK's WristbandManager (not served by any registry; the watch is a device these
// machines lack). There is no radio: a scan finds the watches a run or test puts in IN_RANGE; a watch in range
// connects and logs in. Each command the app sends is kept in WRITTEN ("name value"); the watch keeps the settings it
// is sent and answers them back when the app asks, and the SDK stores them in SPWristbandConfigInfo. A data request
// writes the records the run put in SPORT, SLEEP and HRP into the SDK's store (GlobalGreenDAO) and hands the
// temperature and blood-pressure records in TEMPERATURES and BP to the callbacks, as a sync does. Every event reaches
// the registered callbacks on the main thread. One manager, and one watch state, per application.
package com.wosmart.ukprotocollibary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarm2Packet;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBeginPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerDisturbPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerNotifyPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerPrivateBpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTemperatureControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySumSportPacket;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.enums.DeviceFunctionStatus;
import com.wosmart.ukprotocollibary.model.enums.NotifyType;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.wosmart.ukprotocollibary.model.sleep.SleepData;
import com.wosmart.ukprotocollibary.model.sport.SportData;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class WristbandManager {
    /** The watches a scan finds, each with its signal strength: set by the run. */
    public static final Map<BluetoothDevice, Integer> IN_RANGE = new LinkedHashMap<>();
    /** What the app sent to the watch, in order, as "command value" (or "command"): kept for the run. */
    public static final List<String> WRITTEN = new CopyOnWriteArrayList<>();
    /** The records the watch holds for a sync: set by the run. */
    public static final List<SportData> SPORT = new ArrayList<>();
    public static final List<SleepData> SLEEP = new ArrayList<>();
    public static final List<HrpData> HRP = new ArrayList<>();
    public static final List<ApplicationLayerRateItemPacket> TEMPERATURES = new ArrayList<>();
    public static final List<ApplicationLayerBpListItemPacket> BP = new ArrayList<>();
    /** loginState 3: logged in, which the app waits for. */
    private static final int LOGGED_IN = 3;

    private static WristbandManager instance;
    private final Context app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<WristbandManagerCallback> callbacks = new CopyOnWriteArrayList<>();
    private String address;
    private boolean connected;
    private boolean scanning;
    // What the watch keeps.
    private final Map<Integer, ApplicationLayerAlarm2Packet> alarms = new TreeMap<>();
    private ApplicationLayerSitPacket sit = new ApplicationLayerSitPacket();
    private ApplicationLayerDisturbPacket disturb = new ApplicationLayerDisturbPacket();
    private final EnumSet<NotifyType> notifying = EnumSet.noneOf(NotifyType.class);

    private WristbandManager(Context app) {
        this.app = app;
    }

    public static synchronized WristbandManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new WristbandManager(app);
        }
        GlobalGreenDAO.getDaoSession(app);
        return instance;
    }

    public boolean isOpenBt() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerCallback(WristbandManagerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallback(WristbandManagerCallback callback) {
        callbacks.remove(callback);
    }

    private void report(Consumer<WristbandManagerCallback> event) {
        handler.post(() -> {
            for (WristbandManagerCallback callback : callbacks) {
                event.accept(callback);
            }
        });
    }

    private boolean send(String command, Object value) {
        if (!connected) {
            return false;
        }
        WRITTEN.add((command + " " + value).trim());
        return true;
    }

    public void startScan(boolean enable, WristbandScanCallback callback) {
        scanning = enable;
        handler.post(() -> {
            callback.onLeScanEnable(scanning);
            for (Map.Entry<BluetoothDevice, Integer> watch : new ArrayList<>(IN_RANGE.entrySet())) {
                if (scanning) {
                    callback.onWristbandDeviceFind(watch.getKey(), watch.getValue(), new byte[0]);
                }
            }
        });
    }

    public void stopScan() {
        scanning = false;
    }

    public void connect(String mac) {
        boolean inRange = false;
        for (BluetoothDevice watch : IN_RANGE.keySet()) {
            inRange |= watch.getAddress().equals(mac);
        }
        connected = inRange;
        if (inRange) {
            address = mac;
        }
        boolean state = inRange;
        report(callback -> callback.onConnectionStateChange(state));
    }

    public void close() {
        if (connected) {
            connected = false;
            report(callback -> callback.onConnectionStateChange(false));
        }
    }

    public boolean isConnect() {
        return connected;
    }

    public String getBluetoothAddress() {
        return address;
    }

    public void startLoginProcess(String userId) {
        if (send("startLoginProcess", userId)) {
            report(callback -> callback.onLoginStateChange(LOGGED_IN));
        }
    }

    public void readHrpValue() {
        send("readHrpValue", "");
    }

    public void readBpValue() {
        send("readBpValue", "");
    }

    public void stopReadBpValue() {
        send("stopReadBpValue", "");
    }

    public void requestDeviceInfo() {
        send("requestDeviceInfo", "");
    }

    public void sendFunctionReq() {
        send("sendFunctionReq", "");
    }

    public void sendSyncTodayStepCommand() {
        send("sendSyncTodayStepCommand", "");
    }

    public boolean enableImmediateAlert(boolean enable) {
        return send("enableImmediateAlert", enable);
    }

    public void sendCameraControlCommand(boolean enable) {
        send("sendCameraControlCommand", enable);
    }

    public boolean sendDataRequest() {
        if (!send("sendDataRequest", "")) {
            return false;
        }
        // The watch sends each record once.
        List<SportData> sport = take(SPORT);
        List<SleepData> sleep = take(SLEEP);
        List<HrpData> hrp = take(HRP);
        List<ApplicationLayerRateItemPacket> temperatures = take(TEMPERATURES);
        List<ApplicationLayerBpListItemPacket> bp = take(BP);
        handler.post(() -> {
            GlobalGreenDAO store = GlobalGreenDAO.getInstance();
            for (SportData data : sport) store.saveSportData(data);
            for (SleepData data : sleep) store.saveSleepData(data);
            for (HrpData data : hrp) store.saveHrpData(data);
        });
        report(callback -> callback.onSyncDataBegin(new ApplicationLayerBeginPacket()));
        report(callback -> callback.onTemperatureList(new ApplicationLayerRateListPacket(temperatures)));
        report(callback -> callback.onBpList(new ApplicationLayerBpListPacket(bp)));
        report(callback -> callback.onSyncDataEnd(new ApplicationLayerTodaySumSportPacket()));
        return true;
    }

    private static <T> List<T> take(List<T> records) {
        List<T> taken = new ArrayList<>(records);
        records.clear();
        return taken;
    }

    public void requestAlarm2() {
        if (send("requestAlarm2", "")) {
            for (ApplicationLayerAlarm2Packet alarm : alarms.values()) {
                report(callback -> callback.onAlarm2(alarm));
            }
        }
    }

    /** An alarm with an id below 0 clears the watch's alarms; any other is kept under its id. */
    public boolean setAlarm2(ApplicationLayerAlarm2Packet packet) {
        if (!send("setAlarm2", packet)) {
            return false;
        }
        if (packet.getmId() < 0) {
            alarms.clear();
        } else {
            alarms.put(packet.getmId(), packet);
        }
        return true;
    }

    public void sendLongSitRequest() {
        if (send("sendLongSitRequest", "")) {
            ApplicationLayerSitPacket kept = sit;
            report(callback -> callback.onLongSitSettingReceive(kept));
        }
    }

    public boolean setLongSit(ApplicationLayerSitPacket packet) {
        if (send("setLongSit", packet)) {
            sit = packet;
            return true;
        }
        return false;
    }

    public void sendDisturbSettingReq() {
        if (send("sendDisturbSettingReq", "")) {
            ApplicationLayerDisturbPacket kept = disturb;
            report(callback -> callback.onDisturb(kept));
        }
    }

    public boolean settingDisturb(ApplicationLayerDisturbPacket packet) {
        if (send("settingDisturb", packet.isOpen() + " " + packet.getStartHour() + ":" + packet.getStartMinute()
                + "-" + packet.getEndHour() + ":" + packet.getEndMinute())) {
            disturb = packet;
            return true;
        }
        return false;
    }

    public void sendNotifyModeRequest() {
        if (send("sendNotifyModeRequest", "")) {
            ApplicationLayerNotifyPacket packet = new ApplicationLayerNotifyPacket(status(NotifyType.SMS),
                    status(NotifyType.CALL), status(NotifyType.WECHAT), status(NotifyType.QQ));
            report(callback -> callback.onNotifyModeSettingReceive(packet));
        }
    }

    private DeviceFunctionStatus status(NotifyType type) {
        return notifying.contains(type) ? DeviceFunctionStatus.SUPPORT_OPEN : DeviceFunctionStatus.SUPPORT_CLOSE;
    }

    public boolean setNotifyMode(NotifyType type, boolean enable) {
        if (!send("setNotifyMode", type + " " + enable)) {
            return false;
        }
        if (enable) {
            notifying.add(type);
        } else {
            notifying.remove(type);
        }
        return true;
    }

    public void setBpControlRequest() {
        if (send("setBpControlRequest", "")) {
            ApplicationLayerBp2ControlPacket packet = new ApplicationLayerBp2ControlPacket();
            packet.setOpen(SPWristbandConfigInfo.getBpMeasure(app));
            report(callback -> callback.onBp2Control(packet));
        }
    }

    public boolean setBp2Control(ApplicationLayerBp2ControlPacket packet) {
        return set("setBp2Control", packet.isOpen(), "bpMeasure", packet.isOpen());
    }

    public boolean setPrivateBp(ApplicationLayerPrivateBpPacket packet) {
        if (!set("setPrivateBp", packet.isOpen() + " " + packet.getLowValue() + "/" + packet.getHighValue(),
                "bpPrivate", packet.isOpen())) {
            return false;
        }
        SPWristbandConfigInfo.put(app, "bpPrivateLow", packet.getLowValue());
        SPWristbandConfigInfo.put(app, "bpPrivateHigh", packet.getHighValue());
        return true;
    }

    /** Sends the command and, when the watch takes it, keeps the setting under key. */
    private boolean set(String command, Object value, String key, Object setting) {
        if (!send(command, value)) {
            return false;
        }
        SPWristbandConfigInfo.put(app, key, setting);
        return true;
    }

    public boolean setContinueHrp(boolean enable, int interval) {
        if (!set("setContinueHrp", enable + " " + interval, "continueHrp", enable)) {
            return false;
        }
        SPWristbandConfigInfo.put(app, "continueHrpInterval", interval);
        report(callback -> callback.onHrpContinueParamRsp(enable, interval));
        return true;
    }

    public boolean setTemperatureStatus(boolean status) {
        return set("setTemperatureStatus", status, "tempMeasure", status);
    }

    public boolean setTemperatureControl(ApplicationLayerTemperatureControlPacket packet) {
        if (!set("setTemperatureControl", packet.isShow() + " " + packet.isAdjust() + " " + packet.isCelsiusUnit(),
                "tempMeasure", packet.isShow())) {
            return false;
        }
        SPWristbandConfigInfo.put(app, "tempAdjust", packet.isAdjust());
        report(callback -> callback.onTemperatureMeasureSetting(packet));
        return true;
    }

    public boolean setTurnOverWrist(boolean enable) {
        return set("setTurnOverWrist", enable, "turnOverWrist", enable);
    }

    public boolean settingScreenLightDuration(int second) {
        return set("settingScreenLightDuration", second, "lightDuration", second);
    }

    public boolean setTargetStep(int step) {
        return set("setTargetStep", step, "totalStep", step);
    }
}
