/*
 * Base for fragments shown in a ViewPager. The presenter lives from onCreate to onDestroy, while
 * the views, pageLayout and the init hooks are rebuilt in each onCreateView. setUserVisibleHint
 * and onCreateView share the loadOnView flag, so reloadData runs each time the page becomes
 * current. It runs at once if the view exists, or right after the view is built if it does not.
 * Umeng page start and end follow onResume and onPause under getPageTitle.
 */
package com.zaltatro.stuctb.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.uilib.CTBPageLayout;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.BaseView;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.x;

/**
 * 所有fragment的基类: xUtils注入布局与控件,创建并在销毁时释放presenter,友盟页面统计取自getPageTitle
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * 宿主Activity,onCreate时赋值
     */
    protected Activity context;
    /**
     * 布局根节点为CTBPageLayout时才有值,否则为null
     */
    protected CTBPageLayout pageLayout;
    protected LoadingDialog loadingDialog = new LoadingDialog();
    protected BasePresenter presenter;
    /**
     * ViewPager已将本页设为当前页而视图尚未创建时为true,视图创建后加载
     */
    private boolean loadOnView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Made here rather than with the view, so the host can call into the fragment as soon as
        // it is added.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injects the @ContentView layout into the container and returns its root. The init hooks
        // run again on every view rebuild, for example after the pager drops this page and later
        // restores it.
        View view = x.view().inject(this, inflater, container);
        pageLayout = (CTBPageLayout) view.findViewById(R.id.ctbPageLayout);

        initViews();
        onCreateData();
        initData();
        // Set when the page became current before it had a view. It is cleared first, so one
        // visibility change leads to only one reload.
        if (loadOnView) {
            loadOnView = false;
            reloadData();
        }
        return view;
    }

    /**
     * 在ViewPager中成为当前页时重新加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreate and before any view exists. A false hint clears a
        // pending load, so a page scrolled away before its view is built does not reload when the
        // view is created.
        loadOnView = isVisibleToUser && getView() == null;
        if (isVisibleToUser && getView() != null) {
            reloadData();
        }
    }

    /**
     * 创建本fragment的presenter,fragment销毁时调用其destroy;没有presenter时返回null
     */
    public abstract BasePresenter createPresenter();

    /**
     * 友盟统计的页面名
     */
    protected abstract String getPageTitle();

    protected void initViews() {
    }

    protected void onCreateData() {
    }

    protected void initData() {
    }

    /**
     * 重新加载数据,由子类实现
     */
    public void reloadData() {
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
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageTitle());
    }

    @Override
    public void onDestroyView() {
        // The dialog goes away with the view. The presenter stays until onDestroy, so it survives
        // view rebuilds.
        loadingDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
