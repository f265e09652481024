// Stand-in for the WeChat app (package com.tencent.mm) on Robolectric's shadows: it is installed
// as WeChat, takes the pay request that the SDK sent it and answers it with an errCode by starting
// the app's WXPayEntryActivity.
package com.tencent.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class WeChat {

    private static final String PAY_ENTRY = "com.tencent.mm.PayEntryUI";

    private final Application app = RuntimeEnvironment.getApplication();
    private PayReq request;
    private ActivityController<? extends Activity> entry;

    public WeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Takes the pay request that the SDK started WeChat with, prints it and returns it, or null. */
    public PayReq takeRequest() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && PAY_ENTRY.equals(intent.getComponent().getClassName())) {
                request = new PayReq();
                request.fromBundle(intent.getExtras());
                System.out.println("WeChat got PayReq: appId=" + request.appId + " partnerId=" + request.partnerId
                        + " prepayId=" + request.prepayId + " nonceStr=" + request.nonceStr + " timeStamp="
                        + request.timeStamp + " packageValue=" + request.packageValue + " sign=" + request.sign);
                return request;
            }
        }
        return null;
    }

    /** Answers the request it got with errCode; returns the app's entry activity, or null without a request. */
    public Activity answer(int errCode) throws Exception {
        if (request == null) {
            return null;
        }
        // Any errCode is sent back as given, with no check of the order or its sign, unlike
        // WeChat, which answers only after handling the payment.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        request = null;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.zalrito.dollmodel.wxapi.WXPayEntryActivity";
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        if (entry == null) {
            entry = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        } else {
            entry.newIntent(intent);
        }
        return entry.get();
    }
}
