/*
 * Fronts one holder each for music, sound, effect sounds and textures, and passes every load call
 * straight to the matching holder. Each audio holder keeps only the resource from its latest load,
 * so a second loadMusic replaces the first as the one that pause, resume and release act on. An
 * active flag, set by enable and cleared by disable, gates every resume method, while pauseMusic
 * runs regardless. release covers the three audio holders but not the texture holder.
 */
package com.caltenor.andengine.core;

import android.content.Context;

import com.caltenor.andengine.core.media.EffectSoundHolder;
import com.caltenor.andengine.core.media.MusicHolder;
import com.caltenor.andengine.core.media.SoundHolder;
import com.caltenor.andengine.core.media.TextureHolder;

import org.andengine.opengl.texture.a.d;

public class ResourceManager {
    /**
     * Starts false, so no resume call has any effect until enable runs.
     */
    private boolean active = false;
    private TextureHolder textureHolder = new TextureHolder();
    private MusicHolder musicHolder = new MusicHolder();
    private SoundHolder soundHolder = new SoundHolder();
    /**
     * Declared as SoundHolder but built as an EffectSoundHolder, so effects and plain sounds each
     * keep their own resource.
     */
    private SoundHolder effectHolder = new EffectSoundHolder();

    public org.andengine.audio.music.a_2 loadMusic(org.andengine.audio.music.c musicManager, Context context,
            String fileName) {
        return musicHolder.loadMusic(musicManager, context, fileName);
    }

    public org.andengine.audio.sound.a_2 loadSound(org.andengine.audio.sound.c soundManager, Context context,
            String fileName) {
        return soundHolder.loadSound(soundManager, context, fileName);
    }

    public d loadTexture(org.andengine.opengl.texture.d textureManager, Context context, String fileName,
            int textureWidth, int textureHeight, int x, int y) {
        return textureHolder.loadTexture(textureManager, context, fileName, textureWidth, textureHeight, x, y);
    }

    public void enable() {
        // Resume background music
        active = true;
        // The flag is set first because resumeMusicIfStopped checks it.
        resumeMusicIfStopped();
    }

    public org.andengine.audio.sound.a_2 loadEffect(org.andengine.audio.sound.c soundManager, Context context,
            String fileName) {
        return effectHolder.loadSound(soundManager, context, fileName);
    }

    public void disable() {
        // pause background music
        active = false;
        pauseMusic();
    }

    public void release() {
        if (musicHolder != null) {
            musicHolder.reload();
        }

        if (soundHolder != null) {
            soundHolder.reload();
        }

        if (effectHolder != null) {
            effectHolder.reload();
        }

    }

    public void resumeMusic() {
        if (active) {
            musicHolder.resume();
        }
    }

    public void pauseMusic() {
        musicHolder.pause();
    }

    public void resumeMusicIfStopped() {
        if (active) {
            musicHolder.resumeIfStopped();
        }
    }

    public void resumeSound() {
        // resume Sound
        if (active) {
            soundHolder.resume();
        }
    }

    public void resumeEffect() {
        if (active) {
            effectHolder.resume();
        }
    }
}
