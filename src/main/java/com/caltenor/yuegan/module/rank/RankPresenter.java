/*
 * Loads the total and weekly rank lists for RankContainer. The week number is fixed once, at
 * construction, from the server time. Each request handler is built and registered through
 * addRequest on first use, then reused. onResume starts both loads, showing the loading indicator
 * for each. A successful response with at least three entries passes its first three to the view;
 * shorter responses leave the view as it is.
 */
package com.caltenor.yuegan.module.rank;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;

public class RankPresenter extends BasePresenter<RankView> {
    private int weekIndex;

    private ApiRequestHandler totalRankHandler;
    private ApiRequestHandler weekRankHandler;

    public RankPresenter(Context context, RankView view) {
        super(context, view);
        // Uses the server clock rather than the device clock. Because it is computed only here, a
        // presenter that lives across a week boundary keeps requesting the earlier week.
        this.weekIndex = DateUtils.getWeekYearNumber(ApiFactory.getServerTime());
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        // Loads the total list first and then the weekly list; the two requests run independently
        // of each other.
        clearHandlers();
        loadWeekRank();
    }

    public void clearHandlers(){
        // The handler and its callback are created once; later calls only run go() again.
        if (totalRankHandler == null ) {
            totalRankHandler = ConcertApiManager.getInstance()
                    .totalRank().setApiRequestCallback(new ApiCallback<Concert.totalRankResp>() {
                @Override
                public void onSuccess(Concert.totalRankResp responseResult) {
                    // With fewer than three entries nothing is shown, but the loading indicator is
                    // still hidden.
                    if (responseResult.info.length >= 3){
                        getView().showTotalRanks(responseResult.info[0],responseResult.info[1], responseResult.info[2]);
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(int errorCode, String exception) {
                    hideLoading();
                    showToast(exception);
                }
            });
            addRequest(totalRankHandler);
        }

        showLoading();
        totalRankHandler.go();
    }

    public void loadWeekRank(){
        if (weekRankHandler == null) {
            weekRankHandler = ConcertApiManager.getInstance()
                    .weekRank(weekIndex).setApiRequestCallback(new ApiCallback<Concert.weekRankResp>() {
                @Override
                public void onSuccess(Concert.weekRankResp responseResult) {
                    // Same rule as the total list: at least three entries are needed before
                    // anything reaches the view.
                    if (responseResult.info.length >= 3){
                        getView().showWeekRanks(responseResult.info[0],responseResult.info[1], responseResult.info[2]);
                    }
                }

                @Override
                public void onFailure(int errorCode, String exception) {
                    hideLoading();
                    showToast(exception);
                }
            });
            addRequest(weekRankHandler);
        }
        showLoading();
        weekRankHandler.go();
    }
}
