// Stand-in for ijkplayer's IjkMediaPlayer (native, not served). Nothing is decoded or heard: a
// source prepares on the main looper, playback time follows the looper's clock from the last
// start or seek, and the length is unknown (0), so playback runs until paused, stopped or reset.
// A source that is neither a URL nor an existing file reports an error.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

/**
 * Options, the native-library loader and the surface are ignored, unlike ijkplayer, which loads
 * its native code, applies each option and draws onto the surface. The completion, buffering and
 * video-size listeners are dropped and never called. Start fires the rendering-start info once its
 * post runs while still playing. Pause, stop and reset each freeze the position, and reset also
 * forgets the source, so a pending prepare of that source does nothing.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String source;
    private boolean prepared, playing;
    private long position, startedAt;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public static void loadLibrariesOnce(Object loader) {
    }

    public static void native_profileBegin(String library) {
    }

    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no source");
        source = path;
    }

    @Override
    public void prepareAsync() {
        final String path = source;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (path == null || path != source) return;
                if (!path.contains("://") && !new File(path).exists()) {
                    if (onError != null) onError.onError(IjkMediaPlayer.this, 1, -1004);
                    return;
                }
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && onInfo != null) onInfo.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        source = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    @Override
    public void seekTo(long ms) {
        position = ms;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }
}
