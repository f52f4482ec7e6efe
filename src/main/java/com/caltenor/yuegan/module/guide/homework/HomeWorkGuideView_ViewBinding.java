/*
 * Connects a HomeWorkGuideView to its inflated layout. It fills the close button, glow image and
 * fake record fields, and sends debounced taps on close and fake record to target.onClick(View),
 * passing the tapped view so the target can switch on its id. Both clicked views are also kept
 * here so unbind() can remove their listeners. unbind() nulls every field and throws if it is
 * called twice.
 */
package com.caltenor.yuegan.module.guide.homework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkGuideView_ViewBinding<T extends HomeWorkGuideView> implements Unbinder {
    protected T target;

    private View viewCloseBtn;

    private View viewFakeRecord;

    public HomeWorkGuideView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = view;
        viewCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGuangView = Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fakeRecord, "field 'mFakeRecord' and method 'onClick'");
        // The fake record is fetched once as a plain View for the listener, then cast to
        // FrameLayout for the field. A layout that declares another type fails here.
        target.mFakeRecord = Utils.castView(view, R.id.fakeRecord, "field 'mFakeRecord'", FrameLayout.class);
        viewFakeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCloseBtn = null;
        target.mGuangView = null;
        target.mFakeRecord = null;

        viewCloseBtn.setOnClickListener(null);
        viewCloseBtn = null;

        viewFakeRecord.setOnClickListener(null);
        viewFakeRecord = null;

        this.target = null;
    }
}
