/*
 * Loads wrong-question entries for a knowledge point, hides a question, and prints either by
 * knowledge ids or by a single question. Each action queues its service call in the inherited
 * requests collection. onEventMainThread later matches the four reply types and calls the paired
 * success or fail method on the view. Both print replies carry a PDF link, a count and a page
 * count to the view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetCTBByKnowLedgeResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByQidResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.KnowledgeView2;

public class KnowledgePresenter3 extends BasePresenter {
    private KnowledgeView2 view;
    /**
     * A fixed type sent with every printTLTByQid request; no other method here uses it.
     */
    private static final int printType = 2;

    public KnowledgePresenter3(KnowledgeView2 view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetCTBByKnowLedgeResponse) {
            GetCTBByKnowLedgeResponse response = (GetCTBByKnowLedgeResponse) o;
            if (response.getRet() == 0) {
                view.onGetCTBSuccess(response.getDatas());
            } else {
                view.onGetCTBFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof HideCTResponse) {
            HideCTResponse response = (HideCTResponse) o;
            if (response.getRet() == 0) {
                view.onHideCTSuccess();
            } else {
                view.onHideCTFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) o;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof PrintTLTByQidResponse) {
            PrintTLTByQidResponse response = (PrintTLTByQidResponse) o;
            if (response.getRet() == 0) {
                view.onPrintTLTSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintTLTFail(response.getRet(), response.getRetInfo());
            }
        }
    }


    /**
     * knowledgeId is a String and goes through unchanged along with the student id.
     */
    public void loadCTBByKnowledge(String knowledgeId, int studentId, String token) {
        requests.add(StudentCTBService.getInstance().getCTBByKnowLedge(knowledgeId, studentId, token));
    }

    public void hideCT(int subjectId, String ctId, int studentId, int hideTag, String token) {
        // The two nulls are sent unchanged, and ctId goes through as given.
        requests.add(StudentCTBService.getInstance().hideCT(subjectId, ctId, studentId, hideTag, null, null, token));
    }

    public void printCTBByKnowledge(int studentId, String knowledgeIds, int printImgAnswer, String token) {
        // knowledgeIds is one string and is sent as given, as is printImgAnswer.
        requests.add(PrintService.getInstance().printCTBByKnowledgID(studentId, knowledgeIds, printImgAnswer, token));
    }

    public void printTLTByQid(int studentId, int questionId, String token) {
        // Only the question id changes between calls; the type is always printType.
        requests.add(PrintService.getInstance().printTLTByQid(studentId, questionId, printType, token));
    }
}
