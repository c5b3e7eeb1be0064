/*
 * Saves and reads back the Twitter access token and its secret in a private SharedPreferences
 * file, so a login outlasts the process. TwitterApp writes it after login and checks it in
 * hasAccessToken.
 */
package com.ixralor.socialshare;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

/**
 * Keeps the Twitter access token and its secret in the app's preferences.
 */
public class TwitterSession {

    private static final String PREFERENCES = "twitter_session";
    private static final String TOKEN = "access_token";
    private static final String TOKEN_SECRET = "access_token_secret";

    private final SharedPreferences preferences;

    public TwitterSession(Activity activity) {
        preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void storeAccessToken(AccessToken accessToken) {
        // commit writes synchronously; TwitterApp calls this from its worker thread, not the UI
        // thread.
        preferences.edit()
                .putString(TOKEN, accessToken.getToken())
                .putString(TOKEN_SECRET, accessToken.getTokenSecret())
                .commit();
    }

    /** The stored token, or null when none is stored. */
    public AccessToken getAccessToken() {
        String token = preferences.getString(TOKEN, null);
        // Only the token decides whether a session exists; the secret is read back as stored.
        if (token == null) {
            return null;
        }
        return new AccessToken(token, preferences.getString(TOKEN_SECRET, null));
    }
}
