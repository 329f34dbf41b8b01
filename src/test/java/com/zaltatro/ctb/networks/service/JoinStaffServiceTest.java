/*
 * Logs a staff member in, fetches that member's finished tests and uploads the marking of the
 * first one. The login answer supplies the id and token, and the finished-test entry supplies the
 * test id and name that the upload sends back.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.JoinGetStaffFinishedTestInfoResponse;
import com.zaltatro.ctb.networks.responses.JoinStaffUploadTestResponse;
import com.zaltatro.ctb.networks.responses.StaffLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.TpTest;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The joined staff's calls, made as the staff's app makes them, against the server stand-in.
 */
public class JoinStaffServiceTest extends AppHost {

    @Test
    public void aStaffMemberUploadsTheMarkingOfAFinishedTest() throws Exception {
        StaffService.getInstance().staffLogin("13900000001", APPUtil.toMD5("teacher123"), 1);
        StaffLoginResponse login = answer(StaffLoginResponse.class);
        int id = login.getDatas().getId();

        // Only the first finished test is used, and its name is expected to match the seeded test.
        JoinStaffService.getInstance().joinGetStaffFinishedTestInfo(id, "", "8", "2", "1", 1, 20, login.getToken());
        TpTest finished = answer(JoinGetStaffFinishedTestInfoResponse.class).getDatas().get(0);
        assertEquals("初二数学第三章测验", finished.getTestName());

        // The test id is sent as a string built from the int that the finished-test list returned,
        // together with that test's name.
        JoinStaffService.getInstance().joinStaffUploadTest(id, 1, 2, String.valueOf(finished.getTestId()),
                finished.getTestName(), 8, null, null, login.getToken());
        // The upload answer is expected to name test 11.
        assertEquals(11, answer(JoinStaffUploadTestResponse.class).getDatas().getTestId());
    }
}
