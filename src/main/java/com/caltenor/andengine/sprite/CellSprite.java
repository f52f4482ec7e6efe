/*
 * Abstract selectable cell that stores its cell size and a texture region. createSprite builds a
 * child sprite from that region, centered on this shape and given a modifier made of two
 * 0.1-duration steps. All instances share one lazily created Random, which subclasses read through
 * getRandom. Touch events for which f() is true go to onTapped, which returns false unless
 * overridden. Other events go to the superclass.
 */
package com.caltenor.andengine.sprite;

import java.util.Random;

public abstract class CellSprite extends SelectableShape {

    int cellWidth,cellHeight;
    private org.andengine.opengl.texture.a.f textureRegion;
    /**
     * Shared by every CellSprite. CellSprite and FloatingSprite each keep their own separate
     * static Random.
     */
    private static Random random;
    private org.andengine.entity.sprite.a_2 sprite;
    public CellSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.texture.a.f textureRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager, int cellWidth, int cellHeight) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        a(org.andengine.util.b.a_2.i);
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.textureRegion = textureRegion;
        initRandom();
    }

    public static Random getRandom(){
        return random;
    }

    private void initRandom(){
        // Created by the first constructor call, so getRandom returns null before any CellSprite
        // exists.
        if(random==null){
            random = new Random();
        }
    }

    public org.andengine.entity.sprite.a_2 getSprite() {
        return sprite;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(pSceneTouchEvent.f()){
            return onTapped();
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    protected boolean onTapped() {
        return false;
    }

    protected void createSprite() {
        // getSprite returns null until this runs.
        sprite = new org.andengine.entity.sprite.a_2(0, 0, textureRegion, S());
        // Centers the sprite by offsetting it by half the difference between this shape's N() and
        // O() and the sprite's own values.
        sprite.a_((N() - sprite.N()) / 2, (O() - sprite.O()) / 2);
        // The first step goes from z() to z()+10 and the second goes back. They are joined and
        // wrapped with -1 and null arguments.
        org.andengine.entity.modifier.e iEntityModifier1 = new org.andengine.entity.modifier.e(0.1f, sprite.z(), sprite.z() + 10);
        org.andengine.entity.modifier.e iEntityModifier2 = new org.andengine.entity.modifier.e(0.1f, 10 + sprite.z(), sprite.z());
        org.andengine.entity.modifier.f iEntityModifier = new org.andengine.entity.modifier.f(iEntityModifier1, iEntityModifier2);
        sprite.a(new org.andengine.entity.modifier.c(null, -1, null, iEntityModifier));
        b(sprite);
    }
}
