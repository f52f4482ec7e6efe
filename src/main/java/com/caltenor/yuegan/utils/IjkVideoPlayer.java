/*
 * Wraps an IjkMediaPlayer in its own integer state machine, so that play, pause, stop and prepare
 * calls reach the native player only in states the switch statements allow. initPlayer must run
 * before setDataSource. It creates the player, attaches this object and five small listener
 * classes that route events into the package-private handle methods, and applies codec options.
 * setDataSource starts asynchronous preparation, and onPrepared starts playback automatically.
 * State changes and player events are also reported to an optional callback set through
 * setCallback.
 */
package com.caltenor.yuegan.utils;

import java.io.IOException;

import com.valnofen.landscapevideocapture.a.a_2;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoPlayer implements IMediaPlayer.OnPreparedListener {
    protected IMediaPlayer player;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private a_2 callback;
    private String dataSource;

    // 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 stopped, 6 playback completed
    private int state = 0;
    private int bufferPercent = 0;
    private boolean started = false;
    private boolean prepared = false;

    /**
     * Options apply only when the instance really is an IjkMediaPlayer. They turn on MediaCodec
     * decoding with auto-rotation, choose the RV32 overlay format, and set the frame-drop, fps and
     * loop-filter options.
     */
    private void applyOptions() {
        if (player instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) player;
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        }
    }

    public IjkVideoPlayer setCallback(a_2 callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Always starts idle (0) and unprepared with a new native player; reset() releases the
     * previous player before calling this.
     */
    public void initPlayer() {
        state = 0;
        prepared = false;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(BufferingListener.create(this));
        player.setOnCompletionListener(CompletionListener.create(this));
        player.setOnErrorListener(ErrorListener.create(this));
        player.setOnVideoSizeChangedListener(VideoSizeListener.create(this));
        player.setOnInfoListener(InfoListener.create(this));
        applyOptions();
    }

    /**
     * The path is kept so that the completion, info and error events can report which source they
     * concern. If the native setDataSource throws IOException, the trace is printed and
     * prepareAsync is skipped, so the state stays idle.
     */
    public void setDataSource(String playPath) {
        try {
            dataSource = playPath;
            player.setDataSource(playPath);
            prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion sets state 6, which start() accepts, so start() or resume() works again after the
     * end. It also clears the buffer percentage.
     */
    void handleCompletion(IMediaPlayer mp) {
        state = 6;
        bufferPercent = 0;
        started = false;
        if (callback != null) {
            callback.a(dataSource);
        }
    }

    void handleBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercent = percent;
        if (callback != null) {
            callback.a(percent);
        }
    }

    void handleVideoSizeChanged(IMediaPlayer mp, int i, int i1, int i2, int i3) {
        if (callback != null) {
            callback.a(i, i1);
        }
    }

    boolean handleInfo(IMediaPlayer mp, int i, int i1) {
        if (callback != null) {
            callback.a(dataSource, i, i1);
        }
        return false;
    }

    /**
     * Only idle (0) or stopped (5) players are prepared. The state moves to preparing (1) at once,
     * so a second call before onPrepared is ignored. For example, stop() from state 3 leaves state
     * 5, and prepareAsync then prepares again.
     */
    public void prepareAsync() {
        if (player != null) {
            switch (state) {
                case 0:
                case 5:
                    player.prepareAsync();
                    state = 1;
                    break;
            }
        }
    }

    /**
     * Any error returns to idle (0) and clears prepared. After that, prepareAsync is allowed
     * again, but start() is not until a new onPrepared arrives.
     */
    boolean handleError(IMediaPlayer mp, int what, int extra) {
        state = 0;
        prepared = false;
        bufferPercent = 0;
        if (callback != null) {
            callback.b(dataSource);
        }
        return false;
    }

    /**
     * Only a started (3) or paused (4) player is stopped. From any other state, including
     * preparing, nothing happens and the callback is not told.
     */
    public void stop() {
        if (player != null) {
            switch (state) {
                case 3:
                case 4:
                    player.stop();
                    state = 5;
                    if (callback != null) {
                        callback.c();
                    }
                    break;
            }
        }
    }

    /**
     * Needs both the native player to report that it is playing and state 3, so a pause while
     * paused or still preparing is ignored.
     */
    public void pause() {
        if (player != null) {
            if (player.isPlaying()) {
                switch (state) {
                    case 3:
                        player.pause();
                        state = 4;
                        if (callback != null) {
                            callback.b();
                        }
                        break;
                }
            }
        }

    }

    public void resume() {
        start();
    }

    /**
     * Accepts prepared (2), paused (4) and completed (6). Idle, preparing or stopped players must
     * go through prepareAsync and onPrepared first.
     */
    public void start() {
        if (player != null) {
            switch (state) {
                case 4:
                case 2:
                case 6:
                    player.start();
                    state = 3;
                    started = true;
                    if (callback != null) {
                        callback.a();
                    }
                    break;
            }
        }
    }

    /**
     * Needs a live player: after release() the player field is null. Both the native flag and
     * state 3 must hold.
     */
    public boolean isPlaying() {
        return player.isPlaying() && state == 3;
    }

    /**
     * Anything not playing goes to start(), which itself ignores states other than 2, 4 and 6.
     */
    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Releases the current player, if any, and builds a new idle one with the same listeners; the
     * data source must then be set again.
     */
    public void reset() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        initPlayer();
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * The callback is cleared before stop(), so release sends no stop notification. Afterwards the
     * player is null, and initPlayer must run before the object is used again.
     */
    public void release() {
        callback = null;
        stop();
        prepared = false;
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        player = null;
    }

    /**
     * Marks the player prepared (2) and then starts it at once, so the state is already 3 before
     * the prepared listener and the callback hear of it.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        state = 2;
        prepared = true;
        start();
        started = true;
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
        if (callback != null)
            callback.a(mp);
    }
}
