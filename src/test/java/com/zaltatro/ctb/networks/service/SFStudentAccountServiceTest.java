/*
 * Logs a quick student in and asks for the questions of mock test 11. It checks the first
 * question's id and its topic, which arrives as HTML markup.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.SFAnalogTestResponse;
import com.zaltatro.ctb.networks.responses.SFStudentLoginResponse;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The quick student's calls, made as its app makes them, against the server stand-in.
 */
public class SFStudentAccountServiceTest extends AppHost {

    @Test
    public void aStudentOpensTheQuestionsOfAMockTest() throws Exception {
        SFStudentAccountService.getInstance().sfStudentLogin("13800000001", APPUtil.toMD5("123456"));
        SFStudentLoginResponse login = answer(SFStudentLoginResponse.class);

        // The student id and token both come from the login answer, so this call only works after
        // the login.
        SFStudentAccountService.getInstance().sfAnalogTest(login.getDatas().getId(), 11, login.getToken());
        SFAnalogTestResponse test = answer(SFAnalogTestResponse.class);
        assertEquals(1001, test.getDatas().get(0).getQuestionId());
        // The topic is compared with its tags included, so any change in the markup breaks the
        // check.
        assertEquals("<p>一次函数 y=2x+1 的图像经过第几象限？</p>", test.getDatas().get(0).getTopic());
    }
}
