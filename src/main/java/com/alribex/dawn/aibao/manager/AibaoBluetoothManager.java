/*
 * Keeps Bluetooth LE links to several device kinds, sends them command frames and turns their
 * notification frames into listener callbacks. connect opens the link, requests an MTU, subscribes
 * to the notify characteristic and sends a status query that depends on deviceType ("jzy", "rhb"
 * or any other value). Replies arrive in the blueNotify callback, which picks a branch from the
 * frame's leading hex bytes and, for some prefixes, from deviceType. Command builders format
 * numbers as hex, add a command byte and pass the frame to write. setTechnique builds a longer
 * packet that multipleTempLight sends in MTU-sized chunks, each one after the previous write
 * succeeds.
 */
package com.alribex.dawn.aibao.manager;

import android.os.ParcelUuid;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.RHBUpload;
import com.alribex.dawn.aibao.utils.HexUtil;
import com.alribex.dawn.aibao.utils.ParseUtil;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.storage.UnStorageUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.alribex.dawn.aibao.utils.ParseUtil.hexStringToDecimal;
import static com.alribex.dawn.aibao.utils.ParseUtil.hexStringToDecimal1;

/**
 * The fields MAX_MTU, mutAibaoBluetooth, uploadRHBCount and rhbUploadList hold one value per
 * instance, not one per device. With two devices connected, the latest MTU reply sets the chunk
 * size for both, and A6 records from either device land in the same buffer.
 */
public class AibaoBluetoothManager {
    /*    设置指令：
        1.	设置治疗目标温度：CC + 目标温度值(转换为16进制)
        2.	设置治疗时长：DD + 两个字节的时长(转换为16进制)
        3.	震动设置：EE + 可选01或02*/
    public static final int BATTERY_TEMPERATE = 17;
    /**
     * These int constants equal the byte offsets that the BB branch of blueNotify reads, for
     * example REAL_TIME_DUMP_ENERGY_START 7 and _END 8 for the two-byte field r7+r8, and
     * HAND_FUNCTION_NAME_22 to _31 for the ten name bytes. The parser writes those offsets as
     * literals and does not read these constants.
     */
    public static final int BB_INSTRUCT = 0;
    public static final int CHARGING = 15;
    public static final int CHARGING_COUNT_19 = 18;
    public static final int CHARGING_COUNT_20 = 19;
    public static final int DUMP_ENERGY = 6;
    public static final int EXTERNAL_CHARGING = 16;
    /**
     * These strings are passed as the writeTag argument of write. Status queries and the RHB
     * commands use GET_AIBAO_STATE. The jzyPowerOff, jzyLightModel and jzyVibrateModel commands
     * reuse SET_TIME.
     */
    public static final String GET_AIBAO_STATE = "get_aibao_state";
    public static final int HAND_FUNCTION_NAME_22 = 22;
    public static final int HAND_FUNCTION_NAME_23 = 23;
    public static final int HAND_FUNCTION_NAME_24 = 24;
    public static final int HAND_FUNCTION_NAME_25 = 25;
    public static final int HAND_FUNCTION_NAME_26 = 26;
    public static final int HAND_FUNCTION_NAME_27 = 27;
    public static final int HAND_FUNCTION_NAME_28 = 28;
    public static final int HAND_FUNCTION_NAME_29 = 29;
    public static final int HAND_FUNCTION_NAME_30 = 30;
    public static final int HAND_FUNCTION_NAME_31 = 31;
    public static final int HAND_FUNCTION_TIME_REMAINING_END = 21;
    public static final int HAND_FUNCTION_TIME_REMAINING_START = 20;
    public static final int HAS_MEDICAL_PROTECTIVE_FILM = 3;
    public static final int HAS_VIBRATE = 5;
    public static final int ID_INDEX_11 = 11;
    public static final int ID_INDEX_12 = 12;
    public static final int ID_INDEX_13 = 13;
    public static final int ID_INDEX_14 = 14;
    public static final int PROTECTIVE_FILM_CHANGED_NOTICE = 4;
    public static final int REAL_TIME_DUMP_ENERGY_END = 8;
    public static final int REAL_TIME_DUMP_ENERGY_START = 7;
    public static final int REAL_TIME_TEMPERATE = 1;
    public static final String SET_TEMPERATE = "set_temperate";
    public static final String SET_TIME = "set_time";
    public static final String SET_VIBRATE = "set_vibrate";
    public static final int TARGET_TEMPERATE = 2;
    public static final int TARGET_TIME_END = 10;
    public static final int TARGET_TIME_START = 9;
    /**
     * volatile lets getInstance's double-checked locking work: a thread that sees a non-null value
     * also sees a fully built object.
     */
    private static volatile AibaoBluetoothManager mClient;
    /**
     * Shared list of devices that have connected at least once. An entry is added on the first
     * successful connect and is never removed here. A disconnect only sets its state to 2, and a
     * reconnect sets it back to 1.
     */
    public static List<AibaoBluetooth> CONNECT_AIBAO_LIST = new ArrayList<>();
    /**
     * Ten '/' characters. This is what verifyBTitle returns for an empty name, because '/' is the
     * 0x2F filler byte in technique names.
     */
    public static String CLEAN_TECHNIQUE_NAME = "//////////";
    /**
     * When true, multipleTempLight returns before writing its next chunk, so a chunked send in
     * progress stops.
     */
    private boolean isStop;
    private SpannableStringBuilder bytesSb = new SpannableStringBuilder();

    public static AibaoBluetoothManager getInstance() {
        if (mClient == null) {
            synchronized (AibaoBluetoothManager.class) {
                // This second null check inside the lock keeps two threads that both saw null from
                // each creating an instance.
                if (mClient == null) {
                    mClient = new AibaoBluetoothManager();
                }
            }
        }
        return mClient;
    }

    /**
     * Every connect, disconnect and notification result is sent to each listener in this list, in
     * the order the listeners were added.
     */
    private List<OnAibaoBluetoothStateListener> onAibaoBluetoothStateListeners = new ArrayList<>();

    /**
     * 断开连接
     *
     * @param aibaoBluetooth
     */
    public void disConnect(AibaoBluetooth aibaoBluetooth) {
        if (aibaoBluetooth == null) {
            return;
        }
        // indexOf uses AibaoBluetooth.equals. The entry is marked 2 but stays in the list, so a
        // later connect finds it and reconnects it instead of adding a second entry.
        int index = CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (index != -1) {
            CONNECT_AIBAO_LIST.get(index).state = 2;
        }
        // The disconnect call, the event, the toast and the listener callbacks below all run even
        // when the device is not in CONNECT_AIBAO_LIST.
        ClientManager.getClient().disconnect(aibaoBluetooth.mac);
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CONNECT_AIBAO_BLUETOOTH_DISCONNECT));
        if (!TextUtils.isEmpty(aibaoBluetooth.deviceName)) {
            ToastUtils.showShort(aibaoBluetooth.deviceName + "已断开");
        } else {
            ToastUtils.showShort("艾宝已断开");
        }
        for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
            onAibaoBluetoothStateListener.disconnect(aibaoBluetooth);
        }
    }

    /**
     * 断开所有连接
     */
    public void disconnectAll() {
        // Calls disConnect for every listed entry, including entries already in state 2, so each
        // listed device produces a toast and listener callbacks again.
        for (AibaoBluetooth aibaoBluetooth : CONNECT_AIBAO_LIST) {
            disConnect(aibaoBluetooth);
        }
    }

    /**
     * 添加蓝牙监听
     *
     * @param listener
     */
    public void addAibaoBluetoothStateListener(OnAibaoBluetoothStateListener listener) {
        if (onAibaoBluetoothStateListeners == null) {
            return;
        }
        // contains uses equals, so the same listener is added only once. remove below does nothing
        // for null.
        if (!onAibaoBluetoothStateListeners.contains(listener)) {
            onAibaoBluetoothStateListeners.add(listener);
        }
    }

    public void removeAibaoBluetoothStateListener(OnAibaoBluetoothStateListener listener) {
        if (onAibaoBluetoothStateListeners == null) {
            return;
        }
        if(listener != null){
            onAibaoBluetoothStateListeners.remove(listener);
        }
    }

    /**
     * Registered per mac in connect, only when a device enters CONNECT_AIBAO_LIST for the first
     * time. Only status 32 is handled. Any other status is ignored.
     */
    private BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 32：连接已断开
            if (status == 32) {
                // A probe object with only mac set. indexOf finds the connected entry only if
                // AibaoBluetooth equality is decided by mac.
                AibaoBluetooth aibaoBluetooth = new AibaoBluetooth();
                aibaoBluetooth.mac = mac;
                int index = CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
                if (index != -1) {
                    AibaoBluetooth connectedBluetooth = CONNECT_AIBAO_LIST.get(index);
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CONNECT_AIBAO_BLUETOOTH_DISCONNECT));
                    if (!TextUtils.isEmpty(connectedBluetooth.deviceName)) {
                        ToastUtils.showShort(connectedBluetooth.deviceName + "已断开");
                    } else {
                        ToastUtils.showShort("艾宝已断开");
                    }
                    for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                        onAibaoBluetoothStateListener.disconnect(connectedBluetooth);
                    }
                    // The state changes to 2 after the listeners run, so inside their disconnect
                    // callbacks the entry still shows its previous state.
                    CONNECT_AIBAO_LIST.get(index).state = 2;
                }
            }
        }
    };

    /**
     * 连接艾宝
     *
     * @param aibaoBluetooth
     */
    public void connect(AibaoBluetooth aibaoBluetooth) {
        if (aibaoBluetooth == null) {
            return;
        }
        // For a listed "rhb" device, the ID query (500 ms) and the state query (1000 ms) are
        // scheduled before state is checked. They are therefore queued both when it is already
        // connected and when it is about to reconnect, and a reconnect queues them a second time
        // in the success path.
        int index = CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (index != -1) {
            AibaoBluetooth connectedBluetooth = CONNECT_AIBAO_LIST.get(index);
            if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                sendRHBId(aibaoBluetooth, null);
                sendRHBState(aibaoBluetooth, null);
            }
            // State 1 means the link is already up. Listeners and the event are told it succeeded,
            // and no new connection is started.
            if (connectedBluetooth.state == 1) {
                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                    onAibaoBluetoothStateListener.connectSuccess(aibaoBluetooth);
                }
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CONNECT_AIBAO_BLUETOOTH_SUCCESS_ALEARDY));
                return;
            }
        }
        // One retry and 10-second timeouts, both for connecting and for service discovery.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(10000)
                .build();
        ClientManager.getClient().connect(aibaoBluetooth.mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile bleGattProfile) {
                // Code 0 is success. Any other code only reaches connectFailed on each listener,
                // and CONNECT_AIBAO_LIST is left unchanged.
                if (code == 0) {
                    aibaoBluetooth.bleGattProfile = bleGattProfile;
                    // On the first connect, the entry takes the alias saved by UnStorageUtils, is
                    // added with state 1 and gets the disconnect watcher. A device already in the
                    // list only has its existing entry set back to 1, and the watcher is not
                    // registered again.
                    if (!CONNECT_AIBAO_LIST.contains(aibaoBluetooth)) {
                        List<AibaoBluetooth> aibaoBluetoothList = UnStorageUtils.getAibaoBluetoothList();
                        int index = aibaoBluetoothList.indexOf(aibaoBluetooth);
                        if (index != -1) {
                            aibaoBluetooth.alias = aibaoBluetoothList.get(index).alias;
                        }
                        aibaoBluetooth.state = 1;
                        CONNECT_AIBAO_LIST.add(aibaoBluetooth);
                        // 设置连接状态监听
                        ClientManager.getClient().registerConnectStatusListener(aibaoBluetooth.mac, bleConnectStatusListener);
                    } else {
                        int index = CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
                        if (index != -1) {
                            CONNECT_AIBAO_LIST.get(index).state = 1;
                        }
                    }
                    // The device is saved to storage on every successful connect, new or repeated.
                    UnStorageUtils.addAibaoBluetoothToList(aibaoBluetooth);
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CONNECT_AIBAO_BLUETOOTH_SUCCESS));
                    for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                        onAibaoBluetoothStateListener.connectSuccess(aibaoBluetooth);
                    }
                    // Listeners already got connectSuccess above. An exception from the MTU
                    // request, the notify subscription or the query below is only printed.
                    try {
                        setMut(aibaoBluetooth);
                        blueNotify(aibaoBluetooth
                                , getServiceUuid(aibaoBluetooth)
                                , getNotifyUuid(aibaoBluetooth));
//                        获取状态
                        if (TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
                            getJzyA9(aibaoBluetooth, null);
                        } else if (TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                            sendRHBId(aibaoBluetooth, null);
                            sendRHBState(aibaoBluetooth, null);
                        } else {
                            // For types other than "jzy" and "rhb", the bb query is sent here. It
                            // is sent again when mMtuResponse succeeds, because that handler also
                            // calls getAibaoState.
                            getAibaoState(aibaoBluetooth, GET_AIBAO_STATE, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                        onAibaoBluetoothStateListener.connectFailed(aibaoBluetooth);
                    }
                }
            }
        });
    }

    /**
     * State for the A6 record paging in blueNotify: the number of consecutive all-zero records,
     * and the records collected so far. Both are shared by every device.
     */
    private int uploadRHBCount;
    private List<RHBUpload> rhbUploadList = new ArrayList<>();

    /**
     * 监听可通知UUID
     *
     * @param aibaoBluetooth
     * @param service_uuid
     * @param character_uuid
     */
    private void blueNotify(AibaoBluetooth aibaoBluetooth, UUID service_uuid, UUID character_uuid) {
        if (aibaoBluetooth == null) {
            return;
        }
        // 注册通知
        ClientManager.getClient().notify(aibaoBluetooth.mac, service_uuid
                , character_uuid, new BleNotifyResponse() {
                    // Reports only whether subscribing succeeded. The code is logged and nothing
                    // retries.
                    @Override
                    public void onResponse(int code) {
                        LogUtils.e("notify else ", code);
                    }

                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        try {
                            // bytesToHexString gives uppercase hex with two characters per byte.
                            // Branches are then chosen in order by the leading characters, so a
                            // frame matching an earlier prefix never reaches a later branch.
                            String notifyBytes = bytesToHexString(value);
                            LogUtils.e("notify", notifyBytes);
                            // A BB frame must hold at least 32 bytes. A shorter one throws on an
                            // array read, falls to the catch at the end, and no listener is
                            // called. Bytes past 31 are ignored.
                            if (notifyBytes.startsWith("BB") || notifyBytes.startsWith("bb")) {
                                final String[] notifyByteList = str2Array(notifyBytes);
                                String r0 = notifyByteList[0]//指令代码
                                        , r1 = notifyByteList[1]//实时温度
                                        , r2 = notifyByteList[2]//目标温度
                                        , r3 = notifyByteList[3]//是否有药膜
                                        , r4 = notifyByteList[4]//药膜更换提示
                                        , r5 = notifyByteList[5]//是否有震动
                                        , r6 = notifyByteList[6]//剩余电量
                                        , r7 = notifyByteList[7]//实时剩余电量 2
                                        , r8 = notifyByteList[8]
                                        , r9 = notifyByteList[9]//目标时间 2
                                        , r10 = notifyByteList[10]
                                        , r11 = notifyByteList[11]//ID 4
                                        , r12 = notifyByteList[12]
                                        , r13 = notifyByteList[13]
                                        , r14 = notifyByteList[14]
                                        , r15 = notifyByteList[15]//充电中
                                        , r16 = notifyByteList[16]//外充电
                                        , r17 = notifyByteList[17]//电池温度
                                        , r18 = notifyByteList[18]//充电次数 2
                                        , r19 = notifyByteList[19]
                                        , r20 = notifyByteList[20]//手法剩余时间 2
                                        , r21 = notifyByteList[21]
                                        , r22 = notifyByteList[22]//手法名称 10
                                        , r23 = notifyByteList[23]
                                        , r24 = notifyByteList[24]
                                        , r25 = notifyByteList[25]
                                        , r26 = notifyByteList[26]
                                        , r27 = notifyByteList[27]
                                        , r28 = notifyByteList[28]
                                        , r29 = notifyByteList[29]
                                        , r30 = notifyByteList[30]
                                        , r31 = notifyByteList[31];

                                // Multi-byte fields join their hex pairs high byte first before
                                // parsing. For example, r7 = "01" and r8 = "2C" give "012C", which
                                // is 300.
                                int _instruction = hexStringToDecimal(r0);
                                int Real_time_Temperature = hexStringToDecimal(r1);
                                int Target_Temperature = hexStringToDecimal(r2);
                                // A flag is true only for the exact byte "01". "00", "02" or any
                                // other value reads as false.
                                boolean hasMedicalProtectiveFilm = TextUtils.equals(r3, "01");
                                int Protective_Film_Change_Notice = hexStringToDecimal(r4);
                                boolean hasVibrate = TextUtils.equals(r5, "01");
                                int Remaining_Power = hexStringToDecimal(r6);
                                int Real_Time_Remaining_Power = hexStringToDecimal(r7 + r8);
                                int Target_Time = hexStringToDecimal(r9 + r10);
                                long ID = hexStringToDecimal1(r11 + r12 + r13 + r14);
                                boolean isChange = TextUtils.equals(r15, "01");
                                boolean isExternalCharging = TextUtils.equals(r16, "01");
                                int batteryTemperate = hexStringToDecimal(r17);
                                int chargingCount = hexStringToDecimal(r18 + r19);
                                int handFunctionTimeRemaining = hexStringToDecimal(r20 + r21);
                                // Each name byte is mapped back with nameConvert1, and 0x2F or
                                // 0x00 becomes "/". For example, 3A 54 followed by eight 2F gives
                                // "Aa////////". The slashes are stripped before listeners receive
                                // it, so they get "Aa".
                                String handFunctionNames = nameConvert1(r22) +
                                        nameConvert1(r23) +
                                        nameConvert1(r24) +
                                        nameConvert1(r25) +
                                        nameConvert1(r26) +
                                        nameConvert1(r27) +
                                        nameConvert1(r28) +
                                        nameConvert1(r29) +
                                        nameConvert1(r30) +
                                        nameConvert1(r31);
                                LogUtils.e("每次BB的数据", notifyBytes + "\n" +
                                        "指令代码:" + _instruction + "\n" +
                                        "实时温度:" + Real_time_Temperature + "\n" +
                                        "目标温度:" + Target_Temperature + "\n" +
                                        "是否有药膜:" + hasMedicalProtectiveFilm + "\n" +
                                        "药膜更换提示:" + Protective_Film_Change_Notice + "\n" +
                                        "是否有震动:" + hasVibrate + "\n" +
                                        "剩余电量:" + Remaining_Power + "\n" +
                                        "实时剩余电量:" + Real_Time_Remaining_Power + "\n" +
                                        "目标时间:" + Target_Time + "\n" +
                                        "id:" + ID + "\n" +
                                        "手法名称: " + handFunctionNames
                                );
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.updateState(aibaoBluetooth
                                            , _instruction
                                            , Real_time_Temperature
                                            , Target_Temperature
                                            , hasMedicalProtectiveFilm
                                            , Protective_Film_Change_Notice
                                            , hasVibrate
                                            , Remaining_Power
                                            , Real_Time_Remaining_Power
                                            , Target_Time
                                            , ID
                                            , isChange
                                            , isExternalCharging
                                            , batteryTemperate
                                            , chargingCount
                                            , handFunctionTimeRemaining
                                            , handFunctionNames.replaceAll("/", ""));
                                }
                            } else if (notifyBytes.startsWith("AAAA") || notifyBytes.startsWith("aaaa")) {
                                // A frame starting AAAA reports the technique upload as succeeded
                                // (true). A frame starting 5555 reports it as failed (false).
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.uploadTechnique(true);
                                }
                            } else if (notifyBytes.startsWith("5555")) {
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.uploadTechnique(false);
                                }
                            } else if ((notifyBytes.startsWith("a9") || notifyBytes.startsWith("A9"))
                                    && TextUtils.equals("jzy", aibaoBluetooth.deviceType)) {
                                // Collects distinct non-"00" bytes after the command byte, in
                                // first-seen order. For example, A9 01 02 00 02 01 gives ["01",
                                // "02"].
                                String[] notifyByteList = str2Array(notifyBytes);
                                List<String> lightModel = new ArrayList<>();
                                for (int i = 0; i < notifyByteList.length; i++) {
                                    if (i == 0) {
                                        continue;
                                    }
                                    String lightId = notifyByteList[i];
                                    if (!TextUtils.equals(lightId, "00") && !lightModel.contains(lightId)) {
                                        lightModel.add(lightId);
                                    }
                                }
                                LogUtils.e("灯光", value);
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.jzyLightModel(lightModel);
                                }
                            } else if ((notifyBytes.startsWith("a5") || notifyBytes.startsWith("A5"))
                                    && TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
                                // This "rhb" branch comes before the general A5 branch, so A5
                                // frames from such devices never reach the parser below. Only a
                                // byte 2 of "00" has an effect, a toast, and frames shorter than 3
                                // bytes do nothing.
                                String[] notifyByteList = str2Array(notifyBytes);
                                if (notifyByteList.length >= 3) {
                                    if (TextUtils.equals("00", notifyByteList[2])) {
//                                        设备已关机，请打开融合波后操作
                                        ToastUtils.showShort("设备已关机，请打开融合波后操作");
                                    }
                                }
                            } else if (notifyBytes.startsWith("a5") || notifyBytes.startsWith("A5")) {
                                // Used for A5 frames from every device type except "rhb". The
                                // frame needs at least 18 bytes, or the reads below throw into the
                                // catch.
                                String[] notifyByteList = str2Array(notifyBytes);
                                String
                                        r0
                                        , r1
                                        , r2
                                        , r3
                                        , r4
                                        , r5
                                        , r6
                                        , r7
                                        , r8
                                        , r9
                                        , r10
                                        , r11
                                        , r12
                                        , r13
                                        , r14
                                        , r15
                                        , r16
                                        , r17;
                                // Bytes 3–4 and 5–6 are seconds, turned into whole minutes rounded
                                // to the nearest minute by adding 30 before integer division. For
                                // example, 0x0708 = 1800 gives 1830 / 60 = 30, and 1789 gives 1819
                                // / 60 = 30.
                                r0 = notifyByteList[0];
                                r1 = notifyByteList[1];
                                r2 = notifyByteList[2];
                                r3 = notifyByteList[3];
                                r4 = notifyByteList[4];
                                r5 = notifyByteList[5];
                                r6 = notifyByteList[6];
                                r7 = notifyByteList[7];

                                r8 = notifyByteList[8];
                                r9 = notifyByteList[9];
                                r10 = notifyByteList[10];
                                r11 = notifyByteList[11];
                                r12 = notifyByteList[12];
                                r13 = notifyByteList[13];
                                r14 = notifyByteList[14];
                                r15 = notifyByteList[15];

                                r16 = notifyByteList[16];
                                r17 = notifyByteList[17];

//                                目标温度
                                int Target_Temperature = hexStringToDecimal(r1);
//                                实时温度
                                int Real_time_Temperature = hexStringToDecimal(r2);
//                                目标时长
                                int Target_Time = (hexStringToDecimal(r3 + r4) + 30) / 60;
//                                剩余时长
                                int Target_Time1 = (hexStringToDecimal(r5 + r6) + 30) / 60;
//                                震动ID，为 0000 时使用默认值
                                String Vibration_id = r7 + r8;
                                // The vibration id stays hex text, not a number. Bytes from the
                                // frame arrive as uppercase text such as "1D4C", while this
                                // fallback is lowercase.
                                if (TextUtils.equals(Vibration_id, "0000")) {
                                    Vibration_id = "1d4c";
                                }
                                LogUtils.e("震动", r7 + r8);
//                                NTC故障
                                int NTC_Fault = hexStringToDecimal(r15);
//                                开关机状态
                                int OnOff_Status = hexStringToDecimal(r16);
//                                充电状态
                                int Charging_Status = hexStringToDecimal(r17);
                                LogUtils.e("颈椎仪", "目标温度 :" + Target_Temperature +
                                        "\n实时温度 :" + Real_time_Temperature +
                                        "\n目标时长 :" + Target_Time +
                                        "\n剩余时长 :" + Target_Time1 +
                                        "\n震动id :" + Vibration_id +
                                        "\n颈椎仪id :" + 0 +
                                        "\nntc错误 :" + NTC_Fault +
                                        "\n开关机状态 :" + OnOff_Status +
                                        "\n充电状态 :" + Charging_Status
                                );
                                // The device-id argument is the literal 0, not a value read from
                                // the frame.
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.updateJzyState(aibaoBluetooth
                                            , Target_Temperature
                                            , Real_time_Temperature
                                            , Target_Time
                                            , Target_Time1
                                            , Vibration_id
                                            , 0
                                            , NTC_Fault
                                            , OnOff_Status
                                            , Charging_Status
                                    );
                                }
                            } else if (notifyBytes.startsWith("ac") || notifyBytes.startsWith("AC")) {
                                // An AC frame needs at least 6 bytes. Byte 1 is the machine state,
                                // and bytes 2–5 form one big-endian value. For example, 00 00 01
                                // 00 gives 256.
                                String[] notifyByteList = str2Array(notifyBytes);
                                String r0, r1, r2, r3, r4, r5;
                                r0 = notifyByteList[0];
                                r1 = notifyByteList[1];
                                r2 = notifyByteList[2];
                                r3 = notifyByteList[3];
                                r4 = notifyByteList[4];
                                r5 = notifyByteList[5];
//                                融合波给出的电机状态及工作进度，此数据在不同状态有不同含义。
                                int rhbMachineState = hexStringToDecimal(r1);
//                                模式值
                                long rhbModelValue = hexStringToDecimal1(r2 + r3 + r4 + r5);
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.updateRHBState(aibaoBluetooth, rhbMachineState, rhbModelValue);
                                }
                            } else if (notifyBytes.startsWith("a2") || notifyBytes.startsWith("A2")) {
                                // Bytes 1–4 form the device's own ID, big-endian. For example, 00
                                // 01 E2 40 gives 123456.
                                String[] notifyByteList = str2Array(notifyBytes);
                                String r0, r1, r2, r3, r4;
                                r0 = notifyByteList[0];
                                r1 = notifyByteList[1];
                                r2 = notifyByteList[2];
                                r3 = notifyByteList[3];
                                r4 = notifyByteList[4];
//                                融合波自身 ID 值
                                long rhbId = hexStringToDecimal1(r1 + r2 + r3 + r4);
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.rHBId(aibaoBluetooth, rhbId);
                                }
                            } else if (notifyBytes.startsWith("ab") || notifyBytes.startsWith("AB")) {
                                String[] notifyByteList = str2Array(notifyBytes);
                                String r0, r1, r2, r3, r4, r5, r6,
                                        r7, r8, r9, r10, r11, r12;
                                r0 = notifyByteList[0];
                                r1 = notifyByteList[1];
                                r2 = notifyByteList[2];
                                r3 = notifyByteList[3];
                                r4 = notifyByteList[4];
                                r5 = notifyByteList[5];
                                r6 = notifyByteList[6];
                                r7 = notifyByteList[7];
                                r8 = notifyByteList[8];
                                r9 = notifyByteList[9];
                                r10 = notifyByteList[10];
                                r11 = notifyByteList[11];
                                r12 = notifyByteList[12];

                                // Each value is four big-endian bytes cut to int. Values above
                                // 0x7FFFFFFF wrap negative, so 80000000 gives -2147483648.
                                int timeA = hexStringToDecimal1(r1 + r2 + r3 + r4).intValue();
                                int timeB = hexStringToDecimal1(r5 + r6 + r7 + r8).intValue();
                                int timeC = hexStringToDecimal1(r9 + r10 + r11 + r12).intValue();
                                LogUtils.e("融合波查询时间", timeA + " -- " + timeB + " -- " + timeC);
                                for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                    onAibaoBluetoothStateListener.updateRHBState1(aibaoBluetooth, timeA, timeB, timeC);
                                }
                            } else if (notifyBytes.startsWith("a6") || notifyBytes.startsWith("A6")) {
                                String[] notifyByteList = str2Array(notifyBytes);
                                String r0, r1, r2, r3, r4, r5, r6;
                                r0 = notifyByteList[0];
                                r1 = notifyByteList[1];
                                r2 = notifyByteList[2];
                                r3 = notifyByteList[3];
                                r4 = notifyByteList[4];
                                r5 = notifyByteList[5];
                                r6 = notifyByteList[6];
                                // An A6 record holds a two-byte sequence number followed by four
                                // one-byte values, so a frame needs at least 7 bytes.
                                int ID_SN = hexStringToDecimal(r1 + r2);
                                int temperature = hexStringToDecimal(r3);
                                int targetTemperature = hexStringToDecimal(r4);
                                int Target_Time = hexStringToDecimal(r5);
                                int Nruning_Time = hexStringToDecimal(r6);
                                LogUtils.e("融合波上传数据", temperature + " -- " + targetTemperature + " -- " + Target_Time + " -- " + Nruning_Time);
                                // Each reply is stored, and then the record after it (ID_SN + 1)
                                // is requested, so records are pulled one at a time. All-zero
                                // records also count toward a run. After 10 in a row, every
                                // collected record, those zeros included, goes to the listeners,
                                // and the buffer and counter reset.
                                if (temperature == 0 && targetTemperature == 0 && Target_Time == 0 && Nruning_Time == 0) {
                                    // 连续 10 条空数据后整体上报并停止继续读取
                                    uploadRHBCount++;
                                    rhbUploadList.add(new RHBUpload(temperature, targetTemperature, Target_Time, Nruning_Time));
                                    if (uploadRHBCount >= 10) {
                                        for (OnAibaoBluetoothStateListener onAibaoBluetoothStateListener : onAibaoBluetoothStateListeners) {
                                            LogUtils.e("数据-----", rhbUploadList);
                                            onAibaoBluetoothStateListener.uploadRHBData(aibaoBluetooth, rhbUploadList);
                                        }
                                        uploadRHBCount = 0;
                                        rhbUploadList.clear();
                                    } else {
                                        uploadRHBData(aibaoBluetooth, ID_SN + 1, null);
                                    }
                                } else {
                                    // A record with any non-zero value ends the zero run, so the
                                    // count starts again from the next empty record.
                                    uploadRHBCount = 0;
                                    rhbUploadList.add(new RHBUpload(temperature, targetTemperature, Target_Time, Nruning_Time));
                                    uploadRHBData(aibaoBluetooth, ID_SN + 1, null);
                                }
                            } else {
                                LogUtils.e("notify else ", notifyBytes);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("notify else ", "通知接收异常");
                        }
                    }
                });
    }

    /**
     * Each byte is masked to 0–255 and padded to two digits. For example, 0x0A gives "0A" and the
     * byte -1 gives "FF". A null array gives "".
     */
    public final String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Splits hex text into two-character pieces. For example, "BB1A2" gives ["BB", "1A", "2"]; an
     * odd last character stands alone, and "" gives an empty array.
     */
    private static String[] str2Array(String s) {
        char[] chars = s.toCharArray();
        int len = chars.length / 2;
        int remainder = chars.length % 2;
        String[] arr = new String[len + remainder];//定义好数组长度
        for (int i = 0; i < len; i++) {
            arr[i] = "" + chars[i * 2] + chars[i * 2 + 1];//依次取值
        }
        if (remainder == 1) {
            arr[len] = "" + chars[chars.length - 1];//取最后一位值
        }
        return arr;
    }

    /**
     * 获取艾宝状态
     *
     * @param aibaoBluetooth
     */
    public void getAibaoState(AibaoBluetooth aibaoBluetooth, String writeTag, OnBluetoothWriteListener l) {
        // Sends the single byte bb, and only for types other than "jzy" and "rhb". The writeTag
        // argument is not passed on; GET_AIBAO_STATE is sent instead. aibaoBluetooth is read
        // before any null check.
        if (!TextUtils.equals("jzy", aibaoBluetooth.deviceType) && !TextUtils.equals("rhb", aibaoBluetooth.deviceType)) {
            write(aibaoBluetooth, HexUtil.hexString2Bytes("bb"), GET_AIBAO_STATE, l);
        }
    }

    /**
     * 颈椎仪状态获取
     *
     * @param aibaoBluetooth
     */
    public void getJzyA9(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener l) {
        // Sends the single byte a9. blueNotify parses A9 replies only for "jzy" devices.
        byte[] bytes = HexUtil.hexString2Bytes("a9");
        LogUtils.e("getJzyA9", "a9");
        write(aibaoBluetooth, bytes, GET_AIBAO_STATE, l);
    }

    /**
     * 获取融合波ID
     * A2
     */
    public void sendRHBId(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener onBluetoothWriteListener) {
        // Posted to the main thread after 500 ms. The reply is handled by the A2 branch of
        // blueNotify.
        ViewUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = HexUtil.hexString2Bytes("a2");
                write(aibaoBluetooth, bytes, GET_AIBAO_STATE, onBluetoothWriteListener);
            }
        }, 500);
    }

    /**
     * 获取融合波状态参数
     * :AC
     */
    public void sendRHBState(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener onBluetoothWriteListener) {
        // The 1000 ms default places this AC query after the 500 ms ID query when both are
        // scheduled together.
        sendRHBState(aibaoBluetooth, 1000, onBluetoothWriteListener);
    }

    /**
     * 获取融合波状态参数
     * :AC
     */
    public void sendRHBState(AibaoBluetooth aibaoBluetooth, long delayed, OnBluetoothWriteListener onBluetoothWriteListener) {
        ViewUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = HexUtil.hexString2Bytes("ac");
                write(aibaoBluetooth, bytes, GET_AIBAO_STATE, onBluetoothWriteListener);
            }
        }, delayed);
    }

    /**
     * 发送融合波数据
     * A9 + id + bodyTime + faceTime + headTime + 校验码
     *
     * @param bodyTime
     * @param faceTime
     * @param headTime
     */
    public void sendRHBData(AibaoBluetooth aibaoBluetooth, long id, int bodyTime, int faceTime, int headTime, OnBluetoothWriteListener onBluetoothWriteListener) {
        // The frame is 15 bytes: a9, a 4-byte id, bodyTime, faceTime and headTime at 2 bytes each, and a 4-byte check. The times
        // must be 0–0xFFFF and id 0–0xFFFFFFFF to keep these widths.
        String s = "a9" + String.format("%08x", id)
                + String.format("%04x", bodyTime)
                + String.format("%04x", faceTime)
                + String.format("%04x", headTime)
                + getRHBCheckDigit(id, bodyTime, faceTime, headTime);
        // For example, id 1000 and times 10, 20 and 30 give "a9000003e8000a0014001e00000078",
        // which is 15 bytes.
        byte[] bytes = HexUtil.hexString2Bytes(s);
        write(aibaoBluetooth, bytes, GET_AIBAO_STATE, onBluetoothWriteListener);
    }

    /**
     * 获取融合波校验码
     */
    public String getRHBCheckDigit(long id, int bodyTime, int faceTime, int headTime) {
        // Worked example: id 1000, bodyTime 10, faceTime 20, headTime 30. 1000 − 200 + 20 = 820; 820/2 + 10 = 420;
        // 420/2 + 30 = 240; 240/2 = 120, sent as 00000078.
        long checkDigit = 0;
        checkDigit += id;
        // After each step, a value above 0xFFFFFFFF is replaced by upperLower(long)[1], its lowest
        // byte. For example, 0x100000012 becomes 0x12.
        if (checkDigit > 0xFFFFffffL)
            checkDigit = upperLower(checkDigit)[1];
        checkDigit = checkDigit - 200 + faceTime;
        if (checkDigit > 0xFFFFffffL)
            checkDigit = upperLower(checkDigit)[1];
        // Long division truncates, so 821 / 2 gives 410 before bodyTime is added.
        checkDigit = checkDigit / 2 + bodyTime;
        if (checkDigit > 0xFFFFffffL)
            checkDigit = upperLower(checkDigit)[1];
        checkDigit = checkDigit / 2 + headTime;
        if (checkDigit > 0xFFFFffffL)
            checkDigit = upperLower(checkDigit)[1];
        checkDigit = checkDigit / 2;
        // Formatted as at least 8 lowercase hex digits with zero padding. For example, 120 gives
        // "00000078".
        return String.format("%08x", checkDigit);
    }

    /**
     * 融合波历史数据查询
     * AB
     */
    public void queryRHBData(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener l) {
        // Sends the byte ab. The reply carries three four-byte times, read by the AB branch of
        // blueNotify.
        byte[] bytes = HexUtil.hexString2Bytes("ab");
        write(aibaoBluetooth, bytes, GET_AIBAO_STATE, l);
    }

    /**
     * 上传融合波数据
     * A6
     *
     * @param id
     */
    public void uploadRHBData(AibaoBluetooth aibaoBluetooth, int id, OnBluetoothWriteListener l) {
        // Asks for the record with this sequence number. For example, id 5 gives "a60005". Ids
        // above 0xFFFF produce more than four digits.
        byte[] bytes = HexUtil.hexString2Bytes("a6" + String.format("%04x", id));
        write(aibaoBluetooth, bytes, GET_AIBAO_STATE, l);
    }

    /**
     * 清除融合波数据
     * AA
     */
    public void sendRHBClearData(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener l) {
        // Sends the single byte aa. No reply branch for it appears in blueNotify.
        byte[] bytes = HexUtil.hexString2Bytes("aa");
        write(aibaoBluetooth, bytes, GET_AIBAO_STATE, l);
    }

    /**
     * 设置艾宝温度
     *
     * @param temperate
     * @param l
     */
    public void setTemperate(AibaoBluetooth aibaoBluetooth, int temperate, OnBluetoothWriteListener l) {
        String ten2Sixteen = ParseUtil.decimalToHexString(temperate);
        // Only a one-digit result is padded. For example, 5 becomes "05", and 45 gives "2d", so
        // the default type sends "cc2d". A value above 255 gives three digits.
        if (ten2Sixteen.length() == 1) {
            ten2Sixteen = "0" + ten2Sixteen;
        }
        byte[] bytes = HexUtil.hexString2Bytes((
                TextUtils.equals("jzy", aibaoBluetooth.deviceType)
                        ? "A1" + ten2Sixteen :
                        (TextUtils.equals("rhb", aibaoBluetooth.deviceType)
                                ? "A5" + ten2Sixteen
                                : "cc" + ten2Sixteen)));
        // The prefix depends on deviceType: A1 for "jzy", A5 for "rhb", and cc for any other type.
        write(aibaoBluetooth, bytes, SET_TEMPERATE, l);
    }

    /**
     * 设置治疗时长
     *
     * @param useTime
     * @param l
     */
    public void setUseTime(AibaoBluetooth aibaoBluetooth, int useTime, OnBluetoothWriteListener l) {
        // 颈椎仪需要发送的时间 * 60 秒
        useTime = TextUtils.equals("jzy", aibaoBluetooth.deviceType) ? (useTime * 60) : useTime;
        // For "jzy", minutes become seconds, so 30 becomes 1800, which is 0x708.
        String ten2Sixteen = ParseUtil.decimalToHexString(useTime);

        // Pads to four hex digits: "708" becomes "0708", so "jzy" sends A30708. Results already
        // four or more digits long are left as they are.
        if (ten2Sixteen.length() == 1) {
            ten2Sixteen = "000" + ten2Sixteen;
        } else if (ten2Sixteen.length() == 2) {
            ten2Sixteen = "00" + ten2Sixteen;
        } else if (ten2Sixteen.length() == 3) {
            ten2Sixteen = "0" + ten2Sixteen;
        }
        // "jzy" and "rhb" both use A3. Any other type uses DD with the two-byte value.
        byte[] bytes = HexUtil.hexString2Bytes((
                TextUtils.equals("jzy", aibaoBluetooth.deviceType)
                        ? "A3" + ten2Sixteen :
                        (TextUtils.equals("rhb", aibaoBluetooth.deviceType)
                                ? "A3" + ten2Sixteen
                                : "DD" + ten2Sixteen)));
        write(aibaoBluetooth, bytes, SET_TIME, l);
    }

    public void jzyPowerOff(AibaoBluetooth aibaoBluetooth, OnBluetoothWriteListener l) {
        // A fixed two-byte frame, A8 followed by 00.
        byte[] bytes = HexUtil.hexString2Bytes("A800");
        write(aibaoBluetooth, bytes, SET_TIME, l);
    }

    /**
     * 颈椎仪灯光设置
     *
     * @param lid
     * @param l
     */
    public void jzyLightModel(AibaoBluetooth aibaoBluetooth, String lid, OnBluetoothWriteListener l) {
        // lid is the whole frame as hex text, command byte included. It is sent as given.
        byte[] bytes = HexUtil.hexString2Bytes(lid);
        LogUtils.e("jzyLightModel", lid);
        write(aibaoBluetooth, bytes, SET_TIME, l);
    }

    /**
     * 颈椎仪震动设置
     *
     * @param vId
     * @param l
     */
    public void jzyVibrateModel(AibaoBluetooth aibaoBluetooth, String vId, OnBluetoothWriteListener l) {
        // Like jzyLightModel, vId is the complete frame in hex and is sent as given.
        byte[] bytes = HexUtil.hexString2Bytes(vId);
        write(aibaoBluetooth, bytes, SET_TIME, l);
    }

    /**
     * 设置震动
     *
     * @param isOpen
     * @param l
     */
    public void setVibrate(AibaoBluetooth aibaoBluetooth, boolean isOpen, OnBluetoothWriteListener l) {
        // The single byte ee, then 01 to switch vibration on or 02 to switch it off.
        byte[] bytes = HexUtil.hexString2Bytes("ee" + (isOpen ? "01" : "02"));
        write(aibaoBluetooth, bytes, SET_VIBRATE, l);
    }

    /**
     * 往蓝牙写数据
     *
     * @param bytes
     */
    public void write(AibaoBluetooth aibaoBluetooth
            , byte[] bytes, String writeTag, OnBluetoothWriteListener onBluetoothWriteListener) {
        // A null device returns without calling either listener method.
        if (aibaoBluetooth == null) {
            return;
        }
        LogUtils.e("write1", bytesToHexString(bytes));
        try {
            // Written without a response, to the shared service and write UUIDs. Callback code 0
            // calls onSucceeded, and any other code calls onFailed. The listener may be null.
            ClientManager.getClient().writeNoRsp(aibaoBluetooth.mac
                    , getServiceUuid(aibaoBluetooth), getWriteUuid(aibaoBluetooth), bytes, new BleWriteResponse() {

                        @Override
                        public void onResponse(int code) {
                            if (code == 0) {
                                if (onBluetoothWriteListener != null) {
                                    onBluetoothWriteListener.onSucceeded();
                                }
                            } else {
                                if (onBluetoothWriteListener != null) {
                                    onBluetoothWriteListener.onFailed();
                                }
                            }
                            LogUtils.e("write", bytesToHexString(bytes) + " +++ " + code + " -- " + getServiceUuid(aibaoBluetooth) + " -- " + getWriteUuid(aibaoBluetooth));
                        }
                    });
        } catch (Exception e) {
            // If the write call itself throws, neither onSucceeded nor onFailed runs.
            e.printStackTrace();
        }
    }

    /**
     * Optional callback for one write. Exactly one of its two methods runs when the write call
     * returns a result code.
     */
    public interface OnBluetoothWriteListener {
        void onSucceeded();

        void onFailed();
    }

    /**
     * Chunk size for multipleTempLight. It starts at 20 and is overwritten by every successful MTU
     * reply. multipleTempLight uses it both to size chunks and to tell when a chunk was the last
     * one.
     */
    private int MAX_MTU = 20;

    /**
     * Asks for an MTU of 100. The reply goes to mMtuResponse, which reads mutAibaoBluetooth, so a
     * second call before the reply changes which device is then queried.
     */
    public void setMut(AibaoBluetooth aibaoBluetooth) {
        if (aibaoBluetooth == null) {
            return;
        }
        mutAibaoBluetooth = aibaoBluetooth;
        ClientManager.getClient().requestMtu(mutAibaoBluetooth.mac, 100, mMtuResponse);
    }

    private AibaoBluetooth mutAibaoBluetooth;

    private final BleMtuResponse mMtuResponse = new BleMtuResponse() {
        @Override
        public void onResponse(int code, Integer data) {
            // On success, the negotiated value becomes the chunk size and the stored device is
            // queried again. On failure, a toast is shown and MAX_MTU keeps its value.
            if (code == 0) {
                AibaoBluetoothManager.this.MAX_MTU = data;
                if (mutAibaoBluetooth != null) {
                    getAibaoState(mutAibaoBluetooth, GET_AIBAO_STATE, null);
                }
            } else {
                ToastUtils.showShort("request mtu failed");
            }
        }
    };

    /**
     * 10个字节长度的手法名左边对齐，右边用Hex 2F 填充。
     *
     * @param techniqueName
     * @param techniqueValues
     */
    public void setTechnique(AibaoBluetooth aibaoBluetooth, String techniqueName, int techniqueId, int[] techniqueValues) {
        // The frame is fd, a two-byte length, a two-byte techniqueId, ten name bytes,
        // techniqueValues[0] as two bytes, the remaining values one byte each, one checksum byte,
        // then fe. An empty techniqueValues throws at index 0.
        List<Integer> values = new ArrayList<>();
        // 帧头
        values.add(0xfd);
        // 数据长度
        int[] highLow = upperLower(techniqueValues.length + 18);
        // The length field is techniqueValues.length + 18. For example, 3 values give 21, sent as
        // 00 15.
        values.add(highLow[0]);
        values.add(highLow[1]);
//        techniqueId
        highLow = upperLower(techniqueId);
        values.add(highLow[0]);
        values.add(highLow[1]);
        // Each of the ten name characters is one byte from nameConvert. The '/' filler stays 47,
        // which is 0x2F.
        String btitle = verifyBTitle(techniqueName);
        for (char str : btitle.toCharArray()) {
            values.add(nameConvert(String.valueOf(str)));
        }
        highLow = upperLower(techniqueValues[0]);
        values.add(highLow[0]);
        values.add(highLow[1]);
        // Each later value is written as its hex digits, with a zero added only to a single digit,
        // so it fits one byte only when it is in 0–255.
        for (int i = 1; i < techniqueValues.length; i++) {
            values.add(techniqueValues[i]);
        }
        StringBuilder sb = new StringBuilder();
        // The checksum is the low byte of the sum of every value before it, fd included. For
        // example, a sum of 0x4A3 appends "a3".
        int verify = 0;
        for (int value : values) {
            verify += value;
            String s = ParseUtil.decimalToHexString(value);
            if (s.length() == 1) {
                s = "0" + s;
            }
            sb.append(s);
        }
        sb.append(ten2Sixteen(upperLower(verify)[1]));
        sb.append("fe");
        LogUtils.e("setTechnique", " verify :" + verify + " hex :" + sb.toString());
        // The whole packet goes through the chunked sender, starting at offset 0.
        multipleTempLight(aibaoBluetooth, 0, HexUtil.hexString2Bytes(sb.toString()));
    }

    private int verify;

    /**
     * For example, "Abc" gives "Abc///////", "" gives the ten-slash CLEAN_TECHNIQUE_NAME, and a
     * twelve-character name keeps its first ten characters.
     */
    private String verifyBTitle(String techniqueName) {
        StringBuilder padding = new StringBuilder();
        // Pads with '/' to 10 characters. A longer name is cut to its first 10 characters, and a
        // null name throws.
        if (techniqueName.length() > 10) {
            techniqueName = techniqueName.substring(0, 10);
        }
        int len = 10 - techniqueName.length();
        for (int i = 0; i < len; i++) {
            padding.append("/");
        }
        return techniqueName + padding.toString();
    }

    /**
     * a 97 z 122
     * A 65 Z 90
     *
     * @param s
     * @return
     */
    public static int nameConvert(String s) {
        try {
            String c = HexUtil.stringToAscii(s);
            // The code text returned by stringToAscii is parsed as decimal. Any exception on the
            // way returns 0.
            int i = Integer.parseInt(c);
            if (i >= 65 && i <= 90) {//大写
                i += (10 - 10 - 7);
            } else if (i >= 97 && i <= 122) {
                i += (10 - 10 - 6 - 7);
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reverses nameConvert on one hex byte. For example, "3A" (58) gives 'A', "54" (84) gives 'a',
     * and bytes outside 58–109 keep their code. A parse failure returns "".
     */
    public static String nameConvert1(String s) {
        try {
            Integer integer = hexStringToDecimal(s);
            // The 0x2F filler and a zero byte both read as "/", which blueNotify strips.
            if (integer == 47 || integer == 0) {//Hex 2F 填充
                return "/";
            } else {
                if (integer >= 58 && integer <= 83) {//大写
                    integer = integer + 7;
                } else if (integer >= 84 && integer <= 109) {
                    integer = integer + 7 + 6;
                }
                return HexUtil.asciiToString(String.valueOf(integer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Pads one-digit hex to two. setTechnique uses it for the checksum byte, which is 0–255. For
     * example, 5 gives "05".
     */
    private String ten2Sixteen(int value) {
        String s = ParseUtil.decimalToHexString(value);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Adds the high and low bytes of the low 16 bits. For example, 0x1234 gives 0x12 + 0x34 = 70.
     */
    public static int highPLow(int value) {
        int[] p1p2 = upperLower(value);
        return p1p2[0] + p1p2[1];
    }

    /**
     * 按 MTU 分包发送
     */
    private void multipleTempLight(AibaoBluetooth aibaoBluetooth, int start, byte[] bytes) {
        // Recursive chunk sender. Each chunk is written, and only after a success does the next
        // call run, 100 ms later on the main thread, with the offset moved forward by the chunk
        // length. The sequence ends on a failure, a short chunk, isStop or a null device.
        LogUtils.e("start " + start);
        if (aibaoBluetooth == null) {
            return;
        }
        if (isStop) {
            return;
        }
        // An offset exactly equal to the length passes this check, and a zero-length chunk is then
        // written.
        if (start > bytes.length) {
            return;
        }
        // MTU 不是默认值时，后续分包从前移 3 个字节的位置开始
        start = MAX_MTU == 20 || start == 0 ? start : start - 3;
        // When MAX_MTU is not 20, every chunk after the first starts 3 bytes earlier, so the
        // chunks overlap. With MTU 100 and 250 bytes, the chunks are 0–99, 97–196 and 194–249.
        int dataLength = Math.min(bytes.length - start, MAX_MTU);
        final byte[] contentBytes = new byte[dataLength];
        for (int i = start; i < start + dataLength; i++) {
            contentBytes[i - start] = bytes[i];
        }
        try {
            final int finalStart = start;
            ClientManager.getClient().writeNoRsp(aibaoBluetooth.mac
                    , getServiceUuid(aibaoBluetooth), getWriteUuid(aibaoBluetooth), contentBytes, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code == 0) {
                                ViewUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a full chunk leads to another call. MAX_MTU is read
                                        // when this runs, so an MTU reply that arrives in between
                                        // changes the comparison.
                                        if (dataLength == MAX_MTU) {
                                            multipleTempLight(aibaoBluetooth, finalStart + dataLength, bytes);
                                        }
                                        if (dataLength != MAX_MTU) {
                                            LogUtils.e("发送数据", "end send");
                                        }
                                    }
                                }, 100);
                            } else {
                                // A failed chunk only logs the whole packet; no retry is made and
                                // the rest is not sent.
                                LogUtils.e("发送失败", HexUtil.byte2HexStr(bytes));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These three getters ignore their argument, so every device uses the same service (AE00),
     * write (AE01) and notify (AE02) UUIDs.
     */
    private static UUID getServiceUuid(AibaoBluetooth aibaoBluetooth) {
        return ParcelUuid.fromString("0000AE00-0000-1000-8000-00805F9B34FB").getUuid();
    }

    private static UUID getWriteUuid(AibaoBluetooth aibaoBluetooth) {
        return ParcelUuid.fromString("0000AE01-0000-1000-8000-00805F9B34FB").getUuid();
    }

    private static UUID getNotifyUuid(AibaoBluetooth aibaoBluetooth) {
        return ParcelUuid.fromString("0000AE02-0000-1000-8000-00805F9B34FB").getUuid();
    }

    /**
     * Returns bits 8–15 and 0–7 and drops anything higher. For example, 0x1234 gives [0x12, 0x34],
     * and 0x12345 gives [0x23, 0x45].
     */
    public static int[] upperLower(int value) {
        return new int[]{
                (value & 0xff00) >> 8,
                value & 0xff
        };
    }

    /**
     * The long version of the byte split. getRHBCheckDigit uses only index 1, the lowest byte, so
     * for example 0x100000012 gives 0x12.
     */
    public static long[] upperLower(long value) {
        return new long[]{
                (value & 0xff00L) >> 8,
                value & 0xffL
        };
    }

}
