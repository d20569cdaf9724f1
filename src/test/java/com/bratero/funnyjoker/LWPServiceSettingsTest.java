/*
 * Checks that choices made on the settings screen are written to the "samasettings" shared
 * preferences and reach a wallpaper that is already running. The wallpaper is shown and then
 * hidden before the screen opens. The new rate is therefore seen only once it is shown again: four
 * frames in a second instead of the stored default of eight.
 */
package com.bratero.funnyjoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceSettingsTest {
    /** Taps the list's row, then the dialog's entry, as a person choosing a value. */
    private static void choose(ListView list, int position, int entry) {
        // The row view comes from the adapter, so the list's click handling sees a real row.
        // Idling the looper lets the preference open its dialog before the latest dialog is looked
        // up.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choicesAreStoredAndReachARunningWallpaper() {
        LWPService service = Robolectric.setupService(LWPService.class);
        WallpaperService.Engine engine = WallpaperHost.show(service, 1080, 1920);
        // The settings screen covers the wallpaper.
        engine.onVisibilityChanged(false);
        WallpaperHost.framesAfter(engine, 100);

        LWPServiceSettings activity = Robolectric.setupActivity(LWPServiceSettings.class);
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        ListPreference fps = (ListPreference) list.getAdapter().getItem(0);
        ListPreference size = (ListPreference) list.getAdapter().getItem(1);
        assertEquals("SamaFpsRate 8 SamaSizeValue 0",
                fps.getKey() + " " + fps.getValue() + " " + size.getKey() + " " + size.getValue());

        choose(list, 0, 0);
        choose(list, 1, 2);
        SharedPreferences stored = service.getSharedPreferences("samasettings", 0);
        assertEquals("4 2", stored.getString("SamaFpsRate", null) + " "
                + stored.getString("SamaSizeValue", null));

        // Size mode 2 gives a scale of 1.0 by 1.0, and it is already applied while the wallpaper
        // is hidden.
        assertEquals("1.0 1.0", service.scaleX + " " + service.scaleY);
        activity.finish();
        engine.onVisibilityChanged(true);
        assertEquals(4, WallpaperHost.framesAfter(engine, 1000));
    }
}
