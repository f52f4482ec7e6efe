/*
 * Delayed task posted by startRoll after the spin begins; when it runs, the fragment requests the
 * roulette draw.
 */
package com.caltenor.yuegan.module.game.lottery;

final class RollRequestTask implements Runnable {

    private final LotteryFragment fragment;

    private RollRequestTask(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LotteryFragment fragment) {
        return new RollRequestTask(fragment);
    }

    @Override
    public void run() {

        fragment.fetchRouletteResult();
    }
}
