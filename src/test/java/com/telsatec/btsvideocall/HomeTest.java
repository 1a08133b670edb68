/*
 * Drives the home screen and the screens it opens. A button is clicked, the started intent is read
 * back from the shadow application and opened with the ScreenTest helpers, and then the resulting
 * texts or the next intent are checked. AdServerGajah statics are set before an activity is built
 * because the screens read them while they are created. The last test checks WakeLocker alone
 * through the shadow power and keyguard managers.
 */
package com.telsatec.btsvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telsatec.btsvideocall.activity.AdServerGajah;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;

public class HomeTest extends ScreenTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCharacterShowsOnHome() throws Exception {
        // Only the third entry is set because the grid click below picks position 2, the third
        // item.
        AdServerGajah.NAMA3 = "Third";
        AdServerGajah.NO3 = "+823";
        ActivityHomeGajah home = Robolectric.buildActivity(ActivityHomeGajah.class).setup().get();
        home.findViewById(R.id.btnChar).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        CharActivity chars = open(pick);
        // Backing out is expected to give no RESULT_OK, so home's onActivityResult skips the
        // update and the name stays empty.
        chars.onBackPressed();
        // receiveResult hands the picker's result code and intent to home's onActivityResult,
        // which Robolectric does not do between activities by itself.
        shadowOf(home).receiveResult(pick, shadowOf(chars).getResultCode(), shadowOf(chars).getResultIntent());
        assertEquals("", text(home, R.id.txtName));

        home.findViewById(R.id.btnChar).performClick();
        pick = shadowOf(home).getNextStartedActivityForResult().intent;
        chars = open(pick);
        GridView grid = (GridView) chars.findViewById(R.id.list_view);
        // Position 2: home turns the returned img extra into CharActivity.prgmImages[2], which
        // must be R.drawable.home2.
        grid.performItemClick(null, 2, 2);
        assertTrue(chars.isFinishing());
        shadowOf(home).receiveResult(pick, shadowOf(chars).getResultCode(), shadowOf(chars).getResultIntent());
        assertEquals("Third", text(home, R.id.txtName));
        assertEquals("+823", text(home, R.id.txtNumber));
        ImageView picture = (ImageView) home.findViewById(R.id.imgChar);
        assertEquals(R.drawable.home2, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickerShowsTheNativeAdOfTheMode() throws Exception {
        // The picker is rebuilt for each mode because it reads PENGATURAN_IKLAN when created; the
        // mode is the assertion message, so a failure names it.
        for (String mode : new String[]{"1", "2", "0"}) {
            AdServerGajah.PENGATURAN_IKLAN = mode;
            CharActivity chars = openFromHome(R.id.btnChar);
            ViewGroup template = (ViewGroup) chars.findViewById(R.id.my_template);
            ViewGroup fanContainer = (ViewGroup) chars.findViewById(R.id.native_banner_ad_container);
            // Mode 1 fills the template and hides the card, mode 2 puts one view in the banner
            // container with the card shown, and mode 0 leaves both containers empty with the card
            // shown.
            assertEquals(mode, mode.equals("1"), chars.findViewById(R.id.iklannative).isShown());
            assertEquals(mode, mode.equals("1") ? 1 : 0, template.getChildCount());
            assertEquals(mode, mode.equals("1") ? View.GONE : View.VISIBLE,
                    chars.findViewById(R.id.native_ad_cardview).getVisibility());
            assertEquals(mode, mode.equals("2") ? 1 : 0, fanContainer.getChildCount());
            if (mode.equals("2")) {
                assertEquals("Stand-in advertiser", text(chars, R.id.native_ad_title));
            }
        }
    }

    @Test
    public void rateShowsRatingOpensStoreAndReturnsHome() throws Exception {
        ActivityHomeGajah home = Robolectric.buildActivity(ActivityHomeGajah.class).setup().get();
        home.findViewById(R.id.btnRate).performClick();
        // Home finishes as soon as Rate opens, so Rate's intent is read from the shadow
        // application.
        assertTrue(home.isFinishing());
        RateActivity rate = open(next());
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3.5f);
        assertEquals("RATING 3.5", text(rate, R.id.rate));
        rate.findViewById(R.id.cont).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telsatec.btsvideocall", store.getDataString());
        rate.findViewById(R.id.close).performClick();
        // Closing Rate is expected to start a fresh home, since the old one has finished.
        assertEquals(ActivityHomeGajah.class.getName(), next().getComponent().getClassName());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void privacyLoadsThePolicyWithJavaScript() throws Exception {
        AdServerGajah.PRIVACY = "https://privacy.example/test";
        PrivacyActivity privacy = openFromHome(R.id.btnPrivacy);
        WebView web = (WebView) privacy.findViewById(R.id.webView1);
        assertEquals("https://privacy.example/test", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void wakeLockerHoldsOneLockAndGivesTheKeyguardBack() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        ShadowKeyguardManager.ShadowKeyguardLock lockScreen = Shadow.extract(keyguard.newKeyguardLock("test"));
        WakeLocker.acquire(RuntimeEnvironment.getApplication());
        // After two acquires in a row, only the second lock may be held, so WakeLocker keeps one
        // lock at a time.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        WakeLocker.acquire(RuntimeEnvironment.getApplication());
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        assertFalse(first.isHeld());
        assertTrue(second.isHeld());
        assertFalse(lockScreen.isEnabled());
        // release must drop the lock and re-enable the keyguard; the second release checks that
        // releasing with nothing held does not throw.
        WakeLocker.release();
        assertFalse(second.isHeld());
        assertTrue(lockScreen.isEnabled());
        WakeLocker.release();
    }
}
