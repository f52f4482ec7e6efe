/*
 * Shows the student's current nickname in an editable field with a Save action in the title bar,
 * and passes the edited text to ChangeNickPresenter. Save starts disabled, and onNickTextChanged
 * turns it on whenever the field is non-empty. A Save click reads the field and calls
 * changeNickname. After the server accepts the name, the presenter calls finishPage to close the
 * activity.
 */
package com.caltenor.yuegan.module.setting.nick;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeNickFragment extends TBaseFragment<ChangeNickPresenter> implements ChangeNickView, ALEditText
        .EditorActionListener
{
    @BindView(R.id.nickEdit) ALEditText mNickEdit;
    @BindView(R.id.center_txt) TextView mCenterTxt;
    @BindView(R.id.right_txt) TextView mRightTxt;

    private String newNick;
    private String originalNick;
    Data.Student student;

    @Override
    public void initData(Bundle savedInstanceState)
    {
        mCenterTxt.setText(R.string.TxtNickPrefix);
        mRightTxt.setText(R.string.TxtSave);
        student = UserManager.getInstance().getStudent();
        originalNick = student.nickName;
        // API 23 and later resolve the color state list against the current theme, while earlier
        // versions use the single-argument call.
        if (Build.VERSION.SDK_INT >= 23)
        {
            mRightTxt.setTextColor(getResources().getColorStateList(R.color.action_txt_colors, getContext().getTheme()));
        } else
        {
            mRightTxt.setTextColor(getResources().getColorStateList(R.color.action_txt_colors));
        }
        // Save stays disabled until the user edits. The listener is registered after the setText
        // below, so filling in the original nickname cannot reach onNickTextChanged through it.
        mRightTxt.setEnabled(false);
        mNickEdit.setText(originalNick);
        mNickEdit.setALEditorActionListener(this);
    }

    @Override
    protected void initViews()
    {
        presenter = new ChangeNickPresenter(getContext(), this);
    }

    @Override
    public void initLayout()
    {
        layoutId = R.layout.fragment_change_nick;
    }

    @OnClick({R.id.nickEdit})
    public void onClick()
    {
        mNickEdit.setCursorVisible(true);// 再次点击后光标可见
    }

    @OnClick({R.id.title_back, R.id.right_txt})
    public void onClick(View view)
    {
        // Every bound click plays the common click sound, and Back then also plays the back sound
        // before closing the activity.
        SoundEffects.playCommonClick();
        switch (view.getId())
        {
            case R.id.title_back:
                SoundEffects.playBtnBack();
                this.getActivity().finish();
                break;
            case R.id.right_txt:
                // The raw field text is sent as is; the presenter ignores it when empty, which
                // matches Save being disabled for empty text.
                newNick = mNickEdit.getText().toString();
                presenter.changeNickname(newNick);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading()
    {
        super.hideLoading();
    }

    @Override
    public void onEditDone()
    {

    }

    @Override
    public void onNickTextChanged(String nickName)
    {
        // Save is enabled for any non-empty text, including text equal to the original nickname.
        mRightTxt.setEnabled(!TextUtils.isEmpty(nickName));
    }

    @Override
    public void finishPage()
    {
        getActivity().finish();
    }
}
