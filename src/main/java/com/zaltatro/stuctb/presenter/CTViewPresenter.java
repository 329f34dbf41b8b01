/*
 * Binds a BlankView to the base presenter; it sends no requests and handles no events of its own.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.BlankView;

public class CTViewPresenter extends BasePresenter {
    private BlankView view;

    public CTViewPresenter(BlankView view) {
        super(view);
        this.view = view;
    }
}
