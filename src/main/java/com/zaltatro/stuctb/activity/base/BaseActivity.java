/*
 * Base for the app's plain activities. onCreate injects the layout and views through xUtils, finds
 * the optional CTBPageLayout and applies the title. It then creates the presenter and runs
 * initViews, onCreateData and initData in that order. getPageTitle also names the page for Umeng
 * page start and end in onResume and onPause. onDestroy dismisses the loading dialog and destroys
 * the presenter. Because of this order, subclasses can use their views, pageLayout and presenter
 * inside any of the three init hooks.
 */
package com.zaltatro.stuctb.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.uilib.CTBPageLayout;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.BaseView;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.x;

/**
 * 所有页面的基类: xUtils注入布局与控件(@ContentView/@ViewInject/@Event),创建并在销毁时释放presenter,
 * 标题与友盟页面统计都取自getPageTitle
 */
public abstract class BaseActivity extends Activity implements BaseView {

    protected Context context;
    /**
     * 布局根节点为CTBPageLayout时才有值,否则为null
     */
    protected CTBPageLayout pageLayout;
    /**
     * Each page gets its own dialog, created along with the object, so subclasses can show it from
     * any callback without a null check.
     */
    protected LoadingDialog loadingDialog = new LoadingDialog();
    protected BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before findViewById, because this injection is what sets the content view from
        // @ContentView.
        x.view().inject(this);

        pageLayout = (CTBPageLayout) findViewById(R.id.ctbPageLayout);
        // A title from getPageTitle replaces the one in the layout; an empty one leaves it.
        String title = getPageTitle();
        if (pageLayout != null && !TextUtils.isEmpty(title)) {
            pageLayout.setTitleText(title);
        }

        // Created before the init hooks so that initData can start requests. The returned object
        // is the one onDestroy later destroys.
        presenter = createPresenter();
        initViews();
        onCreateData();
        initData();
    }

    /**
     * 创建本页面的presenter,页面销毁时调用其destroy;没有presenter时返回null
     */
    public abstract BasePresenter createPresenter();

    /**
     * 页面标题,同时作为友盟统计的页面名
     */
    protected abstract String getPageTitle();

    /**
     * 控件注入之后调用,初始化控件
     */
    protected void initViews() {
    }

    /**
     * initViews之后调用
     */
    protected void onCreateData() {
    }

    /**
     * onCreateData之后调用,加载数据
     */
    protected void initData() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 网络不可用时由presenter调用,结束加载状态;子类可再提示
     */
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
        MobclickAgent.onPageStart(getPageTitle());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageTitle());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        loadingDialog.dismiss();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
