/*
 * Loads the list of error reasons and adds a note to one entry, and reports each result to the
 * view. Both methods queue their request in the inherited requests collection. onEventMainThread
 * tells the results apart by response type, using ret 0 as success.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.AddCTNotesResponse;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.AddNotesView;

public class NotesPresenter extends BasePresenter {

    private AddNotesView view;

    public NotesPresenter(AddNotesView view) {
        super(view);
        this.view = view;
    }

    public void loadReasons() {
        // The reason list is fetched as the system parameter "ereason", with fixed arguments 1 and
        // 100.
        requests.add(CommonService.getInstance().getSysParam("ereason", 1, 100));
    }

    public void addNotes(int studentId, int ctId, int errorReasonId, String errorReason,
                         String errorSummary, String sToken) {
        // The third and fourth service arguments are always "" and -1.
        requests.add(StudentCTBService.getInstance().addCTNotes(studentId, ctId, "", -1,
                errorReasonId, errorReason, errorSummary, sToken));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A null object is reported through the add-notes error path with -1 and an empty message,
        // even when a reasons request was the one pending.
        if (object == null) {
            view.showAddError(-1, "");
            return;
        }

        // Any system-parameter response is handled here, whatever its sType.
        if (object instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) object;
            if (response.getRet() == 0) {
                view.showReasons(response.getDatas());
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof AddCTNotesResponse) {
            AddCTNotesResponse response = (AddCTNotesResponse) object;
            if (response.getRet() == 0) {
                view.onNotesAdded();
            } else {
                view.showAddError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
