/*
 * Wires the gender stub view to its layout. The two images and three buttons are looked up by id
 * in the given root, and the boy, girl and next buttons each get their own debouncing listener
 * that calls the same target onClick with the clicked view. unbind clears the five fields, removes
 * the three listeners and drops the target, and it throws if called a second time.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherSetStudentGenderStubView_ViewBinding<T extends BindTeacherSetStudentGenderStubView> implements Unbinder {
  protected T target;
  private View boyBtnView;
  private View girlBtnView;
  private View nextBtnView;

  public BindTeacherSetStudentGenderStubView_ViewBinding(final T target, View view) {
    this.target = target;

    target.mBoyImg = Utils.findRequiredViewAsType(view, R.id.boyImg, "field 'mBoyImg'", ImageView.class);
    View boyBtn = Utils.findRequiredView(view, R.id.boyBtn, "field 'mBoyBtn' and method 'onClick'");
    target.mBoyBtn = Utils.castView(boyBtn, R.id.boyBtn, "field 'mBoyBtn'", RelativeLayout.class);
    this.boyBtnView = boyBtn;
    // Passing v lets the target's single onClick tell the buttons apart by id.
    boyBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mGirlImg = Utils.findRequiredViewAsType(view, R.id.girlImg, "field 'mGirlImg'", ImageView.class);
    View girlBtn = Utils.findRequiredView(view, R.id.girlBtn, "field 'mGirlBtn' and method 'onClick'");
    target.mGirlBtn = Utils.castView(girlBtn, R.id.girlBtn, "field 'mGirlBtn'", RelativeLayout.class);
    this.girlBtnView = girlBtn;
    girlBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Next follows the same pattern, and its clicks reach the next branch of the target's switch.
    View nextBtn = Utils.findRequiredView(view, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(nextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    this.nextBtnView = nextBtn;
    nextBtn.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mBoyImg = null;
    target.mBoyBtn = null;
    target.mGirlImg = null;
    target.mGirlBtn = null;
    target.mNextBtn = null;

    // Each kept button reference exists only so its listener can be removed here. Without this
    // step the buttons could still call onClick on a target whose fields are null.
    this.boyBtnView.setOnClickListener(null);
    this.boyBtnView = null;
    this.girlBtnView.setOnClickListener(null);
    this.girlBtnView = null;
    this.nextBtnView.setOnClickListener(null);
    this.nextBtnView = null;

    this.target = null;
  }
}
