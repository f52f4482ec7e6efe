/*
 * Holds the step where a teacher number is typed. Text changes from the editor turn the next
 * button on or off, and a click on next passes the typed text to the listener. The constructor
 * registers itself as the editor's action listener and attaches a separate click listener to the
 * no-number link. That link's HTML-formatted label is built from a string resource, and tapping it
 * shows a dialog on the activity the tracker reports as top-most.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.golddialog.PlusDialog;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherIdStubView extends BaseViewHolder implements ALEditText.ALEditorActionListener {
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    @BindView(R.id.teacherIdEdit)
    ALEditText mTeacherIdEdit;
    @BindView(R.id.noTeacherNumberBtn)
    TextView mNoTeacherNumberBtn;
    private TeacherIdListener listener;

    public BindTeacherIdStubView(View itemView, TeacherIdListener listener) {
        super(itemView);
        // The bound fields must already be set by the time super returns, since they are used
        // right here.
        mTeacherIdEdit.setALEditorActionListener(this);
        this.listener = listener;
        mNoTeacherNumberBtn.setText(Html.fromHtml(getContext().getString(R.string.TxtNoTeacherNumber)));
        mNoTeacherNumberBtn.setOnClickListener(BindTeacherIdClickListener.create(this));
    }

    void showNoTeacherNumberDialog(View view) {
        SoundEffects.playCommonClick();
        // The dialog is built on the tracker's top activity rather than on this view's context.
        new PlusDialog.PlusDialogBuilder(ActivityTracker.getInstance().getTopActivity()).setIconResource(R.drawable.pic_bdls_card_lsh)
                .setPlusText(getContext().getString(R.string.TxtFuckOffBitch))
                .setMessage(getContext().getString(R.string.TxtAboutNoTeacherId))
                .create()
                .show();

    }

    @Override
    public void onTextChanged(String s) {
        // An empty or null string disables next, and a disabled view does not deliver clicks, so
        // onClick is not reached with empty text through that button.
        mNextBtn.setEnabled(!TextUtils.isEmpty(s));
    }

    @Override
    public void onActionDone() {
    }

    @Override
    public void onActionCancel() {

    }

    @OnClick
    public void onClick() {
        // With no listener the click does nothing, not even the sound.
        if (listener != null) {
            SoundEffects.playCommonClick();
            listener.onTeacherIdSubmitted(mTeacherIdEdit.getText().toString());
        }
    }

    public interface TeacherIdListener {
        void onTeacherIdSubmitted(String teacherId);
    }

}
