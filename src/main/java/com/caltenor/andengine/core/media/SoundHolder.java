/*
 * Follows the same pattern as MusicHolder for a sound: the latest loadSound result replaces the
 * held one, and resume and stop forward to it when present. unload stops it before calling i(). It
 * is also the base of EffectSoundHolder.
 */
package com.caltenor.andengine.core.media;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class SoundHolder extends ResourceHolder<org.andengine.audio.sound.a_2, org.andengine.audio.sound.c> {
    private static SoundHolder instance = new SoundHolder();

    public org.andengine.audio.sound.a_2 loadSound(org.andengine.audio.sound.c soundManager, Context context,
            String fileName) {
        // If loading throws IOException, the previously held sound, or null, is returned instead.
        try {
            resource = org.andengine.audio.sound.b_2.a(soundManager, context,
                    fileName);

        } catch (final IOException e) {
            e.printStackTrace();
        }

        return resource;
    }

    @Override
    public void setup() {
        org.andengine.audio.sound.b_2.a("mfx/");
    }

    @Override
    public void unload() {
        // A SoundReleasedException from stop skips the i() call, since both share one catch.
        try {
            this.stop();
            if (this.getResource() != null) {
                this.getResource().i();
            }
        } catch (final SoundReleasedException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        if (this.getResource() != null) {
            this.getResource().e();
        }
    }

    public void stop() {
        if (this.getResource() != null) {
            this.getResource().h();
        }
    }
}
