package com.valnofen.landscapevideocapture.a;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Player events of IjkVideoPlayer: info, started, paused, stopped, prepared, completed, error,
 * video size and buffering percent.
 */
public interface a_2 {
    void a(String file, int what, int extra);

    void a();

    void b();

    void c();

    void a(IMediaPlayer mp);

    void a(String file);

    void b(String file);

    void a(int width, int height);

    void a(int percent);
}
