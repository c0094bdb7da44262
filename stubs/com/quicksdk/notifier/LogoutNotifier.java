package com.quicksdk.notifier;

/** Stand-in for the QuickSDK sign-in and billing SDK: told the result of User.logout. */
public interface LogoutNotifier
{
    void onSuccess();

    void onFailed( String message, String trace );
}
