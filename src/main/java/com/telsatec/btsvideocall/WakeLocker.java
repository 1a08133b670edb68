package com.telsatec.btsvideocall;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * Holds at most one wake lock and one keyguard lock for the whole process. acquire replaces any
 * earlier locks and release clears them.
 */
public abstract class WakeLocker {
    private static PowerManager.WakeLock wakeLock;
    private static KeyguardManager.KeyguardLock keyguardLock;

    @SuppressWarnings("deprecation")
    public static void acquire(Context ctx) {

        // Releasing the earlier lock first stops repeated acquire calls from leaving an
        // unreachable lock held.
        if (wakeLock != null) wakeLock.release();
        if (keyguardLock != null) keyguardLock.reenableKeyguard();
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);

        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "com.telsatec.btsvideocall");

        KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = km.newKeyguardLock("com.telsatec.btsvideocall");
        keyguardLock.disableKeyguard();

        wakeLock.acquire();

    }

    public static void release() {
        if (wakeLock != null) wakeLock.release();
        if (keyguardLock != null) keyguardLock.reenableKeyguard();
        // Nulling the fields makes a second release call do nothing instead of releasing the same
        // locks twice.
        wakeLock = null;
        keyguardLock = null;
    }
}
