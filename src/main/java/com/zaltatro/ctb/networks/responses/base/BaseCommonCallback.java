/*
 * Forwards request outcomes onto the default EventBus. A parsed result is posted as is. An error
 * posts a BaseCTBResponse carrying ret 900001 and an empty retInfo instead. Cancellation and
 * completion post nothing.
 */
package com.zaltatro.ctb.networks.responses.base;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;

public class BaseCommonCallback<ResultType> implements Callback.CommonCallback<ResultType> {
    @Override
    public void onSuccess(ResultType result) {
        EventBus.getDefault().post(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Built as a plain BaseCTBResponse rather than ResultType, so subscribers of a subclass
        // type do not receive it, and the Throwable itself is not passed on.
        BaseCTBResponse errorResponseVo = new BaseCTBResponse();
        errorResponseVo.setRet(900001);
        errorResponseVo.setRetInfo("");
        EventBus.getDefault().post(errorResponseVo);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
