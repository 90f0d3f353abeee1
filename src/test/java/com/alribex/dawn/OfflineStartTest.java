package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alribex.dawn.mine.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the backend unreachable (no stand-in runs), the launcher sends a logged-out user to login. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

    @Test
    public void anUnreachableBackendSendsALoggedOutUserToLogin() throws Exception {
        Activity loading = Shots.launch();
        Intent next = Shots.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
