/*
 * Logs a ZD teacher in and changes the password for the id that login returned, then checks the
 * stored teacher record rather than only the reply.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.ModTeacherPasswdResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The teacher account calls, made as a teachers' app makes them, against the server stand-in.
 */
public class TeacherAccountServiceTest extends AppHost {

    @Test
    public void aZdTeacherLogsInAndChangesThePasswordUnderTheIdTheLoginGave() throws Exception {
        TeacherAccountService.getInstance().zdTeacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        ZDTeacherLoginResponse login = answer(ZDTeacherLoginResponse.class);
        assertEquals("张老师", login.getDatas().getName());

        // Both passwords go through APPUtil.toMD5, as at login, and the old one must be the same
        // value that the login sent.
        TeacherAccountService.getInstance().modTeacherPasswd(login.getDatas().getId(), APPUtil.toMD5("teacher123"),
                APPUtil.toMD5("teacher456"), login.getToken());
        assertEquals(0, answer(ModTeacherPasswdResponse.class).getRet());
        // Assumes the first stored teacher record is the teacher who logged in, so the new
        // password must appear there in the same form it was sent.
        assertEquals(APPUtil.toMD5("teacher456"), server.records("teachers").get(0).get("password").getAsString());
    }
}
