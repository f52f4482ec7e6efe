/*
 * Butter Knife binding for the header. The constructor looks up each annotated view by id in
 * source and assigns it to the matching field of the target, and unbind sets those fields back to
 * null. The required-view lookups throw when an id is missing or has the wrong type, and the
 * quoted field name goes into the error message.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fugue.dosomi.k12.kjb.R;

public class ExericsBookDetailHeader_ViewBinding<T extends ExericsBookDetailHeader> implements Unbinder {
  /**
   * unbind clears this, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * ButterKnife.bind(this) in the header passes the header itself as source, so the ids must come
   * from the header's inflated layout.
   */
  public ExericsBookDetailHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.mGoonPracticeBtn = Utils.findRequiredView(source, R.id.goonPracticeBtn, "field 'mGoonPracticeBtn'");
    target.mTotalPracticePb = Utils.findRequiredViewAsType(source, R.id.totalPracticePb, "field 'mTotalPracticePb'", RoundCornerProgressBar.class);
    target.mTotalPracticeNumber = Utils.findRequiredViewAsType(source, R.id.totalPracticeNumber, "field 'mTotalPracticeNumber'", TextView.class);
    target.mTotalStarsPb = Utils.findRequiredViewAsType(source, R.id.totalStarsPb, "field 'mTotalStarsPb'", RoundCornerProgressBar.class);
    target.mTotalStarsNumber = Utils.findRequiredViewAsType(source, R.id.totalStarsNumber, "field 'mTotalStarsNumber'", TextView.class);
    target.mTotalCoinsePb = Utils.findRequiredViewAsType(source, R.id.totalCoinsePb, "field 'mTotalCoinsePb'", RoundCornerProgressBar.class);
    target.mTotalCoinsNumber = Utils.findRequiredViewAsType(source, R.id.totalCoinsNumber, "field 'mTotalCoinsNumber'", TextView.class);
    target.mTotalEnegePb = Utils.findRequiredViewAsType(source, R.id.totalEnegePb, "field 'mTotalEnegePb'", RoundCornerProgressBar.class);
    target.mTotalPEnergyNumber = Utils.findRequiredViewAsType(source, R.id.totalPEnergyNumber, "field 'mTotalPEnergyNumber'", TextView.class);
    target.mFinishTxt = Utils.findRequiredViewAsType(source, R.id.finishTxt, "field 'mFinishTxt'", TextView.class);
    target.mFinishIndicator = Utils.findRequiredViewAsType(source, R.id.finishIndicator, "field 'mFinishIndicator'", ImageView.class);
  }

  /**
   * Can succeed only once per binding; afterwards the header's view fields are null, and bindBook
   * would throw on them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoonPracticeBtn = null;
    target.mTotalPracticePb = null;
    target.mTotalPracticeNumber = null;
    target.mTotalStarsPb = null;
    target.mTotalStarsNumber = null;
    target.mTotalCoinsePb = null;
    target.mTotalCoinsNumber = null;
    target.mTotalEnegePb = null;
    target.mTotalPEnergyNumber = null;
    target.mFinishTxt = null;
    target.mFinishIndicator = null;
  }
}
