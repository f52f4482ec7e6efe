package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Other;

/**
 * Single call that fetches the main background; both the request and the response are Other
 * messages.
 */
public interface OtherApiService {

    @o(a = "other/get-background")
    b_2<Other.FetchBackgroundResp> fetechMainBlackground(@a_2 Other.FetchBackgroundReq body);
}
