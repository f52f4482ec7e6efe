/*
 * Routes taps on the OK button of a StageResultGuide through a debouncing listener to its onClick,
 * keeping the button so unbind can detach the listener.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageResultGuide_ViewBinding<T extends StageResultGuide>
        implements Unbinder {
    private View okView;
    protected T target;

    public StageResultGuide_ViewBinding(final T target, View source) {
        this.target = target;
        okView =
                Utils.findRequiredView(source, R.id.okBtn, "method 'onClick'");
        okView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind() {
        // Throws on a repeat call, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        okView.setOnClickListener(null);
        okView = null;
        target = null;
    }
}
