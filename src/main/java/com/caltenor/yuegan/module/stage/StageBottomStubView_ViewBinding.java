/*
 * Binding for StageBottomStubView. It finds the three buttons, stores them on the holder and
 * routes their clicks to the holder's onClick through debouncing listeners. unbind clears those
 * fields and listeners and may be called only once.
 */
package com.caltenor.yuegan.module.stage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageBottomStubView_ViewBinding<T extends StageBottomStubView> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the holder's fields
     * are nulled.
     */
    private View luckyDrawerView;
    private View shelfBtnView;
    private View startGameBtnView;

    public StageBottomStubView_ViewBinding(final T target, View view) {
        this.target = target;

        // A missing id fails at bind time with the quoted field and method names; castView then
        // requires an ImageView.
        View luckyDrawer = Utils.findRequiredView(view, R.id.luckyDrawer, "field 'mLuckyDrawer' and method 'onClick'");
        target.mLuckyDrawer = Utils.castView(luckyDrawer, R.id.luckyDrawer, "field 'mLuckyDrawer'", ImageView.class);
        luckyDrawerView = luckyDrawer;
        // All three buttons use the same forwarding; the holder's onClick tells them apart by view
        // id.
        luckyDrawer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View shelfBtn = Utils.findRequiredView(view, R.id.shelfBtn, "field 'mShelfBtn' and method 'onClick'");
        target.mShelfBtn = Utils.castView(shelfBtn, R.id.shelfBtn, "field 'mShelfBtn'", ImageView.class);
        shelfBtnView = shelfBtn;
        shelfBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View startGameBtn = Utils.findRequiredView(view, R.id.startGameBtn, "field 'mStartGameBtn' and method 'onClick'");
        target.mStartGameBtn = Utils.castView(startGameBtn, R.id.startGameBtn, "field 'mStartGameBtn'", ImageView.class);
        startGameBtnView = startGameBtn;
        startGameBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is nulled when the first call finishes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLuckyDrawer = null;
        target.mShelfBtn = null;
        target.mStartGameBtn = null;

        // Detaching the listeners stops clicks from reaching a holder that is being discarded.
        luckyDrawerView.setOnClickListener(null);
        luckyDrawerView = null;
        shelfBtnView.setOnClickListener(null);
        shelfBtnView = null;
        startGameBtnView.setOnClickListener(null);
        startGameBtnView = null;

        this.target = null;
    }
}
