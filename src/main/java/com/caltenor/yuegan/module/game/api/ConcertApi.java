/*
 * A Retrofit service interface for the concert game's server calls. Each method POSTs a request
 * object from the Concert proto class as the body to a path under "concert/" and returns a Call
 * typed to the matching response class. The paths are relative, so Retrofit resolves them against
 * the base URL of whatever Retrofit instance creates the interface. Calls reach it through
 * ConcertApiManager's mService.
 */
package com.caltenor.yuegan.module.game.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.caltenor.proto.Concert;

public interface ConcertApi {
    @POST("concert/reward/recv-reward")
    Call<Concert.recvRewardResp> recvReward(@Body Concert.recvRewardReq data);

    @POST("concert/game/end")
    Call<Concert.endGameResp> endGame(@Body Concert.endGameReq data);

    /**
     * resource and initialGame share the "resource-v1" prefix, while the list endpoints below sit
     * under "resource/".
     */
    @POST("concert/resource-v1")
    Call<Concert.resourceResp> resource(@Body Concert.resourceReq data);

    @POST("concert/game/start")
    Call<Concert.startGameResp> startGame(@Body Concert.startGameReq data);

    @POST("concert/resource-v1/initial-game")
    Call<Concert.initialGameResp> initialGame(@Body Concert.initialGameReq data);

    @POST("concert/rank/week")
    Call<Concert.weekRankResp> weekRank(@Body Concert.weekRankReq data);

    @POST("concert/resource/musician-list")
    Call<Concert.musicianListResp> musicianList(@Body Concert.musicianListReq data);

    @POST("concert/resource/district-list")
    Call<Concert.districtListResp> districtList(@Body Concert.districtListReq data);

    @POST("concert/resource/story-list")
    Call<Concert.storyListResp> storyList(@Body Concert.storyListReq data);

    @POST("concert/resource/spy-list")
    Call<Concert.spyListResp> spyList(@Body Concert.spyListReq data);

    @POST("concert/roulette/announce")
    Call<Concert.announceResp> announce(@Body Concert.announceReq data);

    @POST("concert/roulette/do-roulette")
    Call<Concert.doRouletteResp> doRoulette(@Body Concert.doRouletteReq data);

    @POST("concert/rank/total")
    Call<Concert.totalRankResp> totalRank(@Body Concert.totalRankReq data);
}
