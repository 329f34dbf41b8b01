package com.zaltatro.stuctb.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类,持有数据列表与inflater,子类只需实现getView
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Null until the first setData or addData.
     */
    protected List dataList;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a position outside the list.
     */
    public Object getItemAt(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    public List getData() {
        return dataList;
    }

    /**
     * 替换全部数据并刷新
     */
    public void setData(List data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新,用于加载更多
     */
    public void addData(List data) {
        if (data == null) {
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(Object item) {
        if (dataList != null && dataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据并刷新; the list last given to setData is left as it was, so callers can sort it and
     * set it again
     */
    public void clearData() {
        dataList = new ArrayList();
        notifyDataSetChanged();
    }
}
