/*
 * Backs the main screen by requesting the subject list, the student's info, posters for a school
 * and the latest client version, and turning each reply event into a view callback. The subject
 * list arrives as generic system params, which are converted to Subject beans. The version reply
 * is reported only when its name differs from the installed one. checkClientVersion takes such a
 * ClientVersion and either starts the download service at once or asks the view to show an update
 * dialog.
 */
package com.zaltatro.stuctb.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.ClientVersionResponse;
import com.zaltatro.ctb.networks.responses.GetPosterResponse;
import com.zaltatro.ctb.networks.responses.GetStudentInfoResponse;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.bean.ClientVersion;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.activity.view.MainView;
import com.zaltatro.stuctb.services.UpdateService;
import com.zaltatro.stuctb.utils.ApkInstaller;
import com.zaltatro.stuctb.utils.StudentSession;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter2 extends BasePresenter {
    private MainView view;

    public HomePresenter2(MainView view) {
        super(view);
        this.view = view;
    }

    public void getSubjects() {
        // Subjects are stored as system params under the "subject" key; the reply is handled in
        // the GetSystemParamResponse branch below.
        requests.add(CommonService.getInstance().getSysParam("subject", 1, 100));
    }

    public void getStudentInfo2(int stuId, String token) {
        requests.add(StudentAccountService.getInstance().getStudentInfo(stuId, token));
    }

    public void getPoster2(int schoolId) {
        requests.add(CommonService.getInstance().getPoster(schoolId, 100, 1, NetWorkConstants.TERMINAL_NAME, "SCTB"));
    }

    public void checkUpdate2() {
        StudentSession session = StudentSession.getInstance();
        String loginCode = session.getLoginCode();
        // The session's login code is sent as the request's login code.
        requests.add(CommonService.getInstance().checkUpdate(1, NetWorkConstants.TERMINAL_NAME, "SCTB", loginCode));
    }

    /**
     * Does nothing when the download URL is null or empty. When ApkInstaller allows a direct
     * update or the caller forces one, UpdateService is started with the URL under "downloadUrl".
     * Otherwise the view gets the version, the local APK path, and whether the server marks the
     * update forced (isforce equal to 1).
     */
    public void checkClientVersion(ClientVersion clientVersion, boolean isForceUpdate) {
        String downUrl = clientVersion.getDownUrl();
        if (TextUtils.isEmpty(downUrl)) {
            return;
        }

        if (ApkInstaller.canUpdateDirectly() || isForceUpdate) {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("downloadUrl", downUrl);
            context.startService(intent);
        } else {
            String path = ApkInstaller.getApkPath();
            view.showUpdateDialog(clientVersion, path, 1 == clientVersion.getIsforce());
        }
    }


    @Override
    public void onEventMainThread(Object event) {
        // This override does not call super.onEventMainThread, so the base class's event handling
        // is not run for events reaching this presenter.
        if (event == null) {
            return;
        }
        if (event instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) event;
            if (response.getRet() == 0) {
                List<Subject> datas = new ArrayList<Subject>();
                for (SystemParam param : response.getDatas()) {
                    Subject subject = new Subject();
                    // Each param's skey must be a decimal integer; otherwise Integer.parseInt
                    // throws NumberFormatException and no callback runs. The svalue, scomment and
                    // rank become the subject's name, alias and rank.
                    subject.setSubjectId(Integer.parseInt(param.getSkey()));
                    subject.setSubjectName(param.getSvalue());
                    subject.setAlias(param.getScomment());
                    subject.setRank(param.getRank());
                    datas.add(subject);
                }
                view.onGetSubjectsSuccess(datas);
            } else {
                view.onGetSubjectsFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetStudentInfoResponse) {
            GetStudentInfoResponse response = (GetStudentInfoResponse) event;
            if (response.getRet() == 0) {
                view.onGetStudentInfoSuccess(response.getDatas());
            } else {
                view.onGetStudentInfoFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof ClientVersionResponse) {
            ClientVersionResponse response = (ClientVersionResponse) event;
            if (response.getRet() == 0) {
                // A successful reply with no version data is dropped without telling the view, and
                // so is any failed reply.
                if (response.getDatas() == null) {
                    return;
                }
                String currentVersion = APPUtil.getAppVersionName();
                ClientVersion clientVersion = response.getDatas();
                // This is plain string inequality, so any different name, older as well as newer,
                // is reported as a new version.
                if (!currentVersion.equals(clientVersion.getAppVesion())) {
                    view.onNewVersionFound(clientVersion, currentVersion);
                }
            }
        } else if (event instanceof GetPosterResponse) {
            GetPosterResponse response = (GetPosterResponse) event;
            if (response.getRet() == 0) {
                view.onGetPosterSuccess(response.getDatas());
            } else {
                view.onGetPosterFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
