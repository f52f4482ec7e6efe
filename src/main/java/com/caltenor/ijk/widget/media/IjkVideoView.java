/*
 * Wraps a single IjkMediaPlayer in a FrameLayout and keeps playback intent in two flags.
 * setVideoURI releases any earlier player, builds a new one, hands it the stored listeners and
 * starts asynchronous preparation. onPrepared then marks the player ready, calls the caller's
 * prepared listener and starts playback if requested. Until then, pause, seek and position calls
 * skip the player, and isPlaying reports false.
 */
package com.caltenor.ijk.widget.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view over one IjkMediaPlayer. start() before the source is prepared starts it once
 * prepared; listeners set here are handed to each new player.
 */
public class IjkVideoView extends FrameLayout implements IMediaPlayer.OnPreparedListener {
    private IMediaPlayer player;
    /**
     * prepared is set only by onPrepared; startWhenPrepared holds the last start or pause request.
     * stopPlayback resets both.
     */
    private boolean prepared, startWhenPrepared;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRender(int render) {
    }

    public void setVideoURI(Uri uri) {
        // stopPlayback clears both flags, so a start() requested for the previous source does not
        // carry over; call start() again after this.
        stopPlayback();
        player = new IjkMediaPlayer();
        // The view itself is the player's prepared listener so it can set prepared; the caller's
        // listener is reached through onPrepared.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnInfoListener(infoListener);
        try {
            player.setDataSource(uri.toString());
            // prepareAsync returns at once, and onPrepared arrives later.
            player.prepareAsync();
        } catch (IOException e) {
            // A data-source failure goes to the error listener instead of being thrown; prepared
            // stays false, so the playback methods stay no-ops.
            if (errorListener != null) errorListener.onError(player, 1, 0);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        if (preparedListener != null) preparedListener.onPrepared(mp);
        // The caller's listener runs before start, so it can seek or configure the player first.
        if (startWhenPrepared) mp.start();
    }

    public void start() {
        startWhenPrepared = true;
        // Before preparation only the flag is set, and onPrepared acts on it.
        if (prepared) player.start();
    }

    public void pause() {
        // Clearing the flag cancels a start() that is still waiting for preparation.
        startWhenPrepared = false;
        if (prepared) player.pause();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        // The player's long millisecond position is narrowed to int; it is 0 before preparation.
        return prepared ? (int) player.getCurrentPosition() : 0;
    }

    public void seekTo(int ms) {
        if (prepared) player.seekTo(ms);
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = startWhenPrepared = false;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListener = l;
        // The listener is kept for the next player that setVideoURI builds and is also applied to
        // the current one.
        if (player != null) player.setOnCompletionListener(l);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListener = l;
        if (player != null) player.setOnErrorListener(l);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListener = l;
        if (player != null) player.setOnInfoListener(l);
    }
}
