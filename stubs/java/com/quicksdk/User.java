package com.quicksdk;

import android.app.Activity;

/**
 * Plain stand-in for the QuickSDK channel SDK's User (a vendor jar, not served). Sign-in and
 * sign-out do nothing; no channel UI is shown.
 */
public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
    }

    public void logout(Activity activity) {
    }
}
