/*
 * Relays IJK player info events to IjkVideoPlayer.handleInfo, which forwards the source path and
 * both codes to its callback and returns false.
 */
package com.caltenor.yuegan.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoListener implements IMediaPlayer.OnInfoListener {

    private final IjkVideoPlayer player;

    private InfoListener(IjkVideoPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnInfoListener create(IjkVideoPlayer player) {
        return new InfoListener(player);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return player.handleInfo(iMediaPlayer, i, i1);
    }
}
