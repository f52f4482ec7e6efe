/*
 * Binding for DailyTaskViewHolder. The constructor resolves the dimension resource into the
 * holder's itemHeightPx. unbind drops the target reference, and a second call throws
 * IllegalStateException.
 */
package com.caltenor.yuegan.module.main;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.fugue.dosomi.k12.kjb.R;

public class DailyTaskViewHolder_ViewBinding<T extends DailyTaskViewHolder> implements Unbinder {

    protected T target;

    @Deprecated
    public DailyTaskViewHolder_ViewBinding(T target, View source) {
        // Delegates to the other constructor, using the source view's context to resolve
        // resources.
        this(target, source.getContext());
    }

    public DailyTaskViewHolder_ViewBinding(T target, Context context) {
        this.target = target;
        target.itemHeightPx = context.getResources().getDimensionPixelSize(R.dimen.px_830);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
