/*
 * Delivers a CorrectRecord list, or a failure with an int type and a message string.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;

import java.util.List;

/**
 * StuCorrectPresenter的回调,由MyCorrectActivity实现
 */
public interface RecordsView extends BaseView {
    void onGetStuCorrectSuccess(List<CorrectRecord> data);

    void onGetStuCorrectFail(int type, String msg);
}
