/*
 * A base view holder for one cell in a props grid, built by inflating game_props_item and binding
 * its three image views. A click on the cell is throttled and then routed through onViewClick,
 * which reads the item from the view's tag. Subclasses implement bindItem to draw a cell and
 * onItemSelected to react to a pick.
 */
package com.caltenor.yuegan.module.game.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.fugue.dosomi.k12.kjb.R;

public abstract class GamePropsViewHolder<T> extends RecyclerView.ViewHolder {

    @BindView(R.id.propsImg)
    public ImageView mPropsImg;
    @BindView(R.id.btmadditionImg)
    public ImageView mBtmadditionImg;
    @BindView(R.id.rightTopadditionImg)
    public ImageView mRightTopadditionImg;

    public GamePropsViewHolder(Context context) {
        super(View.inflate(context, R.layout.game_props_item, null));
        ButterKnife.bind(this, itemView);
        // The throttled listener keeps rapid repeated taps from triggering several selections.
        itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onViewClick(v);
            }
        });
    }

    protected void onViewClick(View v) {
        // The tag is set by PropsAdapter.bindHolder, and the cast is unchecked. If the tag was
        // never set, item is null and is passed on as null.
        T item = (T) v.getTag();
        onItemSelected(item);
    }

    public abstract void onItemSelected(T item);

    public abstract void bindItem(int data, T item);
}
