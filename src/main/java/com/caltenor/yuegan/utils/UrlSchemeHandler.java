package com.caltenor.yuegan.utils;

import android.text.TextUtils;

/**
 * 处理 ALScheme
 */
public class UrlSchemeHandler {

    private static UrlSchemeHandler INSTANCE;

    private UrlSchemeHandler() {
    }

    static {
        INSTANCE = new UrlSchemeHandler();
    }

    private final String CHARGE_PATH = "charge";
    private final String HOME_PATH = "home";

    private final String WEBVIEW_PATH = "webview";

    public static UrlSchemeHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 判断是否是本地SCHEME
     */
    public boolean isNativeScheme(String value) {
        boolean pass = false;
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("ovt://")) {
                String US = value.substring("ovt://".length());
                if (US.startsWith(CHARGE_PATH)) {
                    pass = true;
                } else if (US.startsWith("record_video")) {
                    pass = true;
                }
            }
        }
        return pass;
    }

}
