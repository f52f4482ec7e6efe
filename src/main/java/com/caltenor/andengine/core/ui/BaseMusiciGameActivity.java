/*
 * Abstract game activity that reads a BaseGameConfigure from its starting Intent, loads media
 * through a ResourceManager and builds a scene with a full-screen background and a repeating
 * timer. onCreate reads the configure, calls onPrepare and only then creates the ResourceManager.
 * r() loads the background texture and the bgm, sound and effect, then calls populateScene. s()
 * creates the scene and timer, attaches the background built from that texture and calls
 * createScene. onPause disables the manager, and onResume enables it only when the configure
 * allows sound.
 */
package com.caltenor.andengine.core.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltenor.andengine.core.ResourceManager;
import com.caltenor.andengine.core.config.BaseGameConfigure;

import java.util.Random;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.a.e;
import org.andengine.opengl.texture.a.d;
import org.andengine.opengl.texture.a.f;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public abstract class BaseMusiciGameActivity<T extends BaseGameConfigure> extends SimpleBaseGameActivity implements org.andengine.engine.handler.c.a_2 {
    protected static final String GAME_CONFIGURE_KEY = "GAME_CONFIGURE_KEY";
    /**
     * Shared by every activity of this type through the static getRandom.
     */
    protected static Random random = new Random();

    /**
     * Fixed defaults of 1920 by 1080; the camera, the background and the audience positions are
     * all sized from these.
     */
    protected int screenHeight = 1920;
    protected int screenWidth = 1080;
    protected e scene;
    private boolean soundEnabled = true;
    protected int duration = 60;
    /**
     * Field initializers run in order, so this starts at 60, copied from duration; readConfigure
     * resets both.
     */
    protected int remainingTime = duration;
    protected d backgroundTexture;
    protected org.andengine.engine.handler.c.b_2 timer;
    protected String backgroundName = "map1_playing_bg.png";
    protected ResourceManager resourceManager;
    protected T configure;

    protected static void putConfigure(Intent intent, BaseGameConfigure configure) {
        // BaseGameConfigure is Serializable, so it goes in as a Serializable extra that
        // readConfigure reads back under the same key.
        intent.putExtra(GAME_CONFIGURE_KEY, configure);
    }

    private void initTimer() {
        // Runs inside s(), so timer stays null until the scene exists.
        this.timer = new org.andengine.engine.handler.c.b_2(1.0f, true, this);
    }

    public static Random getRandom() {
        return random;
    }

    /**
     * Method to load the background music
     */
    protected void playBackgroundMusic() {
        loadMusic(getBgmName());
    }

    /**
     * Method to load the sound
     */
    protected void playSound() {
        loadSound(getSoundName());
    }

    /**
     * Method to load the effect sound
     */
    protected void loadEffectSound() {
        // Uses the same au() manager as loadSound but stores the result in the effect holder.
        resourceManager.loadEffect(au(), this, getEffectName());
    }

    protected void registerTimer() {
        // getScene() is null until s() runs, so this needs the scene to exist first.
        getScene().a(timer);
    }

    protected void unregisterTimer() {
        getScene().b(timer);
    }

    protected void decrementRemainingTime() {
        // There is no lower bound: counting past zero gives negative values.
        remainingTime--;
    }

    protected int getRemainingTime() {
        return remainingTime;
    }

    protected boolean isTimeUp() {
        // True only at exactly zero; one more decrement makes it false again.
        return remainingTime == 0;
    }

    protected boolean isSoundEnabled() {
        return soundEnabled;
    }

    protected void readConfigure() {
        Intent intent = getIntent();
        // Requires the extra set by putConfigure; without it configure is null and the next line
        // throws NullPointerException. The cast is unchecked, so a configure of the wrong subclass
        // fails only where a subclass method is used.
        configure = (T) intent.getSerializableExtra(GAME_CONFIGURE_KEY);
        String background = configure.getBackgroundName();
        // An empty configure background keeps the default map1_playing_bg.png.
        if (!TextUtils.isEmpty(background)) {
            backgroundName = background;
        }
        duration = configure.getDuration();
        remainingTime = duration;
        soundEnabled = configure.isSoundEnabled();
    }

    protected T getConfigure() {
        return configure;
    }

    /**
     * Method to get the file name of the screen background
     */
    protected abstract String getBackgroundName();

    /**
     * Method to create text
     */
    protected org.andengine.entity.text.a_2 createText(org.andengine.opengl.font.a_2 font) {
        return new org.andengine.entity.text.a_2(0, 0, font,
                "                                           ",
                ar());
    }

    protected org.andengine.opengl.font.a_2 createFont(int width, int height, float size, int color) {
        final org.andengine.opengl.font.a_2 font = org.andengine.opengl.font.b_2.a(
                at(), as(), width, height,
                org.andengine.opengl.texture.e.a,
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
                size, color);
        font.d();
        return font;
    }

    protected d loadTexture(String name, int width, int heigth, int x, int y) {
        return resourceManager.loadTexture(as(), this, name, width, heigth, x, y);
    }

    protected f loadTiledTexture(String[] fileNames, int itemWidth, int itemHeight) {
        // Empty input gives null instead of an atlas with zero width.
        if (fileNames.length == 0)
            return null;

        int length = fileNames.length;
        // Tiles sit side by side: three 260-wide items give a 780-wide atlas, with tile i at x = i
        // * 260 and y = 0.
        int atlasWidth = length * itemWidth;

        org.andengine.opengl.texture.atlas.bitmap.a_2 bitmapTextureAtlas = createAtlas(atlasWidth, itemHeight);
        d[] tiles = new d[length];
        int startX;
        for (int i = 0; i < length; i++) {
            startX = i * itemWidth;
            tiles[i] = org.andengine.opengl.texture.atlas.bitmap.b_2.a(
                    bitmapTextureAtlas, this,
                    fileNames[i], startX, 0);
        }
        f region = new f(bitmapTextureAtlas, tiles);
        // Called only after every tile has been placed on the atlas.
        bitmapTextureAtlas.f();
        return region;
    }

    protected org.andengine.opengl.texture.atlas.bitmap.a_2 createAtlas(int width, int height) {
        return new org.andengine.opengl.texture.atlas.bitmap.a_2(as(), width, height);
    }

    protected abstract void onPrepare(Bundle bundle);

    protected void attachBackgroundSprite(e scene) {
        final org.andengine.entity.a.a.a_2 modifierRepeat = new org.andengine.entity.a.a.a_2(
                0, 0, 0, 0);
        final org.andengine.entity.a.a.a_2 background = modifierRepeat;
        background.a(new org.andengine.entity.a.a.d.a_2(
                0,
                new org.andengine.entity.sprite.d(0, 0, screenWidth,
                        screenHeight, backgroundTexture, this.ar())));
        // Uses the current backgroundTexture, which loadBackground sets in r(); before that it is
        // null.
        scene.a(background);
    }

    protected void showBackground(String bgTexturePath) {
        getScene().a(createBackgroundEntity(bgTexturePath));
    }

    protected abstract String getBgmName();

    protected org.andengine.entity.a.a.a_2 createBackgroundEntity(String bgTexturePath) {
        // Replaces backgroundTexture, so later calls to attachBackgroundSprite use this new one.
        backgroundTexture = loadTexture(
                bgTexturePath, screenWidth, screenHeight, 0, 0);
        final org.andengine.entity.a.a.a_2 modifierRepeat = new org.andengine.entity.a.a.a_2(
                0, 0, 0, 0);
        final org.andengine.entity.a.a.a_2 background = modifierRepeat;
        background.a(new org.andengine.entity.a.a.d.a_2(
                0,
                new org.andengine.entity.sprite.d(0, 0, screenWidth,
                        screenHeight, backgroundTexture, this.ar())));
        return background;
    }

    protected abstract String getSoundName();

    protected org.andengine.audio.sound.a_2 loadSound(String name) {
        return resourceManager.loadSound(au(), this, name);
    }

    protected abstract String getEffectName();

    protected org.andengine.audio.music.a_2 loadMusic(String name) {
        return resourceManager.loadMusic(av(), this, name);
    }

    protected abstract void createScene();

    protected abstract void populateScene();

    protected abstract void onGameStarted();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        readConfigure();
        // onPrepare runs before resourceManager exists, so it must not load media.
        onPrepare(pSavedInstanceState);
        resourceManager = new ResourceManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (resourceManager != null) {
            resourceManager.release();
        }
        // Only when s() has run, because it goes through getScene().
        if (getScene() != null) {
            unregisterTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resourceManager != null) {
            // disable ResourceManager and pause background music
            resourceManager.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With sound off the manager stays inactive, so none of its resume methods act.
        if (resourceManager != null && isSoundEnabled()) {
            // enable ResourceManager
            resourceManager.enable();
        }
    }

    @Override
    protected void r() {
        // The background texture comes first, then bgm, sound and effect, and only then the
        // subclass's populateScene.
        loadBackground();
        playBackgroundMusic();
        playSound();
        loadEffectSound();

        populateScene();
    }

    @Override
    protected e s() {
        scene = new e();
        initTimer();

        // The background goes on before createScene, so subclass entities are attached after it.
        attachBackgroundSprite(scene);

        createScene();

        return scene;
    }

    @Override
    public org.andengine.engine.options.b_2 t() {
        // The camera covers 0,0 to screenWidth by screenHeight, 1080 by 1920 by default.
        final org.andengine.engine.a.a_2 camera = new org.andengine.engine.a.a_2(0, 0, screenWidth,
                screenHeight);
        final org.andengine.engine.options.b_2 engineOptions = new org.andengine.engine.options.b_2(
                true, ScreenOrientation.PORTRAIT_FIXED, new org.andengine.engine.options.a.b_2(),
                camera);
        engineOptions.d().b().a(true);
        engineOptions.d().a(true);
        engineOptions.c().a(true);
        return engineOptions;
    }

    protected e getScene() {
        return this.scene;
    }

    protected void resumeMusic() {
        // Two gates apply: the sound setting here and the manager's active flag.
        if (isSoundEnabled()) {
            resourceManager.resumeMusic();
        }
    }

    protected void resumeSound() {
        // resume Sound
        if (isSoundEnabled()) {
            resourceManager.resumeSound();
        }
    }

    protected void resumeEffect() {
        if (isSoundEnabled()) {
            resourceManager.resumeEffect();
        }
    }

    /**
     * Method to load the background texture
     */
    protected void loadBackground() {
        backgroundTexture = loadTexture(
                this.getBackgroundName(),
                screenWidth, screenHeight,
                0, 0);
    }

}
