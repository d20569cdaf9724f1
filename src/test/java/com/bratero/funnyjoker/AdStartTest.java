/*
 * Checks which ad SDKs each entry point starts, by reading Robolectric's captured log for each
 * SDK's tag after launching the welcome screen, the settings screen and the wallpaper engine in
 * turn.
 */
package com.bratero.funnyjoker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    /**
     * Joins the tags that logged anything, in fixed order and separated by spaces, then clears the
     * log so the next launch is judged on its own. For example, if only Airpush and AppBucks
     * logged, the result is "Airpush AppBucks".
     */
    private static String adsStarted() {
        String started = "";
        for (String tag : new String[] {"RevMob", "Airpush", "AppBucks"}) {
            if (!ShadowLog.getLogsForTag(tag).isEmpty()) {
                started += tag + " ";
            }
        }
        ShadowLog.clear();
        return started.trim();
    }

    @Test
    public void eachStartStartsItsAds() {
        Robolectric.setupActivity(LWPServiceWelcome.class);
        assertEquals("RevMob Airpush AppBucks", adsStarted());
        Robolectric.setupActivity(LWPServiceSettings.class);
        assertEquals("RevMob Airpush AppBucks", adsStarted());
        Robolectric.setupService(LWPService.class).onCreateEngine();
        assertEquals("Airpush AppBucks", adsStarted());
    }
}
