/*
 * Runs the pay flow once by hand with inputs from system properties, so a chosen order can be
 * followed in the printed output.
 */
package com.zalrito.dollmodel;

import android.app.Activity;

import com.tencent.mm.WeChat;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay flow from its start, with Unity's and WeChat's part played here: an activity as Unity's
 * current one, WeChat installed, Unity's call with -DappId, -Dorder and -Ddebug, then WeChat's
 * answer -DerrCode (default 0) to the request it got, if any.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creating WeChat installs its package, which WeChatPay needs before it will send
        // anything.
        WeChat weChat = new WeChat();
        new UnityActivity().WeChatPay(System.getProperty("appId"), System.getProperty("order"), "Shop", "OnPay",
                Boolean.getBoolean("debug"));
        weChat.takeRequest();
        // Integer.getInteger gives 0 when errCode is unset or is not a number.
        weChat.answer(Integer.getInteger("errCode", 0));
    }
}
