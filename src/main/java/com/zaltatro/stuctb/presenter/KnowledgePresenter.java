package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetKnowledgeByQidResponse;
import com.zaltatro.ctb.networks.responses.UpdateCTBKnowlegeResponse;
import com.zaltatro.ctb.networks.responses.bean.MulKnowledge;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.KnowledgeModView;

import java.util.List;

/**
 * 根据id查询知识点
 */
public class KnowledgePresenter extends BasePresenter {

    private KnowledgeModView view;

    public KnowledgePresenter(KnowledgeModView view) {
        super(view);
        this.view = view;
    }

    /**
     * 根据题目id查询知识点
     *
     * @param subjectId  科目id
     * @param questionId 题目id
     * @param loginCode  login code
     */
    public void queryKnowledgeByQid(int subjectId, int questionId, String loginCode) {
        requests.add(StudentCTBService.getInstance().getKnowledgeByQid(subjectId, questionId, loginCode));
    }

    /**
     * 修改知识点
     *
     * @param subjectId    科目id
     * @param knowledgeIds 知识点列表
     * @param questionId   题目id
     * @param loginCode    login code
     */
    public void updateKnowledge(int subjectId, List<MulKnowledge> knowledgeIds, int questionId,
                                String loginCode) {
        // A null list sends no request, so the view gets no callback at all. An empty list sends
        // "".
        if (knowledgeIds == null) {
            return;
        }
        int size = knowledgeIds.size();

        String ids = "";
        // Knowledge ids are joined with commas and no trailing comma, so ids 4 and 15 give "4,15".
        // The list must hold no null.
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                ids += knowledgeIds.get(i).getId();
            } else {
                ids += knowledgeIds.get(i).getId() + ",";
            }
        }

        // The joined ids go out together with subjectId and questionId in a single request.
        requests.add(StudentCTBService.getInstance().updateCTBKnowlege(subjectId, ids, questionId, loginCode));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetKnowledgeByQidResponse) {
            GetKnowledgeByQidResponse rsp = (GetKnowledgeByQidResponse) response;
            if (0 == rsp.getRet()) {
                view.showKnowledge(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof UpdateCTBKnowlegeResponse) {
            UpdateCTBKnowlegeResponse rsp = (UpdateCTBKnowlegeResponse) response;
            // Lookup failures go to onRequestFailed; update failures go to onActionFailed.
            if (0 == rsp.getRet()) {
                view.onUpdateSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
