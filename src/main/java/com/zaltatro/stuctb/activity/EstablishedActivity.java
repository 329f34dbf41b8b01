/*
 * Shows a pull-to-refresh list of goods, lets the logged-in student tick exactly one with a
 * checkbox, and sends an exchange request for it when the button is tapped. initViews wires the
 * list and starts the first query through GoodsPresenter. The presenter answers through showGoods
 * or onRequestFailed for the list and through onExchangeSuccess or onActionFailed for the
 * exchange. The ticked row is kept as selectedPosition inside GoodAdapter, and the button handler
 * reads it from there.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.EstablishedView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.GoodsPresenter;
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

/**
 * 查看所有物品信息，点击立即兑换按钮，申请兑换该物品
 */

@ContentView(R.layout.activity_established)
public class EstablishedActivity extends BaseActivity implements XListView.XListViewListener, EstablishedView {
    @ViewInject(R.id.goodList)
    private XListView goodList;

    /**
     * Created in initViews; refresh and showGoods rely on it existing.
     */
    private GoodAdapter adapter;

    /**
     * Set in createPresenter and used by initViews, so createPresenter has to run first.
     */
    private GoodsPresenter presenter;
    /**
     * Runs the delayed refresh on the thread that created the activity.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        presenter = new GoodsPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // Load-more is off, so onLoadMore stays empty and only pull-to-refresh reloads the list.
        goodList.setPullLoadEnable(false);
        goodList.setPullRefreshEnable(true);
        goodList.setXListViewListener(this);
        adapter = new GoodAdapter(context);
        goodList.setAdapter(adapter);
        presenter.queryGoods();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.established_auto);
    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay, stores the refresh time as "MM-dd HH:mm", empties the adapter and
        // queries again. showGoods appends to the adapter, so clearing first keeps the old goods
        // from showing twice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, format.format(new Date()));
                adapter.clearData();
                presenter.queryGoods();
            }
        }, 1000);
    }

    @Event(value = R.id.establishedBtn, type = View.OnClickListener.class)
    private void establishedBtnOnClick(View v) {
        // With no student in the session, it logs out, shows the login tip and closes the page
        // instead of sending a request.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // selectedPosition starts at 0, so if nothing was tapped the first good is the one
        // exchanged.
        int position = adapter.getSelectedPosition();
        presenter.exchangeGood(student.getId(), (Good) adapter.getItemAt(position)
                , student.getToken());
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showGoods(List<Good> goods) {
        // Counts after appending, so the empty page shows only when the adapter holds nothing,
        // including after a refresh that returned no goods.
        adapter.addData(goods);
        if (adapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_good_list));
        } else {
            pageLayout.hideTip();
        }
        // Shows the time saved by onRefresh, then ends both list animations.
        goodList.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        goodList.stopRefresh();
        goodList.stopLoadMore();
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Uses the default empty-list text when the server gives no message, otherwise the message
        // itself.
        if (TextUtils.isEmpty(message)) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_good_list));
        } else {
            pageLayout.showEmptyPage(context, message);
        }
        goodList.stopRefresh();
    }

    @Override
    public void onExchangeSuccess() {
        UiUtils.showToastRes(R.string.tip_established_success);
    }

    @Override
    public void onActionFailed(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_established_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    /**
     * Maps unit ids 1 to 5 to the day, week, month, quarter and year strings. Any other id gives
     * an empty string, so that row's unit text reads just "1".
     */
    private String getUnitName(int unitId) {
        String unitName = "";
        switch (unitId) {
            case 1:// 日
                unitName = getString(R.string.day);
                break;
            case 2:// 周
                unitName = getString(R.string.week);
                break;
            case 3:// 月
                unitName = getString(R.string.month);
                break;
            case 4:// 季
                unitName = getString(R.string.quarter);
                break;
            case 5:// 年
                unitName = getString(R.string.year);
                break;
        }
        return unitName;
    }

    public final class GoodViewHolder {
        @ViewInject(R.id.goodNameText)
        public TextView nameText;

        @ViewInject(R.id.goodUnitText)
        public TextView unitText;

        @ViewInject(R.id.goodCheckBox)
        public CheckBox checkBox;
    }

    class GoodAdapter extends BaseListAdapter {
        /**
         * Index of the ticked row. It defaults to 0, and ticking a box changes it.
         */
        private int selectedPosition;

        public GoodAdapter(Context context) {
            super(context);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_exchange_good, null);
                viewHolder = new GoodViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GoodViewHolder) convertView.getTag();
            }

            Good good = (Good) getItemAt(position);

            viewHolder.nameText.setText(good.getName());
            // For example, a good with unit 3 shows "1" followed by the month string.
            viewHolder.unitText.setText("1" + getUnitName(good.getUnit()));

            // The listener is removed before setChecked, so restoring the tick on a recycled row
            // does not fire the old listener and overwrite selectedPosition.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            if (goodList != null) {
                if (position == selectedPosition) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
            viewHolder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked
                        ) {
                            if (isChecked) {
                                // Only a tick changes the selection. Unticking the selected box
                                // leaves selectedPosition as it is, so the redraw ticks it again
                                // and one row always stays selected.
                                selectedPosition = position;
                            }
                            // Redraws every row, which unticks the one selected before.
                            notifyDataSetChanged();
                        }
                    });
            return convertView;
        }

    }

}
