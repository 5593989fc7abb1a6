/*
 * Shows a splash screen before HomeActivity, with a full-screen ad in between when online. When
 * connected, it starts loading an interstitial and polls every 500 ms. The poll runs on a Timer
 * thread, and each result is posted to the main thread through the Handler. If the ad loads, it is
 * shown and polling stops, and closing the ad opens HomeActivity. If about seven seconds pass
 * without an ad, HomeActivity opens anyway. When offline, HomeActivity opens after two seconds.
 * The public static fields expose the ad and whether it was closed.
 */
package com.daltevio.multiplephotoblender.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.util.ConnectionDetector;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {


    public static InterstitialAd interstitialAd_entry;
    /**
     * Becomes true only after the interstitial is closed, and is reset to false on each onCreate.
     */
    public static boolean adCheck = false;
    static Context context;
    boolean connected;
    final Handler handler = new Handler();
    int elapsedTicks = 0;
    Timer timer;
    TimerTask timerTask;

    private void requestNewInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd_entry.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishing after the start keeps the splash out of the back stack, so Back from HomeActivity
     * does not return here.
     */
    final void startintent() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);

        startActivity(intent);

        SplashActivity.this.finish();
    }

    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {
                // Counted on the Timer thread before posting. With runs at 0, 500 ms and so on,
                // the check elapsedTicks > 14 first holds on the 15th run, at 7000 ms.
                elapsedTicks++;
                // check the ad on the main thread
                handler.post(new Runnable() {
                    public void run() {

                        // Runs on the main thread, where the ad calls are made. Once shown,
                        // polling stops, and onAdClosed later opens HomeActivity.
                        if (interstitialAd_entry.isLoaded()) {
                            interstitialAd_entry.show();

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                timerTask.cancel();

                            }
                        } else if (elapsedTicks > 14) {

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                timerTask.cancel();
                            }
                            startintent();

                        }


                    }
                });
            }
        };
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        adCheck = false;
        try {
            setContentView(R.layout.activity_splash);
            connected = new ConnectionDetector(this).isConnectingToInternet();

            if (connected) {
                interstitialAd_entry = new InterstitialAd(SplashActivity.this);
                interstitialAd_entry.setAdUnitId(getResources().getString(R.string.ad_fullscreen_id));
                requestNewInterstitial();


                // Polling starts right after the load request. If the ad loads on the first tick,
                // it is shown at once.
                startTimer();
                interstitialAd_entry.setAdListener(new AdListener() {
                                                       @Override
                                                       public void onAdClosed() {

                                                           // Nulling the ad before opening HomeActivity means
                                                           // the shown interstitial cannot be shown again
                                                           // through the static field.
                                                           interstitialAd_entry = null;
                                                           adCheck = true;
                                                           startintent();
                                                       }

                                                       @Override
                                                       public void onAdLoaded() {
                                                           super.onAdLoaded();

                                                       }
                                                   }
                );
            } else {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startintent();
                    }
                }, 2000);

            }
        } catch (Exception e) {

        }

    }

    /**
     * A splash that is left or recreated stops its wait, so only a running one opens HomeActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removes the pending offline delay and any posted poll results, so a destroyed splash
        // cannot open HomeActivity.
        handler.removeCallbacksAndMessages(null);
        context = null;
    }

    public void startTimer() {
        timer = new Timer();

        initializeTimerTask();

        // The first run has no delay, and later runs repeat every 500 ms until a branch cancels
        // the timer.
        timer.schedule(timerTask, 0, 500);
    }
}
