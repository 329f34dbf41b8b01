package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.GetChapterQuesRequest;
import com.zaltatro.ctb.networks.request.GetZDWorkBookRequest;
import com.zaltatro.ctb.networks.request.WBTopRequest;
import com.zaltatro.ctb.networks.responses.GetChapterQuestionResponse;
import com.zaltatro.ctb.networks.responses.GetZDWorkBookResponse;
import com.zaltatro.ctb.networks.responses.WBTopResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Singleton grouping three GET calls. Each call returns the cancel handle, and a successful
 * response goes to EventBus.getDefault().post rather than back to the caller. Only onSuccess is overridden here.
 */
public class WorkBookService extends BaseService {

    private static WorkBookService service;

    private WorkBookService() {
    }

    public static WorkBookService getInstance() {
        if (null == service) {
            service = new WorkBookService();
        }
        return service;
    }

    /**
     * 获取学生作业本列表
     * @param zdTeacherId
     * @param studentId
     * @param grade
     * @param queryType
     * @param subjectId
     * @param bookName
     * @param barcode
     * @param curPage
     * @param pageSize
     * @param token
     * @return
     */
    public Callback.Cancelable getZDWorkBook(final String zdTeacherId, final String studentId, final int grade,
                                             final int queryType, final int subjectId, final String bookName,
                                             final String barcode, final int curPage, final int pageSize,
                                             final String token) {
        // Every argument is copied into the request unchanged. Nothing is checked or defaulted, so
        // paging values and filters reach the server exactly as given.
        GetZDWorkBookRequest request = new GetZDWorkBookRequest();
        request.setZdTeacherId(zdTeacherId);
        request.setStudentId(studentId);
        request.setGrade(grade);
        request.setQueryType(queryType);
        request.setSubjectId(subjectId);
        request.setBookName(bookName);
        request.setBarcode(barcode);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);

        // The returned Cancelable is the only way to stop this request. The response itself
        // arrives only through EventBus.getDefault().post, so callers must listen there.
        return x.http().get(request, new BaseCommonCallback<GetZDWorkBookResponse>() {

            @Override
            public void onSuccess(GetZDWorkBookResponse result) {

                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * 获取学生作业本中章节和题目列表信息
     * @param studentId
     * @param collectType
     * @param workBookId
     * @param chapterId
     * @param token
     * @return
     */
    public Callback.Cancelable getChapterQues(final int studentId, final int collectType, final int workBookId,
                                              final int chapterId, final String token) {
        // Here studentId is an int, while getZDWorkBook takes it as a String.
        GetChapterQuesRequest request = new GetChapterQuesRequest();
        request.setStudentId(studentId);
        request.setCollectType(collectType);
        request.setWorkBookId(workBookId);
        request.setChapterId(chapterId);
        request.setToken(token);

        return x.http().get(request, new BaseCommonCallback<GetChapterQuestionResponse>() {
            @Override
            public void onSuccess(GetChapterQuestionResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Same pattern as the calls above, using WBTopRequest. The result is passed only to EventBus.getDefault().post.
     */
    public Callback.Cancelable workBookTop(final int studentId, final int workBookId, final int collectType,
                                              final String token) {
        WBTopRequest request = new WBTopRequest();
        request.setStudentId(studentId);
        request.setWorkBookId(workBookId);
        request.setCollectType(collectType);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<WBTopResponse>() {
            @Override
            public void onSuccess(WBTopResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

}
