package com.quicksdk;

import android.app.Application;

/**
 * Plain stand-in for the QuickSDK channel SDK's Application base class (a vendor jar, not
 * served); it adds nothing to Application.
 */
public class QuickSdkApplication extends Application {
}
