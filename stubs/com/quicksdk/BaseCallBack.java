package com.quicksdk;

/** Stand-in for the QuickSDK sign-in and billing SDK: the answer to a prompt such as the privacy one. */
public interface BaseCallBack
{
    void onSuccess( Object... objects );

    void onFailed( Object... objects );
}
