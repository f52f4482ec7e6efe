package com.caltenor.afdl.sns;

public class SnsManager {
    public enum SnsType {
        SNS_TYPE_WECHAT, SNS_TYPE_QQ, SNS_TYPE_WEIBO
    }
}
