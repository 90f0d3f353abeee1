/*
 * Registers a push alias with JPush and retries after a timeout. setAlias drops empty or invalid
 * aliases and posts a message to mHandler. The handler makes the actual JPushInterface call with
 * the application instance, and the result arrives in mAliasCallback. On code 6002 the callback
 * posts the same alias again with a delay, so repeated timeouts lead to repeated attempts.
 */
package com.alribex.dawn.jpush;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.ui.index.chat.entity.ExampleUtil;

import java.util.Set;

public class JpushAlias {
    private static final String TAG = "JpushAlias";

    /**
     * Message code used by both setAlias and the retry path; the alias travels in Message.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 60 ms is 60000 ms, one minute. The alias reported by the callback is
                    // reused for the retry.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * The no-argument Handler uses the Looper of the thread that constructs JpushAlias, so that
     * thread must have one, and every JPush call is made there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(DawnApp.getInstance(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * 设置别名
     *
     * @param alias 别名
     */
    public void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        //检查 alias 的有效性
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        // Posting instead of calling directly means the first attempt and every retry go through
        // the same handleMessage path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
