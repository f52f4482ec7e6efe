/*
 * Singleton for account calls: login by phone or social platform, registration, password change
 * and reset, session refresh and profile updates. Each method fills one User request from its
 * arguments and wraps the UserApiService call in an ApiRequestHandler. initApi builds the service
 * from the factory's Retrofit, so it has to run before any request.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.UserApiService;
import com.caltenor.proto.User;

public class UserApiManager extends BaseApiManager<UserApiService> {
    private static UserApiManager ourInstance = new UserApiManager();

    public static UserApiManager getInstance() {
        return ourInstance;
    }

    private UserApiManager() {
    }

    /**
     * Adds nothing; it only passes the factory to the base class.
     */
    @Override
    public void setApiFactory(ApiFactory factory) {
        super.setApiFactory(factory);
    }

    @Override
    public void initApi() {
        mService = mApiFactory.getRetrofit().create(UserApiService.class);
    }

    /**
     * The phone number is sent in the account field.
     */
    public ApiRequestHandler<User.UserLoginResp> requestLogin(String phone, String pwd) {
        User.UserPhoneLoginReq req = new User.UserPhoneLoginReq();
        req.account = phone;
        req.pwd = pwd;
        return new ApiRequestHandler<>(mService.requestLogin(req));
    }

    public ApiRequestHandler<User.UserLoginResp> requestSnsLogin(SnsManager.SnsType snsType,
                                                                 String snsID,
                                                                 String token,
                                                                 String tokenSecret) {
        User.UserSnsLoginReq req = new User.UserSnsLoginReq();
        req.thirdToken = token;
        req.thirdTokenSecret = tokenSecret;
        req.thirdUid = snsID;
        // Platform ids: 1 = WeChat, 2 = QQ, 3 = Weibo
        switch (snsType) {
            case SNS_TYPE_WECHAT:
                req.thirdPlatform = 1;
                break;
            case SNS_TYPE_QQ:
                req.thirdPlatform = 2;
                break;
            case SNS_TYPE_WEIBO:
                req.thirdPlatform = 3;
                break;
        }

        return new ApiRequestHandler<>(mService.requestSnsLogin(req));
    }

    /**
     * Same three inputs as resetPwd, but sent as a different request to a different endpoint.
     */
    public ApiRequestHandler<User.UserPhoneRegisterResp> requestRegister(String phone,
                                                                         String pwd,
                                                                         String code) {
        User.UserPhoneRegisterReq req = new User.UserPhoneRegisterReq();
        req.mobile = phone;
        req.passwd = pwd;
        req.smsCode = code;
        return new ApiRequestHandler<>(mService.requestRegister(req));
    }

    /**
     * The old password travels with the new one in a single request.
     */
    public ApiRequestHandler<User.ChangeUserPhonePwdResp> requestChangePwd(String oldPwd,
                                                                            String pwd) {
        User.ChangeUserPhonePwdReq req = new User.ChangeUserPhonePwdReq();
        req.oldPwd = oldPwd;
        req.pwd = pwd;
        return new ApiRequestHandler<>(mService.requestChangePwd(req));
    }

    public ApiRequestHandler<User.ResetUserPhonePwdResp> resetPwd(String phone,
                                                                  String pwd,
                                                                  String code) {
        User.ResetUserPhonePwdReq req = new User.ResetUserPhonePwdReq();
        req.mobile = phone;
        req.passwd = pwd;
        req.smsCode = code;
        return new ApiRequestHandler<>(mService.resetPwd(req));
    }

    /**
     * The session id is sent in the token field.
     */
    public ApiRequestHandler<User.RefreshSessionResp> refreshSession(String sessionID) {
        User.RefreshSessionReq req = new User.RefreshSessionReq();
        req.token = sessionID;
        return new ApiRequestHandler<>(mService.refreshSession(req));
    }

    /**
     * Only the phone number is sent.
     */
    public ApiRequestHandler<User.CheckPhoneRegisterStateResp> chechPhoneRegisterState(String phone) {
        User.CheckPhoneRegisterStateReq req = new User.CheckPhoneRegisterStateReq();
        req.phoneNumber = phone;
        return new ApiRequestHandler<>(mService.chechPhoneRegisterState(req));
    }

    public ApiRequestHandler<User.UserSetNicknameResp> setUserNickname(String name) {
        User.UserSetNicknameReq req = new User.UserSetNicknameReq();
        req.nickname = name;
        return new ApiRequestHandler<>(mService.setUserNickname(req));
    }

    /**
     * Expects a token string for the avatar, not image data.
     */
    public ApiRequestHandler<User.UserSetAvatarResp> setUserAvatar(String avatarToken) {
        User.UserSetAvatarReq req = new User.UserSetAvatarReq();
        req.avatar = avatarToken;
        return new ApiRequestHandler<>(mService.setUserAvatar(req));
    }

    /**
     * Empty request; the reply depends only on the session the service sends.
     */
    public ApiRequestHandler<User.RewardItemResp> fetchRewardItems() {
        User.RewardItemReq req = new User.RewardItemReq();
        return new ApiRequestHandler<>(mService.fetchRewardItems(req));
    }

    public ApiRequestHandler<User.UserSetPushIdResp> setPushId(String pushId) {
        User.UserSetPushIdReq req = new User.UserSetPushIdReq();
        req.pushId = pushId;
        return new ApiRequestHandler<>(mService.setPushId(req));
    }
}
