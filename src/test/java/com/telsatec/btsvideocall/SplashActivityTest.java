/*
 * Checks SplashActivity's start-up: Audience Network is initialized, home opens after six seconds,
 * and the static AdServerGajah fields take the served config when the fetch works and keep it when
 * the fetch fails or there is no network. resetConfig sets a sample of fields to "before" so a
 * test can tell whether a fetch wrote them. The served file is read from the directory in the
 * adserver.root system property, which one test points elsewhere and then restores.
 */
package com.telsatec.btsvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.telsatec.btsvideocall.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

public class SplashActivityTest extends ScreenTest {

    private static void resetConfig() {
        AdServerGajah.NAMA3 = AdServerGajah.NO6 = AdServerGajah.PRIVACY = "before";
        AdServerGajah.PENGATURAN_IKLAN = AdServerGajah.FAN_INTER_RATE = AdServerGajah.JUDUL_PROMOTE2 = "before";
    }

    @Test
    public void opensHomeAfterSixSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AudienceNetworkAds.isInitialized(splash));
        // Nothing is started after five seconds and home is started after the sixth, which pins
        // the delay between those two marks.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(ActivityHomeGajah.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTakesTheServedConfig() throws Exception {
        resetConfig();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The fetch runs as an AsyncTask, so without this wait the asserts would still see the
        // "before" markers.
        finishBackgroundWork();
        assertEquals("Served Name 3", AdServerGajah.NAMA3);
        assertEquals("+821010000006", AdServerGajah.NO6);
        assertEquals("2", AdServerGajah.PENGATURAN_IKLAN);
        assertEquals("1", AdServerGajah.STATUS_PROMOTE);
        assertEquals("Served second promotion", AdServerGajah.JUDUL_PROMOTE2);
        assertEquals("https://privacy.example/served", AdServerGajah.PRIVACY);
        assertEquals("SERVED_FAN_INTER_RATE", AdServerGajah.FAN_INTER_RATE);
        assertEquals("SERVED_FAN_INTER", AdServerGajah.FAN_INTER);
    }

    /** An entry missing a key, and no answer at all (404), both keep the config. */
    @Test
    public void failedFetchKeepsTheConfig() throws Exception {
        String served = System.getProperty("adserver.root");
        // A copy of the served file with the "inform" key renamed to "gone", so that key is
        // missing while the rest of the JSON stays valid.
        Path missingKey = Files.createTempDirectory("adserver");
        Files.createDirectories(missingKey.resolve("app"));
        Files.write(missingKey.resolve("app/adsremot.json"), new String(Files.readAllBytes(
                Paths.get(served, "app/adsremot.json")), "UTF-8").replace("\"inform\"", "\"gone\"").getBytes("UTF-8"));
        try {
            // The second root is an empty directory with no app/adsremot.json; for both roots
            // NAMA3 and FAN_INTER_RATE must keep the marker.
            for (Path root : new Path[]{missingKey, Files.createTempDirectory("adserver")}) {
                System.setProperty("adserver.root", root.toString());
                resetConfig();
                Robolectric.buildActivity(SplashActivity.class).setup();
                finishBackgroundWork();
                assertEquals("before", AdServerGajah.NAMA3);
                assertEquals("before", AdServerGajah.FAN_INTER_RATE);
            }
        } finally {
            // The property is restored even when an assert fails, so later tests still read the
            // served file.
            System.setProperty("adserver.root", served);
        }
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash is expected to skip the fetch, so NAMA3 keeps its
        // marker.
        shadowOf(manager).setActiveNetworkInfo(null);
        resetConfig();
        Robolectric.buildActivity(SplashActivity.class).setup();
        finishBackgroundWork();
        assertEquals("before", AdServerGajah.NAMA3);
    }
}
