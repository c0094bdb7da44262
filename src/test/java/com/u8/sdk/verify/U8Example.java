/*
 * Runs under JUnit from main so Robolectric supplies an Android context, and the command-line
 * words reach the test through a system property. It sets a device id, starts a GameServer given
 * port 0 and keyed with "key" from the package.json asset, and points U8SDK at it. It then signs
 * in with U8Proxy.auth, keeps the token only when the server gave a code, asks for an order and
 * prints what came back.
 */
package com.u8.sdk.verify;

import android.content.Context;
import android.provider.Settings;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.DevicesUtil;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The U8Proxy example: starts the game server stand-in, points U8SDK at it, then signs in with
 * the channel, uid and token given as arguments and makes an order for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class U8Example
{
    public static void main( String[] args )
    {
        // Joined with spaces and split again in run, so an argument that contains a space becomes
        // two; run needs at least channel, uid and token, in that order.
        System.setProperty("u8.example", String.join(" ", args));
        System.exit(JUnitCore.runClasses(U8Example.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        String[] args = System.getProperty("u8.example").split(" ");
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        GameServer server = new GameServer(0, new JSONObject(DevicesUtil.getJson("package.json", app)).getString("key"));
        U8SDK.getInstance().init(app, "http://127.0.0.1:" + server.getPort() + "/?");

        UToken token = U8Proxy.auth(null, args[0], args[1], args[2]);
        System.out.println("auth: code " + token.getCode());
        // A null code means the sign-in failed, and U8SDK keeps whatever token it held.
        if ( token.getCode() != null )
        {
            U8SDK.getInstance().setUToken(token);
        }
        PayParams pay = new PayParams();
        pay.setUid(args[1]);
        pay.setServerId("1");
        pay.setRoleId("r1");
        pay.setRoleName("hero");
        pay.setRoleLevel(10);
        pay.setCp_order_num("cp" + System.currentTimeMillis());
        pay.setPrice(600);
        pay.setExtension("example");
        UOrder order = U8Proxy.getOrder(pay);
        System.out.println("order: " + (order == null ? null : order.getOrderID()));
        server.stop();
    }
}
