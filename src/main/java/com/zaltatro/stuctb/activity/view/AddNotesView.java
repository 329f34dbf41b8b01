/*
 * Callbacks for adding notes: SystemParam reasons to show, confirmation that notes were added, and
 * separate code-and-message errors for the add and other requests.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SystemParam;

import java.util.List;

/**
 * NotesPresenter的回调,由ADDCTNotesActivity实现
 */
public interface AddNotesView extends BaseView {
    void showAddError(int code, String errorMsg);

    void showReasons(List<SystemParam> SystemParams);

    void showError(int code, String errorMsg);

    void onNotesAdded();
}
