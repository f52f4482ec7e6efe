/*
 * ButterKnife-style binding for StageBottomStubView2. The constructor looks up each required view
 * in the bar's layout and stores it in the holder's package-private fields. It also wires the
 * lottery, handbook and start buttons to the holder's onClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.caltenor.yuegan.module.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageBottomStubView2_ViewBinding<T extends StageBottomStubView2> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here, apart from the holder's fields, so unbind can detach
     * their listeners after it has nulled the holder's references.
     */
    private View luckyDrawerView;
    private View shelfBtnView;
    private View startGameBtnView;

    public StageBottomStubView2_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is missing from the layout;
        // castView then checks the type before the view is stored.
        View luckyDrawer = Utils.findRequiredView(view, R.id.luckyDrawer, "field 'mLuckyDrawer' and method 'onClick'");
        target.mLuckyDrawer = Utils.castView(luckyDrawer, R.id.luckyDrawer, "field 'mLuckyDrawer'", ImageView.class);
        luckyDrawerView = luckyDrawer;
        // The debouncing listener forwards the click to the holder's single onClick, which tells
        // the buttons apart by view id.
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
        // The coin label and the guide button are bound without click handling.
        target.mRequirdCoin = Utils.findRequiredViewAsType(view, R.id.requirdCoin, "field 'mRequirdCoin'", TextView.class);
        target.mGameGuideBtn = Utils.findRequiredViewAsType(view, R.id.gameGuideBtn, "field 'mGameGuideBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLuckyDrawer = null;
        target.mShelfBtn = null;
        target.mStartGameBtn = null;
        target.mRequirdCoin = null;
        target.mGameGuideBtn = null;

        // Removing the listeners stops these views from calling into a holder that is being
        // discarded.
        luckyDrawerView.setOnClickListener(null);
        luckyDrawerView = null;
        shelfBtnView.setOnClickListener(null);
        shelfBtnView = null;
        startGameBtnView.setOnClickListener(null);
        startGameBtnView = null;

        this.target = null;
    }
}
