/*
 * A base RecyclerView adapter that keeps a list of items and delegates holder creation and binding
 * to GamePropsViewHolder subclasses. The constructor stores the context and listener and then
 * calls initAdapter, where subclasses set up fields such as maxCount and layoutRes. During
 * binding, each item is attached to its cell's view as a tag, and the holder reads that tag back
 * when the cell is clicked.
 */
package com.caltenor.yuegan.module.game.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class PropsAdapter<DATA> extends RecyclerView.Adapter {
    protected int maxCount;
    protected int layoutRes;
    protected ItemClickListener listener;
    private List<DATA> items;
    private Context context;

    public PropsAdapter(Context context, ItemClickListener listener) {
        items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        // This runs inside the superclass constructor, so any field initializers a subclass
        // declares have not yet run when initAdapter executes.
        initAdapter(context);
    }

    public abstract void initAdapter(Context context);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a GamePropsViewHolder, because the cast is unchecked.
        bindHolder((GamePropsViewHolder<DATA>) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindHolder(GamePropsViewHolder<DATA> holder, int position) {
        DATA item = null;
        try {
            item = items.get(position);
            holder.itemView.setTag(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder is bound even when the item lookup failed
        holder.bindItem(position, item);
    }

    protected void notifyItemClick(DATA item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * When preventClear is true, the new items are appended. For example, three existing items
     * plus setData(true, two items) gives five. Passing null for datas throws from addAll.
     */
    public void setData(boolean preventClear, List<DATA> datas) {
        if (!preventClear) {
            items.clear();
        }
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public GamePropsViewHolder<DATA> createHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract GamePropsViewHolder<DATA> createItemViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public List<DATA> getItems() {
        return items;
    }
}
