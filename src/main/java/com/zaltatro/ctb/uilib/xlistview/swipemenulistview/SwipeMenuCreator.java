package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

/**
 * Fills the swipe menu of the row at position; a menu left empty makes the row not swipeable.
 */
public interface SwipeMenuCreator {
	public void create(int position, SwipeMenu menu);
}
