/*
 * Shows the info page without a title bar and wires its two buttons to one SocialSiteCommunicator.
 * The Facebook button shares the app's name and store link; the Twitter button tweets the name and
 * the link joined by a space.
 */
package com.ixralor.HijriCalenderLatest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.ixralor.socialshare.SocialSiteCommunicator;

/**
 * The app's info page, with its Facebook and Twitter share buttons.
 */
public class InfoPageActivity extends Activity {

	// Share settings: the app's Facebook app id and its Twitter consumer key and secret.
	static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

	/**
	 * One communicator serves both click handlers, and InfoPageActivityTest reads its Facebook
	 * instance through this package-visible field.
	 */
	SocialSiteCommunicator communicator = new SocialSiteCommunicator();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.infolayout);

		final String name = getString(R.string.app_name);
		// The store link is built from the running package name, so it follows the id the app is
		// installed under.
		final String link = "https://play.google.com/store/apps/details?id=" + getPackageName();

		findViewById(R.id.btnSocialShare).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				communicator.shareOnFB(InfoPageActivity.this, FACEBOOK_APP_ID, name, link);
			}
		});

		findViewById(R.id.btnShareTwitter).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				communicator.tweetOnTwitter(InfoPageActivity.this, TWITTER_CONSUMER_KEY,
						TWITTER_CONSUMER_SECRET, name + " " + link);
			}
		});
	}
}
