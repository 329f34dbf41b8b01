/*
 * Serves the homework mistake list: it loads mistakes by number, hides one, and asks PrintService
 * for PDFs of the mistake set or of a single question. Each request handle joins the inherited
 * list, and replies come back on the event bus, where onEventMainThread picks the view callback by
 * response type and by ret 0 versus any other code. Both print replies feed the same
 * showPrintResult and onPrintError, so the view cannot tell them apart by callback.
 */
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

public class CtbPresenter extends BasePresenter {

    private CTListView2 view;

    public CtbPresenter(CTListView2 view) {
        super(view);
        this.view = view;
    }

    public static final int DEFAULT_TYPE = 2;

    /**
     * 根据题目号获取作业错题
     * @param ctbNum
     * @param studentId
     * @param queryType
     */
    public void loadCtbByNum(String ctbNum ,int studentId , int queryType, String token) {
        // queryType and token are passed through unchanged; the reply arrives as
        // GetCTByNumResponse.
        Cancelable getCTByNumRequest = StudentCTBService.getInstance().getCTByNum(ctbNum, studentId, queryType, token);
        requests.add(getCTByNumRequest);
    }

    /**
     * 隐藏错题
     *
     * @param subjectId
     * @param ctId
     * @param studentId
     * @param hideTag
     */
    public void hideCtb(int subjectId, String ctId, int studentId, int hideTag, String token) {
        // Passes null for the two arguments between hideTag and token. This is the same
        // hideCT call DqCtbPresenter makes.
        Cancelable hideCtbRequest = StudentCTBService.getInstance().hideCT(subjectId, ctId, studentId, hideTag, null, null, token);
        requests.add(hideCtbRequest);
    }

    /**
     * 打印作业错题pdf
     * @param studentId
     * @param ctbNum
     * @param printImgAnswer
     */
    public void printCtb(int studentId, String ctbNum , int printImgAnswer,String token) {
        // printImgAnswer goes to the service as given; this class does not check its range.
        Cancelable printCTBRequest = PrintService.getInstance().printCTB(studentId, ctbNum, printImgAnswer,token);
        requests.add(printCTBRequest);
    }

    /**
     * 打印作业pdf
     *
     * @param studentId
     * @param questionId
     * @param token
     */
    public void printTltByQid(int studentId, int questionId, String token) {
        // A fixed 2 is sent between questionId and token.
        Cancelable printTLTRequest = PrintService.getInstance().printTLTByQid(studentId,questionId,2,token);
        requests.add(printTLTRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Null is dropped here, after the base class has already ignored it.
        if (object == null) {
            return;
        }


        // GetMyCTByTestIDResponse and GetCTByNumResponse both go to showMyCtb and onError, so the
        // view gets the same callbacks for either list source.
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
            // On success the view gets the PDF URL together with getNum and getPageNum as read
            // from the response.
            if (response.getRet() == 0) {
                view.showPrintResult(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else{
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }else if(object instanceof PrintTLTByQidResponse){
            // Same handling as PrintResponse above, with the same view callbacks.
            PrintTLTByQidResponse response = (PrintTLTByQidResponse) object;
            if (response.getRet() == 0) {
                view.showPrintResult(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else{
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
