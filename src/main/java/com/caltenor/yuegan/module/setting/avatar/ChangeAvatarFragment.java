/*
 * Shows the student's current avatar and lets the user replace it. The button opens the shared
 * AvatarMenu, whose choices route to the base class's image pick or photo capture. The chosen
 * image path goes to ChangeAvatarPresenter for upload, and the presenter calls close once the new
 * avatar is saved, which finishes the activity.
 */
package com.caltenor.yuegan.module.setting.avatar;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.avatar.AvatarMenu;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeAvatarFragment extends TBaseFragment<ChangeAvatarPresenter> implements ChangeAvatarView, AvatarMenu.Listener {

    @BindView(R.id.avatarImage)
    ImageView mAvatarImage;
    @BindView(R.id.changeAvatarBtn)
    TextView mChangeAvatarBtn;

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_avatar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The menu singleton is bound to this fragment's image and listener, which is why
        // onDestroy resets it.
        AvatarMenu.getInstance().bind(mAvatarImage, this);
        // Shows the cached student's headPortrait, with a placeholder drawable.
        ImageLoader.getInstance().loadWithPlaceholder(mAvatarImage, R.drawable.pic_home_touxiang_normal, UserManager.getInstance().getStudent().headPortrait);
    }

    @Override
    protected void initViews() {
        presenter = new ChangeAvatarPresenter(getContext(), this);
    }

    @OnClick(R.id.changeAvatarBtn)
    public void onClick() {
        SoundEffects.playCommonClick();
        AvatarMenu.getInstance().show();
    }

    @Override
    public void onSelectImage() {
        selectImage();
    }

    @Override
    public void onTakePhoto() {
        takePhoto();
    }

    @Override
    public void onImageSelected(String url) {
        super.onImageSelected(url);
        // The base handling runs first, then the path is handed off for upload.
        presenter.uploadImage(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AvatarMenu.getInstance().reset();
    }
}
