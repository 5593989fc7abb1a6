/*
 * Shows a two-column grid of the .jpeg files in the app's Images folder on external storage, or a
 * no-data image when there are none. onCreate binds the views, sets up the action bar and grid,
 * and adds a banner ad when a connection is detected. onResume rescans the folder each time and
 * builds a new adapter. Tapping a tile opens ShareActivity with that file's path, which is looked
 * up in mList by adapter position.
 */
package com.daltevio.multiplephotoblender.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.adapter.GenericAdapter;
import com.daltevio.multiplephotoblender.util.ConnectionDetector;
import com.daltevio.multiplephotoblender.util.ItemOffsetDecoration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class CreatedAlbumActivity extends AppCompatActivity {
    private GenericAdapter mAdapter;
    /**
     * Set by onResume from getAllFiles; AlbumHolder indexes it by adapter position to find the
     * tapped file.
     */
    ArrayList mList;
    /**
     * Display size in pixels, set in onCreate; AlbumHolder sizes every tile from these values.
     */
    int screenHeight;
    int screenWidth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_no_data)
    ImageView img_no_data;

    /**
     * Shows the back_btn arrow; tapping it arrives in onOptionsItemSelected as android.R.id.home.
     */
    private void actionBarSetUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        getSupportActionBar().setTitle("My Creations");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scales by the logical display density. For example, density 2 gives dpToPx(5) = 10.
     */
    public int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return Math.round(((float) dp) * scale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_view);
        ButterKnife.bind(this);
        actionBarSetUp();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Uses 2 columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The gap between grid cells comes from the item_offset dimension.
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemOffsetDecoration);
        // Hidden until onResume finds at least one file.
        recyclerView.setVisibility(View.GONE);

        // Without a reported connection, the ad container keeps its state from the layout.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            displayAd();

        }


    }

    /**
     * Sets the spacer view to 5 dp, shows the ad container, puts a banner AdView into the adView
     * frame and requests an ad. Any exception, such as a view that is missing or has a different
     * type, is swallowed and leaves the screen without an ad.
     */
    private void displayAd() {
        try {
            ((RelativeLayout) findViewById(R.id.view)).getLayoutParams().height = dpToPx(5);
            ((RelativeLayout) findViewById(R.id.rl_adView)).setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_home_footer));
            ((FrameLayout) findViewById(R.id.adView)).addView(adView);
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            adView.loadAd(adRequestBanner);


        } catch (Exception e) {
        }
    }


    /**
     * Collects only regular files directly under <external storage>/<app_name>/Images whose
     * absolute path ends with lowercase .jpeg, so .jpg or .JPEG files and subfolders are skipped.
     * A missing folder gives an empty list.
     */
    private ArrayList getAllFiles() {

        ArrayList<File> fileList = new ArrayList<>();
        String path;
        path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Images";

        File dir = new File(path);

        if (dir.exists()) {

            File[] files = dir.listFiles();

            // listFiles returns entries in no guaranteed order, and the list is not sorted. It
            // returns null when the folder cannot be listed, which yields an empty list too.
            for (File file : files != null ? files : new File[0]) {
                Log.e("Size :: ", file.getAbsolutePath() + "");
                if (!file.isDirectory()) {
                    if (file.getAbsolutePath().endsWith(".jpeg")) {
                        fileList.add(file);
                    }
                }

            }
        }


        return fileList;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rescanned on every resume, so files added while the activity was in the background show
        // up on return.
        mList = getAllFiles();
        if (mList.size() > 0) {
            // Each resume that finds files builds a new adapter over the new list and replaces the
            // old one.
            mAdapter = new GenericAdapter<File>(getApplicationContext(), mList) {
                @Override
                public RecyclerView.ViewHolder setViewHolder(ViewGroup parent) {
                    View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.raw_created_album_list, parent, false);
                    return new AlbumHolder(CreatedAlbumActivity.this, itemView);
                }

                @Override
                public void onBindData(RecyclerView.ViewHolder holder, File cal) {
                    AlbumHolder albumHolder = (AlbumHolder) holder;
                    // Glide loads the file asynchronously and shows loading_image until the bitmap
                    // is ready.
                    Glide.with(getApplicationContext()).load(Uri.fromFile(cal)).placeholder(R.drawable.loading_image).into(albumHolder.image_album);

                }
            };
            recyclerView.setVisibility(View.VISIBLE);
            img_no_data.setVisibility(View.GONE);
            recyclerView.setAdapter(mAdapter);
        } else {
            // An adapter left from an earlier resume is refreshed and the grid hidden; on the
            // first resume there is no adapter, so only the no-data image is shown.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
            }
            img_no_data.setVisibility(View.VISIBLE);
        }
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CreatedAlbumActivity albumActivity;
        @BindView(R.id.image_album)
        ImageView image_album;

        public AlbumHolder(CreatedAlbumActivity activity, View itemView) {
            super(itemView);
            this.albumActivity = activity;
            ButterKnife.bind(this, itemView);
            // Each tile is half the screen wide and a third of it tall; a 1080x1920 screen gives
            // 540x640 pixels.
            this.image_album.getLayoutParams().width = activity.screenWidth / 2;
            this.image_album.getLayoutParams().height = activity.screenHeight / 3;
        }

        @Override
        @OnClick({R.id.image_album})
        public void onClick(View view) {
            switch(view.getId()) {
            case R.id.image_album:
                Intent intent = new Intent(this.albumActivity, ShareActivity.class);
                // The tapped tile's adapter position indexes mList, and that file's absolute path
                // goes into the output_path extra.
                intent.putExtra("output_path", ((File)this.albumActivity.mList.get(this.getAdapterPosition())).getAbsolutePath());
                this.albumActivity.startActivity(intent);
            default:
            }
        }
    }
}
