/*
 * Writes a message to the Logger library's debug log.
 */
package com.caltenor.afdl.log;

import com.orhanobut.logger.Logger;

public class AppLogger {
    public static void log(String message) {
        Logger.d(message);
    }
}
