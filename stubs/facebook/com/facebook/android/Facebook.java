/*
 * Facebook stand-in: a plain replacement for the Facebook Android SDK's Facebook class, whose login
 * and posting need Facebook's servers, which can't be reached here. It keeps only what
 * SocialSiteCommunicator calls: authorize makes the session valid, and dialog logs its action and
 * parameters; both report completion to their listener.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

    private final String appId;
    private boolean sessionValid = false;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void authorize(Activity activity, DialogListener listener) {
        sessionValid = true;
        // Completes before authorize returns, with no login screen, unlike the SDK, which reports
        // later.
        listener.onComplete(new Bundle());
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        Log.i("Facebook", "app " + appId + " " + action + " dialog: " + parameters);
        listener.onComplete(new Bundle());
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
