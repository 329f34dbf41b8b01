/*
 * Loads a page of the student's PDF download list for a subject through PrintService and passes
 * the reply to a CtbDownloadView. The request handle is kept in the inherited list, and the reply
 * arrives on the event bus after the base class has handled shared codes.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetPDFDownListResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.CtbDownloadView;

import org.xutils.common.Callback.Cancelable;

public class PdfDownListPresenter extends BasePresenter {

    private CtbDownloadView view;

    public PdfDownListPresenter(CtbDownloadView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取pdf下载列表
     */
    public void loadPdfDownList(int studentId, int subjectId, int page, int pageSize, String token) {
        // page and pageSize are sent unchanged; no bounds are checked here.
        Cancelable getPDFDownListRequest = PrintService.getInstance().getPDFDownList( studentId ,  subjectId ,   page ,   pageSize , token);
        requests.add(getPDFDownListRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        // Replies of other types are ignored.
        if (object instanceof GetPDFDownListResponse) {
            GetPDFDownListResponse response = (GetPDFDownListResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
            	view.showPdfDownList(response.getDatas());
            } else{
            	view.onError(response.getRet() , response.getRetInfo());
            }
        }
    }

}
