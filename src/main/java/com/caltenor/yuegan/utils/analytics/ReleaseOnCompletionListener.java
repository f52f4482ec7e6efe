/*
 * Frees a MediaPlayer once playback ends by resetting and then releasing it. SoundPlayer.play
 * attaches the single shared, stateless instance to every short-lived effect player.
 */
package com.caltenor.yuegan.utils.analytics;

import android.media.MediaPlayer;

final class ReleaseOnCompletionListener implements  MediaPlayer.OnCompletionListener {
    private static final ReleaseOnCompletionListener instance = new ReleaseOnCompletionListener();

    private ReleaseOnCompletionListener(){}

    public static MediaPlayer.OnCompletionListener getInstance(){
        return (MediaPlayer.OnCompletionListener) instance;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After release the player cannot be used again, so nothing may keep playing it.
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
