/*
 * A presenter with no handlers or requests of its own beyond what BasePresenter provides.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.BaseView;

public class SimplePresenter extends BasePresenter {

    public SimplePresenter(BaseView view) {
        super(view);
    }

}
