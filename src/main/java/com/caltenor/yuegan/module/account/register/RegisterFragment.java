/*
 * Screen where the user types the SMS code and a new password to finish registering by phone. The
 * phone string arrives in the fragment arguments, is shown masked in the description, and is
 * passed to RegisterPresenter both for registering and for resending the code. Text changes in
 * either field re-run updateLoginButton. The presenter drives the resend label through
 * showCountdown and setResendEnabled, and taps are routed by onClick.
 */
package com.caltenor.yuegan.module.account.register;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.MaskUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class RegisterFragment extends TBaseFragment<RegisterPresenter> implements RegisterView {
    @BindView(R.id.phoneTxt)
    TextView mPhoneTxt;
    @BindView(R.id.smsCodeTitle)
    TextView mSmsCodeTitle;
    @BindView(R.id.codeTxt)
    ALEditText mCodeTxt;
    @BindView(R.id.leftTime)
    TextView mLeftTime;
    @BindView(R.id.pwdTitle)
    TextView mPwdTitle;
    @BindView(R.id.pwdTxt)
    ALEditText mPwdTxt;
    @BindView(R.id.pwdToggle)
    ImageView mPwdToggle;
    @BindView(R.id.loginBtn)
    TextView mLoginBtn;
    /**
     * Phone string from the arguments; set in initViews2 and used as the phone for both presenter
     * calls.
     */
    private String requestType;

    /**
     * Shared by both input fields, so any edit in either one re-evaluates the submit button; done
     * and cancel actions are ignored.
     */
    private ALEditText.EditorActionListener editorActionListener = new ALEditText.EditorActionListener() {
        @Override
        public void onTextChanged(String newText) {
            updateLoginButton();
        }

        @Override
        public void onEditorDone() {

        }

        @Override
        public void onEditorCancel() {

        }
    };

    private void submitRegister() {
        presenter.register(requestType, mPwdTxt.getText().toString(), mCodeTxt.getText().toString());
    }

    private void resendSmsCode() {
        presenter.requestSmsCode(requestType);
    }

    public static RegisterFragment newInstance(String param1) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("REQUEST_STRING_TYPE", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void onTogglePwdSecurity() {
        // With an empty password the toggle stays unchanged. The toggle's selected state doubles
        // as the visibility flag: selected shows the password as plain text, and unselected masks
        // it.
        if (TextUtils.isEmpty(mPwdTxt.getText().toString())) return;
        mPwdToggle.setSelected(!mPwdToggle.isSelected());
        if (mPwdToggle.isSelected()) {
            mPwdTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPwdTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Runs from initData: reads the phone, wires the listeners, and starts the resend label
     * disabled at 60, so it agrees with the countdown the presenter begins in its constructor.
     */
    private void initViews2() {
        requestType = getArguments().getString("REQUEST_STRING_TYPE");
        mCodeTxt.setALEditorActionListener(editorActionListener);
        mPwdTxt.setALEditorActionListener(editorActionListener);
        mPwdTxt.initPasswordMode();
        setResendEnabled(false);
        mPhoneTxt.setText(getString(R.string.TxtSmsCodeDesc, MaskUtils.maskMiddle(requestType)));
        showCountdown(60);
        updateLoginButton();
    }

    /**
     * Enabled only when the password has at least 6 characters and the code is non-empty. For
     * example, "abc12" keeps the button disabled whatever the code holds, while "abc123" with code
     * "4821" enables it.
     */
    private void updateLoginButton() {
        String password = mPwdTxt.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            mLoginBtn.setEnabled(false);
        } else {
            if (TextUtils.isEmpty(mCodeTxt.getText().toString())) {
                mLoginBtn.setEnabled(false);
            } else {
                mLoginBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void setResendEnabled(boolean canResend) {
        mLeftTime.setEnabled(canResend);
    }

    @Override
    public void showCountdown(int left) {
        // Zero selects the plain resend text; any other value, such as 42, is formatted as "42"
        // into the countdown string.
        if (left == 0) {
            mLeftTime.setText(getString(R.string.TxtReSendEmpty));
        } else {
            mLeftTime.setText(getString(R.string.TxtReSend, left + ""));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews2();
    }

    @Override
    protected void initViews() {
        presenter = new RegisterPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_register;
    }

    /**
     * Every tap plays the common click sound before it is dispatched by view id.
     */
    @OnClick({R.id.loginBtn, R.id.leftTime, R.id.pwdToggle})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.loginBtn:
                submitRegister();
                break;
            case R.id.leftTime:
                resendSmsCode();
                break;
            case R.id.pwdToggle:
                onTogglePwdSecurity();
                break;
        }
    }
}
