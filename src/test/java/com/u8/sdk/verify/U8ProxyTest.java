/*
 * Checks U8Proxy against a GameServer on the loopback address. serve starts a server with a
 * signing key and points U8SDK at it, and each test begins with no token and a server keyed from
 * the package.json asset. auth should give the code the server returns, and no code once the
 * server is stopped or uses another key. getOrder should refuse without a token and give the
 * server's order id after sign-in.
 */
package com.u8.sdk.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.provider.Settings;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.DevicesUtil;
import com.u8.sdk.utils.MD5;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class U8ProxyTest
{
    private Context app;
    private GameServer server;

    private void serve( String key ) throws Exception
    {
        server = new GameServer(0, key);
        U8SDK.getInstance().init(app, "http://127.0.0.1:" + server.getPort() + "/?");
    }

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        // The device's id, which Robolectric leaves unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
        // U8SDK is a singleton, so without this a token from an earlier test would carry over.
        U8SDK.getInstance().setUToken(null);
        serve(new JSONObject(DevicesUtil.getJson("package.json", app)).getString("key"));
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void authGivesServerCodeAndFailuresGiveEmptyToken() throws Exception
    {
        // The expected code is the MD5 of "uid|token", here "u1|t1".
        assertEquals(MD5.getMD5("u1|t1"), U8Proxy.auth(null, "test", "u1", "t1").getCode());
        server.stop();
        assertNull(U8Proxy.auth(null, "test", "u1", "t1").getCode());
        // A server with a different key must also give no code; tearDown stops this server, since
        // the first was already stopped above.
        serve("another-key");
        assertNull(U8Proxy.auth(null, "test", "u1", "t1").getCode());
    }

    @Test
    public void getOrderNeedsSignInThenGivesServerOrderNumber()
    {
        PayParams pay = new PayParams();
        pay.setUid("u1");
        pay.setServerId("s1");
        pay.setRoleId("r9");
        pay.setRoleName("Ann");
        pay.setRoleLevel(12);
        pay.setCp_order_num("o7");
        pay.setPrice(648);
        pay.setExtension("x");
        // No token has been set yet, so no order is expected.
        assertNull(U8Proxy.getOrder(pay));
        U8SDK.getInstance().setUToken(U8Proxy.auth(null, "test", "u1", "t1"));
        // The expected order id ends with the cp order number o7.
        assertEquals("1001-1-o7", U8Proxy.getOrder(pay).getOrderID());
    }
}
