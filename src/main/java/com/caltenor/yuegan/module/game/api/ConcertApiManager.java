/*
 * A singleton gateway to the concert endpoints. Each public method builds the matching Concert
 * request, copies its arguments into the request fields, passes it to the ConcertApi proxy held in
 * mService, and wraps the resulting Call in an ApiRequestHandler for the caller. mService is
 * assigned in initApi through createApi, and every request method dereferences it, so initApi must
 * have run before any request is made. The methods hold no state of their own between calls.
 */
package com.caltenor.yuegan.module.game.api;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BaseApiManager;
import com.caltenor.db.bean.ProgressRecord;
import com.caltenor.proto.Concert;

public class ConcertApiManager extends BaseApiManager<ConcertApi> {
    private ConcertApiManager() {
    }

    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance always
     * returns this one object.
     */
    private static ConcertApiManager instance = new ConcertApiManager();

    public static ConcertApiManager getInstance() {
        return instance;
    }

    public ApiRequestHandler<Concert.recvRewardResp> recvReward(int weekNo) {
        Concert.recvRewardReq req = new Concert.recvRewardReq();
        req.weekNo = weekNo;
        return new ApiRequestHandler<Concert.recvRewardResp>(mService.recvReward(req));
    }

    /**
     * The concert id and happyness value are sent exactly as given, with no range checks on this
     * side.
     */
    public ApiRequestHandler<Concert.endGameResp> endGame(int concertId, int happyness) {
        Concert.endGameReq req = new Concert.endGameReq();
        req.concertId = concertId;
        req.happyness = happyness;
        return new ApiRequestHandler<Concert.endGameResp>(mService.endGame(req));
    }

    /**
     * The progress record must not be null, because its getters are called directly. Each of the
     * six version fields is filled from one fixed getter, so changing this pairing changes what
     * the server receives.
     */
    public ApiRequestHandler<Concert.resourceResp> resource(ProgressRecord progress) {
        Concert.resourceReq req = new Concert.resourceReq();
        req.audienceVer = progress.getLevel();
        req.dialogueVer = progress.getExp();
        req.districtVer = progress.getStars();
        req.musicianVer = progress.getCoins();
        req.spyVer = progress.getRank();
        req.storyVer = progress.getStreak();
        return new ApiRequestHandler<Concert.resourceResp>(mService.resource(req));
    }

    /**
     * The caller's array is assigned to the request without being copied, so the request holds
     * that same array.
     */
    public ApiRequestHandler<Concert.startGameResp> startGame(int[] musicianId) {
        Concert.startGameReq req = new Concert.startGameReq();
        req.musicianId = musicianId;
        return new ApiRequestHandler<Concert.startGameResp>(mService.startGame(req));
    }

    /**
     * Endpoints with no arguments still send an empty request object as the POST body.
     */
    public ApiRequestHandler<Concert.initialGameResp> initialGame() {
        Concert.initialGameReq req = new Concert.initialGameReq();
        return new ApiRequestHandler<Concert.initialGameResp>(mService.initialGame(req));
    }

    public ApiRequestHandler<Concert.weekRankResp> weekRank(int weekNo) {
        Concert.weekRankReq req = new Concert.weekRankReq();
        req.weekNo = weekNo;
        return new ApiRequestHandler<Concert.weekRankResp>(mService.weekRank(req));
    }

    public ApiRequestHandler<Concert.musicianListResp> musicianList() {
        Concert.musicianListReq req = new Concert.musicianListReq();
        return new ApiRequestHandler<Concert.musicianListResp>(mService.musicianList(req));
    }

    public ApiRequestHandler<Concert.districtListResp> districtList() {
        Concert.districtListReq req = new Concert.districtListReq();
        return new ApiRequestHandler<Concert.districtListResp>(mService.districtList(req));
    }

    public ApiRequestHandler<Concert.storyListResp> storyList() {
        Concert.storyListReq req = new Concert.storyListReq();
        return new ApiRequestHandler<Concert.storyListResp>(mService.storyList(req));
    }

    public ApiRequestHandler<Concert.spyListResp> spyList() {
        Concert.spyListReq req = new Concert.spyListReq();
        return new ApiRequestHandler<Concert.spyListResp>(mService.spyList(req));
    }

    public ApiRequestHandler<Concert.announceResp> announce() {
        Concert.announceReq req = new Concert.announceReq();
        return new ApiRequestHandler<Concert.announceResp>(mService.announce(req));
    }

    public ApiRequestHandler<Concert.doRouletteResp> doRoulette() {
        Concert.doRouletteReq req = new Concert.doRouletteReq();
        return new ApiRequestHandler<Concert.doRouletteResp>(mService.doRoulette(req));
    }

    public ApiRequestHandler<Concert.totalRankResp> totalRank() {
        Concert.totalRankReq req = new Concert.totalRankReq();
        return new ApiRequestHandler<Concert.totalRankResp>(mService.totalRank(req));
    }

    @Override
    protected void initApi() {
        // Binds the Retrofit proxy for ConcertApi, which every request method depends on.
        mService = createApi(ConcertApi.class);
    }
}
