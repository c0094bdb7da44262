package com.u8.sdk.verify;

/** Small replacement for the U8 SDK's order: the server's order number and its extension. */
public class UOrder
{
    private String orderID;
    private String extension;

    public UOrder( String orderID, String extension )
    {
        this.orderID = orderID;
        this.extension = extension;
    }

    public String getOrderID()
    {
        return orderID;
    }
}
