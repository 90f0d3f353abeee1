/*
 * Shares one SQLiteDatabase for the userInfoResult helper by reference counting. Each get call
 * increments the counter and opens the database when it reaches 1; each closeDatabase decrements
 * it and closes at 0. Get and close calls must be strictly paired.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.db.UserInfoResultHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class UserInfoResultDaoManager {
    private static UserInfoResultDaoManager instance;
    /**
     * Static and set only once, from the helper given on the first getInstance call; helpers
     * passed on later calls are ignored.
     */
    private static UserInfoResultHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;
    private final AtomicInteger mOpenCounter = new AtomicInteger();

    // Returns singleton class instance
    public static UserInfoResultDaoManager getInstance(UserInfoResultHelper helper) {
        synchronized (UserInfoResultDaoManager.class) {
            if (instance == null) {
                initializeInstance(helper);
            }
            return instance;
        }
    }

    // Initialize the singleton
    private static void initializeInstance(UserInfoResultHelper helper) {
        synchronized (UserInfoResultDaoManager.class) {
            if (instance == null) {
                instance = new UserInfoResultDaoManager();
                mDatabaseHelper = helper;

            }
        }

    }

    // Closes the database connection once the last user releases it
    public void closeDatabase() {
        synchronized (this) {
            // Example: two open callers give a count of 2; the first close leaves 1 and keeps the
            // handle, and the second reaches 0 and closes it.
            if (mOpenCounter.decrementAndGet() == 0) {
                mDatabase.close();
            }
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        synchronized (this) {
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
