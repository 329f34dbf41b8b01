/*
 * Lets a logged-in student pick quantities of goods from a refreshable list and submit them as an
 * order. initData checks the session, attaches the adapter, asks PayPresenter2 for goods and
 * registers a receiver for payment results; the presenter answers through the PayView2 callbacks
 * below. The adapter's add and remove buttons keep a per-good count map. updateTotalPrice turns
 * that map into the displayed total, and the submit button turns the same map into order lines. A
 * successful order opens PayOrderActivity, and this screen finishes only when a payment-result
 * broadcast carries code 0 or 2.
 */
package com.zaltatro.stuctb.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;
import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.responses.bean.OrderResDetail;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.PayView2;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PayPresenter2;
import com.zaltatro.stuctb.receiver.PayResultReceiver;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提交订单页面
 */
@ContentView(R.layout.activity_submit_order)
public class SubmitOrderActivity extends BaseActivity implements XListView.XListViewListener, PayView2 {

    /**
     * Keeps the presenter in orderPresenter as well as returning it, so the rest of the class can
     * call PayPresenter2 methods without casting.
     */
    @Override
    public BasePresenter createPresenter() {
        orderPresenter = new PayPresenter2(this);
        return orderPresenter;
    }

    @ViewInject(R.id.goodList)
    private XListView goodList;
    @ViewInject(R.id.orderAmountText)
    private TextView orderAmountText;

    /**
     * Created in initData; besides the rows it holds the selected counts that the submit handler
     * and updateTotalPrice read.
     */
    private GoodListAdapter goodAdapter;

    private PayPresenter2 orderPresenter;

    /**
     * Created without a looper argument, so it posts to the thread that builds the activity;
     * onRefresh's delayed reload runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        // Without a student token no request can be made, so the session is cleared and the screen
        // closes before the list, the goods query or the receiver are set up.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // Load-more is disabled, so the list does not trigger onLoadMore; pulling down calls
        // onRefresh.
        goodList.setPullLoadEnable(false);
        goodList.setPullRefreshEnable(true);
        goodList.setXListViewListener(this);
        goodAdapter = new GoodListAdapter(context);
        goodList.setAdapter(goodAdapter);

        orderPresenter.queryGoods();

        // Finishes this screen for payment codes 0 and 2 and ignores every other code, so after
        // any other result the student is back here with the selection still in the adapter.
        payResultReceiver = new PayResultReceiver() {

            @Override
            public void onPayResult(final int resCode) {
                if (resCode == 0 || 2 == resCode) {
                    finish();
                }
            }
        };
        // The action string has to match the one the payment-result broadcast is sent with; the
        // receiver stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zaltatro.stuctb.pay.result");
        registerReceiver(payResultReceiver, intentFilter);
    }

    private PayResultReceiver payResultReceiver;

    @Override
    protected String getPageTitle() {
        return getString(R.string.submit_order);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Waits one second, then stamps the refresh time and clears both the rows and the selected
        // counts, so earlier picks are dropped; the total text is cleared when the new goods
        // arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.setLastRefreshTime(context, format.format(new Date()));
                goodAdapter.clearData();
                orderPresenter.queryGoods();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null when initData left early at the login check.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @Event(value = R.id.submitOrderBtn, type = View.OnClickListener.class)
    private void submitOrderBtnOnClick(final View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The map is null until the first add or remove tap. A good tapped back down to zero stays
        // in it, so it is skipped below.
        Map<Good, Integer> selectedCounts = goodAdapter.getSelectedCounts();
        if (selectedCounts == null || selectedCounts.size() == 0) {
            UiUtils.showToastRes(R.string.tip_empty_order_list);
            return;
        }

        // Builds one order line per good with a positive count, in the same hundredths the display
        // divides by 100: a good priced 1500 with count 2 gives a line price of 3000, and price is
        // the sum of those line prices.
        List<OrderReqDetail> detailList = new ArrayList<>();
        int price = 0;
        Set<Good> goodSet = selectedCounts.keySet();
        for (Good good : goodSet) {
            if (selectedCounts.get(good) <= 0) {
                continue;
            }
            OrderReqDetail detail = new OrderReqDetail();
            detail.setGoodsId(good.getId());
            detail.setUnit(good.getUnit());
            detail.setCount(selectedCounts.get(good));
            detail.setPrice(good.getPrice() * selectedCounts.get(good));
            price += good.getPrice() * selectedCounts.get(good);

            detailList.add(detail);
        }

        // Reached when every entry in the map was tapped back down to zero.
        if (detailList.isEmpty()) {
            UiUtils.showToastRes(R.string.tip_empty_order_list);
            return;
        }

        // The total sent is the integer sum built above, not the float shown in orderAmountText.
        orderPresenter.order2(student.getId(), detailList, price, student.getToken());
        MobclickAgent.onEvent(context, "submit_order",
                "student id : " + student.getId() + ", price : " + price);
    }

    @Event(value = R.id.getServicesByQQBtn, type = View.OnClickListener.class)
    private void getServicesByQQBtnOnClick(final View view) {
        // The presenter answers through onGetKefuSuccess or onGetKefuFailed.
        orderPresenter.getKefuParam();
    }

    // 显示课程列表
    @Override
    public void onQueryGoodsSuccess(List<Good> goodList) {
        // setData replaces the rows. The amount text is blanked because a refresh has already
        // emptied the counts, and on the first load the map does not exist yet.
        goodAdapter.setData(goodList);
        if (goodAdapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_good_list));
        } else {
            pageLayout.hideTip();
        }
        orderAmountText.setText("");

        // Shows the time stamped by onRefresh and ends any pull or load animation the list is
        // running.
        this.goodList.setRefreshTime(PullToRefreshUtils.getLastRefreshTime(context));
        this.goodList.stopRefresh();
        this.goodList.stopLoadMore();
    }

    @Override
    public void onQueryGoodsFailed(final int resCode, final String description) {
        if (TextUtils.isEmpty(description)) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_good_list));
        } else {
            pageLayout.showEmptyPage(context, description);
        }
        this.goodList.stopRefresh();
        this.goodList.stopLoadMore();
    }

    // 提交订单成功，跳转支付页面
    @Override
    public void onOrderSuccess(final OrderResDetail orderDetail) {
        // Only the order detail text and order number are passed on; this screen stays open
        // underneath until the payment-result receiver closes it.
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("orderDetail", orderDetail.getDetail());
        intent.putExtra("orderNum", orderDetail.getOrderNum());
        startActivity(intent);
    }

    @Override
    public void onOrderFailed(final int resCode, final String description) {
        if (TextUtils.isEmpty(description)) {
            UiUtils.showToastRes(R.string.tip_order_failed);
        } else {
            UiUtils.showToast(description);
        }
    }

    @Override
    public void onGetKefuSuccess(final String qq) {
        // Builds a chat URI from the returned id; if no installed app handles the scheme, the
        // exception is swallowed and the tap has no visible effect.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the chat link
        }
    }

    @Override
    public void onGetKefuFailed(final int resCode, final String description) {
        UiUtils.showToast(description);
    }

    /**
     * Recomputes the whole total from the count map on every tap. Zero-count entries add nothing.
     * Example: prices 1500 and 250 with counts 2 and 1 give 15.0*2 + 2.5*1 = 32.5, which goes into
     * the rmb format string. When the map is missing or empty the previous text is left as it is.
     */
    public void updateTotalPrice() {
        Map<Good, Integer> selectedCounts = goodAdapter.getSelectedCounts();
        if (selectedCounts == null || selectedCounts.size() == 0) {
            return;
        }

        float totalPrice = 0;
        Set<Good> goodSet = selectedCounts.keySet();
        for (Good good : goodSet) {
            totalPrice += (good.getPrice() / 100f) * (selectedCounts.get(good));
        }

        orderAmountText.setText(String.format(getString(R.string.rmb), totalPrice));
    }

    /**
     * Binds each good row and owns the selection map, which is created lazily on the first add or
     * remove tap. The map is keyed by the Good objects shown in the list, so a lookup uses Good's
     * own equality.
     */
    class GoodListAdapter extends BaseListAdapter {

        /**
         * Clearing the rows also clears the counts, so no selection survives a reload.
         */
        @Override
        public void clearData() {
            super.clearData();
            if (selectedCounts != null) {
                selectedCounts.clear();
            }
        }

        /**
         * Returns the live field itself, so callers see every later tap and must treat null as no
         * selection.
         */
        public Map<Good, Integer> getSelectedCounts() {
            return selectedCounts;
        }

        private Map<Good, Integer> selectedCounts;

        public GoodListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GoodViewHolder holder;

            // A new row is inflated and its views injected into a holder only when no recycled
            // view is given; otherwise the holder is taken from the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_good, null);
                holder = new GoodViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (GoodViewHolder) convertView.getTag();
            }

            final Good good = ((Good) getItemAt(position));
            holder.nameText.setText(good.getName());
            float price = good.getPrice();
            // Converts hundredths to the displayed amount: 1500 becomes 15.0, and 0 stays 0.
            if (0 != price) {
                price = price / 100f;
            }

            String s = String.format(getString(R.string.rmb), price) +
                    getUnitName(good.getUnit());

            holder.priceText.setText(s);
            // Unit 4 shows only the unit name. Every other unit gets the unit_num string appended,
            // including an unknown unit whose name is empty.
            String unitText = (4 == good.getUnit()) ?
                    (getUnitName(good.getUnit())) :
                    ((getUnitName(good.getUnit())) + getString(R.string.unit_num));
            holder.unitText.setText(unitText);


            // The count and remove icon are set on every bind, because a recycled row may still
            // show the previous good's state.
            if (selectedCounts != null) {
                int count = 0;
                if (selectedCounts.get(good) != null) {
                    count = selectedCounts.get(good);
                }

                holder.countText.setText(String.valueOf(count));
                if (count <= 0) {
                    holder.removeButton.setBackgroundDrawable(getResources().
                            getDrawable(R.drawable.icon_good_remove_disable));
                } else {
                    holder.removeButton.setBackgroundDrawable(getResources().
                            getDrawable(R.drawable.icon_good_remove));
                }
            } else {
                holder.countText.setText(String.valueOf(0));
                holder.removeButton.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.icon_good_remove_disable));
            }


            // Listeners are replaced on each bind so they capture this position's good and holder;
            // a recycled row never updates a good it no longer shows.
            holder.addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (selectedCounts == null) {
                        selectedCounts = new HashMap<>();
                    }

                    int count = 0;
                    if (selectedCounts.get(good) == null) {
                        count = 0;
                    } else {
                        count = selectedCounts.get(good);
                    }

                    // The pre-increment stores and shows the new count, so 2 becomes 3.
                    selectedCounts.put(good, ++count);
                    holder.countText.setText(String.valueOf(count));

                    updateTotalPrice();

                    holder.removeButton.setBackgroundDrawable(getResources().
                            getDrawable(R.drawable.icon_good_remove));
                }

            });

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedCounts == null) {
                        selectedCounts = new HashMap<>();
                    }

                    int count = 0;
                    if (selectedCounts.get(good) == null) {
                        count = 0;
                    } else {
                        count = selectedCounts.get(good);
                    }

                    // Floors the count at zero, so 0 and 1 both become 0. The zero entry is still
                    // stored, which is why the submit loop skips non-positive counts.
                    count = (count - 1) > 0 ? (count - 1) : 0;

                    selectedCounts.put(good, count);
                    if (count <= 0) {
                        holder.removeButton.setBackgroundDrawable(getResources().
                                getDrawable(R.drawable.icon_good_remove_disable));
                    } else {
                        holder.removeButton.setBackgroundDrawable(getResources().
                                getDrawable(R.drawable.icon_good_remove));
                    }
                    holder.countText.setText(String.valueOf(count));

                    updateTotalPrice();
                }
            });

            return convertView;
        }
    }

    /**
     * Fields are filled by x.view().inject in getView from the item_list_good layout.
     */
    public final class GoodViewHolder {
        @ViewInject(R.id.goodNameText)
        public TextView nameText;

        @ViewInject(R.id.goodPriceText)
        public TextView priceText;

        @ViewInject(R.id.goodUnitText)
        public TextView unitText;

        @ViewInject(R.id.goodAddBtn)
        public ImageView addButton;

        @ViewInject(R.id.goodCountText)
        public TextView countText;

        @ViewInject(R.id.goodRemoveBtn)
        public ImageView removeButton;

    }

    /**
     * Maps unit codes 1 to 5 onto the day, week, month, quarter and year strings. Any other code
     * gives an empty string, so the price and unit texts then show no unit name.
     */
    private String getUnitName(final int unit) {
        String unitStr = "";
        switch (unit) {
            case 1:
                unitStr = getString(R.string.day);
                break;
            case 2:
                unitStr = getString(R.string.week);
                break;
            case 3:
                unitStr = getString(R.string.month);
                break;
            case 4:
                unitStr = getString(R.string.quarter);
                break;
            case 5:
                unitStr = getString(R.string.year);
                break;
            default:
                break;
        }

        return unitStr;
    }

}
