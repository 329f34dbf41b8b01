/*
 * Shows the logged-in student's correction and answer records in a pull-to-refresh list, and opens
 * a detail page for a tapped record. initViews sets up the list and adapter, then requestRecords
 * asks StuCorrectPresenter for the records with the session student's id and token. The presenter
 * reports back through onGetStuCorrectSuccess or onGetStuCorrectFail, which fill the adapter or
 * show the empty page and then close the list's refresh state. Pull-to-refresh clears the adapter
 * and repeats the same request, and load-more is switched off. A missing session student leads to
 * logout, a toast and closing the page.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.RecordsView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.StuCorrectPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_correct)
public class MyCorrectActivity extends BaseActivity implements XListView.XListViewListener, RecordsView {

    /**
     * Filled by xUtils view injection; the same view id is also the target of the listItemClick
     * event binding.
     */
    @ViewInject(R.id.ctbPageContentContainer)
    private XListView correctListView;

    /**
     * Created in initViews; listItemClick checks it for null because a tap can arrive through the
     * event binding.
     */
    private CorrectRecordAdapter adapter;
    /**
     * Kept with its concrete type so requestRecords can call loadStuCorrect; createPresenter
     * assigns it, and requestRecords fails with a null presenter if it has not run.
     */
    private StuCorrectPresenter presenter;
    /**
     * Bound to the looper of the thread that constructs the activity; used only to delay the
     * refresh work in onRefresh.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new StuCorrectPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // Only the pull-down gesture is active; onLoadMore is empty, so each request returns the
        // whole list in one call.
        correctListView.setPullLoadEnable(false);
        correctListView.setPullRefreshEnable(true);
        correctListView.setXListViewListener(this);

        adapter = new CorrectRecordAdapter(context);
        correctListView.setAdapter(adapter);
        // First load; the list stays empty until the presenter calls back into one of the two
        // result methods.
        requestRecords();
    }

    /**
     * Reads the session on every request, so a logout between refreshes closes the page instead of
     * sending a request with no token.
     */
    private void requestRecords() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        presenter.loadStuCorrect(student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_correct);
    }

    @Override
    public void onRefresh() {
        // The reload runs 1000 ms after the pull gesture. The time is stored first, as month-day
        // and hour:minute, so that both result callbacks can read it back into the header.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.setLastRefreshTime(context, format.format(new Date()));
                // addData appends, so clearing here keeps a refresh from showing each record
                // twice.
                adapter.clearData();
                requestRecords();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Row tap, bound through xUtils to the list view by id rather than set with
     * setOnItemClickListener.
     */
    @Event(value = R.id.ctbPageContentContainer, type = AdapterView.OnItemClickListener.class)
    private void listItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null == adapter) {
            return;
        }
        Intent intent = new Intent(context, CorrectDetailActivity.class);
        // The list position is shifted by one before the lookup, so list position 1 reads adapter
        // item 0.
        Object target = adapter.getItemAt(position - 1);
        if (target != null && target instanceof CorrectRecord) {
            CorrectRecord record = (CorrectRecord) target;
            // This putExtra overload compiles only if CorrectRecord is Serializable or Parcelable;
            // the detail page reads it back under the "correctRecord" key.
            intent.putExtra("correctRecord", record);
            startActivity(intent);
            // Analytics event labelled with the record's student id as a string.
            MobclickAgent.onEvent(context, "mine_correct_detail", String.valueOf(record.getStudentId()));
        }
    }

    @Override
    public void onGetStuCorrectSuccess(List<CorrectRecord> data) {
        adapter.addData(data);
        // The count is checked after appending, so the empty page appears only when the list holds
        // no records at all.
        if (0 == adapter.getCount()) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_correct_record));
        } else {
            pageLayout.hideTip();
        }

        correctListView.setRefreshTime(PullToRefreshUtils.getLastRefreshTime(context));
        // Both stop calls run because the callback does not know which gesture started the
        // request.
        correctListView.stopRefresh();
        correctListView.stopLoadMore();
    }

    @Override
    public void onGetStuCorrectFail(int type, String msg) {
        correctListView.setRefreshTime(PullToRefreshUtils.getLastRefreshTime(context));
        correctListView.stopRefresh();
        correctListView.stopLoadMore();
        // The error text replaces the page content even when earlier records are still in the
        // adapter.
        pageLayout.showEmptyPage(context, msg);
    }

    /**
     * Binds each CorrectRecord to a recycled row that is tagged with its RecordHolder, so the
     * views are injected only once per row.
     */
    class CorrectRecordAdapter extends BaseListAdapter {

        public CorrectRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_correct_record, null);
                holder = new RecordHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecordHolder) convertView.getTag();
            }

            // Assumes every adapter item is a CorrectRecord; the presenter only ever adds lists of
            // that type.
            CorrectRecord record = (CorrectRecord) getItemAt(position);
            // dealTag 0 shows the in-progress text. dealTag 1 picks the image and text from the
            // record type (iType 1 or 2) and dealResult. Any other combination sets neither in
            // this pass.
            if (record.getDealTag() == 0) {
                holder.resultText.setText(R.string.correct_producing);
                holder.resultImage.setImageResource(-1);
            } else if (1 == record.getDealTag()) {
                if (1 == record.getIType()) { // 纠错
                    switch (record.getDealResult()) {
                        case 0: // 不采纳
                            holder.resultImage.setImageResource(R.drawable.tag_correct_failed);
                            holder.resultText.setText(R.string.correct_failed);
                            break;
                        case 1: // 采纳
                            holder.resultImage.setImageResource(R.drawable.tag_correct_success);
                            holder.resultText.setText(R.string.correct_success);
                            break;
                        // Result 2 is shown exactly like result 1.
                        case 2:
                            holder.resultImage.setImageResource(R.drawable.tag_correct_success);
                            holder.resultText.setText(R.string.correct_success);
                            break;
                        default:
                            break;
                    }
                } else if (2 == record.getIType()) { // 解答
                    switch (record.getDealResult()) {
                        case 0: // 不采纳
                            holder.resultImage.setImageResource(R.drawable.tag_answer_not_apply);
                            holder.resultText.setText(R.string.another_ans_failed);
                            break;
                        case 1: // 采纳
                            holder.resultImage.setImageResource(R.drawable.tag_answer_apply);
                            holder.resultText.setText(R.string.another_ans_success);
                            break;
                        case 2:
                            holder.resultImage.setImageResource(R.drawable.tag_answer_apply);
                            holder.resultText.setText(R.string.another_ans_success);
                            break;
                        default:
                            break;
                    }
                }
            }
            // The time format string from resources takes createtime as its single argument.
            holder.timeText.setText(String.format(getString(R.string.correct_time), record.getCreatetime()));
            return convertView;
        }

    }

    /**
     * View references injected by x.view().inject in getView and kept as the row view's tag.
     */
    public final class RecordHolder {
        /**
         * 纠错时间
         */
        @ViewInject(R.id.correctTimeText)
        public TextView timeText;

        /**
         * 纠错结果
         */
        @ViewInject(R.id.dealResultText)
        public TextView resultText;
        @ViewInject(R.id.dealResultImg)
        public ImageView resultImage;
    }

}
