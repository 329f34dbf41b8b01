/*
 * Callbacks for a list of uploaded tests and for deleting one, each with a failure taking a code
 * and text.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.UploadedTest;

import java.util.List;

/**
 * HistoryTestPresenter的回调,由MyUploadTestActivity实现
 */
public interface HistoryTestView extends BaseView {
    void onGetHistorySuccess(List<UploadedTest> list);

    void onGetHistoryFailed(int i, String s);

    void onDeleteTestSuccess();

    void onDeleteTestFailed(int i, String s);
}
