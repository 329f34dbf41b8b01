/*
 * Fetches questions for the test screen: all topics of a test, single topics by question ids, and
 * a system parameter read under a fixed key. Each handle joins the inherited list. Replies come
 * back through the event bus and are split by type into separate success and error callbacks. The
 * system parameter reply is reduced to the first entry's svalue before it reaches the
 * TestTopicView.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.GetTopicByTestIDResponse;
import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.TestTopicView;

import java.util.List;

import org.xutils.common.Callback.Cancelable;
import org.xutils.x;

public class TopicPresenter4 extends BasePresenter {

    private TestTopicView view;

    public TopicPresenter4(TestTopicView view) {
        super(view);
        this.view = view;
    }

    /**
     * 根据测试id获取考试题目
     * @param testId
     * @param token
     */
    public void loadTopicByTestId(int testId , String token){
        // testId and token are forwarded unchanged; the reply arrives as GetTopicByTestIDResponse.
        Cancelable getTopicByTestIDRequest = StudentCTBService.getInstance().getTopicByTestID(testId, token);
        requests.add(getTopicByTestIDRequest);
    }

    /**
     * 获取题目，请求类型由subjectId决定
     * @param subjectId
     * @param questionIds
     * @param studentId
     * @param token
     */
	public void loadTopic(int subjectId, String questionIds, int studentId , String token) {
        // subjectId chooses the menuId: 2 gives 1006, 3 gives 1007, 4 gives 1008. Any other
        // value, including 1, falls back to 1005. Both subjectId and menuId are sent.
        int menuId = 1005;
        switch (subjectId) {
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
        // For example, subjectId 3 sends menuId 1007 alongside subjectId 3; questionIds is passed
        // as the caller built it.
        Cancelable getTopicRequest = StudentCTBService.getInstance().getTopic(subjectId,questionIds, studentId , menuId,token);
        requests.add(getTopicRequest);
    }

    public void loadSystemParam(){
        // The key and the two numbers are fixed; no student or token goes with this request.
        Cancelable sysParamRequest = CommonService.getInstance().getSysParam("kefu", 1, 10);
        requests.add(sysParamRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        // The test's topics feed showTopics; one topic's answer goes to onAuthSuccess. Only
        // GetTopicResponse treats 4001 and 4002 as retry errors, apart from other failures.
        if(object instanceof GetTopicByTestIDResponse){
            GetTopicByTestIDResponse response = (GetTopicByTestIDResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showTopics(response.getDatas());
            } else {
                // Test topic failures have their own callback, separate from the single-topic ones
                // below.
                view.onTopicByTestIdError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof GetTopicResponse){
            GetTopicResponse response = (GetTopicResponse) object;
            if (response.getRet() == 0) {
                view.onAuthSuccess(response.getDatas());
            } else if (4001 == response.getRet() || 4002 == response.getRet()) {
                // These two codes go to onRetryError instead of onTopicError; 900001 still falls
                // to onTopicError after the base class has called onNetworkError.
                view.onRetryError(response.getRet() , response.getRetInfo());
            } else {
                view.onTopicError(response.getRet() , response.getRetInfo());
            }
        }else if(object instanceof GetSystemParamResponse){
            GetSystemParamResponse response = (GetSystemParamResponse) object;
            if (response.getRet() == 0) {
                List<SystemParam> params = response.getDatas();
                // Only the first parameter's svalue reaches the view; an empty list is an error.
                if (params != null && params.size() > 0) {
                    SystemParam param = params.get(0);
                    view.showSystemParam(param.getSvalue());
                } else {
                    // The fallback message is read from string resources through the xUtils
                    // application context, with code -1.
                    view.onError(-1, x.app().getString(R.string.tip_get_service_qq_failed));
                }
            }else{
                // A non-zero ret from the parameter request uses the general onError, not a topic
                // callback.
                view.onError(response.getRet(), response.getRetInfo());
            }
        }
	}

}
