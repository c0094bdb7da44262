package com.u8.sdk.utils;

import android.content.Context;
import android.provider.Settings;

/** Small replacement for the U8 SDK's utilities: the device's ANDROID_ID. */
public class GUtils
{
    public static String getDeviceID( Context context )
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
