/*
 * Checks the splash timing. Online, the splash ignores back and opens home once at least seven
 * wall-clock seconds have passed. Offline, it opens home after two seconds of looper time. A
 * splash destroyed before its wait ends opens nothing in either case.
 */
package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void onlineWaitsForTheEntryAdThenOpensHome() throws Exception {
        long started = System.currentTimeMillis();
        SplashActivity splash = start(SplashActivity.class);
        // Back during the wait must not close the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // nextStarted idles the main looper in real time, so the seven-second check below uses
        // wall-clock time.
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - started >= 7000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftBeforeItsWaitEndsOpensNothing() throws Exception {
        ActivityController<SplashActivity> online = Robolectric.buildActivity(SplashActivity.class).setup();
        online.pause().stop().destroy();
        // The online wait runs on the wall clock, so the looper is idled for eight real seconds,
        // past the seven needed.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(online.get()).getNextStartedActivity());

        offline();
        ActivityController<SplashActivity> offline = Robolectric.buildActivity(SplashActivity.class).setup();
        offline.pause().stop().destroy();
        // The offline wait runs on looper time, so three idled seconds go past its two-second
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(offline.get()).getNextStartedActivity());
    }

    @Test
    public void offlineOpensHomeAfterTwoSeconds() {
        offline();
        SplashActivity splash = start(SplashActivity.class);
        // One second in, nothing has started; after the second one, home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
