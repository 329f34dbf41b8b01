/*
 * Lists knowledge tree items and asks the print service for a PDF built from one knowledge point,
 * reporting both to KnowledgePrintView. The calls only queue requests, and the replies reach
 * onEventMainThread as GetKnowledgeListResponse or PrintTLTByKnowledgIDResponse. A ret of 0 leads
 * to onKnowledgeListLoaded or onPrintSuccess. Other codes go to onRequestFailed for lists and to
 * onPrintFailed for printing. A plain PrintResponse is not handled here.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetKnowledgeListResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByKnowledgIDResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.KnowledgePrintView;

/**
 * 知识树打印Presenter
 */
public class KnowledgePrintPresenter extends BasePresenter {
    private KnowledgePrintView view;
    public KnowledgePrintPresenter(KnowledgePrintView view) {
        super(view);
        this.view = view;
    }

    public void loadKnowledgeList(int studentId, int subjectId, int knowledgeLevel, int knowledgeId, int curPage, int pageSize, String token){
        requests.add(StudentCTBService.getInstance().getKnowledgeList(studentId, subjectId, knowledgeLevel, knowledgeId, curPage, pageSize, token));
    }

    public void printTltByKnowledge(int studentId, int knowledgeId, int num, int printImgAnswer, String token){
        // Unlike printCtbByKnowledgeId in KnowledgeCtbPresenter, this call takes an int knowledge
        // id and a num argument, and its reply comes back as a different response type.
        requests.add(PrintService.getInstance().printTLTByKnowledgID(studentId, knowledgeId, num, printImgAnswer, token));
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
                // The level comes from the reply and is passed to the view with the list.
                view.onKnowledgeListLoaded(response.getKnowledgeLevel(), response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintTLTByKnowledgIDResponse) {
            PrintTLTByKnowledgIDResponse response = (PrintTLTByKnowledgIDResponse) object;
            if (response.getRet() == 0) {
                // The view gets the PDF URL, num and page count from the server's reply.
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
