/*
 * Loads either the weekly or the all-time ranking as soon as it is built and passes the result to
 * a RankView. The constructor picks the request from requestType. Each load method builds its
 * request once, registers it with addRequest and sends it again on every call. The response
 * handlers pass the current user's entry and the list shown below it to the view separately.
 * Loading is shown before each send and hidden on success or failure.
 */
package com.caltenor.yuegan.module.rank.list;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.presenter.ViewPresenter;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankPresenter extends ViewPresenter<RankView> {

    private ApiRequestHandler weekRankRequest;
    private ApiRequestHandler totalRankRequest;
    private int requestType = 0;
    private int weekNumber;
    public RankPresenter(Context context, RankView view, int requestType) {
        super(context, view);
        this.requestType = requestType;
        if(this.requestType == 0) {
            // The week number is fixed from the server time before loadWeekRank runs, because the
            // request is built with it once and then reused.
            weekNumber = DateUtils.getWeekYearNumber(ApiFactory.getServerTime());
            loadWeekRank();
        }else{
            loadTotalRank();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public void loadTotalRank(){
        // Built only on the first call; later calls resend the same request with the same
        // callback.
        if(totalRankRequest == null) {
            totalRankRequest = ConcertApiManager.getInstance().totalRank().setApiRequestCallback(new ApiCallback() {
                @Override
                public void onFailure(int status, String err) {
                    hideLoading();
                    // Failure hides the loading state and shows the error text, and the view's
                    // data is left unchanged.
                    showToast(err);
                }

                @Override
                public void onSuccess(Object response) {
                    handleTotalRank((Concert.totalRankResp) response);
                }
            });
            addRequest(totalRankRequest);
        }
        showLoading();
        totalRankRequest.go();
    }

    public void loadWeekRank() {
        if (weekRankRequest == null) {
            weekRankRequest = ConcertApiManager.getInstance().weekRank(weekNumber).setApiRequestCallback(new ApiCallback() {
                @Override
                public void onFailure(int status, String err) {
                    hideLoading();
                    showToast(err);

                }

                @Override
                public void onSuccess(Object response) {
                    handleWeekRank((Concert.weekRankResp) response);
                }
            });
            addRequest(weekRankRequest);
        }
        showLoading();
        weekRankRequest.go();
    }

    private void handleWeekRank(Concert.weekRankResp response) {
        hideLoading();
        // the first three entries are left out of the list
        List<Data.RankInfo> list = new ArrayList<>();
        // With 10 entries the list gets indices 3 to 9, seven items; with three or fewer it is
        // empty but is still passed to the view.
        if(response.info.length > 3) {
            list.addAll(Arrays.asList(response.info).subList(3, response.info.length));
        }
        // The order differs from handleTotalRank: here loading is hidden first, and the user's row
        // is set before the list.
        getView().showMyRank(response.myinfo);
        getView().showWeekRankList(list);
    }

    private void handleTotalRank(Concert.totalRankResp response) {
        // the first three entries are left out of the list
        List<Data.RankInfo> list = new ArrayList<>();
        if(response.info.length > 3) {
            list.addAll(Arrays.asList(response.info).subList(3, response.info.length));
        }
        getView().showTotalRankList(list);
        getView().showMyRank(response.myinfo);
        hideLoading();
    }
}
