/*
 * Application entry point that only defers startup to QuickSdkApplication.
 */
package com.gardabex.androidu3d;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
