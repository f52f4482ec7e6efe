/*
 * Offers the sign-in choices on the account screen. Password login and registration open their own
 * activities. The QQ and WeChat buttons start a social login through LoginManager with a loading
 * indicator shown. The fragment listens on EventManager from initData until onDestroy and
 * refreshes its view when a LoginResultEvent arrives. WeChat login is tried only when its package
 * is installed; otherwise the browser opens its website.
 */
package com.caltenor.yuegan.module.account.main;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.utils.SystemUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.LoginResultEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.yuegan.module.account.login.LoginActivity;
import com.caltenor.yuegan.module.account.register.check.CheckPhoneRegisterStateActivity;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class AccountFragment extends TBaseFragment {

    private void shareWechat() {
        // 判断是否安装了微信
        if (SystemUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
            showLoading();
            LoginManager.getInstance().loginWithSns(getActivity(), SnsManager.SnsType.SNS_TYPE_WECHAT);
        } else {
            // 提示安装微信
            SystemUtils.openUrl(getContext(), "http://weixin.qq.com");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so the result of a social login started here can
        // reach onEventMainThread.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_account;
    }

    @OnClick({R.id.loginBtn, R.id.registerBtn, R.id.qqBtn, R.id.wechatBtn})
    public void onClick(View v) {
        // Plays for every bound button before dispatch, including those that only open another
        // screen.
        SoundEffects.playCommonClick();
        switch (v.getId()) {
            case R.id.loginBtn:
                LoginActivity.start();
                break;
            case R.id.registerBtn:
                CheckPhoneRegisterStateActivity.start();
                break;
            case R.id.qqBtn:
                // Shown before the social login starts; nothing in this class hides it directly.
                showLoading();
                LoginManager.getInstance().loginWithSns(getActivity(), SnsManager.SnsType.SNS_TYPE_QQ);
                break;
            case R.id.wechatBtn:
                shareWechat();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Called for each LoginResultEvent delivered while registered. It does not inspect the event
     * and simply refreshes the view.
     */
    public void onEventMainThread(LoginResultEvent event) {
        refreshView();
    }
}
