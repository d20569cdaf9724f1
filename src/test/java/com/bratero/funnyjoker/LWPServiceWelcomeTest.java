/*
 * Checks the launcher screen's button picture, and that a tap opens the system's live wallpaper
 * chooser for a result with request code 1. The screen must finish on that request's result
 * whatever its result code, but ignore a result for any other request.
 */
package com.bratero.funnyjoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceWelcomeTest {
    @Test
    public void buttonOpensTheChooserAndOnlyItsResultClosesTheScreen() {
        LWPServiceWelcome activity = Robolectric.setupActivity(LWPServiceWelcome.class);
        ShadowActivity screen = shadowOf(activity);
        ImageButton button = activity.findViewById(R.id.imageButton1);
        assertEquals(R.drawable.set_lwp_button, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started.intent.getAction());
        assertEquals(1, started.requestCode);

        // A result for request 2 must leave the screen open. The chooser's own result then
        // finishes it, even when that result is RESULT_CANCELED.
        screen.callOnActivityResult(2, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        screen.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
