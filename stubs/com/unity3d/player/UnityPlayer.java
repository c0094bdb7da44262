package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view; the engine itself is not rebuilt here.
 * A message sent to the engine is logged, one line each, under the tag "Unity".
 */
public class UnityPlayer extends FrameLayout
{
    public UnityPlayer( Context context )
    {
        super(context);
    }

    /**
     * In this stub the message is only logged and reaches no script, unlike Unity, where it calls
     * the named method on the named GameObject with the message as its one argument.
     */
    public static void UnitySendMessage( String gameObject, String method, String message )
    {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
