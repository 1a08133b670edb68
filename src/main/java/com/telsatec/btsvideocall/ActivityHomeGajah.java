package com.telsatec.btsvideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.telsatec.btsvideocall.activity.MenuActivityGajah;
import com.telsatec.btsvideocall.activity.PromoteActivity;

/**
 * Home screen: picks a character through CharActivity and shows the pick, and opens More Apps,
 * Rate and Privacy. It preloads the interstitials that swith() shows, and opens the first
 * promotion when STATUS_PROMOTE is "1".
 */
public class ActivityHomeGajah extends AppCompatActivity {
    private static final int PICK_CHARACTER = 1;
    /**
     * Static so the static swith can reach them; they hold the ads of the most recent onCreate.
     */
    private static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private static InterstitialAd interstitialAdfb;
    private TextView txtName, txtNumber;
    private ImageView imgChar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_home);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdServerGajah.INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAdfb = new InterstitialAd(this, AdServerGajah.FAN_INTER);
        interstitialAdfb.loadAd();
        txtName = (TextView) findViewById(R.id.txtName);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        imgChar = (ImageView) findViewById(R.id.imgChar);
        findViewById(R.id.btnChar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(ActivityHomeGajah.this, CharActivity.class), PICK_CHARACTER);
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ActivityHomeGajah.this, MenuActivityGajah.class));
            }
        });
        // RateActivity opens a new home when it is left, so this one closes.
        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ActivityHomeGajah.this, RateActivity.class));
                finish();
            }
        });
        findViewById(R.id.btnPrivacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ActivityHomeGajah.this, PrivacyActivity.class));
            }
        });
        if (AdServerGajah.STATUS_PROMOTE.equals("1")) {
            startActivity(new Intent(this, PromoteActivity.class));
        }
    }

    /**
     * A pick shows its name, number and picture; img is the index into CharActivity.prgmImages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CHARACTER && resultCode == RESULT_OK) {
            txtName.setText(data.getStringExtra("name"));
            txtNumber.setText(data.getStringExtra("number"));
            imgChar.setImageResource(CharActivity.prgmImages[Integer.parseInt(data.getStringExtra("img"))]);
        }
    }

    /**
     * "1" shows the AdMob interstitial, "2" the Audience Network one, when loaded; otherwise it
     * starts another load. Any other value shows nothing.
     */
    public static void swith() {
        if (AdServerGajah.PENGATURAN_IKLAN.equals("1")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } else if (AdServerGajah.PENGATURAN_IKLAN.equals("2")) {
            if (interstitialAdfb.isAdLoaded()) {
                interstitialAdfb.show();
            } else {
                interstitialAdfb.loadAd();
            }
        }
    }
}
