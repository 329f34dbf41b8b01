package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Lays the menu's buttons out side by side. A tap on a button remembers its index (see
 * getClickedIndex) and reports the row position to the listener.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	private SwipeMenu menu;
	private int position;
	private int clickedIndex = -1;
	private SwipeMenuItemClickListener listener;

	public SwipeMenuView(SwipeMenu menu) {
		super(menu.getContext());
		this.menu = menu;
		setOrientation(HORIZONTAL);
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			addItem(items.get(i), i);
		}
	}

	private void addItem(SwipeMenuItem item, int index) {
		LinearLayout itemLayout = new LinearLayout(getContext());
		itemLayout.setId(index);
		itemLayout.setGravity(Gravity.CENTER);
		itemLayout.setBackgroundDrawable(item.getBackground());
		itemLayout.setOnClickListener(this);
		if (item.getIcon() != 0) {
			ImageView iconView = new ImageView(getContext());
			iconView.setImageResource(item.getIcon());
			itemLayout.addView(iconView);
		}
		addView(itemLayout, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
	}

	/**
	 * The sum of the button widths.
	 */
	public int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	@Override
	public void onClick(View v) {
		clickedIndex = v.getId();
		if (listener != null) {
			listener.onMenuItemClick(position, this);
		}
	}

	public SwipeMenu getMenu() {
		return menu;
	}

	/**
	 * Index of the last tapped button in the menu, -1 before any tap.
	 */
	public int getClickedIndex() {
		return clickedIndex;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
		this.listener = listener;
	}
}
