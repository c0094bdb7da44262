/*
 * Sends the login check and order creation calls to the U8 backend by HTTP POST. Both public
 * methods read game_id, channel_id, package name, version and key from package.json. Each then
 * builds its request fields twice: once as a map that is posted, and once as a NameValuePair list
 * that HashMapUtil.sort turns into the sign string. They post to the auth URL with a ct/ac query
 * and pass the response to a private parser. getOrder needs a token already stored on U8SDK, so
 * auth must succeed first.
 */
package com.u8.sdk.verify;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.utils.DevicesUtil;
import com.u8.sdk.utils.GUtils;
import com.u8.sdk.utils.HashMapUtil;
import com.u8.sdk.utils.MD5;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * U8SDK 后台服务
 *
 */
public class U8Proxy {

	/**
	 * Exchanges a channel uid and token for a U8 token and never returns null. An empty UToken
	 * stands for any failure, whether reading package.json, posting, or a rejected login.
	 */
	@SuppressLint("DefaultLocale")
	public static UToken auth(String result, String channel, String uid, String token){
		UToken uToken;
		try{

			String data = DevicesUtil.getJson("package.json",U8SDK.getInstance().getContext());
			JSONObject js = new JSONObject(data);
			String gameId = js.getString("game_id");
			String channel_id = js.getString("channel_id");
			String package_name = js.getString("package_name");
			String package_version = js.getString("package_version");
			String key = js.getString("key");
			Log.e("packagejson",gameId+channel_id+package_name+package_version);
			Log.e("测试","------------------");
			Log.e("channel",channel);
			// These are the posted fields. Each must also appear with the same value in listData
			// below, because only listData goes into the signature.
			Map<String, String> params = new HashMap<String, String>();
			params.put("game_id",gameId);
			params.put("app_channel",channel);
			params.put("app_uid", ""+uid);
			params.put("app_token",token);
			params.put("device_type", "2");
			params.put("device_id", GUtils.getDeviceID(U8SDK.getInstance().getContext()));
			params.put("uuid", GUtils.getDeviceID(U8SDK.getInstance().getContext()));
			params.put("channel_id", channel_id);
			params.put("package_name", package_name);
			params.put("package_version", package_version);
			params.put("sdk_version", U8SDK.getInstance().getSDKVersionCode());

            ArrayList<NameValuePair> listData = new ArrayList<NameValuePair>();
            listData.add(new BasicNameValuePair("game_id",gameId));
            listData.add(new BasicNameValuePair("app_channel",channel));
            listData.add(new BasicNameValuePair("app_uid", uid));
            listData.add(new BasicNameValuePair("app_token",token));
            listData.add(new BasicNameValuePair("device_type", "2"));
            listData.add(new BasicNameValuePair("device_id", GUtils.getDeviceID(U8SDK.getInstance().getContext())));
            listData.add(new BasicNameValuePair("uuid", GUtils.getDeviceID(U8SDK.getInstance().getContext())));
            listData.add(new BasicNameValuePair("channel_id", channel_id));
            listData.add(new BasicNameValuePair("package_name", package_name));
            listData.add(new BasicNameValuePair("package_version", package_version));
            listData.add(new BasicNameValuePair("sdk_version", U8SDK.getInstance().getSDKVersionCode()));
            String sign = HashMapUtil.sort(listData);

            // The sign field is the MD5 of the key followed by the string HashMapUtil.sort builds
            // from listData, so changing either the key or any listed field changes the digest.
            params.put("sign", MD5.getMD5(key+sign));
            Log.e("login",params.toString());
			// The query is appended directly to getAuthURL(), so that base URL must already end
			// where a query parameter can follow.
			String authResult = U8HttpUtils.httpPost(U8SDK.getInstance().getAuthURL()+"ct=user&ac=login", params);
			
			Log.d("U8SDK", "The sign is " + sign + " The auth result is " + authResult);
		
			uToken = parseAuthResult(authResult);
		}catch(Exception e){
			Log.e("U8SDK", "u8server auth exception.", e);
			e.printStackTrace();
			// Any exception, including a missing entry in package.json or a failed post, ends here
			// with an empty token instead of propagating to the caller.
			uToken = new UToken();
		}
		
		return uToken;
	}
	/**
	 * Creates a platform order for a purchase. It returns null when no UToken is stored, when any
	 * step throws, or when the server state is not 1.
	 */
	public static UOrder getOrder(PayParams data){
		UOrder order;
		try {
			// The stored token is only checked for presence; none of its contents are sent with
			// the order.
			UToken tokenInfo = U8SDK.getInstance().getUToken();
			if(tokenInfo == null){
				Log.e("U8SDK", "The user not logined. the token is null");
				order = null;
			}else{
				Map<String, String> params = new HashMap<String, String>();
				String paydata = DevicesUtil.getJson("package.json",U8SDK.getInstance().getContext());
				JSONObject js = new JSONObject(paydata);
				String gameId = js.getString("game_id");
				String channel_id = js.getString("channel_id");
				String package_name = js.getString("package_name");
				String package_version = js.getString("package_version");
				// Unlike auth, the channel comes from the channel entry of package.json rather
				// than from a caller argument.
				String channel = js.getString("channel");
				String key = js.getString("key");
				params.put("game_id",gameId);
				params.put("app_channel",channel);
				Log.e("channel",channel);
				params.put("uid",""+data.getUid());
				params.put("package_name",package_name);
				params.put("package_version",package_version);
				params.put("server_id",data.getServerId());
				params.put("role_id",""+data.getRoleId());
				params.put("role_name",data.getRoleName());
				params.put("role_level",""+data.getRoleLevel());
				params.put("cp_order_num",data.getCp_order_num());
				params.put("total_fee",""+data.getPrice());
				params.put("ext",data.getExtension());

				// This list mirrors params field for field, without sign, and feeds the signature;
				// a field added to one collection must be added to the other.
				ArrayList<NameValuePair> listData = new ArrayList<NameValuePair>();
				listData.add(new BasicNameValuePair("game_id",gameId));
				listData.add(new BasicNameValuePair("app_channel",channel));
				listData.add(new BasicNameValuePair("uid", data.getUid()));
				listData.add(new BasicNameValuePair("package_name", package_name));
				listData.add(new BasicNameValuePair("package_version", package_version));
				listData.add(new BasicNameValuePair("server_id",data.getServerId()));
				listData.add(new BasicNameValuePair("role_id",""+data.getRoleId()));
				listData.add(new BasicNameValuePair("role_name",data.getRoleName()));
				listData.add(new BasicNameValuePair("role_level",""+data.getRoleLevel()));
				listData.add(new BasicNameValuePair("cp_order_num",data.getCp_order_num()));
				listData.add(new BasicNameValuePair("total_fee",""+data.getPrice()));
				listData.add(new BasicNameValuePair("ext",data.getExtension()));
				String sign = HashMapUtil.sort(listData);
				params.put("sign", MD5.getMD5(key+sign));
				Log.e("sign1",sign);

				String orderResult = U8HttpUtils.httpPost(U8SDK.getInstance().getAuthURL()+"ct=pay&ac=makeOrder", params);
				Log.d("U8SDK", "The order result is " + orderResult);
				order = parseOrderResult(orderResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
			order = null;
		}
		
		return order;
	}
	
	/**
	 * Returns an empty UToken for null or empty input, a JSON error, or any state other than 1. On
	 * state 1, the data.code string becomes the token.
	 */
	private static UToken parseAuthResult(String authResult){
		UToken token;
		if(authResult == null || TextUtils.isEmpty(authResult)){
			Log.e("authResult","1");
			token = new UToken();
		}else{
			try {
				final JSONObject jsonObj = new JSONObject(authResult);
				int state = jsonObj.getInt("state");
				Log.e("state",""+state+"2");
				if(state != 1){
					Log.e("U8SDK", "auth failed. the state is " + state);
					// A missing msg throws JSONException, which the catch below also turns into an
					// empty token.
					String msg = jsonObj.getString("msg");
					Log.e("msg", "auth failed. the msg is "+msg);
					token = new UToken();
				}else{
					final JSONObject jsonData = jsonObj.getJSONObject("data");
					Log.e("code",jsonData.getString("code"));

					token = new UToken(jsonData.getString("code"));
				}
			} catch (JSONException e) {
				Log.e("state","3");
				e.printStackTrace();
				token = new UToken();
			}
		} 
		
		return token;
	}
	
	/**
	 * Gives a UOrder holding data.pt_order_num only when state is 1. A body like
	 * {"state":0,"msg":"..."} yields null, as does any exception, including null or unparsable
	 * input.
	 */
	private static UOrder parseOrderResult(String orderResult){
		UOrder order;
		try {
			final JSONObject jsonObj = new JSONObject(orderResult);
			int state = jsonObj.getInt("state");
			
			if(state != 1){
				Log.d("U8SDK", "get order failed. the state is " + state);
				String msg = jsonObj.getString("msg");
				Log.e("msg", "auth failed. the msg is "+msg);
				order = null;
			}else{
				final JSONObject jsonData = jsonObj.getJSONObject("data");
				Log.e("pt_order_num",jsonData.getString("pt_order_num"));
				order = new UOrder(jsonData.getString("pt_order_num"), "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			order = null;
		}
		
		return order;
	}
}
