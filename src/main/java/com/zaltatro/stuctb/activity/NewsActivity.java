/*
 * Shows the student's messages in a pull-to-refresh list that loads 20 per page. initViews wires
 * the list and requests page 1. A pull-down refresh clears the rows and reloads page 1 after a
 * 1000 ms delay. Load-more raises pageNum after the same delay. MsgPresenter answers through
 * onGetMsgSuccess or onGetMsgFail, which append rows, toggle load-more and move pageNum back when
 * a page is empty or fails.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.MsgInfo;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.MsgListView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.MsgPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_news)
public class NewsActivity extends BaseActivity implements XListView.XListViewListener, MsgListView{
	@ViewInject(R.id.ctbPageContentContainer)
	private XListView listView;
	
	private MsgPresenter presenter;
	@SuppressWarnings("unchecked")
	@Override
	public BasePresenter createPresenter() {
		presenter = new MsgPresenter(this);
		return presenter;
	}

	private MsgAdapter adapter;
	private Handler handler = new Handler();
	public static final int PAGE_SIZE = 20;
	/**
	 * 1-based page sent with each request. It is reset by refresh, raised by load-more, and
	 * lowered by the empty-page and failure callbacks.
	 */
	private int pageNum = 1;
	
	@Override
	protected void initViews() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new MsgAdapter(context);
		listView.setAdapter(adapter);
		loadMsgList();
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.mine_news);
	}
	
	private void loadMsgList() {
		Student student = StudentSession.getInstance().getStudent();
		// The page needs both a student and a token, and closes otherwise. The request itself
		// sends only the student, class and school ids with the paging values.
		if (student == null || TextUtils.isEmpty(student.getToken())) {
			UiUtils.showToastRes(R.string.tip_need_login);
			finish();
			return;
		}
		presenter.loadMsg(student.getId(), student.getClassid(), student.getSchoolid(), pageNum, PAGE_SIZE);
	}
	
	@Override
	public void onRefresh() {
		// The refresh time saved here is what the result callbacks later show in the list header.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
						Locale.getDefault());
				PullToRefreshUtils.saveRefreshTime(
						NewsActivity.this.context,
						format.format(new Date()));
				adapter.clearData();
				pageNum = 1;
				loadMsgList();
			}
		}, 1000);
	}
	
	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// If this page comes back empty or fails, the callbacks step pageNum back, so the
				// same page is asked for again.
				pageNum++;
				loadMsgList();
			}
		}, 1000);
	}

	public final class MsgViewHolder {
		@ViewInject(R.id.newsContentText)
		public TextView contentText;
		@ViewInject(R.id.newsTimeText)
		public TextView timeText;
	}
	
	class MsgAdapter extends BaseListAdapter {

		public MsgAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MsgViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_list_news, null);
				holder = new MsgViewHolder();
				x.view().inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (MsgViewHolder) convertView.getTag();
			}
			MsgInfo item = (MsgInfo) getItemAt(position);
        	holder.contentText.setText(item.getMsginfo());
			String ctime = item.getCtime();
			// Times are reformatted through DateUtil into the year-to-second style. An empty time
			// clears the field, so a recycled row does not keep the previous message's time.
			if (!TextUtils.isEmpty(ctime)) {
				holder.timeText.setText(DateUtil.reformatDate(ctime,
						DateStyle.YYYY_MM_DD_HH_MM_SS));
			} else {
				holder.timeText.setText("");
			}
			return convertView;
		}
	}

	@Override
	public void onGetMsgSuccess(List<MsgInfo> msgList) {
		// Load-more stays on only when a full page of 20 arrives. For example, 20 rows enables it,
		// 13 rows disables it, and 0 rows disables it and moves pageNum from 4 back to 3.
		if (msgList.size() == 0) {
			listView.setPullLoadEnable(false);
			// step back to the last page that had data
			if (pageNum > 1) {
				pageNum--;
			} else {
				pageNum = 1;
			}
		} else if (msgList.size() < PAGE_SIZE) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		adapter.addData(msgList);
		// The empty tip depends on the total row count, so an empty later page leaves the earlier
		// rows showing.
		if (adapter.getCount() == 0) {
			pageLayout.showEmptyPage(context, getString(R.string.tip_empty_msg_list));
		} else {
			pageLayout.hideTip();
		}
		listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onGetMsgFail(int errCode, String errMsg) {
		// step back so the failed page is requested again
		if (pageNum > 1) {
			pageNum--;
		}
		listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
		listView.stopRefresh();
		listView.stopLoadMore();
		
		// errMsg is shown as-is, either as the empty-page text when nothing is loaded or as a
		// toast over the existing rows.
		if (adapter.getCount() == 0) {
			pageLayout.showEmptyPage(context, errMsg);
		} else {
			pageLayout.hideTip();
			UiUtils.showToast(errMsg);
		}
	}
}
