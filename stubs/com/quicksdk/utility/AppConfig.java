package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for the QuickSDK sign-in and billing SDK's settings: the app manifest's meta-data. */
public class AppConfig
{
    private static AppConfig instance = new AppConfig();

    private Context context;

    public static AppConfig getInstance()
    {
        return instance;
    }

    public void init( Context context )
    {
        this.context = context;
    }

    public String getConfigValue( String name )
    {
        try
        {
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }
}
