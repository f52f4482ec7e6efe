/*
 * Holds the background-music on/off flag in memory and mirrors it to preferences under
 * GAME_BGM_KEY. The flag starts as true, so loadBgmSetting must run to pick up a stored value;
 * setBgmEnabled updates memory and storage together.
 */
package com.caltenor.yuegan.utils;

import com.caltenor.afdl.utils.PreferenceHelper;

public class BgmSettings {
    private static BgmSettings INSTANCE;
    private boolean bgmEnabled = true;

    static {
        INSTANCE = new BgmSettings();
    }

    private BgmSettings() {
    }

    public static BgmSettings getInstance() {
        return INSTANCE;
    }

    public void setBgmEnabled(boolean enabled) {
        bgmEnabled = enabled;
        PreferenceHelper.getInstance().putBoolean("GAME_BGM_KEY", enabled);

    }

    public void loadBgmSetting() {
        // A missing key yields true, which matches the field's initial value.
        bgmEnabled = PreferenceHelper.getInstance().getBoolean("GAME_BGM_KEY", true);
    }

    public boolean isBgmEnabled() {
        return bgmEnabled;
    }
}
