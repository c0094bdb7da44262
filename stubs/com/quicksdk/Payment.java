package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Stand-in for the QuickSDK billing service: it logs the order and answers unpaid. */
public class Payment
{
    private static Payment instance = new Payment();

    public static Payment getInstance()
    {
        return instance;
    }

    public void pay( Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo )
    {
        Log.i("QuickSdk", "pay " + orderInfo + " " + roleInfo + ": unpaid");
    }
}
