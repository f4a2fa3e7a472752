/*
 * Starts the application by running QuickSdkApplication's own startup and then handing the
 * application to DkwGameSdk.
 */
package com.zalrator.game.sdk.application;

import com.zalrator.game.sdk.DkwGameSdk;
import com.quicksdk.QuickSdkApplication;

public class DkwApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        // The parent startup runs first, so the SDK hook sees an already set up application.
        super.onCreate();
        DkwGameSdk.onApplicationCreate(this);
    }

}
