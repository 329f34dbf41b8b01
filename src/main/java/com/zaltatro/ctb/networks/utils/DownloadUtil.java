/*
 * Downloads a URL to a file path with xUtils and reports each state change as a DownloadInfo event
 * on EventBus. download() is called on the shared instance from getInstance, builds the request
 * and hands a fresh DownloadUtil to xUtils as its callback, so that new object receives the
 * lifecycle calls. Every reported state is a new DownloadInfo posted to EventBus.getDefault();
 * onWaiting and onFinished post nothing.
 */
package com.zaltatro.ctb.networks.utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件下载
 */
public class DownloadUtil implements Callback.Cancelable, Callback.CommonCallback<File>,
        Callback.ProgressCallback<File>{
    /**
     * Starts the downloads. Each download has its own instance as callback, so each has its own
     * cancel state; DownloadInfo events carry no way to tell which download they belong to.
     */
    private static DownloadUtil logicManager;
    // 文件下载执行者
    private static final Executor executor = new PriorityExecutor(true);
    // 取消线程锁
    private Object lock = new Object();
    // 是否取消
    private boolean cancelled = false;

    private DownloadUtil() {

    }

    public static DownloadUtil getInstance() {
        if (logicManager == null) {
            logicManager = new DownloadUtil();
        }
        return logicManager;
    }

    /**
     * 下载文件
     * @param savePath 保存路径
     * @param url 下载地址
     * @return 取消下载器
     */
    public Callback.Cancelable download(String url, String savePath) {
        // The lock and flag used here belong to the instance download is called on, not to the
        // callback created below, whose own flag cancel() sets.
        synchronized (lock) {
            // Clears this instance's flag before each new request is built.
            cancelled = false;
            RequestParams params = new RequestParams(url);
            params.setAutoResume(false);// 是否断点续传,默认不会忽略服务器的Rang头也就是文件的长度或文件修改时间变化后, 文件将会重新下载.
            params.setAutoRename(false);// 是否服务器自动添加文件名后缀
            params.setCancelFast(true);// 是否快速取消  可以提高取消的响应速度.
            params.setSaveFilePath(savePath);
            // All downloads share one static PriorityExecutor, so they queue on the same executor
            // whichever instance started them.
            params.setExecutor(executor);

            // Returns the request's own handle. Cancelling a download (xUtils cancels one to the
            // same path when the next starts) marks only that download's callback.
            return x.http().get(params, new DownloadUtil());
        }
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
        LogUtil.d("download started!");
        // DownloadInfo is an inner class, so each event keeps a reference to the callback instance
        // that created it.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadState(DownloadEnum.STARTED);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        LogUtil.d("onLoading, total : " + total + ", current : " + current + ", isDownloading : " + isDownloading);
        DownloadInfo downloadInfo = new DownloadInfo();
        // Progress carries raw counts rather than a percentage; for example total 2000 and current
        // 500 mean a quarter has arrived.
        downloadInfo.setDownloadState(DownloadEnum.LOADING);
        downloadInfo.setCurrent(current);
        downloadInfo.setTotal(total);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onSuccess(File result) {
        // The event carries only the state, so subscribers do not receive the saved file path,
        // which is only logged here.
        LogUtil.d("download success, result path : " + result.getAbsolutePath());
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadState(DownloadEnum.SUCCESS);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.d("download error, ex : " + ex.getLocalizedMessage());
        DownloadInfo downloadInfo = new DownloadInfo();
        // The exception is logged but not attached, so subscribers see only ERROR.
        downloadInfo.setDownloadState(DownloadEnum.ERROR);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        LogUtil.d("on cancel, cancel exception : " + cex.getLocalizedMessage());
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadState(DownloadEnum.CANCEL);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onFinished() {
        // Clears the flag once the request ends, so isCancelled reports false after a cancelled
        // download has finished.
        cancelled = false;
    }

    @Override
    public synchronized void cancel() {
        // Sets only this callback's flag, which isCancelled reads.
        synchronized (lock) {
            cancelled = true;
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 下载信息
     */
    public class DownloadInfo {

        /** 下载状态，等待中，开始下载，下载中，下载成功，下载错误 */
        private DownloadEnum downloadState;
        /** 当前进度 */
        private long current;
        /** 总比重 */
        private long total;

        public DownloadEnum getDownloadState() {
            return downloadState;
        }
        public void setDownloadState(DownloadEnum downloadState) {
            this.downloadState = downloadState;
        }
        public long getCurrent() {
            return current;
        }
        public void setCurrent(long current) {
            this.current = current;
        }
        public long getTotal() {
            return total;
        }
        public void setTotal(long total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "DownloadInfo{" +
                    "downloadState=" + downloadState +
                    ", current=" + current +
                    ", total=" + total +
                    '}';
        }
    }

    /**
     * Numeric codes 1 to 7 are exposed through getValue; this class itself sets only STARTED,
     * LOADING, SUCCESS, ERROR and CANCEL.
     */
    public enum DownloadEnum {
        /** 等待中 */
        WAITTING(1),
        /** 开始下载 */
        STARTED(2),
        /** 下载中 */
        LOADING(3),
        /** 下载成功 */
        SUCCESS(4),
        /** 下载错误 */
        ERROR(5),
        /** 下载完成 */
        FINISH(6),

        CANCEL(7);

        private DownloadEnum(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Prints only the code, so DownloadInfo.toString shows SUCCESS as
            // "DownloadEnum{value=4}" rather than by its name.
            return "DownloadEnum{" +
                    "value=" + value +
                    '}';
        }
    }
}
