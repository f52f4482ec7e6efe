/*
 * Relays video size changes from the IJK player to IjkVideoPlayer.handleVideoSizeChanged, which
 * passes only the first two of the four values on to its callback.
 */
package com.caltenor.yuegan.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    private final IjkVideoPlayer player;

    private VideoSizeListener(IjkVideoPlayer player) {
        this.player = player;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(IjkVideoPlayer player) {
        return new VideoSizeListener(player);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        player.handleVideoSizeChanged(iMediaPlayer, i, i1, i2, i3);
    }
}
