package com.caltenor.yuegan.module.game.api;

import a.b_2;

import a.a.a_2;
import a.a.o;

import com.caltenor.proto.Concert;

/**
 * Request paths for the concert module. Each method takes one Concert request message as its body
 * and yields the matching response type.
 */
public interface ConcertApi {
    @o(a = "/concert/reward/recv-reward")
    b_2<Concert.recvRewardResp> recvReward(@a_2 Concert.recvRewardReq data);

    @o(a = "/concert/game/end")
    b_2<Concert.endGameResp> endGame(@a_2 Concert.endGameReq data);

    /**
     * resource and initialGame live under the resource-v1 prefix, while the list endpoints use the
     * unversioned resource prefix.
     */
    @o(a = "/concert/resource-v1")
    b_2<Concert.resourceResp> resource(@a_2 Concert.resourceReq data);

    @o(a = "/concert/game/start")
    b_2<Concert.startGameResp> startGame(@a_2 Concert.startGameReq data);

    @o(a = "/concert/resource-v1/initial-game")
    b_2<Concert.initialGameResp> initialGame(@a_2 Concert.initialGameReq data);

    @o(a = "/concert/rank/week")
    b_2<Concert.weekRankResp> weekRank(@a_2 Concert.weekRankReq data);

    @o(a = "/concert/resource/musician-list")
    b_2<Concert.musicianListResp> musicianList(@a_2 Concert.musicianListReq data);

    @o(a = "/concert/resource/district-list")
    b_2<Concert.districtListResp> districtList(@a_2 Concert.districtListReq data);

    @o(a = "/concert/resource/story-list")
    b_2<Concert.storyListResp> storyList(@a_2 Concert.storyListReq data);

    @o(a = "/concert/resource/spy-list")
    b_2<Concert.spyListResp> spyList(@a_2 Concert.spyListReq data);

    @o(a = "/concert/roulette/announce")
    b_2<Concert.announceResp> announce(@a_2 Concert.announceReq data);

    @o(a = "/concert/roulette/do-roulette")
    b_2<Concert.doRouletteResp> doRoulette(@a_2 Concert.doRouletteReq data);

    @o(a = "/concert/rank/total")
    b_2<Concert.totalRankResp> totalRank(@a_2 Concert.totalRankReq data);
}
