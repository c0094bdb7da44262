/*
 * Runs under JUnit from main so Robolectric can host the app, then reads commands from standard
 * input until it ends. After every step, settle runs the main looper for a second, follows an
 * activity the current one started, and prints a dialog the first time it shows. The fields
 * current and shown carry that state between steps: a line goes to press while the printed dialog
 * still shows, otherwise to call. ShadowLog writes to standard output, so everything the app logs
 * is printed.
 */
package com.gardabex.androidu3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start: Android (Robolectric here) launches the app from its launcher intent, then each typed
 * line answers the dialog that is showing ("[text] Button"), or calls GameMainActivity's public
 * method "Name arg1 arg2 ..." as the Unity engine does. What the app logs and sends is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    /** The device's media provider: it answers the platform's file scan with no content Uri, so a file Uri stays. */
    public static class Media extends ContentProvider
    {
        @Override
        public Bundle call( String method, String arg, Bundle extras )
        {
            // Every call() method gets an empty Bundle, never null, whatever its name and
            // arguments.
            return new Bundle();
        }

        @Override
        public boolean onCreate()
        {
            return true;
        }

        @Override
        public Cursor query( Uri uri, String[] projection, String selection, String[] args, String order )
        {
            return null;
        }

        @Override
        public String getType( Uri uri )
        {
            return null;
        }

        @Override
        public Uri insert( Uri uri, ContentValues values )
        {
            return null;
        }

        @Override
        public int delete( Uri uri, String selection, String[] args )
        {
            return 0;
        }

        @Override
        public int update( Uri uri, ContentValues values, String selection, String[] args )
        {
            return 0;
        }
    }

    /**
     * The activity that method calls go to, and whose started intents settle follows.
     */
    private Activity current;
    /**
     * The last dialog printed: press answers it, and settle uses it so each dialog is printed only
     * once.
     */
    private AlertDialog shown;

    public static void main( String[] args )
    {
        Result result = JUnitCore.runClasses(Start.class);
        if ( !result.wasSuccessful() )
        {
            // Only the first failure's trace is printed; the exit code is 0 only when run passed.
            System.out.println(result.getFailures().get(0).getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        Robolectric.buildContentProvider(Media.class).create("media");
        // Mounted storage lets the app's photo paths be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // readLine gives null at the end of input, which ends the test and so main.
        while ( (line = in.readLine()) != null )
        {
            line = line.trim();
            if ( line.length() == 0 )
            {
                continue;
            }
            // A line answers the dialog only while it still shows; after it is dismissed, lines
            // are method calls again.
            if ( shown != null && shown.isShowing() )
            {
                press(line);
            }
            else
            {
                // Arguments are split on whitespace, so none can contain a space.
                call(line.split("\\s+"));
            }
            settle();
        }
    }

    private void start( Intent intent ) throws Exception
    {
        // asSubclass throws ClassCastException when the component class is not an Activity, which
        // ends the run.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("started " + type.getSimpleName());
        // settle may call start again, so a chain such as splash to game is followed to its end.
        settle();
    }

    private void settle() throws Exception
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Taking the intent removes it from the shadow's queue, so it is handled once; only one
        // intent is taken per settle.
        Intent next = shadowOf(current).getNextStartedActivity();
        if ( next != null && next.getComponent() != null )
        {
            start(next);
        }
        else if ( next != null )
        {
            System.out.println("no app here answers " + next);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Comparing with shown keeps a dialog that is already printed from being printed again on
        // later settles.
        if ( dialog != null && dialog != shown && dialog.isShowing() )
        {
            shown = dialog;
            StringBuilder buttons = new StringBuilder();
            // BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE are -3, -2 and -1, so this loop
            // visits all three.
            for ( int which = AlertDialog.BUTTON_NEUTRAL; which <= AlertDialog.BUTTON_POSITIVE; which++ )
            {
                Button button = dialog.getButton(which);
                if ( button != null && button.getVisibility() == View.VISIBLE )
                {
                    buttons.append(" [").append(button.getText()).append(']');
                }
            }
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                + (shadowOf(dialog).getView() instanceof EditText ? " (text field)" : "") + buttons);
        }
    }

    private void press( String line )
    {
        // The last word is the button label and the rest is the text: "bob OK" types bob and
        // presses OK. "OK" alone gives -1, which clears the field and makes the label the whole
        // line. A label of more than one word never matches.
        int space = line.lastIndexOf(' ');
        String label = line.substring(space + 1);
        if ( shadowOf(shown).getView() instanceof EditText )
        {
            ((EditText) shadowOf(shown).getView()).setText(space < 0 ? "" : line.substring(0, space));
        }
        for ( int which = AlertDialog.BUTTON_NEUTRAL; which <= AlertDialog.BUTTON_POSITIVE; which++ )
        {
            Button button = shown.getButton(which);
            if ( button != null && label.equals(String.valueOf(button.getText())) )
            {
                button.performClick();
                return;
            }
        }
        System.out.println("the dialog has no button " + label);
    }

    private void call( String[] words ) throws Exception
    {
        // While the splash is the current activity, calls are refused.
        if ( !(current instanceof GameMainActivity) )
        {
            System.out.println("GameMainActivity is not running");
            return;
        }
        // The first public method, inherited ones included, whose name and parameter count match
        // is used; when overloads have the same count, the order of getMethods decides.
        for ( Method method : GameMainActivity.class.getMethods() )
        {
            Class<?>[] types = method.getParameterTypes();
            if ( method.getName().equals(words[0]) && types.length == words.length - 1 )
            {
                Object[] args = new Object[types.length];
                for ( int i = 0; i < types.length; i++ )
                {
                    // int parameters go through Integer.valueOf, and a word that is not a number
                    // throws and ends the run. Every other parameter gets the String, so invoke
                    // fails for any other type, such as float.
                    args[i] = types[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
                }
                Object result = method.invoke(current, args);
                if ( method.getReturnType() != void.class )
                {
                    System.out.println("-> " + result);
                }
                return;
            }
        }
        System.out.println("GameMainActivity has no public method " + words[0] + " with " + (words.length - 1) + " arguments");
    }
}
