/*
 * Submits user feedback and reports the outcome to a FeedbackView. submitFeedback queues one
 * request in the inherited requests collection. onEventMainThread passes the response to the base
 * class, then calls onFeedbackSuccess on ret 0, or otherwise onRequestFailed with the server code
 * and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.FeedbackResponse;
import com.zaltatro.ctb.networks.service.CommonService;

/**
 * 用户反馈
 */
public class FeedbackPresenter extends BasePresenter {

    private com.zaltatro.stuctb.activity.view.FeedbackView view;

    public FeedbackPresenter(com.zaltatro.stuctb.activity.view.FeedbackView view) {
        super(view);
        this.view = view;
    }

    /**
     * 提交反馈信息
     *
     * @param userId       用户id
     * @param feedbackType 反馈类型
     * @param feedbackInfo 反馈内容
     * @param email        邮箱
     * @param qq           QQ号
     * @param phone        手机号
     */
    public void submitFeedback(int userId, int feedbackType, String feedbackInfo,
                               String email, String qq, String phone) {

        // The fixed value 1, the terminal name constant and the tag "SCTB" go ahead of the
        // caller's fields, the same leading values CheckUpdatePresenter sends in checkUpdate.
        requests.add(CommonService.getInstance().feedback(1,
                NetWorkConstants.TERMINAL_NAME, "SCTB", userId, feedbackType, feedbackInfo,
                email, qq, phone));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        // Only FeedbackResponse is handled; every other type is ignored.
        if (response instanceof FeedbackResponse) {
            FeedbackResponse rsp = (FeedbackResponse) response;
            if (0 == rsp.getRet()) {
                view.onFeedbackSuccess();
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
