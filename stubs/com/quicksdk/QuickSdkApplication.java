package com.quicksdk;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

/** Stand-in for the QuickSDK sign-in and billing SDK's application: it makes the app's settings reachable. */
public class QuickSdkApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        AppConfig.getInstance().init(this);
    }
}
