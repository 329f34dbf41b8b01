/*
 * Shows a web page in a WebView, taking its title and address from the launching intent extras
 * "materialsPageTitle" and "materialsPageUrl". The page closes at once when no intent is present.
 * Without a title extra, the title is left as it was.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 资料页面
 *
 */
@ContentView(R.layout.activity_materials)
public class MaterialsActivity extends BaseFragmentActivity {

    @ViewInject(R.id.ctbPageContentContainer)
    private WebView webView;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        String pageTitle = intent.getStringExtra("materialsPageTitle");
        if (!TextUtils.isEmpty(pageTitle)) {
            // 标题过长时使用较小字号
            if (pageTitle.length() > 8) {
                pageLayout.setTitleText(pageTitle, 14);
            } else {
                pageLayout.setTitleText(pageTitle);
            }

        }

        String pageUrl = intent.getStringExtra("materialsPageUrl");

        // JavaScript and file access are on, but file URLs may not read other files or other
        // origins; built-in zoom controls are shown.
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setAllowFileAccess(true);
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowUniversalAccessFromFileURLs(false);
        s.setBuiltInZoomControls(true);

        webView.loadUrl(pageUrl);

        // Returning false keeps clicked links loading inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }
}
