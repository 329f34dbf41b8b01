/*
 * Walks one teacher session in order. The login answer supplies the id and token, the first entry
 * of the test list supplies the test id, and the questions of that test are then checked at their
 * second entry.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.GetTeacherTestListResponse;
import com.zaltatro.ctb.networks.responses.GetTeacherTestQuesListResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherTest;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The teacher's test-paper calls, made as the teachers' app makes them, against the server stand-in.
 */
public class EasyTeaServiceTest extends AppHost {

    @Test
    public void aTeachersTestPaperOpensWithItsQuestions() throws Exception {
        TeacherAccountService.getInstance().zdTeacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        ZDTeacherLoginResponse login = answer(ZDTeacherLoginResponse.class);
        // Every later call reuses this id and the login token, so the login must be answered
        // first.
        int id = login.getDatas().getId();

        EasyTeaService.getInstance().getTeacherTestList(id, 1, 20, login.getToken());
        TeacherTest test = answer(GetTeacherTestListResponse.class).getDatas().get(0);
        assertEquals("初二数学第三章测验", test.getTestName());

        // The test id comes from the list entry above, so this call must follow the list call.
        EasyTeaService.getInstance().getTeacherTestQuesList(id, test.getId(), login.getToken());
        // Index 1 is the second question of the test, which is expected to carry id 1002.
        assertEquals(1002, answer(GetTeacherTestQuesListResponse.class).getDatas().get(1).getQuestionId());
    }
}
