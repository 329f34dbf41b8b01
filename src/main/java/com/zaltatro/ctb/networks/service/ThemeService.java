/*
 * Manages a teacher's themes and the questions filed under them on the server: create, list,
 * rename and delete themes, and add, remove and list their questions. Callers obtain the shared
 * instance from getInstance, call one method, and receive the outcome as an EventBus event of that
 * method's own response class, with the Cancelable returned for stopping the call. Every one of
 * the seven methods sends GET, including those that create, change or delete data.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.AddThemeQuesRequest;
import com.zaltatro.ctb.networks.request.CreateTeaThemeRequest;
import com.zaltatro.ctb.networks.request.DelTeaThemeRequest;
import com.zaltatro.ctb.networks.request.DelThemeQuesRequest;
import com.zaltatro.ctb.networks.request.GetTeaThemeQuestionsRequest;
import com.zaltatro.ctb.networks.request.GetTeaThemeRequest;
import com.zaltatro.ctb.networks.request.UpdateTeaThemeRequest;
import com.zaltatro.ctb.networks.responses.AddThemeQuesResponse;
import com.zaltatro.ctb.networks.responses.CreateTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.DelTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.DelThemeQuesResponse;
import com.zaltatro.ctb.networks.responses.GetTeaThemeQuestionsResponse;
import com.zaltatro.ctb.networks.responses.GetTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.UpdateTeaThemeResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 教师主题服务
 */
public class ThemeService extends BaseService {

    /**
     * The single shared instance, null until getInstance first runs. The class keeps no other
     * state.
     */
    private static ThemeService service;

    private ThemeService() {
    }

    /**
     * Builds the instance on the first call and returns the same object afterwards; the private
     * constructor keeps other code from making more.
     */
    public static ThemeService getInstance() {
        if (service == null) {
            service = new ThemeService();
        }
        return service;
    }

    /**
     * 创建教师主题
     *
     * @param teacherId        老师id
     * @param name             主题名称
     */
    public Callback.Cancelable createTeaTheme(int teacherId, String name) {
        // No token is set in any method of this class, unlike TeacherCTBService. Each method fills
        // only the fields it takes and passes only a successful response to EventBus.getDefault().post.
        CreateTeaThemeRequest params = new CreateTeaThemeRequest();
        params.setTeacherId(teacherId);
        params.setName(name);
        // Creation goes over GET, so the teacher id and name travel as request parameters rather
        // than in a POST body.
        return x.http().get(params, new BaseCommonCallback<CreateTeaThemeResponse>() {
            @Override
            public void onSuccess(CreateTeaThemeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 教师主题列表
     *
     * @param teacherId        老师id
     * @param curPage          当前页
     * @param pageSize         每页大小
     */
    public Callback.Cancelable getTeaTheme(int teacherId, int curPage, int pageSize) {
        GetTeaThemeRequest params = new GetTeaThemeRequest();
        params.setTeacherId(teacherId);
        params.setCurPage(curPage);
        params.setPageSize(pageSize);
        // curPage and pageSize are sent unchecked, so the server decides where numbering starts
        // and how zero or negative sizes are handled.
        return x.http().get(params, new BaseCommonCallback<GetTeaThemeResponse>() {
            @Override
            public void onSuccess(GetTeaThemeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 修改教师主题
     *
     * @param teacherId        老师id
     * @param themeId          主题id
     * @param name             主题名称
     */
    public Callback.Cancelable updateTeaTheme(int teacherId, int themeId, String name) {
        UpdateTeaThemeRequest params = new UpdateTeaThemeRequest();
        params.setTeacherId(teacherId);
        params.setThemeId(themeId);
        params.setName(name);
        // Renaming needs both the teacher id and the theme id; nothing here checks that the theme
        // belongs to that teacher.
        return x.http().get(params, new BaseCommonCallback<UpdateTeaThemeResponse>() {
            @Override
            public void onSuccess(UpdateTeaThemeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 删除教师主题
     *
     * @param teacherId        老师id
     * @param themeId          主题id
     */
    public Callback.Cancelable delTeaTheme(int teacherId, int themeId) {
        DelTeaThemeRequest params = new DelTeaThemeRequest();
        params.setTeacherId(teacherId);
        params.setThemeId(themeId);
        // Deletion also uses GET, and success is known only from the DelTeaThemeResponse event.
        return x.http().get(params, new BaseCommonCallback<DelTeaThemeResponse>() {
            @Override
            public void onSuccess(DelTeaThemeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 主题添加题目
     *
     * @param teacherId        老师id
     * @param themeId          主题id
     * @param questionsIds     题目ids，以逗号分隔
     */
    public Callback.Cancelable addThemeQues(int teacherId, int themeId, String questionsIds) {
        AddThemeQuesRequest params = new AddThemeQuesRequest();
        params.setTeacherId(teacherId);
        params.setThemeId(themeId);
        // questionsIds is a comma-separated string such as "4,9", passed on unchanged without
        // parsing or de-duplication.
        params.setQuestionsIds(questionsIds);
        return x.http().get(params, new BaseCommonCallback<AddThemeQuesResponse>() {
            @Override
            public void onSuccess(AddThemeQuesResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 主题删除题目
     *
     * @param teacherId        老师id
     * @param themeId          主题id
     * @param questionsIds     题目ids，以逗号分隔
     */
    public Callback.Cancelable delThemeQues(int teacherId, int themeId, String questionsIds) {
        DelThemeQuesRequest params = new DelThemeQuesRequest();
        params.setTeacherId(teacherId);
        params.setThemeId(themeId);
        params.setQuestionsIds(questionsIds);
        // Same arguments as addThemeQues; subscribers tell removal from addition only by the
        // DelThemeQuesResponse class.
        return x.http().get(params, new BaseCommonCallback<DelThemeQuesResponse>() {
            @Override
            public void onSuccess(DelThemeQuesResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 教师主题下题目列表
     *
     * @param teacherId        老师id
     * @param themeId          主题id
     * @param curPage          当前页
     * @param pageSize         每页大小
     */
    public Callback.Cancelable getTeaThemeQuestions(int teacherId, int themeId, int curPage, int pageSize) {
        GetTeaThemeQuestionsRequest params = new GetTeaThemeQuestionsRequest();
        params.setTeacherId(teacherId);
        params.setThemeId(themeId);
        params.setCurPage(curPage);
        params.setPageSize(pageSize);
        // Pages through one theme's questions with the same unchecked curPage and pageSize as
        // getTeaTheme.
        return x.http().get(params, new BaseCommonCallback<GetTeaThemeQuestionsResponse>() {
            @Override
            public void onSuccess(GetTeaThemeQuestionsResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
}
