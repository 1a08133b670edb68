/*
 * Initializes the ad SDK. If a network is connected, it fetches the remote JSON settings on a
 * background thread and copies every entry's fields into AdServerGajah's static fields. A separate
 * six-second countdown opens ActivityHomeGajah and finishes the splash. The countdown does not
 * wait for the fetch, so a slow fetch can finish after later screens have already read the
 * defaults.
 */
package com.telsatec.btsvideocall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.telsatec.btsvideocall.ActivityHomeGajah;
import com.telsatec.btsvideocall.R;
import com.telsatec.btsvideocall.adapter.HttpHandler;
import com.google.android.gms.ads.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private static InterstitialAd interstitialAdfb;
    private String TAG = SplashActivity.class.getSimpleName();
    Context context;
    private Activity activity;
    /**
     * Kept as a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudienceNetworkInitializeHelper.initialize(this);
        // Test mode comes from the local TESTMODE_FAN value, because the fetch has not started yet
        // and never changes it anyway.
        AdSettings.setTestMode(AdServerGajah.TESTMODE_FAN);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        setContentView(R.layout.acty_splash1);

        // Without a network that is both connected and available, no fetch happens and every
        // screen keeps AdServerGajah's built-in values; the countdown still runs.
        if (checkConnectivity()) {
            new GetStatus().execute();
        }

        // 6000 ms in total with 1000 ms ticks. onTick does nothing, so only onFinish has an
        // effect, firing about six seconds after onCreate.
        timer = new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The Intent is built from getBaseContext(), but startActivity is still called on
                // this activity.
                Intent intent = new Intent(getBaseContext(), ActivityHomeGajah.class);
                startActivity(intent);

                finish();
            }
        }.start();

    }

    /** Leaving the splash before the six seconds pass stops the move to ActivityHomeGajah. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Both checks need a non-null active network. For example, with no network at all
     * getActiveNetworkInfo returns null, and the method returns false.
     */
    private boolean checkConnectivity(){
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        boolean isAvailable = activeNetwork != null && activeNetwork.isAvailable();

        if (isConnected && isAvailable){
            return true;
        }else {
            return false;
        }
    }

    void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
    }



    /**
     * A non-static inner AsyncTask, so it holds a reference to this activity while it runs. It
     * posts nothing back to the UI; its only effect is the static writes.
     */
    private class GetStatus extends AsyncTask<Void, Void, Void> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        HttpHandler sh = new HttpHandler();


        // Making a request to url and getting response
        String jsonStr = sh.makeServiceCall(AdServerGajah.url);

        // A null response counts as failure and is only logged, and every field keeps its current
        // value.
        if (jsonStr != null) {
            try {
                // Any parse failure or missing key throws JSONException, which is caught below.
                // Each entry's keys are all read into locals before any write, so a failing entry
                // writes nothing. Entries earlier in the array have already been applied by then.
                JSONObject jsonObj = new JSONObject(jsonStr);

                // Getting JSON Array node
                JSONArray redirects = jsonObj.getJSONArray("redirect");
                // looping through all entries
                for (int i = 0; i < redirects.length(); i++) {
                    // Every entry writes to the same fields, so the last complete entry wins. For
                    // example, two entries with status "0" then "1" leave STATUS as "1". An empty
                    // array changes nothing.
                    JSONObject c = redirects.getJSONObject(i);
                    String status = c.getString("status");
                    String link = c.getString("link");
                    String inter = c.getString("interid");
                    String inter_rate = c.getString("interid_rate");
                    String nativ = c.getString("nativeid");
                    String nativ2 = c.getString("nativeid2");
                    String adsopen = c.getString("openads");

                    String icon_promote = c.getString("icon_promote");
                    String judul_promote = c.getString("judul_promote");
                    String deskripsi_promote = c.getString("deskripsi_promote");
                    String gambar_promote = c.getString("gambar_promote");
                    String link_promote = c.getString("link_promote");
                    String status_promote = c.getString("status_promote");

                    String icon_promote2 = c.getString("icon_promote2");
                    String judul_promote2 = c.getString("judul_promote2");
                    String deskripsi_promote2 = c.getString("deskripsi_promote2");
                    String gambar_promote2 = c.getString("gambar_promote2");
                    String link_promote2 = c.getString("link_promote2");
                    String status_promote2 = c.getString("status_promote2");

                    String pengaturan_iklan = c.getString("pengaturan_iklan");
                    String inter_fan = c.getString("fan_inter");
                    String inter_rate_fan = c.getString("fan_inter_rate");
                    String nativ2_fan = c.getString("fan_banner_native");
                    String nativ_fan = c.getString("fan_native");

                    String nama = c.getString("nama");
                    String nama2 = c.getString("nama2");
                    String nama3 = c.getString("nama3");
                    String nama4 = c.getString("nama4");
                    String nama5 = c.getString("nama5");
                    String nama6 = c.getString("nama6");

                    String no = c.getString("no");
                    String no2 = c.getString("no2");
                    String no3 = c.getString("no3");
                    String no4 = c.getString("no4");
                    String no5 = c.getString("no5");
                    String no6 = c.getString("no6");

                    String privacy = c.getString("privacy");
                    String inform = c.getString("inform");


                    // These writes happen on the background thread, while screens on the UI thread
                    // may already be reading the same fields.
                    AdServerGajah.FAN_NATIVE = nativ_fan;
                    AdServerGajah.FAN_BANNER_NATIVE = nativ2_fan;
                    AdServerGajah.FAN_INTER = inter_fan;
                    AdServerGajah.FAN_INTER_RATE = inter_rate_fan;
                    AdServerGajah.PENGATURAN_IKLAN = pengaturan_iklan;

                    AdServerGajah.STATUS = status;
                    AdServerGajah.LINK = link;
                    AdServerGajah.INTER = inter;
                    AdServerGajah.ADMOB_OPEN_ADS = adsopen;
                    AdServerGajah.INTER_RATE = inter_rate;
                    AdServerGajah.NATIV = nativ;
                    AdServerGajah.NATIV2 = nativ2;
                    AdServerGajah.ICON_PROMOTE = icon_promote;
                    AdServerGajah.JUDUL_PROMOTE = judul_promote;
                    AdServerGajah.DESKRIPSI_PROMOTE = deskripsi_promote;
                    AdServerGajah.GAMBAR_PROMOTE = gambar_promote;
                    AdServerGajah.LINK_PROMOTE = link_promote;
                    AdServerGajah.STATUS_PROMOTE = status_promote;

                    AdServerGajah.ICON_PROMOTE2 = icon_promote2;
                    AdServerGajah.JUDUL_PROMOTE2 = judul_promote2;
                    AdServerGajah.DESKRIPSI_PROMOTE2 = deskripsi_promote2;
                    AdServerGajah.GAMBAR_PROMOTE2 = gambar_promote2;
                    AdServerGajah.LINK_PROMOTE2 = link_promote2;
                    AdServerGajah.STATUS_PROMOTE2 = status_promote2;

                    AdServerGajah.NAMA = nama;
                    AdServerGajah.NAMA2 = nama2;
                    AdServerGajah.NAMA3 = nama3;
                    AdServerGajah.NAMA4 = nama4;
                    AdServerGajah.NAMA5 = nama5;
                    AdServerGajah.NAMA6 = nama6;
                    AdServerGajah.NO = no;
                    AdServerGajah.NO2 = no2;
                    AdServerGajah.NO3 = no3;
                    AdServerGajah.NO4 = no4;
                    AdServerGajah.NO5 = no5;
                    AdServerGajah.NO6 = no6;
                    AdServerGajah.PRIVACY = privacy;
                    AdServerGajah.INFORM = inform;

                }
            } catch (final JSONException e) {
                // Catching the exception here ends the task quietly on a bad response; the
                // countdown still moves on to the home screen.
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }

        } else {
            Log.e(TAG, "Couldn't get json from server.");

        }

        // There is nothing to hand to onPostExecute, which this task does not override.
        return null;
    }

}


}
