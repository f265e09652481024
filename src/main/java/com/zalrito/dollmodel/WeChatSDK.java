/*
 * Keeps static WeChat OpenSDK state and sends payment requests. Init stores the Activity, gets the
 * shared IWXAPI through GetWXAPI, checks that WeChat is installed, registers the app id, and
 * registers a refresh-broadcast receiver once per Activity. WxPay parses the order JSON into a
 * PayReq and sends it through that same m_WxApi, so Init must have run first. OrderJson keeps the
 * last order so WXPayEntryActivity can return it with the result.
 */
package com.zalrito.dollmodel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeChatSDK {
    private static final String TAG = "WeChatSDK";
    /**
     * Created on the first GetWXAPI call with the Activity and app id current then; later Init
     * calls reuse it even if either has changed.
     */
    private static IWXAPI m_WxApi = null;
    private static Activity mActivity = null;
    public static String OrderJson = "";//支付参数
    private static UnityActivity unityActivity = null;
    private static Activity mReceiverActivity = null;//已注册刷新广播的Activity
    /**
     * call WeChatSDK
     *
     * @return  true or false
     */
    public static boolean Init(Activity activity) {
        unityActivity = new UnityActivity();
        // Must be set before GetWXAPI, because the first creation uses it as the context.
        mActivity = activity;


        m_WxApi = GetWXAPI();
        // A false return makes InitWeChatSDK report an initialization failure to Unity.
        if (m_WxApi == null)
            return false;
        //判断当前手机是否安装微信
        if (!m_WxApi.isWXAppInstalled()) {
            return false;
        }

        // 将该app注册到微信
        m_WxApi.registerApp(UnityActivity.WX_APP_ID);

        // 收到微信刷新广播时重新注册，每个Activity只注册一次
        if (mReceiverActivity == mActivity)
            return true;
        // Example: calling Init twice from Activity A registers one receiver; a later call from
        // Activity B registers a second one for B.
        mReceiverActivity = mActivity;
        mActivity.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers with WX_APP_ID as it is when the broadcast arrives, which may differ
                // from the value used at creation.
                m_WxApi.registerApp(UnityActivity.WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        return true;
    }

    public static IWXAPI GetWXAPI() {
        if (m_WxApi == null) {
            // If called before Init, this uses whatever mActivity holds at that time, initially
            // null.
            m_WxApi = WXAPIFactory.createWXAPI(mActivity, UnityActivity.WX_APP_ID);
        }
        return m_WxApi;
    }

    /**
     * 拼接参数，调用微信，将json字符串解析成用于微信支付的参数
     * @param WX_PayInfoJson 支付订单的json字符串
     * @param UnityGameobj 接收回调的Unity对象名
     * @param UnityMethod 回调的Unity方法名
     * @param isDebug -- 是否是debug模式
     */
    public static void WxPay(String WX_PayInfoJson, String UnityGameobj, String UnityMethod, boolean isDebug) {
        // Stored before parsing, so even an order that fails to parse replaces the JSON that
        // WXPayEntryActivity later echoes.
        OrderJson = WX_PayInfoJson;
        // 解析订单json
        String appId = "";
        String partnerid = "";
        String prepayid = "";
        String noncestr = "";
        String timestamp = "";
        String packages = "";
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject(WX_PayInfoJson);
            // getString throws when a key is missing, so if any of the seven keys is absent the
            // whole payment stops at the catch below.
            appId = jsonObject.getString("appid");
            partnerid = jsonObject.getString("partnerid");
            prepayid = jsonObject.getString("prepayid");
            noncestr = jsonObject.getString("noncestr");
            timestamp = jsonObject.getString("timestamp");
            // The JSON key is "package", which is a reserved word in Java, so the value is kept in
            // a variable named packages.
            packages = jsonObject.getString("package");
            sign = jsonObject.getString("sign");
            Log.e(TAG, "[解析json] appid=" + appId);
        }
        catch (Exception e) {
            Log.e(TAG, "[解析json] 解析失败了！！！");
            // Returns without notifying Unity; only logcat records the parse failure.
            return;
        }

        try {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = packages;
            req.sign = sign;
            // The result of sendReq is not checked; the payment outcome arrives later through
            // WXPayEntryActivity.onResp.
            m_WxApi.sendReq(req);
            Log.e(TAG,"WXapi:"+m_WxApi);
        }catch(Exception e){
            Log.e(TAG,"WxPay: 微信支付申请失败!");
        }

    }

}
