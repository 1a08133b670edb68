/*
 * Shows a rating screen, and through its statics lets other screens show interstitial ads.
 * onCreate creates an AdMob and an Audience Network interstitial, starts loading both and stores
 * them in static fields. Later calls to swith use whichever one PENGATURAN_IKLAN selects. Tapping
 * the cont area opens the app's store listing. The close button and back both start
 * ActivityHomeGajah, call swith and finish.
 */
package com.telsatec.btsvideocall;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.facebook.ads.InterstitialAd;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.google.android.gms.ads.AdRequest;

public class RateActivity extends Activity {
    /**
     * Static so that the static show methods can reach these ads after this activity has finished.
     * Each onCreate replaces the previous instances.
     */
    public static InterstitialAd interstitialAdfb;
    private static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AppCompatRatingBar ratingBar;
    private Button closeButton;
    private TextView ratingText;
    private LinearLayout llcont;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.acty_rating);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdServerGajah.INTER_RATE);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAdfb = new InterstitialAd(this, AdServerGajah.FAN_INTER);
        interstitialAdfb.loadAd();
        this.ratingText = (TextView) findViewById(R.id.rate);
        this.closeButton = (Button) findViewById(R.id.close);
        this.llcont = (LinearLayout) findViewById(R.id.cont);
        this.ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // For example, choosing three and a half stars shows "RATING 3.5".
                RateActivity.this.ratingText.setText("RATING " + rating);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateActivity.this.startActivity(new Intent(RateActivity.this.getApplicationContext(), ActivityHomeGajah.class));
                RateActivity.swith();
                RateActivity.this.finish();
            }
        });
        this.llcont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateActivity.this.rate();
            }
        });
    }

    /**
     * Back does not return to the previous screen. Like the close button, it opens
     * ActivityHomeGajah.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ActivityHomeGajah.class));
        swith();
        finish();
    }

    /** Opens the store app, or the store's web page where no store app is installed. */
    public void rate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Shows the AdMob interstitial if it has loaded; otherwise it starts a new load and shows
     * nothing on this call. mInterstitialAd is set only in onCreate, so a rating screen must have
     * been created before this is called.
     */
    public static void iklaninter() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the Audience Network interstitial if it has loaded. Otherwise it starts another load
     * (none before a rating screen has created the ad) and shows nothing on this call.
     */
    public static void iklaninterFan() {
        if (interstitialAdfb == null || !interstitialAdfb.isAdLoaded()) {
            if (interstitialAdfb != null) interstitialAdfb.loadAd();
        } else {
            interstitialAdfb.show();
        }
    }

    /**
     * Uses the same PENGATURAN_IKLAN values as CharActivity: "1" selects the AdMob interstitial,
     * "2" the Audience Network one, and any other value shows nothing.
     */
    public static void swith() {
        if (AdServerGajah.PENGATURAN_IKLAN.equals("1")) {
            iklaninter();
        } else if (AdServerGajah.PENGATURAN_IKLAN.equals("2")) {
            iklaninterFan();
        }
    }
}
