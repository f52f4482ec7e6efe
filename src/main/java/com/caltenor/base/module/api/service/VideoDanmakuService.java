package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Service;

/**
 * Danmaku service calls: fetch a demo, list the services, and activate the free service.
 */
public interface VideoDanmakuService {

    @o(a = "service/get-danmaku-demo")
    b_2<Service.freeDanmakuDemoResp> fetchVideoDanmakuDemo(@a_2 Service.freeDanmakuDemoReq body);

    @o(a = "service/service-list")
    b_2<Service.ServiceListResp> fetchVideoDanmakuItemList(@a_2 Service.ServiceListReq body);

    @o(a = "service/get-free")
    b_2<Service.freeServiceResp> activeFreeDanmakuService(@a_2 Service.freeServiceReq body);
}
