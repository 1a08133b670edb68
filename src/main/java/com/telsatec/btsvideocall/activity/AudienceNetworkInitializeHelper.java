package com.telsatec.btsvideocall.activity;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts Audience Network once per process; later calls find it started and do nothing.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
