/*
 * Callbacks for a version-check screen: installed version name or none, an install prompt that may
 * exit on cancel, the latest version's download URL, forced or optional update, and request
 * failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ClientVersion;

/**
 * CheckUpdatePresenter的回调,由AboutUsActivity实现
 */
public interface AboutView extends BaseView {
    void showVersionName(String version);

    void showVersionNameEmpty();

    void promptInstall(ClientVersion clientVersion, String clientSize, boolean exitOnCancel);

    void onRequestFailed(int code, String errorMsg);

    void showLatestVersion(String downloadUrl);

    void showForceUpdate(ClientVersion clientVersion, String version);

    void showOptionalUpdate(ClientVersion clientVersion, String version);
}
