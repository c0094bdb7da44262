package com.u8.sdk.log;

/** Small replacement for the U8 SDK's log: it writes to android.util.Log. */
public class Log
{
    public static void d( String tag, String msg )
    {
        android.util.Log.d(tag, msg);
    }

    public static void e( String tag, String msg )
    {
        android.util.Log.e(tag, msg);
    }

    public static void e( String tag, String msg, Throwable e )
    {
        android.util.Log.e(tag, msg, e);
    }
}
