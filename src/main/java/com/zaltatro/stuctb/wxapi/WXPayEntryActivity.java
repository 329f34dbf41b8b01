/*
 * Receives a payment outcome in one of two forms and sends both into onPayResult. A WeChat SDK
 * response is routed by api.handleIntent to onResp, and any other intent carries the result code
 * and order total as extras. onPayResult broadcasts the code, shows a success toast with the total
 * or a failure toast, and then closes the activity. onNewIntent repeats the same handling when the
 * activity is reused.
 */
package com.zaltatro.stuctb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.receiver.PayResultReceiver;
import com.zaltatro.stuctb.utils.UiUtils;

/**
 * 支付结果页: 微信支付的回调(PayResp,extData为订单金额),或不经微信的支付结果(payResult,0为成功,与订单金额orderPrice),
 * 提示用户并广播给PayResultReceiver
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handlePayIntent runs, because that method needs it to tell WeChat intents
        // from plain ones.
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);
        handlePayIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this payment rather than the one that first
        // opened the activity.
        setIntent(intent);
        handlePayIntent(intent);
    }

    private void handlePayIntent(Intent intent) {
        // WeChat's answer goes to onResp; any other intent carries its result as extras, and an
        // intent without one is taken as a failed payment.
        if (!api.handleIntent(intent, this)) {
            int result = intent == null ? -1 : intent.getIntExtra(PayResultReceiver.KEY_PAY_RESULT, -1);
            float orderPrice = intent == null ? 0f : intent.getFloatExtra("orderPrice", 0f);
            onPayResult(result, orderPrice);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are cast to PayResp below; any other response type is ignored and the
        // activity stays open.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // PayOrderActivity puts the order total into extData.
        String extData = ((PayResp) resp).extData;
        // A null or empty extData shows a total of 0.
        onPayResult(resp.errCode, TextUtils.isEmpty(extData) ? 0f : Float.parseFloat(extData));
    }

    private void onPayResult(int result, float orderPrice) {
        Intent broadcast = new Intent(PayResultReceiver.ACTION_PAY_RESULT);
        broadcast.putExtra(PayResultReceiver.KEY_PAY_RESULT, result);
        sendBroadcast(broadcast);

        // Only code 0 counts as success, and its toast formats the float total. Every other code
        // shows the failure text, including -1 from an intent that has no result extra.
        if (0 == result) {
            UiUtils.showToast(String.format(getString(R.string.tip_pay_success), orderPrice));
        } else {
            UiUtils.showToastRes(R.string.tip_pay_failed);
        }
        // Runs after every result, whether success or failure.
        finish();
    }
}
