/*
 * Sends named analytics events through MobclickAgent, attaching a parameter map that records the
 * send time in epoch milliseconds.
 */
package com.caltenor.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {
    private static AnalyticsUtils instance = new AnalyticsUtils();

    private AnalyticsUtils() {
    }

    public static AnalyticsUtils getInstance() {
        return instance;
    }

    public static void onEvent(Context ctx, String event) {
        MobclickAgent.onEvent(ctx, event, buildEventParams());
    }

    /**
     * A new map is built on every call, so each event carries its own time under PARAM_OCCUR_TIME.
     */
    public static Map<String, String> buildEventParams() {
        Map<String, String> params = new HashMap<>();
        params.put("PARAM_OCCUR_TIME", String.valueOf(System.currentTimeMillis()));

        return params;
    }

}
