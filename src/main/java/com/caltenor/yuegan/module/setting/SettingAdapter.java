/*
 * Feeds SettingItemData rows to a list that has two view types. Ordinary rows render in a
 * CommonSettingItemView bound through a SettingViewHolder. Section rows inflate a plain block
 * layout and get no holder. Each row's type comes from the item's isSection flag, and whether it
 * can be clicked comes from its enabled flag.
 */
package com.caltenor.yuegan.module.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.ui.views.data.SettingItemData;
import com.caltenor.yuegan.ui.views.items.CommonSettingItemView;
import com.fugue.dosomi.k12.kjb.R;

public class SettingAdapter extends BaseListAdapter {

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void bindItem(SettingViewHolder holder, int position, SettingItemData item, int viewType) {
        if (holder != null) {
            holder.bind(position, item);
        }
    }

    @Override
    public void bindItem(Object holder, int position, Object item, int viewType) {
        // Casts and delegates to the typed overload; a section row's holder is null, so that
        // overload skips binding for it.
        bindItem((SettingViewHolder) holder, position, (SettingItemData) item, viewType);
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        // Type 0 is a normal row; any other type gets the section block layout.
        return viewType == 0 ? new CommonSettingItemView(inflater.getContext()) : inflater.inflate(R.layout.common_default_list_section_block,null);
    }

    @Override
    public Object onCreateViewHolder(int position, View view, int viewType) {
        return createViewHolder(position, view, viewType);
    }

    public SettingViewHolder createViewHolder(int i, View view, int viewType) {
        // Section rows return no holder, because SettingViewHolder's cast only holds for the
        // CommonSettingItemView made for type 0.
        return viewType == 0 ? new SettingViewHolder(view) : null;
    }

    @Override
    public boolean isEnabled(int position) {
        return ((SettingItemData) getDataItem(position)).enabled;
    }

    @Override
    public int getItemViewType(int position) {
        SettingItemData itemData = (SettingItemData) getDataItem(position);
        // Example: an item with isSection true maps to type 1, which the count of 2 returned by
        // getViewTypeCount must cover.
        return itemData.isSection ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public static class SettingViewHolder extends BaseViewHolder {

        private CommonSettingItemView itemView;

        public SettingViewHolder(View itemView) {
            super(itemView);
            this.itemView = (CommonSettingItemView) itemView;
        }

        public void bind(int position, SettingItemData item) {
            itemView.bindItem(item);
        }
    }

}
