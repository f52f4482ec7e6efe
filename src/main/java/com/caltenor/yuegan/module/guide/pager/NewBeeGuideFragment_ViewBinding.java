/*
 * Connects NewBeeGuideFragment's three view fields to the views in source and sends taps on the
 * action button to onClick(). The button view is kept in actionView so that unbind() can remove
 * the click listener as well as clear the fields. A second unbind() throws IllegalStateException.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class NewBeeGuideFragment_ViewBinding<T extends NewBeeGuideFragment> implements Unbinder {
  protected T target;

  private View actionView;

  public NewBeeGuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View actionBtn = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(actionBtn, R.id.actionBtn, "field 'mActionBtn'", ImageView.class);
    actionView = actionBtn;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick burst calls onClick() once.
    actionBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPageNumbers = Utils.findRequiredViewAsType(source, R.id.pageNumbers, "field 'mPageNumbers'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;
    target.mActionBtn = null;
    target.mPageNumbers = null;

    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
