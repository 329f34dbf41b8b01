/*
 * Callbacks for three requests on one record: an upload, loading its name, reason and image list,
 * and an update, each with its own success and failure; onRequestFailed is a further failure
 * channel.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.TestImg;

import java.util.List;

/**
 * UploadCtbPresenter的回调,由AddOrEditCTBActivity实现
 */
public interface CtbUploadView extends BaseView {
    void onUploadSuccess(String result);

    void onUploadFailed(int errorCode, String errorMessage);

    void onRequestFailed(int errorCode, String errorMessage);

    void onCtbInfoLoaded(String chineseName, String reason, List<TestImg> imgUrls);

    void onUpdateSuccess(String result);

    void onUpdateFailed(int errorCode, String errorMessage);
}
