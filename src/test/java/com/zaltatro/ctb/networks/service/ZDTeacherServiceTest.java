/*
 * Logs a ZD teacher in and checks the course queries against dates computed when the test runs.
 * Today's course and the history from seven days back must carry exactly those dates, so the
 * records they come from must be dated relative to the current day. The four task queries are
 * checked only by the size of their lists.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.GetCurrentCourseResponse;
import com.zaltatro.ctb.networks.responses.GetHistoryCourseResponse;
import com.zaltatro.ctb.networks.responses.GetNowTeacherTaskCNumResponse;
import com.zaltatro.ctb.networks.responses.GetOneSubjectTaskResponse;
import com.zaltatro.ctb.networks.responses.GetSubjectTaskNumResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherCheckQListResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import java.time.LocalDate;

import org.junit.Test;

/**
 * The ZD teacher's calls, made as the teachers' app makes them, against the server stand-in.
 */
public class ZDTeacherServiceTest extends AppHost {

    @Test
    public void aZdTeachersCoursesAndTasksComeFromTheRecords() throws Exception {
        TeacherAccountService.getInstance().zdTeacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        ZDTeacherLoginResponse login = answer(ZDTeacherLoginResponse.class);
        int id = login.getDatas().getId();
        String token = login.getToken();
        ZDTeacherService zd = ZDTeacherService.getInstance();

        zd.getCurrentCourse(id, 1, token);
        GetCurrentCourseResponse now = answer(GetCurrentCourseResponse.class);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the course date string must
        // equal exactly.
        assertEquals(LocalDate.now().toString(), now.getDatas().get(0).getCourseDate());
        assertEquals("201教室", now.getDatas().get(0).getClassroomName());
        // Seven days back; for example, a run on the 10th of a month asks for the 3rd. The same
        // string is both sent and expected back.
        String weekAgo = LocalDate.now().minusDays(7).toString();
        zd.getHistoryCourse(id, weekAgo, token);
        assertEquals(weekAgo, answer(GetHistoryCourseResponse.class).getDatas().get(0).getCourseDate());

        // the seeded task: one open task of the teacher
        zd.getSubjectTaskNum(id, 0, token);
        // Each task answer is checked only by its length, not by the fields of its entries.
        assertEquals(1, answer(GetSubjectTaskNumResponse.class).getDatas().size());
        zd.getOneSubjectTask(id, 0, token);
        assertEquals(1, answer(GetOneSubjectTaskResponse.class).getDatas().size());
        // These last two queries take only the id and the token.
        zd.getNowTeacherTaskCNum(id, token);
        assertEquals(1, answer(GetNowTeacherTaskCNumResponse.class).getDatas().size());
        zd.getTeacherCheckQList(id, token);
        assertEquals(1, answer(GetTeacherCheckQListResponse.class).getDatas().size());
    }
}
