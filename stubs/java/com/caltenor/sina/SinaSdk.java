package com.caltenor.sina;

import com.caltenor.sns.LocalSnsSdk;

/**
 * Stand-in for the Weibo sign-in/share SDK: no real service is reached; a login answers with a
 * local test identity (see LocalSnsSdk).
 */
public class SinaSdk {
    private static final LocalSnsSdk PROVIDER = new LocalSnsSdk();

    public static LocalSnsSdk getProvider() {
        return PROVIDER;
    }
}
