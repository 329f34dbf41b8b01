/*
 * Wraps the app's shared HTTP endpoints in one lazily created object. Each public method copies
 * its arguments into a new request object, starts it through x.http().get or x.http().post with an
 * anonymous BaseCommonCallback, and gives the caller nothing but a handle for cancelling it. A
 * screen that wants the data registers on the default EventBus for the matching response class.
 * The service keeps no state besides its own instance, so calls can be made in any order and may
 * overlap. getSysParam and getJob write one of their own arguments onto the response before
 * posting it.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.AppConfigRequest;
import com.zaltatro.ctb.networks.request.CheckLoginRequest;
import com.zaltatro.ctb.networks.request.FeedBackRequest;
import com.zaltatro.ctb.networks.request.GetAppConfigRequest;
import com.zaltatro.ctb.networks.request.GetAreasRequest;
import com.zaltatro.ctb.networks.request.GetClientVersionRequest;
import com.zaltatro.ctb.networks.request.GetJobRequest;
import com.zaltatro.ctb.networks.request.GetMsgRequest;
import com.zaltatro.ctb.networks.request.GetPosterRequest;
import com.zaltatro.ctb.networks.request.GetQuestionsByKnowLedgeRequest;
import com.zaltatro.ctb.networks.request.GetSchoolInfoRequest;
import com.zaltatro.ctb.networks.request.GetSchoolListRequest;
import com.zaltatro.ctb.networks.request.GetSystemParamRequest;
import com.zaltatro.ctb.networks.request.SearchKnowledgeListRequest;
import com.zaltatro.ctb.networks.request.SendMsgRequest;
import com.zaltatro.ctb.networks.request.SendVCodeRequest;
import com.zaltatro.ctb.networks.request.bean.Config;
import com.zaltatro.ctb.networks.responses.AppConfigResponse;
import com.zaltatro.ctb.networks.responses.CheckLoginResponse;
import com.zaltatro.ctb.networks.responses.ClientVersionResponse;
import com.zaltatro.ctb.networks.responses.FeedbackResponse;
import com.zaltatro.ctb.networks.responses.GetAppConfigResponse;
import com.zaltatro.ctb.networks.responses.GetAreasResponse;
import com.zaltatro.ctb.networks.responses.GetJobResponse;
import com.zaltatro.ctb.networks.responses.GetMsgResponse;
import com.zaltatro.ctb.networks.responses.GetPosterResponse;
import com.zaltatro.ctb.networks.responses.GetQuestionsByKnowLedgeResponse;
import com.zaltatro.ctb.networks.responses.GetSchoolInfoResponse;
import com.zaltatro.ctb.networks.responses.GetSchoolListResponse;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.SearchKnowledgeListResponse;
import com.zaltatro.ctb.networks.responses.SendMsgResponse;
import com.zaltatro.ctb.networks.responses.SendVCodeResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Entry point for the shared calls that are not tied to one role. Every method fills one request
 * object from its arguments, starts it and returns the Cancelable at once. The parsed response is
 * never returned; it is handed to EventBus.getDefault().post inside onSuccess, so callers must pick it up there.
 */
public class CommonService extends BaseService {



    /**
     * Holds the one instance; it is null until the first getInstance call and is not reset
     * afterwards.
     */
    private static CommonService commonService;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private CommonService() {}

    public static CommonService getInstance()
    {
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object.
        if(commonService == null) commonService = new CommonService();
        return commonService;
    }

    /**
     * get areas service
     */
    public Callback.Cancelable getAreas()
    {
        // No parameters are set, so the request goes out exactly as GetAreasRequest builds it;
        // x.http().get starts it asynchronously and hands back the Cancelable at once.
        GetAreasRequest request = new GetAreasRequest();
        // Only onSuccess is overridden in this class, so failure, cancel and finish keep whatever
        // BaseCommonCallback does. None of them reach EventBus.getDefault().post from here.
        return x.http().get(request, new BaseCommonCallback<GetAreasResponse>() {
            @Override
            public void onSuccess(GetAreasResponse response) {
                // Delivered to subscribers registered on the default bus for GetAreasResponse; if
                // none is registered when the response arrives, nothing in this code consumes it.
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * 校验登录
     */
    public Callback.Cancelable checkLogin(String token)
    {
        CheckLoginRequest request = new CheckLoginRequest();
        // The token is passed through unchanged; the outcome of the check arrives only as a posted
        // CheckLoginResponse.
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<CheckLoginResponse>() {
            @Override
            public void onSuccess(CheckLoginResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * 检查更新
     */
    public Callback.Cancelable checkUpdate(int terminalType,String terminalName,String appCode,String loginCode)
    {
        // All four values go into the request unchanged, and the result comes back as a posted
        // ClientVersionResponse rather than a ClientVersion-named request type.
        GetClientVersionRequest request = new GetClientVersionRequest();
        request.setTerminalType(terminalType);
        request.setTerminalName(terminalName);
        request.setAppCode(appCode);
        request.setLoginCode(loginCode);
        return x.http().get(request, new BaseCommonCallback<ClientVersionResponse>() {
            @Override
            public void onSuccess(ClientVersionResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * 意见反馈
     */
    public Callback.Cancelable feedback(int terminaltype ,
                                        String terminalname,
                                        String appcode ,
                                        int userid ,
                                        int feedbacktype ,
                                        String feedbackinfo ,
                                        String email ,
                                        String qq ,
                                        String phone)
    {
        // Each of the nine arguments maps one-to-one onto a setter; none is checked for null or
        // empty here, so an empty email, qq or phone is passed to the request as given.
        FeedBackRequest request = new FeedBackRequest();
        request.setTerminaltype(terminaltype);
        request.setTerminalname(terminalname);
        request.setAppcode(appcode);
        request.setUserid(userid);
        request.setFeedbacktype(feedbacktype);
        request.setFeedbackinfo(feedbackinfo);
        request.setEmail(email);
        request.setQq(qq);
        request.setPhone(phone);

        // Unlike the read calls around it, feedback is sent with x.http().post, so the fields go
        // out in a POST rather than a GET.
        return x.http().post(request, new BaseCommonCallback<FeedbackResponse>() {
            @Override
            public void onSuccess(FeedbackResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Get poster service
     */
    public Callback.Cancelable getPoster( int schoolId,
                                          int posterPos,
                                          int terminalType,
                                          String terminalName,
                                          String appCode)
    {
        GetPosterRequest request = new GetPosterRequest();
        // A schoolId of 0 skips the setter, so the request keeps whatever default GetPosterRequest
        // has; any other value is sent as text, e.g. 12 becomes "12".
        if(schoolId!=0)request.setSchoolId(String.valueOf(schoolId));
        request.setPosterPos(posterPos);
        request.setTerminalType(terminalType);
        request.setTerminalName(terminalName);
        request.setAppCode(appCode);
        return x.http().get(request, new BaseCommonCallback<GetPosterResponse>() {
            @Override
            public void onSuccess(GetPosterResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * Get System Param service
     */
    public Callback.Cancelable getSysParam(final String sType,final int curPage,final int pageSize)
    {
        // sType is final so the callback below can still read it after this method returns;
        // curPage and pageSize are only copied into the request.
        GetSystemParamRequest request = new GetSystemParamRequest();
        request.setStype(sType);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        return x.http().get(request, new BaseCommonCallback<GetSystemParamResponse>() {
            @Override
            public void onSuccess(GetSystemParamResponse response) {
                // Stamps the response with the sType that was asked for before posting, so a
                // subscriber can tell results apart when getSysParam runs for several sTypes at
                // once. Because this runs after parsing, it replaces any sType value the parsed
                // response held.
                response.setSType(sType);
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * Get School List Param service
     */
    public Callback.Cancelable getSchoolList(int areaID, int  segmentation, String sType)
    {
        // areaID is always set, even when it is 0, unlike segmentation on the next line.
        GetSchoolListRequest request = new GetSchoolListRequest();
        request.setAreaID(areaID);
        // Same rule as schoolId in getPoster: a segmentation of 0 leaves it unset, while any other
        // value is sent as text, e.g. 3 becomes "3".
        if(segmentation!=0)request.setSegmentation(String.valueOf(segmentation));
        request.setStype(sType);
        return x.http().get(request, new BaseCommonCallback<GetSchoolListResponse>() {
            @Override
            public void onSuccess(GetSchoolListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * Send vcode
     */
    public Callback.Cancelable sendVCode( int verifyType,
                                          int verifyWay ,
                                          String toAddr,
                                          int userType)
    {
        // The four values go in unchanged; toAddr is passed as given with no format check here.
        SendVCodeRequest request = new SendVCodeRequest();
        request.setVerifyType(verifyType);
        request.setVerifyWay(verifyWay);
        request.setToAddr(toAddr);
        request.setUserType(userType);
        return x.http().get(request, new BaseCommonCallback<SendVCodeResponse>() {
            @Override
            public void onSuccess(SendVCodeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * Get GetMsg
     */
    public Callback.Cancelable getMsg(int userType,
                                      int userID ,
                                      int classid,
                                      int schoolid,
                                      int curPage,
                                      int pageSize)
    {
        // Paging is left to the caller: curPage and pageSize are forwarded without bounds checks,
        // so a 0 or negative page reaches the request unchanged.
        GetMsgRequest request = new GetMsgRequest();
        request.setUserType(userType);
        request.setUserID(userID);
        request.setClassid(classid);
        request.setSchoolid(schoolid);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        return x.http().get(request, new BaseCommonCallback<GetMsgResponse>() {
            @Override
            public void onSuccess(GetMsgResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Send msg
     */
    public Callback.Cancelable sendMsg(int userType,
                                       int userID,
                                       String userName,
                                       String msgTime,
                                       String msgInfo,
                                       int notifyObj,
                                       String ToIDS,
                                       String token )
    {
        // Sent with POST; ToIDS is forwarded as one string, with no splitting or checking here.
        SendMsgRequest request = new SendMsgRequest();
        request.setUserType(userType);
        request.setUserID(userID);
        request.setUserName(userName);
        request.setMsgTime(msgTime);
        request.setMsgInfo(msgInfo);
        request.setNotifyObj(notifyObj);
        request.setToIDS(ToIDS);
        request.setToken(token);
        return x.http().post(request, new BaseCommonCallback<SendMsgResponse>() {
            @Override
            public void onSuccess(SendMsgResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * Get Job
     */
    public Callback.Cancelable getJob(final int userType,
                                      final int userid,
                                      final int jobType,
                                      final int subject,
                                      final String testName,
                                      final int curPage,
                                      final int pageSize,
                                      final int countFlag,
                                      final String token )
    {
        // Every argument is final, so any of them could be read inside the callback, but only
        // subject is used there.
        GetJobRequest request = new GetJobRequest();
        request.setUsertype(userType);
        request.setUserid(userid);
        request.setJobType(jobType);
        request.setSubject(subject);
        request.setTestName(testName);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setCountFlag(countFlag);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<GetJobResponse>() {
            @Override
            public void onSuccess(GetJobResponse response) {
                // Copies the requested subject onto the response before posting, so a subscriber
                // receiving several GetJobResponse events can match each one to the subject it was
                // asked for.
                response.setSubjectId(subject);
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Get School info
     */
    public Callback.Cancelable getSchoolInfo(int schoolId , String token)
    {
        GetSchoolInfoRequest request = new GetSchoolInfoRequest();
        request.setSchoolId(schoolId);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<GetSchoolInfoResponse>() {
            @Override
            public void onSuccess(GetSchoolInfoResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Get questions by knowledge
     */
    public Callback.Cancelable getQuestionsByKnowLedge(
            int teacherId,
            int teacherType,
            String basicKnowID,
            String schoolID,
            String testDate,
            String grade  ,
            String areaID ,
            String diff,
            int type,
            int curpage,
            int pageSize,
            String token)
    {
        // Several ids arrive as Strings (basicKnowID, schoolID, grade, areaID, diff, testDate) and
        // are forwarded without conversion; teacherId, teacherType, type and the two paging values
        // stay ints.
        GetQuestionsByKnowLedgeRequest request = new GetQuestionsByKnowLedgeRequest();
        request.setTeacherId(teacherId);
        request.setTeacherType(teacherType);
        request.setBasicKnowId(basicKnowID);
        request.setSchoolId(schoolID);
        request.setTestDate(testDate);
        request.setGrade(grade);
        request.setAreaId(areaID);
        request.setDiff(diff);
        request.setType(type);
        request.setCurPage(curpage);
        request.setPageSize(pageSize);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetQuestionsByKnowLedgeResponse>() {
            @Override
            public void onSuccess(GetQuestionsByKnowLedgeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Search knowledge list
     */
    public Callback.Cancelable searchKnowledgeList(
            int subject,
            String keyword,
            String token)
    {

        // Subject, keyword and token go into the request unchanged; an empty or null keyword is
        // not filtered out here.
        SearchKnowledgeListRequest request = new SearchKnowledgeListRequest();
        request.setSubject(subject);
        request.setKeyWord(keyword);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<SearchKnowledgeListResponse>() {
            @Override
            public void onSuccess(SearchKnowledgeListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * appConfig
     */
    public Callback.Cancelable appConfig(int type,
                                         int objectID,
                                         List<Config> config)
    {
        // The config list is handed to setConfig as given, with no null or empty check, and the
        // request goes out with GET like the other calls in this class.
        AppConfigRequest request = new AppConfigRequest();
        request.setType(type);
        request.setObjectId(objectID);
        request.setConfig(config);
        return x.http().get(request, new BaseCommonCallback<AppConfigResponse>() {
            @Override
            public void onSuccess(AppConfigResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * getAppConfig
     */
    public Callback.Cancelable getAppConfig(int type,
                                         int objectID)
    {
        // Takes the same type and objectID arguments as appConfig but no config list; the result
        // arrives as a posted GetAppConfigResponse.
        GetAppConfigRequest request = new GetAppConfigRequest();
        request.setType(type);
        request.setObjectId(objectID);
        return x.http().get(request, new BaseCommonCallback<GetAppConfigResponse>() {
            @Override
            public void onSuccess(GetAppConfigResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
}
