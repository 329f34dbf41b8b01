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
    /**
     * Typed reference to the view. The base class receives the same object through super.
     */
    private KnowledgePrintView view;
    public KnowledgePrintPresenter(KnowledgePrintView view) {
        super(view);
        this.view = view;
    }

    /**
     * Requests one page of knowledge entries. The result arrives later in onEventMainThread as a
     * GetKnowledgeListResponse.
     */
    public void loadKnowledgeList(int level, int knowledgeId, int page, int size, int gradetype, int stage, String name){
        requests.add(StudentCTBService.getInstance().getKnowledgeList(level, knowledgeId, page, size, gradetype, stage, name));
    }

    public void printTltByKnowledge(int gradeId, int knowledgeId, int stage, int count, String tltName){
        requests.add(PrintService.getInstance().printTLTByKnowledgID(gradeId, knowledgeId, stage, count, tltName));
    }

    /**
     * Called for every posted event. The base handler runs first, even for null, and events of
     * other types are ignored. Only ret 0 counts as success.
     */
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof GetKnowledgeListResponse) {
            GetKnowledgeListResponse response = (GetKnowledgeListResponse) object;
            if (response.getRet() == 0) {
                // The level from the response is passed on together with its entries.
                view.onKnowledgeListLoaded(response.getKnowledgeLevel(), response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintTLTByKnowledgIDResponse) {
            PrintTLTByKnowledgIDResponse response = (PrintTLTByKnowledgIDResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                // Print failures use onPrintFailed, so the view can tell them apart from
                // list-loading failures.
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
