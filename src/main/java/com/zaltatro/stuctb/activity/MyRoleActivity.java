/*
 * Shows the student's roles in a pull-to-refresh list with pull-up loading turned off. initViews
 * and each refresh call loadRoles, which sends the student id and token to RolePresenter; the
 * presenter answers through onQueryRoleSuccess or onQueryRoleFail. RoleAdapter draws each Role:
 * its expired code picks the validity text, the row background and the wording of the three action
 * texts, and its type picks which of those texts are visible and which screen each opens. Each tap
 * on an action text starts BoundsExchangeActivity, InviteActivity or SubmitOrderActivity and logs
 * a MobclickAgent event for it.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Role;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.RoleView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.RolePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <b>功能描述：</b>我的角色权限界面 <br>
 */
@ContentView(R.layout.activity_my_role)
public class MyRoleActivity extends BaseActivity implements XListView.XListViewListener, RoleView {
    @ViewInject(R.id.ctbPageContentContainer)
    private XListView listView;

    private RoleAdapter adapter;
    /**
     * Created when the activity object is built, so onRefresh can post to it right away; it delays
     * each refresh by one second.
     */
    private Handler handler = new Handler();

    /**
     * The same object createPresenter returns, kept with its own type so loadRoles can call
     * queryMyRole on it.
     */
    private RolePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new RolePresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // queryMyRole takes no page number, so the whole list comes in one request and pull-up
        // loading stays off; onLoadMore therefore has nothing to do.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new RoleAdapter(context);
        listView.setAdapter(adapter);

        // The only load outside pull-to-refresh; the list is not reloaded on resume.
        loadRoles();
    }

    /**
     * 加载我的角色列表
     */
    private void loadRoles() {
        Student student = StudentSession.getInstance().getStudent();
        // An empty token counts the same as no student: the session is cleared, a login tip is
        // shown and the screen closes.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // The reply arrives later through onQueryRoleSuccess or onQueryRoleFail.
        presenter.queryMyRole(student.getId(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_role);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                // Saves the time as month-day hour:minute text, which both query callbacks read
                // back as the list's last-refresh label.
                PullToRefreshUtils.saveRefreshTime(context, format.format(new Date()));
                // The adapter is cleared before the request goes out, so the rows stay empty until
                // the reply arrives.
                adapter.clearData();
                loadRoles();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onQueryRoleSuccess(List<Role> roles) {
        adapter.setData(roles);
        // An empty reply shows the empty-list tip in place of the rows.
        if (adapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_role_list));
        } else {
            pageLayout.hideTip();
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onQueryRoleFail(List<Role> errorRoles, int result, String errMsg) {
        // On failure the pull state ends the same way as on success, and the server message is
        // shown on the empty page.
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();

        pageLayout.showEmptyPage(context, errMsg);
    }

    class RoleAdapter extends BaseListAdapter {
        public RoleAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RoleViewHolder holder;
            // A new row is inflated only when there is none to reuse; xUtils fills the holder's
            // fields from their ViewInject ids, and the holder rides on the view's tag for later
            // reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_role, null);
                holder = new RoleViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (RoleViewHolder) convertView.getTag();
            }
            Role role = (Role) getItemAt(position);
            holder.roleNameText.setText(role.getName());

            // Keeps only the text before the first space and puts it into the
            // access_valid_end_time pattern. A value made only of spaces splits to an empty array,
            // so the index throws, the exception is caught and the raw value stays.
            String endTime = role.getLevelEndTime();
            if (!TextUtils.isEmpty(endTime)) {
                try {
                    endTime = endTime.split(" ")[0];
                    endTime = String.format(getString(R.string.access_valid_end_time), endTime);
                } catch (Exception ex) {
                    // ignore exception
                }
            }
            // Expired codes 0 and 1 both show the end-time text and differ only in background;
            // code 2 shows the not_access text, and its end time is not used.
            if (role.getExpired() == 0) {
                holder.enableText.setText(endTime);
                holder.enableText.setVisibility(View.VISIBLE);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_role_not_access));
            } else if (1 == role.getExpired()) {
                holder.enableText.setText(endTime);
                holder.enableText.setVisibility(View.VISIBLE);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_role_access));
            } else if (2 == role.getExpired()) {
                holder.enableText.setText(R.string.not_access);
                holder.enableText.setVisibility(View.VISIBLE);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_role_not_access));
            }
            holder.descriptionText.setText(role.getDescription());
            // Runs for every row, reused or not, so each row's action texts always match its own
            // role.
            bindAccess(holder, role);
            return convertView;
        }

        /**
         * Codes 0 and 1 label the three actions with the more_time wording; every other code uses
         * the bounds_exchange, access_by_share and access_by_pay wording instead.
         */
        private void bindAccess(RoleViewHolder holder, Role role) {
            if (role.getExpired() == 0) {
                holder.boundsText.setText(R.string.more_time_by_bounds);
                holder.shareText.setText(R.string.more_time_by_share);
                holder.payText.setText(R.string.more_time_by_pay);
            } else if (1 == role.getExpired()) {
                //有效
                holder.boundsText.setText(R.string.more_time_by_bounds);
                holder.shareText.setText(R.string.more_time_by_share);
                holder.payText.setText(R.string.more_time_by_pay);
            } else {
                holder.boundsText.setText(R.string.bounds_exchange);
                holder.shareText.setText(R.string.access_by_share);
                holder.payText.setText(R.string.access_by_pay);
            }
            bindAccessType(holder, role.getType()); //根据type绑定拥有的权限
        }

        /**
         * Type 1 shows the bounds and pay texts, type 2 and type 4 show only share, and type 3
         * shows share and pay. A hidden text also has its click listener set to null, so a reused
         * row cannot open the screen of the row it showed before.
         */
        private void bindAccessType(RoleViewHolder holder, int type) {
            switch (type) {
                case 1:
                    holder.boundsText.setVisibility(View.VISIBLE);
                    holder.boundsText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, BoundsExchangeActivity.class);
                            startActivity(intent);
                            // The analytics event is logged right after the activity starts; each
                            // action has its own event key.
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_bounds_exchange");
                        }
                    });

                    // Type 1 is the only case with the bounds text visible.
                    holder.shareText.setVisibility(View.GONE);
                    holder.shareText.setOnClickListener(null);
                    holder.payText.setVisibility(View.VISIBLE);
                    holder.payText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, SubmitOrderActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_pay");
                        }
                    });
                    break;
                case 2:
                    holder.boundsText.setVisibility(View.GONE);
                    holder.boundsText.setOnClickListener(null);
                    holder.payText.setVisibility(View.GONE);
                    holder.payText.setOnClickListener(null);

                    holder.shareText.setVisibility(View.VISIBLE);
                    holder.shareText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, InviteActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_share");
                        }
                    });
                    break;
                case 3:
                    holder.boundsText.setVisibility(View.GONE);
                    holder.boundsText.setOnClickListener(null);
                    holder.shareText.setVisibility(View.VISIBLE);
                    holder.shareText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, InviteActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_share");
                        }
                    });

                    holder.payText.setVisibility(View.VISIBLE);
                    holder.payText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, SubmitOrderActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_pay");
                        }
                    });
                    break;
                case 4:
                    holder.boundsText.setVisibility(View.GONE);
                    holder.boundsText.setOnClickListener(null);
                    holder.payText.setVisibility(View.GONE);
                    holder.payText.setOnClickListener(null);

                    holder.shareText.setVisibility(View.VISIBLE);
                    holder.shareText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRoleActivity.this.context, InviteActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(MyRoleActivity.this.context, "my_role_share");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Filled by xUtils from the ViewInject ids when a row is first inflated, then reused along
     * with that row.
     */
    public final class RoleViewHolder {
        @ViewInject(R.id.roleNameText)
        public TextView roleNameText; // 等级名
        @ViewInject(R.id.roleEnableText)
        public TextView enableText; // 是否有效
        @ViewInject(R.id.roleDesText)
        public TextView descriptionText; // 描述

        /**
         * The three action texts: bindAccess sets their wording, and bindAccessType sets whether
         * each is visible and what it opens.
         */
        @ViewInject(R.id.accessByBoundsText)
        public TextView boundsText;
        @ViewInject(R.id.accessByShareText)
        public TextView shareText;
        @ViewInject(R.id.accessByPayText)
        public TextView payText;
    }
}
