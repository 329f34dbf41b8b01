/*
 * Extends ListView with three gestures, all handled in onTouchEvent. A pull down at the top grows
 * a header row whose height is its layout param. A pull up at the bottom grows the footer's bottom
 * padding. A horizontal drag on a row that has a menu slides that row. Releasing past a threshold
 * calls onRefresh or onLoadMore, and the caller ends these with stopRefresh and stopLoadMore. At
 * most one row is tracked as open at a time.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenu;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuAdapter;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuCreator;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuItemClickListener;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuLayout;
import com.zaltatro.ctb.uilib.xlistview.swipemenulistview.SwipeMenuView;

/**
 * 下拉刷新、上拉加载更多的列表，行可左滑出菜单。
 * The list always has one header view (the pull-to-refresh header), so positions given to an
 * item click listener are one ahead of the adapter's. Menu clicks report the adapter's position.
 */
public class XListView extends ListView {

    /**
     * Pulls are damped: the header or footer grows by the finger's move divided by this.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * The footer must be pulled up by more than this many pixels to load more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * These states only pick the hint texts and the header spinner. pullRefreshing and pullLoading
     * hold whether work is actually running.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private XListViewListener listViewListener;

    // header: its height grows with the pull, the content below it is as high as a full header
    private LinearLayout headerView;
    private LinearLayout headerContent;
    private TextView headerHintView;
    private TextView headerTimeView;
    private ProgressBar headerProgress;
    /**
     * Full height of the header content. Pulling the header past it arms a refresh, and a
     * refreshing header rests at this height.
     */
    private int headerContentHeight;
    private boolean enablePullRefresh = true;
    /**
     * True from startRefresh until stopRefresh. While it is set, moves no longer change the header
     * hint.
     */
    private boolean pullRefreshing = false;

    // footer: pulled up through its bottom padding
    private LinearLayout footerView;
    private TextView footerHintView;
    private boolean enablePullLoad;
    /**
     * True from startLoadMore until stopLoadMore or setPullLoadEnable(true); while it is set, a
     * second load is refused.
     */
    private boolean pullLoading;
    /**
     * Guards addFooterView, so later setAdapter calls do not add the footer again.
     */
    private boolean footerAdded;

    /**
     * Raw Y of the last touch event. It is -1 between gestures, so the first event of the next
     * gesture seeds it.
     */
    private float lastY = -1;

    // swipe menu
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The row under the finger at ACTION_DOWN, or null unless that row is a SwipeMenuLayout with a
     * menu. A swipe can start only on such a row.
     */
    private SwipeMenuLayout touchedRow;
    /**
     * The row whose menu stayed open after a swipe. It is closed when another row is touched or a
     * menu item is clicked.
     */
    private SwipeMenuLayout openRow;
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Set on the first horizontal move past the slop. Until the gesture ends, every move goes to
     * touchedRow.
     */
    private boolean swiping;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContentHeight = getResources().getDimensionPixelOffset(R.dimen.xlistview_header_height);

        headerView = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        headerContent.addView(headerProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        headerHintView = new TextView(context);
        headerHintView.setText(R.string.xlistview_header_hint_normal);
        headerHintView.setTextColor(getResources().getColor(R.color.common_gray));
        texts.addView(headerHintView);
        headerTimeView = new TextView(context);
        headerTimeView.setTextColor(getResources().getColor(R.color.common_light_gray));
        headerTimeView.setTextSize(12);
        texts.addView(headerTimeView);
        headerContent.addView(texts);
        // The content sits at the bottom of the header, so a short header shows its lower part.
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(headerContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, headerContentHeight));
        // A starting height of 0 hides the header. This height param is the pull state that
        // getHeaderHeight reads.
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so a tap on the header fires no item click.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerHintView = new TextView(context);
        footerHintView.setText(R.string.xlistview_footer_hint_normal);
        footerHintView.setTextColor(getResources().getColor(R.color.common_gray));
        int padding = getResources().getDimensionPixelOffset(R.dimen.x10);
        footerHintView.setPadding(0, padding, 0, padding);
        footerView.addView(footerHintView);
        // A tap on the footer loads more just as a pull would, through the same guards in
        // startLoadMore.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the first adapter, so that it is always the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        // The MenuSource returns the current fields each time it is asked, so menuCreator and the
        // click listener may be set after the adapter.
        super.setAdapter(new SwipeMenuAdapter(getContext(), adapter, new SwipeMenuAdapter.MenuSource() {
            @Override
            public SwipeMenuCreator getMenuCreator() {
                return menuCreator;
            }

            @Override
            public SwipeMenuItemClickListener getMenuItemClickListener() {
                return menuItemClickListener;
            }
        }));
    }

    /**
     * Passes menu clicks from the rows to onMenuItemClickListener with the tapped index, then
     * closes the open row.
     */
    private final SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onMenuItemClick(int itemPosition, SwipeMenuView view) {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(itemPosition, view.getMenu(), view.getClickedIndex());
            }
            if (openRow != null) {
                openRow.close();
                openRow = null;
            }
        }
    };

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE keeps the content's layout height. Pulls stop growing the header because
        // onTouchEvent checks enablePullRefresh.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            // Enabling clears a load in progress, so the footer can load again.
            pullLoading = false;
            setFooterState(STATE_NORMAL);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the refresh started by a pull; the header closes.
     */
    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    /**
     * Shows the time of the last refresh under the header's hint.
     */
    public void setRefreshTime(String time) {
        headerTimeView.setText(getResources().getString(R.string.xlistview_header_last_time) + time);
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    private int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) headerView.getLayoutParams();
        // Negative heights are clamped to 0, so an upward pull closes the header but never goes
        // below closed.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            headerHintView.setText(R.string.xlistview_header_hint_ready);
        } else if (state == STATE_LOADING) {
            headerHintView.setText(R.string.xlistview_header_hint_loading);
        } else {
            headerHintView.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(int state) {
        if (state == STATE_READY) {
            footerHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            footerHintView.setText(R.string.xlistview_header_hint_loading);
        } else {
            footerHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    private int getFooterPull() {
        return footerView.getPaddingBottom();
    }

    private void setFooterPull(int pull) {
        footerView.setPadding(0, 0, 0, Math.max(0, pull));
    }

    private void updateHeaderHeight(float delta) {
        // delta comes already damped, and the cast drops its fraction on each move. Example: a 9
        // px finger move arrives as 5, since 9 / 1.8 = 5.
        setHeaderHeight((int) delta + getHeaderHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // Example: with 60 px of content, a 61 px header shows the ready hint and a 60 px
            // header shows the normal hint.
            setHeaderState(getHeaderHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list at its top row while the header grows.
        setSelection(0);
    }

    private void updateFooterPull(float delta) {
        // The pull is the current bottom padding plus the damped move. The hint is judged on this
        // unclamped sum before setFooterPull clamps it at 0.
        int pull = getFooterPull() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            setFooterState(pull > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
        }
        setFooterPull(pull);
    }

    /**
     * On release: a refreshing header keeps its full height, any other header closes.
     */
    private void resetHeaderHeight() {
        int height = getHeaderHeight();
        // A closed header is left alone, and so is a refreshing header no taller than its content.
        if (height == 0 || (pullRefreshing && height <= headerContentHeight)) {
            return;
        }
        // Example: with 60 px of content, a refreshing header at 90 px snaps to 60; a header that
        // is not refreshing snaps to 0 from any height.
        setHeaderHeight(pullRefreshing ? headerContentHeight : 0);
    }

    private void startRefresh() {
        pullRefreshing = true;
        setHeaderState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Both the footer tap and the pull release come here. A disabled footer or a load already
        // in progress ignores them.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private boolean isAtBottom() {
        // getCount includes the header and footer rows, so once an adapter is set this holds when
        // the footer row is at least partly shown.
        return getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition gives an absolute position, or -1 off the rows. Subtracting the
            // first visible position turns it into a child index, and getChildAt returns null for
            // an index out of range, which leaves touchedRow null.
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchedRow = (row instanceof SwipeMenuLayout && ((SwipeMenuLayout) row).hasMenu())
                    ? (SwipeMenuLayout) row : null;
            // A touch on another row closes the open menu.
            if (openRow != null && openRow != touchedRow) {
                openRow.close();
                openRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Intercepting here sends the rest of the gesture to onTouchEvent instead of the row's
            // own views.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return touchedRow != null && dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the list did not see the down, the first event it gets seeds lastY, so deltaY
        // starts at 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || isHorizontalSwipe(ev)) {
                    if (!swiping) {
                        swiping = true;
                        cancelListTouch(ev);
                    }
                    // An open row starts from its open width, so dragging left opens it further
                    // and dragging right closes it. Example: with an open width of 200, a finger
                    // 50 px right of the down point gives swipeTo(150).
                    int base = touchedRow == openRow ? touchedRow.getOpenWidth() : 0;
                    touchedRow.swipeTo(base + (int) (downX - ev.getX()));
                    return true;
                }
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header branch is tried first, so when the list shows both its top and bottom
                // rows, a downward pull grows the header.
                if (getFirstVisiblePosition() == 0 && enablePullRefresh
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // the first row shows and the header is pulled down
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (isAtBottom() && enablePullLoad
                        && (getFooterPull() > 0 || deltaY < 0)) {
                    // the last row shows and the footer is pulled up
                    updateFooterPull(-deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (swiping) {
                    swiping = false;
                    // After settle, the row is kept as openRow only if isOpen reports it open.
                    touchedRow.settle();
                    openRow = touchedRow.isOpen() ? touchedRow : null;
                    // The release is kept from the list, which already got a cancel when the swipe
                    // began.
                    return true;
                }
                if (getFirstVisiblePosition() == 0) {
                    if (enablePullRefresh && !pullRefreshing && getHeaderHeight() > headerContentHeight) {
                        // startRefresh has to run before resetHeaderHeight. That way the header
                        // sees pullRefreshing and rests at full height instead of closing.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (isAtBottom()) {
                    if (enablePullLoad && getFooterPull() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    // The footer springs back to no pull on every release, whether or not a load
                    // started.
                    setFooterPull(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Once a row is swiped, the list must neither scroll nor take the gesture as a row click.
     */
    private void cancelListTouch(MotionEvent ev) {
        // A copy of the event is sent to ListView's own handling as ACTION_CANCEL and then
        // recycled, which leaves the real event unchanged.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * 下拉刷新、上拉加载更多的回调。
     */
    public interface XListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }

    /**
     * position is the adapter's position of the row, index the tapped button's index in its menu.
     */
    public interface OnMenuItemClickListener {
        public void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
