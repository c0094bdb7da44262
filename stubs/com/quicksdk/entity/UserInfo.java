package com.quicksdk.entity;

/** Stand-in for the QuickSDK sign-in and billing SDK: the signed-in user. */
public class UserInfo
{
    private String uid;
    private String token;

    public String getUID()
    {
        return uid;
    }

    public void setUID( String uid )
    {
        this.uid = uid;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken( String token )
    {
        this.token = token;
    }
}
