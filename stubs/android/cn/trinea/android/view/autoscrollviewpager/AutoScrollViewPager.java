/*
 * Stand-in for Trinea's auto-scroll view pager (cn.trinea.android.view.autoscrollviewpager
 * .AutoScrollViewPager), which the package registries don't serve: a support-library ViewPager
 * that turns to the next page (after the last, back to the first) every interval once started.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The first turn comes after delayTimeInMills, the next ones every interval.
     */
    public void startAutoScroll(int delayTimeInMills) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
