/*
 * Tests SocialSiteCommunicator's Facebook share and Twitter posting from a plain Robolectric
 * activity. Before each test, a local HTTP server is started, twitter4j's REST and OAuth addresses
 * are pointed at it through system properties, and the static Twitter access token is reset. After
 * each test, the server is stopped. Twitter results show up later as toasts, so those tests poll
 * with await, which also drains the main looper between checks.
 */
package com.ixralor.socialshare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.TwitterApiStandIn;
import twitter4j.auth.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class SocialSiteCommunicatorTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SocialSiteCommunicator communicator = new SocialSiteCommunicator();
    private TwitterApiStandIn twitterApi;

    /** Points twitter4j at a Twitter API stand-in on this machine. */
    public static TwitterApiStandIn startTwitterApi() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reads the chosen one back.
        TwitterApiStandIn standIn = new TwitterApiStandIn(0);
        String url = standIn.baseUrl();
        // System properties are process-wide, so they stay set for later tests in the same JVM
        // until the next @Before overwrites them with its new port.
        System.setProperty("twitter4j.restBaseURL", url);
        System.setProperty("twitter4j.oauth.requestTokenURL", url + "oauth/request_token");
        System.setProperty("twitter4j.oauth.accessTokenURL", url + "oauth/access_token");
        System.setProperty("twitter4j.oauth.authorizationURL", url + "oauth/authorize");
        // Clears the static token so one left by an earlier test does not carry over.
        SocialSiteCommunicator.setTwitterAccessToken(null);
        return standIn;
    }

    /** Runs the main looper until done holds, while background threads do their work. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 800 rounds of 25 ms, about 20 seconds, after which the final assert fails if the
        // condition never held.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling after each sleep runs whatever was posted to the main looper, such as toasts,
            // before the condition is checked again.
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void startTwitter() throws Exception {
        twitterApi = startTwitterApi();
    }

    @After
    public void stopTwitter() {
        twitterApi.stop();
    }

    @Test
    public void facebookShareLogsInThenOpensTheFeedOnce() {
        communicator.shareOnFB(activity, "app-id");
        assertTrue(communicator.getFacebookInstance().isSessionValid());
        // Exactly one entry under the Facebook tag, naming the feed dialog, shows that one share
        // opened the feed once.
        assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
        assertTrue(ShadowLog.getLogsForTag("Facebook").get(0).msg.contains("feed dialog"));
        assertTrue(communicator.shareComplete);
    }

    @Test
    public void tweetWithAStoredTokenPostsStraightAway() throws Exception {
        // A stored token sends the communicator down its already-connected path, which the first
        // toast confirms.
        new TwitterSession(activity).storeAccessToken(new AccessToken("token", "secret"));
        communicator.tweetOnTwitter(activity, "key", "secret", "Hello moon");
        // Checked at once because later toasts replace it as the latest.
        assertEquals("Already Connected. Posting message", ShadowToast.getTextOfLatestToast());
        await(() -> "Status has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(twitterApi.statuses.contains("Hello moon"));
    }

    @Test
    public void tweetReportsAnUnreachableTwitter() throws Exception {
        // With the server down, twitter4j cannot connect, so the failure toast is awaited.
        twitterApi.stop();
        communicator.tweetOnTwitter(activity, "key", "secret", "Hello moon");
        await(() -> "Twitter connection failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
