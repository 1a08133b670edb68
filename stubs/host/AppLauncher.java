// Stand-in for Android's launcher and screen, run as the README's start: under Robolectric it
// does Android's part and no more. It starts the manifest's content provider and launcher
// activity, lets 6 s pass on the clock as they pass in real time (the config fetch runs meanwhile
// against the ads.example stand-in), then opens each activity that was started and prints which
// screen is up and the texts it shows. -Dtap=text,text,... taps, one after another, the view that
// shows each text on the screen (or dialog) on top, as a user would ("Back" presses Back), and
// hands a finished screen's result to the one below it.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Deque<Activity> screens = new ArrayDeque<>();
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                taps.add(tap);
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null || !taps.isEmpty()) {
            if (intent != null && intent.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                screens.push(screen);
                // Android's clock runs on without a pause, but here a new screen gets at most 6
                // seconds of clock, and less if it starts another activity first.
                for (int second = 0; second < 6 && shadowOf(app).peekNextStartedActivity() == null; second++) {
                    Thread.sleep(1000);
                    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                }
                show(screen);
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            // An intent that names no component is only printed here, whereas Android would
            // resolve it and open the matching app.
            if (intent != null) {
                System.out.println("Sent to another app: " + intent.getAction() + " " + intent.getDataString());
            } else {
                String tap = taps.poll();
                System.out.println("Tap: " + tap);
                Activity top = top(screens);
                Dialog dialog = dialogOf(top);
                View target = tap.equals("Back") ? null : find(top, dialog, tap);
                if (tap.equals("Back")) {
                    if (dialog != null) {
                        dialog.onBackPressed();
                    } else {
                        top.onBackPressed();
                    }
                } else if (target == null) {
                    System.out.println("  nothing shows that text");
                } else if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    // The item id passed here is always 0, whereas a touch on an Android list
                    // passes the adapter's id for that position.
                    list.performItemClick(target, list.getPositionForView(target), 0);
                } else {
                    target.performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            }
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null && top(screens) != null) {
                show(top(screens));
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = dialogOf(screen);
        if (dialog != null) {
            System.out.println(" with a dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static Activity top(Deque<Activity> screens) {
        while (!screens.isEmpty() && screens.peek().isFinishing()) {
            Activity done = screens.pop();
            ShadowActivity.IntentForResult request = screens.isEmpty() ? null : shadowOf(screens.peek()).getNextStartedActivityForResult();
            if (request != null) {
                shadowOf(screens.peek()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
        return screens.peek();
    }

    /** The dialog showing over this screen, if any: one left behind by a closed screen is not. */
    private static Dialog dialogOf(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog == null || !dialog.isShowing() ? null : dialog.getContext();
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen ? dialog : null;
    }

    private static View find(Activity screen, Dialog dialog, String text) {
        if (screen == null) {
            return null;
        }
        return find(dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (view.getParent() instanceof View && !view.isClickable() && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            System.out.println("  web page: " + ((WebView) view).getUrl());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
