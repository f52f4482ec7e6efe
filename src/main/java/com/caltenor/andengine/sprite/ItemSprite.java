/*
 * Concrete CellSprite that adds a texture child and then builds its centered sprite. It can also
 * randomly invert a boolean of that sprite.
 */
package com.caltenor.andengine.sprite;

import org.andengine.opengl.texture.a.f;

public class ItemSprite extends CellSprite {

    public ItemSprite(float pX, float pY, float pWidth, float pHeight, f textureRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager, int cellWidth, int cellHeight) {
        super(pX, pY, pWidth, pHeight, textureRegion, pVertexBufferObjectManager, cellWidth, cellHeight);
    }

    public void addTextureSprite(org.andengine.opengl.texture.a.d textureRegion) {
        org.andengine.entity.sprite.d iconSprite = new org.andengine.entity.sprite.d(0, 0, textureRegion, S());
        // Offset from y() by one eighth of N(), and placed 25 below z() plus O().
        iconSprite.a_(y() + N() / 8, z() + O() - 25);
        b(iconSprite);
        // createSprite runs here, so getSprite and randomFlip have a sprite only after
        // addTextureSprite has been called.
        createSprite();
    }

    public void randomFlip() {
        // With a 50% chance, passes the inverse of the sprite's c() value to its a method.
        if (getRandom().nextBoolean()) {
            getSprite().a(!getSprite().c());
        }
    }
}
