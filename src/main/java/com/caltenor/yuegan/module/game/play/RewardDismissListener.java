/*
 * Callback the reward overlay fires at most once when dismissed; the activity finishes on it.
 */
package com.caltenor.yuegan.module.game.play;

public interface RewardDismissListener {

    void onRewardClosed();
}
