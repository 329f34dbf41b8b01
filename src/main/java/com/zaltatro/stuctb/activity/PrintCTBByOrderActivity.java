/*
 * Lists the logged-in student's exam jobs for one subject page by page, lets the student pick one,
 * and asks the server to turn it into a printable PDF. initViews reads the subject from the intent
 * and the starting grade term from the search view. onResume and pull-to-refresh clear the
 * adapter, reset pageIndex to 1 and call loadJobs, as does a search when a student is logged in;
 * load-more only advances pageIndex. The presenter answers through onMyTestCtbLoaded or
 * onRequestFailed, which append rows, switch load-more on or off and stop the list's animations.
 * Print preview asks whether to include answer images, calls printCtb, and onPrintSuccess hands
 * the PDF URL and counts to PrintReviewActivity.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.CTBSearchView;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.MyTestCtbView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.MyTestCtbPresenter;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_print_ctb_by_order)
public class PrintCTBByOrderActivity extends BaseActivity implements CTBSearchView.OnSearchListener,
        XListView.XListViewListener, MyTestCtbView {

    /**
     * Rows asked for per request; a reply shorter than this is read as the last page and turns
     * load-more off.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page sent to the server: onLoadMore advances it, onRequestFailed steps it back, and
     * resume, refresh and search reset it to 1.
     */
    private int pageIndex = 1;

    @ViewInject(R.id.ctbSearchView)
    private CTBSearchView searchView;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;
    @ViewInject(R.id.printPreviewBtn)
    private Button printPreviewButton;
    @ViewInject(R.id.searchTermText)
    private TextView searchTermView;

    private CTBJobAdapter adapter;
    private MyTestCtbPresenter presenter;
    private int subjectId;
    /**
     * Null until the first search; passed to loadMyTestCtb as it stands.
     */
    private String keyword;
    /**
     * Network name of the chosen grade term, set in initViews and onSearch; it stays null if no
     * grade term is ever selected.
     */
    private String termId;

    /**
     * Posts the delayed refresh and load-more work back to the thread that created the activity.
     */
    private Handler handler = new Handler();
    /**
     * The job last tapped; it outlives list reloads, and getView draws any row with the same
     * ctbNum as selected.
     */
    private CTBWorkJob selectedJob;

    @Override
    public BasePresenter createPresenter() {
        presenter = new MyTestCtbPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new CTBJobAdapter(context);
        listView.setAdapter(adapter);

        // The student must be checked before setGradeAndTerm reads grade and term from it; with
        // none, the session is logged out and the screen closes.
        Student student = StudentSession.getInstance().getStudent();
        if(student == null){
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        searchView.setGradeAndTerm(student.getGrade(), student.getTerm());
        searchView.setOnSearch(this);

        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }

        // -1 when the extra is missing; the value goes to the presenter unchanged.
        subjectId = intent.getIntExtra("subjectId", -1);

        String ui = "";
        // Read after setGradeAndTerm so it reflects the student's own grade and term; its network
        // name becomes termId for the first load.
        CTBSearchView.GradeTerm gt = searchView.getSelectedGradeTerm();
        if(gt != null){
            ui = gt.getUiName();
            termId = gt.getNetName();
        }

        String range = "";
        if(!TextUtils.isEmpty(ui)){
            // The search_term format string takes the grade term's UI name as its one argument.
            range = String.format(getString(R.string.search_term), ui);
            searchTermView.setText(range);
            searchTermView.setVisibility(View.VISIBLE);
        } else {
            searchTermView.setVisibility(View.GONE);
        }
    }

    private void loadJobs(){
        Student student = StudentSession.getInstance().getStudent();
        // Sends the current subjectId, termId, keyword and pageIndex; the reply arrives through
        // onMyTestCtbLoaded or onRequestFailed.
        presenter.loadMyTestCtb(student.getId(), subjectId, termId, keyword, pageIndex, PAGE_SIZE, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_by_order);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, for example back from PrintReviewActivity, rebuilds the list
        // from page 1 instead of appending to it.
        adapter.clearData();
        pageIndex = 1;
        loadJobs();
    }

    @Override
    public void onRefresh() {
        // The refresh runs after 1000 ms and stores the refresh time as month-day hour:minute,
        // which onMyTestCtbLoaded and onRequestFailed show on the list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(PrintCTBByOrderActivity.this.context, format.format(new Date()));

                PrintCTBByOrderActivity.this.adapter.clearData();
                PrintCTBByOrderActivity.this.pageIndex = 1;
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advanced before the request; if page 2 fails, onRequestFailed moves pageIndex
                // back from 2 to 1 so the next load-more asks for page 2 again.
                PrintCTBByOrderActivity.this.pageIndex++;
                loadJobs();
            }
        }, 1000);
    }

    @Event(R.id.ctbTitleRightView)
    private void ctbTitleRightViewOnClick(View view){
        // The title's right button shows or hides the search panel.
        if(searchView.getVisibility() == View.VISIBLE){
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
    }


    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapter == null) return;
        // The click position is shifted down by one before lookup, so position 1 maps to adapter
        // item 0; a null or non-CTBWorkJob item is ignored.
        Object obj = adapter.getItemAt(position-1);
        if(obj == null || !(obj instanceof CTBWorkJob)) return;
        // This only records the choice; the row highlight follows it whenever getView next draws
        // the rows.
        selectedJob = (CTBWorkJob)obj;
    }

    @Event(R.id.printPreviewBtn)
    private void printPreviewClick(View view){
        Student student = StudentSession.getInstance().getStudent();
        if(student == null || TextUtils.isEmpty(student.getToken())){
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        if(selectedJob == null){
            UiUtils.showToastRes(R.string.tip_no_choosed_ctb);
            return;
        }

        // A job whose allrightTag is 1 is refused with a tip and no print request is sent.
        if(selectedJob.getAllrightTag() == 1){
            UiUtils.showToastRes(R.string.tip_choosed_ctb_has_not_ct);
            return;
        }

        // Yes calls submitPrint(1) and No calls submitPrint(0); the value becomes the
        // printImgAnswer flag. Cancelling the dialog with back calls neither.
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title)
                .setMessage(R.string.print_tip_content)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPrint(1);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPrint(0);
                    }
                }).show();
    }

    private void submitPrint(int printImgAnswer){
        Student student = StudentSession.getInstance().getStudent();
        // The request is sent first and the loading overlay shown after; onPrintSuccess or
        // onPrintFailed removes it.
        presenter.printCtb(student.getId(), selectedJob.getCtbNum(), printImgAnswer, student.getToken());

        pageLayout.showLoading(context, getString(R.string.tip_ctb_producing));
        // 友盟统计
        MobclickAgent.onEvent(context, "print_order_review", "ctbNum : "+selectedJob.getCtbNum()+" , printImgAnswer : "+printImgAnswer);
    }

    /**
     * Draws each job's name and date and marks the row matching selectedJob.
     */
    class CTBJobAdapter extends BaseListAdapter{

        public CTBJobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CTBJobViewHolder vh;
            // Inflates and injects a holder only for a new row; recycled rows reuse the holder
            // stored in their tag.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_list_print_ctb, null);
                vh = new CTBJobViewHolder();
                x.view().inject(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (CTBJobViewHolder)convertView.getTag();
            }

            CTBWorkJob item = (CTBWorkJob)getItemAt(position);
            // Cleared first because a recycled view may still carry the selected state of the row
            // it showed before.
            convertView.setSelected(false);
            if(PrintCTBByOrderActivity.this.selectedJob != null){
                // Matching is by ctbNum rather than by object, so the highlight survives reloads
                // that create new job objects; equals is called on the selected job's ctbNum.
                if(PrintCTBByOrderActivity.this.selectedJob.getCtbNum().equals(item.getCtbNum())){
                    convertView.setSelected(true);
                }
            }

            vh.nameText.setText(item.getTestName());
            String time = item.getTestTime();
            // An empty time clears the text so a recycled row does not keep the previous row's
            // date.
            if(!TextUtils.isEmpty(time))
                vh.timeText.setText(DateUtil.formatAsDate(time));
            else
                vh.timeText.setText("");

            return convertView;
        }
    }

    /**
     * Fields are filled by x.view().inject from the row layout.
     */
    public final class CTBJobViewHolder{

        @ViewInject(R.id.printCTBNameText)
        public TextView nameText;
        @ViewInject(R.id.printCTBTimeText)
        public TextView timeText;
    }

    @Override
    public void onMyTestCtbLoaded(List<CTBWorkJob> jobs) {
        // With 45 jobs the replies hold 20, 20 and 5 rows: the first two keep load-more on and the
        // third turns it off, as an empty reply does.
        if(jobs.size() == 0) {
            listView.setPullLoadEnable(false);
            if (pageIndex < 1) {
                pageIndex = 1;
            }
        } else if(jobs.size() < PAGE_SIZE){
            listView.setPullLoadEnable(false);
        } else if(jobs.size() >= PAGE_SIZE){
            listView.setPullLoadEnable(true);
        }

        // Appends; callers that start over have already cleared the adapter.
        adapter.addData(jobs);

        // Emptiness is judged on the whole adapter, not this reply, so an empty third page after
        // 40 rows keeps the list and the print button.
        if(adapter.getCount() < 1) {
            printPreviewButton.setVisibility(View.GONE);
            pageLayout.showEmptyPage(context, getString(R.string.tip_get_ctb_empty));
        } else {
            pageLayout.hideTip();
            printPreviewButton.setVisibility(View.VISIBLE);
        }

        // Both animations are stopped because the same callback serves refresh and load-more.
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // A page that did not arrive is requested again on the next load-more.
        if(pageIndex > 1) pageIndex--;
        // Same shutdown as a successful load, so a failed request does not leave the list
        // spinning.
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        if(TextUtils.isEmpty(message)){
            UiUtils.showToastRes(R.string.tip_get_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }

        // The print button is shown after a failure as well.
        printPreviewButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        pageLayout.hideLoading();
        // An empty URL goes to onPrintFailed with code -1 and an empty message, which shows the
        // generic print-failed tip.
        if(TextUtils.isEmpty(pdfUrl)){
            LogUtil.d("on print ctb success, pdf Url is : "+pdfUrl);
            onPrintFailed(-1, "");
            return;
        }

        // These extra keys must match the ones PrintReviewActivity.initViews reads.
        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFailed(int code, String message) {
        if(pageLayout != null)
            pageLayout.hideLoading();
        if(TextUtils.isEmpty(message)){
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onSearch(CTBSearchView.GradeTerm gradeTerm, String word) {
        adapter.clearData();

        // The keyword is stored before the student check, so even when the method returns early
        // later loads use it.
        keyword = word;
        Student student = StudentSession.getInstance().getStudent();
        // With no student the list is left cleared and nothing is loaded.
        if(student == null) return;

        String ui = "";
        // A null grade term keeps the previous termId.
        if(gradeTerm != null){
            ui = gradeTerm.getUiName();
            termId = gradeTerm.getNetName();
        }

        if(TextUtils.isEmpty(ui) && TextUtils.isEmpty(keyword)){
            searchTermView.setVisibility(View.GONE);
        } else {
            // The label joins UI name and keyword with a space; with only a keyword the text
            // starts with that space.
            String range = String.format(getString(R.string.search_term), ui+" "+keyword);
            searchTermView.setText(range);
            searchTermView.setVisibility(View.VISIBLE);
        }

        adapter.clearData();
        pageIndex = 1;
        loadJobs();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and only leaves the screen when it is hidden.
        if(searchView.getVisibility() == View.VISIBLE){
            searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
