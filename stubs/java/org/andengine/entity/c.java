// Plain stand-in for the AndEngine game engine (not served): an entity with position, size,
// children, update handlers and modifiers, updated once a frame. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class c implements b_2 {
    protected float q, r;
    private float width, height, scale = 1, rotation;
    private boolean visible = true, disposed;
    private c parent;
    private final org.andengine.opengl.vbo.d vbo;
    private final List<c> children = new ArrayList<>();
    private final List<org.andengine.engine.handler.b> handlers = new ArrayList<>();
    private final List<org.andengine.entity.modifier.b_2> modifiers = new ArrayList<>();

    public c(float x, float y, float width, float height, org.andengine.opengl.vbo.d vbo) {
        this.q = x;
        this.r = y;
        this.width = width;
        this.height = height;
        this.vbo = vbo;
    }

    @Override
    public void a_(float x, float y) {
        q = x;
        r = y;
    }

    @Override
    public float y() {
        return q;
    }

    @Override
    public float z() {
        return r;
    }

    public float N() {
        return width;
    }

    public float O() {
        return height;
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void d(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void d(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void c(float rotation) {
        this.rotation = rotation;
    }

    /**
     * A child that already has a parent is moved here, whereas the engine throws an
     * IllegalStateException.
     */
    public void b(b_2 entity) {
        c child = (c) entity;
        if (child.parent != null) child.parent.children.remove(child);
        child.parent = this;
        children.add(child);
    }

    protected void detach(c child) {
        if (children.remove(child)) child.parent = null;
    }

    public List<c> getChildren() {
        return children;
    }

    public void a(org.andengine.engine.handler.b handler) {
        handlers.add(handler);
    }

    public void b(org.andengine.engine.handler.b handler) {
        handlers.remove(handler);
    }

    public void a(org.andengine.entity.modifier.b_2 modifier) {
        modifiers.add(modifier);
    }

    public void b(org.andengine.entity.modifier.b_2 modifier) {
        modifiers.remove(modifier);
    }

    public void J() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public org.andengine.opengl.vbo.d S() {
        return vbo;
    }

    /** Whether the point, in scene coordinates, lies on this entity. */
    public boolean contains(float x, float y) {
        // Only the positions of this entity and its parents count here; the engine also applies
        // scale and rotation when testing a shape.
        float left = 0, top = 0;
        for (c e = this; e != null; e = e.parent) {
            left += e.q;
            top += e.r;
        }
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    /** One frame: modifiers (dropped when finished), update handlers, then the children. */
    protected void a(float secondsElapsed) {
        for (org.andengine.entity.modifier.b_2 m : new ArrayList<>(modifiers)) {
            m.onUpdate(secondsElapsed, this);
            if (m.isFinished()) modifiers.remove(m);
        }
        for (org.andengine.engine.handler.b h : new ArrayList<>(handlers)) h.a(secondsElapsed);
        for (c child : new ArrayList<>(children)) child.a(secondsElapsed);
    }
}
