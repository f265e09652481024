/*
 * Connects Unity to WeChat payment: WeChatPay stores the Unity callback object, callback method,
 * app id and debug flag in static fields, then initializes WeChatSDK and passes it the order JSON.
 * Unity's current Activity and UnitySendMessage are both reached by reflection on
 * com.unity3d.player.UnityPlayer. Results and errors go back to Unity through showToast, which
 * also shows an Android toast in debug mode. WeChatSDK and WXPayEntryActivity read these static
 * fields, so WeChatPay must run before either of them uses the app id or the callback names.
 */
package com.zalrito.dollmodel;

import android.app.Activity;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityActivity {

    public static String UnityGameobj = null;//接收回调的Unity对象名
    public static String UnityMethod = null;//支付结果返回的Unity方法名
    public static String WX_APP_ID = "YOUR_WX_APP_ID";//申请APP的AppId(来自微信开发者平台)
    public static boolean isDebug = false;//是否是debug模式

    /**
     * Cached once it is non-null, so later calls keep the first Activity found rather than
     * re-reading UnityPlayer.currentActivity.
     */
    private Activity _unityActivity;
    //获取Unity当前Activity
    public  Activity getUnityActivity()
    {
        if(_unityActivity == null){
            try {

                Class unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                Field currentActivity = unityPlayer.getDeclaredField("currentActivity");
                // currentActivity is a static field, so the argument to get is ignored; on any
                // caught failure the cache stays null and the lookup is tried again on the next
                // call.
                _unityActivity = (Activity)currentActivity.get(unityPlayer);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                    }
        }
        return  _unityActivity;
    }
    private boolean callUnity(String message){
        try {
            Class unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            Method sendMessage = unityPlayer.getMethod("UnitySendMessage",String.class,String.class,String.class);
            // UnitySendMessage is static, so the invoke target is ignored; the object and method
            // names are the ones WeChatPay stored, so a call made before WeChatPay passes nulls.
            sendMessage.invoke(unityPlayer,UnityGameobj,UnityMethod,message);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // False on any reflection failure; showToast ignores this result.
        return  false;
    }


    /**
     * 初始微信AppId
     */
    public boolean InitWeChatSDK() {
        try {
            //将Unity的上下文信息获取后传入初始化函数中
            if (!WeChatSDK.Init(getUnityActivity())) {
                // Thrown only to reach the catch below, which reports a missing install and any
                // other exception from Init the same way.
                throw new Exception("WeChat not installed");
            }

            return true;
        } catch (Exception e) {
            String error_message = "WeChatSDK初始化失败";
            showToast(error_message);
            return false;
        }
    }
    //保存回调信息与AppId，并发送支付订单的json字符串
    public void WeChatPay(String appId, String jsonString, String gameObject, String method, boolean debugmode) {

        // Set before initializing because WeChatSDK.Init reads WX_APP_ID to register the app, and
        // showToast reads isDebug and the callback names.
        UnityGameobj = gameObject;
        UnityMethod = method;
        WX_APP_ID = appId;
        isDebug = debugmode;
        //在call支付前先进行初始化操作。
        if (InitWeChatSDK()) {
            //发起微信支付，传入支付订单的json字符串，对象名以及回调的方法名
            WeChatSDK.WxPay(jsonString,gameObject, method,debugmode);
        }
    }
    /**
     * debug模式下显示Toast，并将消息发送给Unity
     *
     * @param message
     * @return 总是true
     */
    public boolean showToast(String message) {

        if (isDebug) {
            Toast.makeText(getUnityActivity(), message, Toast.LENGTH_SHORT).show();
        }
        // Sent whether or not isDebug is set, so release builds still deliver every message to the
        // Unity callback.
        callUnity(message);


        return true;
    }

}
