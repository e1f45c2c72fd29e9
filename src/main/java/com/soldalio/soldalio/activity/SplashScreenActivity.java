/*
 * Shows a splash layout, then moves to MainActivity once an interstitial ad has been dealt with.
 * Each onResume builds a fresh InterstitialAd with a listener and requests an ad. A successful
 * load shows the ad at once, and closing it navigates. A failed load instead schedules navigation
 * on a Timer after secondsDelayed seconds. onPause cancels that timer, so navigation from a failed
 * load only happens while the activity is resumed.
 */
package com.soldalio.soldalio.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.soldalio.soldalio.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private InterstitialAd interstitial;
    private InterstitialAd mInterstitialAd;
    Timer waitTimer;
    /**
     * Seconds to wait after a failed ad load; the timer delay is 1000 * 2 = 2000 ms.
     */
    private int secondsDelayed = 2;
    private int mInterstitialCounter = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume, so coming back to the splash requests a new ad.
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(AD_UNIT_ID);
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AD SHOWED", "Ad successfully loaded");
                // Shown directly from the load callback, so the ad appears as soon as it arrives.
                SplashScreenActivity.this.interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AD ERROR", "Ad error to load");
                SplashScreenActivity.this.waitTimer = new Timer();
                // Timer tasks run on a background thread, so navigation is posted back to the UI
                // thread below.
                SplashScreenActivity.this.waitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        SplashScreenActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashScreenActivity.this.startActivity();
                            }
                        });
                    }
                }, 1000 * SplashScreenActivity.this.secondsDelayed);
            }

            @Override
            public void onAdClosed() {
                Log.d("AD Closed", "Ad closed");
                // Closing a shown ad is how the successful-load path reaches MainActivity.
                SplashScreenActivity.this.startActivity();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("MyDeviceID").build();
        this.interstitial.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // waitTimer stays null until an ad load fails; cancelling discards the pending task so a
        // paused splash does not launch MainActivity later.
        if (this.waitTimer != null) {
            this.waitTimer.cancel();
        }
    }

    /**
     * finish() removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    public void startActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Builds the second ad object only for a non-empty unit ID and reloads after each close,
     * keeping an ad ready for the next show.
     */
    private void setupInterstitialAd() {
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("")) {
            this.mInterstitialAd = new InterstitialAd(this);
            this.mInterstitialAd.setAdUnitId(AD_UNIT_ID);
            this.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    SplashScreenActivity.this.loadInterstitialAd();
                }
            });
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        // mInterstitialAd is only assigned by setupInterstitialAd, so this is a no-op before it
        // runs.
        if (this.mInterstitialAd != null) {
            AdRequest interstitialAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX").build();
            this.mInterstitialAd.loadAd(interstitialAdRequest);
        }
    }

    private void showInterstitialAd() {
        // Does nothing unless an ad has finished loading.
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("") && this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }
}
