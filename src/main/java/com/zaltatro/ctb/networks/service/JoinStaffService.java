/*
 * Wraps the staff-side endpoints for homework upload, graded-homework lists, role lookup, school
 * binding and password change as asynchronous xUtils HTTP calls. Each method copies its arguments
 * into one request object, sends it with x.http().get or post, and in onSuccess posts the typed
 * response to the default EventBus, so screens receive results by subscribing to response types
 * rather than from return values. The returned Callback.Cancelable lets the caller abort a call in
 * flight. The homework upload also zips the listed local pictures into one multipart file, and it
 * deletes the local picture folder when zipping fails or when the server answers with ret 0. One
 * shared instance is reached through getInstance.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.R;
import com.zaltatro.ctb.networks.request.BindSchoolsRequest;
import com.zaltatro.ctb.networks.request.GetSchoolRoleInfoRequest;
import com.zaltatro.ctb.networks.request.JoinGetStaffFinishedTestInfoRequest;
import com.zaltatro.ctb.networks.request.JoinStaffUploadTestRequest;
import com.zaltatro.ctb.networks.request.ModStaffPasswdRequest;
import com.zaltatro.ctb.networks.request.QueryBindSchoolsRequest;
import com.zaltatro.ctb.networks.responses.BindSchoolsResponse;
import com.zaltatro.ctb.networks.responses.GetSchoolRoleInfoResponse;
import com.zaltatro.ctb.networks.responses.JoinGetStaffFinishedTestInfoResponse;
import com.zaltatro.ctb.networks.responses.JoinStaffUploadTestResponse;
import com.zaltatro.ctb.networks.responses.ModStaffPasswdResponse;
import com.zaltatro.ctb.networks.responses.QueryBindSchoolsResponse;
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

public class JoinStaffService extends BaseService {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static JoinStaffService service = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private JoinStaffService() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static JoinStaffService getInstance() {
        if (service == null) {
            service = new JoinStaffService();
        }
        return service;
    }

    /**
     * 作业批改上传
     *
     * @param staffId     员工号
     * @param schoolId    员工所在中小
     * @param subjectId   员工所在中小的角色id
     * @param testId      作业id
     * @param testName    作业名称
     * @param grade       作业年级
     * @param localPicsPath 作业图片的本地存储文件夹
     * @param picPaths    作业图片本地路径
     */
    public Callback.Cancelable joinStaffUploadTest(final int staffId, final int schoolId, final int subjectId, final String testId, final String testName, final int grade, final String localPicsPath, List<String> picPaths, final String token) {

        // Identity, test and token fields are always set; the picture archive is attached only
        // when picPaths holds at least one path.
        final JoinStaffUploadTestRequest joinStaffUploadTestRequest = new JoinStaffUploadTestRequest();

        joinStaffUploadTestRequest.setStaffId(staffId);
        joinStaffUploadTestRequest.setSchoolId(schoolId);
        joinStaffUploadTestRequest.setSubjectId(subjectId);
        joinStaffUploadTestRequest.setTestId(testId);
        joinStaffUploadTestRequest.setTestName(testName);
        joinStaffUploadTestRequest.setGrade(grade);
        joinStaffUploadTestRequest.setToken(token);
        // With a null or empty picPaths the zip step is skipped, and the request goes out with no
        // file part.
        if (picPaths != null && picPaths.size() > 0) {
            try {
                File file;
                // The archive name is fixed, so an archive left by an earlier call sits at the
                // same path; createNewFile runs only when no file exists there yet.
                file = new File(localPicsPath, "testImages.zip");
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Packs every path in picPaths into that archive; an IOException from here or from
                // createNewFile goes to the catch block below.
                ZipUtils.zipFiles(picPaths, file);
                /*multi-param post*/
                joinStaffUploadTestRequest.addBodyParameter("file", file, file.getName());
                // Multipart mode makes xUtils send the file parameter as an upload part instead of
                // a plain form field.
                joinStaffUploadTestRequest.setMultipart(true);

            } catch (IOException e) {
                e.printStackTrace();
                // The failure is reported as a built response with ret -1 and the localized error
                // text, so subscribers handle it through the same event type as a server reply.
                JoinStaffUploadTestResponse response = new JoinStaffUploadTestResponse();
                response.setRet(-1);
                response.setRetInfo(x.app().getString(R.string.error_info));
                EventBus.getDefault().post(response);
                // The local picture folder is removed, and null is returned instead of a
                // Cancelable, so callers must accept a null result.
                FileUtils.deleteDir(localPicsPath);
                return null;
            }

        }
        // The response is posted to subscribers before any cleanup, whatever its ret value.
        return x.http().post(joinStaffUploadTestRequest, new BaseCommonCallback<JoinStaffUploadTestResponse>() {
            @Override
            public void onSuccess(JoinStaffUploadTestResponse response) {
                EventBus.getDefault().post(response);
                // Only ret 0 deletes the folder; any other code leaves the pictures and the
                // archive on disk.
                if (response.getRet() == 0) {
                    FileUtils.deleteDir(localPicsPath);
                }
            }
        });
    }
    /**
     * 作业批改列表
     *
     * @param staffId     员工号
     * @param testName    作业名称
     * @param grade       作业年级
     * @param subjectId 员工所在中小的角色id
     */
    public Callback.Cancelable joinGetStaffFinishedTestInfo(final int staffId, final String testName, final String grade, final String subjectId, final String schoolId, final int curPage, final int pageSize, final String token) {
        // Paged list: curPage and pageSize are forwarded unchanged, and grade, subjectId and
        // schoolId are taken as strings here, not as the ints the upload takes.
        final JoinGetStaffFinishedTestInfoRequest joinGetStaffFinishedTestInfoRequest = new JoinGetStaffFinishedTestInfoRequest();
        joinGetStaffFinishedTestInfoRequest.setStaffId(staffId);
        joinGetStaffFinishedTestInfoRequest.setTestName(testName);
        joinGetStaffFinishedTestInfoRequest.setGrade(grade);
        joinGetStaffFinishedTestInfoRequest.setSubjectId(subjectId);
        joinGetStaffFinishedTestInfoRequest.setSchoolId(schoolId);
        joinGetStaffFinishedTestInfoRequest.setCurPage(curPage);
        joinGetStaffFinishedTestInfoRequest.setPageSize(pageSize);
        joinGetStaffFinishedTestInfoRequest.setToken(token);
        return x.http().get(joinGetStaffFinishedTestInfoRequest, new BaseCommonCallback<JoinGetStaffFinishedTestInfoResponse>() {
            @Override
            public void onSuccess(JoinGetStaffFinishedTestInfoResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * 获取员工角色信息
     *
     * @param staffId 员工号
     */
    public Callback.Cancelable getSchoolRoleInfo(final int staffId, final String token) {
        // Needs only staffId and token; the role data arrives as a GetSchoolRoleInfoResponse
        // event.
        final GetSchoolRoleInfoRequest getSchoolRoleInfoRequest = new GetSchoolRoleInfoRequest();
        getSchoolRoleInfoRequest.setStaffId(staffId);
        getSchoolRoleInfoRequest.setToken(token);
        return x.http().get(getSchoolRoleInfoRequest, new BaseCommonCallback<GetSchoolRoleInfoResponse>() {
            @Override
            public void onSuccess(GetSchoolRoleInfoResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * 班统平台绑定中小
     *
     * @param staffId   员工号
     * @param schoolIds 中小Id，以逗号分隔
     */
    public Callback.Cancelable bindSchools(final int staffId, final String schoolIds, final String token) {
        // schoolIds is a single comma-separated string; for example "3,7" binds two schools in one
        // GET, and the string is forwarded without splitting or checking.
        final BindSchoolsRequest bindSchoolsRequest = new BindSchoolsRequest();
        bindSchoolsRequest.setStaffId(staffId);
        bindSchoolsRequest.setSchoolIds(schoolIds);
        bindSchoolsRequest.setToken(token);
        return x.http().get(bindSchoolsRequest, new BaseCommonCallback<BindSchoolsResponse>() {
            @Override
            public void onSuccess(BindSchoolsResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * 查询绑定的中小列表
     *
     * @param staffId 员工号
     */
    public Callback.Cancelable queryBindSchools(final int staffId, final String token) {
        // Sent as GET with staffId and token; the bound-school list arrives as a
        // QueryBindSchoolsResponse event.
        final QueryBindSchoolsRequest queryBindSchoolsRequest = new QueryBindSchoolsRequest();
        queryBindSchoolsRequest.setStaffId(staffId);
        queryBindSchoolsRequest.setToken(token);
        return x.http().get(queryBindSchoolsRequest, new BaseCommonCallback<QueryBindSchoolsResponse>() {
            @Override
            public void onSuccess(QueryBindSchoolsResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
    /**
     * 修改员工密码
     * @param staffId  员工号
     * @param oldPasswd 旧密码
     * @param passwd 新密码
     */
    public Callback.Cancelable modStaffPasswd(final int staffId, final String oldPasswd, final String passwd, final String token) {
        // Old and new passwords go in the POST body with the token; the outcome arrives as a
        // ModStaffPasswdResponse event.
        final ModStaffPasswdRequest modStaffPasswdRequest = new ModStaffPasswdRequest();
        modStaffPasswdRequest.setStaffId(staffId);
        modStaffPasswdRequest.setOldPasswd(oldPasswd);
        modStaffPasswdRequest.setPasswd(passwd);
        modStaffPasswdRequest.setToken(token);
        return x.http().post(modStaffPasswdRequest, new BaseCommonCallback<ModStaffPasswdResponse>() {
            @Override
            public void onSuccess(ModStaffPasswdResponse response) {
                EventBus.getDefault().post(response);
            }
        });

    }


}
