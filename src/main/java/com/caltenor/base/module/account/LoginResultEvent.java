/*
 * Carries a login outcome on the EventBus; success stays false unless set.
 */
package com.caltenor.base.module.account;

/**
 * 登录结果
 */
public class LoginResultEvent {
    public boolean success = false;
}
