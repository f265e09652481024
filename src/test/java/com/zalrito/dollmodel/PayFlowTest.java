/*
 * Tests UnityActivity's WeChat pay path under Robolectric, from Unity's WeChatPay call through the
 * PayReq that WeChat receives to the result string Unity gets back. setUp clears the static
 * UnityPlayer messages, gives Unity a current activity and installs WeChat again, so each test
 * starts from the same state. Outcomes are read from three places: the request WeChat took, the
 * register broadcasts the app sent, and the lines kept in UnityPlayer.messages.
 */
package com.zalrito.dollmodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.mm.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WeChat weChat;

    /**
     * Builds an order JSON with the seven keys the PayReq is filled from; only appid and prepayid
     * vary, so a test can tell which order reached WeChat.
     */
    private static String order(String appId, String prepayId) {
        return "{\"appid\":\"" + appId + "\",\"partnerid\":\"p\",\"prepayid\":\"" + prepayId
                + "\",\"noncestr\":\"n\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}";
    }

    /** The app ids that the app registered with WeChat, in order. */
    private List<String> registrations() {
        List<String> ids = new ArrayList<>();
        // Robolectric keeps every broadcast the app sent during the test, so repeated
        // registrations are all counted.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(intent.getAction())) {
                ids.add(intent.getStringExtra("_mmessage_content"));
            }
        }
        return ids;
    }

    @Before
    public void setUp() throws Exception {
        // messages is static and outlives a test, so without clearing it, earlier sends would show
        // up in later assertions.
        UnityPlayer.messages.clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Building WeChat installs its package; the no-WeChat test removes that package to make
        // init fail.
        weChat = new WeChat();
    }

    @Test
    public void payTwiceReachesWeChatAndAnswersReachUnity() throws Exception {
        String first = order("wxA", "pre1");
        new UnityActivity().WeChatPay("wxA", first, "Shop", "OnPay", false);
        PayReq req = weChat.takeRequest();
        assertEquals(List.of("wxA", "p", "pre1", "n", "1700000000", "Sign=WXPay", "s"), List.of(req.appId,
                req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign));
        // An errCode of 0 reaches the app's entry activity, which is finishing by the time answer
        // returns.
        Activity entry = weChat.answer(0);
        assertTrue(entry.isFinishing());

        String second = order("wxB", "pre2");
        new UnityActivity().WeChatPay("wxB", second, "Bank", "OnPaid", false);
        assertEquals("pre2", weChat.takeRequest().prepayId);
        // The same entry activity takes the second answer through a new intent.
        assertSame(entry, weChat.answer(-2));

        assertEquals(List.of("weixin://registerapp?appid=wxA", "weixin://registerapp?appid=wxB"), registrations());
        // Each result goes to the object and method of its own call, with errCode as state and the
        // order string escaped inside json.
        assertEquals(List.of("Shop.OnPay: {\"state\":0,\"json\":\"" + first.replace("\"", "\\\"") + "\"}",
                "Bank.OnPaid: {\"state\":-2,\"json\":\"" + second.replace("\"", "\\\"") + "\"}"), UnityPlayer.messages);
    }

    @Test
    public void orderMissingAKeySendsNothing() throws Exception {
        // With sign renamed, a key is missing, and nothing is sent to WeChat or to Unity.
        new UnityActivity().WeChatPay("wxA", order("wxA", "pre").replace("\"sign\"", "\"sig\""), "Shop", "OnPay", false);
        assertNull(weChat.takeRequest());
        assertEquals(List.of(), UnityPlayer.messages);
    }

    @Test
    public void withoutUnityActivityInitFails() throws Exception {
        assertTrue(new UnityActivity().InitWeChatSDK());
        UnityPlayer.currentActivity = null;
        new UnityActivity().WeChatPay("wxA", order("wxA", "pre"), "Shop", "OnPay", false);
        assertNull(weChat.takeRequest());
        assertEquals(List.of("Shop.OnPay: WeChatSDK初始化失败"), UnityPlayer.messages);
    }

    @Test
    public void withoutWeChatInitFailsWithNoRegistrationAndNoRequest() throws Exception {
        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        new UnityActivity().WeChatPay("wxA", order("wxA", "pre"), "Shop", "OnPay", false);
        assertEquals(List.of(), registrations());
        assertNull(weChat.takeRequest());
        assertEquals(List.of("Shop.OnPay: WeChatSDK初始化失败"), UnityPlayer.messages);
    }

    @Test
    public void refreshBroadcastRegistersAgain() throws Exception {
        new UnityActivity().WeChatPay("wxC", order("wxC", "pre"), "Shop", "OnPay", false);
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The refresh receiver runs on the main looper, so the looper must be idled before the
        // registrations are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("weixin://registerapp?appid=wxC", "weixin://registerapp?appid=wxC"), registrations());
    }

    @Test
    public void showToastSendsToUnityAndToastsOnlyInDebug() {
        // showToast takes its target and debug flag from these static fields, so they are set here
        // directly.
        UnityActivity.UnityGameobj = "Shop";
        UnityActivity.UnityMethod = "OnPay";
        UnityActivity.isDebug = false;
        assertTrue(new UnityActivity().showToast("quiet"));
        assertEquals(0, ShadowToast.shownToastCount());
        UnityActivity.isDebug = true;
        new UnityActivity().showToast("loud");
        assertEquals("loud", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Shop.OnPay: quiet", "Shop.OnPay: loud"), UnityPlayer.messages);
    }
}
