/*
 * Checks under Robolectric that a WeChat share result sent to WXEntryActivity shows a toast and
 * makes the entry activity finish. The test logs in as AGENT and opens the house details screen
 * through its static opener. It taps share and waits for the call_up_the_application_fail toast.
 * It then starts the entry twice with built result intents: first ERR_OK, expecting "微信分享成功", then
 * ERR_USER_CANCEL, expecting "取消发送".
 */
package com.miraLia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miraLia.AppTestBase;
import com.miraLia.R;
import com.miraLia.listing.activity.HouseDetailsActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X1: WeChat calls WXEntryActivity back with the result of a share. */
public class WeChatCallbackTest extends AppTestBase {

    /** The intent WeChat sends back with a share result, signed the way the SDK checks it. */
    private static Intent shareResult(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes errCode and the response's other fields into the bundle, and putExtras
        // below copies them onto the intent.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x25000000;
        // content, sdkVersion and "com.tencent.mm" each go both into an extra and into the
        // checksum call, so changing one of them in only one place makes the checksum disagree
        // with the extras.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void shareResultReachesTheSharingScreenThenClosesTheEntry() {
        login(AGENT);
        // A bare Activity only acts as the caller: its shadow records the intent that
        // openHouseDetailsActivity starts, and that intent then launches the details screen.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HouseDetailsActivity.openHouseDetailsActivity(host, "1");
        HouseDetailsActivity details = start(HouseDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        click(details, R.id.house_details_share);
        // The test holds here until the latest toast is this string, so the entry below starts
        // only after the share attempt has run.
        waitFor(() -> details.getString(R.string.call_up_the_application_fail).equals(ShadowToast.getTextOfLatestToast()));

        // The entry must finish itself whatever the result code; the success toast is checked
        // first.
        WXEntryActivity entry = start(WXEntryActivity.class, shareResult(BaseResp.ErrCode.ERR_OK));
        assertToast("微信分享成功");
        assertTrue(entry.isFinishing());

        // With no share waiting, the entry says what happened itself.
        entry = start(WXEntryActivity.class, shareResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertToast("取消发送");
        assertTrue(entry.isFinishing());
    }
}
