/*
 * Callbacks carrying the loaded blank and showAnswer settings as ints, confirmation of a save, and
 * separate load and save failures.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * AppConfigPresenter的回调,由PrintSettingActivity实现
 */
public interface AppConfigView extends BaseView {
    void onAppConfigLoaded(int blank, int showAnswer);

    void onRequestFailed(int code, String message);

    void onAppConfigSaved();

    void onSaveConfigFailed(int code, String message);
}
