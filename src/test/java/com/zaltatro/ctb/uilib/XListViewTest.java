/*
 * Drives an XListView with synthetic touch drags and counts the listener's callbacks. A drag
 * downward must give one refresh and no load. After stopRefresh, a drag upward must give one load
 * and no second refresh.
 */
package com.zaltatro.ctb.uilib;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    /**
     * Counters bumped by the listener, kept across both drags so the second check also proves that
     * refreshes did not grow.
     */
    private int refreshes;
    private int loads;

    @Test
    public void pullingDownRefreshesAndPullingUpLoadsMore() {
        XListView list = new XListView(RuntimeEnvironment.getApplication());
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Three short rows in an 800-pixel list give the drags a view with content to act on.
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"一", "二", "三"}));
        // An explicit measure and layout give the list its size before any touch is dispatched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // A drag from y 10 down to y 400 is expected to trigger the refresh.
        drag(list, 10, 400);
        assertEquals(1, refreshes);
        assertEquals(0, loads);

        // The refresh is ended before the upward drag, as a caller would once its refresh has
        // finished.
        list.stopRefresh();
        drag(list, 400, 10);
        assertEquals(1, refreshes);
        assertEquals(1, loads);
    }

    /**
     * Sends a down event, a midpoint move, a final move and an up event at x 100, each 10 ms
     * apart. For example, drag(list, 10, 400) moves through y 205 to y 400.
     */
    private static void drag(XListView list, float fromY, float toY) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
