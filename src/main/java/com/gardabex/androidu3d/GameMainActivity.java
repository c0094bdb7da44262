/*
 * Hosts the Unity player and connects it to the QuickSDK channel library. Activity lifecycle calls
 * are passed on to Sdk, and public methods called from the game script run login, logout, role
 * reporting, payment and the quit dialog, most of them posted to the UI thread. Results go back to
 * the game as strings sent with UnitySendMessage to the "_AppRoot" object's "OnNativeMessage"
 * method, such as "AuthSuccess#...", "LogoutSuccess", "SwitchAccount", "PhotoGraph#path" or
 * "QuitGame". onCreate registers the SDK notifiers before Sdk init and resolves the product code
 * and key that every auth message then carries. A camera or gallery image is cropped and saved to
 * external storage, and its path is then reported to the game.
 */
package com.gardabex.androidu3d;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameMainActivity extends UnityPlayerActivity
{
    private Context mContext = null;

    /**
     * NONE is compared with resultCode in onActivityResult; 0 is Activity.RESULT_CANCELED, so
     * every cancelled request stops there. PHOTOHRAPH and PHOTO_REQUEST_CUT are request codes.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 2;// 拍照
    public static final int PHOTO_REQUEST_CUT = 3;// 结果

    /**
     * Gallery request code; it differs from 2 and 3 so onActivityResult can tell the three flows
     * apart.
     */
    private static final int PHOTO_REQUEST_CODE = 1;
    /**
     * Camera output file set by TakePhoto; onActivityResult crops it after a capture and deletes
     * it after a crop result.
     */
    private File tempFile;

    /**
     * These defaults are replaced in onCreate by non-blank AppConfig values; the resulting pair
     * goes to Sdk init and into every AuthSuccess message.
     */
    static private String QUICK_PRODUCT_CODE = "YOUR_QUICK_PRODUCT_CODE";
    static private String QUICK_PRODUCT_KEY = "YOUR_QUICK_PRODUCT_KEY";

    /**
     * The splash views are built in onCreate and set to null when the fade in OnUnityEngineLoaded
     * ends; that null check stops a second call from fading again.
     */
    LinearLayout _splashBg = null;
    ImageView _splashImage = null;

    private String TAG = "quicksdk";

    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate( Bundle saveInstanceState )
    {
        super.onCreate(saveInstanceState);

        mContext = this;

        // The splash covers the engine view until OnUnityEngineLoaded fades it out.
        _splashBg = new LinearLayout(this);
        _splashImage = new ImageView(this);
        _splashImage.setImageResource(R.drawable.splash);
        _splashBg.addView(_splashImage, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mUnityPlayer.addView(_splashBg);

        Log.i(TAG, "quick oncreate");
        // Orientation is set on the SDK before its notifiers and init.
        QuickSDK.getInstance().setIsLandScape(true);
        // The listeners are set before Sdk init and before any login, so the SDK's init, login,
        // logout, switch and exit callbacks each have a receiver.
        initQkNotifiers();

		String productCode = AppConfig.getInstance().getConfigValue("product_code");
        String productKey = AppConfig.getInstance().getConfigValue("product_key");

        // A value is used only when it has at least one non-space character; a config value of "
        // " keeps the default.
        if ( productCode != null && productCode.trim().length() > 0 )
		{
           QUICK_PRODUCT_CODE = productCode;
        }

        if ( productKey != null && productKey.trim().length() > 0 )
		{
            QUICK_PRODUCT_KEY = productKey;
        }

        // init gets the resolved code and key first, then the SDK receives this activity's
        // onCreate; the other lifecycle methods below continue this forwarding.
        Sdk.getInstance().init(this, QUICK_PRODUCT_CODE, QUICK_PRODUCT_KEY);
        Sdk.getInstance().onCreate(this);
    }

    /**
     * Tells the game the login result. A null user gives "LoginFail". Otherwise, for uid "u1",
     * token "t" and 1000 seconds, the message is "AuthSuccess#u1|t|1000|CODE|u1|CODE|KEY": the uid
     * is sent twice (as username and uid), and so is the product code. Both login success and a
     * delayed account switch land here.
     */
    private void sendQuickAuthSuccess( UserInfo uinfo )
    {
        if ( uinfo == null )
        {
            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LoginFail");
        }
        else
        {
            // safeString turns a null uid or token into "", so the message never contains the text
            // "null".
            String uid = safeString(uinfo.getUID());
            String token = safeString(uinfo.getToken());
            String username = uid;
            // Seconds since the epoch, from integer division of milliseconds by 1000.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            String msg = String.format(
                    "%s#%s|%s|%s|%s|%s|%s|%s",
                    "AuthSuccess",
                    username,
                    token,
                    timestamp,
                    QUICK_PRODUCT_CODE,
                    uid,
                    QUICK_PRODUCT_CODE,
                    QUICK_PRODUCT_KEY);
            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", msg);
        }
    }

    private void initQkNotifiers()
    {
        QuickSDK.getInstance()
        .setInitNotifier(new InitNotifier()
        {
            @Override
            public void onSuccess()
            {
                Log.i(TAG, "初始化成功");
            }

            @Override
            public void onFailed( String message, String trace )
            {
                Log.i(TAG, "初始化失败");
            }

        })
        .setLoginNotifier(new LoginNotifier()
        {
            // Only onSuccess reaches the game; cancel only logs, and failure has an empty body, so
            // neither sends a message.
            @Override
            public void onSuccess( UserInfo uinfo )
            {
                sendQuickAuthSuccess(uinfo);
            }

            @Override
            public void onCancel()
            {
                Log.i(TAG, "取消登陆");
            }

            @Override
            public void onFailed( String message, String trace )
            {}

        })
        .setLogoutNotifier(new LogoutNotifier()
        {
            @Override
            public void onSuccess()
            {
                Log.i(TAG, "注销成功");
                // The logout result goes to the game as "LogoutSuccess" or, in onFailed,
                // "LogoutFail".
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutSuccess");
            }

            @Override
            public void onFailed( String message, String trace )
            {
                Log.i(TAG, "注销失败");
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutFail");
            }

        })
        .setSwitchAccountNotifier(new SwitchAccountNotifier()
        {
            @Override
            public void onSuccess(final UserInfo userInfo)
            {
                Log.i(TAG, "切换成功");
                // "SwitchAccount" is sent at once. The new user's auth message is posted to the
                // main looper 300 ms later, so it reaches the game after the switch notice.
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "SwitchAccount");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        sendQuickAuthSuccess(userInfo);
                    }
                }, 300);
            }

            @Override
            public void onFailed(String code, String msg)
            {
                Log.e("QuickSDK", "switch account failed: " + code + " " + msg);
            }

            @Override
            public void onCancel()
            {
                Log.d("QuickSDK", "switch account cancel");
            }
        })
        .setExitNotifier(new ExitNotifier()
        {
            @Override
            public void onSuccess()
            {
                Log.i(TAG, "退出成功");
                // System.exit(0) ends the whole process when the SDK reports a successful exit.
                System.exit(0);
            }

            @Override
            public void onFailed( String message, String trace )
            {
                Log.i(TAG, "退出失败");
            }

        });

    }

    @SuppressLint("WrongConstant")
    public void CallTakePhoto()
    {
        Log.d("Photo:", "custom head upload is disabled");
    }
    /**
     * Starts the camera only if external storage is mounted. It writes the capture to temp.jpg in
     * the storage root through a file Uri, so the result carries no data and onActivityResult
     * crops tempFile instead.
     */
    public void TakePhoto()
    {
        if (hasSdcard()) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(intentCamera, PHOTOHRAPH);
        } else {
            Log.d("Photo:", "未找到存储卡，无法存储照片！");
        }
    }
    @SuppressLint("WrongConstant")
    public void CallOpenGallery()
    {
        Log.d("Photo:", "custom head upload is disabled");
    }
    //打开相册
    public void OpenGallery()
    {
        // ACTION_PICK over external images returns the chosen image's Uri in the result Intent,
        // which onActivityResult passes to crop.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_CODE);
    }
    // 裁剪
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        //输出文件格式
        intent.putExtra("outputFormat","JPEG");//此处固定
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }
    //保存Bitmap到sd卡
    public String SaveBitmap(Bitmap bitmap) throws IOException{

        FileOutputStream fOut = null;
        String FILE_NAME = "";
        String savepath = "";
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        File filepath = new File(path);
        if (!filepath.exists()) {
            // mkdirs also creates missing parent directories.
            filepath.mkdirs();
        }
        //手机当前时间毫秒数
        FILE_NAME = System.currentTimeMillis()+".jpg";

        savepath = path+"/"+FILE_NAME;
        fOut = new FileOutputStream(path+"/"+FILE_NAME);
        // 保存压缩到硬盘上
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savepath;
    }
    // 判断sdcard是否被挂载
    private boolean hasSdcard() {
        // True only in the MEDIA_MOUNTED state; for example, a read-only mount
        // (MEDIA_MOUNTED_READ_ONLY) returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);

		// The SDK sees every result, including its own request codes, before the photo flows
		// filter them.
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);

        // Any non-zero result, such as RESULT_OK (-1), goes on to the three request-code checks.
        if ( resultCode == NONE ) {
            return;
        } else {
            // 调用相册
            if (PHOTO_REQUEST_CODE == requestCode) {
                // A gallery result without an Intent is treated as a cancel, so crop is never
                // called with a missing Uri.
                if (null == data) { // 取消
                    return;
                }
                // 读取相册getData()拿到Uri 拍照由于开始就指定了目录 所以在onActivityResult中不能getData
                Uri mPath = data.getData();
                crop(mPath);
            }
            // 调用摄像头
            if (requestCode == PHOTOHRAPH) {
                if (hasSdcard()) {
                    // The camera wrote to tempFile, so that file is cropped again through a file
                    // Uri.
                    crop(Uri.fromFile(tempFile));
                } else {
                    Log.d("Photo:", "未找到存储卡，无法存储照片！");
                }
            }
            // 裁切
            if (requestCode == PHOTO_REQUEST_CUT) {
                // 裁切后拿到bitmap
                if (data != null && data.getParcelableExtra("data") != null) {
                    try {
                        Bitmap bitmap = data.getParcelableExtra("data");
                        String filePath = SaveBitmap(bitmap);
                        Log.d("Bitmap:", filePath);
                        // 发送图片路径给Unity3D
                        if (filePath!= null)
                        {
                            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "PhotoGraph#" + filePath);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The delete runs for every crop result, including the gallery flow. The catch
                // covers the case where no photo was taken and tempFile is still null.
                try {
                    // 删除临时照片
                    tempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each lifecycle override calls super first and then the matching Sdk method with this
     * activity.
     */
    @Override
    public void onStart()
    {
        super.onStart();
		Sdk.getInstance().onStart(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
		Sdk.getInstance().onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
		Sdk.getInstance().onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStop()
    {
        super.onStop();
		Sdk.getInstance().onStop(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
		Sdk.getInstance().onDestroy(this);
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
		Sdk.getInstance().onRestart(this);
    }

    //CallSdkLogin
    public void CallSdkLogin()
	{
        Log.d("CallSdkLogin", "" );
        runOnUiThread(new Runnable(){
            @Override
            public void run()
            {
				User.getInstance().login(GameMainActivity.this);
            }
        });
    }
    //CallSdkSwitchLogin
    public void CallSdkSwitchLogin()
	{
        runOnUiThread(new Runnable(){
            @Override
            public void run()
            {
				User.getInstance().login(GameMainActivity.this);
            }
        });
    }
	//CallSdkLogout
	public void CallSdkLogout()
	{
        runOnUiThread(new Runnable(){
            @Override
            public void run()
            {
				User.getInstance().logout(GameMainActivity.this);
            }
        });
    }
    //CallSdkShowAccountCenter
    public void CallSdkShowAccountCenter()
	{
    }
	//CallSdkShowMenu
    public void CallSdkShowMenu()
	{
    }
    //CallSdkHideMenu
    public void CallSdkHideMenu()
	{
    }
    //CallSetUID
    public void CallSetUID( String uid )
	{

    }
	//CallSetRoleInfo
    public void CallSetRoleInfo( int serverID, String serverName, String roleID, String roleName, String roleLevel )
	{
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(String.valueOf(serverID));
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleID);
        gameRoleInfo.setGameBalance("0");
        gameRoleInfo.setVipLevel("0");
        gameRoleInfo.setGameUserLevel(roleLevel);
        
        gameRoleInfo.setPartyName("联盟");
        gameRoleInfo.setRoleCreateTime(timestamp);
        gameRoleInfo.setPartyId("1000");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("0");
        gameRoleInfo.setPartyRoleId("0");
        gameRoleInfo.setPartyRoleName("帮主");
        gameRoleInfo.setProfessionId("11");
        gameRoleInfo.setProfession("法师");
        gameRoleInfo.setFriendlist("无");

        User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
    }
	//CallSdkSendData
    public void CallSdkSendData(int type, int serverID, String serverName, String roleID, String roleName, String roleLevel, int moneyNum, int roleCreateTime, int roleLevelUpTime, String vip, String uid )
	{
        boolean isRealMoney = false;
        // Only type 1 sets the flag; any other value, such as 2, leaves it false for
        // setGameRoleInfo.
        switch ( type )
        {
            case 1:
                isRealMoney = true;           
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(String.valueOf(serverID));
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleID);
        // Unlike CallSetRoleInfo, balance, VIP level and creation time come from the caller.
        gameRoleInfo.setGameBalance(String.valueOf(moneyNum));
        gameRoleInfo.setVipLevel(vip);
        gameRoleInfo.setGameUserLevel(roleLevel);
        
        gameRoleInfo.setPartyName("联盟");
        gameRoleInfo.setRoleCreateTime(String.valueOf(roleCreateTime));
        gameRoleInfo.setPartyId("1000");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("0");
        gameRoleInfo.setPartyRoleId("0");
        gameRoleInfo.setPartyRoleName("帮主");
        gameRoleInfo.setProfessionId("11");
        gameRoleInfo.setProfession("法师");
        gameRoleInfo.setFriendlist("无");
        User.getInstance().setGameRoleInfo(this, gameRoleInfo, isRealMoney);
    }
	//CallSdkExit
    public void CallSdkExit()
	{
        // Shows the in-game confirmation dialog; leaving the game is then handled by the game when
        // it receives "QuitGame".
        ShowQuitAlert();
    }
	//OnUnityEngineLoaded
	public void OnUnityEngineLoaded()
	{
        Log.d("GameMainActivity", "OnUnityEngineLoaded" );
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d( "GameMainActivity", "RemoveSplashImage");
                if (_splashBg != null) {
                    _splashBg.clearAnimation();
                    AlphaAnimation animation =new AlphaAnimation(1,0);
                    animation.setDuration(300);
                    _splashBg.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation2) { }

                        @Override
                        public void onAnimationRepeat(Animation animation2) { }

                        @Override
                        public void onAnimationEnd(Animation animation2) {
                            mUnityPlayer.removeView(_splashBg);
                            _splashBg = null;
                            _splashImage = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Trims first, so null, "" and "  " all return def, while " x " returns "x".
     */
    private String stringOrDefault( Object obj, String def )
    {
        String text = safeString(obj).trim();
        if ( text.length() == 0 )
        {
            return def;
        }
        return text;
    }

    /**
     * Maps null to ""; any other object goes through String.valueOf.
     */
    private String safeString( Object obj )
    {
        if ( obj == null )
        {
            return "";
        }
        return String.valueOf(obj);
    }

	//CallSdkPay
	public void CallSdkPay(
        String rechargeID,
        String productID,
        String productName,
        String productDesc,
        int price,
        int ratio,
        int buyNum,
        int coinNum,
        String serverID,
        String serverName,
        String roleID,
        String roleName,
        int roleLevel,
        String vip,
        String strCpOrderNum,
        String strPayExtra,
        String uid )
        {
            final String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            // With no pass-through string, one is built from serverID, roleID, productID,
            // rechargeID and the CP order number, for example "s1|r1|p1|9|o1". Only a null or
            // empty value triggers this, so "  " is kept here.
            final String payExtra = (strPayExtra == null || strPayExtra.length() == 0)
                ? serverID + "|" + roleID + "|" + productID + "|" + rechargeID + "|" + strCpOrderNum
                : strPayExtra;
            runOnUiThread(new Runnable()
            {
			    @Override
			    public void run()
			    {
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(serverID);
                    gameRoleInfo.setServerName(serverName);
                    gameRoleInfo.setGameRoleName(roleName);
                    gameRoleInfo.setGameRoleID(roleID);
                    // The role creation time sent with the payment is the time of this call, not
                    // the real creation time.
                    gameRoleInfo.setRoleCreateTime(timestamp);
                    gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));
                    gameRoleInfo.setVipLevel(vip);
                    gameRoleInfo.setGameBalance("5000");
                    gameRoleInfo.setPartyName("联盟");
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(strCpOrderNum);
                    orderInfo.setGoodsName(productName);
                    orderInfo.setCount(buyNum);
                    // price is in hundredths: 600 becomes 6.0. Amount equals the unit price and is
                    // not multiplied by buyNum.
                    orderInfo.setAmount(price / 100.00);
                    orderInfo.setGoodsID(productID);
                    orderInfo.setGoodsDesc(productDesc);
                    orderInfo.setPrice(price / 100.00);
                    // payExtra is trimmed. If it is blank (for example "  " from above), the
                    // trimmed CP order number is used, and "" if that is blank too.
                    String extraParams = stringOrDefault(payExtra, stringOrDefault(strCpOrderNum, ""));
                    orderInfo.setExtrasParams(extraParams);//支付透传参数
                    Payment.getInstance().pay(GameMainActivity.this, orderInfo, gameRoleInfo);
			    }
		    });
    }
    //GetSdkTag
    public String GetSdkTag()
	{
        return "hj";
    }

    //ShowQuitAlert
    public void ShowQuitAlert()
    {
        // Cancelable, so the back key dismisses the dialog. "继续游戏" only closes it; "退出游戏" sends
        // "QuitGame" and leaves ending the process to the game.
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                //获取builder 类用于生成对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.this);
                //设置标题
                builder.setTitle("退出游戏");
                //设置信息
                builder.setMessage("确定要退出游戏吗？");
                //设置点击框外取消
                builder.setCancelable(true);
                //设置正面按钮
                builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                //设置反面按钮
                builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "QuitGame");
                    }
                });

                //创建并显示对话框
                builder.show();
            }

        });

    }

    //SetBuglyAppInfo
    public void SetBuglyAppInfo(String channel, String appVersion)
    {
    }

    //GetImei
    public String GetImei()
    {
        return  "";
    }
	
    public float GetScreenBrightness()
    {
        float screenBrightness = 0.5f;
        try
        {
            // The system setting is read on a 0–255 scale and divided by 255, so 128 gives about
            // 0.502. Any failure, including a missing setting, returns 0.5.
            screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
        }
        catch (Exception e)
        {
            screenBrightness = 0.5f;
        }
        return screenBrightness;
    }
}
