/*
 * Logs a staff member in, uploads a student's test, and then runs three follow-up queries keyed by
 * the test and student that the upload answer returned. The queries are the upload list, the count
 * of unaudited tests and the teaching-plan count. Each call reads its answer before the next one
 * is made.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zaltatro.ctb.networks.responses.GetNotAuditedTestNumResponse;
import com.zaltatro.ctb.networks.responses.GetStaffUploadTestInfoListResponse;
import com.zaltatro.ctb.networks.responses.GetTeachPlanNumResponse;
import com.zaltatro.ctb.networks.responses.StaffLoginResponse;
import com.zaltatro.ctb.networks.responses.StaffUploadStuTestResponse;
import com.zaltatro.ctb.networks.responses.bean.StaffStuTest;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The staff's calls, made as the staff's app makes them, against the server stand-in.
 */
public class StaffServiceTest extends AppHost {

    @Test
    public void aStaffMemberUploadsAStudentsTestAndFindsItUnaudited() throws Exception {
        StaffService staff = StaffService.getInstance();
        staff.staffLogin("13900000001", APPUtil.toMD5("teacher123"), 1);
        StaffLoginResponse login = answer(StaffLoginResponse.class);
        int id = login.getDatas().getId();
        String token = login.getToken();
        assertEquals("张老师", login.getDatas().getName());

        staff.staffUploadStuTest(id, 1, 2, 11, "初二数学第三章测验", "2026-12-04", 1, null, null, null, token);
        // The upload answer is the source of the test id and student id that every later call here
        // uses.
        StaffStuTest test = answer(StaffUploadStuTestResponse.class).getDatas();
        assertEquals(11, test.getTestId());

        staff.getStaffUploadTestInfoList(id, 0, test.getTestId(), 1, 20, token);
        // The list must contain the upload just made, matched by test name against the upload
        // answer.
        assertEquals(test.getTestName(), answer(GetStaffUploadTestInfoListResponse.class).getDatas().get(0).getTestName());
        staff.getNotAuditedTestNum(id, test.getTestId(), test.getStudentId(), token);
        // Exactly one unaudited test is expected for that test and student.
        assertEquals(1, answer(GetNotAuditedTestNumResponse.class).getDatas());
        staff.getTeachPlanNum(id, test.getStudentId(), 1, token);
        // Only the presence of datas is checked, not its value.
        assertNotNull(answer(GetTeachPlanNumResponse.class).getDatas());
    }
}
