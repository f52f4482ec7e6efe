/*
 * Finds each view of the teacher-dispatch card in the row view and assigns it to the matching
 * field of a TeacherDispatchViewHolder, including the JobPracticeSectionProgressView used for
 * exercise progress. unbind then sets all of those fields back to null. A missing id, or a view
 * whose class doesn't match the field, throws an exception that names the field, so this binding,
 * the layout and the holder must change together.
 */
package com.caltenor.yuegan.module.main.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.yuegan.module.main.DailyTaskViewHolder_ViewBinding;
import com.caltenor.yuegan.ui.views.section.JobPracticeSectionProgressView;
import com.fugue.dosomi.k12.kjb.R;

public class DailyTaskAdapter2$TeacherDispatchViewHolder_ViewBinding<T extends DailyTaskAdapter2.TeacherDispatchViewHolder> extends DailyTaskViewHolder_ViewBinding<T> {
  public DailyTaskAdapter2$TeacherDispatchViewHolder_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", TextView.class);
    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcon, "field 'mTaskIcon'", ImageView.class);
    target.mTaskPracticeTitle = Utils.findRequiredViewAsType(source, R.id.taskPracticeTitle, "field 'mTaskPracticeTitle'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLayout'", LinearLayout.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mExpiredTime = Utils.findRequiredViewAsType(source, R.id.expiredTime, "field 'mExpiredTime'", TextView.class);
    target.mActionBtnBg = Utils.findRequiredViewAsType(source, R.id.actionBtnBg, "field 'mActionBtnBg'", LinearLayout.class);
    // The same cardMainView id is bound here as a RelativeLayout, while the practice card binds it
    // as a LinearLayout. Each binding checks the view against its own holder's field type.
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
    target.mJobProgressBar = Utils.findRequiredViewAsType(source, R.id.jobProgressBar, "field 'mJobProgressBar'", JobPracticeSectionProgressView.class);
    target.mSomeBullshit = Utils.findRequiredViewAsType(source, R.id.someBullshit, "field 'mSomeBullshit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the clearing below still reaches the
    // holder's fields whatever the superclass does with its reference.
    T target = this.target;

    super.unbind();

    target.mTaskTitle = null;
    target.mTaskIcon = null;
    target.mTaskPracticeTitle = null;
    target.mBottomLayout = null;
    target.mActionBtn = null;
    target.mExpiredTime = null;
    target.mActionBtnBg = null;
    target.mCardMainView = null;
    target.mJobProgressBar = null;
    target.mSomeBullshit = null;
  }
}
