/*
 * Wraps the teacher-side server calls in one shared service object. Each public method copies its
 * arguments into its own request object, hands it to the xUtils HTTP client as a GET or POST, and
 * returns the client's Cancelable so the caller can abort the call. Results reach callers only
 * through EventBus, keyed by the response class, so a screen must be registered for that class
 * before it makes the call. A non-sticky post is missed by anyone who registers later. A few
 * callbacks copy call arguments onto the response before posting, so subscribers can tell apart
 * results of the same class, and several upload methods choose between text fields and file parts
 * before sending.
 */
package com.zaltatro.ctb.networks.service;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.request.AssignPrintZDHomeWorkRequest;
import com.zaltatro.ctb.networks.request.BdocrRequest;
import com.zaltatro.ctb.networks.request.CloneQuestionsRequest;
import com.zaltatro.ctb.networks.request.CloneTeachPlanRequest;
import com.zaltatro.ctb.networks.request.CorrectQuestionsRequest;
import com.zaltatro.ctb.networks.request.DelTeachPlanQueRequest;
import com.zaltatro.ctb.networks.request.DelTeachPlanRequest;
import com.zaltatro.ctb.networks.request.GetAllTeacherTaskCNumRequest;
import com.zaltatro.ctb.networks.request.GetAnswerImgListRequest;
import com.zaltatro.ctb.networks.request.GetCTBImgRequest;
import com.zaltatro.ctb.networks.request.GetCtbStuListRequest;
import com.zaltatro.ctb.networks.request.GetCurrMonthCourseCountRequest;
import com.zaltatro.ctb.networks.request.GetCurrMonthTestRequest;
import com.zaltatro.ctb.networks.request.GetCurrentCourseInStusRequest;
import com.zaltatro.ctb.networks.request.GetCurrentCourseRequest;
import com.zaltatro.ctb.networks.request.GetHistoryCourseRequest;
import com.zaltatro.ctb.networks.request.GetNowTeacherTaskCNumRequest;
import com.zaltatro.ctb.networks.request.GetOneSubjectTaskRequest;
import com.zaltatro.ctb.networks.request.GetSubjectTaskNumRequest;
import com.zaltatro.ctb.networks.request.GetTeachPlanInfoRequest;
import com.zaltatro.ctb.networks.request.GetTeacherCheckQListRequest;
import com.zaltatro.ctb.networks.request.GetTeacherQueKnowledgeRequest;
import com.zaltatro.ctb.networks.request.GetTeacherTaskRequest;
import com.zaltatro.ctb.networks.request.GetTeachercorrectQuestionsRequest;
import com.zaltatro.ctb.networks.request.GetTestInfoByJsonRequest;
import com.zaltatro.ctb.networks.request.GetUntreatedMsgCountRequest;
import com.zaltatro.ctb.networks.request.GetZdStudentsBySIdRequest;
import com.zaltatro.ctb.networks.request.ModTeachPlanRequest;
import com.zaltatro.ctb.networks.request.ModZDTeacherPasswdRequest;
import com.zaltatro.ctb.networks.request.PrintCtbListRequest;
import com.zaltatro.ctb.networks.request.PrintTeachingPlanByIdRequest;
import com.zaltatro.ctb.networks.request.PrintTeachingPlanRequest;
import com.zaltatro.ctb.networks.request.PushRequest;
import com.zaltatro.ctb.networks.request.QueryIncomeRequest;
import com.zaltatro.ctb.networks.request.QuerySourceByQidRequest;
import com.zaltatro.ctb.networks.request.QueryStudentCTBByCourseRequest;
import com.zaltatro.ctb.networks.request.QueryStudentCTBByTestRequest;
import com.zaltatro.ctb.networks.request.QueryStudentsCTRequest;
import com.zaltatro.ctb.networks.request.QueryTeachPlanListRequest;
import com.zaltatro.ctb.networks.request.QueryTestInfoRequest;
import com.zaltatro.ctb.networks.request.QuoteQuestionsRequest;
import com.zaltatro.ctb.networks.request.RollCallRequest;
import com.zaltatro.ctb.networks.request.SearchRequest;
import com.zaltatro.ctb.networks.request.TeacherFeedbackRequest;
import com.zaltatro.ctb.networks.request.UpdateTeacherCheckTagRequest;
import com.zaltatro.ctb.networks.request.UploadAnalysisRequest;
import com.zaltatro.ctb.networks.request.UploadAnswerImgRequest;
import com.zaltatro.ctb.networks.request.UploadStuCommentRequest;
import com.zaltatro.ctb.networks.request.bean.CloneQuestion;
import com.zaltatro.ctb.networks.responses.AssignPrintZDHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.BaiDuOCRResponse;
import com.zaltatro.ctb.networks.responses.CloneQuestionsResponse;
import com.zaltatro.ctb.networks.responses.CloneTeachPlanResponse;
import com.zaltatro.ctb.networks.responses.CorrectQuestionsResponse;
import com.zaltatro.ctb.networks.responses.DelTeachPlanQueResponse;
import com.zaltatro.ctb.networks.responses.DelTeachPlanResponse;
import com.zaltatro.ctb.networks.responses.GetAllSubjectTaskResponse;
import com.zaltatro.ctb.networks.responses.GetAnswerImgListResponse;
import com.zaltatro.ctb.networks.responses.GetCTBImgResponse;
import com.zaltatro.ctb.networks.responses.GetCtbStuListForPrintResponse;
import com.zaltatro.ctb.networks.responses.GetCtbStuListResponse;
import com.zaltatro.ctb.networks.responses.GetCurrMonthCourseCountResponse;
import com.zaltatro.ctb.networks.responses.GetCurrMonthTestResponse;
import com.zaltatro.ctb.networks.responses.GetCurrentCourseInStusResponse;
import com.zaltatro.ctb.networks.responses.GetCurrentCourseResponse;
import com.zaltatro.ctb.networks.responses.GetHistoryCourseResponse;
import com.zaltatro.ctb.networks.responses.GetNowTeacherTaskCNumResponse;
import com.zaltatro.ctb.networks.responses.GetOneSubjectTaskResponse;
import com.zaltatro.ctb.networks.responses.GetSubjectTaskNumResponse;
import com.zaltatro.ctb.networks.responses.GetTeachPlanInfoResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherCheckQListResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherQueKnowledgeResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherTaskResponse;
import com.zaltatro.ctb.networks.responses.GetTeachercorrectQuestionsResponse;
import com.zaltatro.ctb.networks.responses.GetTestInfoByJsonResponse;
import com.zaltatro.ctb.networks.responses.GetUntreatedMsgCountResponse;
import com.zaltatro.ctb.networks.responses.GetZdStudentsBySIdResponse;
import com.zaltatro.ctb.networks.responses.ModTeachPlanResponse;
import com.zaltatro.ctb.networks.responses.PrintCtbListResponse;
import com.zaltatro.ctb.networks.responses.PrintTeachingPlanResponse;
import com.zaltatro.ctb.networks.responses.PushResponse;
import com.zaltatro.ctb.networks.responses.QueryIncomeResponse;
import com.zaltatro.ctb.networks.responses.QuerySourceByQidResponse;
import com.zaltatro.ctb.networks.responses.QueryStudentCTBByCourseResponse;
import com.zaltatro.ctb.networks.responses.QueryStudentCTBByTestResponse;
import com.zaltatro.ctb.networks.responses.QueryStudentsCTResponse;
import com.zaltatro.ctb.networks.responses.QueryTeachPlanListResponse;
import com.zaltatro.ctb.networks.responses.QueryTestInfoResponse;
import com.zaltatro.ctb.networks.responses.QuoteQuestionsResponse;
import com.zaltatro.ctb.networks.responses.RollCallResponse;
import com.zaltatro.ctb.networks.responses.SearchResponse;
import com.zaltatro.ctb.networks.responses.TeacherFeedbackResponse;
import com.zaltatro.ctb.networks.responses.UpdateTeacherCheckTagResponse;
import com.zaltatro.ctb.networks.responses.UploadAnswerImgResponse;
import com.zaltatro.ctb.networks.responses.UploadStuCommentResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Each method fills one request object, sends it with x.http() as a GET or POST, and returns the
 * Cancelable handle for that call. The parsed response is not returned; onSuccess hands it to
 * EventBus.getDefault().post(result), so callers get results there and not from the return value. Only onSuccess is
 * overridden, so every other callback outcome uses whatever BaseCommonCallback defines.
 */
public class ZDTeacherService extends BaseService {

    /**
     * Single shared instance, assigned by getInstance the first time it runs and then reused; it
     * carries no fields of its own, so every caller works through the same stateless object.
     */
    private static ZDTeacherService service;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private ZDTeacherService() {
    }

    /**
     * Returns the shared instance, creating it only while the field is still null; every later
     * call returns that same object.
     */
    public static ZDTeacherService getInstance() {
        if (service == null) {
            service = new ZDTeacherService();
        }
        return service;
    }

    /**
     * Sends a push from a staff member to the students listed in studentIds; type, studentIds and
     * content are forwarded as given, with no validation or reformatting here.
     */
    public Callback.Cancelable push(int staffId, String type, String studentIds, String content, String token) {
        PushRequest pushRequest = new PushRequest();
        pushRequest.setStaffId(staffId);
        pushRequest.setType(type);
        pushRequest.setStuIds(studentIds);
        pushRequest.setContent(content);
        pushRequest.setToken(token);

        // type and studentIds are captured by the anonymous callback below, so they must stay
        // effectively final; reassigning either parameter anywhere in this method would stop it
        // compiling.
        return x.http().post(pushRequest, new BaseCommonCallback<PushResponse>() {

            @Override
            public void onSuccess(PushResponse result) {
                // Copies the call's type and studentIds onto the response before posting, so a
                // subscriber can match each result to the push that produced it when several
                // pushes are in flight and complete in any order.
                result.setType(type);
                result.setStudentIds(studentIds);
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Sends the old and new password in a POST; the staffId argument is stored in the request's
     * teacher id field, and no token is passed by this method.
     */
    public Callback.Cancelable modzdTeacherPasswd(int staffId, String oldPasswd, String passwd) {
        ModZDTeacherPasswdRequest modZDTeacherPasswdRequest = new ModZDTeacherPasswdRequest();

        modZDTeacherPasswdRequest.setTeacherId(staffId);
        modZDTeacherPasswdRequest.setOldPasswd(oldPasswd);
        modZDTeacherPasswdRequest.setPasswd(passwd);

        // The callback is typed with the base response class, so subscribers receive the result as
        // a plain BaseCTBResponse rather than a class dedicated to this call.
        return x.http().post(modZDTeacherPasswdRequest, new BaseCommonCallback<BaseCTBResponse>() {

            @Override
            public void onSuccess(BaseCTBResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Asks for the teacher's current course filtered by coursetype; the coursetype value is passed
     * through untouched, so only the server decides which values are accepted.
     */
    public Callback.Cancelable getCurrentCourse(int teacherId, int coursetype, String token) {
        GetCurrentCourseRequest getCurrentCourseRequest = new GetCurrentCourseRequest();

        getCurrentCourseRequest.setTeacherId(teacherId);
        getCurrentCourseRequest.setCoursetype(coursetype);
        getCurrentCourseRequest.setToken(token);

        return x.http().get(getCurrentCourseRequest, new BaseCommonCallback<GetCurrentCourseResponse>() {

            @Override
            public void onSuccess(GetCurrentCourseResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests the teacher's past courses for the given date string; the date's format is not
     * checked here and goes to the server exactly as the caller wrote it.
     */
    public Callback.Cancelable getHistoryCourse(int teacherId, String date, String token) {
        GetHistoryCourseRequest getHistoryCourseRequest = new GetHistoryCourseRequest();

        getHistoryCourseRequest.setTeacherId(teacherId);
        getHistoryCourseRequest.setDate(date);
        getHistoryCourseRequest.setToken(token);

        return x.http().get(getHistoryCourseRequest, new BaseCommonCallback<GetHistoryCourseResponse>() {

            @Override
            public void onSuccess(GetHistoryCourseResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * @param courseId 课程ID
     * @param userType 老师或者学生
     * @param userId 用户ID
     * @param studentIds studentId,studentId,studentId,studentId,
     */
    public Callback.Cancelable rollCall(int courseId, int userType, int userId, String studentIds, String token) {
        // studentIds is one comma-separated string built by the caller, and it may end with a
        // trailing comma as in the parameter note above; it is forwarded without splitting or
        // deduplication, unlike modTeachPlan.
        RollCallRequest rollCallRequest = new RollCallRequest();

        rollCallRequest.setCourseId(courseId);
        rollCallRequest.setUserType(userType);
        rollCallRequest.setUserId(userId);
        rollCallRequest.setStudentIds(studentIds);
        rollCallRequest.setToken(token);

        return x.http().get(rollCallRequest, new BaseCommonCallback<RollCallResponse>() {

            @Override
            public void onSuccess(RollCallResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests the student list for one course, test and ttype; ttype is forwarded as an int with
     * no range check.
     */
    public Callback.Cancelable getCtbStuList(int courseId, int testId, int teacherId, int ttype, String token) {
        GetCtbStuListRequest getCtbStuListRequest = new GetCtbStuListRequest();

        getCtbStuListRequest.setCourseId(courseId);
        getCtbStuListRequest.setTestId(testId);
        getCtbStuListRequest.setTeacherId(teacherId);
        getCtbStuListRequest.setTtype(ttype);
        getCtbStuListRequest.setToken(token);

        // Parsed into GetCtbStuListResponse; getCtbStuListForPrint sends the identical request but
        // parses into another class, and that class alone decides which subscribers receive the
        // result.
        return x.http().get(getCtbStuListRequest, new BaseCommonCallback<GetCtbStuListResponse>() {

            @Override
            public void onSuccess(GetCtbStuListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Builds exactly the same request as getCtbStuList from the same five arguments; only the
     * response class differs, so subscribers to one class never receive the other's result even
     * though the server call is the same.
     */
    public Callback.Cancelable getCtbStuListForPrint(int courseId, int testId, int teacherId, int ttype, String token) {
        GetCtbStuListRequest getCtbStuListRequest = new GetCtbStuListRequest();

        getCtbStuListRequest.setCourseId(courseId);
        getCtbStuListRequest.setTestId(testId);
        getCtbStuListRequest.setTeacherId(teacherId);
        getCtbStuListRequest.setTtype(ttype);
        getCtbStuListRequest.setToken(token);

        return x.http().get(getCtbStuListRequest, new BaseCommonCallback<GetCtbStuListForPrintResponse>() {

            @Override
            public void onSuccess(GetCtbStuListForPrintResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests one student's answer images for one test, on behalf of the given teacher; all ids
     * are ints forwarded unchanged.
     */
    public Callback.Cancelable getAnswerImgList(int studentId, int testId, int teacherId, String token) {
        GetAnswerImgListRequest getAnswerImgListRequest = new GetAnswerImgListRequest();

        getAnswerImgListRequest.setStudentId(studentId);
        getAnswerImgListRequest.setTestId(testId);
        getAnswerImgListRequest.setTeacherId(teacherId);
        getAnswerImgListRequest.setToken(token);

        return x.http().get(getAnswerImgListRequest, new BaseCommonCallback<GetAnswerImgListResponse>() {

            @Override
            public void onSuccess(GetAnswerImgListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 打印差题本
     * @param studentIds 学生ID
     * @param testId 测试ID
     * @param teacherId 老师ID
     * @param ttype 打印类型
     * @param token
     */
    public Callback.Cancelable printCtbList(String studentIds, int testId, int teacherId, int ttype, String token) {
        // studentIds is a single string, so several students go to the server in one request
        // rather than one call per student; ttype is forwarded unchanged.
        PrintCtbListRequest printCtbListRequest = new PrintCtbListRequest();

        printCtbListRequest.setStudentIds(studentIds);
        printCtbListRequest.setTestId(testId);
        printCtbListRequest.setTeacherId(teacherId);
        printCtbListRequest.setTtype(ttype);
        printCtbListRequest.setToken(token);

        return x.http().post(printCtbListRequest, new BaseCommonCallback<PrintCtbListResponse>() {

            @Override
            public void onSuccess(PrintCtbListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Print request for one or more tests of a course, with testIds as one string; the result is
     * posted as PrintTeachingPlanResponse, the class printTeachingPlanById also posts, so a
     * subscriber for it receives both and cannot tell them apart by type.
     */
    public Callback.Cancelable printTeachingPlan(String testIds, int courseId, int teacherId, int ttype, String token) {
        PrintTeachingPlanRequest printTeachingPlanRequest = new PrintTeachingPlanRequest();

        printTeachingPlanRequest.setTestIds(testIds);
        printTeachingPlanRequest.setCourseId(courseId);
        printTeachingPlanRequest.setTeacherId(teacherId);
        printTeachingPlanRequest.setTtype(ttype);
        printTeachingPlanRequest.setToken(token);

        return x.http().post(printTeachingPlanRequest, new BaseCommonCallback<PrintTeachingPlanResponse>() {

            @Override
            public void onSuccess(PrintTeachingPlanResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests the teacher's course count for the current month; no date is sent, so which month
     * is current is decided on the server side.
     */
    public Callback.Cancelable getCurrMonthCourseCount(int teacherId, String token) {
        GetCurrMonthCourseCountRequest getCurrMonthCourseCountRequest = new GetCurrMonthCourseCountRequest();

        getCurrMonthCourseCountRequest.setTeacherId(teacherId);
        getCurrMonthCourseCountRequest.setToken(token);

        // Unlike getCurrMonthTest, this call has no date argument, so the caller cannot choose
        // another month here.
        return x.http().get(getCurrMonthCourseCountRequest, new BaseCommonCallback<GetCurrMonthCourseCountResponse>() {

            @Override
            public void onSuccess(GetCurrMonthCourseCountResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests the students belonging to one school id; only the school id and token are sent, not
     * the teacher's id.
     */
    public Callback.Cancelable getZdStudentsBySId(int schoolId, String token) {
        GetZdStudentsBySIdRequest getZdStudentsBySIdRequest = new GetZdStudentsBySIdRequest();

        getZdStudentsBySIdRequest.setSchoolId(schoolId);
        getZdStudentsBySIdRequest.setToken(token);

        return x.http().get(getZdStudentsBySIdRequest, new BaseCommonCallback<GetZdStudentsBySIdResponse>() {

            @Override
            public void onSuccess(GetZdStudentsBySIdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Paged keyword query for the given teacher and teacherType; curPage and pageSize are not
     * range-checked here, so for example a zero or negative pageSize reaches the server unchanged.
     */
    public Callback.Cancelable getTeacherQueKnowledge(int teacherId, int teacherType, String keyWord, int curPage, int pageSize, String token) {
        GetTeacherQueKnowledgeRequest getTeacherQueKnowledgeRequest = new GetTeacherQueKnowledgeRequest();

        getTeacherQueKnowledgeRequest.setTeacherId(teacherId);
        getTeacherQueKnowledgeRequest.setTeacherType(teacherType);
        getTeacherQueKnowledgeRequest.setKeyWord(keyWord);
        getTeacherQueKnowledgeRequest.setCurPage(curPage);
        getTeacherQueKnowledgeRequest.setPageSize(pageSize);
        getTeacherQueKnowledgeRequest.setToken(token);

        return x.http().get(getTeacherQueKnowledgeRequest, new BaseCommonCallback<GetTeacherQueKnowledgeResponse>() {

            @Override
            public void onSuccess(GetTeacherQueKnowledgeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Requests the teacher's tests for the given date string; unlike getCurrMonthCourseCount, the
     * caller chooses the date.
     */
    public Callback.Cancelable getCurrMonthTest(int teacherId, String date, String token) {
        GetCurrMonthTestRequest getCurrMonthTestRequest = new GetCurrMonthTestRequest();

        getCurrMonthTestRequest.setTeacherId(teacherId);
        getCurrMonthTestRequest.setDate(date);
        getCurrMonthTestRequest.setToken(token);

        return x.http().get(getCurrMonthTestRequest, new BaseCommonCallback<GetCurrMonthTestResponse>() {

            @Override
            public void onSuccess(GetCurrMonthTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     *
     * @param teacherId 老师 ID
     * @param studentId 学生 ID
     * @param qids 习题 ID
     * @param knowledgeId 知识点ID
     * @param token
     */
    public Callback.Cancelable assignPrintZDHomeWork(int teacherId, String studentId, String qids, int knowledgeId, String token) {
        // Sent as GET; studentId and qids are strings passed through unchanged, while knowledgeId
        // is a single int.
        AssignPrintZDHomeWorkRequest assignPrintZDHomeWorkRequest = new AssignPrintZDHomeWorkRequest();

        assignPrintZDHomeWorkRequest.setTeacherId(teacherId);
        assignPrintZDHomeWorkRequest.setStudentId(studentId);
        assignPrintZDHomeWorkRequest.setQids(qids);
        assignPrintZDHomeWorkRequest.setKnowledgeId(knowledgeId);
        assignPrintZDHomeWorkRequest.setToken(token);

        return x.http().get(assignPrintZDHomeWorkRequest, new BaseCommonCallback<AssignPrintZDHomeWorkResponse>() {

            @Override
            public void onSuccess(AssignPrintZDHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 查询教案列表
     */
    public Callback.Cancelable queryTeachPlanList(int teacherId, String grade, String tpName, String knowIds, String sTime, String eTime,
                                          String courseType, int curPage, int pageSize) {
        // Paged query with optional filters; every filter string is forwarded as given, null or
        // empty included, so which filters narrow the result is left to the server.
        QueryTeachPlanListRequest request = new QueryTeachPlanListRequest();
        request.setTeacherId(teacherId);
        request.setGrade(grade);
        request.setTpName(tpName);
        // The knowIds argument goes into the request's KnowID field.
        request.setKnowID(knowIds);
        request.setsTime(sTime);
        request.seteTime(eTime);
        request.setCourseType(courseType);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);

        return x.http().get(request, new BaseCommonCallback<QueryTeachPlanListResponse>() {

            @Override
            public void onSuccess(QueryTeachPlanListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 查询某个教案详情
     */
    public Callback.Cancelable getTeachPlanInfo(int teacherId, int teachPlanId) {
        // Requests the details of one plan for the given teacher.
        GetTeachPlanInfoRequest request = new GetTeachPlanInfoRequest();
        request.setTeacherId(teacherId);
        request.setTeachplanId(teachPlanId);

        return x.http().get(request, new BaseCommonCallback<GetTeachPlanInfoResponse>() {

            @Override
            public void onSuccess(GetTeachPlanInfoResponse result) {
                // Stamps the requested plan id onto the response before posting, so a subscriber
                // can tell which plan the details belong to; for example, details for plans 12 and
                // 15 requested back to back can arrive in either order.
                result.setTeachPlanId(teachPlanId);
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 教案修改
     */
    public Callback.Cancelable modTeachPlan(int teacherId, int courseId, int teachplanId, int modType, String planName, String quesionsIds, String teachQueType, String studentIds, String testIds, int oldqueId, String knowId) {
        // Sends one change to a plan; modType is forwarded as an int, and all the other fields are
        // sent with it whether or not that change uses them.
        ModTeachPlanRequest request = new ModTeachPlanRequest();
        request.setTeacherId(teacherId);
        request.setCourseId(courseId);
        request.setTeachplanId(teachplanId);
        request.setModType(modType);
        request.setPlanName(planName);
        // 去除重复的学生ID
        if (!TextUtils.isEmpty(studentIds)) {
            // Runs only for a non-empty string, so null or "" reaches the request unchanged. split
            // drops trailing empty strings: "3,5,3," gives [3, 5, 3], and "," gives an empty
            // array.
            String[] ids = studentIds.split(",");
            // A HashSet keeps one copy of each id but not their order, so "3,5,3" may come out as
            // "3,5" or "5,3". Ids compare as text, so "03" and "3" both survive, and "1,,2" keeps
            // a single empty entry.
            Set<String> uniqueIds = new HashSet<String>();
            Collections.addAll(uniqueIds, ids);
            // Built by concatenation with a comma after every id, so a non-empty result always has
            // one trailing comma to strip below.
            String newstudentIds = "";
            Iterator<String> iterator = uniqueIds.iterator();
            while (iterator.hasNext()) {
                newstudentIds += iterator.next() + ",";
            }
            // Guards the empty-set case: for input ",", newstudentIds stays "", and without this
            // check substring(0, -1) would throw StringIndexOutOfBoundsException.
            if (newstudentIds.endsWith(",")) {
                newstudentIds = newstudentIds.substring(0, newstudentIds.length() - 1);
            }
            // Reassigning the parameter compiles only because the callback below does not capture
            // studentIds; capturing it there would make this line a compile error.
            studentIds = newstudentIds;
        }
        request.setQuestionsIds(quesionsIds);
        request.setTeachQueType(teachQueType);
        request.setStudentIds(studentIds);
        request.setTestIds(testIds);
        request.setOldqueId(oldqueId);
        request.setKnowId(knowId);

        return x.http().get(request, new BaseCommonCallback<ModTeachPlanResponse>() {

            @Override
            public void onSuccess(ModTeachPlanResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 老师克隆自己的教案
     */
    public Callback.Cancelable cloneTeachPlan(int teacherId, int courseId, int teachplanId, String planName) {
        // Asks the server to copy an existing plan under planName for the given course; the new
        // plan's details are available only from the posted response.
        CloneTeachPlanRequest request = new CloneTeachPlanRequest();
        request.setTeacherId(teacherId);
        request.setCourseId(courseId);
        request.setTeachplanId(teachplanId);
        request.setPlanName(planName);

        return x.http().get(request, new BaseCommonCallback<CloneTeachPlanResponse>() {

            @Override
            public void onSuccess(CloneTeachPlanResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 老师删除自己的教案
     */
    public Callback.Cancelable delTeachPlan(int teacherId, int teachplanId) {
        // Deletes one plan; this callback adds no id to the response, so a subscriber handling
        // several deletes at once must track which is which itself.
        DelTeachPlanRequest request = new DelTeachPlanRequest();
        request.setTeacherId(teacherId);
        request.setTeachplanId(teachplanId);

        return x.http().get(request, new BaseCommonCallback<DelTeachPlanResponse>() {

            @Override
            public void onSuccess(DelTeachPlanResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 根据教案id打印教案
     * teacherId 老师id
     * teachplanId 教案id
     * isPrintAnswer  是否打印答案
     */
    public Callback.Cancelable printTeachingPlanById(int teacherId, int teachplanId, int isPrintAnswer) {
        // isPrintAnswer is an int flag forwarded unchanged; the result is posted as
        // PrintTeachingPlanResponse, the class printTeachingPlan also posts.
        PrintTeachingPlanByIdRequest request = new PrintTeachingPlanByIdRequest();
        request.setTeacherId(teacherId);
        request.setTeachplanId(teachplanId);
        request.setIsPrintAnswer(isPrintAnswer);

        return x.http().get(request, new BaseCommonCallback<PrintTeachingPlanResponse>() {

            @Override
            public void onSuccess(PrintTeachingPlanResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 删除教案里的习题
     * teacherId
     * teachplanId 教案Id
     * questionsId 习题id列表
     */
    public Callback.Cancelable delTeachPlanQue(int teacherId, int teachplanId, String questionsId) {
        // questionsId is one string, so the id list in the note above travels as a single value;
        // the callback does not add the plan id to the result.
        DelTeachPlanQueRequest request = new DelTeachPlanQueRequest();
        request.setTeacherId(teacherId);
        request.setTeachplanId(teachplanId);
        request.setQuestionsId(questionsId);

        return x.http().get(request, new BaseCommonCallback<DelTeachPlanQueResponse>() {

            @Override
            public void onSuccess(DelTeachPlanQueResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 打印差题本
     * teacherId 老师Id
     * testIds 作业或课程id
     * ttype 类型
     * courseId 课程Id
     */
    public Callback.Cancelable queryStudentCTBByTest(int teacherId, String testIds, int ttype, int courseId) {
        // Query by tests within a course; testIds is one string and ttype an int, both forwarded
        // unchanged.
        QueryStudentCTBByTestRequest request = new QueryStudentCTBByTestRequest();
        request.setTeacherId(teacherId);
        request.setTestIds(testIds);
        request.setTtype(ttype);
        request.setCourseId(courseId);

        return x.http().get(request, new BaseCommonCallback<QueryStudentCTBByTestResponse>() {

            @Override
            public void onSuccess(QueryStudentCTBByTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 打印差题本
     * teacherId 老师Id
     * courseId 课程Id
     */
    public Callback.Cancelable queryStudentCTBByCourse(int teacherId, int courseId) {
        // Keyed only by teacher and course, and posts its own response class, so its results reach
        // different subscribers than those of queryStudentCTBByTest.
        QueryStudentCTBByCourseRequest request = new QueryStudentCTBByCourseRequest();
        request.setTeacherId(teacherId);
        request.setCourseId(courseId);

        return x.http().get(request, new BaseCommonCallback<QueryStudentCTBByCourseResponse>() {

            @Override
            public void onSuccess(QueryStudentCTBByCourseResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 查询学生的差题
     * subjectId 科目
     * knowledgeId 知识点
     * sTime 开始时间
     * eTime 结束时间
     * studentIds 学生ID
     * isHid 是否归档
     */
    public Callback.Cancelable queryStudentsCT(int subjectId, String knowledgeId, String sTime, String eTime, String studentIds, String isHid,
                                      int curPage, int pageSize) {
        // Paged query across students; isHid is sent as a String rather than a boolean, and sTime
        // and eTime are not checked for format or order, so an end before the start is not caught
        // here.
        QueryStudentsCTRequest request = new QueryStudentsCTRequest();
        request.setSubjectId(subjectId);
        request.setKnowledgeId(knowledgeId);
        request.setsTime(sTime);
        request.seteTime(eTime);
        request.setStudentIds(studentIds);
        request.setIsHid(isHid);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);

        return x.http().get(request, new BaseCommonCallback<QueryStudentsCTResponse>() {

            @Override
            public void onSuccess(QueryStudentsCTResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 差题图片详情
     * userType 用户类型
     * userId 用户id
     * studentId 学生id
     * questionId 作业习题id
     */
    public Callback.Cancelable getCTBImg(int userType, int userId, int studentId, int questionId, String token) {
        // userType and userId identify who is asking, separately from studentId, the student whose
        // question is shown.
        GetCTBImgRequest request = new GetCTBImgRequest();
        request.setUserType(userType);
        request.setUserId(userId);
        request.setStudentId(studentId);
        request.setQuestionId(questionId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetCTBImgResponse>() {

            @Override
            public void onSuccess(GetCTBImgResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * The comment argument is stored in the request's content field; the call is a GET, like most
     * calls in this class.
     */
    public Callback.Cancelable uploadStuComment(int teacherId, int studentId, int courseId, String comment, String token) {
        UploadStuCommentRequest request = new UploadStuCommentRequest();
        request.setTeacherId(teacherId);
        request.setStudentId(studentId);
        request.setCourseId(courseId);
        request.setContent(comment);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<UploadStuCommentResponse>() {

            @Override
            public void onSuccess(UploadStuCommentResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 查询月收入情况
     * teacherId 老师id
     * year 年份
     * month 月份
     */
    public Callback.Cancelable queryIncome(int teacherId, int year, int month, String token) {
        // year and month are plain ints with no range check, so for example a month of 0 or 13 is
        // sent as given.
        QueryIncomeRequest request = new QueryIncomeRequest();
        request.setTeacherId(teacherId);
        request.setYear(year);
        request.setMonth(month);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<QueryIncomeResponse>() {

            @Override
            public void onSuccess(QueryIncomeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Sends the feedback text together with its type string as a GET; neither value is checked for
     * emptiness here.
     */
    public Callback.Cancelable teacherFeedback(int teacherId, String type, String content, String token) {
        TeacherFeedbackRequest request = new TeacherFeedbackRequest();
        request.setTeacherId(teacherId);
        request.setType(type);
        request.setContent(content);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<TeacherFeedbackResponse>() {

            @Override
            public void onSuccess(TeacherFeedbackResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Takes only the teacher id; the request carries no other argument from this method.
     */
    public Callback.Cancelable getCurrentCourseInStus(int teacherId) {
        GetCurrentCourseInStusRequest request = new GetCurrentCourseInStusRequest();
        request.setTeacherId(teacherId);

        return x.http().get(request, new BaseCommonCallback<GetCurrentCourseInStusResponse>() {

            @Override
            public void onSuccess(GetCurrentCourseInStusResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 百度ocr识别题目
     * @param filePath 图片路径
     * @param keyword
     * @param subject 科目
     * @param type
     * @param curPage
     * @param pageSize
     * @param token
     */
    public Callback.Cancelable bdocr(String filePath, String keyword, String subject, String type, int curPage, int pageSize, String token) {
        // Sends a photo plus keyword, subject, type and paging fields in one POST; without a file
        // path the same fields go out with no image part.
        BdocrRequest request = new BdocrRequest();
        request.setKeyWord(keyword);
        request.setSubject(subject);
        request.setType(type);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);
        // The file is attached only for a non-empty path, and new File does not check that the
        // path exists.
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            // Attached as form part "img" with a wildcard image type, using the file's own name as
            // the upload name; for example, /sdcard/a/q.jpg is sent as q.jpg.
            request.addBodyParameter("img", f, "image/*", f.getName());
        }
        // Set outside the if, so the request is multipart even when no image was added.
        request.setMultipart(true);

        return x.http().post(request, new BaseCommonCallback<BaiDuOCRResponse>() {

            @Override
            public void onSuccess(BaiDuOCRResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Search by image question id with paging; this overload and the next build the same request
     * class and post SearchResponse, so one subscriber receives the results of both.
     */
    public Callback.Cancelable search(int imgQuestionId, int curPage, int pageSize, String token) {
        SearchRequest request = new SearchRequest();
        request.setImgQuestionId(imgQuestionId);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<SearchResponse>() {

            @Override
            public void onSuccess(SearchResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Every filter is a String passed through unchanged, null included. Argument order matters
     * here, because almost all parameters share one type and a swapped pair still compiles.
     */
    public Callback.Cancelable search(String keyWord, String subject, String keywordphrase, String diff, String basicknowid,
                             String testyear, String areaid, String teachers, String type, String term,
                             String grade, String testid, String testnum, String testtotal, String testtype, String schoolid,
                             String status, int curPage, int pageSize, String token) {
        SearchRequest request = new SearchRequest();
        request.setKeyWord(keyWord);
        request.setSubject(subject);
        request.setKeywordphrase(keywordphrase);
        request.setDiff(diff);
        request.setBasicknowid(basicknowid);
        request.setTestyear(testyear);
        request.setAreaid(areaid);
        request.setTeachers(teachers);
        request.setType(type);
        request.setTerm(term);
        request.setGrade(grade);
        request.setTestid(testid);
        request.setTestnum(testnum);
        request.setTesttotal(testtotal);
        request.setTesttype(testtype);
        request.setSchoolid(schoolid);
        request.setStatus(status);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<SearchResponse>() {

            @Override
            public void onSuccess(SearchResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable queryTestInfo(int teacherId, String testId, String schoolId, String grade, String subject,
                                    String testName, String startTestTime, String endTestTime, String testYear, int curPage, int pageSize) {
        // Paged test query with text filters; startTestTime, endTestTime and testYear are
        // forwarded without format checks.
        QueryTestInfoRequest request = new QueryTestInfoRequest();
        request.setTeacherId(teacherId);
        request.setTestId(testId);
        request.setSchoolId(schoolId);
        request.setGrade(grade);
        request.setSubject(subject);
        request.setTestName(testName);
        request.setStartTestTime(startTestTime);
        request.setEndTestTime(endTestTime);
        request.setTestYear(testYear);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);

        return x.http().get(request, new BaseCommonCallback<QueryTestInfoResponse>() {

            @Override
            public void onSuccess(QueryTestInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable getTestInfoByJson(int testId) {
        // The testId argument is stored in the request's id field; no teacher id or token is
        // passed by this method.
        GetTestInfoByJsonRequest request = new GetTestInfoByJsonRequest();
        request.setId(testId);

        return x.http().get(request, new BaseCommonCallback<GetTestInfoByJsonResponse>() {

            @Override
            public void onSuccess(GetTestInfoByJsonResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 作业修改习题
     * testId 作业id
     * questionId 修改的习题id
     * testName 作业name
     * filePath 作业习题图片路径
     * correction 作业习题描述
     * teacherId 老师id
     * teacherType 老师类型
     * sourceType 来源类型
     * token
     */
    public Callback.Cancelable correctQuestions(int testId, String questionId, String testName, String filePath, String correction,
                                       int teacherId, int teacherType, int sourceType, String token) {
        CorrectQuestionsRequest request = new CorrectQuestionsRequest();
        request.setTestId(testId);
        request.setQuestionId(questionId);
        request.setTestName(testName);
        request.setCorrection(correction);
        request.setTeacherId(teacherId);
        request.setTeacherType(teacherType);
        request.setSourceType(sourceType);
        request.setToken(token);
        // The image is optional: with a path, the request becomes multipart and carries a "file"
        // part declared as image/png; without one, only the text fields are posted and the
        // multipart flag is not touched.
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            request.addBodyParameter("file", f, "image/png");
            request.setMultipart(true);
        }

        return x.http().post(request, new BaseCommonCallback<CorrectQuestionsResponse>() {

            @Override
            public void onSuccess(CorrectQuestionsResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable getTeacherTask(int teacherId, int status, int curPage, int pageSize, String token) {
        // Paged task list filtered by status, which is forwarded as an int without checks.
        GetTeacherTaskRequest request = new GetTeacherTaskRequest();
        request.setTeacherId(teacherId);
        request.setStatus(status);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetTeacherTaskResponse>() {

            @Override
            public void onSuccess(GetTeacherTaskResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * @param teacherId 老师Id
     * @param status 任务状态
     * @param token
     */
    public Callback.Cancelable getSubjectTaskNum(int teacherId, int status, String token) {
        // Takes the same teacherId, status and token as getOneSubjectTask; only the request and
        // response classes differ, so subscribers separate the two results by class.
        GetSubjectTaskNumRequest request = new GetSubjectTaskNumRequest();
        request.setTeacherId(teacherId);
        request.setStatus(status);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetSubjectTaskNumResponse>() {

            @Override
            public void onSuccess(GetSubjectTaskNumResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable getOneSubjectTask(int teacherId, int status, String token) {
        GetOneSubjectTaskRequest request = new GetOneSubjectTaskRequest();
        request.setTeacherId(teacherId);
        request.setStatus(status);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetOneSubjectTaskResponse>() {

            @Override
            public void onSuccess(GetOneSubjectTaskResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 克隆习题
     * userId 老师或学生id
     * userType 用户类型
     * cloneJson 克隆习题列表
     * token
     */
    public Callback.Cancelable cloneQuestions(int userId, int userType, List<CloneQuestion> cloneJson, String token) {
        // Hands the whole clone list to the request in a single call, so many questions are cloned
        // by one POST instead of one request each.
        CloneQuestionsRequest request = new CloneQuestionsRequest();
        request.setUserId(userId);
        request.setUserType(userType);
        request.setCloneJson(cloneJson);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<CloneQuestionsResponse>() {

            @Override
            public void onSuccess(CloneQuestionsResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * 引用题库中的题
     * @param userId 老师或者学生ID
     * @param userType 用户类型
     * @param sourceId 来源ID
     * @param imgQuestionId
     * @param questionIds
     * @param type
     * @param token
     */
    public Callback.Cancelable quoteQuestions(int userId, int userType, int sourceId, int imgQuestionId, String questionIds, int type, String token) {
        // sourceId, imgQuestionId, the questionIds string and type are all forwarded unchanged in
        // one GET.
        QuoteQuestionsRequest request = new QuoteQuestionsRequest();
        request.setUserId(userId);
        request.setUserType(userType);
        request.setSourceId(sourceId);
        request.setImgQuestionId(imgQuestionId);
        request.setQuestionIds(questionIds);
        request.setType(type);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<QuoteQuestionsResponse>() {

            @Override
            public void onSuccess(QuoteQuestionsResponse result) {
                // Copies the call's type onto the response before posting, so a subscriber can
                // branch on the type it sent when several quote calls share this response class.
                result.setType(type);
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Sends only the teacher id and token; the counts arrive in the posted response.
     */
    public Callback.Cancelable getNowTeacherTaskCNum(int teacherId, String token) {
        GetNowTeacherTaskCNumRequest request = new GetNowTeacherTaskCNumRequest();
        request.setTeacherId(teacherId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetNowTeacherTaskCNumResponse>() {

            @Override
            public void onSuccess(GetNowTeacherTaskCNumResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * queryType is forwarded unchanged. The result is parsed as GetAllSubjectTaskResponse rather
     * than a class named after this request, so subscribers must listen for that class.
     */
    public Callback.Cancelable getAllTeacherTaskCNum(int teacherId, int queryType, String token) {
        GetAllTeacherTaskCNumRequest request = new GetAllTeacherTaskCNumRequest();
        request.setTeacherId(teacherId);
        request.setQueryType(queryType);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetAllSubjectTaskResponse>() {

            @Override
            public void onSuccess(GetAllSubjectTaskResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Sends only the teacher id and token and posts GetTeacherCheckQListResponse.
     */
    public Callback.Cancelable getTeacherCheckQList(int teacherId, String token) {
        GetTeacherCheckQListRequest request = new GetTeacherCheckQListRequest();
        request.setTeacherId(teacherId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetTeacherCheckQListResponse>() {

            @Override
            public void onSuccess(GetTeacherCheckQListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * Sends both questionId and spCheckQuestionId, plus checkTag as the tag value to store.
     */
    public Callback.Cancelable updateTeacherCheckTag(int teacherId, String questionId, String spCheckQuestionId, int checkTag, String token) {
        UpdateTeacherCheckTagRequest request = new UpdateTeacherCheckTagRequest();
        request.setTeacherId(teacherId);
        request.setQuestionId(questionId);
        request.setSpCheckQuestionId(spCheckQuestionId);
        request.setCheckTag(checkTag);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<UpdateTeacherCheckTagResponse>() {

            @Override
            public void onSuccess(UpdateTeacherCheckTagResponse result) {
                // Tags the response with spCheckQuestionId (not questionId) and the checkTag that
                // was sent, so a subscriber can find the entry the change applies to; a call with
                // spCheckQuestionId "77" and checkTag 1 arrives carrying "77" and 1.
                result.setQuestionId(spCheckQuestionId);
                result.setCheckTag(checkTag);
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable getUntreatedMsgCount(int teacherId, String token) {
        // Sends only the teacher id and token; the count is read from the posted response.
        GetUntreatedMsgCountRequest request = new GetUntreatedMsgCountRequest();
        request.setTeacherId(teacherId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetUntreatedMsgCountResponse>() {

            @Override
            public void onSuccess(GetUntreatedMsgCountResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * @param teacherId 老师Id
     * @param questionId 习题Id
     * @param textAnswer 文本答案
     * @param paths 图片答案
     * @param basicKnowId 知识点Id
     * @param diff 难度
     * @param token
     */
    public Callback.Cancelable uploadAnswerImg(int teacherId, String questionId, String textAnswer, List<String> paths, String basicKnowId, String diff, String token) {
        UploadAnswerImgRequest request = new UploadAnswerImgRequest();
        request.setTeacherId(teacherId);
        request.setQuestionId(questionId);

        // Text takes priority: when textAnswer is non-empty, the images in paths are ignored even
        // if both are given, so text "A" with two paths sends only "A".
        if (!TextUtils.isEmpty(textAnswer)) {
            request.setTextAnswer(textAnswer);
            request.setMultipart(true);
        } else if (paths != null && paths.size() > 0) {
            // Each path becomes its own "answerImg" part, so three paths give three parts under
            // the same name; new File does not check that a path exists.
            for (String path : paths) {
                request.addBodyParameter("answerImg", new File(path), "image/png");
            }
            // With neither text nor images, setMultipart is never called and the request carries
            // only the remaining fields.
            request.setMultipart(true);
        }

        // Set after the branch, so these fields are sent in every case, whichever answer form was
        // chosen.
        request.setBasicKnowId(basicKnowId);
        request.setDiff(diff);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<UploadAnswerImgResponse>() {

            @Override
            public void onSuccess(UploadAnswerImgResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * @param teacherId 老师Id
     * @param questionId 答案解析所属ID
     * @param textAnalysis 文本解析(与图片解析二选一)
     * @param textDianping 文本点评(与图片解析二选一)
     * @param paths 图片解析(仅在无文本时上传)
     * @param token
     */
    public Callback.Cancelable uploadAnalysis(int teacherId, String questionId, String textAnalysis, String textDianping, List<String> paths, String token) {
        UploadAnalysisRequest request = new UploadAnalysisRequest();
        request.setTeacherId(teacherId);
        request.setQuestionId(questionId);
        // Images are used only when both texts are empty. If either text is non-empty, both text
        // fields are set, the empty one included, and any paths are dropped.
        if (TextUtils.isEmpty(textAnalysis) && TextUtils.isEmpty(textDianping)) {
            if (paths != null && paths.size() > 0) {
                for (String path : paths) {
                    request.addBodyParameter("analysisImg", new File(path), "image/png");
                }
                request.setMultipart(true);
            }
        } else {
            request.setTextAnalysis(textAnalysis);
            request.setTextDianping(textDianping);
            request.setMultipart(true);
        }
        request.setToken(token);

        // Parsed as UploadAnswerImgResponse, the class uploadAnswerImg also posts, so one
        // subscriber receives both results and cannot tell them apart by type.
        return x.http().post(request, new BaseCommonCallback<UploadAnswerImgResponse>() {

            @Override
            public void onSuccess(UploadAnswerImgResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 老师面批列表
     * teacherType 老师类型
     * teacherId 老师id
     * curPage 当前页数
     * pageSize 每页多少条
     */
    public Callback.Cancelable getTeachercorrectQuestions(int teacherType, int teacherId, int curPage, int pageSize, String token) {
        // Paged list for the given teacherType and teacherId; curPage and pageSize are forwarded
        // without range checks.
        GetTeachercorrectQuestionsRequest request = new GetTeachercorrectQuestionsRequest();
        request.setTeacherType(teacherType);
        request.setTeacherId(teacherId);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetTeachercorrectQuestionsResponse>() {

            @Override
            public void onSuccess(GetTeachercorrectQuestionsResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable querySourceByQid(int qid, String token) {
        QuerySourceByQidRequest request = new QuerySourceByQidRequest();
        // The int qid goes into the request's question id field.
        request.setQuestionId(qid);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<QuerySourceByQidResponse>() {

            @Override
            public void onSuccess(QuerySourceByQidResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

}
