/*
 * Generic RecyclerView row holder that gives each row a fixed height from a bound dimension and
 * reports row clicks as the bound item. bind stores the item as the item view's tag before calling
 * onBind. The throttled click listener reads that tag back, so onItemClicked receives whichever
 * item was bound last.
 */
package com.caltenor.yuegan.module.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.fugue.dosomi.k12.kjb.R;

public abstract class DailyTaskViewHolder<T> extends RecyclerView.ViewHolder {

    @BindDimen(R.dimen.px_830)
    int itemHeightPx;

    public DailyTaskViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onItemClicked((T) v.getTag());
            }
        });
        // ButterKnife.bind above must run first so that itemHeightPx is filled in. Only the height
        // is fixed; the width stays wrap_content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = itemHeightPx;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 绑定
     *
     * @param item
     * @param position
     */
    public void bind(T item, int position) {
        itemView.setTag(item);
        onBind(item, position);
    }

    /**
     * item被点击
     *
     * @param value
     */
    public abstract void onItemClicked(T value);

    /**
     * 绑定Item数据
     *
     * @param item
     * @param position
     */
    public abstract void onBind(T item, int position);
}
