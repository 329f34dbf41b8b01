/*
 * Checks the server for a newer client version, routes the answer to an AboutView, and shows the
 * installed version name. checkUpdate queues a request in the inherited requests collection. The
 * result comes back through onEventMainThread, which compares the installed version name with the
 * returned one and picks the latest, forced or optional update display. startDownload is then
 * called with the returned ClientVersion and either asks the view to prompt installation or starts
 * UpdateService with the download URL.
 */
package com.zaltatro.stuctb.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.ClientVersionResponse;
import com.zaltatro.ctb.networks.responses.bean.ClientVersion;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.activity.view.AboutView;
import com.zaltatro.stuctb.services.UpdateService;
import com.zaltatro.stuctb.utils.ApkInstaller;
import com.zaltatro.stuctb.utils.StudentSession;

/**
 * 版本更新
 */
public class CheckUpdatePresenter extends BasePresenter {

    /**
     * Held as an AboutView so the update-specific callbacks can be called; the same object is also
     * handed to the base class.
     */
    private AboutView view;

    public CheckUpdatePresenter(AboutView view) {
        super(view);
        this.view = view;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The login code is read at call time and sent along with the fixed value 1, the terminal
        // name constant and the tag "SCTB".
        String loginCode = StudentSession.getInstance().getLoginCode();
        requests.add(CommonService.getInstance()
                .checkUpdate(1, NetWorkConstants.TERMINAL_NAME, "SCTB", loginCode));
    }

    /**
     * 显示当前版本号
     */
    public void showLocalVersion() {
        String version = APPUtil.getAppVersionName();
        // A null or empty version name takes the empty branch instead of showing a blank version.
        if (!TextUtils.isEmpty(version)) {
            view.showVersionName(version);
        } else {
            view.showVersionNameEmpty();
        }
    }

    /**
     * 开始下载
     *
     * @param isRetry 是否重试升级操作
     */
    public void startDownload(ClientVersion responseVersion, boolean isRetry) {
        String downloadUrl = responseVersion.getDownUrl();
        // Without a download URL nothing happens: there is no prompt and no service start.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // The view is asked to prompt installation only when ApkInstaller reports no downloaded
        // package and this call is not a retry; every other case starts UpdateService. The
        // prompt's force flag is true only when getIsforce() is exactly 1.
        if (!ApkInstaller.isDownloaded() && !isRetry) {
            String savePath = ApkInstaller.getApkPath();
            view.promptInstall(responseVersion, savePath, 1 == responseVersion.getIsforce());
        } else {
            // The URL reaches UpdateService as the "downloadUrl" extra, and the service is started
            // with the context inherited from the base class.
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("downloadUrl", downloadUrl);
            context.startService(intent);
        }
    }

    @Override
    public void onEventMainThread(Object response) {
        if (response == null) {
            return;
        }
        // Read before the type check so that both the success branch and the 1002 branch can
        // report it.
        String oldVersion = APPUtil.getAppVersionName();
        if (response instanceof ClientVersionResponse) {
            ClientVersionResponse rsp = (ClientVersionResponse) response;
            // Ret 0 is success; every other value goes to the else branch.
            if (0 == rsp.getRet()) {
                ClientVersion responseVersion = rsp.getDatas();
                // 接口返回正常，但是没有升级包版本信息
                if (null == responseVersion) {
                    view.onRequestFailed(-1, rsp.getRetInfo());
                    return;
                }
                // Versions are compared as exact strings, so "1.0" and "1.0.0" count as different
                // and lead to an update prompt.
                if (oldVersion.equals(responseVersion.getAppVesion())) {
                    view.showLatestVersion(oldVersion);
                } else {
                    // Only an isforce value of exactly 1 is forced; 0 or any other value gives the
                    // optional prompt.
                    if (1 == responseVersion.getIsforce()) {
                        // 强制升级
                        view.showForceUpdate(responseVersion, oldVersion);
                    } else {
                        // 非强制升级
                        view.showOptionalUpdate(responseVersion, oldVersion);
                    }

                }

            } else {
                // Ret 1002 is handled like a matching version: the installed version is shown as
                // the latest instead of an error.
                if (1002 == rsp.getRet()) {
                    view.showLatestVersion(oldVersion);
                } else {
                    view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
                }

            }
        }
    }
}
