/*
 * Binds the views of HomeMainFragment's layout to its fields: the title, a card ViewPager, a
 * ViewStub for the advance task area, the bottom bar, and four buttons whose clicks go to the
 * target's onClick. Where HomeMainFragment2's binding sets mViewPager and px50, this one sets
 * mCardViewPager and mAdvanceTaskStub and reads no dimension. unbind clears every bound field,
 * detaches the button listeners and then drops the target, and it throws if called twice.
 */
package com.caltenor.yuegan.module.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  private View menuBtnView;

  private View storeBtnView;

  private View recordBtnView;

  private View mapBtnView;

  public HomeMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeTitleView.class);
    target.mCardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'mCardViewPager'", ViewPager.class);
    // The stub itself is stored, not the layout it would inflate, so the target decides when to
    // expand it.
    target.mAdvanceTaskStub = Utils.findRequiredViewAsType(source, R.id.advanceTaskStub, "field 'mAdvanceTaskStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menuBtn, "field 'mMenuBtn'", ImageView.class);
    menuBtnView = view;
    // Each button's debouncing listener captures target, which is why unbind has to clear these
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeBtn, "field 'mStoreBtn' and method 'onClick'");
    target.mStoreBtn = Utils.castView(view, R.id.storeBtn, "field 'mStoreBtn'", ImageView.class);
    storeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'mRecordBtn' and method 'onClick'");
    target.mRecordBtn = Utils.castView(view, R.id.recordBtn, "field 'mRecordBtn'", ImageView.class);
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBtn, "field 'mMapBtn' and method 'onClick'");
    target.mMapBtn = Utils.castView(view, R.id.mapBtn, "field 'mMapBtn'", ImageView.class);
    mapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTitle = null;
    target.mCardViewPager = null;
    target.mAdvanceTaskStub = null;
    target.mMenuBtn = null;
    target.mStoreBtn = null;
    target.mRecordBtn = null;
    target.mMapBtn = null;
    target.mBottomActionBar = null;

    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    storeBtnView.setOnClickListener(null);
    storeBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
