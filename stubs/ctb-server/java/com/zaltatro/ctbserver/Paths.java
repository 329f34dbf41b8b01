/*
 * Stand-in for the app's own CTB server: its table of paths. Each row names a path (under ctbApp/
 * unless it starts with ctbOA/), what it does and to which kind of record in seed.json:
 *   path op kind item...
 * ops: list (datas = the matching records, paged by curPage/pageSize), one (the first), count,
 *   add (a record of the request's fields), each (add, once for each element of the list the first
 *   written field takes), set (changes the matching records), del, ok, page (an HTML page: the
 *   first record's field >key is the whole body, empty when none matches), and the special ones of
 *   Specials (login, reg, pdf, order, submit, drop, in, produce, classmate...).
 * items:  f / f=p   filter: record field f equals (shares a list element with) parameter p;
 *         f==p      the same, also when p is 0;  f?=p  the same, also when p is 0 (-1: all);
 *         f~p contains;  f>p / f<p  from / up to;
 *         f:c       filter on a constant;
 *         !f=p !f:c !f=$now !f=$id   what add/set write (parameter, constant, time, the new id);
 *         !f=p@g    writes a list of objects {g: element} of the parameter's list;
 *         >key      the response field that carries the answer (default datas, - none);
 *         >key=f    the response field carries the record's field f;
 * The parameter $me is the id of the account whose token the request carries.
 *         +k:c +k=p  a response field with a constant or a parameter's value.
 *         vip       asked for under a menuId (not 0), it answers only a student with VIP days, else 4001.
 *         tutor     it answers only a student with tutoring (course records), else 4001.
 * Parameter and field names match without case. A request's 0, -1 or empty parameter filters
 * nothing.
 */
package com.zaltatro.ctbserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Paths {

    static final class Route {
        String op, coll, key = "datas";
        boolean vip, tutor;
        final List<String[]> filters = new ArrayList<>(), sets = new ArrayList<>(), consts = new ArrayList<>();
    }

    private static final String[] TABLE = {
        // accounts
        "studentlogin login students",
        "sfStudentLogin login students",
        "check ok",
        "sendVCode vcode",
        "regStudent reg students",
        "getStudentInfo one students id=studentID",
        "modStudentUserInfo set students id=studentID !studentName !sname=studentName !sex !birthdate !homeaddress !nickname !sign !qq !logo",
        "modSUserLoginInfo phone students",
        "modStudentClassInfo set students id=studentID !classid=classID !classname=className !schoolid=schoolID !schoolname=schoolName >-",
        "modStudentPasswd passwd students",
        "sfmodStudentPasswd passwd students",
        "resetStudentPasswd reset students",
        "getStudentLevelInfo list roles studentId",
        "queryMyRole list roles studentId",
        "getICodeRegCount icode students regIcode=icode",
        "reqVerifyClassmate list classmates classId forId=studentId verify:0",
        "putVerifyClassmate classmate classmates classId forId=studentId studentId=classmateIds !verify:1",
        "putNotClassmate classmate classmates classId forId=studentId studentId=classmateIds !verify:2",
        "tercherlogin login teachers",
        "zdTeacherLogin login teachers",
        "ctbOA/staffLogin login teachers",
        "staffLogin login teachers",
        "adminLogin login admins",
        "adminRelUsers in admins id==adminId !userIds=students.id",
        "regZdTeacher reg teachers",
        "modTercherUserInfo set teachers id=teacherID !name !sex !birthdate !ha !nickname !sign !qq !logo",
        "modTUserLoginInfo phone teachers",
        "modTeacherClassnInfo set teachers id=teacherID !schoolid=schoolID !schoolName !classIds >-",
        "modTeacherPasswd passwd teachers",
        "modzdTeacherPasswd passwd teachers",
        "modStaffPasswd passwd teachers",
        "resetTeacherPasswd reset teachers",
        "resetZdTeacherPasswd reset teachers",
        // school, settings, news
        "getAreas list areas parentId==extraParam",
        "getAddressInfo page pages name:address area >html",
        "page page pages name >html",
        "getSchoolList list schools areaId=areaID segmentation stype",
        "getSchoolInfo one schools id=schoolId",
        "getClassBySchoolID list classes schoolId=schoolID grade",
        "getClientVersion one versions appCode terminalType",
        "getSysParam list sysparams stype +sType=stype",
        "getPoster list posters posterPos terminalType appCode",
        "getAppConfig list appconfigs type objectId",
        "appConfig config appconfigs",
        "feedback add feedbacks >-",
        "teacherFeedback add feedbacks >-",
        "getMsg list msgs toids=userID",
        "sendMsg add msgs !fromid=userID !fromname=userName !msgtime=msgTime !msginfo=msgInfo !notifyobj=notifyObj !toids=toIDS !ctime=$now >-",
        "getUntreatedMsgCount one msgcounts teacherId",
        "getUpdateEvent list events teacherId",
        "getColumns list columns",
        "getMaterials list materials columnId title~title",
        "push add msgs !toids=stuIds !msginfo=content !ctime=$now >- +type=type +studentIds=stuIds",
        // knowledge points and questions
        "getknowledgeList list knowledge subjectId=subjectID parentId==knowledgeID",
        "searchknowledgeList list knowledge subjectId=subject content~keyWord",
        "getKnowledgeByQid list knowledge questionIds=questionId subjectId",
        "getSingleKnowledgeByClassId list statistics classId knowledgId",
        "getQuestionsByKnowLedge list topics knowledgID=basicKnowId type diff",
        "getTopic list topics questionId vip",
        "getTopicFromSource list topics questionId",
        "getTopicByTestID list topics testId +testID=testId",
        "querySourceByQid list topics questionId",
        "getTestInfo page tests testId==id >htmlStr",
        "getTestInfoByJson list topics testId==id",
        "search one topics subject topic~keyWord testId",
        "bdocr one topics subject topic~keyWord",
        "getQuestionRecom list topics questionId",
        // wrong questions
        "getCTBbyNum list cts studentId ctbNum isHid?=queryType",
        "getMyCTbyTestID list cts studentId testId",
        "getCTBByKnowLedge list cts studentId knowledgID=knowledgeID",
        "queryCTList list cts studentId subjectId=subject createTime>stime createTime<etime topic~ctname",
        "getHideList list cts studentId subjectId isHid:0",
        "hideCT set cts studentId questionId=CTID ctbNum testPrintNum=ctNum !isHid=hideTag >-",
        "addCTNotes set cts studentId ctId=CTID !eReasonId !ereason !esummary >-",
        "updateCTBKnowlege set cts ctId !knowledgID=konwledgeId >-",
        "uploadCtbImgAnswer set cts ctId !imgAnswer=file !uploadAnswer:1 !ctbId=ctId",
        "getAnswerImgList list cts studentId testId uploadAnswer:1",
        "uploadCTB produce cts !questionId !studentId !subjectId !testId !testName !testPrintNum !ctId=$id !ctbNum=$ctbNum !isHid:1 !hidWarn:1",
        "staffUploadCTB add cts !studentId !subjectId !testId !testName !testPrintNum !questionId !ctId=$id !ctbNum=$id !isHid:1 >ctbNUM=ctbNum",
        "staffUploadPlanCTB add cts !studentId !questionId !testPrintNum !teachPlanId !ctId=$id !ctbNum=$id !isHid:1 >ctbNUM=ctbNum",
        "uploadWorkBookCTB each cts !questionId !studentId !subjectId !workBookId !pageNum !chapterId !testName=workBookName !ctId=$id !ctbNum=$id !isHid:1 >-",
        "uploadInternalTestCTB add cts !studentId !questionId !testPrintNum !internalTestId !ctId=$id !ctbNum=$id !isHid:1 >-",
        "scanUploadZZCTB add cts !studentId !questionId !ctId=$id !ctbNum=$id !isHid:1 >-",
        "getLastUpLoadPageNum one cts studentId workBookId",
        "uploadMyCTB add myctbs !ctbName !testName=ctbName !studentId !subjectId !questionId !imgUrl=ctbImg !ctbId=$id >ctbId",
        "updateUploadMyCTB set myctbs studentId ctbId !ctbName !testName=ctbName !subjectId !imgUrl=ctbImg !status:0 >ctbId=ctbId",
        "getMyUploadCTB list myctbs studentId subjectId",
        "getMyUploadCTBInfo one myctbs studentId ctbId",
        "getCTBImg one myctbs studentId questionId",
        "queryUploadCTBImgStatus one myctbs studentId sourceId pageNum",
        "staffUploadCTBImg add myctbs !studentId !sourceId !sourceType !pageNum !imgUrl=file !ctbId=$id >-",
        "creatCTTest add cttests !studentId !subject !cname=tname !ctQueIds >-",
        "getCTTest list cttests studentId subject cname~cname",
        "delCTTest del cttests studentId id",
        "delCTInTest drop cttests studentId id !ctQueIds=ctQueids",
        "getCTTestQuestions in cttests studentId id !ctQueIds=cts.questionId",
        "stuCorrectQuestions add corrections !studentId !questionsId=questionId !correction !subject !iType !picUrl=files !createtime=$now !dealTag:0 >-",
        "correctQuestions add corrections !teacherId !questionsId=questionId !correction !testId !picUrl=file !createtime=$now !dealTag:0 >-",
        "getStuCorrect list corrections studentId createtime>startTime createtime<endTime",
        "getQueCorrect list corrections questionsId iType",
        "getTeachercorrectQuestions list corrections teacherId",
        // tests, homework, exercises, day questions
        "getMyTestCTB list jobs studentId subjectId term testName~testName jobType:2 status:1",
        "getMyTest list jobs studentId subjectId testName~testName jobType:2",
        "getJob jobs jobs studentId=userid jobType subjectId=subject testName~testName +subjectId=subject",
        "createJob add jobs !studentId=studentIds !testId=testIds !jobType:2 >-",
        "getHomeWorkList list jobs studentId subjectId jobType:1",
        "getStudentHomeWork one homeworks studentId hwId=homeworkID",
        "submitHomeWork submit jobs studentId homeworkid=homeWorkID",
        "stuUploadTest add uploadtests !testName=testname !studentId !subjectId !testTime !testImg=files@imgurl !uploadType !uploadTime=$now !status:0 >testID=id",
        "stuModTest set uploadtests id studentId !testName=testname !subjectId !testTime !testImg=files@imgurl !status:0 >-",
        "stuDelTest del uploadtests studentId id",
        "stuGetHisUploadTest list uploadtests studentId subjectId uploadTime>startTime uploadTime<endTime",
        "getPreviewTestList list tests subject schoolId",
        "printTestReviewFilter list jobs studentId subjectId testTime>startTime testTime<endTime jobType:2",
        "getWorkBook list workbooks grade subjectId name~bookName barcode mine=queryType",
        "getZDWorkBook list workbooks grade subjectId name~bookName barcode mine=queryType",
        "addWorkBook set workbooks id=workBookId !isAdd:1 !mine:2 >-",
        "delWorkBook set workbooks id=workBookId !isAdd:0 !mine:0 >-",
        "wbTop set workbooks id=workBookId !top:1 >-",
        "getWorkBookChapter list chapters workBookId",
        "getchapterQues list wbquestions workBookId chapterId",
        "getWorkBookQueByPageNum list wbquestions workBookId pageNum",
        "getDayQuestion one dayquestions studentId date vip",
        "getHisDayQuestion list dayquestions studentId date>startDate date<endDate",
        "uploadDQCTB set dayquestions studentId questionId date !isJoinCtb:1 !ctbName >-",
        "getMyDQCTB list dayquestions studentId subjectId date>startDate date<endDate isJoinCtb:1",
        "sfAnalogTest list topics testId",
        "sfFinishAnalog add sfrecords !studentId !testId !submitJson !fdate=$now >-",
        "sfHistoryAnalog list sfrecords studentId",
        // analysis, courses
        "getStuKnowledgeAnalysis list statistics studentId subjectId ctime>startTime ctime<endTime",
        "getStuLearningAnalysis list learning studentId date>startDate date<endDate tutor",
        "getStuCurrentCourse list courses studentId flag:1 tutor",
        "getStuHistoryCourse list courses studentId courseDate>startDate courseDate<endDate tutor",
        "getCurrentCourse list courses teacherId flag:1",
        "getHistoryCourse list courses teacherId courseDate=date",
        "getCurrMonthCourseCount one coursecounts teacherId",
        "getCurrentCourseInStus list students teacherIds=teacherId",
        "rollcall set courses courseId !rollCall=studentIds >-",
        "uploadStuComment add comments >-",
        "getCurrMonthTest list tests teacherId",
        "queryStuaMonthTests list jobs studentId subjectId=subject testName~testName jobType:2",
        // printing: a PDF naming what was asked and the records it holds
        "printCTB pdf cts studentId ctbNum",
        "printCTByReason pdf cts studentId subjectId eReasonId createTime>startTime createTime<endTime",
        "printHomeWork pdf jobs studentId homeworkid=homeWorkID",
        "printCTBByKnowledgID pdf cts studentId knowledgID",
        "printTLTByKnowledgID pdf topics knowledgID",
        "printTLTByTestID pdf topics testId",
        "printTLTByCTBNum pdf cts studentId ctbNum",
        "printTLTByQid pdf topics questionId",
        "printReview pdf cts studentId subjectId",
        "printTestReview pdf jobs studentId subjectId testTime>startTime testTime<endTime jobType:2",
        "printWorkBookCTBByPageNum pdf wbquestions workBookId pageNum>stratPageNum pageNum<endPageNum",
        "printWorkBookCTBByChapter pdf wbquestions workBookId chapterId",
        "printByQuestId pdf dayquestions studentId questionId",
        "printDQCTB pdf dayquestions studentId subjectId date>startDate date<endDate isJoinCtb:1",
        "printByQids pdf topics questionId=qids",
        "printTest pdf topics testId",
        "printCtbList pdf cts studentId=studentIds testId",
        "printTeachingPlan pdf teachplans id=courseId",
        "printTeachingPlanById pdf teachplans id=teachplanId",
        "assignPrintZDHomeWork pdf topics questionId=qids",
        "getPDFDownList list pdfs studentId subject",
        // score, wallet, goods: nothing here grants VIP days or balance
        "sc/sign sign signs",
        "sc/getStuSign signinfo signs",
        "sc/getScore one students id=studentId >tscore=score",
        "sc/getscoreInfo page pages name:score >html",
        "sc/getScoreIncomeInfo list scores studentId kind:1",
        "sc/getScoreConsumeInfo list scores studentId kind:2",
        "sc/exchangebusiness exchange goods",
        "sc/recharge recharge orders",
        "queryGoods list goods type",
        "order order orders",
        "pay pay orders",
        "queryBalance one students id=studentId",
        "getCards one cards studentId",
        "cashApply cash students",
        "queryOrderDetail list trades studentId",
        "ctbOA/queryStuTrade list trades studentId tcode ttime>startTime ttime<endTime tutor",
        "ctbOA/getStuTYDayTotalConsume one students id=studentId tutor",
        "ctbOA/getStuCost one students id=resourceId",
        // teachers and staff
        "getTeacherTask list tasks teacherId status",
        "getSubjectTaskNum list tasks teacherId status",
        "getOneSubjectTask list tasks teacherId status",
        "getNowTeacherTaskCNum list tasks teacherId status:0",
        "getAllTeacherTaskCNum list tasks teacherId",
        "getTeacherCheckQList list tasks teacherId status:0",
        "updateTeacherCheckTag set tasks teacherId questionId !checkTag !status:1 >- +questionId=questionId +checkTag=checkTag",
        "uploadAnswerImg set topics questionId !answer=textAnswer !answerImg=answerImg >-",
        "uploadAnalysis set topics questionId !analysis=textAnalysis !dianping=textDianping !analysisImg=analysisImg >-",
        "uploadTeacherQues add topics !teacherId !questionId=$id !knowledgID=knowledgeId !diff !topic=accessUrl !topicImg=file >-",
        "getMyQuestions list topics teacherId knowledgID=basicKnowId",
        "delMyQuestion del topics teacherId questionId",
        "cloneQuestions add topics !teacherId=userId !cloneJson !questionId=$id >-",
        "quoteQuestions add topics !teacherId=userId !questionId=$id !sourceId >- +type=type",
        "getTeacherQueKnowledge list knowledge content~keyWord",
        "queryTestInfo list tests teacherId testId schoolId grade subject testName~testName",
        "uploadClassTest add tests !teacherId !testName=testname !subject !docurl !testTime=$now !testId=$id >-",
        "modClassTest set tests teacherId testId !testName=testname !subject !docurl >-",
        "delClassTest del tests teacherId testId",
        "getClassHisUploadTest list uploadtests teacherId subjectId uploadTime>startTime uploadTime<endTime",
        "getStaffUploadTestInfoList list uploadtests staffId status testId",
        "getNotAuditedTestNum count uploadtests staffId testId studentId status:0",
        "staffUploadStuTest add uploadtests !staffId !studentId !subjectId !testId !testName !testTime !testImg=file@imgurl !uploadTime=$now !status:0",
        "joinStaffUploadTest add uploadtests !staffId !schoolId !subjectId !testId !testName !grade !testImg=file@imgurl !uploadTime=$now !status:0",
        "joinGetStaffFinishedTestInfo list uploadtests staffId subjectId schoolId testName~testName status:1",
        "addHomeWork add homeworks !teacherId !testId !homeWorkName=taskName !num !subjectId >homeWorkID",
        "getTeacherHomeWorkList list homeworks teacherId",
        "getTeacherHomeWork one homeworks teacherId hwId=homeworkID",
        "commitHomeWork set homeworks teacherId hwId=homeworkid !homeworkInfo !status:1 >-",
        "getClassStudentList list students classid=classId",
        "getStudentsByReltestId in reltests id==reltestId !studentIds=students.id",
        "getZdStudentsBySId list students schoolid=schoolId",
        "getClassKnowledgeAnalysis list statistics classId subjectId",
        "getClassQuestionsAnalysis list statistics classId subjectId",
        "getClassErrorStuListByQuestionsId list students classid=classId",
        "getNotDoHomeworkStuList list students classid=classId",
        "getNotUploadStuList list students classid=classId",
        "getHomeworkStudentErrorList list statistics classId homeworkId",
        "getHomeworkQuestionsErrorList list statistics classId homeworkId",
        "getCtbStuList list students classid=courseId",
        "queryTeachPlanList list teachplans teacherId grade tpName~tpName",
        "queryStuTeachPlan list teachplans studentIds=studentId subject tpName~tpName",
        "getTeachPlanInfo one teachplans teacherId id=teachplanId >teachPlanId=id",
        "getTeachPlanNum one teachplans id=teachplanId",
        "modTeachPlan set teachplans teacherId id=teachplanId !tpName=planName !questionsIds !studentIds !testIds >teachplanId",
        "cloneTeachPlan add teachplans !teacherId !courseId !tpName=planName !sourceId=teachplanId >teachplanId",
        "delTeachPlan del teachplans teacherId id=teachplanId",
        "delTeachPlanQue drop teachplans teacherId id=teachplanId !questionsIds=questionsId",
        "queryStudentCTBByTest list cts testId=testIds",
        "queryStudentCTBByCourse list cts courseId",
        "queryStudentsCT list cts subjectId knowledgID=knowledgeId studentId=studentIds isHid",
        "queryIncome one incomes teacherId year month",
        "getJoinTeacherTaskNumAndIncome one incomes teacherId",
        "getZdTeacherScoreTrade list trades teacherId",
        "correctionMyQuestionList list corrections teacherId",
        "correctionMyQuestionInfo one corrections teacherId questionsId=questionId",
        "getTeacherTestList list teachertests teacherId",
        "addTeacherTestFavorites add teachertests !teacherId !testId >- +testId=testId",
        "updateTeacherTestInfo set teachertests teacherId id=teacherTestId !testName >-",
        "deleteTeacherTest del teachertests teacherId id=teacherTestId",
        "getTeacherTestQuesList in teachertests teacherId id=teacherTestId !questionIds=topics.questionId",
        "changeTeacherTestQuestion set teachertests teacherId id=teacherTestId !questionIds=questionId >-",
        "printTeacherTest pdf teachertests teacherId testId",
        "createTeaTheme add themes !teacherId !name >-",
        "getTeaTheme list themes teacherId",
        "updateTeaTheme set themes teacherId id=themeId !name >-",
        "delTeaTheme del themes teacherId id=themeId",
        "addThemeQues set themes teacherId id=themeId !questionsIds >-",
        "delThemeQues drop themes teacherId id=themeId !questionsIds=questionsIds",
        "getTeaThemeQuestions in themes teacherId id=themeId !questionsIds=topics.questionId",
        "bindSchools set teachers id=staffId !schoolIds >-",
        "querybindSchools in teachers id=staffId !schoolIds=schools.id",
        "getSchoolRoleInfo one schoolroles staffId",
        "queryInternalTestList list tests studentId subject testName~testName",
        "queryInternalTestInfo list topics internalId=internalTestId",
        "ctbOA/getAuditList list audits staffId status",
        "ctbOA/audit set audits id=aId !status !reason >-",
        "ctbOA/getEnrollInfo one audits id=enrollId",
        "ctbOA/getResourceBasicInfo one audits id=resourceId",
        "ctbOA/queryCourseList list courses studentId courseDate",
    };

    /** Rows by path, the path without its case. */
    static Map<String, Route> table() {
        Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String row : TABLE) {
            String[] t = row.split(" ");
            Route r = new Route();
            r.op = t[1];
            r.coll = t.length > 2 && !t[2].matches("[>+!].*") ? t[2] : null;
            for (int i = r.coll == null ? 2 : 3; i < t.length; i++) {
                String s = t[i];
                if (s.equals("vip")) {
                    r.vip = true;
                } else if (s.equals("tutor")) {
                    r.tutor = true;
                } else if (s.startsWith(">")) {
                    r.key = s.substring(1);
                } else if (s.startsWith("+")) {
                    r.consts.add(pair(s.substring(1)));
                } else if (s.startsWith("!")) {
                    r.sets.add(pair(s.substring(1)));
                } else {
                    int at = s.replaceAll("[=~><:?].*", "").length();
                    String op = at == s.length() ? "=" : s.startsWith("==", at) || s.startsWith("?=", at) ? s.substring(at, at + 2) : s.substring(at, at + 1);
                    String param = at == s.length() ? s : s.substring(at + (op.equals(":") ? 0 : op.length()));
                    r.filters.add(new String[]{s.substring(0, at), op.equals(":") ? "=" : op, param});
                }
            }
            routes.put(t[0].startsWith("ctbOA/") ? t[0] : "ctbApp/" + t[0], r);
        }
        return routes;
    }

    /** "f=p" / "f:c" / "f": the field and the parameter (":c" for a constant). */
    private static String[] pair(String s) {
        int at = s.replaceAll("[=:].*", "").length();
        if (at == s.length()) {
            return new String[]{s, s};
        }
        return new String[]{s.substring(0, at), s.charAt(at) == ':' ? s.substring(at) : s.substring(at + 1)};
    }
}
