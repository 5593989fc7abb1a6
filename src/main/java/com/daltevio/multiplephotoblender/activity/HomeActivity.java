/*
 * Runs the app's home screen: a banner, a start tile that opens MainActivity, a horizontal strip
 * of promoted apps, a banner ad, the toolbar menu and the exit flow on back press. When a
 * connection is found at creation, three XML feeds are fetched one after another through a single
 * Volley queue. Each response is parsed into App objects and filtered against the installed
 * non-system packages before it lands in one of three lists. The loadStage counter decides which
 * list a response fills and which feed to request next, and only the last stage shows the
 * RecyclerView. Storage permissions are requested on creation, and denying write access closes the
 * activity.
 */
package com.daltevio.multiplephotoblender.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.adapter.GenericAdapter;
import com.daltevio.multiplephotoblender.model.App;
import com.daltevio.multiplephotoblender.util.ConnectionDetector;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.img_start)
    ImageView img_start;
    @BindView(R.id.rel_banner)
    RelativeLayout rel_banner;
    @BindView(R.id.linear_start)
    LinearLayout linear_start;
    @BindView(R.id.recycler_more_apps)
    RecyclerView recycler_more_apps;
    @BindView(R.id.text_more_apps)
    TextView text_more_apps;
    ConnectionDetector connectionDetector;
    /**
     * Set in onCreate and refreshed on each menu selection; it decides whether feeds and the ad
     * load, which back-press dialog appears and whether exit-dialog images get click listeners.
     */
    private boolean isInternetPresent;
    /**
     * Raw pixel sizes from onCreate; exit() and AppsViewHolder derive all their dimensions from
     * these two values, so they must be read before either runs.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Scale animation loaded in onCreate and shared by the four exit-dialog images; exit() needs
     * it assigned first.
     */
    private Animation animation;

    /**
     * Which feed the next response belongs to: 0 fills exitAppsList, 1 fills shareMoreAppsList, 2
     * fills homeMoreAppsList. It only moves forward, so a failed request stops the chain at that
     * stage.
     */
    int loadStage = 0;
    /**
     * Static, so its contents outlive this instance and can be reached through the class name;
     * stage 1 clears and refills it.
     */
    public static ArrayList shareMoreAppsList = new ArrayList();
    ArrayList homeMoreAppsList = new ArrayList();
    ArrayList exitAppsList = new ArrayList();
    private GenericAdapter mAdapter;
    /**
     * Package names of the user's non-system apps, read in onCreate before any feed is requested
     * so loadUndownloadedApps can filter against it.
     */
    private ArrayList installedApps = new ArrayList();
    /**
     * Created on the first request and reused for the whole chain; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Feed for the exit dialog (stage 0); updateAppsUrl feeds stage 1 and newAppsUrl feeds stage
     * 2.
     */
    String backAppsUrl = "http://moreapps.example/backpf.xml";
    String newAppsUrl = "http://moreapps.example/newapps.xml";
    String updateAppsUrl="http://moreapps.example/updateapps.xml";
    /**
     * Shrinks the container with id linear_admob_more_apps to 5dp, shows the bottom area and adds
     * a new banner AdView into frame_bottom. Any exception is swallowed so the screen still works
     * without an ad. It is called only when a connection was found in onCreate.
     */
    private void displayAd(){
        try {
            RelativeLayout linear = findViewById(R.id.linear_admob_more_apps);
            linear.getLayoutParams().height = dpToPx(5,HomeActivity.this);

            RelativeLayout linear_bottom_frame = findViewById(R.id.relative_bottom);
            AdView mAdView = new AdView(HomeActivity.this);
            linear_bottom_frame.setVisibility(View.VISIBLE);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            FrameLayout frameLayout = findViewById(R.id.frame_bottom);
            frameLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);


        }catch (Exception ignored){

        }
    }

    /**
     * Returns the text of the first child element named sTag, for example "Foo" from
     * <name>Foo</name>. If the tag is absent or empty, a NullPointerException is thrown;
     * onResponse catches it, and the whole feed is dropped.
     */
    final String getNode(String sTag, Element eElement) {
        NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
        Node nValue = nlList.item(0);
        return nValue.getNodeValue();
    }

    /**
     * A package counts as a system package when its ApplicationInfo has the FLAG_SYSTEM bit set.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
    private void setUpToolBar() {
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Multiple Photo Blender");
    }

    /**
     * Rounds dp times screen density; for example, 5dp at density 2.75 gives 13.75, which rounds
     * to 14px.
     */
    public int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
    /**
     * Builds a full-size custom exit dialog whose parts are all sized from the screen. With a
     * 1080x1920 screen, dialogWidth is 1080-108=972 and dialogHeight is 1920-80=1840. The root
     * gets 1840/1.3=1415, linear6 gets 184+(int)(153*4.5)=872, linear13 gets 153*6=918, each image
     * is 972/3-20=304 square, and each button is 243x162.
     */
    public void exit() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        int dialogWidth = (screenWidth - screenWidth / 10);
        int dialogHeight = screenHeight - screenHeight / 24;
        LinearLayout dialog_relative = dialog.findViewById(R.id.relative_dialog);
        dialog_relative.getLayoutParams().height = (int) (dialogHeight / 1.3);
        LinearLayout linear1 = dialog.findViewById(R.id.linear6);
        linear1.getLayoutParams().width = dialogWidth;
        ViewGroup.LayoutParams layout_content = linear1.getLayoutParams();
        int dialog_1_10 = dialogHeight / 10;
        int dialog_1_12 = dialogHeight / 12;
        layout_content.height = dialog_1_10 + (int) (dialog_1_12 * 4.5);
        LinearLayout linear2 = dialog.findViewById(R.id.linear13);
        linear2.getLayoutParams().width = dialogWidth;
        linear2.getLayoutParams().height = dialog_1_12 * 6;

        RelativeLayout dialog_center = dialog.findViewById(R.id.relative_dialog_center);
        dialog_center.getLayoutParams().width = dialogWidth;
        ViewGroup.LayoutParams relative_center = dialog_center.getLayoutParams();
        // The division is integer division before widening to double, so 1840/15 gives 122.0, not
        // 122.67. That makes the centre part (int)(1.8*122)=219 and the bottom part 183.
        double dialog_1_15 = dialogHeight / 15;
        relative_center.height = (int) (1.8 * dialog_1_15);

        RelativeLayout dialog_bottom = dialog.findViewById(R.id.relative_dialog_bottom);
        dialog_bottom.getLayoutParams().width = dialogWidth;
        dialog_bottom.getLayoutParams().height = (int) (dialog_1_15 * 1.5);

        View space1 = dialog.findViewById(R.id.space1);
        space1.getLayoutParams().width = dialogWidth;
        space1.getLayoutParams().height = dialogHeight / 11;

        ImageView imageView1 = dialog.findViewById(R.id.img1_dialog);
        ViewGroup.LayoutParams imageView1_params = imageView1.getLayoutParams();
        int image_size = dialogWidth / 3 - 20;
        imageView1_params.width = image_size;
        imageView1.getLayoutParams().height = image_size;

        ImageView imageView2 = dialog.findViewById(R.id.img2_dialog);
        imageView2.getLayoutParams().width = image_size;
        imageView2.getLayoutParams().height = image_size;

        ImageView imageView3 = dialog.findViewById(R.id.img3_dialog);
        imageView3.getLayoutParams().width = image_size;
        imageView3.getLayoutParams().height = image_size;

        ImageView imageView4 = dialog.findViewById(R.id.img4_dialog);
        imageView4.getLayoutParams().width = image_size;
        imageView4.getLayoutParams().height = image_size;


        Button no_dialog = dialog.findViewById(R.id.btn_no_dialog);
        int button_width = dialogWidth / 4;
        no_dialog.getLayoutParams().width = button_width;
        int button_height = dialogWidth / 6;
        no_dialog.getLayoutParams().height = button_height;
        Button yes_dialog = dialog.findViewById(R.id.btn_yes_dialog);
        yes_dialog.getLayoutParams().width = button_width;
        yes_dialog.getLayoutParams().height = button_height;


        imageView1.startAnimation(animation);
        imageView2.startAnimation(animation);
        imageView3.startAnimation(animation);
        imageView4.startAnimation(animation);

        TextView textView_dialog1 = dialog.findViewById(R.id.text1_dialog);
        TextView textView_dialog2 = dialog.findViewById(R.id.text2_dialog);
        TextView textView_dialog3 = dialog.findViewById(R.id.text3_dialog);
        TextView textView_dialog4 = dialog.findViewById(R.id.text4_dialog);
        // The four slots are filled only when at least four exit apps are loaded; otherwise the
        // layout's own texts and images stay.
        if (exitAppsList != null && exitAppsList.size() >= 4) {

            textView_dialog1.setText(((App) exitAppsList.get(0)).getAppName());
            textView_dialog2.setText(((App) exitAppsList.get(1)).getAppName());
            textView_dialog3.setText(((App) exitAppsList.get(2)).getAppName());
            textView_dialog4.setText(((App) exitAppsList.get(3)).getAppName());

        }

        if (exitAppsList != null && exitAppsList.size() >= 4) {
            Glide.with(getApplicationContext()).load(((App) exitAppsList.get(0)).getImgUrl()).placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder).into(imageView1);

            Glide.with(getApplicationContext()).load(((App) exitAppsList.get(1)).getImgUrl()).placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder).into(imageView2);

            Glide.with(getApplicationContext()).load(((App) exitAppsList.get(2)).getImgUrl()).placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder).into(imageView3);

            Glide.with(getApplicationContext()).load(((App) exitAppsList.get(3)).getImgUrl()).placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder).into(imageView4);



            imageView1.startAnimation(animation);
            imageView2.startAnimation(animation);
            imageView3.startAnimation(animation);
            imageView4.startAnimation(animation);

        }
        // Click-through is wired only if a connection was seen when this ran and four apps exist.
        // Each listener checks the list size again, because the list can be cleared and refilled
        // while the dialog is open.
        if (isInternetPresent) {
            if (exitAppsList != null && exitAppsList.size() >= 4) {
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitAppsList != null && exitAppsList.size() > 0) {
                            Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((App) exitAppsList.get(0)).getAppUrl()));
                            startActivity(supportIntent);
                        }
                    }
                });

                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitAppsList != null && exitAppsList.size() >= 2) {
                            Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((App) exitAppsList.get(1)).getAppUrl()));
                            startActivity(supportIntent);
                        }
                    }
                });

                imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitAppsList != null && exitAppsList.size() >= 3) {
                            Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((App) exitAppsList.get(2)).getAppUrl()));
                            startActivity(supportIntent);
                        }
                    }
                });

                imageView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitAppsList != null && exitAppsList.size() >= 4) {
                            Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((App) exitAppsList.get(3)).getAppUrl()));
                            startActivity(supportIntent);
                        }
                    }
                });
            }
        }
        // The button with id btn_yes_dialog only closes the dialog and keeps the activity open;
        // btn_no_dialog closes it and finishes the activity.
        yes_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog is not cancelable, so the back key cannot close it; one of the two buttons
        // must be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }




    /**
     * Collects the package names of all installed packages that lack FLAG_SYSTEM.
     * loadUndownloadedApps does a linear contains lookup on this list for each feed entry.
     */
    public ArrayList getInstalledApps() {
        ArrayList res = new ArrayList();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if (isSystemPackage(p)) {
                continue;
            }
            res.add(p.packageName);
        }
        return res;
    }


    // Keeps the apps whose package (the part of the store URL after '=') is not installed.
    public ArrayList loadUndownloadedApps(ArrayList apps) {
        ArrayList filteredApps = new ArrayList();
        if (apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++) {
                // Takes the text between the first and second '=', for example "com.a.b" from a
                // store URL ending in "?id=com.a.b". A URL with no '=' throws an exception here,
                // which drops the whole feed in onResponse.
                String packageName = ((App) apps.get(i)).getAppUrl().split("=")[1];
                if (!installedApps.contains(packageName)) {
                    filteredApps.add(apps.get(i));
                }
            }
        }
        return filteredApps;
    }



    /**
     * Uses the Material alert theme on Lollipop and later, and the default theme before that; both
     * buttons only dismiss the dialog.
     */
    public void noInternetDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(HomeActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(HomeActivity.this);
        }
        builder.setMessage("Sorry No Internet Connection please try again later")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Uses the flag as last refreshed, in onCreate or a menu selection; connectivity is not
        // checked again here.
        if (isInternetPresent){
            exit();
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle(R.string.exit_dialog_title);
            builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
            builder.setMessage("Are You Sure You Want To Quit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HomeActivity.this.finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }
                    });
            // Buttons are recolored only after show(), because an AlertDialog creates its buttons
            // when it is shown and getButton returns nothing before then.
            final AlertDialog dialog=builder.create();
            dialog.show();
            Button btnNegative=dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button btnPositive=dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnNegative.setTextColor(getResources().getColor(R.color.white));
            btnPositive.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before any @BindView field is used, screen metrics
        // are read before anything is sized, and installedApps is filled before the first feed
        // request so filtering has data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        Window window = getWindow();
        // On Lollipop and later the translucent status flag is cleared and bar drawing enabled,
        // which setStatusBarColor needs to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setUpToolBar();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        connectionDetector = new ConnectionDetector(this);
        isInternetPresent = connectionDetector.isConnectingToInternet();
        // With a 1920px-high screen the banner area is 1152px. The banner image gets a bottom
        // margin of screenWidth/8, 135px on a 1080px screen, and the start tile becomes a 360px
        // square.
        rel_banner.getLayoutParams().height = (int) (screenHeight * 0.6f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_banner.getLayoutParams();
        params.setMargins(0, 0, 0, screenWidth / 4 / 2);
        img_banner.setLayoutParams(params);
        linear_start.getLayoutParams().width = screenWidth / 3;
        linear_start.getLayoutParams().height = screenWidth / 3;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        installedApps = getInstalledApps();
        LinearLayoutManager manager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        recycler_more_apps.setLayoutManager(manager);
        recycler_more_apps.setHasFixedSize(true);
        // The strip and its heading stay hidden until stage 2 succeeds and setAdapter reveals
        // them; offline, they never appear.
        recycler_more_apps.setVisibility(View.GONE);
        text_more_apps.setVisibility(View.GONE);
        // The feed chain and the ad start only when a connection is present at creation.
        if (isInternetPresent) {
            xmlParsingUsingVolley(backAppsUrl);
            displayAd();
        }
        PermissionListener permissionListener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // The app is closed only when write access is still denied; READ_EXTERNAL_STORAGE
                // is requested too but not checked here.
                if (TedPermission.isDenied(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    finish();
                }

            }
        };
            TedPermission.with(HomeActivity.this)
                    .setPermissionListener(permissionListener)
                    .setDeniedTitle("Permission denied")
                    .setDeniedMessage("If you reject permission,you can't use this App\nPlease turn on permissions at Setting > Permission")
                    .setGotoSettingButtonText("Go")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Connectivity is checked again on every selection, and the shared flag is updated, which
        // also changes what a later back press shows.
        isInternetPresent=connectionDetector.isConnectingToInternet();
        switch (item.getItemId()) {
            case R.id.menu_more_app: {
                if (isInternetPresent) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
                    startActivity(intent);
                }else{
                    noInternetDialog();
                }
                break;
            }
            case R.id.menu_rate_app: {
                // Opens the store page of this app's own package; without a connection the store
                // is not opened and the dialog appears instead.
                if (isInternetPresent){
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(intent);
                }else {
                    noInternetDialog();
                }
                break;
            }
            // The album screen opens without any connectivity check.
            case R.id.menu_my_album:{
                Intent intent=new Intent(this,CreatedAlbumActivity.class);
               startActivity(intent);
                break;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Creates the adapter over homeMoreAppsList after stage 2 has filled it. The Object overload
     * of onBindData casts to App and forwards to the typed overload, and each row inflates the
     * more_apps layout into an AppsViewHolder.
     */
    public void setAdapter(){
        mAdapter = new GenericAdapter(getApplicationContext(), homeMoreAppsList) {
            public void onBindData(RecyclerView.ViewHolder holder, App generic) {
                AppsViewHolder genericViewHolder =(AppsViewHolder)holder;
                genericViewHolder.textInListView.setText(generic.getAppName());
                Glide.with(getApplicationContext()).load(generic.getImgUrl()).placeholder(R.drawable.ad_placeholder).error(R.drawable.ad_placeholder)
                        .into(genericViewHolder.imageInListView);
            }

            @Override
            public void onBindData(RecyclerView.ViewHolder holder, Object generic) {
                onBindData(holder, (App) generic);

            }
            @Override
            public RecyclerView.ViewHolder setViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.more_apps, parent, false);
                return new AppsViewHolder(view);
            }
        };
        recycler_more_apps.setAdapter(mAdapter);
        recycler_more_apps.setVisibility(View.VISIBLE);
        text_more_apps.setVisibility(View.VISIBLE);

    }


    @OnClick(R.id.linear_start)
    void start(){
        Intent startIntent=new Intent(this,MainActivity.class);
        startActivity(startIntent);
    }

    /**
     * Inner, not static, so it can read the screen sizes and homeMoreAppsList. Each tile is
     * screenHeight/5 wide and its image is a square of screenWidth/4; for example, 384px and 270px
     * on a 1080x1920 screen.
     */
    public class AppsViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.text_app_name)
        TextView textInListView;
        @BindView(R.id.image_more_apps)
        ImageView imageInListView;
        @BindView(R.id.relative_more_apps)
        RelativeLayout relativeLayout;
        public AppsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            relativeLayout.getLayoutParams().width = screenHeight/5;
            imageInListView.getLayoutParams().width = screenWidth/4;
            imageInListView.getLayoutParams().height = screenWidth/4;
        }
        /**
         * Opens the URL of the App at this row's adapter position. ActivityNotFoundException is
         * swallowed, so nothing happens when no app can handle the URL.
         */
        @OnClick(R.id.relative_more_apps)
        public void onClick(View view) {
            if (homeMoreAppsList != null) {
                try {
                    Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((App) homeMoreAppsList.get(getAdapterPosition())).getAppUrl()));
                    startActivity(supportIntent);
                } catch (ActivityNotFoundException exception) {
                }
            }
        }
    }

    /**
     * Fetches one feed and handles it on the response callback, which Volley delivers on the main
     * thread. That callback parses the feed, filters it and, depending on loadStage, stores it and
     * requests the next feed. Any error response or parse exception ends the chain at the current
     * stage without retrying.
     */
    public void xmlParsingUsingVolley(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // External entities resolve to empty input instead of being fetched.
                    db.setEntityResolver(new EntityResolver() {
                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            return new InputSource(new StringReader(""));
                        }
                    });
                    InputSource is = new InputSource();
                    is.setCharacterStream(new StringReader(response));

                    Document doc = db.parse(is);
                    // Every <app> element becomes an App. Each one needs name, url and image
                    // children, or getNode throws and the whole feed is discarded.
                    NodeList nodes = doc.getElementsByTagName("app");
                    ArrayList appList = new ArrayList();

                    for (int i = 0; i < nodes.getLength(); i++) {

                        Element data = (Element) nodes.item(i);
                        App app = new App();
                        app.setAppName(getNode("name", data));
                        app.setAppUrl(getNode("url", data));
                        app.setImgUrl(getNode("image", data));

                        appList.add(app);
                    }


                    ArrayList newAppsList = loadUndownloadedApps(appList);
                    // The feeds are loaded one after another: exit dialog apps, shared apps, then the home list.
                    switch (loadStage) {
                        case 0:
                            // The exit dialog needs four entries. If fewer than four feed apps are
                            // uninstalled, the unfiltered list is used: for a feed of 6 apps with
                            // 3 installed, only 3 remain, so all 6 are used.
                            if (newAppsList.size() >= 4) {
                                exitAppsList.clear();
                                exitAppsList.addAll(newAppsList);
                            } else {
                                exitAppsList.clear();
                                exitAppsList.addAll(appList);
                            }
                            loadStage++;
                            // The next request is made only after this list has been stored; the
                            // stage counter moves before the call so the next response goes to the
                            // next case.
                            xmlParsingUsingVolley(updateAppsUrl);
                            break;

                        case 1:
                            shareMoreAppsList.clear();
                            shareMoreAppsList.addAll(newAppsList);
                            loadStage++;
                            xmlParsingUsingVolley(newAppsUrl);
                            break;

                        case 2:
                            homeMoreAppsList.clear();
                            homeMoreAppsList.addAll(newAppsList);
                            // The last stage; nothing further is requested, and loadStage stays at
                            // 2.
                            setAdapter();
                            break;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only timeouts and missing connections are logged; other errors are ignored
                // silently, and no stage advances either way.
                if (error instanceof TimeoutError ||error instanceof NoConnectionError) {

                    Log.e(" Internet problem "," Loading....................");
                }

            }


        });
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
