/*
 * Base for single-resource holders: the constructor calls setup() before subclass fields
 * initialise, and reload() only calls unload().
 */
package com.caltenor.andengine.core.media;

public abstract class ResourceHolder<T, M> {

    protected T resource;

    public ResourceHolder() {
        this.setup();
    }

    public T getResource() {
        return this.resource;
    }

    public void reload() {
        this.unload();
    }

    public abstract void setup();

    public abstract void unload();
}
