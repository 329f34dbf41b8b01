/*
 * Wraps the office-side endpoints as xUtils HTTP calls that deliver their replies as EventBus
 * events. These cover staff login, the enrollment audit flow, resource and student account
 * lookups, course tables and trade history. Each method copies its arguments into one request
 * object and sends it with x.http(): staffLogin uses POST and all the others use GET. Its
 * onSuccess then posts the typed response unchanged to the default EventBus. staffLogin is the
 * only call here that takes no token. The returned Cancelable only lets the caller abort; results
 * come solely through events, and one shared instance comes from getInstance.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.AuditRequest;
import com.zaltatro.ctb.networks.request.GetAuditListRequest;
import com.zaltatro.ctb.networks.request.GetEnrollInfoRequest;
import com.zaltatro.ctb.networks.request.GetResourceBasicInfoRequest;
import com.zaltatro.ctb.networks.request.GetStuCostRequest;
import com.zaltatro.ctb.networks.request.GetStuTYDayTotalConsumeRequest;
import com.zaltatro.ctb.networks.request.MasterStaffLoginRequest;
import com.zaltatro.ctb.networks.request.QueryCourseListRequest;
import com.zaltatro.ctb.networks.request.QueryStuTradeRequest;
import com.zaltatro.ctb.networks.responses.AuditResponse;
import com.zaltatro.ctb.networks.responses.GetAuditListResponse;
import com.zaltatro.ctb.networks.responses.GetEnrollInfoResponse;
import com.zaltatro.ctb.networks.responses.GetResourceBasicInfoResponse;
import com.zaltatro.ctb.networks.responses.GetStuCostResponse;
import com.zaltatro.ctb.networks.responses.GetStuTYDayTotalConsumeResponse;
import com.zaltatro.ctb.networks.responses.QueryCourseListResponse;
import com.zaltatro.ctb.networks.responses.QueryStuTradeResponse;
import com.zaltatro.ctb.networks.responses.StaffLoginResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

public class OAService extends BaseService {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static OAService service = null;

    /**
     * Private constructor; instances come only from getInstance.
     */
    private OAService() {
    }

    /**
     * Creates the instance on the first call and hands back the same object afterwards.
     */
    public static OAService getInstance() {
        if (service == null) {
            service = new OAService();
        }
        return service;
    }

    /**
     * 员工登录
     *
     * @param loginCode 登录用户名
     * @param password  密码
     * @param type      类型 0:工号登录,1:电话号码,2:昵称
     */
    public Callback.Cancelable staffLogin(final String loginCode, final String password, final int type) {
        // Sent as POST with no token, unlike every other call in this class; the outcome arrives
        // as a StaffLoginResponse event.
        final MasterStaffLoginRequest masterStaffLoginRequest = new MasterStaffLoginRequest();
        masterStaffLoginRequest.setLoginCode(loginCode);/*input user name*/
        masterStaffLoginRequest.setPassword(password);
        masterStaffLoginRequest.setType(type);
        return x.http().post(masterStaffLoginRequest, new BaseCommonCallback<StaffLoginResponse>() {
            @Override
            public void onSuccess(StaffLoginResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 报名审核列表
     */
    public Callback.Cancelable getAuditList(final int userId, final int staffId, final int status, final int curPage, final int pageSize, final String token) {
        // userId, staffId and status are forwarded as query values together with curPage and
        // pageSize, with no range checks on the page numbers.
        final GetAuditListRequest getAuditListRequest = new GetAuditListRequest();
        getAuditListRequest.setUserId(userId);
        getAuditListRequest.setStaffId(staffId);
        getAuditListRequest.setStatus(status);
        getAuditListRequest.setCurPage(curPage);
        getAuditListRequest.setPageSize(pageSize);
        getAuditListRequest.setToken(token);
        return x.http().get(getAuditListRequest, new BaseCommonCallback<GetAuditListResponse>() {
            @Override
            public void onSuccess(GetAuditListResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取标准信息，活动、选项班、非选项班
     *
     * @param userId     : 用户ID,审核员工工号
     * @param enrollId:  报名ID
     * @param aid:       审核ID
     */
    public Callback.Cancelable getEnrollInfo(final int userId, final int enrollId, final int aid, final String token) {
        // Enrollment details are keyed by both the enrollment id and the audit id aid, with userId
        // naming the reviewing staff member as the doc states.
        final GetEnrollInfoRequest getEnrollInfoRequest = new GetEnrollInfoRequest();
        getEnrollInfoRequest.setUserId(userId);
        getEnrollInfoRequest.setEnrollId(enrollId);
        getEnrollInfoRequest.setAid(aid);
        getEnrollInfoRequest.setToken(token);
        return x.http().get(getEnrollInfoRequest, new BaseCommonCallback<GetEnrollInfoResponse>() {
            @Override
            public void onSuccess(GetEnrollInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 活动|班级详情，包含报名人数，活动班详情等
     */
    public Callback.Cancelable getResourceBasicInfo(final int userId, final int resourceId, final int resourceType, final String token) {
        // resourceId and resourceType together pick the activity or class; getStuCost below sends
        // the same three ids plus token.
        final GetResourceBasicInfoRequest getResourceBasicInfoRequest = new GetResourceBasicInfoRequest();
        getResourceBasicInfoRequest.setUserId(userId);
        getResourceBasicInfoRequest.setResourceId(resourceId);
        getResourceBasicInfoRequest.setResourceType(resourceType);
        getResourceBasicInfoRequest.setToken(token);
        return x.http().get(getResourceBasicInfoRequest, new BaseCommonCallback<GetResourceBasicInfoResponse>() {
            @Override
            public void onSuccess(GetResourceBasicInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 学员账户信息，余额、乐指、天呈币/卡
     */
    public Callback.Cancelable getStuCost(final int userId, final int resourceId, final int resourceType, final String token) {
        // Takes the same parameters as getResourceBasicInfo but answers with the student's account
        // figures as a GetStuCostResponse event.
        final GetStuCostRequest getStuCostRequest = new GetStuCostRequest();
        getStuCostRequest.setUserId(userId);
        getStuCostRequest.setResourceId(resourceId);
        getStuCostRequest.setResourceType(resourceType);
        getStuCostRequest.setToken(token);
        return x.http().get(getStuCostRequest, new BaseCommonCallback<GetStuCostResponse>() {
            @Override
            public void onSuccess(GetStuCostResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 审核
     */
    public Callback.Cancelable audit(final int userId, final int aId, final String reason, final int status, final String token) {
        // Records an audit decision: aId selects the audit entry, status carries the decision and
        // reason its text, all sent with the token as one GET.
        final AuditRequest auditRequest = new AuditRequest();
        auditRequest.setUserId(userId);
        auditRequest.setaId(aId);
        auditRequest.setReason(reason);
        auditRequest.setStatus(status);
        auditRequest.setToken(token);
        return x.http().get(auditRequest, new BaseCommonCallback<AuditResponse>() {
            @Override
            public void onSuccess(AuditResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 学员课表
     */

    public Callback.Cancelable queryCourseList(final int zdSchoolId, final int studentId, final String courseDate, final int week, final int curPage, final int pageSize, final String token) {
        // zdSchoolId and studentId select the timetable; courseDate is a string forwarded without
        // parsing, and week, curPage and pageSize are passed as given.
        final QueryCourseListRequest queryCourseListRequest = new QueryCourseListRequest();
        queryCourseListRequest.setZdSchoolId(zdSchoolId);
        queryCourseListRequest.setStudentid(studentId);
        queryCourseListRequest.setCourseDate(courseDate);
        queryCourseListRequest.setWeek(week);
        queryCourseListRequest.setCurPage(curPage);
        queryCourseListRequest.setPageSize(pageSize);
        queryCourseListRequest.setToken(token);
        return x.http().get(queryCourseListRequest, new BaseCommonCallback<QueryCourseListResponse>() {
            @Override
            public void onSuccess(QueryCourseListResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * 查询账户消费时间列表,支付类型：0-全部，1-微信充值，2-校通宝充值，3-天呈币购买/续订/转班，4-手动加币，5-手动扣币
     */
    public Callback.Cancelable queryStuTrade(final int staffId, final int studentId, final String tcode, final String startTime, final String endTime, final int curPage, final int pageSize, final String token) {
        // startTime and endTime bound the period as plain strings forwarded without parsing;
        // paging follows the same curPage and pageSize pattern as the other list calls.
        final QueryStuTradeRequest queryStuTradeRequest = new QueryStuTradeRequest();
        queryStuTradeRequest.setStaffId(staffId);
        queryStuTradeRequest.setStudentId(studentId);
        queryStuTradeRequest.setTcode(tcode);
        queryStuTradeRequest.setStartTime(startTime);
        queryStuTradeRequest.setEndTime(endTime);
        queryStuTradeRequest.setCurPage(curPage);
        queryStuTradeRequest.setPageSize(pageSize);
        queryStuTradeRequest.setToken(token);
        return x.http().get(queryStuTradeRequest, new BaseCommonCallback<QueryStuTradeResponse>() {
            @Override
            public void onSuccess(QueryStuTradeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * 查询账户总消费统计接口
     */
    public Callback.Cancelable getStuTYDayTotalConsume(final int studentId, final String token) {
        // Only studentId and token are sent; the totals arrive as a
        // GetStuTYDayTotalConsumeResponse event.
        final GetStuTYDayTotalConsumeRequest getStuTYDayTotalConsumeRequest = new GetStuTYDayTotalConsumeRequest();
        getStuTYDayTotalConsumeRequest.setStudentId(studentId);
        getStuTYDayTotalConsumeRequest.setToken(token);
        return x.http().get(getStuTYDayTotalConsumeRequest, new BaseCommonCallback<GetStuTYDayTotalConsumeResponse>() {
            @Override
            public void onSuccess(GetStuTYDayTotalConsumeResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }
}
