/*
 * Pages through a student's knowledge tree and prints the collected items of one knowledge point,
 * sending both results to KnowledgeCtbView. Each public method only queues a request.
 * onEventMainThread then handles the GetKnowledgeListResponse or PrintResponse it receives,
 * calling the success method on ret 0 and a failure method otherwise. List failures and print
 * failures go to different callbacks.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetKnowledgeListResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.KnowledgeCtbView;

/**
 * 知识树Presenter
 */
public class KnowledgeCtbPresenter extends BasePresenter {
    private KnowledgeCtbView view;
    public KnowledgeCtbPresenter(KnowledgeCtbView view) {
        super(view);
        this.view = view;
    }

    public void loadKnowledgeCtbList(int studentId, int subjectId, int knowledgeLevel, int knowledgeId, int curPage, int pageSize, String token){
        // All seven arguments go to getKnowledgeList unchanged and in the same order.
        requests.add(StudentCTBService.getInstance().getKnowledgeList(studentId, subjectId, knowledgeLevel, knowledgeId, curPage, pageSize, token));
    }

    public void printCtbByKnowledgeId(int studentId, String knowledgeId, int printImgAnswer, String token){
        // The knowledge id is a String here, while KnowledgePrintPresenter passes an int.
        requests.add(PrintService.getInstance().printCTBByKnowledgID(studentId, knowledgeId, printImgAnswer, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof GetKnowledgeListResponse) {
            GetKnowledgeListResponse response = (GetKnowledgeListResponse) object;
            if (response.getRet() == 0) {
                // The level is read from the reply, not taken from the request, and is passed to
                // the view with the list.
                view.onKnowledgeListLoaded(response.getKnowledgeLevel(), response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
