/*
 * Callbacks RankPresenter uses to give the screen the top three entries of the weekly and total
 * lists.
 */
package com.caltenor.yuegan.module.rank;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;

public interface RankView extends BaseView{
    void showWeekRanks(Data.RankInfo rank1,Data.RankInfo rank2,Data.RankInfo rank3);
    void showTotalRanks(Data.RankInfo rank1,Data.RankInfo rank2,Data.RankInfo rank3);
}
