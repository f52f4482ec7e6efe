/*
 * Binds the row holder's month and year labels, three book slots and two dividers to views found
 * by id in the row, and nulls them again on unbind.
 */
package com.caltenor.yuegan.module.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkAdapter2$HomeWorkViewHolder_ViewBinding<T extends HomeWorkAdapter2.HomeWorkViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the row layout must
   * contain all seven views.
   */
  public HomeWorkAdapter2$HomeWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMonthTxt = Utils.findRequiredViewAsType(source, R.id.monthTxt, "field 'mMonthTxt'", TextView.class);
    target.mYearTxt = Utils.findRequiredViewAsType(source, R.id.yearTxt, "field 'mYearTxt'", TextView.class);
    target.mHomeWorkItem1 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem1, "field 'mHomeWorkItem1'", HomeWorkItemView.class);
    target.mHomeWorkItem2 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem2, "field 'mHomeWorkItem2'", HomeWorkItemView.class);
    target.mHomeWorkItem3 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem3, "field 'mHomeWorkItem3'", HomeWorkItemView.class);
    target.mTimeDivider = Utils.findRequiredView(source, R.id.timeDivider, "field 'mTimeDivider'");
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'mBottomDivider'");
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMonthTxt = null;
    target.mYearTxt = null;
    target.mHomeWorkItem1 = null;
    target.mHomeWorkItem2 = null;
    target.mHomeWorkItem3 = null;
    target.mTimeDivider = null;
    target.mBottomDivider = null;

    this.target = null;
  }
}
