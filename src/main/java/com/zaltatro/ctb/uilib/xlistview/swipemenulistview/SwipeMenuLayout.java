package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list row: the adapter's own row view, with the swipe menu placed right of it. Swiping
 * shifts both to the left by the open width, at most the menu's width.
 */
public class SwipeMenuLayout extends ViewGroup {

	private View contentView;
	private SwipeMenuView menuView;
	private int openWidth;

	public SwipeMenuLayout(Context context) {
		super(context);
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * Replaces the row view and the menu; the row starts closed.
	 */
	public void setViews(View contentView, SwipeMenuView menuView) {
		if (this.contentView != contentView) {
			if (this.contentView != null) {
				removeView(this.contentView);
			}
			if (contentView.getParent() != null) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
			addView(contentView);
			this.contentView = contentView;
		}
		if (this.menuView != null) {
			removeView(this.menuView);
		}
		addView(menuView);
		this.menuView = menuView;
		openWidth = 0;
		requestLayout();
	}

	public boolean hasMenu() {
		return menuView != null && menuView.getMenuWidth() > 0;
	}

	public boolean isOpen() {
		return openWidth > 0;
	}

	/**
	 * Sets how far the row is shifted to the left, kept between 0 and the menu's width.
	 */
	public void swipeTo(int width) {
		int max = menuView == null ? 0 : menuView.getMenuWidth();
		openWidth = Math.max(0, Math.min(width, max));
		requestLayout();
	}

	public int getOpenWidth() {
		return openWidth;
	}

	/**
	 * Opens the menu fully when more than half of it shows, otherwise closes it.
	 */
	public void settle() {
		int max = menuView == null ? 0 : menuView.getMenuWidth();
		swipeTo(openWidth * 2 > max ? max : 0);
	}

	public void close() {
		swipeTo(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (contentView == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		LayoutParams lp = contentView.getLayoutParams();
		int childHeightSpec = (lp != null && lp.height > 0)
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		contentView.measure(widthMeasureSpec, childHeightSpec);
		int height = contentView.getMeasuredHeight();
		if (menuView != null) {
			menuView.measure(MeasureSpec.makeMeasureSpec(menuView.getMenuWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(contentView.getMeasuredWidth(), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (contentView == null) {
			return;
		}
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		contentView.layout(-openWidth, 0, width - openWidth, height);
		if (menuView != null) {
			menuView.layout(width - openWidth, 0, width - openWidth + menuView.getMenuWidth(), height);
		}
	}
}
