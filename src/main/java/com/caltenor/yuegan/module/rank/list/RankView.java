/*
 * Contract the presenter calls to show the current user's rank entry and the weekly or all-time
 * list.
 */
package com.caltenor.yuegan.module.rank.list;

import com.caltenor.afdl.mvp.view.BaseView;
import com.caltenor.proto.Data;

import java.util.List;

public interface RankView extends BaseView {
    void showMyRank(Data.RankInfo info);

    void showWeekRankList(List<Data.RankInfo> list);

    void showTotalRankList(List<Data.RankInfo> list);
}
