/*
 * Contract the presenter uses to reach its screen: the counter stub, the hosting fragment,
 * recording progress and final coin and energy totals.
 */
package com.caltenor.yuegan.module.task.audio;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.view.base.BaseView;

public interface AudioRecordingView extends BaseView {
    AudioRecordingStubView getStubView();

    Fragment getFragment();

    void setRecordingProgress(float progress);

    void setCoinsAndEnergy(int coins, int energy);
}
