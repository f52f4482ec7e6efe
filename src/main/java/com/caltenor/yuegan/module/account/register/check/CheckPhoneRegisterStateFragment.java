/*
 * First registration screen: the user types a phone number, keeps the agreement box checked and
 * taps next to hand the text to CheckPhoneRegisterPresenter. The box's selected state is the only
 * thing that enables the next button. The other taps open the agreement page or the login screen.
 */
package com.caltenor.yuegan.module.account.register.check;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.keyboard.KeyboardUtils;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.module.account.login.LoginActivity;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.InputFormatUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class CheckPhoneRegisterStateFragment extends TBaseFragment<CheckPhoneRegisterPresenter> implements CheckPhoneRegisterView {
    @BindView(R.id.accountTxt)
    ALEditText mAccountTxt;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    @BindView(R.id.protocolBtn)
    TextView mProtocolBtn;
    @BindView(R.id.toLoginBtn)
    TextView mToLoginBtn;
    @BindView(R.id.checkProtolBtn)
    ImageView mCheckProtolBtn;

    /**
     * Next is enabled exactly while the agreement box is selected; the phone field's content plays
     * no part here.
     */
    private void updateNextButton() {
        mNextBtn.setEnabled(mCheckProtolBtn.isSelected());
    }

    private void toggleProtocolCheck() {
        mCheckProtolBtn.setSelected(!mCheckProtolBtn.isSelected());
        updateNextButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProtocolBtn.setText(Html.fromHtml(getString(R.string.TxtConfirmUseProtocol)));
        // The box starts checked, so next is enabled until the user unchecks it.
        mCheckProtolBtn.setSelected(true);
        // Formats the field with a space as the separator; checkPhone strips the spaces again
        // before validating.
        InputFormatUtils.applyFormat(mAccountTxt, " ");
        updateNextButton();
    }

    @Override
    protected void initViews() {
        presenter = new CheckPhoneRegisterPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_register_check;
    }

    @OnClick({R.id.nextBtn, R.id.protocolBtn, R.id.toLoginBtn, R.id.checkProtolBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.nextBtn:
                KeyboardUtils.hideSoftInput(getActivity());
                // The raw text, separators included, goes to the presenter, which does all
                // validation and shows its own errors.
                presenter.checkPhone(mAccountTxt.getText().toString());
                break;
            case R.id.checkProtolBtn:
                toggleProtocolCheck();
                break;
            case R.id.protocolBtn:
                // Shows the agreement page in WebViewActivity with an empty title argument.
                WebViewActivity.start(getActivity(), "http://agreement.example/h5/user_agreement.html", "");
                break;
            case R.id.toLoginBtn:
                LoginActivity.start();
                break;
        }
    }
}
