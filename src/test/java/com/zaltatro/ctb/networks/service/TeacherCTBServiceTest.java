/*
 * Logs a class teacher in and runs five lookups, each checked against one field or size of its
 * answer. Most of them use the teacher id, the first class id from the login answer and the token.
 * The lookups cover question recommendations, knowledge points, the students of a related test,
 * students without homework and students who did not upload.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.GetNotDoHomeworkStuListResponse;
import com.zaltatro.ctb.networks.responses.GetNotUploadStuListResponse;
import com.zaltatro.ctb.networks.responses.GetQuestionRecomResponse;
import com.zaltatro.ctb.networks.responses.GetSingleKnowledgeByClassIdResponse;
import com.zaltatro.ctb.networks.responses.GetStudentsByReltestIdResponse;
import com.zaltatro.ctb.networks.responses.TeacherLoginResponse;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The class teacher's calls, made as the teachers' app makes them, against the server stand-in.
 */
public class TeacherCTBServiceTest extends AppHost {

    @Test
    public void aTeachersClassQuestionsAndStudentsComeFromTheRecords() throws Exception {
        TeacherAccountService.getInstance().teacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        TeacherLoginResponse login = answer(TeacherLoginResponse.class);
        int id = login.getDatas().getId();
        // Only the first class in the login answer is used for the class-scoped calls below.
        int classId = login.getDatas().getClassList().get(0).getClassID();
        String token = login.getToken();
        TeacherCTBService ctb = TeacherCTBService.getInstance();

        ctb.getQuestionRecom(1001, "", token);
        // The question passed in, 1001, is also the recommendation expected first.
        assertEquals(1001, answer(GetQuestionRecomResponse.class).getDatas().get(0).getQuestionId());
        ctb.getSingleKnowledgeByClassId(id, classId, "22", token);
        assertEquals("一次函数的图像", answer(GetSingleKnowledgeByClassIdResponse.class).getDatas().get(0).getKnowledgName());
        // Asks for related test 1 by token alone, without the teacher or class id.
        ctb.getStudentsByReltestId(1, token);
        assertEquals("王芳", answer(GetStudentsByReltestIdResponse.class).getDatas().get(1).getStudentName());
        ctb.getNotDoHomeworkStuList(id, classId, 3, token);
        assertEquals("李明", answer(GetNotDoHomeworkStuListResponse.class).getDatas().get(0).getStudentName());
        ctb.getNotUploadStuList(id, classId, 11, token);
        // Only the count is checked: three students are expected for the call made with 11.
        assertEquals(3, answer(GetNotUploadStuListResponse.class).getDatas().size());
    }
}
