/*
 * FloatingSprite that accumulates a count and reacts when the count reaches a threshold. Every
 * count change runs updateState. At or above the threshold, it notifies the result listener, shows
 * the label and icon, randomizes movement and shows the highlight. At exactly zero, it hides the
 * label and icon. Tapping a sprite that has reached the threshold calls the error listener and
 * resets the count to zero.
 */
package com.caltenor.andengine.sprite;

import org.andengine.opengl.texture.a.f;

public class ThresholdSprite extends FloatingSprite {

    private int count;
    private com.caltenor.andengine.core.callback.ResultCallback<ThresholdSprite> resultListener;
    /**
     * Defaults to 0 until setThreshold is called, and with 0 even a count of 0 counts as reached.
     */
    private int threshold;
    private boolean reached = false;

    public ThresholdSprite(float pX, float pY, float pWidth, float pHeight, f bodyRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager, int maxY, int maxX, int speed, org.andengine.opengl.font.a_2 font, String sprite, org.andengine.opengl.texture.a.b_2 icon, f looking) {
        super(pX, pY, pWidth, pHeight, bodyRegion, pVertexBufferObjectManager, maxY, maxX, speed, font, sprite, icon, looking);
    }

    private void updateState() {
        if (count >= threshold) {
            onThresholdReached();
        } else {
            onZeroCount();
        }
        // reached is updated after the callbacks, so a listener calling isReached inside onResult
        // still sees the previous value.
        reached = count >= threshold;
    }

    private void onThresholdReached() {
        notifyListener();
        setDecorationsVisible(true);
        randomizeMovement();
        showHighlight();
    }

    private void onZeroCount() {
        if (count == 0) {
            setDecorationsVisible(false);
        }
    }

    private void notifyListener() {
        if (resultListener != null) {
            resultListener.onResult(this);
        }
    }

    public ThresholdSprite setResultListener(com.caltenor.andengine.core.callback.ResultCallback<ThresholdSprite> listener) {
        this.resultListener = listener;
        return this;
    }

    public ThresholdSprite setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public boolean isReached() {
        return reached;
    }

    public void setCount(int count) {
        synchronized (this) {
            synchronized (this) {
                this.count = count;
                updateState();
            }
        }
    }

    public synchronized void resetState() {
        setCount(0);
        // The highlight is hidden after setCount(0) has run its state update.
        hideHighlight();
        randomizeMovement();
    }

    public void randomToggle() {
        if (getRandom().nextBoolean()) {
            getBodySprite().a(!getBodySprite().c());
        }
    }

    public void tryAddPoints() {
        // Scores only while the flag is clear and the threshold has not been reached.
        if (!isFlag() && !isReached()) {
            addPoints();
        }
    }

    public void addPoints() {
        // Adds 100 per call, so a threshold of 300 is reached on the third call from zero. This
        // method has no guard, so calling it after the threshold repeats the reached callbacks.
        this.count+=100;
        updateState();
    }

    @Override
    protected boolean onTapped() {
        // Returns false without resetting, so taps before the threshold report the event as
        // unhandled.
        if (!reached) {
            return false;
        } else {
            if (getListener() != null) {
                getListener().onError(this);
            }
            resetState();
            return true;
        }

    }

}
