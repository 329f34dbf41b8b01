/*
 * Callbacks delivering a list of CTBPDF entries, or an error code and message on failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBPDF;

import java.util.List;

/**
 * PdfDownListPresenter的回调,由CTBDownloadActivity实现
 */
public interface CtbDownloadView extends BaseView {
    void showPdfDownList(List<CTBPDF> ctbpdfList);

    void onError(int errorCode, String errorMsg);
}
