/*
 * Starts a file download into the PDF folder and relays its progress to DownloadView. DownloadUtil
 * reports each state change as a DownloadInfo event. onEventMainThread matches that event by state
 * value to a started, loading, success or error callback and ignores any other state. The handle
 * from the last startDownload is kept so that cancelDownload can stop it.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.stuctb.activity.view.DownloadView;
import com.zaltatro.stuctb.constants.Constants;

import org.xutils.common.Callback;

/**
 * 下载Presenter
 */
public class DownloadPresenter extends BasePresenter {
    private DownloadView view;
    public DownloadPresenter(DownloadView view) {
        super(view);
        this.view = view;
    }

    private Callback.Cancelable downloadCancelable;
    public void startDownload(String url, int stage, int count){
        // A null or empty URL starts no download and tells the view nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This handle is kept in its own field rather than in the requests list, and each new call
        // replaces the previous one.
        downloadCancelable = DownloadUtil.getInstance().download(url, Constants.PDF_PATH);
    }

    public void cancelDownload() {
        if (downloadCancelable != null) {
            downloadCancelable.cancel();
        }
        // DownloadUtil's own cancel runs as well, even when no handle was stored.
        DownloadUtil.getInstance().cancel();
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof DownloadUtil.DownloadInfo) {
            DownloadUtil.DownloadInfo info = (DownloadUtil.DownloadInfo) object;
            // States are compared by their int values, not as enum references.
            if (DownloadUtil.DownloadEnum.STARTED.getValue() == info.getDownloadState().getValue()) {
                view.onDownloadStarted(info);
            } else if (DownloadUtil.DownloadEnum.LOADING.getValue() == info.getDownloadState().getValue()) {
                view.onDownloading(info);
            } else if (DownloadUtil.DownloadEnum.SUCCESS.getValue() == info.getDownloadState().getValue()) {
                view.onDownloadSuccess(info);
            } else if (DownloadUtil.DownloadEnum.ERROR.getValue() == info.getDownloadState().getValue()) {
                view.onDownloadError(info);
            }
        }
    }
}
