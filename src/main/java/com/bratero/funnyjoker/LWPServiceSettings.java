/*
 * A preference screen for the wallpaper's settings. On creation it starts the ad SDKs and shows a
 * fullscreen ad, then loads R.xml.samasettings into the preferences file that LWPService reads.
 * The wallpaper engine's listener on that file applies each change, while this activity's own
 * listener does nothing.
 */
package com.bratero.funnyjoker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.appbucks.sdk.AppBucksAPI;
import com.revmob.RevMob;
import com.revmob.RevMobUserGender;
import com.zftg.wxgg108297.Airpush;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class LWPServiceSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 
{

	private static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	private RevMob revmob;

    @Override
    protected void onCreate(Bundle icicle) 
    {
    	super.onCreate(icicle);
    	
    	// Starts RevMob, opens and schedules its notification with the app icon, and sets user
    	// targeting values. The welcome screen runs the same sequence.
    	revmob =  RevMob.start(this, REVMOB_APP_ID);
    	revmob.openNotification(this);
		revmob.scheduleNotification(this, R.drawable.icon);
		revmob.setUserGender(RevMobUserGender.FEMALE);
		revmob.setUserPage("facebook.com/revmob");
		revmob.setUserAgeRangeMax(21);
		revmob.setUserAgeRangeMin(18);
		revmob.setUserBirthday(new GregorianCalendar(1990,1,1));

		ArrayList<String> interests = new ArrayList<String>();
		interests.add("games");
		interests.add("mobile");
		interests.add("advertising");
		revmob.setUserInterests(interests);
		

		Airpush airpush = new Airpush(getApplicationContext(), null);
		airpush.startPushNotification(false);
		airpush.startIconAd();
		AppBucksAPI.initialize(this, 0L, "YOUR_APPBUCKS_API_KEY", false, null, null);
		AppBucksAPI.userOptOutDialog(this, "Funny Joker Live Wallpaper");

		// The result of a second start call, held only locally, shows the fullscreen ad.
		RevMob revmob = RevMob.start(this, REVMOB_APP_ID);
		revmob.showFullscreen(this);
    	
    	
        // This must come before addPreferencesFromResource so the preferences are saved in the
        // engine's file rather than in the default one.
        getPreferenceManager().setSharedPreferencesName(LWPService.SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.samasettings);
        setContentView(R.layout.airpush_bannerad);
        
        // Paired with the unregister in onDestroy, so the activity is not kept as a listener after
        // it is destroyed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
                      
    }

    protected void onResume() 
    {
        super.onResume();
    }

    protected void onDestroy() 
    {
    	getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

	/**
	 * The engine applies the values through its own listener on the same file, so nothing is done
	 * here.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) 
	{
		
	}
    
    
}
