/*
 * Fetches a student's course lists. A lazily created singleton builds a GET request for either the
 * current list or a dated history list, sends it through the xUtils client, and posts the typed
 * response to the default EventBus on success. Callers get a Cancelable back, not the data.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.GetStuCurrentCourseRequest;
import com.zaltatro.ctb.networks.request.GetStuHistoryCourseRequest;
import com.zaltatro.ctb.networks.responses.GetStuCurrentCourseResponse;
import com.zaltatro.ctb.networks.responses.GetStuHistoryCourseResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 学生课程服务
 */
public class StudentTrainService extends BaseService {

    private static StudentTrainService service;

    public static StudentTrainService getInstance() {
        if (service == null) {
            service = new StudentTrainService();
        }
        return service;
    }

    private StudentTrainService() {

    }

    /**
     * 获取当前课程列表
     */
    public Callback.Cancelable getStuCurrentCourse(int studentId, int menuId, String token){
        // The current list is keyed only by student, menu and token, with no date range.
        GetStuCurrentCourseRequest request = new GetStuCurrentCourseRequest();
        request.setStudentId(studentId);
        request.setMenuId(menuId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetStuCurrentCourseResponse>() {
            @Override
            public void onSuccess(GetStuCurrentCourseResponse getStuCurrentCourseResponse) {
                EventBus.getDefault().post(getStuCurrentCourseResponse);
            }
        });
    }


    /**
     * 查询历史课程列表(日期段)
     */
    public Callback.Cancelable getStuHistoryCourse(int studentId, String startDate, String endDate,int menuId, String token){
    // startDate and endDate are strings forwarded unchanged, so the caller supplies them in
    // whatever format the server reads; nothing here checks that start precedes end.
    GetStuHistoryCourseRequest request = new GetStuHistoryCourseRequest();
    request.setStudentId(studentId);
    request.setStartDate(startDate);
    request.setEndDate(endDate);
    request.setMenuId(menuId);
    request.setToken(token);

    return x.http().get(request, new BaseCommonCallback<GetStuHistoryCourseResponse>() {
        @Override
        public void onSuccess(GetStuHistoryCourseResponse getStuHistoryCourseResponse) {
            EventBus.getDefault().post(getStuHistoryCourseResponse);
        }
    });
    }

}
