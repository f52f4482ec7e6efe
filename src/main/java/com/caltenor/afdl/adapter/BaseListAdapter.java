/*
 * Adapts a list of items to the rows of an AdapterView. getView builds a row and its holder only
 * once, through createItemView and then onCreateViewHolder, and stores the holder as the view's
 * tag so a recycled view gets it back. bindItem then fills the row on every call. setData,
 * updateItems and addItem all change the one shared data list, and each ends with
 * notifyDataSetChanged so the list redraws.
 */
package com.caltenor.afdl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a data list: a new row view comes from createItemView, its holder from
 * onCreateViewHolder (kept as the view's tag), and each row is bound through bindItem.
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts empty, and setData never leaves it null, so getCount is 0 before any data arrives.
     */
    private List<T> dataList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public abstract View createItemView(int position, LayoutInflater inflater, int viewType);

    public abstract VH onCreateViewHolder(int position, View view, int viewType);

    public abstract void bindItem(VH holder, int position, T item, int viewType);

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> data) {
        // The given list itself is kept, so later changes to it show after the next notify; null
        // gives a new empty list.
        dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Appends items to the list, or replaces the list with them when append is false.
     */
    public void updateItems(boolean append, List<T> items) {
        if (!append) {
            dataList.clear();
        }
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public T getDataItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VH holder;
        // A null convertView means there is no row to reuse, so the holder is made and stored as
        // the tag; a reused row was built here, so its tag is a VH.
        if (convertView == null) {
            convertView = createItemView(position, inflater, viewType);
            holder = onCreateViewHolder(position, convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindItem(holder, position, getDataItem(position), viewType);
        return convertView;
    }
}
