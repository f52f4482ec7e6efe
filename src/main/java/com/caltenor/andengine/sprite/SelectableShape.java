/*
 * Shape base class that adds one boolean flag with a chainable setter. ThresholdSprite's
 * tryAddPoints does not score while the flag is set.
 */
package com.caltenor.andengine.sprite;

public abstract class SelectableShape extends org.andengine.entity.primitive.a_2 {

    private boolean flag = false;

    public SelectableShape(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.vbo.d pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    public SelectableShape setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }
}
