/*
 * Downloads an update package in a started service and installs it when done. onStartCommand
 * registers the service with the default EventBus and starts one download to
 * Constants.UPDATE_APK_PATH. The download reports back as DownloadUtil.DownloadInfo events, which
 * onEventMainThread turns into a progress notification and, on success, into an install and
 * stopSelf. While downloadUrl is non-empty, further start commands do not start another download.
 */
package com.zaltatro.stuctb.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.utils.ApkInstaller;
import com.zaltatro.stuctb.utils.UiUtils;

import de.greenrobot.event.EventBus;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class UpdateService extends Service{
    private String downloadUrl;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from holding the destroyed service and delivering
        // events to it.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // START_STICKY lets the system restart the service with a null intent, and this check
        // skips the download in that case.
        if(intent != null){
            if(TextUtils.isEmpty(downloadUrl)){
                downloadUrl = intent.getStringExtra("downloadUrl");
                DownloadUtil.getInstance().download(downloadUrl, Constants.UPDATE_APK_PATH);
            }
        }
        return START_STICKY;
    }

    /**
     * Under EventBus's naming rule this runs on the main thread. Because it takes Object it
     * receives every posted event type, so anything other than a DownloadInfo is ignored.
     */
    public void onEventMainThread(Object obj) {
        if(obj == null){
            return;
        }

        if(obj instanceof DownloadUtil.DownloadInfo){
            DownloadUtil.DownloadInfo info = (DownloadUtil.DownloadInfo)obj;
            if((DownloadUtil.DownloadEnum.STARTED.getValue() == info.getDownloadState().getValue())){
                String txt = getString(R.string.tip_new_version);
                UiUtils.showDownloadNotification(txt, txt, info.getTotal(), info.getCurrent(), 1073741824);
            }
            else if((DownloadUtil.DownloadEnum.LOADING.getValue() == info.getDownloadState().getValue())){
                // For example, 512 of 2048 bytes gives 25.0; a total of 0 gives NaN or Infinity
                // rather than an exception.
                String txt = String.format(x.app().getString(R.string.tip_new_version_loading_percent), (float)info.getCurrent() / (float)info.getTotal() * 100f);
                LogUtil.d(txt);
                UiUtils.showDownloadNotification(txt, txt, info.getTotal(), info.getCurrent(), 536870912);
            }
            else if((DownloadUtil.DownloadEnum.SUCCESS.getValue() == info.getDownloadState().getValue())){
                ApkInstaller.install(UpdateService.this, Constants.UPDATE_APK_PATH);
                // Clearing the URL lets a later start command begin a new download.
                downloadUrl = "";
                UpdateService.this.stopSelf();
            }
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
