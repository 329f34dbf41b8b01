/*
 * Holds its view, but sends no requests and handles no responses of its own; everything else comes
 * from BasePresenter.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.MrytCTBView;

public class SettingsPresenter extends BasePresenter {

    private MrytCTBView view;

    public SettingsPresenter(MrytCTBView view) {
        super(view);
        this.view = view;
    }
}
