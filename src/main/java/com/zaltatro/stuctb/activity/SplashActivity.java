/*
 * Shows a splash image and, when the network is available, asks HomePresenter2 for subjects, for
 * the saved student's profile and poster, and for an update check; without network it exits the
 * process after one second. When subjects load, they are cached and MSG_GO_MAIN is queued for one
 * second later, and the handler then opens MainActivity unless an update dialog is showing. The
 * update callbacks cancel that pending jump and show a dialog that exits, starts the download or
 * queues the jump again. dialogShowing and updating are shared between these dialogs, the handler
 * and the back key. Pausing finishes the activity, and stopping clears all queued messages.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zaltatro.ctb.networks.responses.bean.ClientVersion;
import com.zaltatro.ctb.networks.responses.bean.Poster;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.MainView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.HomePresenter2;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.UiUtils;
import com.zaltatro.stuctb.utils.ApkInstaller;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity implements MainView {
    /**
     * 延迟毫秒数
     */
    public static final int SPLASH_DELAY_MS = 1000;
    /**
     * Handler message codes: open the main screen, kill the process, and end the double-back
     * window.
     */
    public static final int MSG_GO_MAIN = 1;
    public static final int MSG_EXIT = 2;
    public static final int MSG_RESET_BACK = 3;
    @ViewInject(R.id.splashMainImage)
    private ImageView splashImage;
    private HomePresenter2 presenter;
    /**
     * True while an update dialog is on screen; MSG_GO_MAIN messages are ignored during that time.
     */
    private boolean dialogShowing;
    /**
     * Set when the user accepts an update. It changes the back-key toast and, in showUpdateDialog,
     * stops the dismiss listener from exiting.
     */
    private boolean updating = false;
    /**
     * True for one second after a first back press; a second press within that window leaves the
     * page.
     */
    private boolean exitPending = false;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HomePresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        if (ApkInstaller.isNetworkAvailable()) {
            presenter.getSubjects();
            Student student = StudentSession.getInstance().getStudent();
            if (student != null) {
                // Profile and poster are requested only for a logged-in student, using the
                // session's id, token and school id.
                presenter.getStudentInfo2(student.getId(), student.getToken());
                presenter.getPoster2(student.getSchoolid());
            }
            presenter.checkUpdate2();
        } else {
            UiUtils.showToastRes(R.string.tip_network_not_available);
            handler.sendEmptyMessageDelayed(MSG_EXIT, SPLASH_DELAY_MS);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The splash finishes as soon as anything covers it, including the MainActivity started by
        // MSG_GO_MAIN, so it does not remain behind that screen.
        finish();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.splash_page_name);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GO_MAIN:
                    // A jump that arrives while a dialog is open is dropped rather than delayed;
                    // the dialogs queue a new jump themselves.
                    if (dialogShowing){
                        return;
                    }
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    break;
                case MSG_EXIT:
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                    break;
                case MSG_RESET_BACK:
                    exitPending = false;
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every queued message, so a pending jump or exit is lost once the page stops.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=0 shows a toast and queues MSG_RESET_BACK for t=1s. A second
        // press before then calls super and closes the page; a press after then starts the cycle
        // again.
        if (!exitPending) {
            exitPending = true;
            if (updating) {
                UiUtils.showToastRes(R.string.tip_exit_when_update_loading, true);
            } else {
                UiUtils.showToastRes(R.string.tip_click_again_for_exit, true);
            }
            handler.sendEmptyMessageDelayed(MSG_RESET_BACK, SPLASH_DELAY_MS);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetSubjectsSuccess(List<Subject> subjects) {
        // The main screen opens only after subjects are cached, one second later, and only if a
        // version dialog has not removed the message first.
        SubjectCache.getInstance().saveSubjects(subjects);
        handler.sendEmptyMessageDelayed(MSG_GO_MAIN, SPLASH_DELAY_MS);
    }

    @Override
    public void onGetSubjectsFailed(int errorCode, String errorMsg) {
        UiUtils.showToastRes(R.string.tip_get_subjects_failed);
        // Without subjects the app does not proceed, and the page closes.
        finish();
    }

    @Override
    public void onGetStudentInfoSuccess(Student student) {
        // The fresh profile replaces the session's student only when a token is already stored,
        // and that stored token is copied onto it before saving.
        Student oldStudent = StudentSession.getInstance().getStudent();
        // token是登录令牌，肯定不能为空的
        if (oldStudent == null || TextUtils.isEmpty(oldStudent.getToken())) {
            return;
        }
        if (student != null) {
            student.setToken(oldStudent.getToken());
            StudentSession.getInstance().setStudent(student);
        }
    }

    @Override
    public void onNewVersionFound(final ClientVersion version, String message) {
        //取消跳转消息
        handler.removeMessages(MSG_GO_MAIN);
        //重置back键
        exitPending = false;
        // isforce equal to 1 marks a forced update, where the cancel button exits the process.
        // "commit" is placed on the negative button and "cancel" on the positive button.
        if (1 == version.getIsforce()) {
            // 强制更新
            new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.tip_new_version)
                .setMessage(R.string.tip_must_update)
                .setCancelable(false)
                .setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        updating = true;
                        presenter.checkClientVersion(version, false);
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.sendEmptyMessage(MSG_EXIT);
                    }
                }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
            // Set right after show(), before any button can be tapped, so MSG_GO_MAIN is ignored
            // while the dialog is open.
            dialogShowing = true;

        } else {
            // 非强制更新
            new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.tip_new_version)
                .setMessage(R.string.tip_choose_update)
                .setCancelable(false)
                .setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The main screen is queued immediately while the download starts through
                        // checkClientVersion(version, false).
                        updating = true;
                        handler.sendEmptyMessage(MSG_GO_MAIN);
                        presenter.checkClientVersion(version, false);
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.sendEmptyMessage(MSG_GO_MAIN);
                    }
                }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                    // Each dismissal of this dialog queues the jump again one second later,
                    // whichever button was pressed.
                    handler.sendEmptyMessageDelayed(MSG_GO_MAIN,SPLASH_DELAY_MS);
                }
            });

            dialogShowing = true;
        }
    }

    //检测到新版本后提示更新版本对话框 非Wifi

    /**
     * 非Wifi环境下提示更新的对话框，点击取消且byBack为true时退出应用
     */
    @Override
    public void showUpdateDialog(final ClientVersion version, String size, final boolean byBack) {
        // size is inserted into the non-Wi-Fi warning text; accepting calls checkClientVersion
        // with true.
        String tipStr = String.format(getString(R.string.tip_not_wifi), size);
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.tip_new_version)
                .setMessage(tipStr).setCancelable(false)
                .setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        updating = true;
                        presenter.checkClientVersion(version, true);
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        updating = false;
                        // byBack decides whether cancelling also exits the process.
                        if (byBack) {
                            handler.sendEmptyMessage(MSG_EXIT);
                        }
                    }
                }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                    // When the dialog closes without an accepted update and byBack is set, it
                    // sends an immediate exit and also a jump to the main screen one second later.
                    if (!updating && byBack) {
                        handler.sendEmptyMessage(MSG_EXIT);
                        handler.sendEmptyMessageDelayed(MSG_GO_MAIN,SPLASH_DELAY_MS);
                    }
                }
            });
        dialogShowing = true;
    }

    @Override
    public void onGetStudentInfoFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onGetPosterSuccess(List<Poster> posters) {
        // Only the first poster is used, and only if it has a URL; otherwise the image from the
        // layout stays.
        if (posters == null || posters.size() < 1) {
            return;
        }
        if (posters.get(0) != null && !TextUtils.isEmpty(posters.get(0).getPosterurl())) {
            // The image is sized from the x320 and y480 dimensions and shows img_splash while
            // loading and on failure.
            ImageOptions options = new ImageOptions.Builder()
                    .setSize(getResources().getDimensionPixelOffset(R.dimen.x320),
                            getResources().getDimensionPixelOffset(R.dimen.y480))
                    .setLoadingDrawableId(R.drawable.img_splash)
                    .setFailureDrawableId(R.drawable.img_splash)
                    .build();
            x.image().bind(splashImage, posters.get(0).getPosterurl(), options, null);
        }
    }

    @Override
    public void onGetPosterFailed(int errorCode, String errorMsg) {
        // 获取图片失败，不处理
    }
}
