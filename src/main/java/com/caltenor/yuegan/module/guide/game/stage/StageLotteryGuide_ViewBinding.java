/*
 * Binds a StageLotteryGuide: it sets the highlight image and fakeLottery frame fields, and routes
 * taps on that frame through a debouncing listener to onClick. unbind clears both fields and the
 * listener, and a second call throws.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageLotteryGuide_ViewBinding<T extends StageLotteryGuide>
        implements Unbinder {
    private View fakeView;
    protected T target;

    public StageLotteryGuide_ViewBinding(final T target, View source) {
        this.target = target;
        target.mGuangView =
                Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
        // One lookup serves both the field and the click, with castView checking that the view is
        // a FrameLayout.
        View fakeLotteryView =
                Utils.findRequiredView(source, R.id.fakeLottery, "field 'mFakeLottery' and method 'onClick'");
        target.mFakeLottery =
                Utils.castView(fakeLotteryView, R.id.fakeLottery, "field 'mFakeLottery'"
                        , FrameLayout.class);
        // Held separately so the listener can still be detached after the field is nulled.
        fakeView = fakeLotteryView;
        fakeView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mGuangView = null;
        target.mFakeLottery = null;
        fakeView.setOnClickListener(null);
        fakeView = null;
        this.target = null;
    }
}
