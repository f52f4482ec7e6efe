/*
 * Binds ExamMainFragment's banner, card pager, exam button and item container by id. It attaches
 * debounced listeners that send settingBtn and contactBtn taps to onClick(View), and reads three
 * pixel dimensions into the fragment's int fields. Every lookup is a required one, so a layout
 * missing any of these ids fails at bind time. unbind clears the four view fields, the two
 * listeners and finally the target, so calling it again throws. The dimension fields keep their
 * values after unbind.
 */
package com.caltenor.yuegan.module.exam.main;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.base.banners.CommonBannerView;
import com.fugue.dosomi.k12.kjb.R;

public class ExamMainFragment_ViewBinding<T extends ExamMainFragment> implements Unbinder {
  protected T target;

  private View settingBtnView;

  private View contactBtnView;

  public ExamMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", CommonBannerView.class);
    target.mCardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'mCardViewPager'", ViewPager.class);
    target.mToExamBtn = Utils.findRequiredViewAsType(source, R.id.toExamBtn, "field 'mToExamBtn'", TextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
    // settingBtn and contactBtn are click sources only. They are kept in this binding's own fields
    // for unbind rather than assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'onClick'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "method 'onClick'");
    contactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // getDimensionPixelSize rounds each dimension to whole pixels and turns any non-zero size into
    // at least one pixel.
    Resources res = source.getResources();
    target.px_70 = res.getDimensionPixelSize(R.dimen.px_70);
    target.px_160 = res.getDimensionPixelSize(R.dimen.px_160);
    target.px_200 = res.getDimensionPixelSize(R.dimen.px_220);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerView = null;
    target.mCardViewPager = null;
    target.mToExamBtn = null;
    target.mItemContainer = null;

    // Listeners are detached before the references are dropped, so later taps cannot reach the
    // unbound fragment.
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    contactBtnView.setOnClickListener(null);
    contactBtnView = null;

    this.target = null;
  }
}
