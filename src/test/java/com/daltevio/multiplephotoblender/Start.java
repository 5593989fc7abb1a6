package com.daltevio.multiplephotoblender;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import moreapps.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as a device does it: the feed stand-in runs and the proxy points at it, the
 * storage permissions are granted, the manifest's launcher activity starts and the main looper
 * runs until it opens the next screen, whose name and title are printed. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        FeedServer feeds = new FeedServer();
        feeds.useAsProxy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        while ((intent = shadowOf(screen).getNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        screen = launch(intent);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: "
                + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        feeds.stop();
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
