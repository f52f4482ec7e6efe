/*
 * Relays the IJK player's end-of-playback event to IjkVideoPlayer.handleCompletion, which sets
 * state 6 so that start() is accepted again.
 */
package com.caltenor.yuegan.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class CompletionListener implements IMediaPlayer.OnCompletionListener {

    private final IjkVideoPlayer player;

    private CompletionListener(IjkVideoPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnCompletionListener create(IjkVideoPlayer player) {
        return new CompletionListener(player);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        player.handleCompletion(iMediaPlayer);
    }
}
