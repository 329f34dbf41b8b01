/*
 * Callbacks for uploading a new test, modifying one, downloading its TestImg list and fetching an
 * upload example; the upload returns the new id with two scores and tips, and each request has a
 * failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.TestImg;

import java.util.List;

/**
 * TestUploadPresenter的回调,由AddOrEditTestActivity实现
 */
public interface TestUploadView extends BaseView {
    void onUploadTestSuccess(int testId, int aScore, int tScore, String tips);

    void onUploadTestFailed(int errorCode, String msg);

    void onModifyTestSuccess();

    void onModifyTestFailed(int errorCode, String msg);

    void onDownloadTestFailed(int errorCode, String msg);

    void onDownloadTestSuccess(List<TestImg> testImgs);

    void onGetUploadExampleSuccess(String totalCount, String exampleImageUrl);

    void onGetUploadExampleFailed(int errorCode, String msg);
}
