/*
 * Stand-in for the Airpush ad SDK: ad services are not rebuilt here. It pushes no notification,
 * adds no icon, reaches no network and only logs each call under the tag "Airpush".
 */
package com.zftg.wxgg108297;

import android.content.Context;
import android.util.Log;

public class Airpush {
    private static final String TAG = "Airpush";

    public Airpush(Context context, Object listener) {
        Log.i(TAG, "created");
    }

    public void startPushNotification(boolean testMode) {
        Log.i(TAG, "startPushNotification");
    }

    public void startIconAd() {
        Log.i(TAG, "startIconAd");
    }
}
