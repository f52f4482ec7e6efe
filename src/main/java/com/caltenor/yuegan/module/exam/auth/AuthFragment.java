/*
 * Shows the student's stored certification details in the fragment_auth layout: the name in the
 * edit field, and the photo and ID-card image loaded as avatars. All of this is read from
 * UserManager's current student when initData runs. If the user is already authorized, the submit
 * button's label is switched. initViews creates the presenter with this fragment as its view, and
 * ButterKnife's generated binding fills the view fields and routes taps. Tapping submit gives only
 * feedback: a click sound and a shake of the name field.
 */
package com.caltenor.yuegan.module.exam.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.yuegan.ui.views.animator.ViewAnimator;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 认证
 */

public class AuthFragment extends TBaseFragment<AuthPresenter> implements AuthView {

    @BindView(R.id.nameEdit)
    EditText mNameEdit;
    @BindView(R.id.avatarView)
    ImageView mAvatarView;
    @BindView(R.id.warrentView)
    ImageView mWarrentView;
    @BindView(R.id.submitBtn)
    TextView mSubmitBtn;

    private void loadUserInfo() {
        // When the user is not authorized, the submit button keeps the label set in the layout.
        if (UserManager.getInstance().isAuthorized()) {
            mSubmitBtn.setText(R.string.TxtModifyAuthHint);
        }
        // Both images come from the student's authinfo. The name line below reads the student
        // object a third time, so getStudent() and authinfo must be non-null by the time initData
        // runs.
        ImageLoader.getInstance().loadAvatar(UserManager.getInstance().getStudent().authinfo.photoURL, mAvatarView);
        ImageLoader.getInstance().loadAvatar(UserManager.getInstance().getStudent().authinfo.idCardPhoto, mWarrentView);
        mNameEdit.setText(UserManager.getInstance().getStudent().name);
    }

    @Override
    public void initData(Bundle bundle) {
        loadUserInfo();
    }

    @Override
    protected void initViews() {
        // The presenter field's type comes from TBaseFragment's generic parameter. Passing this
        // registers the fragment as the presenter's AuthView.
        presenter=new AuthPresenter(getContext(),this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_auth;
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {
        SoundEffects.playCommonClick();
        ViewAnimator.getInstance().shake(mNameEdit);
    }

    @OnClick({R.id.avatarBtn, R.id.warrentBtn})
    public void onClick(View view) {
    }
}
