// Plain stand-in for the AndEngine game engine (not served): the game activity. The options are
// made in onCreate; the resources and the scene after the first onResume, as the engine does once
// its surface exists; while resumed, the scene is updated on the main looper, a frame every 50 ms.
// Nothing is drawn: the content view is an empty view that the game's own views are laid over.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class SimpleBaseGameActivity extends Activity {
    private static final long FRAME_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final org.andengine.opengl.vbo.d vertexBuffers = new org.andengine.opengl.vbo.d();
    private final org.andengine.opengl.texture.d textures = new org.andengine.opengl.texture.d();
    private final org.andengine.opengl.font.c fonts = new org.andengine.opengl.font.c();
    private final org.andengine.audio.sound.c sounds = new org.andengine.audio.sound.c();
    private final org.andengine.audio.music.c musics = new org.andengine.audio.music.c();
    private org.andengine.entity.a.e scene;
    private boolean resumed, creating;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            scene.update(FRAME_MS / 1000f);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public abstract org.andengine.engine.options.b_2 t();

    protected abstract void r();

    protected abstract org.andengine.entity.a.e s();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t();
        setContentView(new View(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (scene != null) {
            startFrames();
        } else if (!creating) {
            creating = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    r();
                    scene = s();
                    if (resumed) startFrames();
                }
            });
        }
    }

    private void startFrames() {
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /** The scene being played, once made. */
    public org.andengine.entity.a.e getEngineScene() {
        return scene;
    }

    public org.andengine.opengl.vbo.d ar() {
        return vertexBuffers;
    }

    public org.andengine.opengl.texture.d as() {
        return textures;
    }

    public org.andengine.opengl.font.c at() {
        return fonts;
    }

    public org.andengine.audio.sound.c au() {
        return sounds;
    }

    public org.andengine.audio.music.c av() {
        return musics;
    }

    /** Runs on the update thread, which is the main looper here. */
    public void a(Runnable runnable) {
        handler.post(runnable);
    }
}
