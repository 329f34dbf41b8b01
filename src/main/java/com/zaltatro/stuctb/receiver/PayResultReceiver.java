/*
 * Filters incoming broadcasts down to the pay result action and passes their integer extra to the
 * subclass's onPayResult. Null intents and other actions are dropped before any extra is read.
 */
package com.zaltatro.stuctb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付结果广播(action为com.zaltatro.stuctb.pay.result)的接收者,由WXPayEntryActivity发出
 */
public abstract class PayResultReceiver extends BroadcastReceiver {

    /**
     * Senders must use this exact action string, or onReceive ignores the broadcast.
     */
    public static final String ACTION_PAY_RESULT = "com.zaltatro.stuctb.pay.result";
    /**
     * Extra key under which the sender stores the int result read in onReceive.
     */
    public static final String KEY_PAY_RESULT = "payResult";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing and treats it as a
        // mismatch.
        if (intent == null || !ACTION_PAY_RESULT.equals(intent.getAction())) {
            return;
        }
        // A broadcast without a result reads as -1, a failure.
        onPayResult(intent.getIntExtra(KEY_PAY_RESULT, -1));
    }

    /**
     * @param result 0为支付成功,其他为失败或取消
     */
    public abstract void onPayResult(int result);
}
