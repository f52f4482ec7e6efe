/*
 * Holds the single music object from the latest loadMusic and forwards pause, resume and stop
 * calls to it, doing nothing when none has loaded. unload runs stop first and then calls i() on
 * the same object; it is reached through ResourceHolder.reload.
 */
package com.caltenor.andengine.core.media;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.exception.MusicReleasedException;

public class MusicHolder extends ResourceHolder<org.andengine.audio.music.a_2, org.andengine.audio.music.c> {
    private static MusicHolder instance = new MusicHolder();

    public org.andengine.audio.music.a_2 loadMusic(org.andengine.audio.music.c musicManager, Context context,
            String fileName) {
        // On IOException the field keeps its previous value, so the call returns the earlier music
        // or null rather than throwing, and a(true) is skipped.
        try {
            resource = org.andengine.audio.music.b_2.a(musicManager, context,
                    fileName);
            resource.a(true);
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return resource;
    }

    @Override
    public void setup() {
        org.andengine.audio.music.b_2.a("mfx/");
    }

    @Override
    public void unload() {
        // Both steps share one catch, so a MusicReleasedException from stop skips the i() call.
        try {
            this.stop();
            if (this.getResource() != null) {
                this.getResource().i();
            }
        } catch (final MusicReleasedException e) {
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

    public void pause() {
        if (this.getResource() != null) {
            this.getResource().f();
        }
    }

    public void resumeIfStopped() {
        if (this.getResource() != null && !this.getResource().a()) {
            this.getResource().g();
        }
    }
}
