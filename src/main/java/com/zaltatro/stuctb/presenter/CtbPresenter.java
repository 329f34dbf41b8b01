package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetCTByNumResponse;
import com.zaltatro.ctb.networks.responses.GetMyCTByTestIDResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByQidResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTListView2;

import org.xutils.common.Callback.Cancelable;

/**
 * Homework wrong questions: loads, hides and prints them for CTListView2.
 */
public class CtbPresenter extends BasePresenter {

    private CTListView2 view;

    public CtbPresenter(CTListView2 view) {
        super(view);
        this.view = view;
    }

    public static final int DEFAULT_TYPE = 2;

    /**
     * 根据题目号获取作业错题
     * @param number
     * @param subjectId
     * @param studentId
     */
    public void loadCtbByNum(String number ,int subjectId , int studentId, String stringId) {
        Cancelable getCTByNumRequest = StudentCTBService.getInstance().getCTByNum(number, subjectId, studentId, stringId);
        requests.add(getCTByNumRequest);
    }

    /**
     * 隐藏错题
     *
     * @param type
     * @param topicId
     * @param subjectId
     * @param studentId
     */
    public void hideCtb(int type, String topicId, int subjectId, int studentId, String stringId) {
        // Passes null for the two arguments between studentId and stringId. This is the same
        // hideCT call DqCtbPresenter makes.
        Cancelable hideCtbRequest = StudentCTBService.getInstance().hideCT(type, topicId, subjectId, studentId, null, null, stringId);
        requests.add(hideCtbRequest);
    }

    /**
     * 打印作业错题pdf
     * @param type
     * @param number
     * @param subjectId
     */
    public void printCtb(int type, String number , int subjectId,String stringId) {
        // The handle is kept in requests so destroy cancels the print if it is still pending.
        Cancelable printCTBRequest = PrintService.getInstance().printCTB(type, number, subjectId,stringId);
        requests.add(printCTBRequest);
    }

    /**
     * 打印作业pdf
     *
     * @param type
     * @param subjectId
     * @param curBi
     */
    public void printTltByQid(int type, int subjectId, String curBi) {
        // A fixed 2 is sent between subjectId and curBi.
        Cancelable printTLTRequest = PrintService.getInstance().printTLTByQid(type,subjectId,2,curBi);
        requests.add(printTLTRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        // Base handling runs first, so a 3006/3007 ret logs out before onError is called.
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        // No method here sends this request. The response still arrives because every presenter
        // receives every bus event.
        if (object instanceof GetMyCTByTestIDResponse) {
            GetMyCTByTestIDResponse response = (GetMyCTByTestIDResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showMyCtb(response.getDatas());
            } else{
                view.onError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof GetCTByNumResponse){
            GetCTByNumResponse response = (GetCTByNumResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showMyCtb(response.getDatas());
            } else{
                view.onError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof HideCTResponse){
            HideCTResponse response = (HideCTResponse) object;
            if (response.getRet() == 0) {
                view.onHideSuccess();
            } else {
                view.onHideError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof PrintResponse){
            PrintResponse response = (PrintResponse) object;
            if (response.getRet() == 0) {
                view.showPrintResult(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else{
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof PrintTLTByQidResponse){
            PrintTLTByQidResponse response = (PrintTLTByQidResponse) object;
            if (response.getRet() == 0) {
                view.showPrintResult(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else{
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
