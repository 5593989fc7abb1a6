package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void onlineWaitsForTheEntryAdThenOpensHome() throws Exception {
        long started = System.currentTimeMillis();
        SplashActivity splash = start(SplashActivity.class);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - started >= 7000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensHomeAfterTwoSeconds() {
        offline();
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
