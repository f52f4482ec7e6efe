/*
 * Turns each ranking entry into a list row: createItemView inflates the row layout,
 * onCreateViewHolder wraps it in a RankListViewHolder, and bindItem fills that holder from the
 * entry at the position.
 */
package com.caltenor.yuegan.module.rank.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.afdl.adapter.BaseListViewHolder;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListAdapter extends BaseListAdapter<Data.RankInfo, RankListAdapter.RankListViewHolder> {

    public RankListAdapter(Context c) {
        super(c);
    }

    @Override
    public void bindItem(RankListViewHolder holder, int position, Data.RankInfo at, int viewType) {
        holder.bind(at);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public RankListViewHolder onCreateViewHolder(int viewType, View convertView, int position) {
        return new RankListViewHolder(convertView);
    }

    @Override
    public View createItemView(int viewType, LayoutInflater inflater, int position) {
        View view = inflater.inflate(R.layout.rank_item, null);
        return view;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so an AdapterView using this adapter never switches to its empty view,
        // even when there are no items.
        return false;
    }

    protected class RankListViewHolder extends BaseListViewHolder<Data.RankInfo> {
        @BindView(R.id.rankNumber)
        TextView mRankNumber;
        @BindView(R.id.userAvatar)
        CircleImageView mUserAvatar;
        @BindView(R.id.rankUserName)
        TextView mRankUserName;
        @BindView(R.id.rankUserHappiness)
        TextView mRankUserHappiness;

        RankListViewHolder(View convertView) {
            super(convertView);
            // Fills the four view fields through RankListAdapter$RankListViewHolder_ViewBinding
            // before bind uses them.
            ButterKnife.bind(this, convertView);
        }

        void bind(Data.RankInfo at) {
            // The rank is printed as it is, with no unranked case like the header row has, and the
            // name and avatar come from the entry itself.
            mRankNumber.setText(String.valueOf(at.rank));
            mRankUserName.setText(at.nickname);
            mRankUserHappiness.setText(String.valueOf(at.happyness));
            ImageLoader.getInstance().loadAvatar(at.avatar, mUserAvatar);
        }
    }
}
