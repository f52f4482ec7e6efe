/*
 * Forwards the IJK player's buffering-progress events to an IjkVideoPlayer, which stores the
 * percentage and passes it to its callback; instances come only from create.
 */
package com.caltenor.yuegan.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    private final IjkVideoPlayer player;

    private BufferingListener(IjkVideoPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnBufferingUpdateListener create(IjkVideoPlayer player) {
        return new BufferingListener(player);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        player.handleBufferingUpdate(iMediaPlayer, i);
    }
}
