/*
 * Clicks the info page's two share buttons under Robolectric. The Facebook test reads the feed
 * parameters from the single log line under the Facebook tag. The Twitter test runs the whole
 * login against the Twitter API started by SocialSiteCommunicatorTest, plays the login page's
 * redirect by hand, then waits for the toasts and the posted status.
 */
package com.ixralor.HijriCalenderLatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixralor.socialshare.SocialSiteCommunicatorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.TwitterApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class InfoPageActivityTest {

    /**
     * The page builds this link from its package name; it must appear in both the Facebook feed
     * and the tweet.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.ixralor.HijriCalenderLatest";

    private final InfoPageActivity page = Robolectric.buildActivity(InfoPageActivity.class).setup().get();

    @Test
    public void facebookButtonSharesTheAppsNameLinkAndPicture() {
        page.findViewById(R.id.btnSocialShare).performClick();
        // After the click, the communicator's Facebook session is valid and exactly one feed
        // dialog is logged.
        assertTrue(page.communicator.getFacebookInstance().isSessionValid());
        assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
        String feed = ShadowLog.getLogsForTag("Facebook").get(0).msg;
        assertTrue(feed.contains("feed dialog"));
        assertTrue(feed.contains("name=Hijri Calendar"));
        assertTrue(feed.contains("link=" + LINK));
        assertTrue(feed.contains("picture=https://"));
    }

    @Test
    public void twitterButtonLogsInThenTweets() throws Exception {
        TwitterApiStandIn twitterApi = SocialSiteCommunicatorTest.startTwitterApi();
        try {
            page.findViewById(R.id.btnShareTwitter).performClick();
            // The request token is fetched on a worker thread, so the test polls until the login
            // dialog exists.
            SocialSiteCommunicatorTest.await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog login = ShadowDialog.getLatestDialog();
            // The WebView is the dialog's content view, the first child of android.R.id.content.
            WebView webView = (WebView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(twitterApi.baseUrl() + "oauth/authorize?oauth_token="));

            // Calling the client with a callback URL plays the redirect the login page makes after
            // approval; it closes the dialog and trades verifier v for an access token.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                    "twitterapp://connect?oauth_token=t&oauth_verifier=v");
            assertFalse(login.isShowing());
            // Both toasts come from background work, so each is awaited. The tweet is the app
            // name, a space and the link.
            SocialSiteCommunicatorTest.await(() -> "Connected to Twitter".equals(ShadowToast.getTextOfLatestToast()));
            SocialSiteCommunicatorTest.await(() -> "Status has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(twitterApi.statuses.contains("Hijri Calendar " + LINK));
        } finally {
            // The API is stopped even when an assertion fails.
            twitterApi.stop();
        }
    }
}
