/*
 * Logs a ZD teacher in, finds a work book with the filter arguments shown and opens one chapter's
 * questions. It checks the first book's name and the second question's id.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.GetChapterQuestionResponse;
import com.zaltatro.ctb.networks.responses.GetZDWorkBookResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.Exercise;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The work-book calls, made as the teachers' app makes them, against the server stand-in.
 */
public class WorkBookServiceTest extends AppHost {

    @Test
    public void aWorkBooksChapterOpensWithItsQuestions() throws Exception {
        TeacherAccountService.getInstance().zdTeacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        ZDTeacherLoginResponse login = answer(ZDTeacherLoginResponse.class);

        // This call takes the teacher id as a string, built from the int that the login answer
        // gives.
        WorkBookService.getInstance().getZDWorkBook(String.valueOf(login.getDatas().getId()), "1", 8, 0, 2, "", "",
                1, 20, login.getToken());
        Exercise book = answer(GetZDWorkBookResponse.class).getDatas().get(0);
        assertEquals("数学同步练习 八年级上", book.getName());

        // The book id comes from the first entry of the work-book list, so this call must follow
        // that one.
        WorkBookService.getInstance().getChapterQues(1, 1, book.getId(), 2, login.getToken());
        // Index 1 is the second question of the chapter, which is expected to be 1002.
        assertEquals(1002, answer(GetChapterQuestionResponse.class).getDatas().get(1).getQuestionsId());
    }
}
