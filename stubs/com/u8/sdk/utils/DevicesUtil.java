package com.u8.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Small replacement for the U8 SDK's device utilities: the text of an asset file. */
public class DevicesUtil
{
    public static String getJson( String fileName, Context context ) throws IOException
    {
        InputStream in = context.getAssets().open(fileName);
        try
        {
            return new String(in.readAllBytes(), "UTF-8");
        }
        finally
        {
            in.close();
        }
    }
}
