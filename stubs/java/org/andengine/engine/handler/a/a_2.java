// Plain stand-in for the AndEngine game engine (not served): the velocity handler: moves its entity by velocity and acceleration.
package org.andengine.engine.handler.a;

public class a_2 implements org.andengine.engine.handler.b {
    private final org.andengine.entity.b_2 entity;
    private float velocityX, velocityY, accelerationX, accelerationY;

    public a_2(org.andengine.entity.b_2 entity) {
        this.entity = entity;
    }

    public void a(float x, float y) {
        velocityX = x;
        velocityY = y;
    }

    public void b(float x, float y) {
        accelerationX = x;
        accelerationY = y;
    }

    public void b(float x) {
        velocityX = x;
    }

    public void c(float y) {
        velocityY = y;
    }

    @Override
    public void a(float secondsElapsed) {
        velocityX += accelerationX * secondsElapsed;
        velocityY += accelerationY * secondsElapsed;
        entity.a_(entity.y() + velocityX * secondsElapsed, entity.z() + velocityY * secondsElapsed);
    }
}
