/*
 * Shows a ranking screen: the current user's rank row and a section block sit above the list as
 * header views, and a RankListAdapter renders the other entries. initData turns off refresh and
 * load more, then builds the headers and the adapter and reads the request type. setupViews passes
 * that type to a RankPresenter, which starts loading at once and reports back through the RankView
 * methods.
 */
package com.caltenor.yuegan.module.rank.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankFragment extends TBasePtrListViewFragment<RankPresenter> implements RankView {
    private int requestType = 0;
    private RankListAdapter adapter;
    private MeRankInfo meRankInfo;

    private void initFooter() {
        // The header reuses the list row layout, so MeRankInfo finds the same view ids as the list
        // holders; showMyRank throws if it runs before this line, because meRankInfo is still
        // null.
        meRankInfo = new MeRankInfo(View.inflate(getContext(), R.layout.rank_item, null));
        getListView().addHeaderView(meRankInfo.getView());
        View listSection = View.inflate(getContext(), R.layout.common_default_list_section_block, null);
        getListView().addHeaderView(listSection);
        adapter = new RankListAdapter(getContext());
        setAdapter(adapter);
        Bundle args = getArguments();
        if (null != args) {
            // Without arguments requestType stays 0, which the presenter treats as the weekly
            // ranking; any other value selects the total ranking.
            requestType = args.getInt("REQUEST_INT_TYPE");
        }
    }


    public void onRefresh() {

    }

    @Override
    protected void setupViews() {
        // requestType is passed by value, so a later change to the field does not reach the
        // presenter.
        presenter = new RankPresenter(getContext(), this, requestType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showMyRank(Data.RankInfo info) {
        meRankInfo.updateInfo(info);
    }

    @Override
    public void showWeekRankList(List<Data.RankInfo> list) {
        // Weekly and total lists reach the adapter the same way; only the data the presenter sends
        // differs.
        adapter.updateItems(false, list);
    }

    @Override
    public void showTotalRankList(List<Data.RankInfo> list) {
        adapter.updateItems(false, list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        initFooter();
    }

    protected class MeRankInfo extends BaseViewHolder {
        @BindDimen(R.dimen.px_4)
        int boarderWith;
        @BindDimen(R.dimen.px_16)
        int unRankLeftMargin;
        @BindDimen(R.dimen.px_16)
        int unRankRightMargin;
        @BindDimen(R.dimen.px_40)
        int RankLeftMargin;
        @BindDimen(R.dimen.px_50)
        int RankRightMargin;
        @BindDimen(R.dimen.sp_24)
        int unRankTextSize;
        @BindDimen(R.dimen.sp_32)
        int rankTextSize;
        @BindView(R.id.rankNumber)
        TextView mRankNumber;
        @BindView(R.id.userAvatar)
        CircleImageView mUserAvatar;
        @BindView(R.id.rankUserName)
        TextView mRankUserName;
        @BindView(R.id.rankUserHappiness)
        TextView mRankUserHappiness;
        RelativeLayout.LayoutParams rankNumberParams;

        public MeRankInfo(View convertView) {
            super(convertView);
            // Keeps the rank number's layout params so updateInfo can change its margins; the
            // views must already be bound when the super constructor returns, or mRankNumber is
            // null here and this line throws.
            rankNumberParams = (RelativeLayout.LayoutParams) mRankNumber.getLayoutParams();
        }

        public void updateInfo(Data.RankInfo info) {
            // A null info leaves the row as it was. The avatar and nickname come from
            // UserManager's profile, not from info; only the happiness value and the rank are
            // taken from info.
            if (null != info) {
                //用户头像
                mUserAvatar.setBorderWidth(boarderWith);
                mUserAvatar.setBorderColor(Color.parseColor("#65c5ff"));
                ImageLoader.getInstance().loadAvatar(UserManager.getInstance().getProfile().avatar, mUserAvatar);
                mRankUserName.setText(UserManager.getInstance().getProfile().nickname);
                //幸福指数
                mRankUserHappiness.setText(String.valueOf(info.happyness));
                // A rank of -1 means unranked: the narrow margins, the smaller text size, a
                // different color and the TxtUnRank string. Any other value, such as 7, is printed
                // as the number with wider margins and larger text in the avatar border color.
                if (-1 == info.rank) {
                    rankNumberParams.leftMargin = unRankLeftMargin;
                    rankNumberParams.rightMargin = unRankRightMargin;
                    TextViewUtils.setTextSizePx(mRankNumber, unRankTextSize);
                    mRankNumber.setTextColor(Color.parseColor("#cecece"));
                    mRankNumber.setText(R.string.TxtUnRank);
                } else {
                    rankNumberParams.leftMargin = RankLeftMargin;
                    rankNumberParams.rightMargin = RankRightMargin;
                    TextViewUtils.setTextSizePx(mRankNumber, rankTextSize);
                    mRankNumber.setText(String.valueOf(info.rank));
                    mRankNumber.setTextColor(Color.parseColor("#65c5ff"));
                }
            }
        }
    }
}
