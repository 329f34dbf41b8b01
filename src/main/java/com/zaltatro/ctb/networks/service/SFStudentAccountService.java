/*
 * Sends the SF student account and analog-test calls through x.http(): login, password change,
 * fetching an analog test, submitting its answers and listing past ones. getInstance supplies one
 * shared object, and each method fires a single request whose parsed response reaches EventBus
 * subscribers of its own response class. Login, password change and sfFinishAnalog use POST, while
 * sfAnalogTest and sfHistoryAnalog use GET. Only the three test calls attach a token; login and
 * password change are sent without one.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.SFAnalogTestRequest;
import com.zaltatro.ctb.networks.request.SFFinishAnalogRequest;
import com.zaltatro.ctb.networks.request.SFHistoryAnalogRequest;
import com.zaltatro.ctb.networks.request.SFModStudentPasswdRequest;
import com.zaltatro.ctb.networks.request.SfStudentLoginRequest;
import com.zaltatro.ctb.networks.responses.SFAnalogTestResponse;
import com.zaltatro.ctb.networks.responses.SFFinishAnalogResponse;
import com.zaltatro.ctb.networks.responses.SFHistoryAnalogResponse;
import com.zaltatro.ctb.networks.responses.SFModStudentPasswdResponse;
import com.zaltatro.ctb.networks.responses.SFStudentLoginResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;
import com.zaltatro.ctb.networks.responses.bean.SFTopicAnswer;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * This follows the same pattern as the other services. Each call sends one request, and a
 * successful result goes to EventBus.getDefault().post rather than being returned.
 */
public class SFStudentAccountService extends BaseService {

    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static SFStudentAccountService service;
    private SFStudentAccountService() {
    }
    public static SFStudentAccountService getInstance() {
        if(null==service) {
            service = new SFStudentAccountService();
        }
        return service;
    }


    public Callback.Cancelable sfStudentLogin(String LoginCode,String Password) {
        // LoginCode and Password are put into the request as given; this method does no trimming
        // or empty-value check before the POST.
        SfStudentLoginRequest request = new SfStudentLoginRequest();
        request.setLoginCode(LoginCode);
        request.setPassword(Password);
        return x.http().post(request, new BaseCommonCallback<SFStudentLoginResponse>() {
            @Override
            public void onSuccess(SFStudentLoginResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable sfmodStudentPasswd(int user_ID,String oldPW,String newPW) {
        // user_ID fills setStudentID, oldPW fills setOldPasswd and newPW fills setPasswd; unlike
        // the test calls below, no token is set.
        SFModStudentPasswdRequest request = new SFModStudentPasswdRequest();
        request.setStudentID(user_ID);
        request.setOldPasswd(oldPW);
        request.setPasswd(newPW);
        return x.http().post(request, new BaseCommonCallback<SFModStudentPasswdResponse>() {
            @Override
            public void onSuccess(SFModStudentPasswdResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable sfAnalogTest(int studentId, int testId, String token) {
        // Fetches one analog test by testId with a GET; the response arrives later as an
        // SFAnalogTestResponse event, not as a return value.
        SFAnalogTestRequest request = new SFAnalogTestRequest();
        request.setStudentId(studentId);
        request.setTestId(testId);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<SFAnalogTestResponse>() {
            @Override
            public void onSuccess(SFAnalogTestResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable sfFinishAnalog(int studentId, int testId,
                                      List<SFTopicAnswer> SubmitJson, String token) {
        // The answers go in as a List of SFTopicAnswer through setSubmitJson; this method does not
        // check that the list is non-null or that it matches the questions of testId.
        SFFinishAnalogRequest request = new SFFinishAnalogRequest();
        request.setStudentId(studentId);
        request.setTestId(testId);
        request.setSubmitJson(SubmitJson);
        request.setToken(token);
        return x.http().post(request, new BaseCommonCallback<SFFinishAnalogResponse>() {

            @Override
            public void onSuccess(SFFinishAnalogResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    public Callback.Cancelable sfHistoryAnalog(int studentId, String token) {
        // Only the student and the token are sent; this history call takes no page arguments,
        // unlike the paged score lists.
        SFHistoryAnalogRequest request = new SFHistoryAnalogRequest();
        request.setStudentId(studentId);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<SFHistoryAnalogResponse>() {

            @Override
            public void onSuccess(SFHistoryAnalogResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

}
