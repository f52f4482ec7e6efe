/*
 * Plays sound-effect resources and keeps a persisted on/off switch under the preference key
 * SOUND_EFFECT_ENABLE_KEY. play honours the switch and fires and forgets a self-releasing player.
 * createAndPlay ignores the switch and returns the player to the caller. release lets a caller
 * free a player early.
 */
package com.caltenor.yuegan.utils.analytics;

import android.content.Context;
import android.media.MediaPlayer;

import com.caltenor.afdl.utils.PreferenceHelper;

public class SoundPlayer {
    /**
     * Created eagerly when the class loads, so PreferenceHelper must already be usable the first
     * time any sound is requested.
     */
    private static SoundPlayer instance = new SoundPlayer();

    private boolean enabled;

    private SoundPlayer(){
        enabled = true;
        // Reads the saved switch, defaulting to enabled when no value has been stored yet.
        enabled = PreferenceHelper.getInstance().getBoolean("SOUND_EFFECT_ENABLE_KEY",true);
    }

    public static SoundPlayer getInstance(){
        return instance;
    }

    public void play(Context context,int resId){
        if(enabled){
            // A new player is created for each effect. create returns null when the resource
            // cannot be prepared, and the effect is then skipped silently.
            MediaPlayer mp = MediaPlayer.create(context,resId);
            if(mp == null){
                return;
            }
            try {
                // The completion listener resets and releases this player, which is why no
                // reference to it is kept here.
                mp.setOnCompletionListener(ReleaseOnCompletionListener.getInstance());
            }catch (Exception e){
                e.printStackTrace();
            }
            mp.start();
        }
    }

    public void release(MediaPlayer player){
        if(player != null){
            player.reset();
            player.release();
        }
    }

    /**
     * The value is written under the same key the constructor reads, so the choice survives an app
     * restart.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
        PreferenceHelper.getInstance().putBoolean("SOUND_EFFECT_ENABLE_KEY",this.enabled);
    }

    /**
     * Unlike play, this plays even when effects are disabled. It returns null if the player cannot
     * be created.
     */
    public MediaPlayer createAndPlay(Context context,int resId){
        MediaPlayer player = MediaPlayer.create(context,resId);
        if(player == null){
            return null;
        }
        try {
            player.setOnCompletionListener(ResetAndReleaseListener.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
        player.start();
        return player;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
