package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the QuickSDK sign-in and billing SDK: the order handed to billing, shown by toString. */
public class OrderInfo
{
    private Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setCpOrderID( String cpOrderID )
    {
        values.put("cpOrderID", cpOrderID);
    }

    public void setGoodsName( String goodsName )
    {
        values.put("goodsName", goodsName);
    }

    public void setCount( int count )
    {
        values.put("count", count);
    }

    public void setAmount( double amount )
    {
        values.put("amount", amount);
    }

    public void setGoodsID( String goodsID )
    {
        values.put("goodsID", goodsID);
    }

    public void setGoodsDesc( String goodsDesc )
    {
        values.put("goodsDesc", goodsDesc);
    }

    public void setPrice( double price )
    {
        values.put("price", price);
    }

    public void setExtrasParams( String extrasParams )
    {
        values.put("extrasParams", extrasParams);
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}
