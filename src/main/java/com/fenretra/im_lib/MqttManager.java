/*
 * Keeps one MQTT connection to the broker and subscribes it to a shared topic and a per-device
 * topic. init connects on a new thread because MqttClient.connect blocks. connect builds the
 * client and options, registers the callback, connects and then subscribes at QoS 1. Incoming
 * messages go to mqttCallback, and release disconnects and drops the shared instance so a later
 * getInstance creates a new one.
 */
package com.fenretra.im_lib;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenretra.im_lib.entity.MqttBean;
import com.fenretra.im_lib.utils.GetUidUtil;
import com.fenretra.im_lib.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    public static final String TAG = MqttManager.class.getSimpleName();
    private String host = "tcp://mqtt.example:61613";
    private String userName = "admin";
    private String passWord = "YOUR_MQTT_PASSWORD";
    private static MqttManager mInstance;
    private String clientId = "";
    private MqttConnectOptions connectOptions;
    /**
     * Static, so it reflects the last subscribe attempt of any instance: true after a success,
     * false after a failure.
     */
    private static boolean subscribed;
    private MqttClient client;
    private Context context;

    public MqttManager(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized; the context passed on the first call is kept and contexts passed later are
     * ignored.
     */
    public static MqttManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MqttManager(context);
        }
        return mInstance;
    }

    public static void init(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the calling thread, so callers cannot assume the client is created or
                // connected when init returns.
                mInstance = getInstance(context);
                mInstance.connect();
            }
        }).start();
    }

    public void connect() {
        try {
            clientId = HheClient.getUID();
            LogUtil.e("clientId" + clientId);
            client = new MqttClient(host, clientId, new MemoryPersistence());
            connectOptions = new MqttConnectOptions();
            connectOptions.setUserName(userName);
            connectOptions.setPassword(passWord.toCharArray());
            // A persistent session keeps this client id's subscriptions and queued QoS 1 messages
            // on the broker between connections; the connect timeout is 10 seconds and keep-alive
            // is 20 seconds.
            connectOptions.setCleanSession(false);
            connectOptions.setConnectionTimeout(10);
            connectOptions.setKeepAliveInterval(20);
            // The callback is set before connecting so that a message arriving right after connect
            // is still delivered.
            client.setCallback(mqttCallback);
            client.connect(connectOptions);
            if (client.isConnected()) {
                MqttManager.getInstance(context).subscribe("IM-SDK", 1);
                // The per-device topic is the pseudo id with the UID appended.
                MqttManager.getInstance(context).subscribe(GetUidUtil.getUniquePsuedoID() + HheClient.getUID(), 1);
            }
        } catch (MqttException e) {
            // Connection and subscribe failures are only logged; nothing here retries.
            e.printStackTrace();
        }
    }

    /**
     * Errors from disconnecting are swallowed, and the instance is cleared only when disConnect
     * returns without throwing.
     */
    public static void release() {
        try {
            if (null != mInstance) {
                mInstance.disConnect();
                mInstance = null;
            }
        } catch (Exception e) {
        }
    }

    public void disConnect() throws MqttException {
        if (null != client) {
            if (client.isConnected()) {
                client.disconnect();
                LogUtil.e("MqttManager  disConnect");
            }
        }
    }

    public void close() {
        if (null != client) {
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Unlike disConnect and close, this calls the client with no null or connected check, so
     * connect must have created it first.
     */
    public void disconnect() {
        try {
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before connect has created the client; the single topic and QoS are wrapped
     * into the array form that MqttClient.subscribe takes.
     */
    public void subscribe(String subject, int Qos) {
        if (null != client) {
            int[] topicQos = {Qos};
            String topic[] = {subject};
            try {
                client.subscribe(topic, topicQos);
                subscribed = true;
            } catch (MqttException e) {
                e.printStackTrace();
                subscribed = false;
            }
        }
    }

    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            Log.e(TAG, "connection lost");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String msg = new String(message.getPayload());
            LogUtil.e("mqtt_msg : " + msg);
            // Only payloads containing the text extras are parsed, with the platform default
            // charset; a parse failure is logged and the message is dropped.
            if (msg.contains("extras")) {
                try {
                    MqttBean image = new Gson().fromJson(msg, MqttBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            LogUtil.e("mqtt_deliveryComplete");
        }
    };
}
