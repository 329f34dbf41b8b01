/*
 * Gives an AddressInfoView only the shared base event handling, with no requests of its own.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.stuctb.activity.view.AddressInfoView;

public class BasicViewPresenter extends BasePresenter {

    public BasicViewPresenter(AddressInfoView view) {
        super(view);
    }

}
