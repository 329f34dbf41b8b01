/*
 * Uploads a handwritten answer image for one wrong question through StudentCTBService and reports
 * the UploadCtbImgAnswerResponse to ImgAnswerUploadView. On ret 0 it passes the response data, and
 * on any other ret it passes the code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.UploadCtbImgAnswerResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.ImgAnswerUploadView;

/** 上传手写图片答案
 */

public class ImgAnswerUploadPresenter extends BasePresenter {

    private ImgAnswerUploadView view;

    public ImgAnswerUploadPresenter(ImgAnswerUploadView view) {
        super(view);
        this.view = view;
    }

    /**
     * 上传手写图片答案
     * @param ctId :                      错题Id
     */
    public void uploadImgAnswer(int ctId, String imageAnswerPath, String token) {
        // imageAnswerPath and token are forwarded unchanged. The result returns as an
        // UploadCtbImgAnswerResponse.
        requests.add(StudentCTBService.getInstance().uploadCtbImgAnswer(ctId, imageAnswerPath, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Null events stop here, after the base class has handled them.
        if (event == null) {
            return;
        }
        // Events of any other type are ignored by this presenter.
        if (event instanceof UploadCtbImgAnswerResponse) {
            UploadCtbImgAnswerResponse response = (UploadCtbImgAnswerResponse) event;
            if (response.getRet() == 0) {
                // The view receives getDatas() exactly as returned, with no null check here.
                view.onUploadImgAnswerSuccess(response.getDatas());
            } else {
                view.onUploadImgAnswerFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
