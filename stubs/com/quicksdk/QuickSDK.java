package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/** Stand-in for the QuickSDK sign-in and billing SDK: holds the notifiers that the game sets. */
public class QuickSDK
{
    private static QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance()
    {
        return instance;
    }

    public void setIsLandScape( boolean isLandScape )
    {
        Log.i("QuickSdk", "landscape " + isLandScape);
    }

    public QuickSDK setInitNotifier( InitNotifier notifier )
    {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier( LoginNotifier notifier )
    {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier( LogoutNotifier notifier )
    {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setSwitchAccountNotifier( SwitchAccountNotifier notifier )
    {
        switchAccountNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier( ExitNotifier notifier )
    {
        exitNotifier = notifier;
        return this;
    }
}
