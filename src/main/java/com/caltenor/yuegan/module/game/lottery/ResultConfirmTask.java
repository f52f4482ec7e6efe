/*
 * Delayed task posted by showMusicianResult; when it runs, the fragment opens the handbook entry
 * and finishes the roll.
 */
package com.caltenor.yuegan.module.game.lottery;

final class ResultConfirmTask implements Runnable {

    private final LotteryFragment fragment;

    private ResultConfirmTask(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LotteryFragment fragment) {
        return new ResultConfirmTask(fragment);
    }

    @Override
    public void run() {

        fragment.addToHandbook();
    }
}
