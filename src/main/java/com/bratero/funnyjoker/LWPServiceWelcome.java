/*
 * A launcher screen that starts the same ad SDKs as the settings screen, shows a layout with one
 * button, and on a tap opens the system live wallpaper chooser. When the chooser returns with this
 * request code, the activity finishes, whatever the result.
 */
package com.bratero.funnyjoker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.appbucks.sdk.AppBucksAPI;
import com.revmob.RevMob;
import com.revmob.RevMobUserGender;
import com.zftg.wxgg108297.Airpush;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class LWPServiceWelcome extends Activity 
{
	private static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	private RevMob revmob;
	ImageButton lwpButton;
	private int REQUEST_CODE = 1;
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Starts RevMob, opens and schedules its notification, and sets user targeting values
		// before any layout is shown.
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

		// The result of a second start call, held only locally, shows a fullscreen ad before the
		// content view is set.
		RevMob revmob = RevMob.start(this, REVMOB_APP_ID);
		revmob.showFullscreen(this);
		setContentView(R.layout.main);
		
		
		
		// setContentView must run first. Without it, findViewById cannot find imageButton1 and
		// returns null.
		lwpButton = findViewById(R.id.imageButton1);

        lwpButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                {
                	Intent intent = new Intent();
			        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			        // REQUEST_CODE links the chooser's result back to onActivityResult.
			        startActivityForResult(intent, REQUEST_CODE);
                }
        });
	}
    
    @Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// resultCode is not checked, so cancelling the chooser also closes this screen.
		if (requestCode == REQUEST_CODE) 
            finish();
	}
    
}
