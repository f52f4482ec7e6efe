/*
 * Holds the step where the student's name is typed. Text changes from the editor enable next only
 * when the text is non-empty, and a click on next passes the typed text to the listener. The
 * constructor registers this view as the editor's action listener, which requires the fields to be
 * bound once super returns.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherSetStudentNameStubView extends com.caltenor.base.holder.BaseViewHolder implements ALEditText.ALEditorActionListener {
  @BindView(R.id.studentNameEdit)
  ALEditText mStudentNameEdit;
  @BindView(R.id.nextBtn)
  TextView mNextBtn;

  StudentNameListener listener;

  public BindTeacherSetStudentNameStubView(View itemView, StudentNameListener listener) {
    super(itemView);
    mStudentNameEdit.setALEditorActionListener(this);
    this.listener = listener;
  }

  @OnClick
  public void onClick() {
    // Without a listener the click is ignored and no sound plays.
    if (listener != null) {
      SoundEffects.playCommonClick();
      listener.onStudentNameSubmitted(mStudentNameEdit.getText().toString());
    }
  }

  @Override
  public void onTextChanged(String text) {
    mNextBtn.setEnabled(!TextUtils.isEmpty(text));
  }

  @Override
  public void onActionCancel() {

  }

  @Override
  public void onActionDone() {

  }

  public interface StudentNameListener {
    void onStudentNameSubmitted(String name);
  }
}
