/*
 * Reference-counts one shared SQLiteDatabase from a SportDataHelper. Each get call increments the
 * count and opens the database when it reaches 1; each closeDatabase decrements the count and
 * closes the database at 0. Every get therefore needs exactly one matching close.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

public class SportDaoManager {
    private static SportDaoManager instance;
    /**
     * Kept from the first getInstance call only; helpers passed on later calls have no effect.
     */
    private static SportDataHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;
    private final AtomicInteger mOpenCounter = new AtomicInteger();

    // Returns singleton class instance
    public static SportDaoManager getInstance(SportDataHelper helper) {
        synchronized (SportDaoManager.class) {
            if (instance == null) {
                initializeInstance(helper);
            }
            return instance;
        }
    }

    // Initialize the singleton
    private static void initializeInstance(SportDataHelper helper) {
        synchronized (SportDaoManager.class) {
            if (instance == null) {
                instance = new SportDaoManager();
                mDatabaseHelper = helper;

            }
        }

    }

    // Closes the database connection once the last user releases it
    public void closeDatabase() {
        synchronized (this) {
            if (mOpenCounter.decrementAndGet() == 0) {
                mDatabase.close();
            }
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        synchronized (this) {
            // Only the call that raises the count to 1 opens a handle; later callers, readable or
            // writable, share that same handle until the count returns to 0.
            if (mOpenCounter.incrementAndGet() == 1) {
                // Opening new database
                mDatabase = mDatabaseHelper.getReadableDatabase();
            }
            return mDatabase;
        }
    }

    public SQLiteDatabase getWritableDatabase() {
        synchronized (this) {
            if (mOpenCounter.incrementAndGet() == 1) {
                // Opening new database
                mDatabase = mDatabaseHelper.getWritableDatabase();
            }
            return mDatabase;
        }
    }
}
