package com.zaltatro.stuctb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.receiver.PayResultReceiver;
import com.zaltatro.stuctb.utils.UiUtils;

/**
 * 支付结果页: 收到支付的结果(payResult,0为成功)与订单金额(orderPrice,元),提示用户并广播给PayResultReceiver
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPayResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onPayResult(intent);
    }

    private void onPayResult(Intent intent) {
        // An intent without a result is taken as a failed payment.
        int result = intent == null ? -1 : intent.getIntExtra(PayResultReceiver.KEY_PAY_RESULT, -1);
        float orderPrice = intent == null ? 0f : intent.getFloatExtra("orderPrice", 0f);

        Intent broadcast = new Intent(PayResultReceiver.ACTION_PAY_RESULT);
        broadcast.putExtra(PayResultReceiver.KEY_PAY_RESULT, result);
        sendBroadcast(broadcast);

        if (0 == result) {
            UiUtils.showToast(String.format(getString(R.string.tip_pay_success), orderPrice));
        } else {
            UiUtils.showToastRes(R.string.tip_pay_failed);
        }
        finish();
    }
}
