/*
 * Connects the lottery view to the server. It runs the roulette draw, the profile refresh and the
 * announcement requests, and reports their results through LotteryView. Each request is built once
 * and reused. It also follows the shared guide: while the guide is incomplete it listens for step
 * changes, and it shows the start guide at step 4 or the stage-result guide at step 5. The profile
 * is refreshed on resume and after each successful draw so the earnings labels follow gold and
 * energy.
 */
package com.caltenor.yuegan.module.game.lottery;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Student;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.guide.GuideListener;
import com.caltenor.yuegan.module.guide.GuideManager;

public class LotteryPresenter extends BasePresenter<LotteryView>{

    /**
     * Each request is created on first use, registered with addRequest, and later reused by
     * calling go again.
     */
    private ApiRequestHandler rouletteRequest;
    private ApiRequestHandler profileRequest;
    private ApiRequestHandler announceRequest;

    private GuideListener guideListener;
    private Concert.announceResp announceInfo;

    private void refreshProfile() {
        if (profileRequest == null) {
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp response) {
                    UserManager.getInstance().setStudent(response.student);
                    getView().onEarningsChanged(response.student.gold, response.student.energy);
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            addRequest(profileRequest);
        } else {
            // Later calls cancel the existing request before reissuing it with go below.
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    public LotteryPresenter(Context context, LotteryView baseView) {
        super(context, baseView);
        // The listener must exist before checkGuide registers it.
        guideListener = GuideStepListener.create(this);
        checkGuide();
        // May show the start guide at once if the guide is at step 4.
        triggerStartGuide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearGuideListener();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        refreshProfile();
    }
    /**
     * The step argument is not used; the current step is read again from GuideManager.
     */
    void onGuideStep(int step){
        triggerStartGuide();
    }
    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Called when the handbook dialog shows; it leads to the stage-result guide at step 5.
     */
    public void clearHandlers() {
        triggerStageResultGuide();
    }

    public Concert.announceResp getAnnounce() {
        return announceInfo;
    }

    public void loadAnnounce() {
        if (announceRequest == null) {
            announceRequest = ConcertApiManager.getInstance().announce().setApiRequestCallback(new ApiCallback<Concert.announceResp>() {

                @Override
                public void onSuccess(Concert.announceResp response) {
                    announceInfo = response;
                    // Only the first announcement is shown; an empty list leaves the label as it
                    // was.
                    if (announceInfo.info.length > 0) {
                        getView().showAnnounce(announceInfo.info[0]);
                    }
                    // Rechecks the start guide once announcements have loaded.
                    triggerStartGuide();
                }

                @Override
                public void onFailure(int code, String msg) {

                }

            });
            addRequest(announceRequest);
        }
        announceRequest.go();
    }



    public void drawMusician() {

        if (rouletteRequest == null) {
            rouletteRequest = ConcertApiManager.getInstance().doRoulette().setApiRequestCallback(new ApiCallback<Concert.doRouletteResp>() {
                @Override
                public void onSuccess(Concert.doRouletteResp response) {
                    // The view records the drawn id first; the profile is then refreshed so it
                    // carries the new gold and energy.
                    getView().onRollSuccess(response.musicianId);
                    refreshProfile();
                    triggerStartGuide();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the view sets the roll button enabled again through onRollFailed.
                    hideLoading();
                    showToast(msg);
                    getView().onRollFailed();
                }

            });
            addRequest(rouletteRequest);
        }
        rouletteRequest.go();
    }

    /**
     * 检测当前引导状态,是否需要进行引导
     */
    private void checkGuide(){
        if(!GuideManager.getInstance().isCompleted()){
            GuideManager.getInstance().addListener(guideListener);
        }
    }

    /**
     * 取消监听
     */
    private void clearGuideListener(){
        // Called from onDestroy; once the listener is removed and nulled, no guide step reaches a
        // destroyed view.
        GuideManager.getInstance().removeListener(guideListener);
        guideListener = null;
    }

    /**
     * 触发引导
     */
    private void triggerStartGuide(){
        if(!GuideManager.getInstance().isCompleted()){
            int step = GuideManager.getInstance().getGuideStep();
            switch (step){
                // Only step 4 shows the start guide.
                case 4:
                    getView().showStartGuide();
                    break;
                default:
                    //Do Nothing
                    break;
            }
        }
    }

    /**
     * 触发引导
     */
    private void triggerStageResultGuide(){
        if(!GuideManager.getInstance().isCompleted()){
            int step = GuideManager.getInstance().getGuideStep();
            switch (step){
                case 5:
                    getView().showStageResultGuide();
                    break;
                default:
                    //Do Nothing
                    break;
            }
        }
    }


}
