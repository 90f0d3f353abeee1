package com.alribex.dawn.ui.mine.bodyfat.profile;

import android.content.Context;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.LogContract;
import no.nordicsemi.android.log.Logger;

/**
 * A BleManager whose log goes to the nRF Logger session of the current connection (none when nRF Logger is absent).
 */
public abstract class LoggableBleManager<T extends BleManagerCallbacks> extends BleManager {
    private ILogSession logSession;

    public LoggableBleManager(Context context) {
        super(context);
    }

    public void setLogger(ILogSession session) {
        logSession = session;
    }

    @Override
    public void log(int priority, String message) {
        Logger.log(logSession, LogContract.Log.Level.fromPriority(priority), message);
    }
}
