/*
 * Receives WeChat's payment result intent and forwards the outcome to Unity. onCreate and
 * onNewIntent pass each intent to handleIntent with this class as the handler. onResp builds JSON
 * containing the errCode and the last order JSON, sends it through UnityActivity.showToast, then
 * finishes the Activity.
 */
package com.zalrito.dollmodel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrito.dollmodel.UnityActivity;
import com.zalrito.dollmodel.WeChatSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	private static final String TAG = "WXPayEntryActivity";
	private UnityActivity unityActivity;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unityActivity = new UnityActivity();
		Log.d(TAG, "WXPayEntryActivity-onCreate");


		// Uses the static WX_APP_ID set by UnityActivity.WeChatPay; this is a separate API
		// instance from the one in WeChatSDK.
		api = WXAPIFactory.createWXAPI(this, UnityActivity.WX_APP_ID);
		api.handleIntent(this.getIntent(),this);


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest result.
		setIntent(intent);

		api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		onPayResp(resp);
		// Finished after forwarding, so this Activity does not stay on top of the game.
		finish();
	}


	public void onPayResp(BaseResp resp) {
		// 将微信返回的errCode与订单json一起发送给Unity

		int state=resp.errCode;
		JSONObject json=new JSONObject();
		try {
			json.put("state",state);
			// Put as a string, so it is nested escaped, e.g. {"state":0,"json":"{\"appid\":...}"},
			// and it holds the last order passed to WxPay.
			json.put("json",WeChatSDK.OrderJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}



		String result = json.toString();// state为微信返回的errCode，json为支付订单的json字符串

		// Sent to the Unity callback through UnitySendMessage; a toast is shown only in debug
		// mode.
		unityActivity.showToast(result);

	}
}
