package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.UploadCTBResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.TopicUploadView;

import java.util.List;

public class TopicUploadPresenter2 extends BasePresenter {

    private TopicUploadView view;

    public TopicUploadPresenter2(TopicUploadView view) {
        super(view);
        this.view = view;
    }

    /**
     * 加载知识点
     * @param gradId：                 年级Id
     * @param keyword：                关键字
     * @param pageNo：                 页码
     * @param token：                  用户token
     */
    public void loadTopics(int gradId, List<Integer> keyword, int pageNo, String token) {
        // Joins the keyword ids in list order with commas and no trailing comma, so [3, 7, 9]
        // gives "3,7,9". A null or empty list sends an empty string.
        String keywordString = "";
        if (keyword != null && keyword.size() > 0) {
            int size = keyword.size();
            for (int i = 0; i < size; i++) {
                int k = keyword.get(i);
                if (i < size - 1) {
                    keywordString += k + ",";
                } else {
                    keywordString += k;
                }
            }
        }
        // gradId, the joined keywords, pageNo and token vary. The fourth argument is always 0
        // here.
        requests.add(StudentCTBService.getInstance().getTopic(gradId, keywordString, pageNo, 0, token));
    }


    /**
     * 上传试卷
     * @param qids：                   知识点, id之间用,分割
     * @param imgInfo：                图片信息, 之间用,分割
     */
    public void uploadTest(int studentId, String title, int testTypeId, String tags, int tscore, String tips,
                           String remark, int pageCount, List<Integer> qids, int isMobile, List<String> imgInfo, String userToken) {

        // Both lists are flattened the same way as in loadTopics: values in list order,
        // comma-separated, with an empty string for a null or empty list.
        String qidsString = "";
        String imgInfoString = "";
        if (qids != null && qids.size() > 0) {
            int size = qids.size();
            for (int i = 0; i < size; i++) {
                int q = qids.get(i);
                if (i < size - 1) {
                    qidsString += q + ",";
                } else {
                    qidsString += q;
                }
            }
        }
        if (imgInfo != null && imgInfo.size() > 0) {
            int size = imgInfo.size();
            for (int i = 0; i < size; i++) {
                String url = imgInfo.get(i);
                if (i < size - 1) {
                    imgInfoString += url + ",";
                } else {
                    imgInfoString += url ;
                }
            }
        }

        // The result arrives as an UploadCTBResponse and is handled in onEventMainThread.
        requests.add(StudentCTBService.getInstance().uploadCTB(studentId, title, testTypeId, tags, tscore, tips, remark, pageCount, qidsString, isMobile, imgInfoString, userToken));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // Every posted event reaches this method, so each branch filters by response type. Events
        // of any other type are ignored.
        if (event instanceof GetTopicResponse) {
            GetTopicResponse response = (GetTopicResponse) event;
            if (response.getRet() == 0) {
                view.onGetTopicSuccess(response.getDatas());
            } else {
                view.onGetTopicFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof UploadCTBResponse) {
            UploadCTBResponse response = (UploadCTBResponse) event;
            if (response.getRet() == 0) {
                view.onUploadSuccess(response.getCtbNUM(), response.getAscore(), response.getTscore(), response.getTips());
            } else {
                view.onUploadFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
