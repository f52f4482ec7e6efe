/*
 * Reports a finished round's level and score to the server through ConcertApiManager and turns the
 * reply into screen changes. A successful reply goes to handleEndGame, which may switch the
 * current district and post a GameEvent on the EventBus, then runs the guide check and asks the
 * view to show the result. A failure only hides loading and shows the server's message.
 */
package com.caltenor.yuegan.module.game.play;

import android.content.Context;

import com.caltenor.andengine.ResourceNames;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideManager;

import java.util.List;

public class GamePlayPresenter extends BasePresenter<GamePlayView>{
    public GamePlayPresenter(Context context, GamePlayView view) {
        super(context, view);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * The activity calls this from its own onDestroy just before dropping its reference; nothing
     * is released here.
     */
    @Override
    public void onDestroy() {

    }

    public void endGame(int level,int score){
        // The request built by go() is handed to addRequest so the presenter keeps track of it.
        addRequest(ConcertApiManager.getInstance().endGame(level,score).setApiRequestCallback(new ApiCallback<Concert.endGameResp>() {
            @Override
            public void onSuccess(Concert.endGameResp resp) {
                handleEndGame(resp);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure showEndGame is never called, so no reward overlay appears.
                hideLoading();
                showToast(errorMsg);
            }
        }).go());
    }

    private void handleEndGame(Concert.endGameResp resp){
        hideLoading();
        // With a positive district field, the reply's nowDistrict id is found by linear search in
        // the cached list: for ids [3, 5, 8] and nowDistrict 5 the loop stops at index 1. An id
        // not in the list leaves index at -1, so nothing is switched, but the guide check and
        // showEndGame below still run.
        if(resp.district>0){
            List<Concert.DistrictInfo> districts = GameResourceManager.getInstance().getDistricts();
            int index = -1;
            for(int i=0;i<districts.size();i++){
                if(districts.get(i).id == resp.nowDistrict){
                    index = i;
                    break;
                }
            }
            // Switch to the district the player is now in and announce it
            if(index>=0 && index<districts.size()){
                Concert.DistrictInfo info = districts.get(index);
                GameResourceManager.getInstance().setCurrentDistrict(info.id);
                GameEvent event = new GameEvent();
                event.label = ResourceNames.getInstance().mapPlayingBgImage(info.id);
                event.code = info.id;
                EventBus.getInstance().post(event);
            }
        }
        GuideManager.getInstance().checkGuide();
        getView().showEndGame(resp);
    }
}
