/*
 * Tracks phone call state and rebroadcasts it as PHONE_ACTION intents. For any broadcast other
 * than a new outgoing call, onReceive registers listener with TelephonyManager for call state
 * changes. The listener sets isCall on ringing. It sends CALL_STATE_OFFHOOK only when a ringing
 * call is answered, and sends CALL_STATE_IDLE on every idle report, clearing isCall whenever it
 * broadcasts.
 */
package com.alribex.dawn.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.socks.library.KLog;

public class PhoneReceiver extends BroadcastReceiver {
    String TAG = getClass().getName();
    boolean isCall = false;
    public static String PHONE_ACTION = "android.intent.action.PHONE_ACTION";
    /**
     * Set on each onReceive. The listener is only registered after it is set, so its broadcasts
     * always have a context to go through.
     */
    private Context mContext;

    PhoneStateListener listener = new PhoneStateListener(){
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case (TelephonyManager.CALL_STATE_RINGING)://电话响时
                    isCall = true;
                    KLog.d("响铃");
                    break;
                case (TelephonyManager.CALL_STATE_OFFHOOK)://接听
                    // Offhook without a ringing state before it, as when dialing out, sends no
                    // broadcast.
                    if(isCall) {
                        KLog.d("接听");
                        Intent intent = new Intent(PHONE_ACTION);
                        intent.putExtra("state", "CALL_STATE_OFFHOOK");
                        mContext.sendBroadcast(intent);
                        isCall = false;
                    }
                    break;
                case (TelephonyManager.CALL_STATE_IDLE)://挂断电话
                    KLog.d("挂断");
                    Intent intent = new Intent(PHONE_ACTION);
                    intent.putExtra("state", "CALL_STATE_IDLE");
                    mContext.sendBroadcast(intent);
                    isCall = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        //如果是拨打电话
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            //去电
        } else {
            //来电
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(listener,PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
