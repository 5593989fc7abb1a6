/*
 * Shows a saved image after it is produced, offers quick share buttons for installed apps, and
 * offers a delete action. onCreate reads the image path from the intent extras. It builds the
 * share-app list and grid from that path. When online, it also shows a banner ad and a two-column
 * grid of other apps taken from HomeActivity.shareMoreAppsList. That static list may still be
 * empty, so a seven-second CountDownTimer checks it once more, then either fills the grid or hides
 * it. Both click paths index the lists this class owns: shareApps for the share grid and moreApps
 * for the more-apps grid.
 */
package com.daltevio.multiplephotoblender.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.adapter.GenericAdapter;
import com.daltevio.multiplephotoblender.model.App;
import com.daltevio.multiplephotoblender.model.ShareApps;
import com.daltevio.multiplephotoblender.util.ConnectionDetector;
import com.daltevio.multiplephotoblender.util.ItemOffsetDecoration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.moreappstext)
    TextView moreappstext;

    int screenWidth;
    String outputPath;
    /**
     * Holds ShareApps entries in display order, with the "More" chooser entry always last.
     * onItemClick relies on that order.
     */
    ArrayList shareApps = new ArrayList();
    /**
     * A copy of HomeActivity.shareMoreAppsList. MoreAppsViewHolder.itemClick indexes it by adapter
     * position, so it must stay in step with the adapter's data.
     */
    ArrayList moreApps = new ArrayList();

    private CountDownTimer countDownTimer;
    GenericAdapter moreAppsAdapter;

    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        ButterKnife.bind(this);

        actionBarSetUp();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // The preview takes 40% of the screen height. For example, a 1920 px tall screen gives a
        // 768 px image.
        img_share.getLayoutParams().height = (int) (screenHeight * 0.4f);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            outputPath = extras.getString("output_path");
            Glide.with(getApplicationContext()).load(outputPath).placeholder(R.drawable.loading_image).into(img_share);
        }

        // Runs after outputPath is read, because the query intent carries that path as its stream.
        getShareApps();

        // The adapter shares the shareApps list that getShareApps just filled, so the grid shows
        // the entries in the same order onItemClick uses.
        ShareAppsAdapter shareAppsAdapter = new ShareAppsAdapter(getApplicationContext(), shareApps);
        gridview.setAdapter(shareAppsAdapter);

        gridview.setOnItemClickListener(this);

        if(new ConnectionDetector(this).isConnectingToInternet()) {
            displayAd();
            moreappstext.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);

            ItemOffsetDecoration itemDecoration =
                    new ItemOffsetDecoration(this, R.dimen.item_offset);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setHasFixedSize(true);
            recyclerView.setVisibility(View.VISIBLE);

            // If the list is already loaded, the grid is filled at once. Otherwise the timer gives
            // it seven seconds before one final check.
            if(HomeActivity.shareMoreAppsList.size()>0){
                setMoreAppsAdapter();
            } else {
                createTimer(7000);
            }
        }

    }


    /*
     *  Collects up to three installed share targets from the preferred list, followed by a "More" entry
     * */
    private void getShareApps() {

        // Preference order matters: names earlier in this array take the three slots first.
        String apps[] = {"WhatsApp","Facebook","Gmail","Instagram","Twitter","Pinterest","LinkedIn","Skype","Hike","SHAREit"};

        ShareApps sp1;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        Uri uri = Uri.parse(outputPath);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent,0);


        for (int i = 0; i < apps.length; i++) {

            for (ResolveInfo info : resInfo) {
                // Matching is a case-insensitive label prefix. For example, the name "Facebook"
                // also matches a label such as "Facebook Lite". Each matching activity is added
                // separately, so one app with two matching activities takes two slots.
                if (info.activityInfo.loadLabel(getPackageManager()).toString().toLowerCase().startsWith(apps[i].toLowerCase())) {

                    sp1 = new ShareApps();
                    sp1.setAppName(info.activityInfo.loadLabel(getPackageManager()).toString());
                    sp1.setPackName(info.activityInfo.packageName);
                    sp1.setIcon(info.activityInfo.loadIcon(getPackageManager()));
                    // Once three entries are collected, every later match breaks out of the inner
                    // loop right away. With WhatsApp and Gmail installed and nothing else
                    // matching, the list becomes WhatsApp, Gmail, More.
                    if (!(shareApps.size() < 3)) {
                        break;
                    }
                    shareApps.add(sp1);
                }
            }

        }

        // The "More" entry has no package name. onItemClick recognises it by its last position,
        // not by any field.
        sp1 = new ShareApps();
        sp1.setAppName("More");
        sp1.setIcon(getResources().getDrawable(R.drawable.share));
        shareApps.add(sp1);

    }

    /**
     * Any failure while building the ad is swallowed, so the share screen still opens without a
     * banner.
     */
    private void displayAd() {
        try {

            RelativeLayout border = findViewById(R.id.rl);
            // Sets the strip above the ad to 5 dp, converted to pixels through dpToPx.
            border.getLayoutParams().height = dpToPx(5);
            findViewById(R.id.rl_ad1).setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.ad_banner_id));
            ((FrameLayout) findViewById(R.id.adView)).addView(mAdView);
            mAdView.loadAd(new AdRequest.Builder()
                    .build());

        } catch (Exception e) {

        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the logical display density. For example, density 2 turns 5 dp into 10 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    private void actionBarSetUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("Share");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The shared text links to this app's own store page, built from the running package name.
        String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        String text = "Try this app : "+appUrl;
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        // The read and write grant flags let the receiving app open the FileProvider content URI.
        // A raw file path would not be readable by the other app.
        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        shareintent.setType("image/*");
        shareintent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                ShareActivity.this, "com.daltevio.multiplephotoblender.provider", new File(outputPath)));
        shareintent.putExtra(Intent.EXTRA_TEXT, text);

        // The last position is the "More" entry, so the chooser lists every app that can take the
        // image. Other positions pin the intent to the chosen package, so the chooser targets only
        // that app.
        if (i == shareApps.size() - 1) {
            startActivity(Intent.createChooser(shareintent,
                    "share image using " + ((ShareApps)shareApps.get(i)).getAppName()));

        } else {
            shareintent.setPackage(((ShareApps)shareApps.get(i)).getPackName());

            startActivity(Intent.createChooser(shareintent,
                    "share image using " + ((ShareApps)shareApps.get(i)).getAppName()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Deletion asks for confirmation first, and the dialog cannot be dismissed by tapping
            // outside it.
            case R.id.share_delete:

                AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
                builder.setMessage("Are You Sure You Want To Delete This Image ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The activity closes only when the file is actually removed. If
                                // delete returns false, a toast is shown and the screen stays
                                // open.
                                if (new File(outputPath).delete()) {
                                    ShareActivity.this.finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Failed., Please Try Again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                // The buttons are fetched after show(), when the dialog has created them, and then
                // recoloured.
                Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Every item, including the two handled above, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /*
    *  Waits for the more-apps list to load; shows it when ready, otherwise hides the list
    * */
    private void createTimer(long timerValue) {
        // Cancelling any earlier timer means only one pending check can fire at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // onTick does nothing; only onFinish acts. The 1000 ms interval just paces the unused
        // ticks.
        countDownTimer = new CountDownTimer(timerValue, 1000) {
            @Override
            public void onTick(long millis) {
            }

            @Override
            public void onFinish() {

                // Reads the shared static list again when the timer ends, so data loaded during
                // the wait is picked up.
                if (HomeActivity.shareMoreAppsList.size() > 0) {

                    setMoreAppsAdapter();
                } else {

                        // Still empty after the wait: the grid and its heading are hidden.
                        recyclerView.setVisibility(View.GONE);
                        moreappstext.setVisibility(View.GONE);

                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer, so onFinish cannot touch this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setMoreAppsAdapter() {
        // Clearing before copying keeps moreApps an exact copy of the static list, even if this
        // method runs twice.
        moreApps.clear();
        moreApps.addAll(HomeActivity.shareMoreAppsList);

        // The anonymous adapter supplies binding and inflation. Each cell shows the app name and
        // loads its icon from a URL through Glide.
        moreAppsAdapter = new GenericAdapter<App>(
                getApplicationContext(), moreApps) {
            @Override
            public void onBindData(RecyclerView.ViewHolder viewHolder, App model) {
                MoreAppsViewHolder holder = (MoreAppsViewHolder) viewHolder;
                holder.appName.setText(model.getAppName());
                Glide.with(getApplicationContext()).load(model.getImgUrl()).placeholder(R.drawable.loading_image).into(holder.appIcon);

            }

            @Override
            public RecyclerView.ViewHolder setViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_item_moreapp, parent, false);
                return new MoreAppsViewHolder(view);
            }
        };
        recyclerView.setAdapter(moreAppsAdapter);
    }

    /**
     * Backs the share-app GridView. Items are ShareApps objects read from the list passed in, and
     * each item id is simply its position.
     */
    public class ShareAppsAdapter extends BaseAdapter {

        ArrayList shareApps;
        LayoutInflater inflater;


        Context context;

        public ShareAppsAdapter(Context c, ArrayList shareApps) {
            super();
            context = c;
            this.shareApps = shareApps;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return shareApps.size();
        }

        @Override
        public Object getItem(int i) {
            return shareApps.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new cell is inflated only when there is no recycled view. Recycled views carry
            // their ViewHolder as a tag, which saves repeating findViewById.
            if (view == null) {

                view = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();

                holder.appIcon = view.findViewById(R.id.img);
                // Icons are a seventh of the screen width, square. For example, a 1080 px width
                // gives 154 px.
                holder.appIcon.getLayoutParams().height = screenWidth/7;
                holder.appIcon.getLayoutParams().width = screenWidth/7;

                holder.appName = view.findViewById(R.id.textview);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Icon and name are set on every call, because a recycled view may still show another
            // entry.
            holder.appIcon.setImageDrawable(((ShareApps) shareApps.get(i)).getIcon());
            holder.appName.setText(((ShareApps) shareApps.get(i)).getAppName());

            return view;
        }

        class ViewHolder {

            TextView appName;
            ImageView appIcon;
        }
    }

    /**
     * Holds one more-apps grid cell and opens that app's link when the cell is tapped.
     */
    class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.moreapp_icon)
        ImageView appIcon;
        @BindView(R.id.moreapp_name)
        TextView appName;
        @BindView(R.id.moreapplay)
        RelativeLayout parent_lay;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);

            // Binding must come first. parent_lay and appIcon stay null until ButterKnife fills
            // them.
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = parent_lay.getLayoutParams();
            // Each cell is square, with a side of half the screen width minus a twelfth. For
            // example, 1080 px gives 540 − 90 = 450 px, and an icon of 1080/3 = 360 px.
            layoutParams.width = screenWidth/2 - screenWidth/12;
            layoutParams.height = screenWidth/2 - screenWidth/12;

            appIcon.getLayoutParams().height = screenWidth/3;
            appIcon.getLayoutParams().width = screenWidth/3;
        }

        @OnClick(R.id.moreapplay)
        void itemClick() {
            try {
                // getAdapterPosition maps the tapped cell back to its App in moreApps, whose URL
                // is opened with ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((App) moreApps.get(getAdapterPosition())).getAppUrl())));
            } catch (ActivityNotFoundException e) {
                // no app can open the link; ignore the click
            }
        }
    }
}
