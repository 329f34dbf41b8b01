/*
 * Delivers a list of Test entries for preview, or an error code and message when loading fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Test;

import java.util.List;

/**
 * PreviewTestPresenter的回调,由PreviewTestActivity实现
 */
public interface PreviewTestView extends BaseView {
    void onGetPreviewTestsSuccess(List<Test> tests);

    void onGetPreviewTestsFail(int code, String message);
}
