/*
 * Relays IJK player errors to IjkVideoPlayer.handleError and hands its false result back to the
 * player unchanged, after the wrapper resets itself to idle.
 */
package com.caltenor.yuegan.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class ErrorListener implements IMediaPlayer.OnErrorListener {

    private final IjkVideoPlayer player;

    private ErrorListener(IjkVideoPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnErrorListener create(IjkVideoPlayer player) {
        return new ErrorListener(player);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return player.handleError(iMediaPlayer, i, i1);
    }
}
