/*
 * Receives push service callbacks. A new registration id makes LoginManager register the push id,
 * and each message body and id go to PushMessageManager. The title is only logged.
 */
package com.caltenor.base.push;

import com.caltenor.base.module.account.LoginManager;
import com.caltenor.push.PushListener;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.orhanobut.logger.Logger;

public class JPushReceiver  implements PushListener {

    @Override
    public void onRegisterIdReceived(String registrationId) {
        // The id is only logged here. registerPushId is called without it.
        LoginManager.getInstance().registerPushId();
        Logger.i("JPush onRegisterIdReceived "+registrationId);
    }

    @Override
    public void onMessageReceived(String title, String message, String id) {
        Logger.i("JPush onMessageReceived "+title+" message "+message+" id "+id);
        PushMessageManager.getInstance().handleMessage(message,id);
    }
}
