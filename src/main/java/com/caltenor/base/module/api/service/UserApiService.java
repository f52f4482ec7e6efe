package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.User;

/**
 * User account calls: registration check, login, nickname, avatar, push id, rewards, session
 * refresh and passwords.
 */
public interface UserApiService {

    @o(a = "user/check-phone-register-state")
    b_2<User.CheckPhoneRegisterStateResp> chechPhoneRegisterState(@a_2 User.CheckPhoneRegisterStateReq body);

    /**
     * Phone login and SNS login take different requests but both return User.UserLoginResp, so one
     * response handler can serve both.
     */
    @o(a = "user/local-login")
    b_2<User.UserLoginResp> requestLogin(@a_2 User.UserPhoneLoginReq body);

    @o(a = "user/sns-login")
    b_2<User.UserLoginResp> requestSnsLogin(@a_2 User.UserSnsLoginReq body);

    @o(a = "user/set-push-id")
    b_2<User.UserSetPushIdResp> setPushId(@a_2 User.UserSetPushIdReq body);

    @o(a = "user/set-nickname")
    b_2<User.UserSetNicknameResp> setUserNickname(@a_2 User.UserSetNicknameReq body);

    @o(a = "user/set-avatar")
    b_2<User.UserSetAvatarResp> setUserAvatar(@a_2 User.UserSetAvatarReq body);

    @o(a = "user/register")
    b_2<User.UserPhoneRegisterResp> requestRegister(@a_2 User.UserPhoneRegisterReq body);

    @o(a = "user/reward-item")
    b_2<User.RewardItemResp> fetchRewardItems(@a_2 User.RewardItemReq body);

    @o(a = "user/refresh-session")
    b_2<User.RefreshSessionResp> refreshSession(@a_2 User.RefreshSessionReq body);

    @o(a = "user/reset-phone-pwd")
    b_2<User.ResetUserPhonePwdResp> resetPwd(@a_2 User.ResetUserPhonePwdReq body);

    @o(a = "user/change-pwd")
    b_2<User.ChangeUserPhonePwdResp> requestChangePwd(@a_2 User.ChangeUserPhonePwdReq body);
}
