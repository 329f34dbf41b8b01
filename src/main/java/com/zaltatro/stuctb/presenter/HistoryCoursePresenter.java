/*
 * Loads the student's past courses for a date range and marks which courses begin a new date, so
 * the view can group them. loadHistoryCourse queues the request. onEventMainThread then sets each
 * course's date flag before passing the list to showHisCourses, or calls showError when ret is not
 * 0.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStuHistoryCourseResponse;
import com.zaltatro.ctb.networks.responses.bean.Course;
import com.zaltatro.ctb.networks.service.StudentTrainService;
import com.zaltatro.stuctb.activity.view.HisCourseView;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class HistoryCoursePresenter extends BasePresenter {

    private HisCourseView view;

    public HistoryCoursePresenter(HisCourseView view) {
        super(view);
        this.view = view;
    }

    public void loadHistoryCourse(int studentId, String startDate, String endDate, String token) {
        // The fourth argument is always 0.
        requests.add(StudentTrainService.getInstance()
                .getStuHistoryCourse(studentId, startDate, endDate, 0, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            // A null object is only logged; the view gets no callback.
            LogUtil.d("object is null when receive event bus result!");
            return;
        }

        if (object instanceof GetStuHistoryCourseResponse) {
            GetStuHistoryCourseResponse response = (GetStuHistoryCourseResponse) object;
            if (response.getRet() == 0) {
                List<Course> courses = response.getDatas();
                // 将课程列表按日期分组,方便显示的时候按日期进行分组
                for (int i = 0; i < courses.size(); i++) {
                    Course currCourse = courses.get(i);
                    if (i > 0) {
                        Course preCourse = courses.get(i - 1);
                        if (currCourse.getCourseDate().equals(preCourse.getCourseDate())) {
                            currCourse.isShowDateInHisList(false);
                        } else {
                            currCourse.isShowDateInHisList(true);
                        }
                    } else {
                        // The first course has no predecessor, so it always shows its date.
                        currCourse.isShowDateInHisList(true);
                    }
                }
                // The same list object is passed on, now with its date flags updated.
                view.showHisCourses(courses);
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
