package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for the QuickSDK splash: a plain view in the game's colour, then onSplashStop after a second. */
public abstract class QuickSdkSplashActivity extends Activity
{
    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                onSplashStop();
            }
        }, 1000);
    }
}
