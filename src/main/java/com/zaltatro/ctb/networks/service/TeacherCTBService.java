/*
 * Sends the app's teacher-side and homework requests to the server through xUtils and hands each
 * successful reply to EventBus, so screens receive results by subscribing to a response class
 * rather than through a callback they pass in. A caller gets the shared instance from getInstance,
 * calls one method with ids and a token, and keeps the returned Cancelable if it may need to stop
 * the call. No two of the 23 request methods here post the same response class, so a subscriber
 * can tell from the event type which method produced it. Two methods, uploadClassTest and
 * modClassTest, also attach image files as multipart body parts; the rest send plain fields.
 */
package com.zaltatro.ctb.networks.service;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.request.AddHomeWorkRequest;
import com.zaltatro.ctb.networks.request.CommitHomeWorkRequest;
import com.zaltatro.ctb.networks.request.DelClassTestRequest;
import com.zaltatro.ctb.networks.request.GetClassErrorStuListBYQuestionsIdRequest;
import com.zaltatro.ctb.networks.request.GetClassHisUploadTestRequest;
import com.zaltatro.ctb.networks.request.GetClassKnowledgeAnalysisRequest;
import com.zaltatro.ctb.networks.request.GetClassQuestionsAnalysisRequest;
import com.zaltatro.ctb.networks.request.GetClassStudentListRequest;
import com.zaltatro.ctb.networks.request.GetHomeWorkListRequest;
import com.zaltatro.ctb.networks.request.GetHomeworkQuestionsErrorListRequest;
import com.zaltatro.ctb.networks.request.GetHomeworkStudentErrorListRequest;
import com.zaltatro.ctb.networks.request.GetNotDoHomeworkStuListRequest;
import com.zaltatro.ctb.networks.request.GetNotUploadStuListRequest;
import com.zaltatro.ctb.networks.request.GetQuestionRecomRequest;
import com.zaltatro.ctb.networks.request.GetSingleKnowledgeByClassIdRequest;
import com.zaltatro.ctb.networks.request.GetStudentHomeWorkRequest;
import com.zaltatro.ctb.networks.request.GetStudentsByReltestIdRequest;
import com.zaltatro.ctb.networks.request.GetTeacherHomeWorkListRequest;
import com.zaltatro.ctb.networks.request.GetTeacherHomeWorkRequest;
import com.zaltatro.ctb.networks.request.GetTestInfoRequest;
import com.zaltatro.ctb.networks.request.ModClassTestRequest;
import com.zaltatro.ctb.networks.request.SubmitHomeWorkWorkRequest;
import com.zaltatro.ctb.networks.request.UploadClassTestRequest;
import com.zaltatro.ctb.networks.request.bean.HomeWorkInfo;
import com.zaltatro.ctb.networks.responses.AddHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.CommitHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.DelClassTestResponse;
import com.zaltatro.ctb.networks.responses.GetClassErrorStuListByQuestionsIdResponse;
import com.zaltatro.ctb.networks.responses.GetClassHisUploadTestResponse;
import com.zaltatro.ctb.networks.responses.GetClassKnowledgeAnalysisResponse;
import com.zaltatro.ctb.networks.responses.GetClassQuestionAnalysisResponse;
import com.zaltatro.ctb.networks.responses.GetHomeWorkListResponse;
import com.zaltatro.ctb.networks.responses.GetHomeworkQuestionErrorListResponse;
import com.zaltatro.ctb.networks.responses.GetHomeworkStudentErrorListResponse;
import com.zaltatro.ctb.networks.responses.GetNotDoHomeworkStuListResponse;
import com.zaltatro.ctb.networks.responses.GetNotUploadStuListResponse;
import com.zaltatro.ctb.networks.responses.GetQuestionRecomResponse;
import com.zaltatro.ctb.networks.responses.GetSingleKnowledgeByClassIdResponse;
import com.zaltatro.ctb.networks.responses.GetStudentHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.GetStudentListResponse;
import com.zaltatro.ctb.networks.responses.GetStudentsByReltestIdResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherHomeWorkListResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.GetTestInfoResponse;
import com.zaltatro.ctb.networks.responses.ModClassTestResponse;
import com.zaltatro.ctb.networks.responses.SubmitHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.UploadClassTestResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 教师逻辑服务
 */
public class TeacherCTBService extends BaseService {

    /**
     * The one shared instance, null until the first getInstance call. The class has no other
     * fields, so this instance carries no per-request state and callers can use it
     * interchangeably.
     */
    private static TeacherCTBService logicManager;

    private TeacherCTBService() {
    }

    /**
     * Creates the instance on first use and returns that same object on every later call. The
     * private constructor above means this is the only way other classes obtain one.
     */
    public static TeacherCTBService getInstance() {
        if (logicManager == null) {
            logicManager = new TeacherCTBService();
        }
        return logicManager;
    }

    /**
     * 测验详情
     *
     * @param id    测验id
     * @param token token
     */
    public Callback.Cancelable getTestInfo(int id, String token) {
        // Every method in this class follows one pattern. It fills a request object, starts it,
        // and passes only a successful response to EventBus.getDefault().post. The returned Cancelable lets the
        // caller stop the request.
        GetTestInfoRequest params = new GetTestInfoRequest();
        params.setId(id);
        params.setToken(token);
        // A GET request. Only onSuccess is overridden here, so anything else the call produces is
        // left to BaseCommonCallback.
        return x.http().get(params, new BaseCommonCallback<GetTestInfoResponse>() {
            @Override
            public void onSuccess(GetTestInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取课后作业列表
     *
     * @param studentID 学生id
     * @param subjectID 科目id
     * @param curPage   当前页
     * @param pageSize  每页大小
     * @param token     token
     */
    public Callback.Cancelable getHomeWorkList(int studentID, int subjectID, int curPage,
                                               int pageSize, String token) {
        // curPage and pageSize are copied through without checks, so whether paging starts at 0 or
        // 1, and what a zero or negative size means, is decided by the server.
        GetHomeWorkListRequest params = new GetHomeWorkListRequest();
        params.setStudentID(studentID);
        params.setSubjectID(subjectID);
        params.setCurPage(curPage);
        params.setPageSize(pageSize);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetHomeWorkListResponse>() {
            // This onSuccess has no @Override annotation. It still overrides because the signature
            // matches, but the compiler would not flag it if BaseCommonCallback's method signature
            // changed.
            public void onSuccess(GetHomeWorkListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取学生作业
     *
     * @param studentID  学生id
     * @param homeworkID 作业id
     * @param token      token
     */
    public Callback.Cancelable getStudentHomeWork(int studentID, int homeworkID, String token) {
        GetStudentHomeWorkRequest params = new GetStudentHomeWorkRequest();
        params.setStudentID(studentID);
        params.setHomeworkID(homeworkID);
        params.setToken(token);
        // Fetches one student's copy of one homework. Both ids and the token are needed; nothing
        // here checks them before sending.
        return x.http().get(params, new BaseCommonCallback<GetStudentHomeWorkResponse>() {
            @Override
            public void onSuccess(GetStudentHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 学生提交作业接口
     *
     * @param studentID    学生id
     * @param homeWorkID   作业id
     * @param homeWorkInfo 作业信息
     * @param token        token
     */
    public Callback.Cancelable submitHomeWork(int studentID, int homeWorkID, List<HomeWorkInfo> homeWorkInfo, String token) {
        SubmitHomeWorkWorkRequest params = new SubmitHomeWorkWorkRequest();
        params.setStudentID(studentID);
        params.setHomeWorkID(homeWorkID);
        params.setHomeWorkInfo(homeWorkInfo);
        params.setToken(token);
        // Sent as POST because it carries a List of HomeWorkInfo objects. How that list is written
        // into the body is decided by SubmitHomeWorkWorkRequest, not here.
        return x.http().post(params, new BaseCommonCallback<SubmitHomeWorkResponse>() {
            @Override
            public void onSuccess(SubmitHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 上传测验接口
     *
     * @param testname  试卷名称
     * @param teacherid 教师id
     * @param coverTag  是否覆盖，1：覆盖；0：不覆盖
     * @param classIds  班级集合（逗号分隔）
     * @param uploadtype  1-正常上传 2-发布测验
     * @param subject   科目
     * @param filePaths 文件路径
     * @param token     token
     */
    public Callback.Cancelable uploadClassTest(String testname, int teacherid, int coverTag, String classIds,
                                               int uploadtype, int subject, List<String> filePaths, String token) {

        // Builds the plain fields first and then adds one body part per usable file path. The
        // request is sent with POST only after every part has been added.
        UploadClassTestRequest params = new UploadClassTestRequest();
        params.setTestname(testname);
        params.setTeacherid(teacherid);
        params.setCoverTag(coverTag);
        // classIds is one comma-separated string that the caller builds, for example "3,7", and it
        // is passed on unchanged.
        params.setClassIds(classIds);
        params.setUploadtype(uploadtype);
        // docurl is set to the same fixed empty value by both upload and modify. The images travel
        // as body parts instead.
        params.setDocurl("");
        params.setSubject(subject);
        params.setToken(token);
        // With a null or empty list, no file parts are added and setMultipart is never called, so
        // the request keeps whatever multipart default UploadClassTestRequest has.
        if (filePaths != null && filePaths.size() > 0) {
            for (String path : filePaths) {
                // TextUtils.isEmpty is true for both null and "", so such entries are skipped. A
                // path of spaces, such as " ", is not empty and is still turned into a File.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // Every image goes under the same field name "file", labelled image/png
                    // whatever its extension, and named after the last path segment. For example,
                    // /sdcard/a.jpg is sent as "a.jpg" with type image/png. The file's existence
                    // is not checked here.
                    params.addBodyParameter("file", file, "image/png", file.getName());
                }
            }
            // Set inside the guard, so a list like ["", null] still switches the request to
            // multipart even though no file part was added.
            params.setMultipart(true);
        }
        return x.http().post(params, new BaseCommonCallback<UploadClassTestResponse>() {
            @Override
            public void onSuccess(UploadClassTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 班级历史上传测验接口
     *
     * @param teacherId 老师id
     * @param subjectID 科目id
     * @param startTime 年月
     * @param endTime   年月
     * @param curPage   当前页
     * @param pageSize  每页大小
     * @param token     token
     */
    public Callback.Cancelable getClassHisUploadTest(int teacherId, int subjectID,
                                                     String startTime, String endTime,
                                                     int curPage, int pageSize, String token) {
        GetClassHisUploadTestRequest params = new GetClassHisUploadTestRequest();
        params.setTeacherId(teacherId);
        params.setSubjectID(subjectID);
        // startTime and endTime are strings passed as given; the javadoc describes them as year
        // and month, but no format is enforced here.
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setCurPage(curPage);
        params.setPageSize(pageSize);
        params.setToken(token);

        // Paged the same way as getHomeWorkList: curPage and pageSize go to the server unchecked.
        return x.http().get(params, new BaseCommonCallback<GetClassHisUploadTestResponse>() {
            @Override
            public void onSuccess(GetClassHisUploadTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 删除测验
     *
     * @param teacherid 老师id
     * @param testid    测验id
     * @param token     token
     */
    public Callback.Cancelable delClassTest(int teacherid, int testid, String token) {
        DelClassTestRequest params = new DelClassTestRequest();
        params.setTeacherid(teacherid);
        params.setTestid(testid);
        params.setToken(token);
        // Deletion is sent as POST with the teacher id and test id. The caller learns that it
        // succeeded only through the DelClassTestResponse event.
        return x.http().post(params, new BaseCommonCallback<DelClassTestResponse>() {
            @Override
            public void onSuccess(DelClassTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 修改上传测验
     *
     * @param testid    测验id
     * @param testname  测验名称
     * @param subject   科目
     * @param teacherid 老师id
     * @param uploadtype  1-正常上传 2-发布测验
     * @param filePaths 文件
     * @param dleIds    要删除的图片id
     * @param token     token
     */
    public Callback.Cancelable modClassTest(int testid, String testname, int subject, int teacherid, int uploadtype, List<String> filePaths, String dleIds, String token) {
        // Shares the field setup and file loop of uploadClassTest. It adds testid and delIds but
        // has no coverTag or classIds.
        ModClassTestRequest params = new ModClassTestRequest();
        params.setTestid(testid);
        params.setTestname(testname);
        params.setSubject(subject);
        params.setTeacherid(teacherid);
        params.setUploadtype(uploadtype);
        params.setDocurl("");
        // The parameter dleIds feeds setDelIds unchanged as a single string; its internal format
        // is whatever the caller builds.
        params.setDelIds(dleIds);
        params.setToken(token);
        // Same filtering as uploadClassTest: null or empty paths are skipped, and each remaining
        // file becomes a "file" part labelled image/png.
        if (filePaths != null && filePaths.size() > 0) {
            for (String path : filePaths) {
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    params.addBodyParameter("file", file, "image/png", file.getName());
                }
            }
        }
        // Unlike uploadClassTest, multipart is set unconditionally, so a call that only removes
        // images (empty filePaths, non-empty dleIds) is still sent as a multipart POST.
        params.setMultipart(true);
        return x.http().post(params, new BaseCommonCallback<ModClassTestResponse>() {
            @Override
            public void onSuccess(ModClassTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 布置作业
     *
     * @param teacherid   教师id
     * @param testid      测验试卷主表id
     * @param testName    测验名称
     * @param num         数量
     * @param taskName    作业名称
     * @param subjectid   科目id
     * @param token       token
     */
    public Callback.Cancelable addHomeWork(int teacherid, int testid, String testName, int num, String taskName, int subjectid, String token) {
        // The only method here whose request variable is not named params. It carries an int count
        // num and both the test name and the task name.
        AddHomeWorkRequest homeWorkParams = new AddHomeWorkRequest();
        homeWorkParams.setTeacherID(teacherid);
        homeWorkParams.setTestID(testid);
        homeWorkParams.setTestName(testName);
        homeWorkParams.setNum(num);
        homeWorkParams.setTaskName(taskName);
        homeWorkParams.setSubjectID(subjectid);
        homeWorkParams.setToken(token);
        return x.http().post(homeWorkParams, new BaseCommonCallback<AddHomeWorkResponse>() {
            @Override
            public void onSuccess(AddHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 根据时间段获取老师下的作业列表
     *
     * @param teacherID 老师id
     * @param startTime 年月
     * @param endTime   年月
     * @param token     token
     */
    public Callback.Cancelable getTeacherHomeWorkList(int teacherID, String startTime, String endTime, String token) {
        GetTeacherHomeWorkListRequest params = new GetTeacherHomeWorkListRequest();
        params.setTeacherID(teacherID);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setToken(token);
        // Takes a start and end time but no page or page size, unlike getClassHisUploadTest, so
        // the whole period's list comes back in one response.
        return x.http().get(params, new BaseCommonCallback<GetTeacherHomeWorkListResponse>() {

            // No @Override annotation, as in getHomeWorkList; it still overrides because the
            // signature matches.
            public void onSuccess(GetTeacherHomeWorkListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取老师某一次作业详情
     *
     * @param homeworkID 作业id
     * @param teacherID  老师id
     * @param token      token
     */
    public Callback.Cancelable getTeacherHomeWork(int homeworkID, int teacherID, String token) {
        GetTeacherHomeWorkRequest params = new GetTeacherHomeWorkRequest();
        params.setHomeworkID(homeworkID);
        params.setTeacherID(teacherID);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetTeacherHomeWorkResponse>() {
            // No @Override annotation here either; the callback behaves the same as the annotated
            // ones.
            public void onSuccess(GetTeacherHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取习题推荐列表
     *
     * @param question_id 获取推荐题的试题id
     * @param old_id      已经推荐过得试题id, 格式：1,2,3, 以逗号分隔
     * @param token       token
     */
    public Callback.Cancelable getQuestionRecom(int question_id,
                                                String old_id, String token) {

        GetQuestionRecomRequest params = new GetQuestionRecomRequest();
        params.setQuestionID(question_id);
        // old_id is neither parsed nor trimmed, so a string such as "1,2,3," reaches the server
        // exactly as typed.
        params.setOldID(old_id);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetQuestionRecomResponse>() {
            @Override
            public void onSuccess(GetQuestionRecomResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 提交课后作业
     *
     * @param teacherid   教师id
     * @param homeworkid  作业id
     * @param homeworkInfo 作业信息
     * @param testId      习题整理id
     * @param token       token
     */
    public Callback.Cancelable commitHomeWork(int teacherid, int homeworkid, String homeworkInfo, int testId, String token) {
        CommitHomeWorkRequest params = new CommitHomeWorkRequest();
        params.setTeacherID(teacherid);
        params.setHomeworkid(homeworkid);
        // homeworkInfo is a String here, whereas submitHomeWork takes a List of HomeWorkInfo. The
        // caller must already have turned the data into that string.
        params.setHomeworkInfo(homeworkInfo);
        params.setTestId(testId);
        params.setToken(token);
        return x.http().post(params, new BaseCommonCallback<CommitHomeWorkResponse>() {
            @Override
            public void onSuccess(CommitHomeWorkResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取班级学生列表
     *
     * @param teacherId 老师id
     * @param classId   班级id
     * @param token     token
     */
    public Callback.Cancelable getClassStudentList(int teacherId,
                                                   int classId, String token) {

        GetClassStudentListRequest params = new GetClassStudentListRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setToken(token);
        // A read sent as POST. Its response class is GetStudentListResponse, whose name does not
        // follow the request name, so subscribers must listen for that class.
        return x.http().post(params, new BaseCommonCallback<GetStudentListResponse>() {
            @Override
            public void onSuccess(GetStudentListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 针对具体知识点分析
     *
     * @param teacherId  老师id
     * @param classId    班级id
     * @param knowledgId 知识点id
     * @param token      token
     */
    public Callback.Cancelable getSingleKnowledgeByClassId(int teacherId,
                                                           int classId, String knowledgId,
                                                           String token) {
        GetSingleKnowledgeByClassIdRequest params = new GetSingleKnowledgeByClassIdRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        // The knowledge-point id is a String, unlike the int ids elsewhere, and is passed without
        // conversion.
        params.setKnowledgId(knowledgId);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetSingleKnowledgeByClassIdResponse>() {
            @Override
            public void onSuccess(GetSingleKnowledgeByClassIdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * 按周/月维度获取某科目班级知识点
     *
     * @param startTime 某个时间段开始时间（周/月）
     * @param endTime   某个时间段结束时间（周/月）
     * @param teacherId 老师id
     * @param classId   班级id
     * @param subjectId 科目id
     * @param token     token
     */
    public Callback.Cancelable getClassKnowledgeAnalysis(String startTime,
                                                         String endTime, int teacherId,
                                                         int classId, int subjectId, String token) {
        GetClassKnowledgeAnalysisRequest params = new GetClassKnowledgeAnalysisRequest();
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setSubjectId(subjectId);
        params.setToken(token);
        // Takes the same six arguments as getClassQuestionsAnalysis. Only the request and response
        // classes differ, and the response class is what lets subscribers separate the two
        // results.
        return x.http().get(params, new BaseCommonCallback<GetClassKnowledgeAnalysisResponse>() {
            @Override
            public void onSuccess(GetClassKnowledgeAnalysisResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 按周/月维度按班级分析题目
     *
     * @param startTime 某个时间段开始时间（周/月）
     * @param endTime   某个时间段结束时间（周/月）
     * @param teacherId 老师id
     * @param classId   班级id
     * @param subjectId 科目id
     * @param token     token
     */
    public Callback.Cancelable getClassQuestionsAnalysis(String startTime, String endTime,
                                                         int teacherId, int classId, int subjectId, String token) {
        GetClassQuestionsAnalysisRequest params = new GetClassQuestionsAnalysisRequest();
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setSubjectId(subjectId);
        params.setToken(token);
        // The response class is GetClassQuestionAnalysisResponse (singular Question) while the
        // request is GetClassQuestionsAnalysisRequest; subscribers must use the singular name.
        return x.http().get(params, new BaseCommonCallback<GetClassQuestionAnalysisResponse>() {
            @Override
            public void onSuccess(GetClassQuestionAnalysisResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 根据发布测验id获取学生列表
     *
     * @param reltestId 关联测验id
     * @param token     token
     */
    public Callback.Cancelable getStudentsByReltestId(int reltestId, String token) {
        // Needs only the related-test id and the token, with no teacher or class id, unlike the
        // other per-class lookups below.
        GetStudentsByReltestIdRequest params = new GetStudentsByReltestIdRequest();
        params.setReltestId(reltestId);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetStudentsByReltestIdResponse>() {
            @Override
            public void onSuccess(GetStudentsByReltestIdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 针对测验中某个题目出错学生接口
     *
     * @param teacherId    老师id
     * @param classId      班级id
     * @param testId       测验id
     * @param questionsIds 题目id
     * @param token        token
     */
    public Callback.Cancelable getClassErrorStuListBYQuestionsId(int teacherId, int classId, int testId, int questionsIds, String token) {
        GetClassErrorStuListBYQuestionsIdRequest params = new GetClassErrorStuListBYQuestionsIdRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setTestId(testId);
        // Despite its plural name, questionsIds is a single int sent through setQuestionsId, so
        // each call asks about one question.
        params.setQuestionsId(questionsIds);
        params.setToken(token);
        // The response class spells ByQuestionsId, while the request class and method name use
        // BYQuestionsId.
        return x.http().get(params, new BaseCommonCallback<GetClassErrorStuListByQuestionsIdResponse>() {
            @Override
            public void onSuccess(GetClassErrorStuListByQuestionsIdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取作业未做人数接口
     *
     * @param teacherId  老师id
     * @param classId    班级id
     * @param homeworkId 作业id
     * @param token      token
     */
    public Callback.Cancelable getNotDoHomeworkStuList(int teacherId, int classId, int homeworkId, String token) {
        // This method and the next three each take a teacher id, a class id and one homework or
        // test id, and differ only in the request and response classes.
        GetNotDoHomeworkStuListRequest params = new GetNotDoHomeworkStuListRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setHomeworkId(homeworkId);
        params.setToken(token);
        return x.http().get(params, new BaseCommonCallback<GetNotDoHomeworkStuListResponse>() {
            @Override
            public void onSuccess(GetNotDoHomeworkStuListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 未上传测验人数
     *
     * @param teacherId 老师id
     * @param classId   班级id
     * @param testId    测验id
     * @param token     token
     */
    public Callback.Cancelable getNotUploadStuList(int teacherId, int classId, int testId, String token) {
        GetNotUploadStuListRequest params = new GetNotUploadStuListRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setTestId(testId);
        params.setToken(token);
        // Scoped by testId rather than homeworkId, so it covers a test, not a homework.
        return x.http().get(params, new BaseCommonCallback<GetNotUploadStuListResponse>() {
            @Override
            public void onSuccess(GetNotUploadStuListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 根据作业id获取作业出错学生列表接口
     *
     * @param teacherId  老师id
     * @param classId    班级id
     * @param homeworkId 布置作业id
     * @param token      token
     */
    public Callback.Cancelable getHomeworkStudentErrorList(int teacherId, int classId, int homeworkId, String token) {
        GetHomeworkStudentErrorListRequest params = new GetHomeworkStudentErrorListRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setHomeworkId(homeworkId);
        params.setToken(token);
        // Lists students with errors for one homework; getHomeworkQuestionsErrorList takes the
        // same arguments but returns questions instead.
        return x.http().get(params, new BaseCommonCallback<GetHomeworkStudentErrorListResponse>() {
            @Override
            public void onSuccess(GetHomeworkStudentErrorListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 根据作业id获取待讲题目列表
     *
     * @param teacherId  老师id
     * @param classId    班级id
     * @param homeworkId 布置作业id
     * @param token      token
     */
    public Callback.Cancelable getHomeworkQuestionsErrorList(int teacherId, int classId, int homeworkId, String token) {

        GetHomeworkQuestionsErrorListRequest params = new GetHomeworkQuestionsErrorListRequest();
        params.setTeacherId(teacherId);
        params.setClassId(classId);
        params.setHomeworkId(homeworkId);
        params.setToken(token);
        // As with the class analysis above, the response class uses the singular Question while
        // the request uses Questions.
        return x.http().get(params, new BaseCommonCallback<GetHomeworkQuestionErrorListResponse>() {
            @Override
            public void onSuccess(GetHomeworkQuestionErrorListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
}
