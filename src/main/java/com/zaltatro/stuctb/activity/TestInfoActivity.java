/*
 * Shows a test's information as HTML in a WebView. initData checks login and requests the info for
 * the intent's test id. onGetTestInfo either shows a failure toast or loads the returned content.
 * The loading indicator is hidden on empty content or on the WebView's progress callbacks.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.TestInfoView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TestInfoPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功    能：试卷信息页
 */
@ContentView(R.layout.activity_test_info)
public class TestInfoActivity extends BaseActivity implements TestInfoView {

    @ViewInject(R.id.ctbPageContentContainer)
    private WebView webView;

    private TestInfoPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TestInfoPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (null == student ||
                TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        webView.setHorizontalScrollBarEnabled(false);
        // Falls back to -1 when the extra is missing, and that value is still sent to the
        // presenter.
        int testID = intent.getIntExtra("testId", -1);
        presenter.getTestInfo2(testID, student.getToken());
        pageLayout.showLoading(context);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.test_info);
    }

    @Override
    public void onGetTestInfo(String content) {
        if (TextUtils.isEmpty(content)) {
            UiUtils.showToastRes(R.string.tip_get_test_info_failed);
            if (null != pageLayout) {
                pageLayout.hideLoading();
            }
            return;
        }
        // The first progress callback hides the loading overlay; later callbacks call hideLoading
        // again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (null != pageLayout) {
                    pageLayout.hideLoading();
                }
            }
        });
        // Loaded as UTF-8 HTML with about:blank as the base URL, so relative links in the content
        // have no real base to resolve against.
        webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
    }
}
