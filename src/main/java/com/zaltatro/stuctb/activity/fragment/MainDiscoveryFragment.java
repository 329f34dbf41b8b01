/*
 * Runs the discovery page: up to two server-defined columns shown as tabs, each listing materials
 * that can be searched, refreshed and paged 20 items at a time. initViews requests the columns;
 * showColumns labels the tabs, selects the first column and calls loadMaterials, which requests
 * page pageNum for selectedColumn and keyword. showMaterials appends the page and decides whether
 * load-more stays enabled, and showMaterialsError rolls pageNum back. Changing the column,
 * submitting a search, or refreshing resets pageNum to 1 and clears the list before loading.
 * Pull-refresh and load-more run after a one-second delay on a Handler whose pending tasks are
 * dropped in onDestroyView.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Column;
import com.zaltatro.ctb.networks.responses.bean.Materials;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.MaterialsActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.DiscoveryView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.DiscoveryPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_main_discovery)
public class MainDiscoveryFragment extends BaseFragment implements XListView.XListViewListener, DiscoveryView {

    /**
     * A page shorter than this tells showMaterials that no more pages follow.
     */
    private static final int PAGE_SIZE = 20;
    
    @ViewInject(R.id.column1Text)
    private TextView firstColumnText;
    @ViewInject(R.id.columnDivider)
    private View columnDivider;
    @ViewInject(R.id.column2Text)
    private TextView secondColumnText;
    @ViewInject(R.id.discoverySearchEdit)
    private EditText discoverySearchEdit;
    @ViewInject(R.id.ctbPageContentView)
    private XListView contentListView;
    
    /**
     * Null until showColumns picks a column; loadMaterials sends no request while it is null.
     */
    private Column selectedColumn;
    /**
     * Null until a tab click or a search sets it, then either "" or the typed text; it is passed
     * to the presenter exactly as stored.
     */
    private String keyword;
    private MaterialsAdapter adapter;
    private DiscoveryPresenter presenter;
    /**
     * The server's column list; only the first two entries are ever shown or selected.
     */
    private List<Column> columns;
    /**
     * The 1-based page to request; onLoadMore raises it and showMaterialsError lowers it again
     * after a failure.
     */
    private int pageNum = 1;
    /**
     * Posts the delayed refresh and load-more work on the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler();

    
    @Override
    public BasePresenter createPresenter() {
        presenter = new DiscoveryPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a session student the page logs out, shows a toast and finishes the host
        // activity, leaving the list and listener unset.
        if(student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            getActivity().finish();
            return;
        }
        // Both gestures start enabled; showMaterials turns load-more off once a page comes back
        // short.
        contentListView.setPullLoadEnable(true);
        contentListView.setPullRefreshEnable(true);
        contentListView.setXListViewListener(this);
        adapter = new MaterialsAdapter(context);
        contentListView.setAdapter(adapter);
        // The column list arrives in showColumns, or a failure in showError.
        presenter.loadColumns(student.getToken());
    }
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.discovery);
    }

    private void loadMaterials() {
        Student student = StudentSession.getInstance().getStudent();
        // nothing to load until the columns have arrived
        if(student == null || TextUtils.isEmpty(student.getToken()) || selectedColumn == null) {
            // No response will come to stop the pull indicators, so they are stopped here
            // directly.
            contentListView.stopRefresh();
            contentListView.stopLoadMore();
            // With a valid token but no column yet, the columns are requested again; their arrival
            // selects the first column and calls back into this method.
            if(student != null && !TextUtils.isEmpty(student.getToken())) {
                presenter.loadColumns(student.getToken());
            }
            return;
        }
        // The page arrives in showMaterials, or a failure in showMaterialsError.
        presenter.loadMaterials(selectedColumn.getId(), keyword, pageNum, PAGE_SIZE, student.getToken());
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.column1Text)
    private void column1TextOnClick(View v) {
        // Tapping the column already selected does nothing, so the list is not reloaded.
        if(selectedColumn != null && selectedColumn.equals(columns.get(0))) {
            return;
        }
        firstColumnText.setTextColor(getResources().getColor(R.color.common_blue));
        secondColumnText.setTextColor(getResources().getColor(R.color.common_gray));
        if(columns == null || columns.size() < 1) {
            return;
        }
        // Switching columns starts over at page 1 with an empty list and an empty keyword.
        selectedColumn = columns.get(0);
        pageNum = 1;
        adapter.clearData();
        keyword = "";
        loadMaterials();
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.column2Text)
    private void column2TextOnClick(View v) {
        // Same flow as the first tab, but it needs at least two columns before it selects one.
        if(selectedColumn != null && selectedColumn.equals(columns.get(1))) {
            return;
        }
        secondColumnText.setTextColor(getResources().getColor(R.color.common_blue));
        firstColumnText.setTextColor(getResources().getColor(R.color.common_gray));
        if(columns == null || columns.size() < 2) {
            return;
        }
        selectedColumn = columns.get(1);
        pageNum = 1;
        adapter.clearData();
        keyword = "";
        loadMaterials();
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.discoverySearchImg)
    private void discoverySearchImgOnClick(View v) {
        Editable e = discoverySearchEdit.getText();
        // A missing or blank search field sets the keyword to "", so the search also serves to
        // drop an earlier filter.
        if(e != null && !TextUtils.isEmpty(e.toString())) {
            keyword = e.toString();            
        } else {
            keyword = "";
        }
        // Each new search starts again at page 1 on an empty list.
        pageNum = 1;
        adapter.clearData();
        loadMaterials();
        // The soft keyboard is hidden after the request is sent.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.hideSoftInputFromWindow(discoverySearchEdit.getWindowToken(), 0);
    }
    
    @Override
    public void onRefresh() {
        // After one second, the current time is saved as the refresh time in the pattern month-day
        // hour:minute, and then page 1 is reloaded into a cleared list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat   sdf   =   new   SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, sdf.format(new Date()));
                adapter.clearData();
                pageNum = 1;
                loadMaterials();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances to the next page first; if that load fails, showMaterialsError steps
                // pageNum back.
                pageNum = pageNum + 1;
                loadMaterials();
            }
        }, 1000);
    }
    
    @Override
    public void onDestroyView() {
        // Drops pending delayed refresh and load-more tasks so none of them run against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
    
    public final class ViewHolder {
        
        @ViewInject(R.id.materialsName)
        public TextView materialsName;
        @ViewInject(R.id.materialsPic)
        public ImageView materialsPic;
    }
    
    class MaterialsAdapter extends BaseListAdapter {
        
        /**
         * Built once per adapter: an x60-by-x60 centre-cropped thumbnail, a default drawable on
         * failure, and the memory cache enabled.
         */
        private ImageOptions imageOptions;
        
        public MaterialsAdapter(Context context) {
            super(context);
            imageOptions = new ImageOptions.Builder()
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setSize(getResources().getDimensionPixelOffset(R.dimen.x60), 
                        getResources().getDimensionPixelOffset(R.dimen.x60))
                .setCrop(true)
                .setFailureDrawableId(R.drawable.icon_default_exercise_pic)
                .setUseMemCache(true)
                .build();
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_materials, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag(); 
            }
            
            Materials item = (Materials) getItemAt(position);
            // The xUtils image loader binds the thumbnail URL to this row's image view with the
            // shared options.
            x.image().bind(holder.materialsPic, item.getThumbUrl(), imageOptions, null);
            holder.materialsName.setText(item.getTitle());
            
            return convertView;
        }
    }
    
    @Event(type=AdapterView.OnItemClickListener.class, value=R.id.ctbPageContentView)
    private void materialsListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapter == null) {
            return;
        }
        // the list header takes position 0
        Object itemObj = adapter.getItemAt(position - 1);
        // Anything that is not a Materials item, including null, is ignored.
        if(itemObj == null || !(itemObj instanceof Materials)) {
            return;
        }
        Intent intent = new Intent(context, MaterialsActivity.class);
        Materials m = (Materials) itemObj;
        // The material's title and page URL are the only data passed to MaterialsActivity.
        intent.putExtra("materialsPageTitle", m.getTitle());
        intent.putExtra("materialsPageUrl", m.getUrl());
        startActivity(intent);
    }
    
    @Override
    public void showColumns(List<Column> columnList) {
        // The list is stored even when null; a null list leaves the tabs as they were.
        columns = columnList;
        if(columns == null) {
            return;
        }
        // A tab is shown only when its entry exists and is non-null, and the divider is shown or
        // hidden with the second tab.
        if(columns.size() > 0 && columns.get(0) != null) {
            firstColumnText.setText(columns.get(0).getName());
            firstColumnText.setVisibility(View.VISIBLE);
        } else {
            firstColumnText.setVisibility(View.GONE);
        }
        if(columns.size() > 1 && columns.get(1) != null) {
            secondColumnText.setText(columns.get(1).getName());
            columnDivider.setVisibility(View.VISIBLE);
            secondColumnText.setVisibility(View.VISIBLE);
        } else {
            secondColumnText.setVisibility(View.GONE);
            columnDivider.setVisibility(View.GONE);
        }
        // A non-empty list always restarts on the first column at page 1 with a cleared list; an
        // empty list leaves the current selection in place.
        if(columns.size() > 0) {
            firstColumnText.setTextColor(getResources().getColor(R.color.common_blue));
            secondColumnText.setTextColor(getResources().getColor(R.color.common_gray));
            selectedColumn = columns.get(0);
            pageNum = 1;
            adapter.clearData();
            loadMaterials();
        }
    }

    @Override
    public void showError(int errCode, String msg) {
        // Column failures always show the same toast, whatever message arrives.
        UiUtils.showToastRes(R.string.tip_get_column_failed);
    }

    @Override
    public void showMaterials(List<Materials> materials) {
        pageLayout.hideTip();
        
        // Paging rule: a page of 0 or fewer than 20 items disables load-more, and a full page
        // enables it. For example, 20 items keep load-more on, while 7 turn it off; the pageNum
        // floor keeps the page at 1 or higher.
        if(materials.size() == 0) {
            contentListView.setPullLoadEnable(false);
            if(pageNum < 1) {
                pageNum = 1;
            }
        } else if(materials.size() < PAGE_SIZE) {
            contentListView.setPullLoadEnable(false);
        } else if(materials.size() >= PAGE_SIZE) {
            contentListView.setPullLoadEnable(true);
        }
        adapter.addData(materials);
        // The empty page appears only when nothing is listed after the append, so an empty later
        // page keeps the rows already shown.
        if(adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_materials));
        } else {
            pageLayout.hideTip();
        }
        // Shows the last saved refresh time, then stops both pull indicators.
        contentListView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        contentListView.stopRefresh();
        contentListView.stopLoadMore();
    }

    @Override
    public void showMaterialsError(int errCode, String msg) {
        // An empty message is replaced with the generic materials-failed string.
        if(TextUtils.isEmpty(msg)) {
            msg = getString(R.string.tip_get_materialss_failed);
        } 
        // A failed later page is stepped back so the next load-more asks for the same page again;
        // page 1 stays at 1.
        if(pageNum > 1) {
            pageNum = pageNum - 1;
        }
        pageLayout.showEmptyPage(context, msg);
        contentListView.stopRefresh();
        contentListView.stopLoadMore();
    }
    
}
