/*
 * Shows the questions saved in one test for the logged-in student and lets the user select some,
 * then delete them from the test or print them. Selection lives in the adapter's `selectedCts`
 * list, which is changed by the row checkboxes, by taps on a question's web view and by the
 * select-all box, and is read by the delete and print actions. Every request first reads the
 * session student; if there is none, the code logs out and shows a toast instead. Presenter
 * results arrive through the view callbacks: loads refill the list, a delete triggers a reload,
 * and a print opens PrintReviewActivity with the returned PDF URL.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CTTestView2;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CTTestPresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_select_ct)
public class SelectCTActivity extends BaseActivity implements XListView.XListViewListener,
        CTTestView2 {

    private CTTestPresenter2 presenter;

    @ViewInject(R.id.selectCtList)
    private XListView ctListView;

    @ViewInject(R.id.addSelectCtBtnLayout)
    private LinearLayout addCtBtnLayout;

    private CtListAdapter ctAdapter;

    /*所属试卷id*/
    private int testId;
    /**
     * Read from the intent (0 if absent) and used only for printing.
     */
    private int subjectId;

    /**
     * Bound to the thread that creates the activity; used to delay pull-to-refresh reloads.
     */
    private Handler h = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new CTTestPresenter2(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Intent i = getIntent();
        // Without an intent there is no test to show, so the screen closes.
        if (i == null) {
            finish();
            return;
        }
        subjectId = i.getIntExtra("subjectId", 0);
        // Falls back to -1 when absent; the same id is used for both loading and deleting.
        testId = i.getIntExtra("testId", -1);

        // Only pull-to-refresh is active; load-more is disabled and onLoadMore does nothing.
        ctListView.setPullLoadEnable(false);
        ctListView.setPullRefreshEnable(true);
        ctListView.setXListViewListener(this);
        ctAdapter = new CtListAdapter(context);
        ctListView.setAdapter(ctAdapter);

        loadCtList();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.select_ct);
    }

    @Override
    public void onRefresh() {
        // Waits one second, stores the current time as "MM-dd HH:mm" for the list header (read
        // back in both load callbacks), and clears the old rows before reloading.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm",
                        Locale.getDefault());
                String date = df.format(new Date());
                PullToRefreshUtils.saveRefreshTime(context, date);
                ctAdapter.clearData();
                loadCtList();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    private void loadCtList() {
        // With no student, no request is sent, so the list keeps whatever it held, which is empty
        // after a refresh.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.getTestQuestions(student.getId(), testId, student.getToken());
    }

    @Event(R.id.ctbTitleRightView)
    private void ctbTitleRightViewOnClick(View rightView) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // This is the adapter's live selection list, handed straight to the presenter.
        List<CT> cts = ctAdapter.getSelectedCts();
        if (cts == null || cts.size() < 1) {
            UiUtils.showToastRes(R.string.tip_empty_select_delete_list);
            return;
        }
        presenter.delCTInTest2(student.getId(), testId, cts, student.getToken());
    }

    @Event(value = R.id.selectAllCheckBox, type = CompoundButton.OnCheckedChangeListener.class)
    private void selectAllCheckBoxOnClick(CompoundButton checkBox, boolean isChecked) {
        // The selection is cleared before every loaded item is added, because addSelectedCt does
        // not skip duplicates; the redraw that follows makes each row's checkbox match the list.
        if (isChecked) {
            List<CT> cts = ctAdapter.getData();
            ctAdapter.clearSelectedCts();
            for(CT ct : cts){
                ctAdapter.addSelectedCt(ct);
            }
        } else {
            ctAdapter.clearSelectedCts();
        }
        ctAdapter.notifyDataSetChanged();
    }

    @Event(R.id.printSelectCtBtn)
    private void printSelectCtBtnOnClick(View printSelectBtn) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        List<CT> cts = ctAdapter.getSelectedCts();
        if (cts == null || cts.size() < 1) {
            UiUtils.showToastRes(R.string.tip_empty_select_print_list);
            return;
        }
        presenter.printByQids2(student.getId(), cts, subjectId, student.getToken());
        // The analytics event is recorded after the print request has been sent.
        MobclickAgent.onEvent(context, "select_ct_print");
    }

    @Override
    public void onGetTestQuestionsSuccess(List<CT> data) {
        ctAdapter.setData(data);
        // The action buttons appear only when there is at least one question; otherwise an empty
        // page is shown.
        if (ctAdapter.getCount() > 0) {
            pageLayout.hideTip();
            addCtBtnLayout.setVisibility(View.VISIBLE);
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_select_ct));
            addCtBtnLayout.setVisibility(View.GONE);
        }
        // Success and failure both update the refresh time and stop both list indicators.
        ctListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        ctListView.stopRefresh();
        ctListView.stopLoadMore();
    }

    @Override
    public void onGetTestQuestionsFailed(int code, String msg) {
        ctListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        ctListView.stopRefresh();
        ctListView.stopLoadMore();
        // Falls back to the empty-list tip when no message is given.
        UiUtils.showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.tip_empty_select_ct) : msg);
    }

    @Override
    public void onDelCTSuccess() {
        UiUtils.showToastRes(R.string.tip_delete_success);
        // Both the selection and the rows are cleared, so the reload starts with nothing selected.
        ctAdapter.clearSelectedCts();
        ctAdapter.clearData();
        loadCtList();
    }

    @Override
    public void onDelCTFailed(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_delete_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int qNum, int aNum) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        // An empty URL is routed to onPrintFailed with code -1 and an empty message, which
        // produces the generic print-failed toast.
        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintFailed(-1, "");
            return;
        }
        Intent i;
        // The URL, the question count and the page count are passed under the keys
        // PrintReviewActivity reads.
        i = new Intent(context, PrintReviewActivity.class);
        i.putExtra("pdfURL", pdfUrl);
        i.putExtra("num", qNum);
        i.putExtra("pageNum", aNum);
        startActivity(i);
    }

    @Override
    public void onPrintFailed(int code, String msg) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * Fields are filled by x.view().inject from the row layout when the row is first inflated.
     */
    public final class CtViewHolder {
        @ViewInject(R.id.ctCheckBox)
        public CheckBox checkBox;

        @ViewInject(R.id.ctWebView)
        public WebView webView;

        @ViewInject(R.id.knowledgeText)
        public TextView knowledgeText;
    }

    class CtListAdapter extends BaseListAdapter {

        /**
         * Items are matched with contains and remove, so selection relies on CT's equals.
         */
        private List<CT> selectedCts = new ArrayList<>();

        public List<CT> getSelectedCts() {
            return selectedCts;
        }

        /**
         * Adds without a duplicate check, so callers must clear the list first, as select-all
         * does.
         */
        public void addSelectedCt(CT ct) {
            if (selectedCts == null) {
                selectedCts = new ArrayList<>();
            }
            selectedCts.add(ct);
        }

        public void clearSelectedCts() {
            selectedCts.clear();
        }

        public CtListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CtViewHolder holder;
            // A new row is inflated and injected only once; recycled rows reuse the holder stored
            // in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_select_ct, null);
                holder = new CtViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (CtViewHolder) convertView.getTag();
            }
            final CT ct = (CT) getItemAt(position);
            // The listener is replaced before setChecked below runs, so restoring the box state on
            // a recycled row refers to this row's item, and the contains checks turn that restore
            // into a no-op.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (selectedCts == null) {
                        selectedCts = new ArrayList<CT>();
                    }
                    if (isChecked) {
                        if (!selectedCts.contains(ct)) {
                            selectedCts.add(ct);
                        }
                    } else {
                        if (selectedCts.contains(ct)) {
                            selectedCts.remove(ct);
                        }
                    }
                }
            });
            // Renders the question's HTML with a blank base URL.
            holder.webView.loadDataWithBaseURL("about:blank", ct.getTopic(),
                    "text/html", "utf-8", null);
            // The web view handles touches itself so that tapping the question body toggles
            // selection.
            holder.webView.setOnTouchListener(new View.OnTouchListener() {
                public float downX;
                public float upX;
                public float downY;
                public float upY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 点击的开始位置
                        downX = event.getX();
                        downY = event.getY();
                    }
                    // On release only the horizontal travel decides: under 6 px is a tap (e.g.
                    // down at 100, up at 104 gives 4, so the item toggles); over 60 returns false
                    // so the event is not consumed; anything from 6 to 60 falls through and is
                    // consumed.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        upX = event.getX();
                        upY = event.getY();
                        //判断是点击,还是滑动
                        if (Math.abs(downX - upX) < 6) {
                            if (selectedCts == null) {
                                selectedCts = new ArrayList<CT>();
                            }
                            if (selectedCts.contains(ct)) {
                                selectedCts.remove(ct);
                            } else {
                                selectedCts.add(ct);
                            }
                            // Redraws the rows so the checkbox reflects the toggled selection.
                            notifyDataSetChanged();
                            return true;
                        } else if (Math.abs(downX - upX) > 60) {
                            //左右滑动
                            return false;
                        }
                    }
                    // Down, move and mid-range releases are consumed here.
                    return true;
                }
            });
            if (selectedCts != null && selectedCts.contains(ct)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A missing knowledge name is replaced with an empty string before formatting the
            // label.
            String knowledge = String.format(getString(R.string.note_knowledge),
                    TextUtils.isEmpty(ct.getKnowledgName()) ? "" : ct.getKnowledgName());
            holder.knowledgeText.setText(knowledge);
            return convertView;
        }

    }

}
