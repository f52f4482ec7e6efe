/*
 * Fills a grid with ten copies of the book slot layout and binds no data, so the grid shows empty
 * book cells.
 */
package com.caltenor.yuegan.module.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.config.MApplication;
import com.fugue.dosomi.k12.kjb.R;

public class PlaceholderAdapter extends RecyclerView.Adapter {

    private Context context;

    public PlaceholderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Fixed count; no data list backs this adapter.
        return 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlaceholderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes PlaceholderViewHolder.
        bindPlaceholderHolder((PlaceholderViewHolder) holder, position);
    }

    public void bindPlaceholderHolder(PlaceholderViewHolder holder, int position) {

    }

    public PlaceholderViewHolder createPlaceholderHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and no parent.
        View contentView = View.inflate(MApplication.getInstance(), R.layout.home_work_item, null);
        return new PlaceholderViewHolder(contentView);
    }


    protected class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
