/*
 * Collects the account and password for the login screen and hands them to LoginPresenter. The
 * account field shows space-separated groups, which the presenter strips before validating. Clicks
 * on the four bound views all go through onClick, which plays a click sound first. Reset-password
 * and register open other activities, while the toggle flips the password field between masked and
 * visible. The view fields are filled by the generated LoginFragment_ViewBinding.
 */
package com.caltenor.yuegan.module.account.login;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.module.account.pwd.reset.ResetPwdActivity;
import com.caltenor.yuegan.module.account.register.check.CheckPhoneRegisterStateActivity;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.InputFormatUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.afdl.utils.keyboard.KeyboardUtils;
import com.fugue.dosomi.k12.kjb.R;

public class LoginFragment extends TBaseFragment<LoginPresenter> implements LoginView {
    @BindView(R.id.accountTxt)
    ALEditText mAccountTxt;
    @BindView(R.id.pwdTxt)
    ALEditText mPwdTxt;
    @BindView(R.id.pwdToggle)
    ImageView mPwdToggle;
    @BindView(R.id.loginBtn)
    TextView mLoginBtn;
    @BindView(R.id.resetPwdBtn)
    TextView mResetPwdBtn;
    @BindView(R.id.toRegisterBtn)
    TextView mToRegisterBtn;

    @Override
    public void initData(Bundle savedInstanceState) {
        mPwdTxt.initPasswordMode();
        // The string is parsed as HTML, so any markup in it is rendered rather than shown as raw
        // text.
        mResetPwdBtn.setText(Html.fromHtml(getString(R.string.TxtForgetPwd)));
        // Inserts spaces as separators while typing. LoginPresenter.login removes them again, so
        // the request carries the unspaced account.
        InputFormatUtils.applyFormat(mAccountTxt, " ");
    }

    @Override
    protected void initViews() {
        // The presenter keeps this fragment as its LoginView and reports back through
        // onLoginSuccess.
        presenter = new LoginPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_login;
    }

    @OnClick({R.id.loginBtn, R.id.pwdToggle, R.id.resetPwdBtn, R.id.toRegisterBtn})
    public void onClick(View v) {
        SoundEffects.playCommonClick();
        switch (v.getId()) {
            case R.id.loginBtn:
                login();
                break;
            case R.id.pwdToggle:
                togglePwdVisibility();
                break;
            case R.id.resetPwdBtn:
                //转到重置密码
                ResetPwdActivity.start();
                break;
            case R.id.toRegisterBtn:
                //转到去注册
                CheckPhoneRegisterStateActivity.start();
                break;
        }
    }

    private void login() {
        // Hides the keyboard, then passes the raw field text. Space removal and length checks
        // happen in the presenter, not here.
        KeyboardUtils.hideSoftInput(getActivity());
        presenter.login(mAccountTxt.getText().toString(), mPwdTxt.getText().toString());
    }

    /**
     * Left empty. After success the presenter hands the response to LoginManager, and this screen
     * takes no action of its own.
     */
    @Override
    public void onLoginSuccess() {
    }

    private void togglePwdVisibility() {
        // With an empty password the tap does nothing, so the toggle changes state only while
        // there is input.
        if (!TextUtils.isEmpty(mPwdTxt.getText().toString())) {
            // The toggle's selected flag is the only record of visibility: selected means plain
            // text, unselected means masked.
            mPwdToggle.setSelected(!mPwdToggle.isSelected());
            if (mPwdToggle.isSelected()) {
                // TYPE_CLASS_TEXT is combined with each variation, because a variation alone sets
                // no text input class.
                mPwdTxt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                mPwdTxt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
    }
}
