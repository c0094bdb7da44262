package com.u8.sdk;

import android.content.Context;

import com.u8.sdk.verify.UToken;

/**
 * Small replacement for the U8 SDK's entry point: the app context, the game server's address
 * (a setting the caller gives, ending so that "ct=...&ac=..." can follow) and the signed-in token.
 */
public class U8SDK
{
    private static U8SDK instance = new U8SDK();

    private Context context;
    private String authURL;
    private UToken uToken;

    public static U8SDK getInstance()
    {
        return instance;
    }

    public void init( Context context, String authURL )
    {
        this.context = context;
        this.authURL = authURL;
    }

    public Context getContext()
    {
        return context;
    }

    public String getSDKVersionCode()
    {
        return "1";
    }

    public String getAuthURL()
    {
        return authURL;
    }

    public UToken getUToken()
    {
        return uToken;
    }

    public void setUToken( UToken uToken )
    {
        this.uToken = uToken;
    }
}
