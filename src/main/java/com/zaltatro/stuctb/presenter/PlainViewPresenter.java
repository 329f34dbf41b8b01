/*
 * Holds a TestView and adds nothing to the shared base event handling.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.TestView;

public class PlainViewPresenter extends BasePresenter {
    private TestView view;

    public PlainViewPresenter(TestView view) {
        super(view);
        this.view = view;
    }

}
