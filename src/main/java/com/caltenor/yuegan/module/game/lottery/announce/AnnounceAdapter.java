/*
 * RecyclerView adapter that shows one announcement row per AnnounceInfo, and
 * UnlockHelper.showLotteryAnnounce fills each row's text view. The entries live in an internal
 * list that setItems replaces as a whole.
 */
package com.caltenor.yuegan.module.game.lottery.announce;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

public class AnnounceAdapter extends RecyclerView.Adapter {
    private List<Concert.AnnounceInfo> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnnounceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AnnounceViewHolder.
        AnnounceViewHolder viewHolder = (AnnounceViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void bindItem(AnnounceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Copies the entries into the adapter's own list but sends no notification, so callers must
     * call notifyDataSetChanged afterwards, as AnnounceFragment does.
     */
    public void setItems(List<Concert.AnnounceInfo> data) {
        items.clear();
        items.addAll(data);
    }

    public AnnounceViewHolder createAnnounceViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so layout_ attributes on the item's root view are
        // not applied as layout params.
        return new AnnounceViewHolder(View.inflate(parent.getContext(),
                R.layout.lottery_announce_item,
                null));
    }

    protected class AnnounceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lotterAnnounce)
        TextView mLotterAnnounce;

        AnnounceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Concert.AnnounceInfo announce) {
            UnlockHelper.showLotteryAnnounce(mLotterAnnounce, announce);
        }
    }
}
