/*
 * Loads the knowledge points for a question and saves a changed set of them for the entry given by
 * ctId, reporting to a KnowledgeModView. queryKnowledgeByQid and updateKnowledge each queue a
 * request in the inherited requests collection. onEventMainThread passes every response to the
 * base class, shows the knowledge points on a successful GetKnowledgeByQidResponse and confirms a
 * successful UpdateCTBKnowlegeResponse. Failures go to onRequestFailed and onActionFailed
 * respectively.
 */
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
     * @param questionId 题目id
     * @param subjectId  科目id
     * @param token      token
     */
    public void queryKnowledgeByQid(int questionId, int subjectId, String token) {
        requests.add(StudentCTBService.getInstance().getKnowledgeByQid(questionId, subjectId, token));
    }

    /**
     * 修改知识点
     *
     * @param ctId       错题id
     * @param knowledges 知识点列表
     * @param subjectId  科目id
     * @param token      token
     */
    public void updateKnowledge(int ctId, List<MulKnowledge> knowledges, int subjectId,
                                String token) {
        // A null list queues no request, so this call leads to no view callback at all.
        if (knowledges == null) {
            return;
        }
        int size = knowledges.size();

        // Joins the ids with commas and no trailing comma: ids 4 and 9 give "4,9". An empty list
        // is still sent, as an empty string, unlike the null case above.
        String ids = "";
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                ids += knowledges.get(i).getId();
            } else {
                ids += knowledges.get(i).getId() + ",";
            }
        }

        // The joined ids go out together with ctId and subjectId in a single request.
        requests.add(StudentCTBService.getInstance().updateCTBKnowlege(ctId, ids, subjectId, token));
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
            if (0 == rsp.getRet()) {
                view.onUpdateSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
