/*
 * Wraps the teacher account endpoints in the same way as the student service. Each request method
 * copies its arguments into one request object and sends it with the xUtils client. On success it
 * posts the typed response to the default EventBus, while the method returns the Cancelable to the
 * caller. There are two login paths, one by login code and one through a separate ZD request type,
 * and each is answered with its own response class. The shared singleton holds no session data, so
 * calls that need a token take it as a parameter.
 */
package com.zaltatro.ctb.networks.service;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.request.ModTUserLoginInfoRequest;
import com.zaltatro.ctb.networks.request.ModTeacherClassInfoRequest;
import com.zaltatro.ctb.networks.request.ModTeacherPasswdRequest;
import com.zaltatro.ctb.networks.request.ModTeacherUserInfoRequest;
import com.zaltatro.ctb.networks.request.ResetTeacherPasswdRequest;
import com.zaltatro.ctb.networks.request.TeacherLoginRequest;
import com.zaltatro.ctb.networks.request.ZDTeacherLoginRequest;
import com.zaltatro.ctb.networks.responses.ModTUserLoginInfoResponse;
import com.zaltatro.ctb.networks.responses.ModTeacherClassInfoResponse;
import com.zaltatro.ctb.networks.responses.ModTeacherPasswdResponse;
import com.zaltatro.ctb.networks.responses.ModTeacherUserInfoResponse;
import com.zaltatro.ctb.networks.responses.ResetTeacherPasswdResponse;
import com.zaltatro.ctb.networks.responses.TeacherLoginResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 教师账户服务
 */
public class TeacherAccountService extends BaseService {

    /**
     * Single shared instance; it is null until getInstance first runs.
     */
    private static TeacherAccountService service;

    /**
     * Lazily creates the instance when the field is null and otherwise returns the stored one.
     */
    public static TeacherAccountService getInstance() {
        if (service == null) {
            service = new TeacherAccountService();
        }
        return service;
    }

    private TeacherAccountService() {

    }

    /**
     * 老师登陆
     */
    public Callback.Cancelable teacherLogin(String loignCode, String password){
        // The code and password are sent unchecked in a POST; a TeacherLoginResponse event carries
        // the result.
        TeacherLoginRequest request = new TeacherLoginRequest();
        request.setLoginCode(loignCode);
        request.setPassword(password);

        return x.http().post(request, new BaseCommonCallback<TeacherLoginResponse>() {
            @Override
            public void onSuccess(TeacherLoginResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * ZD老师登录
     */
    public Callback.Cancelable zdTeacherLogin(String code, String passwd){
        // A separate login path with its own request fields, code and passwd. Subscribers must
        // listen for ZDTeacherLoginResponse, not TeacherLoginResponse, to see its result.
        ZDTeacherLoginRequest request = new ZDTeacherLoginRequest();
        request.setCode(code);
        request.setPasswd(passwd);

        return x.http().post(request, new BaseCommonCallback<ZDTeacherLoginResponse>() {
            @Override
            public void onSuccess(ZDTeacherLoginResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 修改老师用户信息
     *
     * @param teacherID 老师ID
     * @param name 老师姓名
     * @param sex 性别
     * @param birthdate 生日
     * @param ha 家庭住址
     * @param nickname 昵称
     * @param logoPath 头像路径
     * @param sign 个性签名
     */
    public Callback.Cancelable modTeacherUserInfo(int teacherID, String name, int sex, String birthdate,
                                         String ha, String nickname, String logoPath, String sign,
                                         String qq, String token){
        // All profile fields are copied without checks; the ha argument is stored through setHa.
        ModTeacherUserInfoRequest request = new ModTeacherUserInfoRequest();
        request.setTeacherID(teacherID);
        request.setName(name);
        request.setSex(sex);
        request.setBirthdate(birthdate);
        request.setHa(ha);
        request.setNickname(nickname);

        request.setSign(sign);
        request.setQq(qq);

        request.setToken(token);

        if (!TextUtils.isEmpty(logoPath)) {
            File file = new File(logoPath);
            request.addBodyParameter("logo", file, "image/png", file.getName());
        }
        // Multipart is set even when no file was added.
        request.setMultipart(true);

        return x.http().post(request, new BaseCommonCallback<ModTeacherUserInfoResponse>() {
            @Override
            public void onSuccess(ModTeacherUserInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 修改用户登陆信息
     */
    public Callback.Cancelable modTUserLoginInfo(int teacherID, String loginName, String verifyCode, String token){
        // The login name and verification code are sent together with the token in one POST.
        ModTUserLoginInfoRequest request = new ModTUserLoginInfoRequest();
        request.setTeacherID(teacherID);
        request.setLoginName(loginName);
        request.setVerifyCode(verifyCode);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<ModTUserLoginInfoResponse>() {
            @Override
            public void onSuccess(ModTUserLoginInfoResponse modTUserLoginInfoResponse) {
                EventBus.getDefault().post(modTUserLoginInfoResponse);
            }
        });
    }

    /**
     * 修改老师班级信息
     */
    public Callback.Cancelable modTeacherClassInfoRequest(int teacherID, int schoolID,
                                                 String classIds, String schoolName, String token){
        // classIds is a single string forwarded without parsing, so the caller builds its list
        // form; the school goes as both ID and name.
        ModTeacherClassInfoRequest request = new ModTeacherClassInfoRequest();
        request.setTeacherID(teacherID);
        request.setSchoolID(schoolID);
        request.setClassIds(classIds);
        request.setSchoolName(schoolName);
        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<ModTeacherClassInfoResponse>() {
            @Override
            public void onSuccess(ModTeacherClassInfoResponse modTeacherClassInfoResponse) {
                EventBus.getDefault().post(modTeacherClassInfoResponse);
            }
        });
    }


    /**
     * 修改老师密码
     */
    public Callback.Cancelable modTeacherPasswd(int teacherID, String oldPasswd, String passwd, String token){
        // The old and new passwords go out as given, with no comparison here.
        ModTeacherPasswdRequest request = new ModTeacherPasswdRequest();
        request.setTeacherID(teacherID);
        request.setOldPasswd(oldPasswd);
        request.setPasswd(passwd);

        request.setToken(token);

        return x.http().post(request, new BaseCommonCallback<ModTeacherPasswdResponse>() {
            @Override
            public void onSuccess(ModTeacherPasswdResponse modTeacherPasswdResponse) {
                EventBus.getDefault().post(modTeacherPasswdResponse);
            }
        });
    }

    /**
     * 重置老师密码
     */
    public Callback.Cancelable resetTeacherPasswd(String loginName, String verifyCode, String passwd){
        // Takes no teacher ID or token; only the login name, verification code and new password
        // are sent.
        ResetTeacherPasswdRequest request = new ResetTeacherPasswdRequest();
        request.setLoginName(loginName);
        request.setVerifyCode(verifyCode);
        request.setPasswd(passwd);

        return x.http().post(request, new BaseCommonCallback<ResetTeacherPasswdResponse>() {
            @Override
            public void onSuccess(ResetTeacherPasswdResponse resetTeacherPasswdResponse) {
                EventBus.getDefault().post(resetTeacherPasswdResponse);
            }
        });
    }


}
