/*
 * Base for the screen tests. Before each test it registers Picasso's provider so Picasso.get()
 * works under Robolectric, and it sets the three status switches to "0" so no screen jumps to a
 * link or promotion on its own. next, open and openFromHome read and launch started intents, and
 * finishBackgroundWork lets AsyncTask fetches settle.
 */
package com.telsatec.btsvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.telsatec.btsvideocall.activity.AdServerGajah;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Plays Android's part between the screens: starts what they start, as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void startHost() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AdServerGajah.STATUS = "0";
        AdServerGajah.STATUS_PROMOTE = "0";
        AdServerGajah.STATUS_PROMOTE2 = "0";
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component and the intent itself is passed to the built
        // activity, so the screen sees its extras.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T openFromHome(int button) throws Exception {
        Robolectric.buildActivity(ActivityHomeGajah.class).setup().get().findViewById(button).performClick();
        return open(next());
    }

    /** Waits for the AsyncTasks started so far (they run one at a time), then for their results. */
    static void finishBackgroundWork() throws Exception {
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        // The marker is queued behind every earlier task, and get throws TimeoutException if they
        // take more than 30 seconds. Idling the main looper then runs the onPostExecute calls
        // those tasks posted.
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
