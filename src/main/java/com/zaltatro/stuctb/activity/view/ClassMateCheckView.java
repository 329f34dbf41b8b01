/*
 * Callbacks for loading a list of SimpleStudent entries and for a verify action, each with its own
 * code-and-error failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

/**
 * ClassmateVerifyPresenter的回调,由IdentityCheckActivity实现
 */
public interface ClassMateCheckView extends BaseView {
    void showClassmates(List<SimpleStudent> classMates);

    void onRequestFailed(int code, String error);

    void onVerifySuccess();

    void onActionFailed(int code, String error);
}
