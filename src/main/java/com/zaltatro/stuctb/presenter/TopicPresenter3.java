package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.GetStudentHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.bean.Question;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.TopicView;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class TopicPresenter3 extends BasePresenter {

    private TopicView view;
    /**
     * The student and token of a homework's questions asked for by loadHomeWorkTopics, until they
     * arrive.
     */
    private int homeWorkStudentId;
    private String homeWorkToken;

    public TopicPresenter3(TopicView view) {
        super(view);
        this.view = view;
    }

    /**
     * 加载知识点
     *
     * @param needAuth：               是否需要验证
     * @param subjectId：              科目id
     * @param questionIds：            题目id
     * @param studentId：              学生id
     * @param token：                  用户token
     */
    public void loadTopic(boolean needAuth, int subjectId, String questionIds, int studentId, String token) {

        // With needAuth, subjectId 1 to 4 maps to 1005 to 1008. Any other id, or needAuth false,
        // leaves menuId at 0.
        int menuId = 0;
        if (needAuth) {
            switch (subjectId) {
                case 1:
                    menuId = 1005;
                    break;
                case 2:
                    menuId = 1006;
                    break;
                case 3:
                    menuId = 1007;
                    break;
                case 4:
                    menuId = 1008;
                    break;
            }
        }

        // subjectId is sent unchanged as the first argument, and the mapped menuId is sent
        // separately.
        requests.add(StudentCTBService.getInstance().getTopic(subjectId, questionIds, studentId, menuId, token));
    }

    /**
     * A homework's answers, as the history's analysis gets them: the homework's questions, then
     * their topics.
     */
    public void loadHomeWorkTopics(int homeWorkId, int studentId, String token) {
        homeWorkStudentId = studentId;
        homeWorkToken = token;
        requests.add(StudentCTBService.getInstance().getStudentHomeWork(studentId, homeWorkId, token));
    }

    public void loadCustomerService() {
        // Fetches the "kefu" system parameter. Only the value of the first returned entry is used.
        requests.add(CommonService.getInstance().getSysParam("kefu", 1, 10));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof GetTopicResponse) {
            GetTopicResponse response = (GetTopicResponse) event;
            if (response.getRet() == 0) {
                view.onGetTopicSuccess(response.getDatas());
            } else {
                view.onGetTopicFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetStudentHomeWorkResponse && homeWorkToken != null) {
            GetStudentHomeWorkResponse response = (GetStudentHomeWorkResponse) event;
            String token = homeWorkToken;
            homeWorkToken = null;
            if (response.getRet() != 0 || response.getDatas() == null) {
                view.onGetTopicFailed(response.getRet(), response.getRetInfo());
                return;
            }
            List<String> ids = new ArrayList<>();
            for (Question question : response.getDatas().getQuestions()) {
                ids.add(question.getQuestionID());
            }
            requests.add(StudentCTBService.getInstance().getTopic(0, TextUtils.join(",", ids), homeWorkStudentId, 0, token));
        } else if (event instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) event;
            if (response.getRet() == 0) {
                // When ret is 0 but no entry comes back, this is reported as a failure.
                List<SystemParam> params = response.getDatas();
                if (params != null && params.size() > 0) {
                    SystemParam param = params.get(0);
                    view.onGetCustomerServiceSuccess(param.getSvalue());
                } else {
                    view.onGetCustomerServiceFailed(-1, x.app().getString(R.string.tip_get_service_qq_failed));
                }
            } else {
                view.onGetCustomerServiceFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
