package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.model.App;

import moreapps.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    FeedServer feeds;

    @Before
    public void setUp() throws Exception {
        feeds = new FeedServer();
        feeds.useAsProxy();
        grantStorage();
    }

    @After
    public void tearDown() {
        feeds.stop();
    }

    static void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    static List<String> names(List<?> apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) names.add(((App) app).getAppName());
        return names;
    }

    HomeActivity homeWithFeeds() throws InterruptedException {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.recycler_more_apps.getAdapter() != null);
        return home;
    }

    @Test
    public void startOpensTheBlendScreen() {
        offline();
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Multiple Photo Blender", home.getSupportActionBar().getTitle());
        click(home.linear_start);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void deniedStorageClosesHome() {
        offline();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = start(HomeActivity.class);
        assertFalse(home.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void feedsFillTheExitDialogTheShareScreenAndTheHomeListLeavingInstalledAppsOut() throws Exception {
        install("com.example.mirror");
        HomeActivity home = homeWithFeeds();
        assertEquals(5, home.exitAppsList.size());
        assertEquals(List.of("Photo Frames", "Text On Photo", "Blur Background"), names(HomeActivity.shareMoreAppsList));
        assertEquals(List.of("Collage Maker", "Neon Effects"), names(home.homeMoreAppsList));

        waitFor(() -> home.recycler_more_apps.getChildCount() == 2);
        click(home.recycler_more_apps.getChildAt(1));
        assertEquals("market://details?id=com.example.neon", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitDialogTakesTheWholeFeedWhenFewerThanFourAppsAreNew() throws Exception {
        install("com.example.collage", "com.example.frames");
        HomeActivity home = homeWithFeeds();
        assertEquals(List.of("Collage Maker", "Photo Frames", "Sketch Camera", "Face Warp", "Color Splash"), names(home.exitAppsList));
    }

    @Test
    public void menuOpensTheStoreOnlineTheAlbumAlwaysAndTellsWhenOffline() {
        HomeActivity home = start(HomeActivity.class);
        menu(home, R.id.menu_more_app);
        assertEquals("market://search?q=pub:Sample+Publisher", shadowOf(home).getNextStartedActivity().getDataString());
        menu(home, R.id.menu_rate_app);
        assertEquals("market://details?id=com.daltevio.multiplephotoblender", shadowOf(home).getNextStartedActivity().getDataString());
        menu(home, R.id.menu_my_album);
        assertEquals(CreatedAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        offline();
        menu(home, R.id.menu_rate_app);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Sorry No Internet Connection please try again later",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backOnlineShowsTheExitDialogWithFourPromotedApps() throws Exception {
        HomeActivity home = homeWithFeeds();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Face Warp", ((TextView) dialog.findViewById(R.id.text4_dialog)).getText().toString());
        click(dialog.findViewById(R.id.img2_dialog));
        assertEquals("market://details?id=com.example.frames", shadowOf(home).getNextStartedActivity().getDataString());
        click(dialog.findViewById(R.id.btn_yes_dialog));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_dialog));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeQuitting() {
        offline();
        HomeActivity home = start(HomeActivity.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }
}
