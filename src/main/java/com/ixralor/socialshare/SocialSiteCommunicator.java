/*
 * Posts to Facebook through the Facebook SDK feed dialog and to Twitter through twitter4j, and
 * logs in first when there is no session or token. shareOnFB stores the activity and creates the
 * Facebook object. It then posts at once, or authorizes first and posts from the login callback.
 * postToWall opens the feed dialog with this object as its listener, and its onComplete sets
 * shareComplete. tweetOnTwitter stores the consumer credentials in static fields, then either
 * authorizes through TwitterApp or calls postReview. postReview builds a twitter4j client from the
 * static credentials and sends the status on a background thread.
 */
package com.ixralor.socialshare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class SocialSiteCommunicator implements
                                   com.facebook.android.Facebook.DialogListener {

    private final String TAG =
        "SocialSiteCommunicator";

    private Facebook facebook;
    private String FBAppID;
    /**
     * These are the keys of the feed dialog's parameter Bundle, and FEED is the dialog action
     * passed to Facebook.dialog.
     */
    private final String LINK = "link";
    private final String NAME = "name";
    private final String PICTURE = "picture";
    private final String FEED = "feed";

    Activity fbActivity;

    /**
     * onComplete sets this to true when a feed dialog finishes, and each shareOnFB call sets it
     * back to false; while it is true, postToWall shows "Login first" instead of opening a dialog.
     */
    boolean shareComplete = false;

    TwitterApp twitter;
    Activity twitterActivity;
    /**
     * tweetOnTwitter keeps the message here so the login listener can post it once authorization
     * finishes.
     */
    private String twitterMessage;

    /**
     * These are static, so every instance shares them. The access token pair is read from
     * TwitterSession on the first post and reused on every later post.
     */
    private static String twitterConsumerKey = null;
    private static String twitterConsumerSecret = null;
    private static String twitterAccessToken = null;
    private static String twitterAccessSecret = null;

    public SocialSiteCommunicator() {
    }

    public Facebook getFacebookInstance() {
        return this.facebook;
    }

    // Share on FB with simple message
    public void shareOnFB(final Activity activity, String applicationId) {
        this.FBAppID = applicationId;
        this.fbActivity = activity;
        // The Facebook object is made once per communicator, so later calls with a different
        // application id keep the first object.
        if (this.facebook == null) {
            this.facebook = new Facebook(FBAppID);
        }

        // Reset so that a dialog finished during an earlier share does not block this one.
        this.shareComplete = false;

        // With no valid session, authorize shows the login and the post waits for onComplete; on
        // error or cancel nothing is posted and no message is shown.
        if (!this.facebook.isSessionValid()) {
            this.facebook.authorize(activity, new Facebook.DialogListener() {
                @Override
                public void onFacebookError(FacebookError e) {
                }

                @Override
                public void onError(DialogError e) {
                }

                @Override
                public void onComplete(Bundle values) {
                    if (!shareComplete) {
                        postToWall();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            postToWall();
        }
    }

    // Share on FB with advance message
    public void shareOnFB(final Activity activity, String applicationId,
            final String name, final String link) {
        // Same flow as the simple variant, except that the feed dialog opens with the given name
        // and link filled in.
        this.FBAppID = applicationId;
        this.fbActivity = activity;
        if (this.facebook == null) {
            this.facebook = new Facebook(FBAppID);
        }

        this.shareComplete = false;

        if (!this.facebook.isSessionValid()) {
            this.facebook.authorize(activity, new Facebook.DialogListener() {
                @Override
                public void onFacebookError(FacebookError e) {
                }

                @Override
                public void onError(DialogError e) {
                }
                @Override
                public void onComplete(Bundle values) {
                    if (!shareComplete) {
                        postToWall(name, link);
                    }
                }
                @Override
                public void onCancel() {
                }
            });
        } else {
            postToWall(name, link);
        }
    }

    /**
     * The Bundle is empty, so the user writes the whole post in the feed dialog.
     */
    private void postToWall() {
        Bundle parameters = new Bundle();

        if (!this.shareComplete && this.facebook.isSessionValid()) {
            this.facebook.dialog(fbActivity, this.FEED, parameters, this);
        } else {
            Toast.makeText(fbActivity, "Login first", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void postToWall(final String name, final String link) {
        Bundle parameters = new Bundle();
        parameters.putString(this.LINK, link);
        parameters.putString(this.NAME, name);
        // Every post made with a name and link also carries this fixed picture URL.
        parameters
                .putString(
                        this.PICTURE,
                        "https://lh3.ggpht.com/zrV6im2-Y6br2wJDgsARkPfessZmcXwgld8tjVCjjcHL6_ImGzZ-0eq0Vu4XQigTROA=w124");

        if (!this.shareComplete && this.facebook.isSessionValid()) {
            this.facebook.dialog(fbActivity, this.FEED, parameters, this);
        } else {
            Toast.makeText(fbActivity, "Login first", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Only this feed dialog callback changes state; the other three do nothing.
     */
    @Override
    public void onComplete(Bundle values) {
        this.shareComplete = true;
    }

    @Override
    public void onFacebookError(FacebookError e) {
    }

    @Override
    public void onError(DialogError e) {
    }

    @Override
    public void onCancel() {
    }

    /*****************************************************************************
     ********************************* T W I T T E R *****************************
     * *************************************************************************/

    public void tweetOnTwitter(Activity activity, String twitterConsumerKey, String twitterConsumerSecret, String message) {

        // The static setters make the key and secret available to postReview, which reads only the
        // static fields.
        setTwitterConsumerKey(twitterConsumerKey);
        setTwitterConsumerSecret(twitterConsumerSecret);

        this.twitterActivity = activity;
        this.twitterMessage = message;

        // TwitterApp is created once, so a later call keeps the credentials given on the first
        // call.
        if (twitter == null) {
            twitter = new TwitterApp(activity, twitterConsumerKey, twitterConsumerSecret);
        }

        // The listener is set before authorize so that a finished login reaches postReview with
        // the saved twitterMessage.
        twitter.setListener(mTwLoginDialogListener);

        if (!twitter.hasAccessToken()) {
            twitter.authorize();
        } else {
            Toast.makeText(activity, "Already Connected. Posting message",
                    Toast.LENGTH_LONG).show();
            postReview(message);
        }
    }

    private void postReview(String message) {

        if (twitter != null) {

            // The session is only read when no token is cached yet; after that the static pair is
            // used even if the session changes.
            TwitterSession mSession = new TwitterSession(twitterActivity);

            if (twitterAccessToken == null) {
                AccessToken acToken = mSession.getAccessToken();

                twitterAccessToken = acToken.getToken();
                twitterAccessSecret = acToken.getTokenSecret();
            }

            try {
                // Each post builds a new twitter4j client from the four static credential values.
                ConfigurationBuilder cb = new ConfigurationBuilder();
                cb.setDebugEnabled(true)
                        .setOAuthConsumerKey(twitterConsumerKey)
                        .setOAuthConsumerSecret(twitterConsumerSecret)
                        .setOAuthAccessToken(twitterAccessToken)
                        .setOAuthAccessTokenSecret(twitterAccessSecret);

                Configuration conf = cb.build();
                TwitterFactory tf = new TwitterFactory(conf);
                final Twitter twitter = tf.getInstance();

                // updateStatus makes a network call, so it runs off the UI thread; the success
                // Toast goes through runOnUiThread because a Toast must be shown on the UI thread.
                // A TwitterException only prints a stack trace and shows no Toast.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try { 
                            twitter.updateStatus(message);
                            twitterActivity.runOnUiThread(new Runnable() {                          
                                public void run() {
                                    Toast.makeText(twitterActivity, "Status has been updated successfully.", Toast.LENGTH_LONG).show();
                                }
                            });     
                        } catch (TwitterException e) {
                            e.printStackTrace();
                        }
                    }
                };

                thread.start();

            } catch (Exception e) {
                Toast.makeText(twitterActivity, "Review not posted",
                        Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    /**
     * An instance getter that returns the shared static value.
     */
    public String getTwitterConsumerKey() {
        return twitterConsumerKey;
    }

    public static void setTwitterConsumerKey(String twitterConsumerKey) {
        SocialSiteCommunicator.twitterConsumerKey = twitterConsumerKey;
    }

    public String getTwitterConsumerSecret() {
        return twitterConsumerSecret;
    }

    public static void setTwitterConsumerSecret(String twitterConsumerSecret) {
        SocialSiteCommunicator.twitterConsumerSecret = twitterConsumerSecret;
    }

    public static String getTwitterAccessToken() {
        return twitterAccessToken;
    }

    public static void setTwitterAccessToken(String twitterAccessToken) {
        SocialSiteCommunicator.twitterAccessToken = twitterAccessToken;
    }

    public static String getTwitterAccessSecret() {
        return twitterAccessSecret;
    }

    public static void setTwitterAccessSecret(String twitterAccessSecret) {
        SocialSiteCommunicator.twitterAccessSecret = twitterAccessSecret;
    }

    /**
     * On success it shows a Toast and then posts the saved message; on error it only shows a
     * Toast, and the message is not posted.
     */
    private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
        @Override
        public void onComplete(String value) {
            if (twitterActivity != null) {
                Toast.makeText(twitterActivity, "Connected to Twitter",
                        Toast.LENGTH_LONG).show();
            }

            postReview(twitterMessage);
        }

        @Override
        public void onError(String value) {
            if (twitterActivity != null) {
                Toast.makeText(twitterActivity, "Twitter connection failed",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

}
