/*
 * Base for activities that host fragments. onCreate follows the same order as BaseActivity:
 * inject, find pageLayout, create the presenter, then initViews, onCreateData and initData.
 * onDestroy dismisses the dialog and destroys the presenter. Unlike BaseActivity it sets no title
 * and calls only MobclickAgent.onResume and onPause, leaving page start and end to each fragment's
 * getPageTitle.
 */
package com.zaltatro.stuctb.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.uilib.CTBPageLayout;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.BaseView;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.x;

/**
 * 承载fragment的页面基类,注入方式与presenter的生命周期同BaseActivity;页面统计由其中的fragment各自完成
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements BaseView {

    protected Context context;
    /**
     * 布局根节点为CTBPageLayout时才有值,否则为null
     */
    protected CTBPageLayout pageLayout;
    protected LoadingDialog loadingDialog = new LoadingDialog();
    protected BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        pageLayout = (CTBPageLayout) findViewById(R.id.ctbPageLayout);

        // Created before initData, so subclasses can already use it while setting up their
        // fragments.
        presenter = createPresenter();
        initViews();
        onCreateData();
        initData();
    }

    /**
     * 创建本页面的presenter,页面销毁时调用其destroy;没有presenter时返回null
     */
    public abstract BasePresenter createPresenter();

    protected void initViews() {
    }

    protected void onCreateData() {
    }

    protected void initData() {
    }

    /**
     * 内容区的根布局,可在其上叠加浮层
     */
    protected ViewGroup getRootView() {
        // android.R.id.content is the frame that holds the injected layout, so views added to it
        // sit above the page.
        return (ViewGroup) findViewById(android.R.id.content);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onNetworkError(int errorCode, String msg) {
        loadingDialog.dismiss();
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window is removed while the activity
        // still exists.
        loadingDialog.dismiss();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
