/*
 * Fills a JobPracticeSectionProgressView's five views, its indicator drawable and its px_8
 * dimension from the source view, and nulls the five view fields on unbind. Everything is assigned
 * in the constructor, which runs inside the view's ButterKnife.bind call, before setup reads the
 * drawable size and the margin.
 */
package com.caltenor.yuegan.ui.views.section;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fugue.dosomi.k12.kjb.R;

public class JobPracticeSectionProgressView_ViewBinding<T extends JobPracticeSectionProgressView> implements Unbinder {
  protected T target;

  public JobPracticeSectionProgressView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPracticedDurationTv = Utils.findRequiredViewAsType(source, R.id.practicedDurationTv, "field 'mPracticedDurationTv'", TextView.class);
    target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.taskProgressBar, "field 'mTaskProgressBar'", RoundCornerProgressBar.class);
    target.mFirSection = Utils.findRequiredViewAsType(source, R.id.firSection, "field 'mFirSection'", ImageView.class);
    target.mSecSection = Utils.findRequiredViewAsType(source, R.id.secSection, "field 'mSecSection'", ImageView.class);
    target.mThirSection = Utils.findRequiredViewAsType(source, R.id.thirSection, "field 'mThirSection'", ImageView.class);
    // Both resources come from the source view's own context, so they resolve for that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The context's theme applies, so themed attributes in the drawable resolve against it.
    target.mSectionDrawable = ContextCompat.getDrawable(context, R.drawable.job_practice_section_indicator);
    // getDimensionPixelSize rounds to a whole pixel count, and gives at least 1 for a nonzero
    // dimension. That is the form needed for the int topMargin set in setup.
    target.px8 = res.getDimensionPixelSize(R.dimen.px_8);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the five views are cleared. The drawable and px8 keep their values after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPracticedDurationTv = null;
    target.mTaskProgressBar = null;
    target.mFirSection = null;
    target.mSecSection = null;
    target.mThirSection = null;

    this.target = null;
  }
}
