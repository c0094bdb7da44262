package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the QuickSDK sign-in and billing SDK: init, the lifecycle hooks (logged under
 * "QuickSdk") and the privacy prompt.
 */
public class Sdk
{
    private static final String TAG = "QuickSdk";
    private static Sdk instance = new Sdk();

    public static Sdk getInstance()
    {
        return instance;
    }

    public void init( Activity activity, String productCode, String productKey )
    {
        Log.i(TAG, "init " + productCode + " " + productKey);
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void showPrivace( Activity activity, final BaseCallBack callBack )
    {
        new AlertDialog.Builder(activity)
            .setTitle("Privacy")
            .setMessage("Agree to the privacy policy to play.")
            .setCancelable(false)
            .setPositiveButton("Agree", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    callBack.onSuccess();
                }
            })
            .setNegativeButton("Decline", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    callBack.onFailed();
                }
            })
            .show();
    }

    public void onCreate( Activity activity )
    {
        Log.i(TAG, "onCreate");
    }

    public void onStart( Activity activity )
    {
        Log.i(TAG, "onStart");
    }

    public void onPause( Activity activity )
    {
        Log.i(TAG, "onPause");
    }

    public void onResume( Activity activity )
    {
        Log.i(TAG, "onResume");
    }

    public void onNewIntent( Intent intent )
    {
        Log.i(TAG, "onNewIntent");
    }

    public void onStop( Activity activity )
    {
        Log.i(TAG, "onStop");
    }

    public void onDestroy( Activity activity )
    {
        Log.i(TAG, "onDestroy");
    }

    public void onRestart( Activity activity )
    {
        Log.i(TAG, "onRestart");
    }

    public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent data )
    {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
