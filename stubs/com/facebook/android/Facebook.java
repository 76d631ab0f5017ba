/*
 * Stand-in for the Facebook SDK's Facebook object, which can't be had here. There is no network:
 * authorize signs in at once, and request keeps what it was asked to send, so a post can be read
 * back through getRequests.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
    /** Told when a sign-in ends. */
    public interface DialogListener {
        void onComplete(Bundle values);
    }

    private final String appId;
    private boolean sessionValid;
    private final List<Bundle> requests = new ArrayList<Bundle>();

    public Facebook(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        sessionValid = true;
        Bundle values = new Bundle();
        values.putString("app_id", appId);
        listener.onComplete(values);
    }

    /** A sign-in here never leaves the app, so there is no result to take. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    /** Keeps the request, with its path and method among its parameters. */
    public void request(String graphPath, Bundle parameters, String httpMethod) {
        Bundle sent = new Bundle(parameters);
        sent.putString("path", graphPath);
        sent.putString("method", httpMethod);
        requests.add(sent);
    }

    public List<Bundle> getRequests() {
        return requests;
    }
}
