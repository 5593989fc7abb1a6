/*
 * Checks the share screen opened for a saved picture. It covers the grid of share targets, the
 * chooser intent each target sends with a FileProvider content URI, and deleting the picture
 * through a confirm dialog. It also covers the more-apps list filled from
 * HomeActivity.shareMoreAppsList. setUp writes a small JPEG under external storage before each
 * test and clears shared static state. share() starts the screen with the picture path as the
 * output_path extra, and shared() taps a grid cell and unwraps the intent inside the chooser.
 */
package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.model.App;
import com.daltevio.multiplephotoblender.model.ShareApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    File picture;

    @Before
    public void setUp() throws Exception {
        // The file sits in the Images folder that the provider URI checked below maps to its
        // images path.
        picture = new File(Environment.getExternalStorageDirectory(), "Multiple Photo Blender/Images/IMG_20260101000000.jpeg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            solid(0xFF336699, 40, 30).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The more-apps list is static on HomeActivity, so it is emptied here to keep one test's
        // entries out of the next.
        HomeActivity.shareMoreAppsList.clear();
        // FileProvider keeps its roots across tests, while each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it; it is static, hence get(null) below.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    ShareActivity share() {
        return start(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("output_path", picture.getAbsolutePath()));
    }

    static void addShareTarget(String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
    }

    /**
     * onItemClick gets the position twice, as position and id. The started intent must be a
     * chooser, and the real send intent is its EXTRA_INTENT.
     */
    static Intent shared(ShareActivity share, int position) {
        share.onItemClick(share.gridview, null, position, position);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void moreOpensTheShareChooserWithTheFileThroughTheFileProvider() {
        // Offline and with no app handling image sends, the grid holds only the More cell.
        offline();
        ShareActivity share = share();
        assertEquals(1, share.gridview.getAdapter().getCount());
        Intent sent = shared(share, 0);
        // More names no package, so the chooser offers every handler.
        assertNull(sent.getPackage());
        // Only the file name carries over from the picture; the authority and the images path come
        // from the provider setup.
        assertEquals(Uri.parse("content://com.daltevio.multiplephotoblender.provider/images/IMG_20260101000000.jpeg"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Offline, the more-apps list stays hidden.
        assertEquals(View.GONE, share.recyclerView.getVisibility());
    }

    @Test
    public void upToThreePreferredTargetsInPreferenceOrderThenMoreAndEachSharesToItsPackage() {
        offline();
        // Five targets are added, yet only WhatsApp, Gmail and Twitter show, in that order rather
        // than the order added, followed by More; Skype and Notes drop out.
        addShareTarget("Skype", "com.example.skype");
        addShareTarget("Notes", "com.example.notes");
        addShareTarget("Twitter", "com.example.twitter");
        addShareTarget("Gmail", "com.example.gmail");
        addShareTarget("WhatsApp", "com.example.whatsapp");
        ShareActivity share = share();
        StringBuilder names = new StringBuilder();
        for (Object app : share.shareApps) names.append(((ShareApps) app).getAppName()).append(' ');
        assertEquals("WhatsApp Gmail Twitter More ", names.toString());
        // Cell 1 is Gmail, and its send intent is tied to Gmail's package.
        assertEquals("com.example.gmail", shared(share, 1).getPackage());
    }

    @Test
    public void deleteRemovesTheFileAndCloses() {
        ShareActivity share = share();
        menu(share, R.id.share_delete);
        // Confirming the dialog's positive button runs the delete.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(picture.exists());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aDeleteThatFailsSaysSoAndStays() {
        ShareActivity share = share();
        // Removing the file first makes the delete fail, which must show the error toast and keep
        // the screen open.
        picture.delete();
        menu(share, R.id.share_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Failed., Please Try Again.", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void onlineShowsTheMoreAppsGridWhoseTapOpensTheAppsLink() throws Exception {
        // Nothing calls offline() here, so the more-apps text shows and the list fills
        // asynchronously. waitFor runs the main looper until the one row appears.
        App app = new App();
        app.setAppName("Collage Maker");
        app.setAppUrl("market://details?id=com.example.collage");
        HomeActivity.shareMoreAppsList.add(app);
        ShareActivity share = share();
        assertEquals(View.VISIBLE, share.moreappstext.getVisibility());
        waitFor(() -> share.recyclerView.getChildCount() == 1);
        click(share.recyclerView.getChildAt(0));
        // Tapping the row opens the app's market URL as the intent data.
        assertEquals("market://details?id=com.example.collage", shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlineHidesTheMoreAppsGridWhenItIsStillEmptyAfterSevenSeconds() {
        // With no more-apps entries the list hides only after seven seconds: it is still visible
        // at six and gone one second later.
        ShareActivity share = share();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, share.recyclerView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, share.recyclerView.getVisibility());
    }
}
