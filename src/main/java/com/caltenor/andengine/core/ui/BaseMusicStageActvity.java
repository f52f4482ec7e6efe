/*
 * Abstract stage activity that fills the scene with floating audience sprites on top of the base
 * game activity. populateScene loads three two-image audience regions, a size-36 font and a 36 by
 * 36 icon. createScene then spawns three audience sprites and hands over to the subclass's
 * setupGameplay. Spawning reads those regions, the font and the icon, so populateScene must have
 * run first. Pause and resume toggle every spawned sprite's handler after the base class's own
 * pause or resume.
 */
package com.caltenor.andengine.core.ui;

import android.os.Bundle;

import com.caltenor.andengine.core.config.BaseGameConfigure;
import com.caltenor.andengine.sprite.FloatingSprite;
import com.caltenor.andengine.sprite.ThresholdSprite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.opengl.font.a_2;
import org.andengine.opengl.texture.a.d;
import org.andengine.opengl.texture.a.f;

public abstract class BaseMusicStageActvity extends BaseMusiciGameActivity<BaseGameConfigure> {
    protected static int spriteWidth = 300;
    protected static int spriteHeight = 300;

    private a_2 textFont;
    private d iconTexture;

    private int spawnCount = 0;
    private List<FloatingSprite> activeSprites = new ArrayList<FloatingSprite>();
    /**
     * Filled by loadAudienceTextures with three regions; nextAudience picks among the first three
     * by index.
     */
    private List<f> audienceTiles = new ArrayList<f>();

    @Override
    protected String getBackgroundName() {
        return backgroundName;
    }

    @Override
    protected void onPrepare(Bundle bundle) {
    }

    @Override
    public void a(org.andengine.engine.handler.c.b_2 timerHandler) {
    }

    protected void setAudienceEnabled(boolean enabled) {
        Iterator<FloatingSprite> iterator = activeSprites.iterator();
        while (iterator.hasNext()) {
            FloatingSprite audience = iterator.next();
            audience.setHandlerActive(enabled);
        }
    }

    @Override
    protected String getBgmName() {
        return getConfigure().getBgmName();
    }

    @Override
    protected String getSoundName() {
        return null;
    }

    @Override
    protected String getEffectName() {
        return null;
    }

    @Override
    protected void createScene() {
        spawnAudience();
        setupGameplay();
    }

    @Override
    protected void populateScene() {
        loadAudienceTextures();
        loadFont();
        loadIcon();
    }

    @Override
    protected void onGameStarted() {

    }

    protected void spawnAudience() {
        // One region of three 260 by 110 tiles laid side by side on a 780 by 110 atlas, shared by
        // all three inner sprites.
        f textureRegion = loadTiledTexture(new String[] { "pic_homeplay_by01.png", "pic_homeplay_by02.png",
                "pic_homeplay_by03.png" }, 260, 110);

        for (int i = 0; i < 3; i++) {
            FloatingSprite floatingAudience = nextAudience();
            org.andengine.entity.sprite.a_2 audienceSprite = new org.andengine.entity.sprite.a_2(100, 100,
                    textureRegion, ar());

            // nextInt(5) gives 0 to 4, so each sprite gets 2 to 6 seconds, passed on as 2000 to
            // 6000 milliseconds.
            int floatDurationSeconds = (getRandom().nextInt(5) + 2);
            floatingAudience.placeSprite(audienceSprite, true,
                    floatDurationSeconds * 1000, 0, 0);
            audienceSprite.a_((floatingAudience.N() - audienceSprite.N()) / 2, -audienceSprite.O());

            // The speed is a multiple of 30, from 30 to 300.
            floatingAudience.setSpeed((getRandom().nextInt(10) + 1) * 30);
            floatingAudience.getHandler().b(getRandom().nextFloat(),
                    getRandom().nextFloat());
            getScene().b(floatingAudience);
            activeSprites.add(floatingAudience);
        }
    }

    protected ThresholdSprite nextAudience() {
        spawnCount++;
        if (spawnCount >= 3) {
            spawnCount = 3;
        }
        // nextInt(3) gives index 0, 1 or 2, so audienceTiles needs at least three entries.
        f audienceRegion = audienceTiles.get(
                getRandom().nextInt(3));
        return createAudience(audienceRegion);
    }

    protected ThresholdSprite createAudience(f audienceRegion) {
        int x = randomX();
        int y = randomY();

        // The height arguments come before the width ones here; with the 300 by 300 defaults, the
        // first pair is the same either way.
        ThresholdSprite sprite = new ThresholdSprite(x, y,
                spriteHeight, spriteWidth, audienceRegion,
                ar(), screenHeight, screenWidth, 100,
                textFont, "+1", iconTexture, null);
        sprite.setDecorationsVisible(false);
        return sprite;
    }

    protected int randomX() {
        // Any x from 0 up to screenWidth minus one, which is 0 to 1079 by default.
        return BaseMusicStageActvity.getRandom().nextInt(screenWidth);
    }

    protected int randomY() {
        // With the default height of 1920, y is 960 and the result falls in 960 to 1919, the half
        // with larger y.
        int y = screenHeight / 2;
        return y + BaseMusicStageActvity.getRandom().nextInt(y);
    }

    protected void loadAudienceTextures() {
        List<String> files = new ArrayList<String>();
        // Names run from gz_01.png to gz_06.png; each time two are collected, they form one region
        // of two 300-wide tiles on a 600 by 300 atlas, giving three regions.
        for (int i = 0; i < 6; i++) {
            files.add("gz_0" + (i + 1) + ".png");
            if (files.size() % 2 == 0) {
                String[] textures = files.toArray(new String[2]);
                f region = loadTiledTexture(
                        textures,
                        spriteHeight, spriteWidth);
                audienceTiles.add(region);
                files.clear();
            }
        }
    }

    protected void loadFont() {
        textFont = createFont(
                256, 256, 36,
                org.andengine.util.b.a_2.j);
    }

    protected abstract void setupGameplay();

    @Override
    protected void onPause() {
        super.onPause();
        setAudienceEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAudienceEnabled(true);
    }

    protected void loadIcon() {
        iconTexture = loadTexture(
                "icon_tegong_happy.png",
                36, 36, 0, 0);
    }
}
