/*
 * Presenter with no requests or handler of its own; it only passes the view to BasePresenter.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.BaseView;

public class EmptyPresenter extends BasePresenter {

    public EmptyPresenter(BaseView view) {
        super(view);
    }

}
