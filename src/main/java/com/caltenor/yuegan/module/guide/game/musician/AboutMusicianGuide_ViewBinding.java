/*
 * Connects the action button of an AboutMusicianGuide to its onClick through a debouncing
 * listener, holding the button only so unbind can detach it later.
 */
package com.caltenor.yuegan.module.guide.game.musician;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AboutMusicianGuide_ViewBinding<T extends AboutMusicianGuide>
        implements Unbinder {
    private View actionView;
    protected T target;

    /**
     * No field receives the button; only the click is bound, and findRequiredView throws if the
     * layout lacks actionBtn.
     */
    public AboutMusicianGuide_ViewBinding(final T target, View source) {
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
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        actionView.setOnClickListener(null);
        actionView = null;
        target = null;
    }
}
