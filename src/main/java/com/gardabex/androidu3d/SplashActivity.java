/*
 * Shows the SDK splash on a white background. When it stops, it asks the SDK to show its privacy
 * prompt. Acceptance leads to a permission check and then GameMainActivity; failure ends the
 * process. mPermissionlist is empty, so checkGamePermission returns true and the game starts at
 * once. Missing permissions would instead be requested with code 1, and onRequestPermissionsResult
 * starts the game once all are granted.
 */
package com.gardabex.androidu3d;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;

public class SplashActivity extends QuickSdkSplashActivity
{
    private String[] mPermissionlist = new String[]{};

    @Override
    public int getBackgroundColor()
    {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop()
    {
        Sdk.getInstance().showPrivace(this, new MyCallBack());
    }

    public void startGameActivity()
    {
        Intent intent = null;
        try {
            intent = new Intent( SplashActivity.this, GameMainActivity.class );
            startActivity(intent);
            // finish removes the splash from the back stack, so pressing back in the game does not
            // return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkGamePermission()
    {
        boolean flag = true;
        for( int i = 0; i < mPermissionlist.length; i++ )
        {
            // Checks every entry without stopping early, so each denied permission is logged.
            if(ContextCompat.checkSelfPermission(this, mPermissionlist[i]) != PackageManager.PERMISSION_GRANTED)
            {
                flag = false;
                Log.e("--------mole----------", mPermissionlist[i] + "  拒绝授权");
            }
        }
        return flag;
    }

    public boolean requestGamePermission()
    {
        boolean flag = true;
        if( !checkGamePermission() )
        {
            ActivityCompat.requestPermissions( this, mPermissionlist, 1 );
            flag = false;
        }
        return flag;
    }

    /*检测用户对权限的处理回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first result is checked. A denial asks again for just the first permission, and
        // a grant starts the game only if all permissions now pass.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            if( checkGamePermission() )
            {
                startGameActivity();
            }
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{permissions[0]}, 1);
        }
    }

    private class MyCallBack implements BaseCallBack
    {
        @Override
        public void onSuccess(Object... objects)
        {
            if(checkGamePermission())
            {
                startGameActivity();
            }
            else
            {
                requestGamePermission();
            }
        }

        @Override
        public void onFailed(Object... objects)
        {
            // Failure from the privacy prompt ends the process.
            System.exit(0);
        }
    }

}
