/*
 * Shows the score detail page by loading a fixed path on the configured server into the page's
 * WebView. BaseActivity gets a BasicViewPresenter from createPresenter, and initData starts the
 * load.
 */
package com.zaltatro.stuctb.activity;

import android.webkit.WebView;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.AddressInfoView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.BasicViewPresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 积分明细
 */
@ContentView(R.layout.activity_bouunds_detail)
public class BoundsDetailActivity extends BaseActivity implements AddressInfoView{
    @ViewInject(R.id.ctbPageContentContainer)
    private WebView pageWebView;

    private BasicViewPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new BasicViewPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // The address is the configured server base plus a fixed path ending in "?" with no query
        // parameters added.
        String url = NetWorkLibConfig.ctbServerPath + "ctbApp/sc/getscoreInfo?";
        pageWebView.loadUrl(url);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.bounds_detail);
    }
}
