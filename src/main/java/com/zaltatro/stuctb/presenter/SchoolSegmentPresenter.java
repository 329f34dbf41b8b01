/*
 * Offers the three school segments for a picker and sends a verification-code request for a phone
 * number. The code reply is reported to the view as success for ret 0, or as failure with ret and
 * retInfo otherwise.
 */
package com.zaltatro.stuctb.presenter;

import android.content.Context;

import com.zaltatro.ctb.networks.responses.SendVCodeResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolSegmentation;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.SchoolSegmentView;

import java.util.ArrayList;
import java.util.List;

public class SchoolSegmentPresenter extends BasePresenter {
    private SchoolSegmentView view;

    public SchoolSegmentPresenter(SchoolSegmentView view) {
        super(view);
        this.view = view;
    }

    public void sendVCode4(String mobilePhone) {
        // The arguments other than the phone number are fixed, and only the first differs from the
        // ResetPasswordPresenter call.
        requests.add(CommonService.getInstance().sendVCode(1, 1, mobilePhone, 2));
    }

    /**
     * Builds a new list on every call, with segment values 1, 2 and 3 in that order. Their names
     * come from school_type_1 to school_type_3 in the given context's resources, and nothing is
     * fetched from the server.
     */
    public List<SchoolSegmentation> getSchoolSegmentations(Context context) {
        List<SchoolSegmentation> datas = new ArrayList<SchoolSegmentation>();
        SchoolSegmentation segmentation = new SchoolSegmentation();
        segmentation.setSegmentation(1);
        segmentation.setSegmentationName(context.getString(R.string.school_type_1));
        datas.add(segmentation);

        segmentation = new SchoolSegmentation();
        segmentation.setSegmentation(2);
        segmentation.setSegmentationName(context.getString(R.string.school_type_2));
        datas.add(segmentation);

        segmentation = new SchoolSegmentation();
        segmentation.setSegmentation(3);
        segmentation.setSegmentationName(context.getString(R.string.school_type_3));
        datas.add(segmentation);

        return datas;
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof SendVCodeResponse) {
            SendVCodeResponse response = (SendVCodeResponse) event;
            if (response.getRet() == 0) {
                view.onSendVCodeSuccess();
            } else {
                view.onSendVCodeFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
