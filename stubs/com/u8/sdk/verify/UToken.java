package com.u8.sdk.verify;

/** Small replacement for the U8 SDK's login token: the server's code, or none for a failed login. */
public class UToken
{
    private String code;

    public UToken()
    {
    }

    public UToken( String code )
    {
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }
}
