/*
 * Plays a bundled splash video, then opens HijriCalendarActivity and finishes itself, either when
 * the video ends or on the first touch. The layout is chosen from the device size before the
 * VideoView is looked up, because the view comes from that layout.
 */
package com.ixralor.HijriCalenderLatest;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.VideoView;

public class SplashScreen extends Activity {


	VideoView vd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		   
			// Sizes of 8.5 and up, and from 1.5 to below 6.0, both use splash10, while only 6.0 to
			// below 8.5 uses splash. For example, 7.0 gives splash and 5.0 gives splash10.
			double deviceSize = ConvertInchForDevice.convertInch(this);
			if(deviceSize >= 8.5){
				setContentView(R.layout.splash10); 
			}else if(6.0 <= deviceSize && deviceSize <8.5){
				setContentView(R.layout.splash); 
			}else if(1.5 <= deviceSize && deviceSize < 6.0){
				setContentView(R.layout.splash10); 
			}

		 vd=(VideoView)findViewById(R.id.myvideoview);

		    String uri = "android.resource://" + getPackageName() + "/" +R.raw.finalsplash;
		    vd.setVideoURI(Uri.parse(uri));
		    vd.start();
		    
		    vd.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					vd.stopPlayback();
					Intent intent = new Intent(SplashScreen.this,
							HijriCalendarActivity.class);
					startActivity(intent);

					// kill the screen
					SplashScreen.this.finish();
					// Returning false leaves the touch unconsumed by this listener.
					return false;
				}
			});
		    
		    
		    vd.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					vd.stopPlayback();
					Intent intent = new Intent(SplashScreen.this,
							HijriCalendarActivity.class);
					startActivity(intent);

					// kill the screen
					SplashScreen.this.finish();
					
				}
			});


	}
	
	

}
