/*
 * Callback that receives the clicked item's position together with its SwipeMenuView.
 */
package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

public interface SwipeMenuItemClickListener {
	public void onMenuItemClick(int itemPosition, SwipeMenuView view);
}
