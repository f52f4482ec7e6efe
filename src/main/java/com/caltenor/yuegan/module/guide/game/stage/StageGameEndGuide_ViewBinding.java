/*
 * Routes taps on the action button of a StageGameEndGuide through a debouncing listener to its
 * onClick, storing the button only so unbind can remove the listener.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageGameEndGuide_ViewBinding<T extends StageGameEndGuide>
        implements Unbinder {
    private View actionView;
    protected T target;

    public StageGameEndGuide_ViewBinding(final T target, View source) {
        this.target = target;
        actionView =
                Utils.findRequiredView(source, R.id.actionBtn, "method 'onClick'");
        actionView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind() {
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        actionView.setOnClickListener(null);
        actionView = null;
        target = null;
    }
}
