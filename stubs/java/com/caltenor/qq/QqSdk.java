package com.caltenor.qq;

import com.caltenor.sns.LocalSnsSdk;

/**
 * Stand-in for the QQ sign-in/share SDK: no real service is reached; a login answers with a local
 * test identity (see LocalSnsSdk).
 */
public class QqSdk {
    private static final LocalSnsSdk PROVIDER = new LocalSnsSdk();

    public static LocalSnsSdk getProvider() {
        return PROVIDER;
    }
}
