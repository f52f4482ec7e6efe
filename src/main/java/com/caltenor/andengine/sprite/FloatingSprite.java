/*
 * Abstract moving shape with a body sprite, a hidden label and icon, an optional highlight overlay
 * and its own handler. Constructor order matters. initRandom runs before randomizeSpeed draws from
 * it, the label is built before the icon that is positioned from it, and the handler is built last
 * so it gets the randomized speed. On each update, a(float) checks q against 0 and maxX and r
 * against minY and maxY, passes plus or minus speed to handler.b or handler.c, and then calls the
 * superclass. Touch events for which f() is true go to the abstract onTapped.
 */
package com.caltenor.andengine.sprite;

import java.util.Random;

import org.andengine.opengl.texture.a.f;

public abstract class FloatingSprite extends SelectableShape {

    /**
     * minY is derived from maxY in setBounds. initialX is set to maxX there.
     */
    int maxX, maxY, initialX, minY, speed;
    private f bodyRegion, iconRegion;
    private org.andengine.entity.sprite.d iconSprite;
    private org.andengine.entity.sprite.a_2 highlightSprite;
    private static Random random;
    private org.andengine.entity.sprite.a_2 bodySprite;
    private org.andengine.opengl.texture.a.b_2 textureRegion;
    private com.caltenor.andengine.core.callback.ErrorCallback<FloatingSprite> listener;
    private org.andengine.engine.handler.a.a_2 handler;
    private org.andengine.opengl.font.a_2 font;
    private org.andengine.entity.text.a_2 scoreSprite;
    private int score = 0;

    public FloatingSprite(float pX, float pY, float pWidth, float pHeight, f bodyRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager, int maxY, int maxX, int speed, org.andengine.opengl.font.a_2 font, String sprite, org.andengine.opengl.texture.a.b_2 iconSprite, f highlightSprite) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);

        a(org.andengine.util.b.a_2.i);

        this.bodyRegion = bodyRegion;

        initRandom();
        setBounds(maxY, maxX);

        randomizeSpeed(speed);
        createLabel(font, sprite);
        createIcon(iconSprite);
        // When highlightSprite is null, no overlay is made and the highlightSprite field stays
        // null.
        createOverlay(highlightSprite);
        createBody();
        createHandler();
    }

    public FloatingSprite randomizeSpeed(int speed) {
        this.speed = speed;
        // The result is speed times 1 to 4, because nextInt(4) returns 0 to 3. For example, speed
        // 20 with a draw of 2 gives 60.
        this.speed += random.nextInt(4) * speed;
        return this;
    }

    private void createLabel(org.andengine.opengl.font.a_2 font, String sprite) {
        this.font = font;
        // The text object is built from a run of spaces and then given the sprite string. It is
        // centered on N() and placed above at minus its own O().
        scoreSprite = new org.andengine.entity.text.a_2(0, 0, this.font, "                                           ", S());
        scoreSprite.a(sprite);
        scoreSprite.a_((N() - scoreSprite.N()) / 2, -scoreSprite.O());
        b(scoreSprite);
        // Starts hidden. setDecorationsVisible changes this and the icon together.
        scoreSprite.d(false);
    }

    private void createOverlay(f highlightSprite) {
        if (highlightSprite != null) {
            this.iconRegion = highlightSprite;
            this.highlightSprite = new org.andengine.entity.sprite.a_2(0, 0, this.iconRegion, S());
            this.highlightSprite.a_((N() - this.highlightSprite.N()) / 2, (O() - this.highlightSprite.O()) / 2);
            this.highlightSprite.d(2.0F);
            b(this.highlightSprite);
            hideHighlight();
        }
    }

    private void createHandler() {
        handler = new org.andengine.engine.handler.a.a_2(this);
        // Both arguments receive the same speed, so both components start equal.
        handler.a(speed, speed);
        a(handler);
    }

    private void setBounds(int maxY, int maxX) {
        this.maxY = maxY;
        this.maxX = maxX;
        initialX = maxX;
        // maxY is halved with integer division before the float half of O() is subtracted. For
        // maxY 801 and O() 100, the result is 400 - 50 = 350.
        minY = (int) (maxY / 2 - O() / 2);
    }

    private void createIcon(org.andengine.opengl.texture.a.b_2 icon) {
        this.textureRegion = icon;
        iconSprite = new org.andengine.entity.sprite.d(0, 0, textureRegion, S());
        // The icon is placed from the label's y(), shifted left by 1.5 times its own N(), at the
        // same height as the label.
        iconSprite.a_(this.scoreSprite.y() - this.iconSprite.N() * 1.5F, -this.scoreSprite.O());
        b(iconSprite);
        iconSprite.d(false);
    }

    private void initRandom() {
        if (random == null) {
            random = new Random();
        }
    }

    private void createBody() {
        bodySprite = new org.andengine.entity.sprite.a_2(0, 0, bodyRegion, S());
        bodySprite.d(1.6f);
        bodySprite.a_((N() - bodySprite.N()) / 2, (O() - bodySprite.O()) / 2);
        org.andengine.entity.modifier.e iEntityModifier1 = new org.andengine.entity.modifier.e(0.1f, bodySprite.z(), bodySprite.z() + 10);
        org.andengine.entity.modifier.e iEntityModifier2 = new org.andengine.entity.modifier.e(0.1f, bodySprite.z() + 10, bodySprite.z());
        org.andengine.entity.modifier.f iEntityModifier = new org.andengine.entity.modifier.f(iEntityModifier1, iEntityModifier2);
        bodySprite.a(new org.andengine.entity.modifier.c(null, -1, null, iEntityModifier));
        b(bodySprite);
        // a(long) is called only when bodyRegion.i() exceeds 1, with a value from 1000 to 10000 in
        // steps of 1000 drawn from the shared Random.
        if (bodyRegion.i() > 1) {
            bodySprite.a((long) (1000 * (random.nextInt(10) + 1)));
        }
    }

    protected static Random getRandom() {
        return random;
    }

    public FloatingSprite setListener(com.caltenor.andengine.core.callback.ErrorCallback<FloatingSprite> listener) {
        this.listener = listener;
        return this;
    }

    // Reverses the velocity whenever the sprite leaves its bounds.
    @Override
    protected void a(float pSecondsElapsed) {
        // With maxX 480 and N() 60, q = 430 gives 490 > 480, so -speed is applied. The lower bound
        // for r is minY rather than 0, and its upper test uses >= where the q test uses >.
        if (q < 0) {
            handler.b(speed);
        } else if (q + N() > maxX) {
            handler.b(-speed);
        }
        if (r < minY) {
            handler.c(speed);
        } else {
            if (r + O() >= maxY) {
                handler.c(-speed);
            }
        }
        // The superclass update runs after the bounds check, so it sees the adjusted values.
        super.a(pSecondsElapsed);
    }

    /**
     * Adds the given sprite as a child at (x, y) and calls a(duration) on it only when animate is
     * true.
     */
    public void placeSprite(org.andengine.entity.sprite.a_2 sprite, boolean animate, long duration, float x, float y) {
        sprite.a_(x, y);
        b(sprite);
        if (animate) {
            sprite.a(duration);
        }
    }

    public void setHandlerActive(boolean isActive) {
        // Both branches call registerHandler or unregisterHandler. The constructor has already
        // registered the handler once.
        if (isActive) {
            registerHandler();
        } else {
            unregisterHandler();
        }
    }

    protected abstract boolean onTapped();

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.f()) {
            return onTapped();
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public void setDecorationsVisible(boolean isVisible) {
        scoreSprite.d(isVisible);
        iconSprite.d(isVisible);
    }

    public FloatingSprite setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    /**
     * The label text becomes "+" followed by the score, so 100 gives "+100". Visibility is not
     * changed.
     */
    public FloatingSprite setScore(int score) {
        this.score = score;
        this.scoreSprite.a("+" + this.score);
        return this;
    }

    public void registerHandler() {
        a(handler);
    }

    public void unregisterHandler() {
        b(handler);
    }

    public com.caltenor.andengine.core.callback.ErrorCallback<FloatingSprite> getListener() {
        return listener;
    }

    public void randomizeMovement() {
        // Passes two random floats, each in [0, 1), to handler.b.
        handler.b(getRandom().nextFloat(), getRandom().nextFloat());
    }

    public org.andengine.engine.handler.a.a_2 getHandler() {
        return handler;
    }

    public org.andengine.entity.sprite.a_2 getBodySprite() {
        return bodySprite;
    }

    public org.andengine.entity.sprite.a_2 getHighlightSprite() {
        return highlightSprite;
    }

    public void showHighlight() {
        // Calls a(100L) on the overlay before making it visible. hideHighlight calls a() before
        // hiding it.
        getHighlightSprite().a(100L);
        getHighlightSprite().d(true);
    }

    public void hideHighlight() {
        getHighlightSprite().a();
        getHighlightSprite().d(false);
    }

    public int getScore() {
        return score;
    }
}
