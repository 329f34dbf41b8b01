/*
 * Builds and sends the app's print-related HTTP calls through the xUtils x.http() client,
 * selecting material by CTB number, reason, homework, KnowledgID, test, question, workbook pages
 * or chapter, plus a paged PDF download list. Callers take the shared object from getInstance and
 * call one method per request, then wait on EventBus for the response class that method names.
 * Nothing declared here is stored between calls. The first fourteen methods issue GET requests and
 * the last four (printDQCTB, printByQids, printTest, getPDFDownList) issue POST. EventBus
 * dispatches by event class, so a PrintResponse subscriber receives results of printCTB,
 * printCTByReason, printHomeWork and printCTBByKnowledgID alike and cannot tell them apart by
 * type.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.GetPDFDownListRequest;
import com.zaltatro.ctb.networks.request.PrintByQidsRequest;
import com.zaltatro.ctb.networks.request.PrintByQuestIdRequest;
import com.zaltatro.ctb.networks.request.PrintCTBByKnowledgIDRequest;
import com.zaltatro.ctb.networks.request.PrintCTBRequest;
import com.zaltatro.ctb.networks.request.PrintCTByReasonRequest;
import com.zaltatro.ctb.networks.request.PrintDQCTBRequest;
import com.zaltatro.ctb.networks.request.PrintHomeWorkRequest;
import com.zaltatro.ctb.networks.request.PrintReviewRequest;
import com.zaltatro.ctb.networks.request.PrintTLTByCTBNumRequest;
import com.zaltatro.ctb.networks.request.PrintTLTByKnowledgIDRequest;
import com.zaltatro.ctb.networks.request.PrintTLTByQidRequest;
import com.zaltatro.ctb.networks.request.PrintTLTByTestIDRequest;
import com.zaltatro.ctb.networks.request.PrintTestRequest;
import com.zaltatro.ctb.networks.request.PrintTestReviewFilterRequest;
import com.zaltatro.ctb.networks.request.PrintTestReviewRequest;
import com.zaltatro.ctb.networks.request.PrintWorkBookCTBByChapterRequest;
import com.zaltatro.ctb.networks.request.PrintWorkBookCTBByPageNumRequest;
import com.zaltatro.ctb.networks.request.bean.PrintTestExec;
import com.zaltatro.ctb.networks.responses.GetPDFDownListResponse;
import com.zaltatro.ctb.networks.responses.PrintByQidsResponse;
import com.zaltatro.ctb.networks.responses.PrintByQuestionIdResponse;
import com.zaltatro.ctb.networks.responses.PrintDQCTBResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.responses.PrintReviewResponse;
import com.zaltatro.ctb.networks.responses.PrintReviewTestResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByCTBNumResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByKnowledgIDResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByQidResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByTestIDResponse;
import com.zaltatro.ctb.networks.responses.PrintTestResponse;
import com.zaltatro.ctb.networks.responses.PrintTestReviewFilterResponse;
import com.zaltatro.ctb.networks.responses.PrintWorkBookCTBByChapterResponse;
import com.zaltatro.ctb.networks.responses.PrintWorkBookCTBByPageNumResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Every method here has the same shape. It fills one request object and sends it. A successful
 * result goes to EventBus.getDefault().post instead of being returned. The Cancelable only lets the caller abort the
 * call; it never carries the response.
 */
public class PrintService extends BaseService {

    /**
     * Holds the lazily created single instance that getInstance hands to every caller.
     */
    private static PrintService printService;
    private PrintService() {
    }
    /**
     * Creates the instance on the first call and returns that same object on later calls; the
     * private constructor above makes this the only way to obtain one.
     */
    public static PrintService getInstance() {
        if(null==printService) {
            printService = new PrintService();
        }
        return printService;
    }

    public Callback.Cancelable printCTB(int StudentID, String CtbNUM,int PrintImgAnswer
            ,String Token) {
        // Each argument goes into the request unchanged; nulls or empty strings for CtbNUM or
        // Token are not checked here and are sent as given.
        PrintCTBRequest request = new PrintCTBRequest();
        request.setStudentID(StudentID);
        request.setCtbNUM(CtbNUM);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        // The anonymous callback overrides only onSuccess, so this method posts nothing itself on
        // failure or cancel; whatever happens then is decided by BaseCommonCallback.
        return x.http().get(request, new BaseCommonCallback<PrintResponse>() {
            @Override
            public void onSuccess(PrintResponse result) {
                // Posting reaches only subscribers registered for PrintResponse at that moment; a
                // screen that registers later misses it, because a plain post is not sticky.
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printCTByReason(int StudentID, int SubjectId,int eReasonId
            ,String StartTime, String EndTime,int PrintImgAnswer,String Token) {
        // Same flow as printCTB with a filter added: subject, the eReasonId value and a
        // StartTime/EndTime window, all passed as given, with no check that EndTime follows
        // StartTime.
        PrintCTByReasonRequest request = new PrintCTByReasonRequest();
        request.setStudentID(StudentID);
        request.setSubjectId(SubjectId);
        request.seteReasonId(eReasonId);
        request.setStartTime(StartTime);
        request.setEndTime(EndTime);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        // The result shares the PrintResponse type with printCTB, so a listener cannot tell from
        // the event class alone which of the two requests produced it.
        return x.http().get(request, new BaseCommonCallback<PrintResponse>() {
            @Override
            public void onSuccess(PrintResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printHomeWork(int StudentID, String HomeWorkID,String Token) {
        // Unlike the neighbouring calls, this request carries no PrintImgAnswer flag; only the
        // student, HomeWorkID and Token are set.
        PrintHomeWorkRequest request = new PrintHomeWorkRequest();
        request.setStudentID(StudentID);
        request.setHomeWorkID(HomeWorkID);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintResponse>() {
            @Override
            public void onSuccess(PrintResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    public Callback.Cancelable printCTBByKnowledgID(int StudentID, String KnowledgID,int PrintImgAnswer,String Token) {
        // KnowledgID is a String here, but printTLTByKnowledgID below takes an int for its
        // KnowledgID, so a caller holding one form must convert for the other.
        PrintCTBByKnowledgIDRequest request = new PrintCTBByKnowledgIDRequest();
        request.setStudentID(StudentID);
        request.setKnowledgID(KnowledgID);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintResponse>() {
            @Override
            public void onSuccess(PrintResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printTLTByKnowledgID(int StudentID, int KnowledgID,int Num
            ,int PrintImgAnswer,String Token) {
        // Num is passed straight to setNum with no lower or upper bound applied, so a count of
        // zero or a negative count reaches the server unchanged.
        PrintTLTByKnowledgIDRequest request = new PrintTLTByKnowledgIDRequest();
        request.setStudentID(StudentID);
        request.setKnowledgID(KnowledgID);
        request.setNum(Num);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        // Results post as PrintTLTByKnowledgIDResponse, a type of their own, so subscribers can
        // single out this call.
        return x.http().get(request, new BaseCommonCallback<PrintTLTByKnowledgIDResponse>() {
            @Override
            public void onSuccess(PrintTLTByKnowledgIDResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printTLTByTestID(int StudentID, int TestID,int Num
            ,int PrintImgAnswer,String Token) {
        // Same shape as printTLTByKnowledgID but keyed by TestID; the result posts as
        // PrintTLTByTestIDResponse.
        PrintTLTByTestIDRequest request = new PrintTLTByTestIDRequest();
        request.setStudentID(StudentID);
        request.setTestID(TestID);
        request.setNum(Num);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintTLTByTestIDResponse>() {
            @Override
            public void onSuccess(PrintTLTByTestIDResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printTLTByCTBNum(int StudentID, String CTBNum,String CTBPrintNum
            ,int Num,int PrintImgAnswer,String Token) {
        // Carries two separate String identifiers, CTBNum and CTBPrintNum, along with Num and the
        // PrintImgAnswer flag.
        PrintTLTByCTBNumRequest request = new PrintTLTByCTBNumRequest();
        request.setStudentID(StudentID);
        request.setCTBNum(CTBNum);
        request.setCTBPrintNum(CTBPrintNum);
        request.setNum(Num);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintTLTByCTBNumResponse>() {
            @Override
            public void onSuccess(PrintTLTByCTBNumResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printReview(int StudentId,int SubjectID,String rule
            ,int PrintImgAnswer,String Token) {
        // The parameter named StudentId goes to setStudentID; rule is forwarded as a String that
        // this method neither parses nor validates.
        PrintReviewRequest request = new PrintReviewRequest();
        request.setStudentID(StudentId);
        request.setSubjectID(SubjectID);
        request.setRule(rule);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintReviewResponse>() {
            @Override
            public void onSuccess(PrintReviewResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printTestReview(int StudentId,int TestTag,String StartTime
            ,String EndTime,int SubjectID,int PrintImgAnswer,List<PrintTestExec> FilterJson,String Token) {
        // FilterJson arrives as a List of PrintTestExec and is handed to setFilterJson. How it
        // becomes a request parameter is left to PrintTestReviewRequest, and a null or empty list
        // is not rejected here.
        PrintTestReviewRequest request = new PrintTestReviewRequest();
        request.setStudentID(StudentId);
        request.setTestTag(TestTag);
        request.setStartTime(StartTime);
        request.setEndTime(EndTime);
        request.setSubjectID(SubjectID);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setFilterJson(FilterJson);
        request.setToken(Token);
        // Posts PrintReviewTestResponse rather than PrintReviewResponse, so subscribers waiting on
        // printReview do not receive these results.
        return x.http().get(request, new BaseCommonCallback<PrintReviewTestResponse>() {
            @Override
            public void onSuccess(PrintReviewTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable printTLTByQid(int StudentId,int QuestionId,int Num
            ,String Token) {
        // No PrintImgAnswer flag is set here, unlike printTLTByKnowledgID, printTLTByTestID and
        // printTLTByCTBNum.
        PrintTLTByQidRequest request = new PrintTLTByQidRequest();
        request.setStudentID(StudentId);
        request.setQuestionId(QuestionId);
        request.setNum(Num);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<PrintTLTByQidResponse>() {
            @Override
            public void onSuccess(PrintTLTByQidResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:教辅依页码打印 </p>
     */
    public Callback.Cancelable printWorkBookCTBByPageNum(int studentId, int classId,
                                                         int workBookId, int stratPageNum,
                                                         int endPageNum, int PrintImgAnswer,
                                                         String token) {
        // stratPageNum and endPageNum go through unchanged. Nothing here checks that the start is
        // not past the end, so a range such as 12 to 8 is sent as is.
        PrintWorkBookCTBByPageNumRequest request = new PrintWorkBookCTBByPageNumRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setWorkBookId(workBookId);
        request.setStratPageNum(stratPageNum);
        request.setEndPageNum(endPageNum);
        request.setPrintImgAnswer(PrintImgAnswer);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback< PrintWorkBookCTBByPageNumResponse>() {
            @Override
            public void onSuccess( PrintWorkBookCTBByPageNumResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:测试管理打印筛选 </p>
     */
    public Callback.Cancelable printTestReviewFilter(int subjectID, int studentId,
                                                        int testTag, String startTime,
                                                        String endTime, int classIds,String token) {
        // The classIds argument is a single int passed to setClassId, so only one class id can be
        // sent per call.
        PrintTestReviewFilterRequest request = new PrintTestReviewFilterRequest();
        request.setSubjectID(subjectID);
        request.setStudentID(studentId);
        request.setTestTag(testTag);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setClassId(classIds);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<PrintTestReviewFilterResponse>() {
            @Override
            public void onSuccess(PrintTestReviewFilterResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
    /**
     * <p>Discription:按教辅练习册根据章节获取打印试卷 </p>
     */
    public Callback.Cancelable printWorkBookCTBByChapter(int userId, int classId,
                                             int workBookId, int chapterId,
                                             int printImgAnswer, String token){
        // The caller's userId fills the request's student id field through setStudentId.
        PrintWorkBookCTBByChapterRequest request =
                new PrintWorkBookCTBByChapterRequest();
        request.setStudentId(userId);
        request.setClassId(classId);
        request.setWorkBookId(workBookId);
        request.setChapterId(chapterId);
        request.setPrintImgAnswer(printImgAnswer);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<PrintWorkBookCTBByChapterResponse>() {
            @Override
            public void onSuccess(PrintWorkBookCTBByChapterResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     *<p>Discription:按题获取打印试卷  </p>
     */
    public Callback.Cancelable printByQuestId(int studentId,int dqId,int questionId,
                                                        String token){
        PrintByQuestIdRequest request =
                new PrintByQuestIdRequest();
        // dqId and questionId are plain ints with no sentinel handling; a zero is sent like any
        // other value.
        request.setStudentId(studentId);
        request.setDqId(dqId);
        request.setQuestionId(questionId);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<PrintByQuestionIdResponse>() {
            @Override
            public void onSuccess(PrintByQuestionIdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:导学测按范围获取导学测  </p>
     */
    public Callback.Cancelable printDQCTB(int studentId,String startDate,String endDate,
                                           int subjectId,int printImgAnswer,String token){
        // The start and end dates are Strings passed through without parsing, so their format is
        // whatever PrintDQCTBRequest and the server accept.
        PrintDQCTBRequest request =
                new PrintDQCTBRequest();
        request.setStudentId(studentId);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setSubjectId(subjectId);
        request.setPrintImgAnswer(printImgAnswer);
        request.setToken(token);
        // From here on the methods use POST instead of GET; the request object and callback are
        // built the same way, and only the HTTP verb differs.
        return x.http().post(request, new BaseCommonCallback<PrintDQCTBResponse>() {
            @Override
            public void onSuccess(PrintDQCTBResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:按题选择获取打印试卷  </p>
     */
    public Callback.Cancelable printByQids(int studentId, String squeId, String qids,
                                           int subject, int teacherType, int teacherId, String token) {
        // squeId and qids are Strings forwarded verbatim, so combining several question ids into
        // the single qids String is the caller's job.
        PrintByQidsRequest request = new PrintByQidsRequest();
        request.setStudentId(studentId);
        request.setSqueId(squeId);
        request.setQids(qids);
        request.setSubject(subject);
        request.setTeacherType(teacherType);
        request.setTeacherId(teacherId);
        request.setToken(token);
        return x.http().post(request, new BaseCommonCallback<PrintByQidsResponse>() {

            @Override
            public void onSuccess(PrintByQidsResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:按考试获取试卷打印  </p>
     */
    public Callback.Cancelable printTest(int objectType, int objectId,int testId, int printType,
                                          int isPrintAnswer,String token){
        PrintTestRequest request =
                new PrintTestRequest();
        // objectType, objectId, printType and isPrintAnswer are plain ints passed through; this
        // method gives them no meaning and checks no range.
        request.setObjectType(objectType);
        request.setObjectId(objectId);
        request.setTestId(testId);
        request.setPrintType(printType);
        request.setIsPrintAnswer(isPrintAnswer);
        request.setToken(token);
        return x.http().post(request, new BaseCommonCallback<PrintTestResponse>() {
            @Override
            public void onSuccess(PrintTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * <p>Discription:获取pdf下载地址  </p>
     */
    public Callback.Cancelable getPDFDownList(int studentId, int subject, int curPage,
                                          int pageSize, String token){
        GetPDFDownListRequest request =
                new GetPDFDownListRequest();
        // curPage and pageSize are neither adjusted nor checked here, so a pageSize of 0 goes to
        // the server unchanged, and the caller must track which page it asked for last.
        request.setStudentId(studentId);
        request.setSubject(subject);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);
        return x.http().post(request, new BaseCommonCallback<GetPDFDownListResponse>() {
            @Override
            public void onSuccess(GetPDFDownListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

}
