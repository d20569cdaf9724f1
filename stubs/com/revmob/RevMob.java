/*
 * Stand-in for the RevMob ad SDK: ad services are not rebuilt here. It shows no ad, reaches no
 * network and only logs each call under the tag "RevMob".
 */
package com.revmob;

import android.app.Activity;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

public class RevMob {
    private static final String TAG = "RevMob";

    public static RevMob start(Activity activity, String appId) {
        Log.i(TAG, "start " + appId);
        return new RevMob();
    }

    public void openNotification(Activity activity) {
        Log.i(TAG, "openNotification");
    }

    public void scheduleNotification(Activity activity, int iconId) {
        Log.i(TAG, "scheduleNotification");
    }

    public void setUserGender(RevMobUserGender gender) {
        Log.i(TAG, "setUserGender " + gender);
    }

    public void setUserPage(String page) {
        Log.i(TAG, "setUserPage " + page);
    }

    public void setUserAgeRangeMax(int age) {
        Log.i(TAG, "setUserAgeRangeMax " + age);
    }

    public void setUserAgeRangeMin(int age) {
        Log.i(TAG, "setUserAgeRangeMin " + age);
    }

    public void setUserBirthday(Calendar birthday) {
        Log.i(TAG, "setUserBirthday");
    }

    public void setUserInterests(List<String> interests) {
        Log.i(TAG, "setUserInterests " + interests);
    }

    public void showFullscreen(Activity activity) {
        Log.i(TAG, "showFullscreen");
    }
}
