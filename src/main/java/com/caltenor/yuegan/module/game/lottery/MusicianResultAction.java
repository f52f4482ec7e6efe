/*
 * Rx success callback that casts each emitted item to a musician and passes it to
 * showMusicianResult; the raw Action1 type accepts any object.
 */
package com.caltenor.yuegan.module.game.lottery;

import com.caltenor.proto.Concert;

import rx.functions.Action1;

final class MusicianResultAction implements Action1 {
  private final LotteryFragment fragment;

  private MusicianResultAction(LotteryFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LotteryFragment fragment) {
    return new MusicianResultAction(fragment);
  }

  @Override
  public void call(Object result) {

    fragment.showMusicianResult((Concert.MusicianInfo) result);
  }
}
