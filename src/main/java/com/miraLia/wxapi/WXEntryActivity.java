/*
 * Activity that receives WeChat Open SDK callbacks. On creation it builds an IWXAPI, registers the
 * app id and hands the launching intent both to that API and to WXShareManager; later intents go
 * only to WXShareManager. Send-message responses go to onWxShareResp, which lets WXShareManager
 * claim the result before falling back to a toast chosen by error code. Other responses are copied
 * into a Bundle and sent as an ordered broadcast limited to this app's package, with the login
 * code added for auth responses.
 */
package com.miraLia.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;

import com.miraLia.base.App;
import com.miraLia.util.LogUtils;
import com.miraLia.util.WXShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The same id is passed to both createWXAPI and registerApp.
     */
    String wx_appid="YOUR_WX_APP_ID";
   private IWXAPI api;
    private BroadcastReceiver wxBr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();
        WXShareManager.get().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXShareManager.get().handleIntent(intent, this);
    }

    private void initWxApi() {
        api = WXAPIFactory.createWXAPI( this,wx_appid, true );
        api.registerApp( wx_appid);
        // The SDK parses the intent and calls back onReq or onResp on this activity.
        api.handleIntent( getIntent(), this );
    }

    @Override
    public void onReq(BaseReq baseReq) {
       LogUtils.w("onReq被调用:baseReq:"+baseReq);
        // Requests are only logged; the activity closes without replying.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            onWxShareResp(baseResp);
            return;
        }
        Bundle bundle=new Bundle();
        baseResp.toBundle(bundle);
        Intent intent=new Intent();
        intent.setAction("fj_wx_login_action");
        // Setting the package keeps delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("BUNDLE",bundle);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            bundle.putString("WACHAT_LOGIN_SUCCESS_CODE", ((SendAuth.Resp) baseResp).code);
          }
         // With a null permission, any receiver in this package gets it in priority order and may
         // abort it.
         sendOrderedBroadcast(intent,null);
        finish();

    }
    private void onWxShareResp(BaseResp resp) {
        // Skipped if the activity is already closing.
        if (isFinishing()) {
            return;
        }
        // A true return means the manager handled the result, so no toast is shown.
        if (WXShareManager.get().performShareResult(resp.errCode == BaseResp.ErrCode.ERR_OK)) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                App.toast("发送被拒绝");
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:
                App.toast("发送失败");
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                App.toast("取消发送");
                break;

            case BaseResp.ErrCode.ERR_OK:
                App.toast("已发送");
                break;

            default:
                App.toast("发送返回");
                break;
        }
        finish();
    }

}
