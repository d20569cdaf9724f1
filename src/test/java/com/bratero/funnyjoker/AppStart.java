/*
 * Drives the three entry points one after another in a single Robolectric run and prints their
 * state to standard output, read through shadows and the WallpaperHost helper. Logging is sent to
 * the console first, so the ad SDKs' log lines appear between the printed sections. The wallpaper
 * part reads WallpaperHost's frame list, which is parsed from the shadow canvas's draw record. The
 * printed list therefore holds every frame drawn since the engine was shown, not only those in the
 * two seconds.
 */
package com.bratero.funnyjoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's run in its host, Robolectric (mvn test -Dtest=AppStart). It launches the launcher
 * screen and taps its button, opens the settings screen as the chooser's Settings button does,
 * and shows the wallpaper on a 1080x1920 surface for two seconds, printing what each shows. It
 * checks nothing: it is the app's run, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        ShadowLog.stream = System.out;

        System.out.println("== Launcher screen (LWPServiceWelcome)");
        LWPServiceWelcome welcome = Robolectric.setupActivity(LWPServiceWelcome.class);
        ImageButton button = welcome.findViewById(R.id.imageButton1);
        // The shadow drawable keeps the resource id it was created from, and getResourceName turns
        // that id into a readable package:type/name string.
        int picture = shadowOf(button.getDrawable()).getCreatedFromResId();
        System.out.println("button: " + welcome.getResources().getResourceName(picture));
        button.performClick();
        // The shadow activity records the chooser instead of showing it. Feeding that same intent
        // back with RESULT_OK runs the result path that finishes the screen.
        Intent chooser = shadowOf(welcome).getNextStartedActivityForResult().intent;
        System.out.println("tap starts: " + chooser.getAction());
        shadowOf(welcome).receiveResult(chooser, Activity.RESULT_OK, null);
        System.out.println("chooser returned, screen finishing: " + welcome.isFinishing());

        System.out.println("== Settings screen (LWPServiceSettings)");
        LWPServiceSettings settings = Robolectric.setupActivity(LWPServiceSettings.class);
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to ListPreference, so any other kind of preference on this
            // screen would throw ClassCastException here.
            ListPreference preference = (ListPreference) list.getAdapter().getItem(i);
            System.out.println(preference.getTitle() + ": " + preference.getEntry() + " ("
                    + preference.getKey() + " = " + preference.getValue() + ")");
        }
        settings.finish();

        System.out.println("== Live wallpaper (LWPService) on 1080x1920, visible for 2 s");
        LWPService service = Robolectric.setupService(LWPService.class);
        WallpaperService.Engine engine = WallpaperHost.show(service, 1080, 1920);
        int drawnWhileVisible = WallpaperHost.framesAfter(engine, 2000);
        List<String> frames = WallpaperHost.frames(engine);
        System.out.println(frames.size() + " frames drawn in order, " + drawnWhileVisible
                + " of them in the 2 s:");
        for (String frame : frames) {
            System.out.println(frame);
        }
        System.out.println("scale " + service.scaleX + " x " + service.scaleY);
    }
}
