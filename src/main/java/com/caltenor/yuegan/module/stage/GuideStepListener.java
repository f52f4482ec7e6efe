/*
 * Forwards each guide state change to the stage presenter, which ignores the step number and reads
 * the current step from the guide manager itself.
 */
package com.caltenor.yuegan.module.stage;

import com.caltenor.yuegan.module.guide.GuideListener;

final class GuideStepListener implements GuideListener {
  private final StagePresenter presenter;

  private GuideStepListener(StagePresenter presenter) {
    this.presenter = presenter;
  }

  public static GuideListener create(StagePresenter presenter) {
    return new GuideStepListener(presenter);
  }

  @Override public void onStateChanged(int step) {
    presenter.onGuideStep(step);
  }
}
