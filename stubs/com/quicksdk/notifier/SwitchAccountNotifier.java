package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for the QuickSDK sign-in and billing SDK: told of a sign-in while someone is signed in. */
public interface SwitchAccountNotifier
{
    void onSuccess( UserInfo userInfo );

    void onFailed( String message, String trace );

    void onCancel();
}
