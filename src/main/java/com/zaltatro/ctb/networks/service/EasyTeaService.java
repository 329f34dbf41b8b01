/*
 * Wraps the teacher account, test-paper, income and question-correction endpoints. Every method is
 * independent: it copies its arguments into a new request, sends it with whichever of x.http().get
 * or x.http().post that method uses, and relies on a subscriber on the default EventBus to receive
 * the typed response. The requests share no state, so they can be issued in any order.
 * addTeacherTestFavorites is the one method here that adds data to a response, writing the testId
 * onto it before posting.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.AddTeacherTestFavoritesRequest;
import com.zaltatro.ctb.networks.request.ChangeTeacherTestQuestionRequest;
import com.zaltatro.ctb.networks.request.CorrectionMyQuestionInfoRequest;
import com.zaltatro.ctb.networks.request.CorrectionMyQuestionListRequest;
import com.zaltatro.ctb.networks.request.DeleteTeacherTestRequest;
import com.zaltatro.ctb.networks.request.GetJoinTeacherTaskNumAndIncomeRequest;
import com.zaltatro.ctb.networks.request.GetTeacherTestListRequest;
import com.zaltatro.ctb.networks.request.GetTeacherTestQuesListRequest;
import com.zaltatro.ctb.networks.request.GetZdTeacherScoreTradeRequest;
import com.zaltatro.ctb.networks.request.PrintTeacherTestRequest;
import com.zaltatro.ctb.networks.request.RegZdTeacherRequest;
import com.zaltatro.ctb.networks.request.ResetZdTeacherPasswdRequest;
import com.zaltatro.ctb.networks.request.UpdateTeacherTestInfoRequest;
import com.zaltatro.ctb.networks.responses.AddTeacherTestFavoritesResponse;
import com.zaltatro.ctb.networks.responses.ChangeTeacherTestQuestionResponse;
import com.zaltatro.ctb.networks.responses.CorrectionMyQuestionInfoResponse;
import com.zaltatro.ctb.networks.responses.CorrectionMyQuestionListResponse;
import com.zaltatro.ctb.networks.responses.DeleteTeacherTestResponse;
import com.zaltatro.ctb.networks.responses.GetJoinTeacherTaskNumAndIncomeResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherTestListResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherTestQuesListResponse;
import com.zaltatro.ctb.networks.responses.GetZdTeacherScoreTradeResponse;
import com.zaltatro.ctb.networks.responses.PrintTeacherTestResponse;
import com.zaltatro.ctb.networks.responses.RegZdTeacherResponse;
import com.zaltatro.ctb.networks.responses.ResetZdTeacherPasswdResponse;
import com.zaltatro.ctb.networks.responses.UpdateTeacherTestInfoResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Singleton for the teacher-side calls. Each method builds one request named r, starts it and
 * returns only the Cancelable. Results reach callers through EventBus.getDefault().post in onSuccess.
 */
public class EasyTeaService extends BaseService {

    /**
     * Holds the single instance; it is null until the first getInstance call.
     */
    private static EasyTeaService service;

    /**
     * Private, so instances come only from getInstance.
     */
    private EasyTeaService() {}

    public static EasyTeaService getInstance()
    {
        // The first call creates the instance; every later call returns that same object.
        if(service == null) service = new EasyTeaService();
        return service;
    }

    //注册老师账号，token不参与请求
    public Callback.Cancelable regZdTeacher( String token,
                                             String telphone,
                                             String password,
                                             String verifyCode,
                                             int subjectId,
                                             int segmentation  )
    {
        // Of the six arguments, telphone, password, verifyCode, subjectId and segmentation are
        // copied onto the request, which is then sent with GET.
        RegZdTeacherRequest r = new RegZdTeacherRequest();
        r.setTelphone(telphone);
        r.setPassword(password);
        r.setVerifyCode(verifyCode);
        r.setSubjectId(subjectId);
        r.setSegmentation(segmentation);
        return x.http().get(r, new BaseCommonCallback<RegZdTeacherResponse>() {
            // Only onSuccess is overridden in this class, so failures and cancels keep whatever
            // BaseCommonCallback does. They never reach EventBus.getDefault().post from here.
            @Override
            public void onSuccess(RegZdTeacherResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //根据手机号和验证码重置密码
    public Callback.Cancelable resetZdTeacherPasswd( String telphone,
                                                     String verifyCode,
                                                     String passwd   )
    {
        // Sent with POST; the verification code and new password are copied as given, with no
        // length or empty check here.
        ResetZdTeacherPasswdRequest r = new ResetZdTeacherPasswdRequest();
        r.setTelphone(telphone);
        r.setVerifyCode(verifyCode);
        r.setPasswd(passwd);

        return x.http().post(r, new BaseCommonCallback<ResetZdTeacherPasswdResponse>() {
            @Override
            public void onSuccess(ResetZdTeacherPasswdResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //老师试卷加入到收藏中
    public Callback.Cancelable addTeacherTestFavorites(  final int teacherId,
                                                         final int testId,   /*试卷id*/
                                                         String token    )
    {
        // testId is final so the callback can read it after this method returns; teacherId is also
        // final but is only copied into the request.
        AddTeacherTestFavoritesRequest r = new AddTeacherTestFavoritesRequest();
        r.setTeacherId(teacherId);
        r.setTestId(testId);
        r.setToken(token);

        return x.http().post(r, new BaseCommonCallback<AddTeacherTestFavoritesResponse>() {
            @Override
            public void onSuccess(AddTeacherTestFavoritesResponse response) {
                // Writes the requested testId onto the response before posting, so a subscriber
                // can tell which test was added when several additions are in flight.
                response.setTestId(testId);
                EventBus.getDefault().post(response);
            }
        });
    }

    //根据老师ID获取我的试卷列表
    public Callback.Cancelable getTeacherTestList( int teacherId,
                                                   int curPage,
                                                   int pageSize,
                                                   String token    )
    {
        // This list read goes out with POST, while getTeacherTestQuesList and the reads further
        // down use GET; curPage and pageSize are forwarded unchanged.
        GetTeacherTestListRequest r = new GetTeacherTestListRequest();
        r.setTeacherId(teacherId);
        r.setCurPage(curPage);
        r.setPageSize(pageSize);
        r.setToken(token);

        return x.http().post(r, new BaseCommonCallback<GetTeacherTestListResponse>() {
            @Override
            public void onSuccess(GetTeacherTestListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //修改试卷信息
    public Callback.Cancelable updateTeacherTestInfo( int teacherId,
                                                      int teacherTestId,
                                                      String testName,   /*试卷名称*/
                                                      String token    )
    {
        // teacherId and teacherTestId select the test and testName is passed as given, with no
        // empty check; the request is sent with POST.
        UpdateTeacherTestInfoRequest r = new UpdateTeacherTestInfoRequest();
        r.setTeacherId(teacherId);
        r.setTeacherTestId(teacherTestId);
        r.setTestName(testName);
        r.setToken(token);

        return x.http().post(r, new BaseCommonCallback<UpdateTeacherTestInfoResponse>() {
            @Override
            public void onSuccess(UpdateTeacherTestInfoResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //删除已创建的试卷
    public Callback.Cancelable deleteTeacherTest( int teacherId,
                                                  int teacherTestId,
                                                  String token    )
    {
        // Sent with POST; teacherTestId is the same kind of id that updateTeacherTestInfo and
        // getTeacherTestQuesList take, and the outcome arrives only as a posted
        // DeleteTeacherTestResponse.
        DeleteTeacherTestRequest r = new DeleteTeacherTestRequest();
        r.setTeacherId(teacherId);
        r.setTeacherTestId(teacherTestId);
        r.setToken(token);

        return x.http().post(r, new BaseCommonCallback<DeleteTeacherTestResponse>() {
            @Override
            public void onSuccess(DeleteTeacherTestResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    // 获取试卷的题目列表
    public Callback.Cancelable getTeacherTestQuesList( int teacherId,
                                                       int teacherTestId,
                                                       String token    )
    {
        // Sent with GET; nothing is returned directly, and the question list arrives as a posted
        // GetTeacherTestQuesListResponse.
        GetTeacherTestQuesListRequest r = new GetTeacherTestQuesListRequest();
        r.setTeacherId(teacherId);
        r.setTeacherTestId(teacherTestId);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<GetTeacherTestQuesListResponse>() {
            @Override
            public void onSuccess(GetTeacherTestQuesListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //替换试卷中的试题
    public Callback.Cancelable changeTeacherTestQuestion( int teacherId,
                                                          int teacherTestId,
                                                          int questionId,
                                                          int teacherTestRelId,
                                                          String token    )
    {
        // All four ids and the token are copied unchanged and sent with GET; teacherTestRelId is
        // separate from teacherTestId, so the caller has to supply both.
        ChangeTeacherTestQuestionRequest r = new ChangeTeacherTestQuestionRequest();
        r.setTeacherId(teacherId);
        r.setTeacherTestId(teacherTestId);
        r.setQuestionId(questionId);
        r.setTeacherTestRelId(teacherTestRelId);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<ChangeTeacherTestQuestionResponse>() {
            @Override
            public void onSuccess(ChangeTeacherTestQuestionResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Sends a print request for test testId with POST; isPrintAnswer is an int forwarded without
     * any check, so the caller chooses its value.
     */
    public Callback.Cancelable printTeacherTest( int teacherId,
                                                 int testId,
                                                 int isPrintAnswer,  /*是否打印答案*/
                                                 String token    )
    {
        PrintTeacherTestRequest r = new PrintTeacherTestRequest();
        r.setTeacherId(teacherId);
        r.setTestId(testId);
        r.setIsPrintAnswer(isPrintAnswer);
        r.setToken(token);

        return x.http().post(r, new BaseCommonCallback<PrintTeacherTestResponse>() {
            @Override
            public void onSuccess(PrintTeacherTestResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //计算老师参与的任务和收益
    public Callback.Cancelable getJoinTeacherTaskNumAndIncome( int teacherId,
                                                               String token    )
    {
        // Only teacherId and token are sent, with GET; the counts and income come back in the
        // posted response.
        GetJoinTeacherTaskNumAndIncomeRequest r = new GetJoinTeacherTaskNumAndIncomeRequest();
        r.setTeacherId(teacherId);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<GetJoinTeacherTaskNumAndIncomeResponse>() {
            @Override
            public void onSuccess(GetJoinTeacherTaskNumAndIncomeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //获取老师的试卷币信息和收益流水
    public Callback.Cancelable getZdTeacherScoreTrade( int teacherId,
                                                       int curPage,
                                                       int pageSize,
                                                       String token    )
    {
        // Paged read sent with GET; curPage and pageSize pass through unchecked.
        GetZdTeacherScoreTradeRequest r = new GetZdTeacherScoreTradeRequest();
        r.setTeacherId(teacherId);
        r.setCurPage(curPage);
        r.setPageSize(pageSize);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<GetZdTeacherScoreTradeResponse>() {
            @Override
            public void onSuccess(GetZdTeacherScoreTradeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //某老师的纠错题目列表
    public Callback.Cancelable correctionMyQuestionList( int teacherId,
                                                         int curPage,
                                                         int pageSize,
                                                         String token    )
    {
        // Another paged GET read: teacherId, curPage, pageSize and token are copied unchanged.
        CorrectionMyQuestionListRequest r = new CorrectionMyQuestionListRequest();
        r.setTeacherId(teacherId);
        r.setCurPage(curPage);
        r.setPageSize(pageSize);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<CorrectionMyQuestionListResponse>() {
            @Override
            public void onSuccess(CorrectionMyQuestionListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    //某老师针对题库中某题的纠错信息列表
    public Callback.Cancelable correctionMyQuestionInfo( int teacherId,
                                                         int questionId,
                                                         String token    )
    {
        // teacherId and questionId are both sent, with GET, so the result is scoped to one teacher
        // and one question.
        CorrectionMyQuestionInfoRequest r = new CorrectionMyQuestionInfoRequest();
        r.setTeacherId(teacherId);
        r.setQuestionId(questionId);
        r.setToken(token);

        return x.http().get(r, new BaseCommonCallback<CorrectionMyQuestionInfoResponse>() {
            @Override
            public void onSuccess(CorrectionMyQuestionInfoResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

}
