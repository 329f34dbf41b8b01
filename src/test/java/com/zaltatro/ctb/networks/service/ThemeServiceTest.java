/*
 * Creates a theme for a ZD teacher, finds it as the first entry of the theme list, adds two
 * questions to it and lists its questions back. The theme id is known only from the list, so the
 * calls must run in this order.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.AddThemeQuesResponse;
import com.zaltatro.ctb.networks.responses.CreateTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.GetTeaThemeQuestionsResponse;
import com.zaltatro.ctb.networks.responses.GetTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.ZDTeacherLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.TeaTheme;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The teacher's theme calls, made as the teachers' app makes them, against the server stand-in.
 */
public class ThemeServiceTest extends AppHost {

    @Test
    public void aNewThemeTakesQuestionsAndListsThem() throws Exception {
        TeacherAccountService.getInstance().zdTeacherLogin("13900000001", APPUtil.toMD5("teacher123"));
        int id = answer(ZDTeacherLoginResponse.class).getDatas().getId();
        ThemeService themes = ThemeService.getInstance();

        themes.createTeaTheme(id, "一次函数");
        // Only ret is checked here; the theme's id is taken from the list that follows.
        assertEquals(0, answer(CreateTeaThemeResponse.class).getRet());
        themes.getTeaTheme(id, 1, 20);
        TeaTheme theme = answer(GetTeaThemeResponse.class).getDatas().get(0);
        assertEquals("一次函数", theme.getName());

        // The question ids are sent together as one comma-separated string.
        themes.addThemeQues(id, theme.getId(), "1001,1002");
        assertEquals(0, answer(AddThemeQuesResponse.class).getRet());
        themes.getTeaThemeQuestions(id, theme.getId(), 1, 20);
        // The second entry is expected to be 1002, the second id in the string above.
        assertEquals(1002, answer(GetTeaThemeQuestionsResponse.class).getDatas().get(1).getQuestionId());
    }
}
