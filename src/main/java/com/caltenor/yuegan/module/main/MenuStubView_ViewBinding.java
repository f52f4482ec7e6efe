/*
 * Wires a MenuStubView's seven button fields from the source layout. The rank, message and
 * buy-danmaku buttons also send clicks to target.onClick. The other four buttons are bound as
 * fields only, with no listener. unbind() nulls the fields, removes the three listeners and can
 * run only once.
 */
package com.caltenor.yuegan.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class MenuStubView_ViewBinding<T extends MenuStubView> implements Unbinder {
    protected T target;
    private View buyDanmakuBtnView;
    private View messageBtnView;
    private View rankBtnView;

    public MenuStubView_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent, naming the field in the error, so a layout
        // missing any of these buttons fails during binding.
        target.mExamBtn = Utils.findRequiredViewAsType(source, R.id.examBtn, "field 'mExamBtn'", TextView.class);
        target.mBookBtn = Utils.findRequiredViewAsType(source, R.id.bookBtn, "field 'mBookBtn'", TextView.class);
        target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.bindBtn, "field 'mBindBtn'", TextView.class);
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.settingBtn, "field 'mSettingBtn'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rankBtn, "field 'mRankBtn' and method 'onClick'");
        target.mRankBtn = Utils.castView(view, R.id.rankBtn, "field 'mRankBtn'", TextView.class);
        // The view is kept so unbind() can remove the listener set next.
        this.rankBtnView = view;
        // The debouncing listener ignores clicks until its queued re-enable runs, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.messageBtn, "field 'mMessageBtn' and method 'onClick'");
        target.mMessageBtn = Utils.castView(view, R.id.messageBtn, "field 'mMessageBtn'", TextView.class);
        this.messageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyDanmakuBtn, "field 'mBuyDanmakuBtn' and method 'onClick'");
        target.mBuyDanmakuBtn = Utils.castView(view, R.id.buyDanmakuBtn, "field 'mBuyDanmakuBtn'", TextView.class);
        this.buyDanmakuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind() throws because target was nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mExamBtn = null;
            target.mBookBtn = null;
            target.mBindBtn = null;
            target.mSettingBtn = null;
            target.mRankBtn = null;
            target.mMessageBtn = null;
            target.mBuyDanmakuBtn = null;
            // Removing listeners drops the anonymous classes' reference to target, letting the
            // menu be released after unbinding.
            this.rankBtnView.setOnClickListener(null);
            this.rankBtnView = null;
            this.messageBtnView.setOnClickListener(null);
            this.messageBtnView = null;
            this.buyDanmakuBtnView.setOnClickListener(null);
            this.buyDanmakuBtnView = null;
            this.target = null;
            return;
        }
    }
}
