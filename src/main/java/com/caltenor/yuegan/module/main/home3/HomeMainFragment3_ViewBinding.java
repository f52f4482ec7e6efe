/*
 * Connects HomeMainFragment3 to its layout. The constructor looks up each view by id in source and
 * stores it in the matching fragment field. It wires the menu, store, record and map buttons to
 * the fragment's onClick through DebouncingOnClickListener, and reads two dimension resources into
 * px50 and px90. unbind reverses this by nulling the fields and detaching the click listeners,
 * using the button references kept for that purpose.
 */
package com.caltenor.yuegan.module.main.home3;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.module.main.HomeTitleView;
import com.fugue.dosomi.k12.kjb.R;

public class HomeMainFragment3_ViewBinding<T extends HomeMainFragment3> implements Unbinder {
  protected T target;

  private View menuBtnView;

  private View storeBtnView;

  private View recordBtnView;

  private View mapBtnView;

  public HomeMainFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description when an id is missing from source,
    // so a layout without any of these views cannot be bound.
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeTitleView.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menuBtn, "field 'mMenuBtn'", ImageView.class);
    menuBtnView = view;
    // Each button gets its own DebouncingOnClickListener, but all of them route to the single
    // onClick, which tells them apart by view id.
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
    // mRecordBtn is declared as a plain View, so no cast is needed.
    target.mRecordBtn = view;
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
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mNewCommentedIndicator = Utils.findRequiredViewAsType(source, R.id.newCommentedIndicator, "field 'mNewCommentedIndicator'", ImageView.class);
    target.mGameGuideBtn = Utils.findRequiredViewAsType(source, R.id.gameGuideBtn, "field 'mGameGuideBtn'", ImageView.class);

    Resources res = source.getResources();
    // getDimensionPixelSize converts each dimension to whole pixels once, at bind time.
    target.px50 = res.getDimensionPixelSize(R.dimen.px_30);
    target.px90 = res.getDimensionPixelSize(R.dimen.px_110);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first. The fragment's
    // view fields must not be used after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTitle = null;
    target.mMenuBtn = null;
    target.mStoreBtn = null;
    target.mRecordBtn = null;
    target.mMapBtn = null;
    target.mBottomActionBar = null;
    target.mViewPager = null;
    target.mNewCommentedIndicator = null;
    target.mGameGuideBtn = null;

    // Listeners are removed through the kept button references because the fragment fields have
    // just been nulled.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    storeBtnView.setOnClickListener(null);
    storeBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;

    this.target = null;
  }
}
