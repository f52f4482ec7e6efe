/*
 * Rx error callback that casts the delivered object to Throwable and passes it to the fragment's
 * onRollError, which ends the roll.
 */
package com.caltenor.yuegan.module.game.lottery;

import rx.functions.Action1;

final class RollErrorAction implements Action1 {
  private final LotteryFragment fragment;

  private RollErrorAction(LotteryFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LotteryFragment fragment) {
    return new RollErrorAction(fragment);
  }

  @Override
  public void call(Object error) {

    fragment.onRollError((Throwable) error);
  }
}
