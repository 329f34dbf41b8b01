/*
 * Lists the files to download for one subject at a time, page by page, with pull-to-refresh and
 * load-more. Subjects from SubjectCache become tabs. Selecting a tab, resuming the screen or
 * refreshing resets pageNum to 1, clears the adapter and calls loadCtbList, while load-more raises
 * pageNum first. Results arrive in showPdfDownList, which appends rows and turns load-more off
 * when a page comes back short, and both it and onError step pageNum back after an empty or failed
 * page. Rows with a URL open PrintReviewActivity, and rows without one show a producing label and
 * are not clickable.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.CTBPDF;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CtbDownloadView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PdfDownListPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 文件列表
 */

@ContentView(R.layout.activity_ctb_download)
public class CTBDownloadActivity extends BaseActivity implements XListView.XListViewListener,CtbDownloadView {
    /**
     * Page size sent with each request. A response with fewer rows than this is taken as the last
     * page.
     */
    public static final int PAGE_SIZE = 20;

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;
    private PdfDownListPresenter presenter;
    private CtbListAdapter adapter;
    /**
     * 1-based page index. It is raised before a load-more request and lowered again when that page
     * comes back empty or fails, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Created with the activity, so its delayed runnables run on the main thread and can touch the
     * list and adapter.
     */
    private Handler handler = new Handler();
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new PdfDownListPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new CtbListAdapter(context);
        listView.setAdapter(adapter);
        // When the cache holds no subject list, no tabs are added and subjectId stays 0, but
        // onResume still loads with that id.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (null == subjects){
            return;
        }
        // The first subject is the default, matching the tab added as selected at index 0 below.
        if(subjects.size() > 0){
            subjectId = subjects.get(0).getSubjectId();
        }
        for(int i = 0, subjectSize = subjects.size(); i < subjectSize; i++){
            TabLayout.Tab titleTab = tabLayout.newTab();
            titleTab.setText(subjects.get(i).getSubjectName());
            if(i == 0){
                tabLayout.addTab(titleTab,true);
            }else{
                tabLayout.addTab(titleTab);
            }
        }

        // The listener is attached after the tabs are added, so selecting the first tab does not
        // trigger a load; the first load comes from onResume.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map straight into subjects because the tabs were added in list
                // order.
                Subject subject = subjects.get(tab.getPosition());
                if(null != subject){
                    subjectId = subject.getSubjectId();
                    pageNum = 1;
                    adapter.clearData();
                    loadCtbList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_ctb_list);
    }

    /**
     * Runs after initData on first show and again on every return to the screen, so the list
     * reloads from page 1 each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        adapter.clearData();
        loadCtbList();
    }

    @Override
    public void onRefresh() {
        // After a one-second delay, the refresh time is saved in "MM-dd HH:mm" form, for
        // setRefreshTime to show once the load finishes, and the list reloads from page 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 记录本次刷新时间
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, format.format(new Date()));
                pageNum = 1;
                adapter.clearData();
                loadCtbList();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the request. showPdfDownList or onError steps it
                // back if that page is empty or fails.
                pageNum++;
                loadCtbList();
            }
        }, 1000);
    }

    private void loadCtbList(){
        Student student = StudentSession.getInstance().getStudent();
        // With no usable token the session is cleared and a login tip shown instead of sending a
        // request.
        if(null != student && !TextUtils.isEmpty(student.getToken())){
            presenter.loadPdfDownList(student.getId(),subjectId,pageNum, PAGE_SIZE,student.getToken());
        }else{
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
        }
    }

    @Override
    public void showPdfDownList(List<CTBPDF> ctbpdfList) {

        // With PAGE_SIZE 20: a full page of 20 keeps load-more on, 7 rows are appended and turn it
        // off, and 0 rows on page 3 turn it off and step pageNum back to 2.
        if(ctbpdfList.size() == 0){
            listView.setPullLoadEnable(false);
            if(pageNum > 1){
                pageNum--;
            }else{
                pageNum = 1;
            }
        }else if(ctbpdfList.size() < PAGE_SIZE){
            listView.setPullLoadEnable(false);
        }else if(ctbpdfList.size() >= PAGE_SIZE){
            listView.setPullLoadEnable(true);
        }

        adapter.addData(ctbpdfList);
        // The empty page is shown only when the adapter holds no rows at all, not when a later
        // page simply added nothing.
        if(adapter.getCount() == 0){
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_materials));
        }else{
            pageLayout.hideTip();
        }

        // Both spinners are stopped whichever gesture started the load.
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Undoes the increment from onLoadMore so a retry asks for the same page. Page 1 is never
        // lowered below 1.
        if(pageNum > 1){
            pageNum--;
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        // Rows already loaded stay on screen; the error then only shows as a toast.
        if(adapter.getCount() == 0){
            pageLayout.showEmptyPage(context, errorMsg);
        }else{
            UiUtils.showToast(errorMsg);
        }
    }

    /**
     * Holds the name and status views of one row, filled in by xUtils injection.
     */
    public final class CtbItemHolder{
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;
        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }

    /**
     * Rows are CTBPDF items. A row's click opens the file only when it has a URL.
     */
    class CtbListAdapter extends BaseListAdapter{

        public CtbListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CtbItemHolder holder;
            if(null == view){
                view = inflater.inflate(R.layout.item_list_ctb,null);
                holder = new CtbItemHolder();
                x.view().inject(holder,view);
                view.setTag(holder);
            }else{
                holder = (CtbItemHolder) view.getTag();
            }
            final CTBPDF pdf = (CTBPDF) getItemAt(i);
            holder.nameText.setText(pdf.getPdfName());

            // An empty URL means the file is still being produced. The listener is cleared because
            // a recycled row may still carry the click handler of an earlier row.
            if(TextUtils.isEmpty(pdf.getUrl())){
                holder.timeText.setText(R.string.print_ctb_producing);
                holder.timeText.setVisibility(View.VISIBLE);
                view.setOnClickListener(null);
            }else{
                holder.timeText.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The file's URL goes as "pdfURL", along with the fixed extras "num" and
                        // "pageNum", both set to 1.
                        Intent intent = new Intent(CTBDownloadActivity.this.context, PrintReviewActivity.class);
                        intent.putExtra("pdfURL",pdf.getUrl());
                        intent.putExtra("num",1);
                        intent.putExtra("pageNum",1);
                        startActivity(intent);
                    }
                });
            }
            return view;
        }
    }
}
