/*
 * Wraps the student account endpoints: each request method copies its arguments into one request
 * object, sends it through the xUtils HTTP client as a GET or POST, and returns the
 * Callback.Cancelable so the caller can abort the call. Results never come back through the return
 * value. On success, the typed response object is posted to the default EventBus, so screens
 * subscribe by response class. The only shared state is the lazily created singleton. Calls that
 * need a token take it as a parameter, because this class stores none.
 */
package com.zaltatro.ctb.networks.service;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.request.GetClassBySchoolIDRequest;
import com.zaltatro.ctb.networks.request.GetICodeRegCountRequest;
import com.zaltatro.ctb.networks.request.GetStudentInfoRequest;
import com.zaltatro.ctb.networks.request.GetStudentLevelInfoRequest;
import com.zaltatro.ctb.networks.request.ModSUserLoginInfoRequest;
import com.zaltatro.ctb.networks.request.ModStudentClassInfoRequest;
import com.zaltatro.ctb.networks.request.ModStudentUserInfoRequest;
import com.zaltatro.ctb.networks.request.ModStudentpasswdRequest;
import com.zaltatro.ctb.networks.request.PutNotClassmateRequest;
import com.zaltatro.ctb.networks.request.PutVerifyClassmateRequest;
import com.zaltatro.ctb.networks.request.RegStudentRequest;
import com.zaltatro.ctb.networks.request.ReqVerifyClassmateRequest;
import com.zaltatro.ctb.networks.request.ResetStudentPasswdRequest;
import com.zaltatro.ctb.networks.request.StudentLoginRequest;
import com.zaltatro.ctb.networks.responses.GetClassBySchoolIDResponse;
import com.zaltatro.ctb.networks.responses.GetICodeRegCountResponse;
import com.zaltatro.ctb.networks.responses.GetStudentInfoResponse;
import com.zaltatro.ctb.networks.responses.GetStudentLevelInfoResponse;
import com.zaltatro.ctb.networks.responses.ModSUserLoginInfoResponse;
import com.zaltatro.ctb.networks.responses.ModStudentClassInfoResponse;
import com.zaltatro.ctb.networks.responses.ModStudentPasswdResponse;
import com.zaltatro.ctb.networks.responses.ModStudentUserInfoResponse;
import com.zaltatro.ctb.networks.responses.PutNotClassmateResponse;
import com.zaltatro.ctb.networks.responses.PutVerifyClassmateResponse;
import com.zaltatro.ctb.networks.responses.RegStudentResponse;
import com.zaltatro.ctb.networks.responses.ReqVerifyClassmateResponse;
import com.zaltatro.ctb.networks.responses.ResetStudentPasswdResponse;
import com.zaltatro.ctb.networks.responses.StudentLoginResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 学生账户服务
 */
public class StudentAccountService extends BaseService {

    /**
     * Holds the one instance handed out by getInstance; it stays null until the first call.
     */
    private static StudentAccountService service;

    /**
     * Creates the instance only when the field is still null and returns the stored one otherwise,
     * so callers share one object; the private constructor keeps other code from making more.
     */
    public static StudentAccountService getInstance() {
        if (service == null) {
            service = new StudentAccountService();
        }
        return service;
    }

    private StudentAccountService() {

    }

    /**
     * 根据学校ID获取班级信息
     */
    public Callback.Cancelable getClassBySchoolID(int schoolID, int levelID){
        // Builds a GET query from the school and level. The level argument is stored through
        // setGrade, so a caller passing levelID 3 asks for the classes with grade value 3 in that
        // school.
        GetClassBySchoolIDRequest request = new GetClassBySchoolIDRequest();
        request.setSchoolID(schoolID);
        request.setGrade(levelID);
        // Keep the returned Cancelable to cancel the request, for example when the screen that
        // started it goes away.
        return x.http().get(request, new BaseCommonCallback<GetClassBySchoolIDResponse>(){
            @Override
            public void onSuccess(GetClassBySchoolIDResponse response) {
                // The parsed response goes to EventBus.getDefault().post. The method itself returns nothing else to
                // the caller.
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * 学生登陆
     */
    public Callback.Cancelable studentLogin(int loginType, String loginCode, int schoolID, String password){
        // loginType and loginCode are sent as given with no local check, so an empty code or
        // password still reaches the server in the POST body.
        StudentLoginRequest request = new StudentLoginRequest();
        request.setLoginType(loginType);
        request.setLoginCode(loginCode);
        request.setSchoolID(schoolID);
        request.setPassword(password);

        return x.http().post(request, new BaseCommonCallback<StudentLoginResponse>() {
            @Override
            public void onSuccess(StudentLoginResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 学生注册
     */
    public Callback.Cancelable regStudent(String sname, int classID, String className, String telphone,
                                 String password, int schoolID, String schoolName, String verifyCode, String icode){
        // All registration fields are copied unchecked. School and class are each sent both as an
        // ID and as a display name, so both halves of each pair come from the caller.
        RegStudentRequest request = new RegStudentRequest();
        request.setSname(sname);
        request.setClassID(classID);
        request.setClassName(className);
        request.setTelphone(telphone);
        request.setPassword(password);
        request.setSchoolID(schoolID);
        request.setSchoolName(schoolName);
        request.setVerifyCode(verifyCode);
        request.setIcode(icode);

        // Sent as POST; a subscriber for RegStudentResponse receives the outcome.
        return x.http().post(request, new BaseCommonCallback<RegStudentResponse>() {
            @Override
            public void onSuccess(RegStudentResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 学生修改用户信息
     *
     * @param studentID 学生ID
     * @param studentName 学生姓名
     * @param sex 性别
     * @param birthdate 生日
     * @param homeaddress 家庭住址
     * @param nickname 昵称
     * @param logoPath 头像路径
     * @param sign 个性签名
     */
    public Callback.Cancelable modStudentUserInfo(int studentID, String studentName, int sex,
                                         String birthdate, String homeaddress, String nickname,
                                         String logoPath, String sign, String qq, String token){
        // Every profile field is copied from the arguments without checks before the optional
        // avatar is considered.
        ModStudentUserInfoRequest request = new ModStudentUserInfoRequest();
        request.setStudentID(studentID);
        request.setStudentName(studentName);
        request.setSex(sex);
        request.setBirthdate(birthdate);
        request.setHomeaddress(homeaddress);
        request.setNickname(nickname);

        request.setSign(sign);
        request.setQq(qq);

        request.setToken(token);

        if (!TextUtils.isEmpty(logoPath)) {
            File file = new File(logoPath);
            request.addBodyParameter("logo", file, "image/*", file.getName());
        }
        // Multipart is switched on in both cases, so the body is sent as multipart even when no
        // logo file was added.
        request.setMultipart(true);

        return x.http().post(request, new BaseCommonCallback<ModStudentUserInfoResponse>() {
            @Override
            public void onSuccess(ModStudentUserInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取学生信息
     */
    public Callback.Cancelable getStudentInfo(int studentID, String token){
        // GET lookup by student ID with the caller's token; the answer arrives as a
        // GetStudentInfoResponse event.
        GetStudentInfoRequest request = new GetStudentInfoRequest();
        request.setStudentID(studentID);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetStudentInfoResponse>() {
            @Override
            public void onSuccess(GetStudentInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 修改手机号用户登录信息
     *
     * @param studentID 学生ID
     * @param verifyCode 验证码
     * @param telphone 手机号
     * @param loginPwd 密码
     */
    public Callback.Cancelable modSUserLoginInfo(int studentID, String verifyCode,
                                        String telphone, String loginPwd, String token){
        // Sends the new phone number, verification code and login password together with the token
        // in one POST.
        ModSUserLoginInfoRequest request = new ModSUserLoginInfoRequest();
        request.setStudentID(studentID);
        request.setVerifyCode(verifyCode);
        request.setTelphone(telphone);
        request.setLoginPwd(loginPwd);

        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<ModSUserLoginInfoResponse>() {
            @Override
            public void onSuccess(ModSUserLoginInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 修改学生班级信息
     */
    public Callback.Cancelable modStudentClassInfo(int studentID, int classID, String className,
                                          int schoolID, String schoolName){
        // Unlike the other profile updates, this request carries no token; school and class go as
        // ID and name pairs taken straight from the arguments.
        ModStudentClassInfoRequest request = new ModStudentClassInfoRequest();
        request.setStudentID(studentID);
        request.setClassID(classID);
        request.setClassName(className);
        request.setSchoolID(schoolID);
        request.setSchoolName(schoolName);

        return x.http().post(request, new BaseCommonCallback<ModStudentClassInfoResponse>() {
            @Override
            public void onSuccess(ModStudentClassInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * 修改学生密码
     */
    public Callback.Cancelable modStudentPasswd(int studentID, String oldPasswd, String passwd, String token){
        // Both the old and the new password are sent as given; nothing here compares them or
        // checks their length.
        ModStudentpasswdRequest request = new ModStudentpasswdRequest();
        request.setStudentID(studentID);
        request.setOldPasswd(oldPasswd);
        request.setPasswd(passwd);

        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<ModStudentPasswdResponse>() {
            @Override
            public void onSuccess(ModStudentPasswdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 重置学生密码
     */
    public Callback.Cancelable resetStudentPasswd(String phone, String verifyCode, String passwd){
        // Takes no student ID or token; only the phone, verification code and new password are
        // sent.
        ResetStudentPasswdRequest request = new ResetStudentPasswdRequest();
        request.setPhone(phone);
        request.setVerifyCode(verifyCode);
        request.setPasswd(passwd);

        return x.http().post(request, new BaseCommonCallback<ResetStudentPasswdResponse>() {
            @Override
            public void onSuccess(ResetStudentPasswdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取学生等级信息
     */
    public Callback.Cancelable getStudentLevelInfo(int studentId, int menuId, String token){
        // GET keyed by student and menu ID with the token; menuId is forwarded unchanged.
        GetStudentLevelInfoRequest request = new GetStudentLevelInfoRequest();
        request.setStudentId(studentId);
        request.setMenuId(menuId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetStudentLevelInfoResponse>() {
            @Override
            public void onSuccess(GetStudentLevelInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * Queries by the icode string together with the student ID and token over GET. The result is
     * published as a GetICodeRegCountResponse.
     */
    public Callback.Cancelable getICodeRegCount(String icode, int studentId, String token){
        GetICodeRegCountRequest request = new GetICodeRegCountRequest();
        request.setStudentId(studentId);
        request.setIcode(icode);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetICodeRegCountResponse>() {
            @Override
            public void onSuccess(GetICodeRegCountResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }


    /**
     * 请求认证同班同学
     */
    public Callback.Cancelable reqVerifyClassmate(int studentId, int classId, String token){
        // Sends the student, class and token over GET; subscribers to ReqVerifyClassmateResponse
        // get the result.
        ReqVerifyClassmateRequest request = new ReqVerifyClassmateRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<ReqVerifyClassmateResponse>() {
            @Override
            public void onSuccess(ReqVerifyClassmateResponse reqVerifyClassmateResponse) {
                EventBus.getDefault().post(reqVerifyClassmateResponse);
            }
        });
    }

    /**
     * 确认是同班同学
     */
    public Callback.Cancelable putVerifyClassmate(int studentId, int classId, String classmateIds, String token){
        // classmateIds travels as a single string that is not parsed here, so building its list
        // format is the caller's job.
        PutVerifyClassmateRequest request = new PutVerifyClassmateRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setClassmateIds(classmateIds);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<PutVerifyClassmateResponse>() {
            @Override
            public void onSuccess(PutVerifyClassmateResponse putVerifyClassmateResponse) {
                EventBus.getDefault().post(putVerifyClassmateResponse);
            }
        });
    }

    /**
     * 确认不是同班同学
     */
    public Callback.Cancelable putNotClassmate(int studentId, int classId, String classmateIds, String token){
        // Same fields as putVerifyClassmate but a different request and response type, so
        // listeners tell confirmation and rejection apart by event class.
        PutNotClassmateRequest request = new PutNotClassmateRequest();
        request.setStudentId(studentId);
        request.setClassId(classId);
        request.setClassmateIds(classmateIds);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<PutNotClassmateResponse>() {
            @Override
            public void onSuccess(PutNotClassmateResponse putNotClassmateResponse) {
                EventBus.getDefault().post(putNotClassmateResponse);
            }
        });
    }


}
