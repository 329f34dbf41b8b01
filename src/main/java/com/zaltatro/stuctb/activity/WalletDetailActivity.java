/*
 * Lists the logged-in student's wallet deals. initData checks the session, attaches an empty
 * DealAdapter, asks OrderDetailPresenter for the deals and shows the page's loading state. The
 * presenter answers through onGetOrderDetailSuccess or onGetOrderDetailFailed. Both end the
 * loading state, then either fill the list or show an empty page with a message. Each row may
 * carry a month header, shown only when the deal asks for it, followed by the deal's text and its
 * date reformatted to the YYYY_MM_DD style.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.DealDetail;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.OrderDetailView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.OrderDetailPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 钱包明细页: the student's deals, newest first as the server sends them, with a month header
 * above the first deal of each month.
 */
@ContentView(R.layout.activity_wallet_detail)
public class WalletDetailActivity extends BaseActivity implements OrderDetailView {

    @ViewInject(R.id.ctbPageContentView)
    private ListView dealListView;

    /**
     * Holds the same object as the base class's presenter field, which is filled from
     * createPresenter's return value. It is kept here with its concrete type so loadOrderDetail
     * can be called.
     */
    private OrderDetailPresenter presenter;
    private DealAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new OrderDetailPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // 判断是否登录，未登录则退出登录状态并结束当前页
        Student student = StudentSession.getInstance().getStudent();
        // A missing student or empty token clears the session and closes the page before any
        // request is sent, so adapter stays null.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        adapter = new DealAdapter(context);
        dealListView.setAdapter(adapter);

        // 加载钱包明细
        presenter.loadOrderDetail(student.getId(), student.getToken());
        pageLayout.showLoading(context, "");
    }

    /**
     * 页面标题
     */
    @Override
    protected String getPageTitle() {
        return getString(R.string.wallet_detail);
    }

    /**
     * 显示钱包明细
     */
    @Override
    public void onGetOrderDetailSuccess(List<DealDetail> dealDetails) {
        pageLayout.hideLoading();
        // Cleared first, so a repeated load replaces the rows instead of appending to them.
        adapter.clearData();
        if (dealDetails != null) {
            adapter.addData(dealDetails);
        }
        // A null list and an empty one both end here with the empty-wallet tip. hideTip removes a
        // tip left over from an earlier empty or failed load.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_wallet_detail));
        } else {
            pageLayout.hideTip();
        }
    }

    /**
     * 显示加载错误信息
     */
    @Override
    public void onGetOrderDetailFailed(int code, String message) {
        pageLayout.hideLoading();
        // An empty server message falls back to the generic wallet-detail failure text. The list
        // keeps whatever rows it already had.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.tip_get_wallet_detail_failed);
        }
        pageLayout.showEmptyPage(context, message);
    }

    public final class DealViewHolder {
        @ViewInject(R.id.dealMonthText)
        public TextView monthText;
        @ViewInject(R.id.dealInfoText)
        public TextView infoText;
        @ViewInject(R.id.dealTimeText)
        public TextView timeText;
    }

    class DealAdapter extends BaseListAdapter {

        public DealAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DealViewHolder viewHolder;
            if (convertView == null) {
                // A new row is inflated, and its views bound into a holder, only when there is no
                // recycled view. The holder is stored as the view's tag for later reuse.
                convertView = inflater.inflate(R.layout.item_list_wallet_detail, null);
                viewHolder = new DealViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DealViewHolder) convertView.getTag();
            }
            // The ListView only asks for positions below getCount, so getItemAt returns a deal
            // here.
            DealDetail detail = (DealDetail) getItemAt(position);

            // 显示交易月份: only on the deal the presenter marked as the first of its month. The
            // visibility is set both ways because rows are recycled.
            if (detail.isShowDealTime()) {
                viewHolder.monthText.setText(detail.gettTimeMonth());
                viewHolder.monthText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.monthText.setVisibility(View.GONE);
            }

            // Like a trade record, a deal carries its description (tinfo) and its time (ttime).
            viewHolder.infoText.setText(detail.getTinfo());
            String time = detail.getTtime();
            // A null or empty time skips reformatting and is set as it is, which leaves the time
            // text blank.
            if (!TextUtils.isEmpty(time)) {
                time = DateUtil.reformatDate(time, DateStyle.YYYY_MM_DD);
            }
            viewHolder.timeText.setText(time);
            return convertView;
        }
    }
}
