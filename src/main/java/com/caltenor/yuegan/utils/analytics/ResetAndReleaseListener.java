/*
 * Frees a MediaPlayer once playback ends by resetting and then releasing it.
 * SoundPlayer.createAndPlay attaches this single shared, stateless instance to the players it
 * hands back.
 */
package com.caltenor.yuegan.utils.analytics;

import android.media.MediaPlayer;

final class ResetAndReleaseListener implements  MediaPlayer.OnCompletionListener {
    private static final ResetAndReleaseListener instance = new ResetAndReleaseListener();

    private ResetAndReleaseListener(){}

    public static MediaPlayer.OnCompletionListener getInstance(){
        return (MediaPlayer.OnCompletionListener) instance;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Callers holding the returned player must stop using it after completion, because release
        // makes it unusable.
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
