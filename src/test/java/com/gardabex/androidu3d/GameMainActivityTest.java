/*
 * Drives GameMainActivity's public methods, the ones Unity calls, against the QuickSDK classes
 * under Robolectric. It checks what comes out: messages logged under the tag "Unity" after the
 * "_AppRoot.OnNativeMessage: " prefix, lines logged under "QuickSdk", started intents and dialog
 * state. Each test starts with a fresh activity, User signed out and an empty log. The helpers
 * answer the latest dialog and run the main looper, so posted work has finished before the
 * assertions read the logs.
 */
package com.gardabex.androidu3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quicksdk.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest
{
    private GameMainActivity game;

    @Before
    public void startSignedOut()
    {
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // User is a process-wide singleton, so a sign-in left over from an earlier test would turn
        // the next sign-in into an account switch; logging out resets it.
        User.getInstance().logout(game);
        // Drops what setup and that logout logged, so index 0 of unity() is the test's first
        // message.
        ShadowLog.clear();
    }

    /**
     * Runs the main-looper tasks due within millis; with 0, only the tasks already due run.
     */
    private void idle( long millis )
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Keeps, in log order, the messages under tag that start with prefix, with the prefix cut off;
     * e.g. prefix "role " and message "role X true" give "X true".
     */
    private List<String> logs( String tag, String prefix )
    {
        List<String> found = new ArrayList<String>();
        for ( ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag) )
        {
            if ( item.msg.startsWith(prefix) )
            {
                found.add(item.msg.substring(prefix.length()));
            }
        }
        return found;
    }

    private List<String> unity()
    {
        // The tests read these as "Kind#payload" strings, e.g. "AuthSuccess#alice|...".
        return logs("Unity", "_AppRoot.OnNativeMessage: ");
    }

    /**
     * The idle before the lookup lets a dialog posted by the last call show. When typed is not
     * null, the dialog's view must be an EditText. The idle after the click lets posted replies be
     * logged before they are read.
     */
    private void answer( String typed, int button )
    {
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if ( typed != null )
        {
            ((EditText) shadowOf(dialog).getView()).setText(typed);
        }
        dialog.getButton(button).performClick();
        idle(0);
    }

    private void signIn( String name )
    {
        game.CallSdkLogin();
        answer(name, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void initReportsToNotifierAndConfigReplacesProductCodeOnlyWithText()
    {
        Bundle settings = new Bundle();
        // The Bundle is put into the package info before the activities are built, and it stays
        // shared, so the later putString also reaches the second build.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = settings;
        // A blank code: the expected message keeps the default code, so only text that is not
        // blank replaces it.
        settings.putString("product_code", "  ");
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // @Before cleared the log, so this counts the init success for this build alone.
        assertEquals(1, logs("quicksdk", "初始化成功").size());
        signIn("ann");
        // In the payload, fields 3 to 6 are product code, account, product code again and product
        // key.
        assertTrue(unity().get(0).endsWith("|YOUR_QUICK_PRODUCT_CODE|ann|YOUR_QUICK_PRODUCT_CODE|YOUR_QUICK_PRODUCT_KEY"));

        settings.putString("product_code", "P1");
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // ann is still signed in on the shared User, so logging out makes the next sign-in an
        // AuthSuccess rather than a switch; its LogoutSuccess takes index 1, and the new
        // AuthSuccess takes index 2.
        game.CallSdkLogout();
        signIn("ann");
        assertTrue(unity().get(2).endsWith("|P1|ann|P1|YOUR_QUICK_PRODUCT_KEY"));
    }

    @Test
    public void lifecycleAndResultsReachSdk()
    {
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        // Each controller step calls the matching activity callback, and the expected list shows
        // each one passed on to Sdk, which logs "on..." under "QuickSdk".
        controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
        // Called directly because no activity was started for a result; -1 in the expected line is
        // Activity.RESULT_OK.
        controller.get().onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Create", "Start", "Resume", "Pause", "Stop", "Restart", "Start", "Resume",
            "NewIntent", "Pause", "Stop", "Destroy", "ActivityResult 7 -1"), logs("QuickSdk", "on"));
    }

    @Test
    public void loginSendsAuthSuccessAndEmptyAccountSendsNothing()
    {
        game.CallSdkLogin();
        // An empty account makes User report a failed login, and nothing is sent to Unity.
        answer("", AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, unity().size());

        signIn("alice");
        // The limit -1 keeps trailing empty fields, so the count of 7 also holds when the last
        // field is empty.
        String[] fields = unity().get(0).split("#")[1].split("\\|", -1);
        assertEquals("AuthSuccess", unity().get(0).split("#")[0]);
        assertEquals(7, fields.length);
        assertEquals("alice", fields[0]);
        // 36 is the length of a UUID string, the form of the token that User makes.
        assertEquals(36, fields[1].length());
        // Field 2 is seconds since the epoch and must be within 5 s of now.
        assertTrue(Math.abs(Long.parseLong(fields[2]) - System.currentTimeMillis() / 1000L) < 5);
        assertEquals("alice", fields[4]);
        assertEquals(fields[3], fields[5]);
        assertEquals("YOUR_QUICK_PRODUCT_KEY", fields[6]);
    }

    @Test
    public void switchSendsSwitchAccountThenNewUserAfter300ms()
    {
        signIn("alice");
        ShadowLog.clear();
        // alice is signed in, so User treats this sign-in as a switch: SwitchAccount is expected
        // at once, and bob's AuthSuccess only after 300 ms of looper time.
        game.CallSdkSwitchLogin();
        answer("bob", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("SwitchAccount"), unity());
        idle(300);
        assertTrue(unity().get(1).startsWith("AuthSuccess#bob|"));
    }

    @Test
    public void logoutSucceedsOnlyWhenSignedIn()
    {
        signIn("alice");
        game.CallSdkLogout();
        idle(0);
        game.CallSdkLogout();
        idle(0);
        // Index 0 is alice's AuthSuccess. The first logout finds her signed in; the second finds
        // nobody, so it fails.
        assertEquals(Arrays.asList("LogoutSuccess", "LogoutFail"), unity().subList(1, 3));
    }

    @Test
    public void roleFlagIsTrueOnlyForSendDataType1()
    {
        // User logs each role as "role <info> <isCreateRole>". CallSetRoleInfo gives balance 0 and
        // false, send-data type 1 gives true, and type 2 gives false.
        game.CallSetRoleInfo(7, "S7", "r9", "Ann", "12");
        game.CallSdkSendData(1, 7, "S7", "r9", "Ann", "12", 50, 0, 0, "3", "u1");
        game.CallSdkSendData(2, 7, "S7", "r9", "Ann", "12", 50, 0, 0, "3", "u1");
        List<String> roles = logs("QuickSdk", "role ");
        assertTrue(roles.get(0).contains("serverID=7, serverName=S7, gameRoleName=Ann, gameRoleID=r9, gameBalance=0"));
        assertTrue(roles.get(0).endsWith(" false"));
        // Balance 50 and VIP level "3" come from the 7th and 10th arguments of CallSdkSendData.
        assertTrue(roles.get(1).contains("gameBalance=50, vipLevel=3"));
        assertTrue(roles.get(1).endsWith(" true"));
        assertTrue(roles.get(2).endsWith(" false"));
    }

    @Test
    public void payHandsBillingTheOrderWithExtrasRule()
    {
        // The 16th argument is the extras: "  x  " is expected trimmed to x, while null makes the
        // extras from server id, role id, product id, first argument and cp order id, i.e.
        // s1|r9|p3|rc2|o7.
        game.CallSdkPay("rc2", "p3", "Gems", "60 gems", 648, 10, 2, 60, "s1", "S1", "r9", "Ann", 12, "3", "o7", "  x  ", "u1");
        game.CallSdkPay("rc2", "p3", "Gems", "60 gems", 648, 10, 2, 60, "s1", "S1", "r9", "Ann", 12, "3", "o7", null, "u1");
        // Lets a pay call that was posted to the main looper run before the log is read.
        idle(0);
        List<String> pays = logs("QuickSdk", "pay ");
        // The price argument 648 shows as 6.48, so it is read as hundredths; amount equals that
        // one price although count is 2.
        assertTrue(pays.get(0).startsWith("{cpOrderID=o7, goodsName=Gems, count=2, amount=6.48, goodsID=p3, "
            + "goodsDesc=60 gems, price=6.48, extrasParams=x}"));
        // Payment.pay logs the order and ends the line with ": unpaid".
        assertTrue(pays.get(0).endsWith(": unpaid"));
        assertTrue(pays.get(1).contains("extrasParams=s1|r9|p3|rc2|o7}"));
    }

    @Test
    public void quitDialogContinueClosesAndQuitSendsQuitGame()
    {
        game.CallSdkExit();
        answer(null, AlertDialog.BUTTON_POSITIVE);
        // The positive button only closes the quit dialog, and nothing reaches Unity.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, unity().size());
        game.CallSdkExit();
        answer(null, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("QuitGame"), unity());
    }

    @Test
    public void engineLoadedFadesSplashOutOnce()
    {
        // The content view's first child is expected to hold exactly one view, the one the test
        // name calls the splash.
        ViewGroup player = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, player.getChildCount());
        // The view is not removed at once; it is gone only after 300 ms of looper time.
        game.OnUnityEngineLoaded();
        assertEquals(1, player.getChildCount());
        idle(300);
        assertEquals(0, player.getChildCount());
        // A second call, with nothing left to remove, must neither fail nor change the count.
        game.OnUnityEngineLoaded();
        idle(300);
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void photoFromCameraOrGalleryIsCroppedSavedAndSent() throws Exception
    {
        // Registers Start.Media under the authority "media", so the platform's media calls made
        // while saving have a provider to reach.
        Robolectric.buildContentProvider(Start.Media.class).create("media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        game.TakePhoto();
        IntentForResult camera = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A camera result with no data must lead to a crop of the file Uri for temp.jpg in
        // external storage.
        shadowOf(game).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")), crop.intent.getData());
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // A crop result without a "data" bitmap sends nothing, as the empty check below confirms.
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // A plain file named DCIM stands where the folder would be, so saving the bitmap fails;
        // nothing may be sent, and the delete shows the file was left in place.
        assertTrue(dcim.createNewFile());
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        assertTrue(unity().isEmpty() && dcim.delete());
        // With the file gone, the bitmap is saved as a non-empty .jpg under DCIM, and its path is
        // sent as "PhotoGraph#<path>".
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        String path = unity().get(0).substring("PhotoGraph#".length());
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath() + "/DCIM/"));
        assertTrue(path.endsWith(".jpg") && new File(path).length() > 0);

        game.OpenGallery();
        IntentForResult pick = shadowOf(game).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A gallery pick must lead to a crop started on the picked Uri itself.
        assertEquals(picked, shadowOf(game).getNextStartedActivityForResult().intent.getData());

        // With no storage mounted, TakePhoto must start nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        game.TakePhoto();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void smallAnswers()
    {
        assertEquals("hj", game.GetSdkTag());
        assertEquals("", game.GetImei());
        // With no brightness setting stored, 0.5 is expected.
        assertEquals(0.5f, game.GetScreenBrightness(), 0.0001f);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        // A setting of 51 reads as 51 / 255 = 0.2.
        assertEquals(0.2f, game.GetScreenBrightness(), 0.0001f);
    }
}
