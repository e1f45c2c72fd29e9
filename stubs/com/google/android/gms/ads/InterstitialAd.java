// Stand-in for Google's ads SDK: loads fail with no fill (3) unless ads.fill is true; an ad is a dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignores the unit ID, while the real SDK rejects loadAd when none is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Boolean.getBoolean("ads.fill")) {
                    InterstitialAd.this.loaded = true;
                    InterstitialAd.this.adListener.onAdLoaded();
                } else {
                    InterstitialAd.this.adListener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Shows a dialog even when nothing has loaded, whereas the real SDK shows nothing then.
     */
    public void show() {
        Dialog dialog = new Dialog(this.context);
        dialog.setTitle("Test ad");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                InterstitialAd.this.adListener.onAdClosed();
            }
        });
        dialog.show();
    }
}
