/*
 * Lists the items that CtbPresenter.loadCtbByNum returns for the ctbNum passed in the launching
 * intent, with the intent's testName as the title. Each row renders its topic HTML in a WebView
 * with knowledge, count and rate lines, and its hideText calls cancelHide. cancelHide removes the
 * row at once and sends hideCtb with flag 1. onHideSuccess then only reports the result, while
 * onHideError reloads the list. onActivityResult updates one item's error reason and summary in
 * place after an edit screen returns.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.CTListView2;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CtbPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_hidden_ct_list)
public class HiddenCTListActivity extends BaseActivity implements CTListView2 {

    @ViewInject(R.id.ctbPageContentContainer)
    private ListView ctListView;

    private CTAdapter adapter;

    private int subjectId;

    private String ctbNum;

    private String testName;

    private CtbPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new CtbPresenter(this);
        return presenter;
    }

    /**
     * The screen closes when the student is not logged in or there is no intent. A missing
     * subjectId extra becomes 0, and that value is later passed to hideCtb.
     */
    @Override
    protected void initData() {
        if (!StudentSession.getInstance().isLoggedIn()) {
            finish();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        ctbNum = intent.getStringExtra("ctbNum");
        testName = intent.getStringExtra("testName");
        if (null != pageLayout) {
            // The title is replaced with testName at text size 18.
            pageLayout.setTitleText(testName, 18);
        }

        subjectId = intent.getIntExtra("subjectId", 0);
        adapter = new CTAdapter(context);
        ctListView.setAdapter(adapter);
        Student student = StudentSession.getInstance().getStudent();
        // The list is requested with 0 as the third argument; rows arrive through showMyCtb.
        presenter.loadCtbByNum(ctbNum, student.getId(), 0, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_my_hidden);
    }

    @Override
    public void showMyCtb(List<CT> cts) {
        // Rows are appended, and the empty page is shown only when no rows exist at all.
        adapter.addData(cts);
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_hide_ct));
        }
    }

    @Override
    public void onNetworkError(int errCode, String errMsg) {
        // The base class handles the error first, and then the list area is replaced with the
        // network-unavailable page.
        super.onNetworkError(errCode, errMsg);
        pageLayout.showEmptyPage(context, getString(R.string.tip_network_not_available));
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // A failed list load shows only a toast, with the server message preferred over the
        // default text.
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    @Override
    public void onHideSuccess() {
        // The row was already removed in cancelHide, so this only confirms the result and shows
        // the empty page once nothing is left.
        UiUtils.showToastRes(R.string.note_list_cancel_hide_success);
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_hide_ct));
        }
    }

    @Override
    public void onHideError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_cancel_hide_ct_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
        // The row removed in cancelHide is put back by reloading the list.
        Student student = StudentSession.getInstance().getStudent();
        if (student != null) {
            adapter.clearData();
            presenter.loadCtbByNum(ctbNum, student.getId(), 0, student.getToken());
        }
    }

    @Override
    public void onPrintError(int code, String msg) {
    }

    @Override
    public void showPrintResult(String ctbNum, int pageNum, int pageSize) {
    }

    /**
     * Holds one row's views, filled by x.view().inject from the item layout and kept in the row's
     * tag.
     */
    public final class CTViewHolder {

        @ViewInject(R.id.knowledgeText)
        public TextView knowledgeText;

        @ViewInject(R.id.errorNumText)
        public TextView errorNumText;

        @ViewInject(R.id.totalNumText)
        public TextView totalNumText;

        @ViewInject(R.id.myRRateText)
        public TextView myRRateText;

        @ViewInject(R.id.classRRateText)
        public TextView classRRateText;

        @ViewInject(R.id.errorSummaryText)
        public TextView errorSummaryText;

        @ViewInject(R.id.ctWebView)
        public WebView ctWebView;

        @ViewInject(R.id.hideText)
        public TextView hideText;

    }

    private void cancelHide(final CT ct) {
        // The row is removed before the request returns, so it disappears at once.
        // onHideSuccess only reports the result and shows the empty tip once the last row is
        // gone. onHideError shows a message and reloads the list.
        adapter.removeItem(ct);
        Student student = StudentSession.getInstance().getStudent();
        // The question id is sent as a string with flag 1, using the subjectId from the launching
        // intent and the current session's id and token.
        presenter.hideCtb(subjectId, String.valueOf(ct.getQuestionId()), student.getId(), 1, student.getToken());
        MobclickAgent.onEvent(context, "ctb_cancel_hide");
    }

    /**
     * Binds CT rows; each row's hideText click calls cancelHide for that row's item.
     */
    class CTAdapter extends BaseListAdapter {

        public CTAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CTViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_hidden_ct, null);
                viewHolder = new CTViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CTViewHolder) convertView.getTag();
            }

            final CT ct = (CT) getItemAt(position);

            // The topic is loaded as HTML text with an about:blank base URL and UTF-8 encoding.
            viewHolder.ctWebView.loadDataWithBaseURL("about:blank", ct.getTopic(), "text/html", "utf-8", null);

            // A null or empty knowledge name is shown as an empty string inside the label.
            String knowledgeName = TextUtils.isEmpty(ct.getKnowledgName()) ? "" : ct.getKnowledgName();
            String knowledge = String.format(getString(R.string.note_knowledge), knowledgeName);
            viewHolder.knowledgeText.setText(knowledge);

            String errNum = String.format(getString(R.string.note_error_num), ct.getErrnum());
            viewHolder.errorNumText.setText(errNum);

            String totalNum = String.format(getString(R.string.note_total_num), ct.getTotalNum());
            viewHolder.totalNumText.setText(totalNum);

            // The shown rate is one minus the stored value, times 100, so a getMyRRate of 0.25
            // shows 75.0. The class rate on the next lines is computed the same way.
            String myRightRate = String.format(getString(R.string.note_my_right_rate), (1.0 - ct.getMyRRate()) * 100.0);
            viewHolder.myRRateText.setText(myRightRate);

            String classRightRate = String.format(getString(R.string.note_class_right_rate), (1.0 - ct.getClassRRate()) * 100.0);
            viewHolder.classRRateText.setText(classRightRate);

            String eSummary = String.format(getString(R.string.note_error_summary), ct.getEsummary());
            viewHolder.errorSummaryText.setText(eSummary);

            // The listener is set again on every bind, so a recycled row view acts on the ct it
            // currently shows and not on an earlier one.
            viewHolder.hideText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancelHide(ct);
                }

            });

            return convertView;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) return;
        // Request code 15 results carry ctPosition, errorReason and errorSummary extras. An
        // out-of-range position leaves the list unchanged.
        int REQUEST_CODE_EDIT_CTB = 15;
        if (REQUEST_CODE_EDIT_CTB == requestCode) {
            int ctPosition = data.getIntExtra("ctPosition", -1);
            if (ctPosition >= 0 && ctPosition < adapter.getCount()) {
                CT ct = (CT) adapter.getItemAt(ctPosition);
                ct.setEreason(data.getStringExtra("errorReason"));
                ct.setEsummary(data.getStringExtra("errorSummary"));
                // The item is updated in place and the rows are redrawn without reloading from the
                // server.
                adapter.notifyDataSetChanged();
            }
        }
    }

}
