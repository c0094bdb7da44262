package com.quicksdk.notifier;

/** Stand-in for the QuickSDK sign-in and billing SDK: told the result of the SDK's exit flow. */
public interface ExitNotifier
{
    void onSuccess();

    void onFailed( String message, String trace );
}
