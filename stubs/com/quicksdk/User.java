package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the QuickSDK sign-in service: a dialog with one account field signs in under
 * that name with a fresh token; a sign-in while someone is signed in is an account switch.
 */
public class User
{
    private static User instance = new User();

    private UserInfo current = null;

    public static User getInstance()
    {
        return instance;
    }

    public void login( Activity activity )
    {
        final EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
            .setTitle("Sign in")
            .setView(account)
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    signIn(account.getText().toString().trim());
                }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    QuickSDK.getInstance().loginNotifier.onCancel();
                }
            })
            .show();
    }

    private void signIn( String name )
    {
        if ( name.length() == 0 )
        {
            QuickSDK.getInstance().loginNotifier.onFailed("empty account", "");
            return;
        }
        UserInfo user = new UserInfo();
        user.setUID(name);
        user.setToken(UUID.randomUUID().toString());
        boolean switching = current != null;
        current = user;
        if ( switching )
        {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(user);
        }
        else
        {
            QuickSDK.getInstance().loginNotifier.onSuccess(user);
        }
    }

    public void logout( Activity activity )
    {
        if ( current == null )
        {
            QuickSDK.getInstance().logoutNotifier.onFailed("nobody signed in", "");
            return;
        }
        current = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo( Activity activity, GameRoleInfo roleInfo, boolean isCreateRole )
    {
        Log.i("QuickSdk", "role " + roleInfo + " " + isCreateRole);
    }
}
