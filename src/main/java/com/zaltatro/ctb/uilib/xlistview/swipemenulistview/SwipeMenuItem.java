package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: its background, its width in pixels and its icon.
 */
public class SwipeMenuItem {

	private Context context;
	private Drawable background;
	private int width;
	private int iconRes;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 0 means no icon.
	 */
	public int getIcon() {
		return iconRes;
	}

	public void setIcon(int iconRes) {
		this.iconRes = iconRes;
	}
}
