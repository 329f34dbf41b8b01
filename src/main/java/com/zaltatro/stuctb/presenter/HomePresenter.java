/*
 * Drives the home screen. It has nine load methods: level info, school info, poster, messages,
 * job, sign status, sign, cards and the "mxurl" system parameter, spread over four services. Each
 * method adds one request to the inherited requests collection. Each result comes back through
 * onEventMainThread, which picks a branch by response type and then uses ret 0 as the success
 * test. Most branches pair one show method with one error method. Level info and the mxurl value
 * first take element 0 of the returned list and report an error when that list is null or empty.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.GetCardsResponse;
import com.zaltatro.ctb.networks.responses.GetJobResponse;
import com.zaltatro.ctb.networks.responses.GetMsgResponse;
import com.zaltatro.ctb.networks.responses.GetPosterResponse;
import com.zaltatro.ctb.networks.responses.GetSchoolInfoResponse;
import com.zaltatro.ctb.networks.responses.GetStuSignResponse;
import com.zaltatro.ctb.networks.responses.GetStudentLevelInfoResponse;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.SignResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.HomeView;

import org.xutils.x;

import java.util.List;

public class HomePresenter extends BasePresenter {

    private HomeView view;

    public HomePresenter(HomeView view) {
        super(view);
        this.view = view;
    }

    public void loadStudentLevelInfo(int studentId, String sToken) {
        // studentId and sToken vary, and the middle argument is fixed at 1000.
        requests.add(StudentAccountService.getInstance().getStudentLevelInfo(studentId,
                        1000, sToken));
    }

    public void loadSchoolInfo(int schoolId, String sToken) {
        requests.add(CommonService.getInstance().getSchoolInfo(schoolId, sToken));
    }

    public void loadPoster(int objId) {
        // Only objId varies. The other arguments are 101, 1, the shared terminal name constant and
        // the literal "SCTB".
        requests.add(CommonService.getInstance().getPoster(objId, 101, 1,
                NetWorkConstants.TERMINAL_NAME, "SCTB"));
    }

    /**
     * Only studentId, classId and schoolId vary. The remaining arguments are the same on every call.
     */
    public void loadMsg(int studentId, int classId, int schoolId) {
        requests.add(CommonService.getInstance().getMsg(2,
                studentId, classId, schoolId, 1, 3));
    }

    /**
     * 获取工作台信息
     *
     * @param objId 用户ID
     */
    public void loadJob(int objId, String sToken) {
        // Only objId and sToken vary; every other argument is fixed.
        requests.add(CommonService.getInstance().getJob(2,
                objId, 2, 0, "", 0, 0, 1, sToken));
    }

    public void loadStuSign(int stuId, String sToken) {
        // Reads the current sign state. sign below performs the sign itself, and each call has its
        // own response type and callbacks.
        requests.add(ScoreService.getInstance().getStuSign(stuId, sToken));
    }

    public void sign(int stuId, String sToken) {
        requests.add(ScoreService.getInstance().sign(stuId, sToken));
    }

    public void loadCards(int stuId, String sToken) {
        requests.add(PayService.getInstance().getCards(stuId, sToken));
    }

    public void loadMxUrl() {
        // The key "mxurl" must match the string checked in onEventMainThread, or the response will
        // be ignored. 1 and 10 are fixed arguments.
        requests.add(CommonService.getInstance().getSysParam("mxurl", 1, 10));
    }

    @Override
    public void onEventMainThread(Object object) {
        // The base handler runs first, before the null check.
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if (object instanceof GetStudentLevelInfoResponse) {
            GetStudentLevelInfoResponse response = (GetStudentLevelInfoResponse) object;
            if (response.getRet() == 0) {
                List<StudentLevelInfo> infos = response.getDatas();
                // Success with a null or empty list still goes to showLevelInfoError, called with
                // ret 0. When the list has data, only the first entry is shown.
                if (infos != null && infos.size() > 0) {
                    StudentLevelInfo info = infos.get(0);
                    view.showLevelInfo(info);
                } else {
                    view.showLevelInfoError(response.getRet(), response.getRetInfo());
                }
            } else {
                // On failure, 4002 goes to showLevelInfoError and every other code goes to the
                // general showError.
                if (4002 == response.getRet()) {
                    view.showLevelInfoError(response.getRet(), response.getRetInfo());
                } else {
                    view.showError(response.getRet(), response.getRetInfo());
                }
            }
        } else if (object instanceof GetJobResponse) {
            /* 获取工作台信息 */
            GetJobResponse response = (GetJobResponse) object;
            if (response.getRet() == 0) {
                // A successful job result passes verifyTag and extra to the view, not a data list.
                view.showJob(response.getVerifyTag(), response.getExtra());
            } else {
                view.showJobError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetMsgResponse) {
            GetMsgResponse response = (GetMsgResponse) object;
            if (response.getRet() == 0) {
                view.showMsg(response.getDatas());
            } else {
                view.showMsgError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetPosterResponse) {
            GetPosterResponse response = (GetPosterResponse) object;
            if (response.getRet() == 0) {
                view.showPosters(response.getDatas());
            } else {
                view.showPosterError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetSchoolInfoResponse) {
            GetSchoolInfoResponse response = (GetSchoolInfoResponse) object;
            if (response.getRet() == 0) {
                view.showSchoolInfo(response.getDatas());
            } else {
                view.showSchoolInfoError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetStuSignResponse) {
            GetStuSignResponse response = (GetStuSignResponse) object;
            if (response.getRet() == 0) {
                // Both sign branches pass the same four values, datas, tips, ascore and tscore, to
                // different view methods.
                view.showStuSign(response.getDatas(), response.getTips(), response.getAscore(), response.getTscore());
            } else {
                view.showStuSignError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof SignResponse) {
            SignResponse response = (SignResponse) object;
            if (response.getRet() == 0) {
                view.showSign(response.getDatas(), response.getTips(), response.getAscore(), response.getTscore());
            } else {
                view.showSignError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetCardsResponse) {
            GetCardsResponse response = (GetCardsResponse) object;
            if (response.getRet() == 0) {
                view.showCards(response.getDatas());
            } else {
                view.showCardsError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetSystemParamResponse
                && "mxurl".equals(((GetSystemParamResponse) object).getSType())) {
            GetSystemParamResponse response = (GetSystemParamResponse) object;
            // Only the "mxurl" answer is this presenter's; on success its first svalue is passed on.
            if (response.getRet() == 0) {
                List<SystemParam> systemParams = response.getDatas();
                if (systemParams != null && systemParams.size() > 0) {
                    SystemParam systemParam = systemParams.get(0);
                    view.showMxUrl(systemParam.getSvalue());
                } else {
                    // With ret 0 but no entries, the error uses -1 and a message from the string
                    // resources, because the response has no useful retInfo in this case.
                    view.showMxUrlError(-1, x.app().getString(R.string.tip_get_materialss_failed));
                }
            } else {
                view.showMxUrlError(response.getRet(), response.getRetInfo());
            }
        }

    }
}
