package com.caltenor.push;

/**
 * Stand-in for the push SDK's listener (see PushManager).
 */
public interface PushListener {
    void onRegisterIdReceived(String registrationId);

    void onMessageReceived(String title, String message, String id);
}
