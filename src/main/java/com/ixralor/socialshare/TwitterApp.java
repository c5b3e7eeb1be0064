/*
 * Runs Twitter's OAuth login with twitter4j. authorize fetches a request token on a worker thread,
 * then, on the UI thread, shows the authorization page in a title-less WebView dialog. When the
 * page redirects to CALLBACK_URL, the dialog closes and the verifier is traded, again off the UI
 * thread, for an access token that TwitterSession stores. Success and errors reach the
 * TwDialogListener on the UI thread, so setListener must be called before authorize.
 */
package com.ixralor.socialshare;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Twitter's OAuth web login: the authorization page is shown in a WebView dialog, and the access
 * token got back through the callback URL is stored in the TwitterSession.
 */
public class TwitterApp {

    /**
     * The request token is asked for with this callback, and the WebView client treats any URL
     * starting with it as the end of the login.
     */
    static final String CALLBACK_URL = "twitterapp://connect";

    private final Activity activity;
    private final TwitterSession session;
    private final Twitter twitter;
    /**
     * Set by authorize's worker thread and later passed with the verifier to getOAuthAccessToken,
     * so both must come from the same login.
     */
    private RequestToken requestToken;
    private TwDialogListener listener;
    private Dialog loginDialog;

    public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
        this.activity = activity;
        this.session = new TwitterSession(activity);
        ConfigurationBuilder cb = new ConfigurationBuilder();
        cb.setOAuthConsumerKey(consumerKey).setOAuthConsumerSecret(consumerSecret);
        this.twitter = new TwitterFactory(cb.build()).getInstance();
    }

    public void setListener(TwDialogListener listener) {
        this.listener = listener;
    }

    public boolean hasAccessToken() {
        // Only checks that a token is stored; the token is not checked with Twitter.
        return session.getAccessToken() != null;
    }

    /**
     * Gets a request token off the UI thread, then shows its authorization page.
     */
    public void authorize() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // This is a network call, which is why it runs off the UI thread; any failure
                    // goes to onError.
                    requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            showLoginDialog(requestToken.getAuthorizationURL());
                        }
                    });
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }.start();
    }

    private void showLoginDialog(String url) {
        WebView webView = new WebView(activity);
        // The page sends the WebView to the callback URL once the user has allowed the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every other page of the login flow itself.
                if (!url.startsWith(CALLBACK_URL)) {
                    return false;
                }
                loginDialog.dismiss();
                // Uri.getQueryParameter gives null when oauth_verifier is absent, and that null is
                // passed on unchanged.
                getAccessToken(Uri.parse(url).getQueryParameter("oauth_verifier"));
                return true;
            }
        });
        webView.loadUrl(url);

        loginDialog = new Dialog(activity);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(webView);
        loginDialog.show();
    }

    private void getAccessToken(final String verifier) {
        new Thread() {
            @Override
            public void run() {
                try {
                    final AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
                    session.storeAccessToken(accessToken);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The listener receives the screen name of the account that logged in.
                            listener.onComplete(accessToken.getScreenName());
                        }
                    });
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }.start();
    }

    /**
     * Only the exception's message, which may be null, reaches onError, and always on the UI
     * thread.
     */
    private void reportError(final Exception e) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                listener.onError(e.getMessage());
            }
        });
    }

    public interface TwDialogListener {
        void onComplete(String value);

        void onError(String value);
    }
}
