package com.caltenor.yuegan.module.audio.stub;

import android.content.Context;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * Base of the windows' bindings: holds the target; each subclass binds its own views.
 */
public class BaseRecordWindowStub_ViewBinding<T extends BaseRecordWindowStub> implements Unbinder {
    protected T target;

    public BaseRecordWindowStub_ViewBinding(T target, Context context) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
