/*
 * Wraps the student-side CTB calls, one method per call. Each method fills a request object, sends
 * it as a GET or a POST and, on success, posts the parsed response on the default EventBus.
 * Callers never get data back, only a handle: they subscribe to the response class instead.
 * Several methods stamp caller values (a knowledge level, a test id, a deleted object) onto the
 * response first, so the event carries them. The image uploads attach one file or zip a list into
 * a fixed-name archive, and clear a working folder under CTB on external storage after a success.
 * When preparing that file throws IOException, they post a locally built failure response of the
 * same type and return NOTHING_SENT without sending anything. Calls that use the same folder share
 * its files, and each cleanup removes the whole folder.
 */
package com.zaltatro.ctb.networks.service;

import android.os.Environment;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.R;
import com.zaltatro.ctb.networks.request.AddCTNotesRequest;
import com.zaltatro.ctb.networks.request.AddWorkBookRequest;
import com.zaltatro.ctb.networks.request.CreateCTTestRequest;
import com.zaltatro.ctb.networks.request.DelCTInTestRequest;
import com.zaltatro.ctb.networks.request.DelCTTestTestRequest;
import com.zaltatro.ctb.networks.request.DelMyQuestionRequest;
import com.zaltatro.ctb.networks.request.DelWorkBookRequest;
import com.zaltatro.ctb.networks.request.GetCTBByKnowLedgeRequest;
import com.zaltatro.ctb.networks.request.GetCTBByNumRequest;
import com.zaltatro.ctb.networks.request.GetCTTestQuestionsRequest;
import com.zaltatro.ctb.networks.request.GetCTTestRequest;
import com.zaltatro.ctb.networks.request.GetDayQuestionRequest;
import com.zaltatro.ctb.networks.request.GetHideListRequest;
import com.zaltatro.ctb.networks.request.GetHisDayQuestionRequest;
import com.zaltatro.ctb.networks.request.GetHomeWorkListRequest;
import com.zaltatro.ctb.networks.request.GetKnowledgeByQidRequest;
import com.zaltatro.ctb.networks.request.GetKnowledgeListRequest;
import com.zaltatro.ctb.networks.request.GetLastUpLoadPageNumRequest;
import com.zaltatro.ctb.networks.request.GetMyCTByTestIDRequest;
import com.zaltatro.ctb.networks.request.GetMyDQCTBRequest;
import com.zaltatro.ctb.networks.request.GetMyQuestionsRequest;
import com.zaltatro.ctb.networks.request.GetMyTestCTBRequest;
import com.zaltatro.ctb.networks.request.GetMyTestRequest;
import com.zaltatro.ctb.networks.request.GetMyUploadCTBInfoRequest;
import com.zaltatro.ctb.networks.request.GetMyUploadCTBRequest;
import com.zaltatro.ctb.networks.request.GetPreviewTestListRequest;
import com.zaltatro.ctb.networks.request.GetQueCorrectRequest;
import com.zaltatro.ctb.networks.request.GetStuCorrectRequest;
import com.zaltatro.ctb.networks.request.GetStuKnowledgeAnalysisRequest;
import com.zaltatro.ctb.networks.request.GetStuLearningAnalysisRequest;
import com.zaltatro.ctb.networks.request.GetStudentHomeWorkRequest;
import com.zaltatro.ctb.networks.request.GetTopicByTestIDRequest;
import com.zaltatro.ctb.networks.request.GetTopicFromSourceRequest;
import com.zaltatro.ctb.networks.request.GetTopicRequest;
import com.zaltatro.ctb.networks.request.GetWorkBookChapterRequest;
import com.zaltatro.ctb.networks.request.GetWorkBookQueByPageNumRequest;
import com.zaltatro.ctb.networks.request.GetWorkBookRequest;
import com.zaltatro.ctb.networks.request.HideCTRequest;
import com.zaltatro.ctb.networks.request.QueryCTListRequest;
import com.zaltatro.ctb.networks.request.StuCorrectQuestionsRequest;
import com.zaltatro.ctb.networks.request.StuDelTestRequest;
import com.zaltatro.ctb.networks.request.StuGetHisUploadTestRequest;
import com.zaltatro.ctb.networks.request.StuModTestRequest;
import com.zaltatro.ctb.networks.request.StuUploadTestRequest;
import com.zaltatro.ctb.networks.request.SubmitHomeWorkWorkRequest;
import com.zaltatro.ctb.networks.request.UpdateCTBKnowlegeRequest;
import com.zaltatro.ctb.networks.request.UpdateUploadMyCTBRequest;
import com.zaltatro.ctb.networks.request.UploadCTBRequest;
import com.zaltatro.ctb.networks.request.UploadCtbImgAnswerRequest;
import com.zaltatro.ctb.networks.request.UploadDQCTBRequest;
import com.zaltatro.ctb.networks.request.UploadMyCTBRequest;
import com.zaltatro.ctb.networks.request.UploadTeacherQuesRequest;
import com.zaltatro.ctb.networks.request.UploadWorkBookCTBRequest;
import com.zaltatro.ctb.networks.request.bean.HomeWorkInfo;
import com.zaltatro.ctb.networks.responses.AddCTNotesResponse;
import com.zaltatro.ctb.networks.responses.AddWorkBookResponse;
import com.zaltatro.ctb.networks.responses.CreateCTTestResponse;
import com.zaltatro.ctb.networks.responses.DelCTInTestResponse;
import com.zaltatro.ctb.networks.responses.DelCTTestResponse;
import com.zaltatro.ctb.networks.responses.DelMyQuestionResponse;
import com.zaltatro.ctb.networks.responses.DelWorkBookResponse;
import com.zaltatro.ctb.networks.responses.GetCTBByKnowLedgeResponse;
import com.zaltatro.ctb.networks.responses.GetCTByNumResponse;
import com.zaltatro.ctb.networks.responses.GetCTTestQuestionsResponse;
import com.zaltatro.ctb.networks.responses.GetCTTestsResponse;
import com.zaltatro.ctb.networks.responses.GetDayQuestionResponse;
import com.zaltatro.ctb.networks.responses.GetHideListResponse;
import com.zaltatro.ctb.networks.responses.GetHisDayQuestionResponse;
import com.zaltatro.ctb.networks.responses.GetHomeWorkListResponse;
import com.zaltatro.ctb.networks.responses.GetKnowledgeByQidResponse;
import com.zaltatro.ctb.networks.responses.GetKnowledgeListResponse;
import com.zaltatro.ctb.networks.responses.GetLastUpLoadPageNumResponse;
import com.zaltatro.ctb.networks.responses.GetMyCTByTestIDResponse;
import com.zaltatro.ctb.networks.responses.GetMyDQCTBResponse;
import com.zaltatro.ctb.networks.responses.GetMyQuestionsResponse;
import com.zaltatro.ctb.networks.responses.GetMyTestCTBResponse;
import com.zaltatro.ctb.networks.responses.GetMyTestResponse;
import com.zaltatro.ctb.networks.responses.GetMyUploadCTBInfoResponse;
import com.zaltatro.ctb.networks.responses.GetMyUploadCTBResponse;
import com.zaltatro.ctb.networks.responses.GetPreviewTestResponse;
import com.zaltatro.ctb.networks.responses.GetQueCorrectResponse;
import com.zaltatro.ctb.networks.responses.GetStuCorrectResponse;
import com.zaltatro.ctb.networks.responses.GetStuKnowledgeAnalysisResponse;
import com.zaltatro.ctb.networks.responses.GetStuLearningAnalysisResponse;
import com.zaltatro.ctb.networks.responses.GetStudentHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.GetTopicByTestIDResponse;
import com.zaltatro.ctb.networks.responses.GetTopicFromSourceResponse;
import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookChapterResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookQueByPageNumResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.responses.QueryCTListResponse;
import com.zaltatro.ctb.networks.responses.StuCorrectQuestionsResponse;
import com.zaltatro.ctb.networks.responses.StuDelTestResponse;
import com.zaltatro.ctb.networks.responses.StuGetHisUploadTestResponse;
import com.zaltatro.ctb.networks.responses.StuModTestResponse;
import com.zaltatro.ctb.networks.responses.StuUploadTestResponse;
import com.zaltatro.ctb.networks.responses.SubmitHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.UpdateCTBKnowlegeResponse;
import com.zaltatro.ctb.networks.responses.UpdateUploadMyCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadCtbImgAnswerResponse;
import com.zaltatro.ctb.networks.responses.UploadDQCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadMyCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadTeacherQuesResponse;
import com.zaltatro.ctb.networks.responses.UploadWorkBookCTBResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;
import com.zaltatro.ctb.networks.utils.ZipUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Singleton that builds and sends each request for the student CTB endpoints with xUtils x.http().
 * No method returns data. Each parsed response is handed from onSuccess to EventBus.getDefault().post, and the caller
 * gets back the Cancelable to abort the request.
 */
public class StudentCTBService extends BaseService {
    /**
     * Holds the single instance that getInstance hands out. It stays null until the first call.
     */
    private static StudentCTBService service;

    /**
     * Returned where a failed zip ends an upload before any request is sent, so callers still get
     * a handle to keep and cancel.
     */
    private static final Callback.Cancelable NOTHING_SENT = new Callback.Cancelable() {
        // Does nothing, because no request exists to abort.
        @Override
        public void cancel() {
        }

        @Override
        public boolean isCancelled() {
            // Reports true from the start, even though cancel was never called, so this handle
            // reads as already stopped.
            return true;
        }
    };

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private StudentCTBService() {
    }

    /**
     * Creates the instance on the first call. Every later call returns that same object.
     */
    public static StudentCTBService getInstance() {
        if (service == null) {
            service = new StudentCTBService();
        }
        return service;
    }

    /**
     * knowledgeLevel is never put on the request. It is final so the anonymous callback can read
     * it after the reply arrives.
     */
    public Callback.Cancelable getKnowledgeList(int StudentID, int SubjectID, final int knowledgeLevel,
            int knowledgeID, int curPage, int pageSize, String sign) {
        GetKnowledgeListRequest request = new GetKnowledgeListRequest();
        request.setStudentId(StudentID);
        // A SubjectID or knowledgeID of 0 leaves that field unset, so the query is not narrowed by
        // it. Any other value, negative included, is sent.
        if (SubjectID != 0) {
            request.setSubjectID(SubjectID);
        }
        if (knowledgeID != 0) {
            request.setKnowledgeID(knowledgeID);
        }
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        // Only the success path is overridden here. What a failed or cancelled request does is
        // left to BaseCommonCallback.
        return x.http().get(request, new BaseCommonCallback<GetKnowledgeListResponse>() {
            @Override
            public void onSuccess(GetKnowledgeListResponse resp) {
                // EventBus delivers by class, and replies for every level share
                // GetKnowledgeListResponse, so the level is copied on before posting. For example,
                // a call made with knowledgeLevel 2 posts a response whose level reads 2, whatever
                // the server sent.
                resp.setKnowledgeLevel(knowledgeLevel);
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Every filter and paging value is set as given. Nothing is defaulted or checked, so term and
     * testName reach the request as they are, null or empty.
     */
    public Callback.Cancelable getMyTestCTB(int studentID, int subjectId, String term,
            String testName, int curPage, int pageSize, String sign) {
        GetMyTestCTBRequest request = new GetMyTestCTBRequest();
        request.setStudentID(studentID);
        request.setSubjectID(subjectId);
        request.setTerm(term);
        request.setTestName(testName);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyTestCTBResponse>() {
            @Override
            public void onSuccess(GetMyTestCTBResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * queryType is forwarded unchanged. The reply arrives only as a GetMyCTByTestIDResponse event.
     */
    public Callback.Cancelable getMyCTByTestID(int StudentID, int TestID, int queryType,
            String sign) {
        GetMyCTByTestIDRequest request = new GetMyCTByTestIDRequest();
        request.setStudentID(StudentID);
        request.setTestID(TestID);
        request.setQueryType(queryType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyCTByTestIDResponse>() {
            @Override
            public void onSuccess(GetMyCTByTestIDResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Looks up the knowledge points for one question. The result is posted as
     * GetKnowledgeByQidResponse.
     */
    public Callback.Cancelable getKnowledgeByQid(int questionId, int subjectId, String sign) {
        GetKnowledgeByQidRequest request = new GetKnowledgeByQidRequest();
        request.setQuestionId(questionId);
        request.setSubjectId(subjectId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetKnowledgeByQidResponse>() {
            @Override
            public void onSuccess(GetKnowledgeByQidResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * ctbRecordId goes into CtId and the string knowledgeId into KonwledgeId. Although it changes
     * a record, the call is sent as a GET, like the lookups.
     */
    public Callback.Cancelable updateCTBKnowlege(int ctbRecordId, String knowledgeId,
            int subjectId, String sign) {
        UpdateCTBKnowlegeRequest request = new UpdateCTBKnowlegeRequest();
        request.setCtId(ctbRecordId);
        request.setKonwledgeId(knowledgeId);
        request.setSubjectId(subjectId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<UpdateCTBKnowlegeResponse>() {
            @Override
            public void onSuccess(UpdateCTBKnowlegeResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * knowledgeID is a string here, unlike the int in getKnowledgeList, and it is set without
     * parsing.
     */
    public Callback.Cancelable getCTBByKnowLedge(String knowledgeID, int studentId, String sign) {
        GetCTBByKnowLedgeRequest request = new GetCTBByKnowLedgeRequest();
        request.setKnowledgeID(knowledgeID);
        request.setStudentID(studentId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetCTBByKnowLedgeResponse>() {
            @Override
            public void onSuccess(GetCTBByKnowLedgeResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * ctbNum is a string and goes into CTBNum. queryType is sent unchanged.
     */
    public Callback.Cancelable getCTByNum(String ctbNum, int studentId, int queryType,
            String sign) {
        GetCTBByNumRequest request = new GetCTBByNumRequest();
        request.setCTBNum(ctbNum);
        request.setStudentID(studentId);
        request.setQueryType(queryType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetCTByNumResponse>() {
            @Override
            public void onSuccess(GetCTByNumResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * A paged query. curPage and pageSize are sent with no range check.
     */
    public Callback.Cancelable getHideList(int studentID, int subjectID, int curPage, int pageSize,
            String sign) {
        GetHideListRequest request = new GetHideListRequest();
        request.setStudentID(studentID);
        request.setSubjectID(subjectID);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetHideListResponse>() {
            @Override
            public void onSuccess(GetHideListResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * A POST where ctbRecordID is a string placed in CTID. hideTag, ctbNum and ctNum are passed on
     * unchanged.
     */
    public Callback.Cancelable hideCT(int subjectID, String ctbRecordID, int studentId,
            int hideTag, String ctbNum, String ctNum, String sign) {
        HideCTRequest request = new HideCTRequest();
        request.setSubjectId(subjectID);
        request.setCTID(ctbRecordID);
        request.setStudentID(studentId);
        request.setHideTag(hideTag);
        request.setCtbNum(ctbNum);
        request.setCtNum(ctNum);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<HideCTResponse>() {
            @Override
            public void onSuccess(HideCTResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * errorReasonStatus goes into eReasonId, wrongReason into EReason and errorInfo into Esummary.
     * Nothing is checked before the POST.
     */
    public Callback.Cancelable addCTNotes(int studentID, int ctbRecordID, String ctbNum,
            int ctNum, int errorReasonStatus, String wrongReason, String errorInfo, String sign) {
        AddCTNotesRequest request = new AddCTNotesRequest();
        request.setStudentID(studentID);
        request.setCTID(ctbRecordID);
        request.setCtbNum(ctbNum);
        request.setCtNum(ctNum);
        request.seteReasonId(errorReasonStatus);
        request.setEReason(wrongReason);
        request.setEsummary(errorInfo);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<AddCTNotesResponse>() {
            @Override
            public void onSuccess(AddCTNotesResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Sends one answer image for the record in ctbRecordID as a multipart POST.
     */
    public Callback.Cancelable uploadCtbImgAnswer(int ctbRecordID, String filePath, String sign) {
        UploadCtbImgAnswerRequest request = new UploadCtbImgAnswerRequest();
        request.setCtid(ctbRecordID);
        // A null or empty filePath skips the file part. The request is still marked multipart and
        // goes out with only its fields.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The part is named file and typed image/png, with the file's own name as its file
            // name.
            request.addBodyParameter("file", file, "image/png", file.getName());
        }
        request.setMultipart(true);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<UploadCtbImgAnswerResponse>() {
            @Override
            public void onSuccess(UploadCtbImgAnswerResponse resp) {
                EventBus.getDefault().post(resp);
                // Runs only after a success. It removes the whole CTB/answer folder on external
                // storage, including any other files inside it. A failed request deletes nothing
                // here.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" + File.separator
                                + "answer");
            }
        });
    }

    /**
     * testID is final so onSuccess can copy it onto the response. Both overloads post the same
     * response class, and the stamped id ties each reply to the test it was asked for.
     */
    public Callback.Cancelable getTopicByTestID(final int testID, String sign) {
        GetTopicByTestIDRequest request = new GetTopicByTestIDRequest();
        request.setTestID(testID);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetTopicByTestIDResponse>() {
            @Override
            public void onSuccess(GetTopicByTestIDResponse resp) {
                resp.setTestID(testID);
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Same as the other getTopicByTestID, but this one sets Ttype and puts no token on the
     * request.
     */
    public Callback.Cancelable getTopicByTestID(final int testID, int type) {
        GetTopicByTestIDRequest request = new GetTopicByTestIDRequest();
        request.setTestID(testID);
        request.setTtype(type);
        return x.http().get(request, new BaseCommonCallback<GetTopicByTestIDResponse>() {
            @Override
            public void onSuccess(GetTopicByTestIDResponse resp) {
                resp.setTestID(testID);
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * The second argument, named questionSource here, lands in the questionIds slot of the full
     * overload.
     */
    public Callback.Cancelable getTopic(int subjectId, String questionSource, int studentId,
            int menuId, String sign) {
        // Passes 0 as teacherId, so the full overload skips that field. menuId is forwarded in
        // the last int position.
        return this.getTopic(subjectId, questionSource, studentId, 0, menuId, sign);
    }

    public Callback.Cancelable getTopic(int subjectId, String questionIds, int studentId,
            int teacherId, int menuId, String sign) {
        GetTopicRequest request = new GetTopicRequest();
        request.setSubjectId(subjectId);
        request.setQuestionId(questionIds);
        // Each of studentId and teacherId is sent as a decimal string, and only when non-zero. For
        // example, studentId 15 with teacherId 0 sets StudentId to "15" and leaves TeacherId
        // unset.
        if (studentId != 0) {
            request.setStudentId(String.valueOf(studentId));
        }
        if (teacherId != 0) {
            request.setTeacherId(String.valueOf(teacherId));
        }
        // menuId is sent even when it is 0, unlike the two ids above.
        request.setMenuId(menuId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetTopicResponse>() {
            @Override
            public void onSuccess(GetTopicResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Every argument is set, zero or not. studentId stays an int here, whereas getTopic converts
     * it to a string.
     */
    public Callback.Cancelable getTopicFromSource(int subjectID, int sourceId, int sourceType,
            int questionId, int studentId, int menuId, String sign) {
        GetTopicFromSourceRequest request = new GetTopicFromSourceRequest();
        request.setSubjectId(subjectID);
        request.setSourceId(sourceId);
        request.setSourceType(sourceType);
        request.setQuestionId(questionId);
        request.setStudentId(studentId);
        request.setMenuId(menuId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetTopicFromSourceResponse>() {
            @Override
            public void onSuccess(GetTopicFromSourceResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * imgs is a single file path, not a list. quesId goes into QuestionId and correctinfo into
     * Correction.
     */
    public Callback.Cancelable stuCorrectQuestions(int testId, int quesId, String imgs,
            String correctinfo, int stuId, String phone, int iType, int subject, String sign) {
        StuCorrectQuestionsRequest request = new StuCorrectQuestionsRequest();
        request.setTestId(testId);
        request.setQuestionId(quesId);
        request.setCorrection(correctinfo);
        request.setStudentId(stuId);
        request.setStudentTel(phone);
        request.setiType(iType);
        request.setSubject(subject);
        request.setToken(sign);
        // The file part is named files and typed image/png, with no file name argument. An empty
        // imgs sends the form without it.
        if (!TextUtils.isEmpty(imgs)) {
            File file = new File(imgs);
            request.addBodyParameter("files", file, "image/png");
        }
        // Multipart is set whether or not a file was added, as in uploadCtbImgAnswer.
        request.setMultipart(true);
        return x.http().post(request, new BaseCommonCallback<StuCorrectQuestionsResponse>() {
            @Override
            public void onSuccess(StuCorrectQuestionsResponse resp) {
                EventBus.getDefault().post(resp);
                // After a success, the CTB/correct folder is removed recursively. A failed request
                // leaves it in place.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" + File.separator
                                + "correct");
            }
        });
    }

    /**
     * Only studentId, the two time strings and the token are put on the request.
     */
    public Callback.Cancelable getStuCorrect(int studentId, String startTime, String endTime,
            String orderColum, int orderType, String sign) {
        GetStuCorrectRequest request = new GetStuCorrectRequest();
        request.setStudentId(studentId);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetStuCorrectResponse>() {
            @Override
            public void onSuccess(GetStuCorrectResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * questionId goes into QuestionsId, and iType is forwarded unchanged.
     */
    public Callback.Cancelable getQueCorrect(int questionId, int iType, String sign) {
        GetQueCorrectRequest request = new GetQueCorrectRequest();
        request.setQuestionsId(questionId);
        request.setiType(iType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetQueCorrectResponse>() {
            @Override
            public void onSuccess(GetQueCorrectResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * ctbTime is sent as TestTime and ids, a string of question ids, as QuestionId. testPrintNum
     * stays a string. This POST carries no file and triggers no cleanup.
     */
    public Callback.Cancelable uploadCTB(int studentId, String studentName, int classID,
            String className, int testID, String testName, String ctbTime, int subjectID,
            String ids, int testType, String testPrintNum, String sign) {
        UploadCTBRequest request = new UploadCTBRequest();
        request.setStudentID(studentId);
        request.setStudentName(studentName);
        request.setClassID(classID);
        request.setClassName(className);
        request.setTestID(testID);
        request.setTestName(testName);
        request.setTestTime(ctbTime);
        request.setSubjectID(subjectID);
        request.setQuestionId(ids);
        request.setTestType(testType);
        request.setTestPrintNum(testPrintNum);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<UploadCTBResponse>() {
            @Override
            public void onSuccess(UploadCTBResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * A paged homework list. The reply is posted as GetHomeWorkListResponse.
     */
    public Callback.Cancelable getHomeWorkList(int studentId, int subjectId, int curPage,
            int pageSize, String sign) {
        GetHomeWorkListRequest request = new GetHomeWorkListRequest();
        request.setStudentID(studentId);
        request.setSubjectID(subjectId);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetHomeWorkListResponse>() {
            @Override
            public void onSuccess(GetHomeWorkListResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * The HomeWorkInfo list is handed to the request setter as is. How it is encoded for the POST
     * is up to SubmitHomeWorkWorkRequest.
     */
    public Callback.Cancelable submitHomeWork(int studentId, int homeWorkID,
            List<HomeWorkInfo> homeWorkInfoList, String sign) {
        SubmitHomeWorkWorkRequest request = new SubmitHomeWorkWorkRequest();
        request.setStudentID(studentId);
        request.setHomeWorkID(homeWorkID);
        request.setHomeWorkInfo(homeWorkInfoList);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<SubmitHomeWorkResponse>() {
            @Override
            public void onSuccess(SubmitHomeWorkResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Fetches one homework for the student. Both ids are sent unchanged.
     */
    public Callback.Cancelable getStudentHomeWork(int studentId, int homeworkID, String sign) {
        GetStudentHomeWorkRequest request = new GetStudentHomeWorkRequest();
        request.setStudentID(studentId);
        request.setHomeworkID(homeworkID);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetStudentHomeWorkResponse>() {
            @Override
            public void onSuccess(GetStudentHomeWorkResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * The time bounds are strings in whatever form the caller uses. Nothing is parsed here.
     */
    public Callback.Cancelable getStuKnowledgeAnalysis(String startTime, String endTime, int stuId,
            int subjectId, String sign) {
        GetStuKnowledgeAnalysisRequest request = new GetStuKnowledgeAnalysisRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setStudentId(stuId);
        request.setSubjectID(subjectId);
        request.setToken(sign);
        return x.http()
                .get(request, new BaseCommonCallback<GetStuKnowledgeAnalysisResponse>() {
                    @Override
                    public void onSuccess(GetStuKnowledgeAnalysisResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    /**
     * The path list is set on the request as CtbImg. When it is non-empty, it is also zipped into
     * one archive attached as the ctbImg part. ctbId selects the record being updated.
     */
    public Callback.Cancelable updateUploadMyCTB(String ctbName, int studentId, int subjectId,
            List<String> imagePathList, int ctbId, String sign) {

        UpdateUploadMyCTBRequest request = new UpdateUploadMyCTBRequest();
        request.setCtbName(ctbName);
        request.setStudentId(studentId);
        request.setSubjectId(subjectId);
        request.setCtbImg(imagePathList);
        request.setCtbId(ctbId);
        request.setToken(sign);
        // A null or empty list skips zipping. The update then goes out as a plain POST with no
        // archive.
        if (imagePathList != null && imagePathList.size() > 0) {
            String path;
            File zipFile;
            try {
                // The archive always goes to CTB/uploadCtb/ctbImages.zip on external storage, so
                // two updates in flight at once use the same file.
                path = Environment.getExternalStorageDirectory() + File.separator + "CTB"
                        + File.separator + "uploadCtb";
                zipFile = new File(path, "ctbImages.zip");
                // The folder is made first: createNewFile() throws without it.
                zipFile.getParentFile().mkdirs();
                // createNewFile is skipped when an archive is left over from an earlier run. The
                // existing file is then handed to ZipUtils as it is.
                if (!zipFile.exists()) {
                    zipFile.createNewFile();
                }
                ZipUtils.zipFiles(imagePathList, zipFile);
                // The ctbImg part pairs with the CtbImg field above. setMultipart is reached only
                // after zipping succeeded.
                request.addBodyParameter("ctbImg", zipFile, zipFile.getName());
                request.setMultipart(true);
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException lands here. The caller gets a locally built response on the
                // same event type as a server reply, with ret -1 and the error_info text. The
                // folder is then cleared and no request is sent.
                UpdateUploadMyCTBResponse response = new UpdateUploadMyCTBResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
                return NOTHING_SENT;
            }
        }
        return x.http().post(request, new BaseCommonCallback<UpdateUploadMyCTBResponse>() {
            @Override
            public void onSuccess(UpdateUploadMyCTBResponse resp) {
                EventBus.getDefault().post(resp);
                // Cleanup runs only on success and removes the whole uploadCtb folder, archive
                // included.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
            }
        });
    }

    /**
     * ctbImgPath is the folder for the archive and must already exist. createNewFile throws
     * IOException when the parent folder is missing, and that sends control to the catch below.
     */
    public Callback.Cancelable uploadMyCTB(String ctbName, int studentId, int subjectId,
            String ctbImgPath, List<String> imagePathList, String questionIDs, String sign) {

        UploadMyCTBRequest request = new UploadMyCTBRequest();
        request.setCtbName(ctbName);
        request.setStudentId(studentId);
        request.setSubjectId(subjectId);
        request.setCtbImg(imagePathList);
        request.setQuestionId(questionIDs);
        request.setToken(sign);
        if (imagePathList != null && imagePathList.size() > 0) {
            File path;
            try {
                // The archive name is fixed, so repeated calls with the same folder reuse one
                // ctbImages.zip.
                path = new File(ctbImgPath, "ctbImages.zip");
                if (!path.exists()) {
                    path.createNewFile();
                }
                ZipUtils.zipFiles(imagePathList, path);
                request.addBodyParameter("ctbImg", path, path.getName());
                request.setMultipart(true);
            } catch (IOException e) {
                e.printStackTrace();
                UploadMyCTBResponse response = new UploadMyCTBResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                // The cleanup path is fixed to CTB/uploadCtb, so the archive is removed only when
                // ctbImgPath is that folder or lies inside it. The same holds for the success
                // cleanup below.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
                return NOTHING_SENT;
            }
        }
        return x.http().post(request, new BaseCommonCallback<UploadMyCTBResponse>() {
            @Override
            public void onSuccess(UploadMyCTBResponse resp) {
                EventBus.getDefault().post(resp);
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
            }
        });
    }

    /**
     * Sends one image file instead of a zip: ctbImagePath is a file name resolved against the
     * folder ctbImgPath. staffId is set here, while ctbName and question ids are not.
     */
    public Callback.Cancelable uploadMyCTB(int staffId, int studentId, int subjectId,
            String ctbImgPath, String ctbImagePath, String sign) {
        UploadMyCTBRequest request = new UploadMyCTBRequest();
        request.setStaffId(staffId);
        request.setStudentId(studentId);
        request.setSubjectId(subjectId);
        request.setToken(sign);
        // An empty ctbImagePath sends the fields alone, with no file and no multipart.
        if (!TextUtils.isEmpty(ctbImagePath)) {
            try {
                File ctbImagePathFile = new File(ctbImgPath, ctbImagePath);
                // A missing file is created empty, and that empty file is attached. createNewFile
                // throws IOException when ctbImgPath does not exist, which posts the failure
                // response instead.
                if (!ctbImagePathFile.exists()) {
                    ctbImagePathFile.createNewFile();
                }
                // The part is named ctbImg, as in the zip overloads, and is passed without a
                // content type.
                request.addBodyParameter("ctbImg", ctbImagePathFile, ctbImagePathFile.getName());
                request.setMultipart(true);
            } catch (IOException e) {
                e.printStackTrace();
                UploadMyCTBResponse response = new UploadMyCTBResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
                return NOTHING_SENT;
            }
        }
        return x.http().post(request, new BaseCommonCallback<UploadMyCTBResponse>() {
            @Override
            public void onSuccess(UploadMyCTBResponse resp) {
                EventBus.getDefault().post(resp);
                // Clears CTB/uploadCtb after success even though nothing was zipped, so the
                // uploaded file is removed too when it lives there.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadCtb");
            }
        });
    }

    /**
     * Deletes depth first because File.delete removes a directory only when it is empty: files go
     * first, subfolders recurse, then the folder itself. A missing path or a plain file returns
     * without action. Every delete result is ignored, so a child that cannot be removed keeps its
     * parent folder as well.
     */
    private void deleteDir(String path) {

        try {

            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDir(file.getPath());
                }
            }
            dir.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A paged list of the student's uploads. It is filtered by subjectID as given, 0 included.
     */
    public Callback.Cancelable getMyUploadCTB(int studentId, int subjectID, int curPage,
            int pageSize, String sign) {
        GetMyUploadCTBRequest request = new GetMyUploadCTBRequest();
        request.setStudentID(studentId);
        request.setSubjectID(subjectID);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyUploadCTBResponse>() {
            @Override
            public void onSuccess(GetMyUploadCTBResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * ctbRecordId goes into CtbId. The details arrive as GetMyUploadCTBInfoResponse.
     */
    public Callback.Cancelable getMyUploadCTBInfo(int studentId, int ctbRecordId, String sign) {
        GetMyUploadCTBInfoRequest request = new GetMyUploadCTBInfoRequest();
        request.setStudentId(studentId);
        request.setCtbId(ctbRecordId);
        request.setToken(sign);
        return x.http()
                .get(request, new BaseCommonCallback<GetMyUploadCTBInfoResponse>() {
                    @Override
                    public void onSuccess(GetMyUploadCTBInfoResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    /**
     * Zips the image list into testImgPath/testImages.zip and attaches it as the files part.
     * Unlike uploadMyCTB, the archive file is not created first; it goes straight to ZipUtils.
     */
    public Callback.Cancelable stuUploadTest(String title, int studentId, String testTime,
            int uploadType, int subjectID, String testImgPath, List<String> testImagePathList,
            String sign) {
        StuUploadTestRequest request = new StuUploadTestRequest();
        request.setTestname(title);
        request.setStudentid(studentId);
        request.setTestTime(testTime);
        request.setUploadtype(uploadType);
        request.setSubjectID(subjectID);
        request.setToken(sign);
        // A null or empty list sends only the test fields, without multipart.
        if (testImagePathList != null && testImagePathList.size() > 0) {
            try {

                File zipFile = new File(testImgPath, "testImages.zip");
                ZipUtils.zipFiles(testImagePathList, zipFile);
                request.addBodyParameter("files", zipFile, zipFile.getName());
                request.setMultipart(true);

            } catch (IOException e) {
                e.printStackTrace();
                StuUploadTestResponse response = new StuUploadTestResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                // Failure and success both clear CTB/uploadTest. That folder holds the archive
                // only when testImgPath points there.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadTest");
                return NOTHING_SENT;
            }
        }
        return x.http().post(request, new BaseCommonCallback<StuUploadTestResponse>() {
            @Override
            public void onSuccess(StuUploadTestResponse resp) {
                EventBus.getDefault().post(resp);
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadTest");
            }
        });
    }

    public Callback.Cancelable stuGetHisUploadTest(int studentId, int subjectId, String startTime,
            String endTime, int curPage, int pageSize, String sign) {
        StuGetHisUploadTestRequest request = new StuGetHisUploadTestRequest();
        request.setStudentId(studentId);
        request.setSubjectID(subjectId);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http()
                .get(request, new BaseCommonCallback<StuGetHisUploadTestResponse>() {
                    @Override
                    public void onSuccess(StuGetHisUploadTestResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    public Callback.Cancelable stuDelTest(int studentId, int testID, String sign) {
        StuDelTestRequest request = new StuDelTestRequest();
        request.setStudentId(studentId);
        request.setId(testID);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<StuDelTestResponse>() {
            @Override
            public void onSuccess(StuDelTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * testID is sent as Id to select the record, and delIDs is sent unchanged as DelIds. New
     * images go up as testImages.zip, the same way as in stuUploadTest.
     */
    public Callback.Cancelable stuModTest(int subjectID, int testID, int studentId, String title,
            String testTime, int uploadType, String testImgPath, List<String> testImagePathList,
            String delIDs, String sign) {
        StuModTestRequest request = new StuModTestRequest();
        request.setId(testID);
        request.setSubjectId(subjectID);
        request.setStudentid(studentId);
        request.setTestname(title);
        request.setTestTime(testTime);
        request.setUploadtype(uploadType);
        request.setDocurl("");
        request.setDelIds(delIDs);
        request.setToken(sign);
        if (testImagePathList != null && testImagePathList.size() > 0) {
            try {
                File zipFile = new File(testImgPath, "testImages.zip");
                ZipUtils.zipFiles(testImagePathList, zipFile);
                request.addBodyParameter("files", zipFile, zipFile.getName());
                request.setMultipart(true);
            } catch (IOException e) {
                e.printStackTrace();
                StuModTestResponse response = new StuModTestResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                // Same failure handling as stuUploadTest: a StuModTestResponse with ret -1 is
                // posted, CTB/uploadTest is cleared and NOTHING_SENT is returned.
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadTest");
                return NOTHING_SENT;
            }
        }
        return x.http().post(request, new BaseCommonCallback<StuModTestResponse>() {
            @Override
            public void onSuccess(StuModTestResponse resp) {
                EventBus.getDefault().post(resp);
                deleteDir(
                        Environment.getExternalStorageDirectory() + File.separator + "CTB" +
                                File.separator + "uploadTest");
            }
        });
    }

    /**
     * Like getMyTestCTB but also carries classId. Every value is set, zero or not.
     */
    public Callback.Cancelable getMyTest(int studentId, int classId, int subjectId, String term,
            String testName, int curPage, int pageSize, String sign) {
        GetMyTestRequest request = new GetMyTestRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setSubjectId(subjectId);
        request.setTerm(term);
        request.setTestName(testName);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyTestResponse>() {
            @Override
            public void onSuccess(GetMyTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * bookName and barcode are both set even when null or empty. queryType and grade are forwarded
     * unchanged.
     */
    public Callback.Cancelable getWorkBook(int studentId, int grade, int queryType, int subjectId,
            String bookName, String barcode, int curPage, int pageSize, String sign) {
        GetWorkBookRequest request = new GetWorkBookRequest();
        request.setStudentId(studentId);
        request.setGrade(grade);
        request.setQueryType(queryType);
        request.setSubjectId(subjectId);
        request.setBookName(bookName);
        request.setBarcode(barcode);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetWorkBookResponse>() {
            @Override
            public void onSuccess(GetWorkBookResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Sent as a GET even though it changes data, the same as delWorkBook. collectType goes through
     * unchanged.
     */
    public Callback.Cancelable addWorkBook(int studentId, int workBookId, int collectType, String sign) {
        AddWorkBookRequest request = new AddWorkBookRequest();
        request.setStudentId(studentId);
        request.setWorkBookId(workBookId);
        request.setCollectType(collectType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<AddWorkBookResponse>() {
            @Override
            public void onSuccess(AddWorkBookResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * Takes the same three values as addWorkBook and posts a DelWorkBookResponse.
     */
    public Callback.Cancelable delWorkBook(int studentId, int workBookId, int collectType,
            String sign) {
        DelWorkBookRequest request = new DelWorkBookRequest();
        request.setStudentId(studentId);
        request.setWorkBookId(workBookId);
        request.setCollectType(collectType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<DelWorkBookResponse>() {
            @Override
            public void onSuccess(DelWorkBookResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * The page number comes back only inside the posted GetLastUpLoadPageNumResponse.
     */
    public Callback.Cancelable getLastUpLoadPageNum(int studentId, int workBookId, String sign) {
        GetLastUpLoadPageNumRequest request = new GetLastUpLoadPageNumRequest();
        request.setStudentId(studentId);
        request.setWorkBookId(workBookId);
        request.setToken(sign);
        return x.http()
                .get(request, new BaseCommonCallback<GetLastUpLoadPageNumResponse>() {
                    @Override
                    public void onSuccess(GetLastUpLoadPageNumResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    /**
     * pageNum is sent unchanged, with no range check. classId is sent along with the workbook id.
     */
    public Callback.Cancelable getWorkBookQueByPageNum(int studentId, int classId, int workBookId,
            int pageNum, String sign) {
        GetWorkBookQueByPageNumRequest request = new GetWorkBookQueByPageNumRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setWorkBookId(workBookId);
        request.setPageNum(pageNum);
        request.setToken(sign);
        return x.http()
                .get(request, new BaseCommonCallback<GetWorkBookQueByPageNumResponse>() {
                    @Override
                    public void onSuccess(GetWorkBookQueByPageNumResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    /**
     * collectType is sent as in addWorkBook, so the same value is expected across these workbook
     * calls.
     */
    public Callback.Cancelable getWorkBookChapter(int studentId, int classId, int workBookId,
            int collectType, String sign) {
        GetWorkBookChapterRequest request = new GetWorkBookChapterRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setWorkBookId(workBookId);
        request.setCollectType(collectType);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetWorkBookChapterResponse>() {
            @Override
            public void onSuccess(GetWorkBookChapterResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * questionId and chapterId are strings, and pageNum is an int. This is a POST of fields only,
     * with no file part and no folder cleanup.
     */
    public Callback.Cancelable uploadWorkBookCTB(int staffId, int studentId, String studentName,
            int classId, String className, int workBookId, String workBookName, int subjectId,
            String questionId, int pageNum, String chapterId, String sign) {
        UploadWorkBookCTBRequest request = new UploadWorkBookCTBRequest();
        request.setStaffId(staffId);
        request.setStudentId(studentId);
        request.setStudentName(studentName);
        request.setClassId(classId);
        request.setClassName(className);
        request.setWorkBookId(workBookId);
        request.setWorkBookName(workBookName);
        request.setSubjectId(subjectId);
        request.setQuestionId(questionId);
        request.setPageNum(pageNum);
        request.setChapterId(chapterId);
        request.setToken(sign);
        return x.http()
                .post(request, new BaseCommonCallback<UploadWorkBookCTBResponse>() {
                    @Override
                    public void onSuccess(UploadWorkBookCTBResponse resp) {
                        EventBus.getDefault().post(resp);
                    }
                });
    }

    /**
     * date is a string sent as given. menuId is set even when 0.
     */
    public Callback.Cancelable getDayQuestion(int studentId, String date, int menuId, String sign) {
        GetDayQuestionRequest request = new GetDayQuestionRequest();
        request.setStudentId(studentId);
        request.setDate(date);
        request.setMenuId(menuId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetDayQuestionResponse>() {
            @Override
            public void onSuccess(GetDayQuestionResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * startTime and endTime are set as StartDate and EndDate.
     */
    public Callback.Cancelable getHisDayQuestion(int studentId, String startTime, String endTime,
            int menuId, String sign) {
        GetHisDayQuestionRequest request = new GetHisDayQuestionRequest();
        request.setStudentId(studentId);
        request.setStartDate(startTime);
        request.setEndDate(endTime);
        request.setMenuId(menuId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetHisDayQuestionResponse>() {
            @Override
            public void onSuccess(GetHisDayQuestionResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * A POST of fields only. questionId is an int here, unlike the string question ids of the
     * other uploads.
     */
    public Callback.Cancelable uploadDQCTB(int studentId, String ctbName, int questionId,
            String date, int subjectId, String sign) {
        UploadDQCTBRequest request = new UploadDQCTBRequest();
        request.setStudentId(studentId);
        request.setCtbName(ctbName);
        request.setQuestionId(questionId);
        request.setDate(date);
        request.setSubjectId(subjectId);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<UploadDQCTBResponse>() {
            @Override
            public void onSuccess(UploadDQCTBResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * The range is sent as StartDate and EndDate, as in getHisDayQuestion.
     */
    public Callback.Cancelable getMyDQCTB(int studentId, String startTime, String endTime,
            int subjectId, String sign) {
        GetMyDQCTBRequest request = new GetMyDQCTBRequest();
        request.setStudentId(studentId);
        request.setStartDate(startTime);
        request.setEndDate(endTime);
        request.setSubjectId(subjectId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyDQCTBResponse>() {
            @Override
            public void onSuccess(GetMyDQCTBResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * queryType becomes Qtype, subjectID Subject, the times Stime and Etime, and ctName Ctname.
     * All are set unchanged.
     */
    public Callback.Cancelable queryCTList(int studentId, int queryType, int subjectID,
            String startTime,
            String endTime, String ctName, int curPage, int pageSize, String sign) {
        QueryCTListRequest request = new QueryCTListRequest();
        request.setStudentId(studentId);
        request.setQtype(queryType);
        request.setSubject(subjectID);
        request.setStime(startTime);
        request.setEtime(endTime);
        request.setCtname(ctName);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<QueryCTListResponse>() {
            @Override
            public void onSuccess(QueryCTListResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * questionIds goes out as one string of question ids. No splitting or validation happens here.
     */
    public Callback.Cancelable createCTTest(int studentId, int subjectID, String testName,
            String questionIds
            , String sign) {
        CreateCTTestRequest request = new CreateCTTestRequest();
        request.setStudentId(studentId);
        request.setSubject(subjectID);
        // testName is sent as Tname and subjectID as Subject.
        request.setTname(testName);
        request.setCtQueIds(questionIds);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<CreateCTTestResponse>() {
            @Override
            public void onSuccess(CreateCTTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * testId goes into Id, and the deletion is sent as a POST.
     */
    public Callback.Cancelable delCTTest(int studentId, int testId, String sign) {
        DelCTTestTestRequest request = new DelCTTestTestRequest();
        request.setStudentId(studentId);
        request.setId(testId);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<DelCTTestResponse>() {
            @Override
            public void onSuccess(DelCTTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * questionIds is sent as the string of question ids to remove.
     */
    public Callback.Cancelable delCTInTest(int studentId, int testId, String questionIds,
            String sign) {
        DelCTInTestRequest request = new DelCTInTestRequest();
        request.setStudentId(studentId);
        request.setId(testId);
        // The ids go into CtQueids, spelled differently from CtQueIds in createCTTest.
        request.setCtQueids(questionIds);
        request.setToken(sign);
        return x.http().post(request, new BaseCommonCallback<DelCTInTestResponse>() {
            @Override
            public void onSuccess(DelCTInTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * name is sent as Cname. The other values, paging included, are set unchanged.
     */
    public Callback.Cancelable getCTTest(int studentId, int subject, String name,
            int curPage,
            int pageSize, String sign) {
        GetCTTestRequest request = new GetCTTestRequest();
        request.setStudentId(studentId);
        request.setSubject(subject);
        request.setCname(name);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetCTTestsResponse>() {
            @Override
            public void onSuccess(GetCTTestsResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * testId goes into Id. The questions arrive as GetCTTestQuestionsResponse.
     */
    public Callback.Cancelable getCTTestQuestions(int studentId, int testId, String sign) {
        GetCTTestQuestionsRequest request = new GetCTTestQuestionsRequest();
        request.setStudentId(studentId);
        request.setId(testId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetCTTestQuestionsResponse>() {
            @Override
            public void onSuccess(GetCTTestQuestionsResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * No token is set on this request. questionAnswerAnalysisUrl is used as a local file path:
     * when non-empty, it is opened as a File and attached as the file part typed image/png.
     * accessUrl is sent as a plain field.
     */
    public Callback.Cancelable uploadTeacherQues(int teacherId, int teacherType, String questionId,
            int squeId, int ctype, String questionAnswerAnalysisUrl,
            int knowledgeId, float difficultD, String accessUrl) {
        UploadTeacherQuesRequest request = new UploadTeacherQuesRequest();
        request.setTeacherId(teacherId);
        request.setTeacherType(teacherType);
        request.setQueIds(questionId);
        request.setSqueId(squeId);
        request.setCtype(ctype);
        request.setKnowledgeId(knowledgeId);
        // difficultD stays a float on the request, and knowledgeId an int.
        request.setDiff(difficultD);
        request.setAccessUrl(accessUrl);
        if (!TextUtils.isEmpty(questionAnswerAnalysisUrl)) {
            File file = new File(questionAnswerAnalysisUrl);
            request.addBodyParameter("file", file, "image/png", file.getName());
        }
        return x.http().post(request, new BaseCommonCallback<UploadTeacherQuesResponse>() {
            @Override
            public void onSuccess(UploadTeacherQuesResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * basicKnowId is a string, and teacherType is sent with teacherId. Paging values are sent
     * unchanged.
     */
    public Callback.Cancelable getMyQuestions(int teacherId, int teacherType, String basicKnowId,
            int curPage,
            int pageSize, String sign) {
        GetMyQuestionsRequest request = new GetMyQuestionsRequest();
        request.setTeacherId(teacherId);
        request.setTeacherType(teacherType);
        request.setBasicKnowId(basicKnowId);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetMyQuestionsResponse>() {
            @Override
            public void onSuccess(GetMyQuestionsResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * No token is set. The deleted argument is never sent; onSuccess only copies it onto the
     * response, so the event hands the caller's object back.
     */
    public Callback.Cancelable delMyQuestion(int teacherId, final int teacherType,
            final int questionId,
            final Object deleted) {
        DelMyQuestionRequest request = new DelMyQuestionRequest();
        request.setTeacherId(teacherId);
        request.setTeacherType(teacherType);
        request.setQuestionId(questionId);
        return x.http().get(request, new BaseCommonCallback<DelMyQuestionResponse>() {
            @Override
            public void onSuccess(DelMyQuestionResponse resp) {
                resp.setDeleted(deleted);
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * schoolId is sent with the student and subject ids, and no value is checked.
     */
    public Callback.Cancelable getPreviewTestList(int studentId, int subject, int schoolId,
            String sign) {
        GetPreviewTestListRequest request = new GetPreviewTestListRequest();
        request.setStudentId(studentId);
        request.setSubject(subject);
        request.setSchoolId(schoolId);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetPreviewTestResponse>() {
            @Override
            public void onSuccess(GetPreviewTestResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

    /**
     * startTime and endTime are set as StartDate and EndDate, with no subject filter on this
     * request.
     */
    public Callback.Cancelable getStuLearningAnalysis(int studentId, String startTime,
            String endTime, String sign) {
        GetStuLearningAnalysisRequest request = new GetStuLearningAnalysisRequest();
        request.setStudentId(studentId);
        request.setStartDate(startTime);
        request.setEndDate(endTime);
        request.setToken(sign);
        return x.http().get(request, new BaseCommonCallback<GetStuLearningAnalysisResponse>() {
            @Override
            public void onSuccess(GetStuLearningAnalysisResponse resp) {
                EventBus.getDefault().post(resp);
            }
        });
    }

}
