/*
 * Downloads the PDF whose URL and page count come from the intent, shows it in a PDFView, and
 * hands the local file to an outside viewer for printing. initViews checks the extras, builds
 * pageNumbers, starts the download and shows a loading overlay. onDownloadSuccess loads the file
 * at Constants.PDF_PATH into the view and loadComplete hides the overlay; onDownloadError only
 * hides it. Pausing cancels the download, and the print button opens the file with ACTION_VIEW
 * under request code 6, closing this screen when that returns RESULT_OK.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.DownloadView;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.DownloadPresenter;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_print_review)
public class PrintReviewActivity extends BaseActivity implements OnLoadCompleteListener, DownloadView{

    @ViewInject(R.id.printReviewView)
    private PDFView pdfView;

    /**
     * Holds pages 1 to pageNum; pageNum 3 gives {1, 2, 3}.
     */
    private int [] pageNumbers;

    private DownloadPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new DownloadPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }
        String pdfURL = intent.getStringExtra("pdfURL");
        if(TextUtils.isEmpty(pdfURL)){
            finish();
            return;
        }
        // num defaults to -1 and goes to startDownload unchecked, while a pageNum below 1 closes
        // the screen.
        int num = intent.getIntExtra("num", -1);
        int pageNum = intent.getIntExtra("pageNum", -1);
        if(pageNum < 1){
            finish();
            return;
        }

        pageNumbers = new int [pageNum];
        for(int i = 0; i < pageNum; i++){
            pageNumbers[i] = i+1;
        }

        // The outcome arrives through the DownloadView callbacks below.
        presenter.startDownload(pdfURL, num, pageNum);
        if(pageLayout != null)
            pageLayout.showLoading(context, getString(R.string.tip_print_ctb_loading));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause cancels the presenter's requests and removes the overlay.
        presenter.cancelRequests();
        if(pageLayout != null)
            pageLayout.hideLoading();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_preview);
    }

    @Event(R.id.printBtn)
    private void printBtnClick(View v){
        if(pageLayout!=null)
            pageLayout.hideLoading();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the same fixed path that onDownloadSuccess loads from.
        intent.setDataAndType(Uri.fromFile(new File(Constants.PDF_PATH)), "application/pdf");
        // Request code 6 is the one onActivityResult checks.
        startActivityForResult(intent, 6);

        // 友盟统计
        MobclickAgent.onEvent(context, "print_commit");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the preview open.
        if (6 == requestCode && RESULT_OK == resultCode) {
            // 跳转系统PDF阅读器后销毁预览页面
            finish();
        }
    }

    @Override
    public void loadComplete(int pageCount) {
        if(pageLayout != null)
            pageLayout.hideLoading();
    }

    @Override
    public void onDownloadSuccess(DownloadUtil.DownloadInfo size) {
        File file = new File(Constants.PDF_PATH);
        // Opens on page 1 with swiping on and no minimap; onLoad(this) routes the end of loading
        // to loadComplete, which hides the overlay.
        pdfView.fromFile(file)
                .defaultPage(1)
                .showMinimap(false)
                .enableSwipe(true)
                .onLoad(this)
                .load();
    }

    @Override
    public void onDownloadStarted(DownloadUtil.DownloadInfo size) {
    }

    @Override
    public void onDownloading(DownloadUtil.DownloadInfo size) {
    }

    @Override
    public void onDownloadError(DownloadUtil.DownloadInfo size) {
        // A failed download only removes the overlay; no message is shown.
        if(pageLayout != null)
            pageLayout.hideLoading();
    }
}
