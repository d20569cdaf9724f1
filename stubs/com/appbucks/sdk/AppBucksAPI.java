/*
 * Stand-in for the AppBucks ad SDK: ad services are not rebuilt here. It shows no ad or dialog,
 * reaches no network and only logs each call under the tag "AppBucks".
 */
package com.appbucks.sdk;

import android.content.Context;
import android.util.Log;

public final class AppBucksAPI {
    private static final String TAG = "AppBucks";

    private AppBucksAPI() {
    }

    public static void initialize(Context context, long appId, String apiKey, boolean testMode,
            Object icon, Object target) {
        Log.i(TAG, "initialize " + appId);
    }

    public static void userOptOutDialog(Context context, String appName) {
        Log.i(TAG, "userOptOutDialog " + appName);
    }
}
