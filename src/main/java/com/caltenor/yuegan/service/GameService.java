package com.caltenor.yuegan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while the home screen is up (MApplication.startGameService / stopGameService).
 */
public class GameService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
