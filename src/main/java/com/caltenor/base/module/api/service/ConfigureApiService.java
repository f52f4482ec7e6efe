package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Config;

/**
 * Exam state and app update checks, each with its own Config request and response pair.
 */
public interface ConfigureApiService {

    @o(a = "config/exam-config")
    b_2<Config.ExamConfigResp> checkExamState(@a_2 Config.ExamConfigReq body);

    @o(a = "config/update-app")
    b_2<Config.CheckAppUpdateInfoResp> checkAppUpdateInfo(@a_2 Config.CheckAppUpdateInfoReq body);

}
