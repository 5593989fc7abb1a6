package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.daltevio.multiplephotoblender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreatedAlbumActivityTest {
    static File saved(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Multiple Photo Blender/Images/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void gridListsTheSavedJpegsAgainOnEveryResumeAndATapSharesOne() throws Exception {
        File first = saved("IMG_1.jpeg");
        saved("IMG_2.jpg");
        saved("IMG_3.JPEG");
        saved("folder.jpeg").delete();
        saved("folder.jpeg/IMG_4.jpeg");
        ActivityController<CreatedAlbumActivity> controller = Robolectric.buildActivity(CreatedAlbumActivity.class).setup();
        CreatedAlbumActivity album = controller.get();
        assertEquals(1, album.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) album.recyclerView.getLayoutManager()).getSpanCount());

        waitFor(() -> album.recyclerView.getChildCount() == 1);
        click(album.recyclerView.getChildAt(0).findViewById(R.id.image_album));
        assertEquals(first.getAbsolutePath(), shadowOf(album).getNextStartedActivity().getStringExtra("output_path"));

        saved("IMG_5.jpeg");
        controller.pause().resume();
        assertEquals(2, album.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void withNothingSavedTheNoDataImageShowsUntilAPictureIsSaved() throws Exception {
        ActivityController<CreatedAlbumActivity> controller = Robolectric.buildActivity(CreatedAlbumActivity.class).setup();
        CreatedAlbumActivity album = controller.get();
        assertEquals(View.VISIBLE, album.img_no_data.getVisibility());
        assertEquals(View.GONE, album.recyclerView.getVisibility());

        saved("IMG_1.jpeg");
        controller.pause().resume();
        assertEquals(View.GONE, album.img_no_data.getVisibility());
        assertEquals(View.VISIBLE, album.recyclerView.getVisibility());
    }

    @Test
    public void anImagesFolderThatCannotBeListedShowsTheNoDataImage() throws Exception {
        saved("");
        CreatedAlbumActivity album = start(CreatedAlbumActivity.class);
        assertEquals(View.VISIBLE, album.img_no_data.getVisibility());
    }
}
