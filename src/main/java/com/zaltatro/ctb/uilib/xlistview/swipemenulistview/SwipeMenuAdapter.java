/*
 * Wraps another ListAdapter so that each row can be swiped open to show buttons. getView puts the
 * inner adapter's row into a SwipeMenuLayout, builds that row's menu from the source's creator,
 * and hands the menu view the row position and click listener. Every other method passes straight
 * through to the wrapped adapter, so counts, ids, view types and data observers are all the inner
 * adapter's own.
 */
package com.zaltatro.ctb.uilib.xlistview.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: every row view is put into a SwipeMenuLayout with the menu that the
 * creator makes for its position. The creator is asked anew for each row view, so one set after
 * the adapter still counts.
 */
public class SwipeMenuAdapter implements WrapperListAdapter {

	/**
	 * The creator and the click listener are both read through this source on every getView call,
	 * so changing either on the source affects rows built after the change.
	 */
	public interface MenuSource {
		SwipeMenuCreator getMenuCreator();

		SwipeMenuItemClickListener getMenuItemClickListener();
	}

	private ListAdapter adapter;
	private Context context;
	private MenuSource source;

	public SwipeMenuAdapter(Context context, ListAdapter adapter, MenuSource source) {
		this.context = context;
		this.adapter = adapter;
		this.source = source;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout;
		// Stays null for a new wrapper, so the inner adapter creates a fresh row view.
		View oldContent = null;
		if (convertView instanceof SwipeMenuLayout) {
			layout = (SwipeMenuLayout) convertView;
			// For a recycled wrapper, the inner adapter is given its own earlier row view, never
			// the wrapper it did not create.
			oldContent = layout.getContentView();
		} else {
			layout = new SwipeMenuLayout(context);
		}
		View content = adapter.getView(position, oldContent, parent);

		// A new menu is made for every call. With no creator it stays empty, so the menu width is
		// 0 and hasMenu is false for that row.
		SwipeMenu menu = new SwipeMenu(context);
		SwipeMenuCreator creator = source.getMenuCreator();
		if (creator != null) {
			creator.create(position, menu);
		}
		SwipeMenuView menuView = new SwipeMenuView(menu);
		menuView.setPosition(position);
		menuView.setOnMenuItemClickListener(source.getMenuItemClickListener());
		// setViews also resets the open width to 0, so a recycled row never shows the previous
		// row's open menu.
		layout.setViews(content, menuView);
		return layout;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	/**
	 * Passing the inner view type through means ListView recycles a wrapper only among rows of the
	 * same type, so the content view passed back at the top of getView matches what the inner
	 * adapter expects.
	 */
	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
