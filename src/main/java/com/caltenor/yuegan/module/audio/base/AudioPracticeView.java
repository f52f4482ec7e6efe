/*
 * Callbacks a practice screen implements so the presenter can push elapsed time, reward counts,
 * tips and submission results to it, set window brightness, and reach its hosting fragment.
 */
package com.caltenor.yuegan.module.audio.base;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface AudioPracticeView extends BaseView {
    void updateTime(int time);
    void updateStars(int stars);
    void updateEnergy(int energy);
    void updateGold(int gold);
    void updateHappiness(int happiness);
    void showTip(String tip);
    void showSubmitted();
    void showTooShort();
    void showTaskUpdated();
    Fragment getFragment();
    void setBrightness(float brightness);
    void onHappinessMax();
}
