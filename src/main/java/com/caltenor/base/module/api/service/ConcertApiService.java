package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Concert;

/**
 * Unlock lists for concert resources; each call takes a Concert request message and returns its
 * paired response type.
 */
public interface ConcertApiService {

    @o(a = "concert/resource/musician-list")
    b_2<Concert.musicianListResp> fetchUnlockMusicianList(@a_2 Concert.musicianListReq param);

    @o(a = "concert/resource/district-list")
    b_2<Concert.districtListResp> fetchUnlockDistrictList(@a_2 Concert.districtListReq param);

    @o(a = "concert/resource/spy-list")
    b_2<Concert.spyListResp> fetchUnlockSpyList(@a_2 Concert.spyListReq param);

    @o(a = "concert/resource/story-list")
    b_2<Concert.storyListResp> fetchUnlockStoryList(@a_2 Concert.storyListReq param);

}
