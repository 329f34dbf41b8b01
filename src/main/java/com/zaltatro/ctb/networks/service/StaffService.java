package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.R;
import com.zaltatro.ctb.networks.request.CreateJobRequest;
import com.zaltatro.ctb.networks.request.GetNotAuditedTestNumRequest;
import com.zaltatro.ctb.networks.request.GetStaffUploadTestInfoListRequest;
import com.zaltatro.ctb.networks.request.GetTeachPlanNumRequest;
import com.zaltatro.ctb.networks.request.QueryInternalTestInfoRequest;
import com.zaltatro.ctb.networks.request.QueryInternalTestListRequest;
import com.zaltatro.ctb.networks.request.QueryStuTeachPlanRequest;
import com.zaltatro.ctb.networks.request.QueryStuaMonthTestsRequest;
import com.zaltatro.ctb.networks.request.QueryUploadCTBImgStatusRequest;
import com.zaltatro.ctb.networks.request.ScanUploadZZCTBRequest;
import com.zaltatro.ctb.networks.request.StaffLoginRequest;
import com.zaltatro.ctb.networks.request.StaffUploadCTBImgRequest;
import com.zaltatro.ctb.networks.request.StaffUploadCTBRequest;
import com.zaltatro.ctb.networks.request.StaffUploadPlanCTBRequest;
import com.zaltatro.ctb.networks.request.StaffUploadStuTestRequest;
import com.zaltatro.ctb.networks.request.UploadInternalTestCTBRequest;
import com.zaltatro.ctb.networks.request.bean.StaffTestPrintNum;
import com.zaltatro.ctb.networks.responses.CreateJobResponse;
import com.zaltatro.ctb.networks.responses.GetNotAuditedTestNumResponse;
import com.zaltatro.ctb.networks.responses.GetStaffUploadTestInfoListResponse;
import com.zaltatro.ctb.networks.responses.GetTeachPlanNumResponse;
import com.zaltatro.ctb.networks.responses.QueryInternalTestInfoResponse;
import com.zaltatro.ctb.networks.responses.QueryInternalTestListResponse;
import com.zaltatro.ctb.networks.responses.QueryStuTeachPlanResponse;
import com.zaltatro.ctb.networks.responses.QueryStuaMonthTestsResponse;
import com.zaltatro.ctb.networks.responses.QueryUploadCTBImgStatusResponse;
import com.zaltatro.ctb.networks.responses.ScanUploadZZCTBResponse;
import com.zaltatro.ctb.networks.responses.StaffLoginResponse;
import com.zaltatro.ctb.networks.responses.StaffUploadCTBImgResponse;
import com.zaltatro.ctb.networks.responses.StaffUploadCTBResponse;
import com.zaltatro.ctb.networks.responses.StaffUploadPlanCTBResponse;
import com.zaltatro.ctb.networks.responses.StaffUploadStuTestResponse;
import com.zaltatro.ctb.networks.responses.UploadInternalTestCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadMyCTBResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;
import com.zaltatro.ctb.networks.utils.FileUtils;
import com.zaltatro.ctb.networks.utils.ZipUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Each method fills one request object, sends it through xUtils x.http(), and hands the parsed
 * response to EventBus.getDefault().post. The returned Cancelable only lets the caller cancel; results never come
 * back through the return value.
 */
public class StaffService extends BaseService{

	private static StaffService service;

	private StaffService(){}

	/**
	 * 单例模式
	 * @return
	 */
	public static StaffService getInstance(){
		if (service == null){
			service = new StaffService();
		}

		return service;
	}

	/**
	 * 老师登录
	 * @param loginCode
	 * @param password
	 * @param type
	 * @return
	 */
	public Callback.Cancelable staffLogin(String loginCode, String password, int type) {
		StaffLoginRequest request = new StaffLoginRequest();
		request.setLoginCode(loginCode);
		request.setPassword(password);
		request.setType(type);
		// Only onSuccess is overridden here and in the other methods. The remaining callbacks come
		// from BaseCommonCallback.
		return x.http().post(request, new BaseCommonCallback<StaffLoginResponse>() {
			@Override
			public void onSuccess(StaffLoginResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 查询测验列表
	 * @return
	 */
	public Callback.Cancelable queryStuaMonthTests(int staffId, int subject, int studentId, String testName, int curPage, int pageSize, String token){
		QueryStuaMonthTestsRequest request = new QueryStuaMonthTestsRequest();
		request.setStaffId(staffId);
		request.setSubject(subject);
		request.setStudentId(studentId);
		request.setTestName(testName);
		request.setCurPage(curPage);
		request.setPageSize(pageSize);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<QueryStuaMonthTestsResponse>() {
			@Override
			public void onSuccess(QueryStuaMonthTestsResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 老师上传学生测试错题
	 * @return
	 */
	public Callback.Cancelable staffUploadCTB(int staffId, int studentID, String studentName,
				int classID, String className, int testID, String testName, int testStatus, String testTime,
				int subjectID, String questionId, String testPrintNum, String token){
		StaffUploadCTBRequest request = new StaffUploadCTBRequest();
		request.setStaffId(staffId);
		request.setStudentID(studentID);
		request.setStudentName(studentName);
		request.setClassID(classID);
		request.setClassName(className);
		request.setTestID(testID);
		request.setTestName(testName);
		request.setTestStatus(testStatus);
		request.setTestTime(testTime);
		request.setSubjectID(subjectID);
		// questionId and testPrintNum are set as given. No splitting or checking is done here.
		request.setQuestionId(questionId);
		request.setTestPrintNum(testPrintNum);
		request.setToken(token);
		return x.http().post(request, new BaseCommonCallback<StaffUploadCTBResponse>() {
			@Override
			public void onSuccess(StaffUploadCTBResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 查询上传错题推送消息状态列表
	 * @param userType	用户类型
	 * @param userId	用户id
	 * @param studentId	学生id
	 * @param sourceType	试卷类型
	 * @param sourceId	试卷id
	 * @param pageNum	当日该试卷下标
	 * @param token		令牌
	 * @return
	 */
	public Callback.Cancelable queryUploadCTBImgStatus(int userType, int userId, int studentId, int sourceType,
														 int sourceId, int pageNum, String token){
		QueryUploadCTBImgStatusRequest request = new QueryUploadCTBImgStatusRequest();
		request.setUserType(userType);
		request.setUserId(userId);
		request.setStudentId(studentId);
		request.setSourceType(sourceType);
		request.setSourceId(sourceId);
		request.setPageNum(pageNum);
		request.setToken(token);
		// Sent as POST, unlike the query methods around it, which use GET.
		return x.http().post(request, new BaseCommonCallback<QueryUploadCTBImgStatusResponse>() {
			@Override
			public void onSuccess(QueryUploadCTBImgStatusResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}


	/**
	 * 上传试卷错题图片
	 * @param userType	用户类型
	 * @param userId	用户id
	 * @param studentId	学生id
	 * @param sourceType	试卷类型
	 * @param sourceId	试卷id
	 * @param pageNum	该试卷下第几次上传
	 * @param localPicsPath	文件保存路径
	 * @param imagePaths	错题集图片路径列表
	 * @param token		令牌
	 * @return
	 */
	public Callback.Cancelable staffUploadCTBImg(int userType, int userId, int studentId, int sourceType,
					int sourceId, int pageNum, String localPicsPath, List<String> imagePaths, String token) {
		StaffUploadCTBImgRequest request = new StaffUploadCTBImgRequest();
		request.setUserType(userType);
		request.setUserId(userId);
		request.setStudentId(studentId);
		request.setSourceType(sourceType);
		request.setSourceId(sourceId);
		request.setPageNum(pageNum);
		request.setToken(token);
		//判断列表长度
		if (imagePaths != null && imagePaths.size() > 0) {
			File file;
			try {
				// The zip always goes to the fixed name "ctbImages.zip" inside localPicsPath. An
				// existing file of that name is reused as the target. createNewFile throws
				// IOException when localPicsPath does not exist as a directory, which lands in the
				// catch below.
				file = new File(localPicsPath, "ctbImages.zip");
				if (!file.exists()) {
					file.createNewFile();
				}
				ZipUtils.zipFiles(imagePaths, file);
				request.addBodyParameter("file", file, file.getName());
				// Multipart must be on for the zip to travel as the "file" body part beside the
				// other fields.
				request.setMultipart(true);
			} catch (IOException e) {
				// A zip failure hands EventBus.getDefault().post a StaffUploadCTBImgResponse with ret -1
				// and the error_info string. localPicsPath is then deleted and nothing is sent.
				e.printStackTrace();
				StaffUploadCTBImgResponse response = new StaffUploadCTBImgResponse();
				response.setRet(-1);
				response.setRetInfo(x.app().getString(R.string.error_info));
				EventBus.getDefault().post(response);
				FileUtils.deleteDir(localPicsPath);
				return null;
			}
		}
		return x.http().post(request, new BaseCommonCallback<StaffUploadCTBImgResponse>() {
			@Override
			public void onSuccess(StaffUploadCTBImgResponse result) {
				EventBus.getDefault().post(result);
				// The folder is removed only when ret is 0, and only after EventBus.getDefault().post(result) has
				// run. Any other ret leaves localPicsPath and its zip on disk. The whole directory
				// goes, not just the archive.
				if (result.getRet() == 0) {//上传成功后，删除文件夹
					FileUtils.deleteDir(localPicsPath);
				}
			}
		});
	}

	/**
	 * 老师上传学生测验
	 * @param staffId			员工id
	 * @param studentId			学生id
	 * @param subjectId			科目id
	 * @param testId			测验id
	 * @param testName			测验名称
	 * @param testTime			测验时间
	 * @param sort				排序
	 * @param qnocontent		题序和题号列表
	 * @param localPicsPath		文件保存路径
	 * @param imagePaths		图片列表
	 * @param token				令牌
     * @return
     */
	public Callback.Cancelable staffUploadStuTest(int staffId, int studentId,
												  int subjectId, int testId, String testName, String testTime, int sort,
												  List<StaffTestPrintNum> qnocontent, String localPicsPath,
												  List<String> imagePaths,
												  String token) {
		StaffUploadStuTestRequest request = new StaffUploadStuTestRequest();
		request.setStaffId(staffId);
		request.setStudentId(studentId);
		request.setSubjectId(subjectId);
		request.setTestId(testId);
		request.setTestName(testName);
		request.setTestTime(testTime);
		request.setSort(sort);
		// The qnocontent list is handed to the request as is. A null or empty list is not rejected
		// here.
		request.setQnocontent(qnocontent);
		request.setToken(token);
		//判断列表长度
		if (imagePaths != null && imagePaths.size() > 0) {
			File file;
			try {
				// Same layout as staffUploadCTBImg, but the archive is named "testImages.zip", so
				// the two uploads can share a localPicsPath without taking each other's file name.
				file = new File(localPicsPath, "testImages.zip");
				if (!file.exists()) {
					file.createNewFile();
				}
				ZipUtils.zipFiles(imagePaths, file);
				request.addBodyParameter("file", file, file.getName());
				request.setMultipart(true);
			} catch (IOException e) {
				// On IOException, EventBus.getDefault().post gets a StaffUploadStuTestResponse with ret -1 and
				// error_info, localPicsPath is deleted and nothing is sent.
				e.printStackTrace();
				StaffUploadStuTestResponse response = new StaffUploadStuTestResponse();
				response.setRet(-1);
				response.setRetInfo(x.app().getString(R.string.error_info));
				EventBus.getDefault().post(response);
				FileUtils.deleteDir(localPicsPath);
				return null;
			}
		}
		return x.http().post(request, new BaseCommonCallback<StaffUploadStuTestResponse>() {
			@Override
			public void onSuccess(StaffUploadStuTestResponse result) {
				EventBus.getDefault().post(result);
				// Same rule as staffUploadCTBImg: ret 0 deletes localPicsPath after the result is
				// handed to EventBus.getDefault().post, and any other ret keeps it.
				if (result.getRet() == 0) {//上传成功后，删除文件夹
					FileUtils.deleteDir(localPicsPath);
				}
			}
		});
	}

	/**
	 * 一键导入任务
	 * @param studentIds
	 * @param testIds
	 * @param token
	 * @return
	 */
	public Callback.Cancelable createJob(String studentIds, String testIds, String token){
		CreateJobRequest request = new CreateJobRequest();
		// studentIds and testIds are passed through as strings unchanged, so the caller must
		// format any list before calling.
		request.setStudentIds(studentIds);
		request.setTestIds(testIds);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<CreateJobResponse>() {
			@Override
			public void onSuccess(CreateJobResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 查询教学计划列表
	 * @param staffId		老师id
	 * @param tpName		计划名称
	 * @param subjectId		科目id
	 * @param studentId		学生id
	 * @param curPage
	 * @param pageSize
     * @return
     */
	public Callback.Cancelable queryStuTeachPlan(int staffId, String tpName, int subjectId, int studentId, int curPage, int pageSize, String token){
		QueryStuTeachPlanRequest request = new QueryStuTeachPlanRequest();
		request.setStaffId(staffId);
		request.setTpName(tpName);
		// subjectId is stored through setSubject, the same field name queryStuaMonthTests fills
		// from its subject argument.
		request.setSubject(subjectId);
		request.setStudentId(studentId);
		request.setCurPage(curPage);
		request.setPageSize(pageSize);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<QueryStuTeachPlanResponse>() {
			@Override
			public void onSuccess(QueryStuTeachPlanResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 教学计划列表各状态数量
	 * @param staffId
	 * @param studentId
	 * @param teachplanId
	 * @param token
     * @return
     */
	public Callback.Cancelable getTeachPlanNum(int staffId, int studentId, int teachplanId, String token){
		GetTeachPlanNumRequest request = new GetTeachPlanNumRequest();
		request.setStaffId(staffId);
		request.setStudentId(studentId);
		request.setTeachplanId(teachplanId);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<GetTeachPlanNumResponse>() {
			@Override
			public void onSuccess(GetTeachPlanNumResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 老师上传学生教学计划错题
	 * @param staffId			员工id
	 * @param questionId		错题id
	 * @param studentId			学生id
	 * @param teacPlanId		教学计划id
	 * @param testPringNum		打印id
	 * @param token				令牌
     * @return
     */
	public Callback.Cancelable staffUploadPlanCTB(int staffId, String questionId,
												  int studentId, int teacPlanId, String testPringNum, String token){
		StaffUploadPlanCTBRequest request = new StaffUploadPlanCTBRequest();
		request.setStaffId(staffId);
		request.setQuestionId(questionId);
		request.setStudentId(studentId);
		request.setTeachPlanId(teacPlanId);
		request.setTestPrintNum(testPringNum);
		request.setToken(token);
		return x.http().post(request, new BaseCommonCallback<StaffUploadPlanCTBResponse>() {
			@Override
			public void onSuccess(StaffUploadPlanCTBResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 获取老师上传学生的测验列表
	 * @param staffId
	 * @param status
	 * @param testId
	 * @param curPage
	 * @param pageSize
	 * @param token
     * @return
     */
	public Callback.Cancelable getStaffUploadTestInfoList(int staffId, int status, long testId, int curPage, int pageSize, String token){
		GetStaffUploadTestInfoListRequest request = new GetStaffUploadTestInfoListRequest();
		// testId is a long here, while every other method in this class takes an int test id.
		request.setStaffId(staffId);
		request.setStatus(status);
		request.setTestId(testId);
		request.setCurPage(curPage);
		request.setPageSize(pageSize);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<GetStaffUploadTestInfoListResponse>() {
			@Override
			public void onSuccess(GetStaffUploadTestInfoListResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 获取未审核的测验数量
	 * @param staffId
	 * @param testId
	 * @param studentId
	 * @param token
     * @return
     */
	public Callback.Cancelable getNotAuditedTestNum(int staffId, int testId, int studentId, String token){
		GetNotAuditedTestNumRequest request = new GetNotAuditedTestNumRequest();
		request.setStaffId(staffId);
		request.setTestId(testId);
		request.setStudentId(studentId);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<GetNotAuditedTestNumResponse>() {
			@Override
			public void onSuccess(GetNotAuditedTestNumResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 扫描识别
	 * @param userType
	 * @param userId
	 * @param studentId
	 * @param questionId
	 * @param token
     * @return
     */
	public Callback.Cancelable scanUploadZZCTB(int userType, int userId, int studentId, String questionId, String token){
		ScanUploadZZCTBRequest request = new ScanUploadZZCTBRequest();
		request.setUserType(userType);
		request.setUserId(userId);
		request.setStudentId(studentId);
		request.setQuestionId(questionId);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<ScanUploadZZCTBResponse>() {
			@Override
			public void onSuccess(ScanUploadZZCTBResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 查询内部考试列表
	 * @param userId		用户id
	 * @param subject		科目
	 * @param studentId		学生id
	 * @param testName		考试名字
	 * @param curPage		当前页
	 * @param pageSize		每页数量
	 * @param token			身份凭证
     * @return
     */
	public Callback.Cancelable queryInternalTestList(int userId, int subject, int studentId, String testName,
													 int curPage, int pageSize, String token){
		QueryInternalTestListRequest request = new QueryInternalTestListRequest();
		request.setUserId(userId);
		request.setSubject(subject);
		request.setStudentId(studentId);
		request.setTestName(testName);
		request.setCurPage(curPage);
		request.setPageSize(pageSize);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<QueryInternalTestListResponse>() {
			@Override
			public void onSuccess(QueryInternalTestListResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 查询内部考试详情
	 * @param userId
	 * @param studentId
	 * @param internalTestId
	 * @param token
     * @return
     */
	public Callback.Cancelable queryInternalTestInfo(int userId, int studentId, int internalTestId, String token){
		QueryInternalTestInfoRequest request = new QueryInternalTestInfoRequest();
		request.setUserId(userId);
		request.setStudentId(studentId);
		request.setInternalTestId(internalTestId);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<QueryInternalTestInfoResponse>() {
			@Override
			public void onSuccess(QueryInternalTestInfoResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

	/**
	 * 内部测验上传错题
	 * @param userId
	 * @param studentId
	 * @param internalTestId
	 * @param testPrintNum
	 * @param questionId
	 * @param token
     * @return
     */
	public Callback.Cancelable uploadInternalTestCTB(int userId, int studentId, int internalTestId, String testPrintNum,
													 String questionId, String token){
		UploadInternalTestCTBRequest request = new UploadInternalTestCTBRequest();
		request.setUserId(userId);
		request.setStudentId(studentId);
		request.setInternalTestId(internalTestId);
		request.setTestPrintNum(testPrintNum);
		request.setQuestionId(questionId);
		request.setToken(token);
		return x.http().get(request, new BaseCommonCallback<UploadInternalTestCTBResponse>() {
			@Override
			public void onSuccess(UploadInternalTestCTBResponse result) {
				EventBus.getDefault().post(result);
			}
		});
	}

}
