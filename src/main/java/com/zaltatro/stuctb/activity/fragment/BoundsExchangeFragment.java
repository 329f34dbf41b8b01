/*
 * Shows a grid of goods that a student can buy with points, and sends the chosen exchange to an
 * ExchangePresenter. The host sets canExchange and userScore through the setters. The goods list
 * then reaches showGoods and fills GoodAdapter, where each row compares the good's score with
 * userScore to enable or disable its button. A button click opens a yes/no dialog, and only the
 * positive answer reads the current student from StudentSession and calls exchangeBusiness2.
 * Success hands the new score to a BoundsExchangeActivity host, and failures show the reason as a
 * toast.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.BoundsExchangeActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.ExchangeView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ExchangePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_bounds_exchange)
public class BoundsExchangeFragment extends BaseFragment implements ExchangeView{
    @ViewInject(R.id.ctbPageContentContainer)
    private GridView goodGrid;
    private GoodAdapter adapter;

    /**
     * When false, every button stays enabled and labelled for exchange whatever the score; when
     * true, rows whose score is above userScore get a disabled button.
     */
    private boolean canExchange;
    /**
     * The student's points, compared with each good's score only while rows are bound, so a new
     * value affects rows drawn after it is set.
     */
    private int userScore;
    private ExchangePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in a field because the confirm dialog inside the adapter calls it
        // directly.
        presenter = new ExchangePresenter(this);
        return null;
    }

    @Override
    protected void initViews() {
        adapter = new GoodAdapter(context);
        goodGrid.setAdapter(adapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.bounds_exchange) + "fragment";
    }

    public void setCanExchange(boolean canExchange) {
        this.canExchange = canExchange;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public void showGoods(List<Good> data) {
        // Null or empty data shows the empty page and returns before setData, so the adapter keeps
        // whatever rows it held before.
        if(data == null || data.size() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_no_good_can_recharge));
            return ;
        }
        adapter.setData(data);
    }

    public void onLoadFailed(int ret, String reason) {
        UiUtils.showToast(reason);
    }

    @Override
    public void onExchangeSuccess(int userScore) {
        UiUtils.showToastRes(R.string.tip_recharge_success);
        FragmentActivity ac = getActivity();
        // The new score is forwarded only when the host is a BoundsExchangeActivity; any other
        // host gets just the success toast.
        if(ac instanceof BoundsExchangeActivity) {
            BoundsExchangeActivity activity = (BoundsExchangeActivity) ac;
            activity.refreshScore(userScore);
        }
    }

    @Override
    public void onExchangeFailed(int ret, String reason) {
        UiUtils.showToast(reason);
    }

    private class GoodAdapter extends BaseListAdapter {

        /**
         * Built once per adapter and shared by every row; images are requested at the x120 by x60
         * dimension sizes and kept in the memory cache.
         */
        private final ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(getResources().getDimensionPixelOffset(R.dimen.x120),
                        getResources().getDimensionPixelOffset(R.dimen.x60))
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setUseMemCache(true)
                .build();

        public GoodAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodViewHolder holder = null;
            // A new row is inflated and its holder injected once, then stored as the tag so later
            // binds of a recycled row skip inflation.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_girdview_score_good, null);
                holder = new GoodViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (GoodViewHolder) convertView.getTag();
            }

            final Good good = (Good) getItemAt(position);
            List<Good.Img> imgs = good.getImgs();
            // Only the first image of a good is shown; with no images the view is INVISIBLE rather
            // than GONE, so the row keeps its layout size.
            if(imgs != null && imgs.size() > 0) {
                x.image().bind(holder.goodImage, imgs.get(0).getImgUrl(), imageOptions, null);
                holder.goodImage.setVisibility(View.VISIBLE);
            } else {
                holder.goodImage.setVisibility(View.INVISIBLE);
            }
            holder.goodPrice.setText(String.format(getString(R.string.good_price), good.getScore()));

            // Example: with canExchange true and userScore 50, a good costing 80 gets a disabled
            // not-enough button, while one costing exactly 50 is enabled because the check uses
            // >=.
            if(canExchange) {
                if(userScore >= good.getScore()) {
                    holder.exchangeButton.setEnabled(true);
                    holder.exchangeButton.setText(R.string.exchange_soon);
                } else {
                    holder.exchangeButton.setEnabled(false);
                    holder.exchangeButton.setText(R.string.exchange_not_enough_score);
                }
            } else {
                holder.exchangeButton.setEnabled(true);
                holder.exchangeButton.setText(R.string.exchange_soon);
            }
            // A fresh listener is set on every bind so a recycled button always acts on the good
            // at its current position.
            holder.exchangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(BoundsExchangeFragment.this.context)
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle(R.string.tip_recharge_title)
                            .setMessage(R.string.tip_recharge_content)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The student is read when the user confirms, not when the row
                                    // was bound, so the request carries the id and token of the
                                    // current session.
                                    Student student = StudentSession.getInstance().getStudent();
                                    presenter.exchangeBusiness2(student.getId(), good, student.getToken());
                                }
                            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                }
            });
            return convertView;
        }
    }

    /**
     * Fields are filled by xUtils injection from the row layout by view id, one holder per
     * inflated row.
     */
    public final class GoodViewHolder {
        @ViewInject(R.id.goodImgView)
        public ImageView goodImage;
        @ViewInject(R.id.goodPriceText)
        public TextView  goodPrice;
        @ViewInject(R.id.exchangeBtn)
        public Button    exchangeButton;
    }
}
