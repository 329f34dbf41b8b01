/*
 * Image answer upload outcome: the resulting ImageAnswer on success, or a failure code and
 * message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ImageAnswer;

/**
 * ImgAnswerUploadPresenter的回调,由UploadAnswerActivity实现
 */
public interface ImgAnswerUploadView extends BaseView {
    void onUploadImgAnswerSuccess(ImageAnswer imageAnswer);

    void onUploadImgAnswerFailed(int code, String message);
}
