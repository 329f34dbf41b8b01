/*
 * Requests the student's current courses and hands the list to the view, or hands ret and retInfo
 * to showError when ret is not 0. The response comes back through onEventMainThread after
 * loadCurrentCourse adds its request to the inherited requests collection.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStuCurrentCourseResponse;
import com.zaltatro.ctb.networks.service.StudentTrainService;
import com.zaltatro.stuctb.activity.view.CourseView;

import org.xutils.common.util.LogUtil;

public class CurrentCoursePresenter extends BasePresenter {

    private CourseView view;

    public CurrentCoursePresenter(CourseView view) {
        super(view);
        this.view = view;
    }

    public void loadCurrentCourse(int studentId, String token) {
        // The middle argument is always 1004; only studentId and token vary.
        requests.add(StudentTrainService.getInstance()
                .getStuCurrentCourse(studentId, 1004, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A null object is only logged; the view is not notified.
        if (object == null) {
            LogUtil.d("object is null when receive event bus result!");
            return;
        }

        if (object instanceof GetStuCurrentCourseResponse) {
            GetStuCurrentCourseResponse response = (GetStuCurrentCourseResponse) object;
            if (response.getRet() == 0) {
                view.showCourses(response.getDatas());
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
