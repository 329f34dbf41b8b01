/*
 * Download lifecycle callbacks, each given a DownloadUtil.DownloadInfo object despite the
 * parameter name: started, in progress, success and error.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.utils.DownloadUtil;

/**
 * DownloadPresenter的回调,由PrintReviewActivity实现
 */
public interface DownloadView extends BaseView {
    void onDownloadStarted(DownloadUtil.DownloadInfo size);

    void onDownloading(DownloadUtil.DownloadInfo size);

    void onDownloadSuccess(DownloadUtil.DownloadInfo size);

    void onDownloadError(DownloadUtil.DownloadInfo size);
}
