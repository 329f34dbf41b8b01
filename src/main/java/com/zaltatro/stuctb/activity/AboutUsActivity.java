/*
 * About screen that shows the installed version and checks for a newer client. initData asks
 * CheckUpdatePresenter for the local version and for an update check. The presenter answers
 * through the AboutView callbacks, which show the version text, a failure toast, or one of three
 * dialogs. The updateConfirmed flag is shared by those dialogs: a confirm button sets it and
 * starts the download, and each dismiss listener reads it to tell a confirmed close from a
 * declined one. A declined forced update leaves through exitToMain.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.ClientVersion;
import com.zaltatro.stuctb.EDUApplication;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.AboutView;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CheckUpdatePresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements AboutView {

    @ViewInject(R.id.versionText)
    private TextView versionText;
    @ViewInject(R.id.buildVersionText)
    private TextView buildVersionText;

    private CheckUpdatePresenter presenter;
    /**
     * Every confirm button sets this to true, and only the cancel button in promptInstall sets it
     * back to false, so it is not reset when a new dialog opens.
     */
    private boolean updateConfirmed; // 升级确认标志位，用来判断对话框被dismiss时，退出操作还是对话框关闭操作

    @Override
    public BasePresenter createPresenter() {
        presenter = new CheckUpdatePresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // The build version line is visible only in debug mode.
        if (EDUApplication.getInstance().isDebugMode()) {
            buildVersionText.setVisibility(View.VISIBLE);
        } else {
            buildVersionText.setVisibility(View.GONE);
        }

        presenter.showLocalVersion();
        presenter.checkUpdate();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_about);
    }

    @Override
    public void showVersionName(String version) {
        // The version string is inserted into the about_version format.
        String format = String.format(getString(R.string.about_version), version);
        versionText.setText(format);
    }

    @Override
    public void showVersionNameEmpty() {
        versionText.setText(getString(R.string.tip_get_version_failed));
    }

    /**
     * The code and message are ignored, so every failure shows the same toast.
     */
    @Override
    public void onRequestFailed(int code, String errorMsg) {
        UiUtils.showToastRes(R.string.tip_check_upgrade_failed);
    }

    /**
     * This dialog has only a confirm button. Any other way of closing it, such as the back key,
     * reaches the dismiss listener with updateConfirmed still false, and the listener then calls
     * exitToMain.
     */
    @Override
    public void showForceUpdate(final ClientVersion clientVersion, String version) {
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.tip_new_version).setMessage(R.string.tip_must_update).setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConfirmed = true;
                presenter.startDownload(clientVersion, false);
            }
        }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!updateConfirmed) {
                    // 必须更新退出操作
                    exitToMain();
                }
            }
        });
    }

    /**
     * Declining or dismissing leaves the user on this screen; only the confirm button starts the
     * download.
     */
    @Override
    public void showOptionalUpdate(final ClientVersion clientVersion, String version) {
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.tip_new_version).setMessage(R.string.tip_choose_update).setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConfirmed = true;
                presenter.startDownload(clientVersion, false);
            }
        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * The not-Wi-Fi message includes clientSize. Confirming passes true as the second argument to
     * startDownload, whereas the other two dialogs pass false. When exitOnCancel is set, both the
     * cancel button and any other close lead to exitToMain.
     */
    @Override
    public void promptInstall(final ClientVersion clientVersion, String clientSize, final boolean exitOnCancel) {
        String tipNotWifi = String.format(getString(R.string.tip_not_wifi), clientSize);
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.tip_new_version).setMessage(tipNotWifi).setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConfirmed = true;
                presenter.startDownload(clientVersion, true);
            }
        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared so that the dismiss listener that follows this click also treats the
                // dialog as declined, unless the exit has already been started here.
                updateConfirmed = false;
                // 如果是必须更新，用户点击"暂不更新"退出操作
                if (exitOnCancel) {
                    exitToMain();
                    // Set after the exit so that the dismiss listener, which runs next, does not
                    // call exitToMain a second time.
                    updateConfirmed = true;
                }
            }
        }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!updateConfirmed) {
                    // 如果是必须更新，退出操作
                    if (exitOnCancel) {
                        exitToMain();
                    }
                }
            }
        });
    }

    @Override
    public void showLatestVersion(String downloadUrl) {

    }

    /**
     * Sets RESULT_CANCELED. This opens MainActivity with KEY_EXIT_APP set to true, then
     * broadcasts ACTION_EXIT to whichever receivers are registered for it.
     */
    private void exitToMain() {
        setResult(RESULT_CANCELED);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(Constants.KEY_EXIT_APP, true);
        startActivity(intent);
        Intent exitIntent = new Intent();
        exitIntent.setAction(Constants.ACTION_EXIT);
        sendBroadcast(exitIntent);
    }
}
