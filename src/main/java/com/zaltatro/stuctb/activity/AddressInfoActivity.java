/*
 * Shows a server page in a WebView: initData builds the address from
 * NetWorkLibConfig.ctbServerPath, "ctbApp/getAddressInfo" and an area query value, then loads it,
 * and the title comes from a string resource.
 */
package com.zaltatro.stuctb.activity;

import android.webkit.WebView;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.AddressInfoView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.BasicViewPresenter;
import com.zaltatro.stuctb.utils.StudentSession;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 地址信息页面
 */
@ContentView(R.layout.activity_address_info)
public class AddressInfoActivity extends BaseActivity implements AddressInfoView {
    @ViewInject(R.id.ctbPageContentContainer)
    private WebView webView;

    private BasicViewPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new BasicViewPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        String url;
        int area;
        // The area is the logged-in student's own; with no student, 2 is sent.
        Student student = StudentSession.getInstance().getStudent();
        if (student != null) {
            area = student.getArea();
        } else {
            area = 2;
        }
        // The area is appended as an integer with no other query values.
        url = NetWorkLibConfig.ctbServerPath + "ctbApp/getAddressInfo?area=" + area;
        webView.loadUrl(url);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.address_info);
    }
}
