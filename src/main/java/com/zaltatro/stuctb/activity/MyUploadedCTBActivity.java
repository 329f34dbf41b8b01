/*
 * Lists the logged-in student's uploaded CTB jobs for one subject at a time, in a paged
 * pull-to-refresh list with one tab per cached subject. initViews checks the login, asks the
 * presenter for the student level and builds the tabs. onResume, a tab switch and a pull-down
 * refresh each clear the rows, reset pageNum to 1 and call loadCTBList. Load-more raises pageNum
 * first. The presenter answers through the onGet… callbacks, which append rows, toggle load-more
 * and move pageNum back when a page is empty or fails. The level callbacks set hasVip, which
 * decides whether the add button opens the editor.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CTBListView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.StudentLevelPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_upload_ctb)
public class MyUploadedCTBActivity extends BaseActivity implements XListView.XListViewListener, CTBListView{
	@ViewInject(R.id.ctbPageContentView)
	private XListView listView;
	
	/**
	 * Assigned in createPresenter and used by initViews, loadCTBList and the level request; the
	 * callbacks below are its replies.
	 */
	private StudentLevelPresenter presenter;
	@Override
	public BasePresenter createPresenter() {
		presenter = new StudentLevelPresenter(this);
		return presenter;
	}

	private CTBAdapter adapter;
	/**
	 * Created on the activity's thread, so the delayed refresh and load-more runnables run there
	 * and can touch the adapter and views directly.
	 */
	private Handler handler = new Handler();
	
	@ViewInject(R.id.vipLeftTimeText)
	private TextView vipLeftTimeText;
	
	@ViewInject(R.id.tabs)
	private TabLayout tabLayout;
	/**
	 * Subject whose uploads are listed. It is taken from the first cached subject and from each
	 * selected tab. With no cached subjects it stays 0.
	 */
	private int subjectId;
	public static final int PAGE_SIZE = 10;
	/**
	 * 1-based page sent with each request. It is reset to 1 on resume, tab switch and refresh,
	 * raised by load-more, and lowered again by the empty-page and failure callbacks.
	 */
	private int pageNum = 1;
	/**
	 * Stays false until onGetStudentLevelSuccess sees a positive day count. openAddCtb reads it.
	 */
	private boolean hasVip;
	
	@Override
	protected void initViews() {
		Student student = StudentSession.getInstance().getStudent();
		// Without a student or token the page closes before any request is made or any view is
		// wired.
		if (student == null || TextUtils.isEmpty(student.getToken())) {
			finish();
			UiUtils.showToastRes(R.string.tip_need_login);
			return;
		}
		presenter.loadStudentLevel(student.getId(),
				student.getToken());
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new CTBAdapter(context);
		listView.setAdapter(adapter);
		// If no subjects are cached, no tabs and no tab listener are added.
		final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
		if (subjects == null) {
			return;
		}
		if (subjects.size() > 0) {
			subjectId = subjects.get(0).getSubjectId();
		}
		for (int i = 0; i < subjects.size(); i++) {
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setText(subjects.get(i).getSubjectName());
			// Only the first tab is added as selected, matching the subjectId chosen just above.
			if (i == 0) {
				tabLayout.addTab(tab, true);
			} else {
				tabLayout.addTab(tab);
			}
		}
        
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab positions follow the order of the subjects list, because the tabs were added
				// in that order.
				Subject subject = subjects.get(tab.getPosition());
				if (subject != null) {
					subjectId = subject.getSubjectId();
					adapter.clearData();
					pageNum = 1;
					loadCTBList();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				
			}
		});
        
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the page, so the list is always rebuilt from page 1 rather than
		// appended to.
		adapter.clearData();
		pageNum = 1;
		loadCTBList();
	}
	
	private void loadCTBList() {
		Student student = StudentSession.getInstance().getStudent();
		// Unlike initViews, a missing student here also logs the session out. No request is sent.
		if (student == null) {
			StudentSession.getInstance().logout();
			UiUtils.showToastRes(R.string.tip_need_login);
			return;
		}
		presenter.loadMyUploadCTB(student.getId(), subjectId, pageNum, PAGE_SIZE, student.getToken());
		// The loading view stays up until onGetMyUploadCTBSuccess hides it.
		pageLayout.showLoading(context);
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.upload_ctb);
	}
	
	public final class CTBViewHolder {
		@ViewInject(R.id.ctbNameText)
		public TextView nameText;
		@ViewInject(R.id.testStatusText)
		public TextView statusText;
	}
	
	class CTBAdapter extends BaseListAdapter {

		public CTBAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder pattern inflates a row only when no recycled view is given. It injects
			// the two TextViews once and keeps them as the view's tag for reuse.
			CTBViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_list_upload_ctb, null);
				holder = new CTBViewHolder();
				x.view().inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (CTBViewHolder) convertView.getTag();
			}
			CTBWorkJob item = (CTBWorkJob) getItemAt(position);
			holder.nameText.setText(item.getTestName());
			// Status 0 and status 10 share the waiting label and icon here, but a click treats
			// them differently.
			if (item.getStatus() == 0 || 10 == item.getStatus()) {
				// 审核中
				Drawable iconDrawable = getResources().getDrawable(R.drawable.icon_ctb_reviewing);
				// setCompoundDrawables draws using the drawable's own bounds, so they are set to
				// the intrinsic size first, or the icon would not appear.
				iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        		holder.statusText.setCompoundDrawables(iconDrawable , null, null, null); //设置左图标
				holder.statusText.setText(R.string.upload_ctb_waiting);
			} else if (1 == item.getStatus()) {
				// 已审核
				Drawable iconDrawable = getResources().getDrawable(R.drawable.icon_ctb_reviewed);
				iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        		holder.statusText.setCompoundDrawables(iconDrawable , null, null, null); //设置左图标
				holder.statusText.setText(R.string.upload_ctb_reviewed);
			} else if (-1 == item.getStatus()) {
				// 审核失败
				Drawable iconDrawable = getResources().getDrawable(R.drawable.icon_ctb_review_failed);
				iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        		holder.statusText.setCompoundDrawables(iconDrawable , null, null, null); //设置左图标
				holder.statusText.setText(R.string.upload_ctb_review_failed);
			}
			return convertView;
		}
	}

	@Override
	public void onRefresh() {
		// The reload waits 1000 ms. The refresh time saved here is read back by the result
		// callbacks and shown by the list header.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
						Locale.getDefault());
				PullToRefreshUtils.saveRefreshTime(
						MyUploadedCTBActivity.this.context,
						format.format(new Date()));
				adapter.clearData();
				pageNum = 1;
				loadCTBList();
			}
		}, 1000);
	}
	
	@Override
	public void onLoadMore() {
		// pageNum is raised before the request. If the page comes back empty or fails, the
		// callbacks step it back, so the same page is asked for next time.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNum++;
				loadCTBList();
			}
		}, 1000);
	}
	
	@Event(type = View.OnClickListener.class, value = R.id.addCustomCTBImage)
	private void addCustomCTBImageOnClick(View v) {
		openAddCtb();
	}

	@Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
	private void ctbItemOnClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one from the list position before the adapter lookup, so a click at position 1
		// reads adapter item 0. A null or non-CTBWorkJob result is ignored.
		Object item = adapter.getItemAt(position - 1);
		if (item == null || !(item instanceof CTBWorkJob)) {
			return;
		}
		CTBWorkJob ctbJob = (CTBWorkJob) item;
		if (ctbJob.getStatus() == 0) {
			// 审核中
			UiUtils.showToastRes(R.string.tip_upload_ctb_producing);
			MobclickAgent.onEvent(context, "my_upload_ctb_producing",
					ctbJob.getTestName());
		} else if (1 == ctbJob.getStatus()) {
			// 已审核
			Intent intent = new Intent(context, CTListActivity.class);
			intent.putExtra("isFromVip", true);
			intent.putExtra("testName", ctbJob.getTestName());
			intent.putExtra("testTime", ctbJob.getTestTime());
			intent.putExtra("allRightTag", ctbJob.getAllrightTag());
			intent.putExtra("subjectId", ctbJob.getSubjectId());
			intent.putExtra("ctbNum", ctbJob.getCtbNum());
			startActivity(intent);
			MobclickAgent.onEvent(context, "my_upload_ctb_produced",
					ctbJob.getTestName());
		} else if (10 == ctbJob.getStatus() || -1 == ctbJob.getStatus()) {
			// 等待审核、审核不通过
			Intent intent = new Intent(context, AddOrEditCTBActivity.class);
			intent.putExtra("ctbId", ctbJob.getId());
			intent.putExtra("ctbName", ctbJob.getTestName());
			intent.putExtra("subjectId", ctbJob.getSubjectId());
			startActivity(intent);
			if (10 == ctbJob.getStatus()) {
				MobclickAgent.onEvent(context,
					"my_upload_ctb_produce_waiting", ctbJob.getTestName());
			} else if (-1 == ctbJob.getStatus()) {
				MobclickAgent.onEvent(context,
						"my_upload_ctb_produce_not_passed", ctbJob.getTestName());
			}
		}
	}
	
	private void openAddCtb() {
		if (hasVip) {
			Intent intent = new Intent(context, AddOrEditCTBActivity.class);
			startActivity(intent);
			MobclickAgent.onEvent(context, "my_upload_ctb_upload");
		} else {
			UiUtils.showToastRes(R.string.tip_vip_invalid);
		}
	}

	@Override
	public void onGetStudentLevelSuccess(StudentLevelInfo studentLevelInfo) {
		// If either time is missing, the method returns with hasVip and the text left as they
		// were.
		if (TextUtils.isEmpty(studentLevelInfo.getCreateTime()) || TextUtils.isEmpty(studentLevelInfo.getEndTime())) {
			return;
		}
		int leftDay = studentLevelInfo.getDays();
		// For example, 12 days gives hasVip true and shows "12". Zero or fewer days removes the
		// icon and shows the expired tip.
		if (leftDay > 0) {
			hasVip = true;
			vipLeftTimeText.setText(String.valueOf(leftDay));
		} else {
			vipLeftTimeText.setCompoundDrawables(null, null, null, null);
			vipLeftTimeText.setText(R.string.tip_vip_expired);
			hasVip = false;
		}
	}

	@Override
	public void onGetStudentLevelFail(int errCode, String errMsg) {
		vipLeftTimeText.setCompoundDrawables(null, null, null, null);
		vipLeftTimeText.setText(R.string.tip_vip_expired);
		hasVip = false;
	}
	
	@Override
	public void onGetStudentLevelError(int errCode, String errMsg) {
		// Only hides the label. hasVip keeps its earlier value, so adding stays blocked unless the
		// level was loaded before.
		vipLeftTimeText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onGetMyUploadCTBSuccess(List<CTBWorkJob> ctbList) {
		// Load-more is on only for a full page of 10 or more rows. For example, 7 rows means no
		// further page, and 0 rows also moves pageNum back: page 3 empty gives 2.
		if (ctbList.size() == 0) {
			listView.setPullLoadEnable(false);
			// step back to the last page that had data
			if (pageNum > 1) {
				pageNum--;
			} else {
				pageNum = 1;
			}
		} else if (ctbList.size() < PAGE_SIZE) {
			listView.setPullLoadEnable(false);
		} else if (ctbList.size() >= PAGE_SIZE) {
			listView.setPullLoadEnable(true);
		}
		
        pageLayout.hideLoading();
		adapter.addData(ctbList);
		// The empty page shows only when the adapter holds no rows at all, not when a later page
		// alone is empty.
		if (adapter.getCount() == 0) {
			pageLayout.showEmptyPage(context, getString(R.string.tip_empty_custom_ctb));
		} else {
			pageLayout.hideTip();
		}
		listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onGetMyUploadCTBFail(int errCode, String errMsg) {
		listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
		listView.stopRefresh();
		listView.stopLoadMore();
        pageLayout.hideLoading();
		// step back so the failed page is requested again on the next load-more
		if (pageNum > 1) {
			pageNum--;
		}
        
		// The tip always shows the fixed failure text; errMsg is only used for the toast when
		// there is no loading view or the list already holds rows.
		if(TextUtils.isEmpty(errMsg)){
			errMsg = getResources().getString(R.string.tip_get_ctb_failed);
		}
		// With no rows loaded, the fixed failure text fills the page. Otherwise the loaded rows
		// stay and only a toast is shown.
		if (pageLayout != null && adapter.getCount() == 0) {
			pageLayout.showEmptyPage(context, getString(R.string.tip_get_ctb_failed));
		} else {
			UiUtils.showToast(errMsg);
		}
	}
}
